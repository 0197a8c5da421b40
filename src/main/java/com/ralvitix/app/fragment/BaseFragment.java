/*
 * Base fragment that sends API requests through a RequestManager and registers itself as the
 * response listener, so subclasses override onSuccess and onFailure to handle results. onCreate
 * captures the host activity and gets the manager for it, and sendRequest uses both. Two helpers
 * find the TopNavigation in a subclass's layout and fill in its texts and icons.
 */
package com.ralvitix.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvitix.app.R;
import com.ralvitix.app.util.PhoneNumberValidator;
import com.ralvitix.app.widget.TopNavigation;
import com.base.net.NetworkError;

import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;
import org.zalrefen.request.RequestManager;
import org.zalrefen.request.ResponseListener;

/**
 * Fragment基类
 *
 */
public class BaseFragment
        extends Fragment
        implements ResponseListener {
    /**
     * Only assigned in onCreate, so sendRequest called before that hits a null manager.
     */
    private RequestManager requestManager;
    public Activity activity;
    public TopNavigation topNavigation;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returns the Fragment default, which creates no view; subclasses inflate their own
        // layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The view passed in must contain R.id.topNavigation; topNavigation stays set so subclasses
     * can adjust it afterwards.
     */
    protected void setupTopNavWithLeftIcon(View view, String midTxt,
                                           int leftIconResId, String rightTxt) {
        topNavigation = (TopNavigation) view
                .findViewById(R.id.topNavigation);
        topNavigation.setMiddleText(midTxt);
        topNavigation.setLeftIcon(leftIconResId);
        topNavigation.setRightText(rightTxt);
        // Requires a view with R.id.nav_left_imgbtn inside the top navigation.
        topNavigation.findViewById(R.id.nav_left_imgbtn)
                .setOnClickListener(new BackButtonListener(this));
    }

    /**
     * Unlike the left-icon variant, this one attaches no click listener.
     */
    protected void setupTopNavWithRightIcon(View view, String midTxt,
                                            String rightTxt, int rightIconResId) {
        topNavigation = (TopNavigation) view
                .findViewById(R.id.topNavigation);
        topNavigation.setMiddleText(midTxt);
        topNavigation.setRightText(rightTxt);
        topNavigation.setRightIcon(rightIconResId);
    }

    public void sendRequest(ApiRequest request) {
        // Passes showDialog as true.
        sendRequest(true, request);
    }

    @Override
    public void onFailure(ApiRequest request, NetworkError error) {

    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<?> response) {

    }

    public void sendRequest(boolean showDialog, ApiRequest request) {
        requestManager.sendRequest(this.activity, showDialog, request, null,
                this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.activity = this.getActivity();
        // Needs the activity captured on the line above.
        requestManager = PhoneNumberValidator.getRequestManager(activity);
    }
}
