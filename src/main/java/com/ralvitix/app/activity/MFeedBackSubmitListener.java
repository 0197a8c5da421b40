/*
 * Click handler that passes the submit button press on to the feedback activity's submitFeedback.
 */
package com.ralvitix.app.activity;

import android.view.View;

class MFeedBackSubmitListener
  implements View.OnClickListener
{
	MFeedBackActivity feedBackActivity;
  MFeedBackSubmitListener(MFeedBackActivity feedBackActivity) {
	this.feedBackActivity = feedBackActivity;
}
@Override
public void onClick(View v) {
    feedBackActivity.submitFeedback();
  }
}
