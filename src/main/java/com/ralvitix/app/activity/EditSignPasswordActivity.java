/*
 * Sets up the pattern-password screen: it loads the layout, gives the LocusPassWordView a
 * completion listener and gives one shared click listener to the change and cancel buttons. When
 * the view reports no stored password, it clears firstTime and prompts for a first password.
 */
package com.ralvitix.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.ralvitix.app.R;
import com.ralvitix.app.widget.LocusPassWordView;

public class EditSignPasswordActivity extends Activity {
    LocusPassWordView passwordView;
    private Toast toast;
	private boolean firstTime = true;
	String password;
    
    /**
     * Keeps a single Toast, so a fast run of messages replaces the text on screen instead of
     * queueing one toast per call.
     */
    final void showToast(final CharSequence msg) {
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_setting);
        passwordView=(LocusPassWordView)findViewById(R.id.mLocusPassWordView);
        // Both listener classes receive this activity, which gives them access to the
        // package-level passwordView and password fields.
        passwordView.setOnCompleteListener(new EditSignPasswordTextListener(this));
        EditSignPasswordClickListener clickListener=new EditSignPasswordClickListener(this);
        findViewById(R.id.sign_change_button).setOnClickListener(clickListener);
        findViewById(R.id.sign_cancle_button).setOnClickListener(clickListener);
        
        if(passwordView.isPasswordEmpty()){
        	firstTime = false;
        	showToast(getString(R.string.txt_first_password));
        }
    }
    
    @Override
    protected void onStart() {
        super.onStart();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
    }
}
