/*
 * Opens the image pager at the position captured when the contract row was bound, through
 * ContractImageAdapter.openImagePager.
 */
package com.ralvitix.app.adapter;

import android.view.View;

class ContractClickListener implements View.OnClickListener {
    final ContractImageAdapter adapter;
    private final int position;
    
    ContractClickListener(final ContractImageAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(final View view) {
        this.adapter.openImagePager(this.position);
    }
}
