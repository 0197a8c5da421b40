/*
 * Keeps a quick-payment row's logo and bank name views; unusedText is looked up but
 * FastPaymentAdapter never writes it.
 */
package com.ralvitix.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FastPaymentHolder {

    public ImageView logo;
    public TextView nameText;
    public TextView unusedText;
    final FastPaymentAdapter adapter;
    
    FastPaymentHolder(final FastPaymentAdapter adapter) {
        this.adapter = adapter;
    }

}
