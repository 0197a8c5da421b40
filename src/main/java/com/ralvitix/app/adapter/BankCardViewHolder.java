/*
 * Caches the logo, card-number and branch views of one bank-card row, found once at inflation and
 * kept as the row's tag.
 */
package com.ralvitix.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BankCardViewHolder {
	public ImageView logo;
	public TextView cardNumber;
	public TextView branchText;
	final BankCardAdapter2 adapter;

	BankCardViewHolder(BankCardAdapter2 adapter) {
		this.adapter = adapter;
	}
}
