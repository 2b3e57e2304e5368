/*
 * Payment screen opened with the name, orderNum, money, pay_show and pay_type extras. onCreate
 * shows the order and turns the pay_show JSON array into one radio button per payment tool, tagged
 * with its code. The pay button hands the checked code, order number and amount to
 * PaymentClient.pay. On success, it broadcasts event 52 with the order number when pay_type marks
 * a web order, then sets RESULT_OK and finishes.
 */
package com.module.pay_module;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.common.base.NavbarActivity;
import com.elmevia.model.EventManager;
import com.zc.hsxy.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payment.PaymentClient;

/**
 * 订单支付：显示商品名、订单号、金额和可用的支付方式
 */
public class CommodityDetails extends NavbarActivity {

    // 网页发起的订单
    public static final int PAY_TYPE_WEB = 11;

    private RadioGroup mPayTools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details);
        titleText("订单支付");
        ((TextView) findViewById(R.id.commodity_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.commodity_ordernum)).setText("订单号：" + getIntent().getStringExtra("orderNum"));
        ((TextView) findViewById(R.id.commodity_money)).setText(String.format("￥%.2f", getIntent().getDoubleExtra("money", 0)));

        mPayTools = findViewById(R.id.pay_tools);
        try {
            JSONArray tools = new JSONArray(getIntent().getStringExtra("pay_show"));
            for (int i = 0; i < tools.length(); i++) {
                JSONObject tool = tools.getJSONObject(i);
                RadioButton button = new RadioButton(this);
                // Generated ids keep check and getCheckedRadioButtonId working for buttons created
                // in code.
                button.setId(View.generateViewId());
                button.setText(tool.optString("name"));
                button.setTag(tool.optString("code"));
                mPayTools.addView(button);
                // The first tool starts checked, so pay finds nothing checked only when the array
                // was empty.
                if (i == 0) {
                    mPayTools.check(button.getId());
                }
            }
        } catch (JSONException e) {
            // A malformed pay_show leaves the group empty or partly filled, because buttons added
            // before the bad entry stay.
            e.printStackTrace();
        }

        findViewById(R.id.pay_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private void pay() {
        // getCheckedRadioButtonId gives -1 when nothing is checked, and findViewById then returns
        // null.
        View tool = findViewById(mPayTools.getCheckedRadioButtonId());
        if (tool == null) {
            Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
            return;
        }
        String orderNum = getIntent().getStringExtra("orderNum");
        if (!PaymentClient.pay((String) tool.getTag(), orderNum, getIntent().getDoubleExtra("money", 0))) {
            Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
            return;
        }
        if (getIntent().getIntExtra("pay_type", 0) == PAY_TYPE_WEB) {
            EventManager.getInstance().sendMessage(52, orderNum);
        }
        setResult(RESULT_OK);
        finish();
    }
}
