/*
 * Customizes the ShareSDK authorization page and relays its platform results. onCreate restyles
 * the title bar and wires its back button to BackClickListener, which finishes the hosting
 * activity. Each platform callback first hands the platform back to the stored listener. onCancel
 * and onError then pass action 1 on as a cancel or an error; every other case, and every
 * onComplete, reaches the listener as a completion with action 1 and a null result.
 */
package com.ralvitix.app.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.TitleLayout;
import cn.sharesdk.framework.authorize.AuthorizeAdapter;

import com.ralvitix.app.R;
import com.ralvitix.app.util.DensityUtil;

import java.util.HashMap;

public class MyAuthPageAdapter  extends AuthorizeAdapter implements View.OnClickListener, PlatformActionListener {
	private PlatformActionListener listener ;
	
	public void onCreate() {
		hideShareSDKLogo();
		
		TitleLayout llTitle =getTitleLayout();
		
		llTitle.getTvTitle().setGravity(Gravity.CENTER);
		llTitle.getTvTitle().setTextColor(getActivity().getResources().getColor(R.color.title_text_color));
		llTitle.getTvTitle().setText(R.string.my_login);
		llTitle.getTvTitle().setPadding(0, 0, 50, 0);
		llTitle.setBackgroundResource(R.color.header_bg);
		// Child 1 of the title bar is hidden and child 0 becomes the back button, padded 15dp
		// above and below, converted to pixels with DensityUtil.
		llTitle.getChildAt(1).setVisibility(View.GONE);
		llTitle.getChildAt(0).setPadding(0, DensityUtil.dpToPx(getActivity(), 15.0F), 0, DensityUtil.dpToPx(getActivity(), 15.0F));
		llTitle.getChildAt(0).setBackgroundResource(R.drawable.zzz_ic_back_n_selector);/*按钮背景的图片*/
		llTitle.getChildAt(0).setOnClickListener(new BackClickListener(this));
		disablePopUpAnimation();
	}
	
	public void onClick(View v) {
		// The cast requires that this listener is set only on CheckedTextView instances; a tap
		// flips the checked state.
		CheckedTextView ctv = (CheckedTextView) v;
		ctv.setChecked(!ctv.isChecked());
	}
	
	public void onCancel(Platform platform, int action) {
		// When listener is null, nothing is forwarded and the platform is left with no listener.
		platform.setPlatformActionListener(listener);
		if (action == 1) {
			if ( listener != null) {
				listener.onCancel(platform, action);
			}
		} else{
			if ( listener != null) {
				listener.onComplete(platform, 1, null);
			}
		}		
	}

	
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		if (action == 6) {
			platform.setPlatformActionListener(listener);
			if ( listener != null) {
				listener.onComplete(platform, 1, null);
			}
		} else {
			platform.setPlatformActionListener(listener);
			if ( listener != null) {
				listener.onComplete(platform, 1, null);
			}
		}		
	}

	
	public void onError(Platform platform, int action, Throwable t) {
		if (action == 1) {
			platform.setPlatformActionListener(listener);
			if ( listener != null) {
				listener.onError(platform, action,t);
			}
		} else {
			platform.setPlatformActionListener(listener);
			if ( listener != null) {
				listener.onComplete(platform, 1, null);
			}
		}		
	}


}
