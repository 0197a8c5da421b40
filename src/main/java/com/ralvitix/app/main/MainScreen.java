/*
 * Main activity that hosts a content frame whose fragment is chosen by the MainBottom tab bar, and
 * handles back-to-exit and an update check. onCreate sets fragmentManager before initializing the
 * bar, because the bar's first selection calls showTabFragment at once. showTabFragment maps tab
 * tags to fragment classes and goes through showInContent and showFragment, which reuse or create
 * a fragment tagged with its class's simple name. A "902" request is sent when the stored
 * last-update time has expired; if its response carries a higher version code than the installed
 * one, a ConfirmDialog handled by UpdateDialogListener opens. Login results and a missing token on
 * resume move the bar between the bond and home tabs.
 */
package com.ralvitix.app.main;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.activity.TitleBarActivity;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.db.DaoManager;
import com.ralvitix.app.fragment.HomeFragment;
import com.ralvitix.app.fragment.MainTabFragment;
import com.ralvitix.app.fragment.MoreFragment;
import com.ralvitix.app.fragment.MyAccountFragment;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.BiddingProjectListResponse;
import com.ralvitix.app.response.CheckUpdateResponse;
import com.ralvitix.app.response.FocusPic;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.UserAccountResponse;
import com.ralvitix.app.util.DateFormatter;
import com.ralvitix.app.widget.ConfirmDialog;

import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

/**
 *	主页面，底部tab切换内容
 */
public class MainScreen extends TitleBarActivity implements GestureDetector.OnGestureListener, View.OnTouchListener {
	
	public MainBottom bottomBar;
	public FragmentManager fragmentManager;
	FrameLayout contentFrame;
	public String[] tabNames = {"back", "call", "save", "more"};
	GestureDetector gestureDetector;

	private Context appContext;
	
	/**
	 * Built together with the activity, so its messages are handled on the thread that constructed
	 * the activity; see scheduleFinish.
	 */
	private Handler exitHandler = new ExitHandler(this);
	
	/**
	 * Time in ms of the last back press that showed the hint; starting at 0 makes the first press
	 * always show it.
	 */
	private long lastBackTime = 0;				// 上次按下返回键的时间

/**
 * The response arrives in onSuccess, which reacts only to method "902".
 */
private void requestUpdateInfo(){
	Request request = new Request();
	request.setMethod("902");
	loadData(false, request);
}

	/**
	 * Tags the fragment with the class's simple name, so one instance per class is reused.
	 */
	public Fragment showFragmentIn(FragmentManager fragmentManager, int containerId, Class<? extends Fragment> clazz) {
		return this.showFragment(fragmentManager, clazz, containerId, clazz.getSimpleName(), null);
	}
	
	/**
	 * Returns the existing or new fragment, or null when reflection fails (the error is printed,
	 * not thrown).
	 */
	public Fragment showFragment(FragmentManager manager, Class<? extends Fragment> clazz, int id, String tag, Bundle args) {
		//根据标识 拿到对应的Fragment 
		Fragment fragment = manager.findFragmentByTag(tag);
		boolean alreadyExist = fragment != null;
		//判断是否已经实例化  
		if (!alreadyExist) {
			try {
				//通过类名 实例化
				fragment = clazz.newInstance();
				if (args != null) {
					//设置参数
					fragment.setArguments(args);
				} else {
					//设置一个空的参数
					fragment.setArguments(new Bundle());
				}
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} else {
			//已存在时合并参数
			if (args != null) {
				if (fragment.getArguments() != null) {
					// Existing arguments are merged: new keys overwrite old ones and the other
					// keys remain.
					fragment.getArguments().putAll(args);
				} else {
					fragment.setArguments(args);
				}
			}
		}

		if (fragment == null) {
			return null;
		} else if (fragment.isAdded()) {
			// Already attached: no transaction is made, and only onResume is called directly.
			fragment.onResume();
		} else {
			//通过manager取得事务管理对象
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.setCustomAnimations(R.drawable.left_in,  R.drawable.right_out);
			// An existing fragment already carries its tag, so it is put in without one.
			if(alreadyExist){
				transaction.replace(id, fragment);
			} else {
				transaction.replace(id, fragment, tag);
			}
		
			// Each switch adds a back-stack entry; dispatchKeyEvent consumes back presses, so they
			// don't pop it.
			transaction.addToBackStack(null);
			transaction.commit();
		}
		return fragment;
	}
	
	public Fragment showInContent(Class<? extends Fragment> clazz) {
		return showFragmentIn(getSupportFragmentManager(), R.id.content_frame, clazz);
	}

	/**
	 * 下载服务器数据失败
	 */
	@Override
	public void onFailure(ApiRequest req, NetworkError error) {
		super.onFailure(req, error);
	}

	/**
	 * 下载服务器数据成功
	 */
	@Override
	public void onSuccess(ApiRequest req, ApiResponse<?> response) {
		super.onSuccess(req, response);
		// The cast expects every response passed here to be a Response.
		Response resp = (Response) response;
			// 检查更新		
			if("902".equals(req.getMethod()) && Integer.valueOf(((CheckUpdateResponse) resp.getData()).getVersionCode()) > AppSettings.getInstance().getVersionCode()){
				ConfirmDialog updateDialog = new ConfirmDialog(this);
				updateDialog.setContent(((CheckUpdateResponse) resp.getData()).getVersion(),((CheckUpdateResponse) resp.getData()).getDescription());
				updateDialog.show();
				updateDialog.setListener(new UpdateDialogListener(this, updateDialog, resp));
				
				try {
					// deleteAll before insert leaves a single cached update record, the latest
					// one.
					DaoManager.getHelper(this, CheckUpdateResponse.class).getDao().deleteAll();
					DaoManager.getHelper(this, CheckUpdateResponse.class).getDao().insert(resp.getData());
					// autoUpdate is stored as a string.
					AppSettings.getInstance().setAutoUpdate(""+((CheckUpdateResponse) resp.getData()).getAutoUpdate());
				} catch (SQLException e) {
					e.printStackTrace();
				} catch (java.sql.SQLException e) {
					e.printStackTrace();
				}
			}
	}
	
	/**
	 * Maps a tab tag to its fragment class when no fragment is registered under that tag; tags
	 * other than the four listed do nothing in that case.
	 */
	public void showTabFragment(String tabFragment) {
		if (fragmentManager.findFragmentByTag(tabFragment) == null) {
			if ("home".equals(tabFragment)) {
				showInContent(HomeFragment.class);
			}   else if ("invest".equals(tabFragment)) {
				showInContent(MainTabFragment.class);
			} else if ("bond".equals(tabFragment)) {
				showInContent(MyAccountFragment.class);
			} else if ("more".equals(tabFragment)) {
				showInContent(MoreFragment.class);
			}
		} else {
			showInContent(HomeFragment.class);
		}
	}
	
	//主页面退出
	public void scheduleFinish(boolean shouldFinish) {
		// The message is handled after this key event returns, so finish runs on a later turn of
		// the looper.
		Message msg = exitHandler.obtainMessage();
		msg.arg1 = (shouldFinish ? 1 : 0);
		exitHandler.sendMessage(msg);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		//如果是后退键 
				if(event.getKeyCode() == KeyEvent.KEYCODE_BACK 
						&& event.getAction() == KeyEvent.ACTION_DOWN){
					//判断 每次按的间隔时间是否小于两秒
					if (System.currentTimeMillis() - lastBackTime > 2 * 1000){
						// A back press more than 2000 ms after the last hinted one shows the hint
						// and restarts the window. E.g. presses at 0 and 1500 ms exit; presses at
						// 0 and 2500 ms only show the hint again.
						Toast.makeText(appContext, getString(R.string.press_again_exit), Toast.LENGTH_SHORT).show();
						lastBackTime = System.currentTimeMillis();
					}
					else{
						Log.i("", "--------------> exit program");
						
						try {
							// The cached account, focus picture and project list tables are
							// emptied before exit; a failure is printed and the exit still goes
							// ahead.
							DaoManager.getHelper(this, UserAccountResponse.class).getDao().deleteAll();
							DaoManager.getHelper(this, FocusPic.class).getDao().deleteAll();
							DaoManager.getHelper(this, BiddingProjectListResponse.class).getDao().deleteAll();
						} catch (SQLException e) {
							e.printStackTrace();
						} catch (java.sql.SQLException e) {
							e.printStackTrace();
						}
						scheduleFinish(true);
					}
					// Back is consumed on ACTION_DOWN either way; other keys and the back
					// ACTION_UP go to the default dispatch.
					return true;
				}
				return super.dispatchKeyEvent(event);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Checks the result code; 10 selects the bond tab, which is then styled and shown.
		switch (resultCode) {
		case 10: // 登录返回
			bottomBar.selectTab("bond");
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for the exit hint toast in dispatchKeyEvent.
		appContext = this;
		//通过调取父类拿到该activity下的管理实例
		fragmentManager = getSupportFragmentManager();
		//要设置主界面显示布局中的内容  tab 内容 个人中心 内容
		setContentView(R.layout.activity_main);
		//自定义tab 
		bottomBar = (MainBottom) findViewById(R.id.main_bottom);
		//内容区域
		contentFrame = (FrameLayout) findViewById(R.id.content_frame);
		gestureDetector = new GestureDetector(this);
		gestureDetector.setIsLongpressEnabled(true);
		//初始化tab
		bottomBar.initialize(appContext, this, "home", false);
		//给内容区域设置 touch事件
		contentFrame.setOnTouchListener(this);
		//需要时检查更新并记录检查时间
		if(DateFormatter.isExpired(Long.valueOf(AppSettings.getInstance().getLastUpdateTime()))){
			requestUpdateInfo();
			AppSettings.getInstance().saveLastUpdateTime();		
		}
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true from onDown lets the detector receive the rest of the gesture.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Compares the whole flag set for equality with FLAG_ACTIVITY_NEW_TASK; only when they
		// differ is home selected and the new intent stored.
		if(getIntent().getFlags() != Intent.FLAG_ACTIVITY_NEW_TASK){
			bottomBar.selectTab("home");
			setIntent(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Without a token the bond tab can't stay selected. Bond falls back to home, and any other
		// tab has its highlight applied again. currentTab is non-null here because onCreate
		// already selected home.
		if(TextUtils.isEmpty(AppSettings.getInstance().getToken())){
			
			if ("bond".equals(bottomBar.currentTab.getTag().toString())) {
				bottomBar.selectTab("home");
			} else {
				bottomBar.selectTab(bottomBar.currentTab.getTag().toString());
			}
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Content-frame touches go to the gesture detector, whose callbacks above return true for
		// down, scroll and single tap and false for fling.
		return this.gestureDetector.onTouchEvent(event);
	}
	
}
