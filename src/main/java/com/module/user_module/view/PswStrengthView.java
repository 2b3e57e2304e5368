/*
 * A password-strength meter made of three bar views that are coloured from a level computed on
 * each edit of a bound password field. The meter starts hidden and shows only while that field
 * holds text. Each change recolours the bars so the first N are highlighted for level N.
 */
package com.module.user_module.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.common.util.Utils;
import com.zc.hsxy.R;

public class PswStrengthView extends LinearLayout{

	/**
	 * The three bar segments from the inflated layout, filled left to right as the level rises.
	 */
	private View vPswL1,vPswL2,vPswL3;
	
	public PswStrengthView(Context context) {
		this(context,null);
	}

	public PswStrengthView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.psw_strength, this);
		vPswL1 = this.findViewById(R.id.v_psw_l1);
		vPswL2 = this.findViewById(R.id.v_psw_l2);
		vPswL3 = this.findViewById(R.id.v_psw_l3);
		
		// Stays hidden until bindEditView is called and the field receives text.
		this.setVisibility(View.GONE);
	}
	
	/**
	 * Nothing updates until this is called, because the watcher added here is the only thing that
	 * drives visibility and colour changes.
	 */
	public void bindEditView(EditText etPassword){
		etPassword.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (TextUtils.isEmpty(s)) {
					setVisibility(View.GONE);
				}else {
					// Visibility is only switched when the meter is currently GONE, so text
					// changes while it is already shown leave it as it is.
					if (getVisibility() == View.GONE) {
						setVisibility(View.VISIBLE);
					}
				}
				// This still runs for empty text, so the bars are recoloured even while the meter
				// is hidden.
				pswIntensityChange(s.toString());
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
	}
	/**
	 * 密码强度改变
	 */
	private void pswIntensityChange(String pw){
		int level = Utils.password2Level(pw);
		// For example, a level of 2 lights bars one and two and resets bar three to the default
		// colour.
		switch (level) {
		case 0:
			vPswL1.setBackgroundColor(getResources().getColor(R.color.new_pwd_default));
			vPswL2.setBackgroundColor(getResources().getColor(R.color.new_pwd_default));
			vPswL3.setBackgroundColor(getResources().getColor(R.color.new_pwd_default));
			break;
		case 1:
			vPswL1.setBackgroundColor(getResources().getColor(R.color.new_pwd_high_light));
			vPswL2.setBackgroundColor(getResources().getColor(R.color.new_pwd_default));
			vPswL3.setBackgroundColor(getResources().getColor(R.color.new_pwd_default));
			break;
		case 2:
			vPswL1.setBackgroundColor(getResources().getColor(R.color.new_pwd_high_light));
			vPswL2.setBackgroundColor(getResources().getColor(R.color.new_pwd_high_light));
			vPswL3.setBackgroundColor(getResources().getColor(R.color.new_pwd_default));
			break;
		case 3:
			vPswL1.setBackgroundColor(getResources().getColor(R.color.new_pwd_high_light));
			vPswL2.setBackgroundColor(getResources().getColor(R.color.new_pwd_high_light));
			vPswL3.setBackgroundColor(getResources().getColor(R.color.new_pwd_high_light));
			break;
		// A level outside 0 to 3 keeps whatever colours the previous edit set.
		default:
			break;
		}
	}
	
}
