/*
 * Base activity that builds the shared top navigation bar and sends API requests through a request
 * manager, with itself as the response listener. Each title bar setup finds title_bar, sets its
 * texts and icons, and wires the left image button and left text to listeners that finish the
 * activity. Once the app has left the foreground, onStop clears the cached banner and project
 * tables and sets needRefresh to false. The next onResume with a stored token then sends method
 * 905 once. loadData needs onCreate to have set dataLoader first.
 */
package com.ralvitix.app.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.database.SQLException;
import android.os.Bundle;
import android.text.TextUtils;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.db.DaoManager;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.BiddingProjectListResponse;
import com.ralvitix.app.response.FocusPic;
import com.ralvitix.app.util.PhoneNumberValidator;
import com.ralvitix.app.widget.TopNavigation;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;
import org.zalrefen.request.RequestManager;
import org.zalrefen.request.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public class TitleBarActivity extends BaseActivity implements ResponseListener {
    /**
     * Set by whichever title bar setup method ran; it stays null until one of them is called.
     */
    public TopNavigation titleBar;
    /**
     * Assigned in onCreate, so loadData must not run before it.
     */
    private RequestManager dataLoader;
    public ArrayList<Activity> activityStack = new ArrayList<Activity>();

    /**
     * Starts true. onStop sets it false only when the app is out of the foreground, and onResume
     * sets it back to true as it resends the request.
     */
    private boolean needRefresh = true;

    /**
     * The first icon is the left one (the back icon) and the second the right one; 0 hides an
     * icon.
     */
    protected void initTitleBar(String title, int leftIconRes, int rightIconRes) {
        titleBar = (TopNavigation) findViewById(R.id.title_bar);
        titleBar.setMiddleText(title);
        titleBar.setRightIcon(rightIconRes);
        titleBar.setLeftIcon(leftIconRes);
        titleBar.findViewById(R.id.nav_left_imgbtn).setOnClickListener(new TitleBackFinishListener(this));
    }

    protected void initTitleBarWithText(String title, int leftIconRes, String leftText) {
        titleBar = (TopNavigation) findViewById(R.id.title_bar);
        titleBar.setMiddleText(title);
        titleBar.setLeftText(leftText);
        titleBar.setLeftIcon(leftIconRes);
        // Both the left icon and the left text finish the activity.
        titleBar.findViewById(R.id.nav_left_imgbtn).setOnClickListener(new TitleTextBackListener(this));
        titleBar.findViewById(R.id.nav_left_tv).setOnClickListener(new TitleTextCloseListener(this));
    }

    public void loadData(ApiRequest request) {
        // This one-argument form always shows the waiting dialog.
        loadData(true, request);
    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<?> response) {
    }

    @Override
    public void onFailure(ApiRequest request, NetworkError error) {
    }

    public void loadData(boolean waitDialog, ApiRequest request) {
        // The activity is passed both as the context and as the response listener.
        dataLoader.sendRequest(this, waitDialog, request, null, this);
    }

    protected void initTitleBarRight(String title, int leftIconRes, String rightText) {
        titleBar = (TopNavigation) findViewById(R.id.title_bar);
        titleBar.setMiddleText(title);
        titleBar.setLeftIcon(leftIconRes);
        titleBar.setRightText(rightText);
        titleBar.findViewById(R.id.nav_left_imgbtn).setOnClickListener(new TitleRightTextBackListener(this));
        titleBar.findViewById(R.id.nav_left_tv).setOnClickListener(new TitleTextRightCloseListener(this));

    }

    /**
     * Puts the close icon on the left instead of an icon chosen by the caller; both left views
     * finish the activity.
     */
    protected void initTitleBarWithIcon(String title) {
        titleBar = (TopNavigation) findViewById(R.id.title_bar);
        titleBar.setMiddleText(title);
        titleBar.setLeftIcon(R.drawable.base_title_icon_close, 0);
        titleBar.findViewById(R.id.nav_left_imgbtn).setOnClickListener(new TitleIconBackListener(this));
        titleBar.findViewById(R.id.nav_left_tv).setOnClickListener(new TitleIconCloseListener(this));
    }

    protected void initTitleBarLeftText(String title) {
        titleBar = (TopNavigation) findViewById(R.id.title_bar);
        // The title goes into the left text slot, and no middle text is set.
        titleBar.setLeftText(title);
        titleBar.findViewById(R.id.nav_left_imgbtn).setOnClickListener(new TitleRightBackListener(this));
        titleBar.findViewById(R.id.nav_left_tv).setOnClickListener(new TitleRightCloseListener(this));

    }


    public boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String currentPackageName = getApplicationContext().getPackageName();
        List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // A null process list counts as being in the background.
        if (appProcesses == null)
            return false;
        for (RunningAppProcessInfo appProcess : appProcesses) {
            // Only the process named after this app's package is checked, and its importance must
            // be exactly IMPORTANCE_FOREGROUND; IMPORTANCE_VISIBLE, for example, returns false.
            if (appProcess.processName.equals(currentPackageName)
                    && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataLoader = PhoneNumberValidator.getRequestManager(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // back from background with a stored token: send the session request again
        if (!needRefresh && !TextUtils.isEmpty(AppSettings.getInstance().getToken())) {
            // Reset before sending, so one trip to the background causes a single resend, which
            // runs without the waiting dialog.
            needRefresh = true;
            Request request = new Request();
            request.setMethod("905");
            loadData(false, request);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // app went to background: drop the cached banner and project data
        if (!isAppInForeground()) {
            needRefresh = false;
            // A database error is printed and skipped, and needRefresh stays false; if the first
            // delete fails, the second is not attempted.
            try {
                DaoManager.getHelper(this, FocusPic.class).getDao().deleteAll();
                DaoManager.getHelper(this, BiddingProjectListResponse.class).getDao().deleteAll();
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
    }

}
