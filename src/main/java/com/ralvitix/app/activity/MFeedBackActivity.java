/*
 * Collects feedback text and sends it, with the app's version name, as method "903". The submit
 * button starts unclickable, and a text watcher is attached to the edit field. A click reaches
 * submitFeedback through the registered listener. A successful reply shows a success tip and
 * closes the screen. A failure only shows the error message and leaves the typed text in place.
 */
package com.ralvitix.app.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.request.FeedBackRequest;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.util.ToastUtils;

import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

/**
 * 问题反馈和投诉界面
 */
public class MFeedBackActivity extends TitleBarActivity {

    EditText feedbackEdit;

    Button submitButton;

    /**
     * Created together with the activity during field initialisation, and attached to the edit
     * field in initView.
     */
    private TextWatcher textWatcher = new MFeedBackTextWatcher(this);

    final void submitFeedback() {
        FeedBackRequest feedBackRequest = new FeedBackRequest();
        feedBackRequest.setContent(feedbackEdit.getText().toString());
        feedBackRequest.setVersion(AppSettings.getInstance().getVersionName());
        Request request = new Request();
        request.setMethod("903");
        request.setQuery(feedBackRequest);
        loadData(request);
    }

    @Override
    public void onFailure(ApiRequest request, NetworkError error) {
        super.onFailure(request, error);
        if (error.hasErrorMessage()) {
            ToastUtils.showToast(this, "" + error.getErrorMessage());
        }
    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<?> response) {
        super.onSuccess(request, response);
        ToastUtils.showToast(this, getString(R.string.feedback_success_tips));
        // Closing only after a successful reply means a failed submission keeps the screen and its
        // text for another try.
        finish();
    }

    public void initView() {
        initTitleBarWithText(getString(R.string.feedback), R.drawable.title_bottom_shadow, null);
        titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        ImageView backBtn = (ImageView) findViewById(R.id.nav_left_imgbtn);
        backBtn.setImageDrawable(getResources().getDrawable(R.drawable.nav_back_btn_selector));
        titleBar.setMidTitleColor(R.color.nav_title);
        feedbackEdit = (EditText) findViewById(R.id.edittext_feedback);
        submitButton = (Button) findViewById(R.id.button_submit);
        submitButton.setOnClickListener(new MFeedBackSubmitListener(this));
        feedbackEdit.addTextChangedListener(textWatcher);
        // The button starts unclickable with the unpressed background; no code in this class makes
        // it clickable again.
        submitButton.setBackgroundResource(R.drawable.send_button_unpresse);
        submitButton.setClickable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mfeedback);
        initView();
    }
}
