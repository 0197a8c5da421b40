/*
 * Lets the feedback submit button be clicked only while the feedback field holds text.
 */
package com.ralvitix.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralvitix.app.R;

class MFeedBackTextWatcher
    implements TextWatcher
{
    MFeedBackActivity feedBackActivity;

    MFeedBackTextWatcher(MFeedBackActivity feedBackActivity) {
    this.feedBackActivity = feedBackActivity;
}
@Override
public void afterTextChanged(Editable s) {
    // Reads the field itself rather than the Editable argument. An empty field gets the greyed
    // background and is made unclickable; any text restores the selector background and
    // clickability.
    if (TextUtils.isEmpty(feedBackActivity.feedbackEdit.getText().toString())) {
      feedBackActivity.submitButton.setBackgroundResource(R.drawable.button_no_normal);
      feedBackActivity.submitButton.setClickable(false);
    }
    else {
      feedBackActivity.submitButton.setBackgroundResource(R.drawable.btn_login_selector);
      feedBackActivity.submitButton.setClickable(true);
    }
  }

  /**
   * Only afterTextChanged does any work; this callback and onTextChanged are left empty.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
