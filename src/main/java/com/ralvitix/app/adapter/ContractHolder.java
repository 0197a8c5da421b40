/*
 * Keeps a contract row's image and value text views for reuse across recycled rows.
 */
package com.ralvitix.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContractHolder {

    public ImageView image;
    public TextView valueText;
    final ContractImageAdapter adapter;
    
    ContractHolder(final ContractImageAdapter adapter) {
        this.adapter = adapter;
    }

}
