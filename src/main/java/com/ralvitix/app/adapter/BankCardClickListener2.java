/*
 * On a tap, returns the chosen card to the activity that started the list and closes it, but only
 * when that activity was launched with GETBANKSIGN set to 1; otherwise a tap does nothing.
 */
package com.ralvitix.app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvitix.app.activity.DrawMoneyActivity;
import com.ralvitix.app.response.BankCarResponse;

class BankCardClickListener2 implements View.OnClickListener{

	final BankCardAdapter2 adapter;
	final BankCarResponse response;

	BankCardClickListener2(BankCardAdapter2 adapter,BankCarResponse response){
		this.adapter = adapter;
		this.response = response;

	}

	public void onClick(View v) {
		try {
			// getIntExtra defaults to 0, so a launch without GETBANKSIGN ignores taps.
			if (adapter.activity.getIntent().getIntExtra("GETBANKSIGN", 0) == 1) {


				Intent intent = new Intent(adapter.activity, DrawMoneyActivity.class);

				intent.putExtra("BANK_NAME", response.getBankName());
				intent.putExtra("BANK_NUMBER", response.getBankNumber());
				intent.putExtra("BANK_ID", response.getId());
				adapter.activity.setResult(2, intent);
				adapter.activity.finish();

			}

		}catch (NullPointerException e){
			// A NullPointerException anywhere in the block is printed and the tap is dropped.
			e.printStackTrace();
		}
	}

}
