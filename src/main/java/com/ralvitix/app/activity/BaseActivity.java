package com.ralvitix.app.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Root of the app's screens: a support-v4 FragmentActivity, so that screens can hold fragments.
 * The title bar, the requests and the session refresh are in TitleBarActivity, which every screen
 * of this base extends.
 */
public class BaseActivity extends FragmentActivity {
}
