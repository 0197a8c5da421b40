/*
 * Builds a four-tab bottom bar (home, invest, bond, more) by inflating main_tab_bar into itself
 * and routing touches on each tab, icon or label to one tab layout. Each tab carries a string tag
 * that drives its styling and is passed to MainScreen.showTabFragment to swap the content.
 * previousTab and currentTab are shared state: a switch first restores the previous tab to its
 * grey "press" look, then paints the new one red with its "sel" icon, and finally records it as
 * previousTab. initialize must run before any touch or selectTab, because it sets mainScreen and
 * finds the views. The bond tab needs a non-empty token; without one the login screen is started
 * and the current tab is kept.
 */
package com.ralvitix.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.activity.UserLoginActivity;
import com.ralvitix.app.common.AppSettings;

public class MainBottom extends LinearLayout implements View.OnTouchListener {

	/**
	 * The tab layout whose content is shown; it stays null after initViews if selectedTab matches
	 * none of the four tags.
	 */
	public View currentTab; // 当前选中的Tab
	
	private long lastTapTime = 0;
	
	/**
	 * Tab that clearTabSelection restores on the next switch; applyTabSelection sets it on the
	 * first selection, while it is still null.
	 */
	private View previousTab; //上次选中的Tab
	
	/**
	 * Tag of the highlighted tab; initialize sets it and applyTabSelection updates it.
	 */
	public String selectedTab = ""; //选中的 tab
	
	private boolean tabsEnabled;
	
	/**
	 * Inflated once in initViews; changeTab inflates a detached copy only if this is still null.
	 */
	private View tabBarView; // tab的总容器

	// Tab main
	private LinearLayout homeTab; // 首页Tab
	private LinearLayout investTab; // 投资界面
	private LinearLayout bondTab; // 个人账户的界面
	private LinearLayout moreTab; // 更多
	
	// tab  image
	private ImageView homeIcon;
	private ImageView moreIcon;
	private ImageView investIcon;
	// 关于我的债券 控件
	private ImageView bondIcon;
	private TextView bondLabel;

	private Context context;
	private MainScreen mainScreen;

	public MainBottom(Context context) {
		super(context);
		this.context = context;
	}

	public MainBottom(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Needs context and selectedTab from initialize; the inflated layout must be added first,
	 * because findViewById only searches this view's children.
	 */
	private void initViews() {
		//1.通过填充器把布局转换为view
		tabBarView = LayoutInflater.from(context).inflate(
				R.layout.main_tab_bar, null);
		//2.添加到当前布局
		this.addView(tabBarView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		//3.分别取得tab中的控件 并设置其对应的tag
		//首页 
		homeTab = (LinearLayout) findViewById(R.id.main_tab_home_tab);
		homeTab.setOnTouchListener(this);
		// These tag strings are what clearTabSelection, applyTabSelection and getTabView compare
		// against, so all of them must match.
		homeTab.setTag("home");
		
		homeIcon = (ImageView) findViewById(R.id.main_tab_home_icon);
		homeIcon.setOnTouchListener(this);
		
		//投资
		investTab = (LinearLayout) findViewById(R.id.main_tab_invest_tab);
		investTab.setOnTouchListener(this);
		investTab.setTag("invest");
		
		investIcon = (ImageView) findViewById(R.id.main_tab_invest_icon);
		investIcon.setOnTouchListener(this);
		
		//关于我的债券 bond
		bondIcon = (ImageView) findViewById(R.id.main_tab_bond_icon);
		bondLabel = (TextView) findViewById(R.id.main_tab_bond_label);
		bondIcon.setOnTouchListener(this);
		bondLabel.setOnTouchListener(this);
		
		bondTab = (LinearLayout) findViewById(R.id.main_tab_bond_tab);
		bondTab.setOnTouchListener(this);
		bondTab.setTag("bond");
		
		//更多
		moreTab = (LinearLayout) findViewById(R.id.main_tab_more_tab);
		moreTab.setOnTouchListener(this);
		moreTab.setTag("more");
		
		moreIcon = (ImageView) findViewById(R.id.main_tab_more_icon);
		moreIcon.setOnTouchListener(this);

		//4.判断一个标记位是不是当前的tab 并做一些设置
		if (selectedTab.equals("home")) {
			//设置当前的tab
			currentTab = homeTab;
			// setTag here tags this bar itself, not the tab; tab styling reads each tab's own tag.
			setTag("home");
		} else if (selectedTab.equals("invest")) {
			currentTab = investTab;
			setTag("invest");
		} else if (selectedTab.equals("bond")) {
			currentTab = bondTab;
			setTag("bond");
		} else if (selectedTab.equals("more")){
			currentTab = moreTab;
			setTag("more");
		}
		//要影藏两个图标
		findViewById(R.id.main_tab_add).setVisibility(View.GONE);
		findViewById(R.id.main_tab_add_tab).setVisibility(View.GONE);

		// 设置四个TextView默认显示
		homeTab.findViewById(R.id.main_tab_home_label).setVisibility(View.VISIBLE);
		investTab.findViewById(R.id.main_tab_invest_label).setVisibility(View.VISIBLE);
		bondTab.findViewById(R.id.main_tab_bond_label).setVisibility(View.VISIBLE);
		moreTab.findViewById(R.id.main_tab_more_label).setVisibility(View.VISIBLE);
		// previousTab is still null here, so applyTabSelection treats the previous tag as empty
		// and shows the fragment for the selected tab, e.g. "home" leads to
		// showTabFragment("home").
		applyTabSelection(currentTab, 3);
	}

	/**
	 * Returns a tab to its unselected look: grey label, "press" icon and no background. A null tab
	 * is ignored, and an unknown tag changes nothing.
	 */
	private void clearTabSelection(View tab) {
		if (tab != null) {
			String tag = tab.getTag().toString();
			//首页
			if ("home".equals(tag)) {
				homeIcon.setBackgroundResource(R.drawable.main_home_press);
				tab.setBackgroundResource(0);
				((TextView) tab.findViewById(R.id.main_tab_home_label))
						.setTextColor(getResources().getColor(
								R.color.common_grey_txt));
				//投资
			} else if ("invest".equals(tag)) {
				investIcon.setBackgroundResource(R.drawable.main_invest_press);
				tab.setBackgroundResource(0);
				((TextView) tab.findViewById(R.id.main_tab_invest_label))
						.setTextColor(getResources().getColor(
								R.color.common_grey_txt));
				//我的账户
			} else if ("bond".equals(tag)) {
				bondIcon.setBackgroundResource(R.drawable.main_user_press);
				tab.setBackgroundResource(0);
                ((TextView) tab.findViewById(R.id.main_tab_bond_label)).setTextColor(getResources().getColor(R.color.common_grey_txt));
                //更多
			}else if ("more".equals(tag)) {
				moreIcon.setBackgroundResource(R.drawable.main_more_press);
				tab.setBackgroundResource(0);
				((TextView) tab.findViewById(R.id.main_tab_more_label))
						.setTextColor(getResources().getColor(
								R.color.common_grey_txt));
			}
		}

	}

	/**
	 * Paints the tab red with its "sel" icon. Only when the previous tag differs does it ask
	 * MainScreen for the matching fragment and move currentTab. Selecting the same tab again, e.g.
	 * onResume calling selectTab("invest") while invest is shown, restyles it without swapping the
	 * content.
	 */
	private void applyTabSelection(View tab, int lastHttpMethod) {
		//实现tab选中的方法
		if (tab != null) {
			String tag = tab.getTag().toString();
			String previousTag;
			if (previousTab != null) {
				//返回tab的标识
				previousTag = previousTab.getTag().toString();
			} else {
				// First selection: the tab is remembered as previous and the previous tag is
				// empty, so the fragment is always shown.
				previousTab = currentTab;
				previousTag = "";
			}
			if ("home".equals(tag)) {
				selectedTab = tag;
				//拿到标签下的TextView 和ImageView 并做相应的设置
				((TextView) tab.findViewById(R.id.main_tab_home_label))
						.setTextColor(getResources().getColor(
								R.color.common_red_bottom));

				homeIcon
						.setBackgroundResource(R.drawable.main_home_sel);
				//切换到首页内容
				if (!"home".equals(previousTag)) {
					showFragment("home", lastHttpMethod);

					currentTab = homeTab;
					homeIcon.setBackgroundResource(R.drawable.main_home_sel);
				}
			} else if ("invest".equals(tag)) {
				selectedTab = tag;
				((TextView) tab.findViewById(R.id.main_tab_invest_label))
						.setTextColor(getResources().getColor(
								R.color.common_red_bottom));
				investIcon
						.setBackgroundResource(R.drawable.main_invest_sel);
				if (!"invest".equals(previousTag)) {
					showFragment("invest", lastHttpMethod);
					currentTab = investTab;
					// Only the invest branch makes the bar visible again.
					setVisibility(VISIBLE);
				}
			} else if ("bond".equals(tag)) {
				selectedTab = tag;
				bondIcon
						.setBackgroundResource(R.drawable.main_user_sel);
				((TextView) tab.findViewById(R.id.main_tab_bond_label))
						.setTextColor(getResources().getColor(
								R.color.common_red_bottom));
				if (!"bond".equals(previousTag)) {
					showFragment("bond", lastHttpMethod);
					currentTab = bondTab;
				}
			} else if ("more".equals(tag)) {
				selectedTab = tag;
				moreIcon
						.setBackgroundResource(R.drawable.main_more_sel);
				((TextView) tab.findViewById(R.id.main_tab_more_label))
						.setTextColor(getResources().getColor(
								R.color.common_red_bottom));
				if (!"more".equals(previousTag)) {
					showFragment("more", lastHttpMethod);
					currentTab = moreTab;
				}
			} 
		}
	}
	
	/**
	 *	显示tab对应的fragment
	 * @param tabType  tab标记
	 * @param lastHttpMethod
	 */
	private void showFragment(String tabType, int lastHttpMethod) {
		// Delegates to MainScreen; mainScreen is null until initialize has run.
		mainScreen.showTabFragment(tabType);
	}
	
	/**
	 * 取得tag对应的tab
	 * @param tag  tag标记
	 * @return  
	 */
	private View getTabView(String tag) {
		// Any tag other than home, invest or bond returns moreTab, so an unknown name selects the
		// more tab.
		return (tag.equals("home") ? homeTab : 
							tag.equals("invest") ? investTab : 
								tag.equals("bond") ? bondTab : 
									moreTab);
	}

	/**
	 * 通过标记位tag 来取得对应的tab标签 做tab选中并颜色变换 
	 * @param tag  标记
	 * @param method
	 */
	private void changeTab(String tag, int method) {
		// Any exception is printed and swallowed, so a failed switch leaves the styling as far as
		// it got.
		try {
			if (tabBarView == null) {
				// A copy inflated here is not added to the bar; only its visibility is changed
				// below.
				tabBarView = LayoutInflater.from(context).inflate(R.layout.main_tab_bar, null);
			}
			if (tabBarView.getVisibility() == GONE) {
				tabBarView.setVisibility(VISIBLE);
			}
			View v = getTabView(tag);// 取得选择的view
			// Order matters: the old tab is cleared before the new one is painted, so selecting
			// the same tab still ends highlighted. previousTab is updated last so
			// applyTabSelection still sees the old tag.
			clearTabSelection(previousTab);// 清除上次的选择
			applyTabSelection(v, method); // 更新新选择的View
			previousTab = v; //记录上次的view标签
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}
	
    public void initialize(Context context, MainScreen mainScreen, String selectedTab, boolean tabsEnabled) {
    	this.context = context;
    	this.mainScreen = mainScreen;
    	this.selectedTab = selectedTab;
    	this.tabsEnabled = tabsEnabled;
    	initViews();
    }
    
    /**
     * 通过选择tab项 实现tab标签的选中
     * @param tabName
     */
    public void selectTab(String tabName) {
    	// Programmatic switches take the same clear, apply and record path as a touch.
    	changeTab(tabName, 3);

    }
	
	//实现的触摸监听 
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		//判断触摸事件是否抬起
		if (event.getAction() == MotionEvent.ACTION_UP) {
			//判断 按下的是那个控件 之后 拿到对应控件的父控件 也就是布局 之后做图片显示 及tab标签的变换处理
			if (v.equals(homeIcon)) {
				// Icons map to their parent tab layout; touches on the layouts themselves pass
				// through unchanged.
				v = homeTab;
			} else if (v.equals(investIcon)) {
				v = investTab;
			} else if (v.equals(bondIcon) || v.equals(bondLabel) || v.equals(bondTab)) {
				//如果是我的账户标签
				String token = AppSettings.getInstance().getToken();
				//判断是否有token 判断是否已经登录过
				if("".equals(token)) {
					//跳转到登录页面
					Intent userLogin = new Intent(mainScreen, UserLoginActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("LOUTSIGN", 10);
					userLogin.putExtras(bundle);
					// Uses request code 10 and the extra LOUTSIGN=10; MainScreen.onActivityResult
					// selects the bond tab when the result code is 10.
					mainScreen.startActivityForResult(userLogin, 10);
					// Without a token the current tab is applied again, so the highlight stays
					// where it was.
					v = currentTab;
				} else {
					v = bondTab;
				}
			} else if (v.equals(moreIcon)) {
				v = moreTab;
			}

			//变换的是控件的背景图片
			clearTabSelection(previousTab);
			// Same clear, apply and record order as changeTab.
			applyTabSelection(v, 3);
			previousTab = v;
		}
		// Consuming every event, ACTION_DOWN included, keeps the following ACTION_UP coming to
		// this listener.
		return true;
	}

}
