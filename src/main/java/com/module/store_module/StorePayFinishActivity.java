/*
 * Shows the payment success title and the dealNumber extra as the transaction number; a missing
 * extra shows as null.
 */
package com.module.store_module;

import android.os.Bundle;
import android.widget.TextView;

import com.common.base.NavbarActivity;
import com.zc.hsxy.R;

/**
 * 支付成功页面，显示交易单号
 */
public class StorePayFinishActivity extends NavbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_pay_finish);
        titleText("支付成功");
        ((TextView) findViewById(R.id.deal_number)).setText("交易单号：" + getIntent().getStringExtra("dealNumber"));
    }
}
