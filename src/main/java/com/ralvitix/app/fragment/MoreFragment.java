/*
 * Settings-style screen whose clicks all go through onClick: logout, help, feedback, about, update
 * check and sharing. An update check sends method code 902. onSuccess compares the returned
 * version code with the installed one and either shows a ConfirmDialog handled by
 * UpdateDialogListener and stores the newest update record, or shows a toast. Sharing opens an
 * action sheet whose SharePlatformListener calls share, which gives ShareSDK this fragment as its
 * callback; each outcome is reposted through UIHandler with a code in arg1 that handleMessage
 * turns into a toast. The share image is written to ShareSDK's cache when the views are set up.
 */
package com.ralvitix.app.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

import com.ralvitix.app.R;
import com.ralvitix.app.activity.MAboutProActivity;
import com.ralvitix.app.activity.MFeedBackActivity;
import com.ralvitix.app.activity.MHelpCenterActivity;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.db.DaoManager;
import com.ralvitix.app.onekeyshare.OnekeyShare;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.request.UserAccountRequest;
import com.ralvitix.app.response.CheckUpdateResponse;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.ActionSheetDialog;
import com.ralvitix.app.widget.ConfirmDialog;
import com.base.net.NetworkError;

import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * 更多页
 */
public class MoreFragment extends BaseFragment
		implements Handler.Callback, View.OnClickListener, PlatformActionListener {
	private Button logoutButton;
	private RelativeLayout updateLayout;
	private RelativeLayout aboutLayout;
	private LinearLayout shareLayout;
	private LinearLayout helpLayout;
	private RelativeLayout feedbackLayout;

	/**
	 * Null when the image could not be prepared; share passes it on unchanged.
	 */
	private String shareImagePath;
	private final String shareText = "#示例手机移动理财分享#示例手机理财客户端的功能新颖实用，界面设计简单大方，真是个理财生活好帮手!快到http://www.app.example 下载，开启您的理财新生活吧!";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_more, container,
				false);
		initViews(view);
		return view;
	}

	/*
	 * 获取用户信息
	 */
	private void requestUserAccount() {
		// Built with the current token; onClick calls this before clearing the token, so the
		// request still carries it.
		UserAccountRequest userAccount = new UserAccountRequest();
		userAccount.setToken(AppSettings.getInstance().getToken());
		final Request request = new Request();
		request.setMethod("105");
		request.setQuery(userAccount);
		// Sent without the dialog, and onSuccess acts only on 902, so this reply gets no handling
		// here.
		this.sendRequest(false, request);
	}

	private void checkUpdate() {
		final Request request = new Request();
		request.setMethod("902");
		// Uses the dialog-showing default; the answer arrives in onSuccess.
		this.sendRequest(request);
	}

	@SuppressLint("ResourceAsColor")
	public void initViews(View view) {
		setupTopNavWithLeftIcon(view,
				getString(
						R.string.more_title),
				0, null);
		// Hides the back button that the helper has just wired up.
		topNavigation.findViewById(R.id.nav_left_imgbtn)
				.setVisibility(View.GONE);
		topNavigation.setBackgroundColor(
				getResources().getColor(R.color.white));
		topNavigation.setMidTitleColor(R.color.black);
		logoutButton = (Button) view.findViewById(R.id.logout_button);
		helpLayout = (LinearLayout) view.findViewById(R.id.help_layout);
		feedbackLayout = (RelativeLayout) view.findViewById(R.id.feedback_layout);
		shareLayout = (LinearLayout) view.findViewById(R.id.share_layout);
		updateLayout = (RelativeLayout) view.findViewById(R.id.update_layout);
		aboutLayout = (RelativeLayout) view.findViewById(R.id.about_layout);
		logoutButton.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);

		ShareSDK.initSDK(
				getActivity());
		// Runs on every view creation but writes the file only when it is absent.
		prepareShareImage();
	}

	private void prepareShareImage() {
		try {
			// The image goes to ShareSDK's cache path plus a fixed file name; an existing file is
			// reused without rewriting.
			this.shareImagePath = cn.sharesdk.framework.utils.R
					.getCachePath(
							this.getActivity(),
							null)
					+ "pic_beauty_on_example.jpg";

			File pic = new File(
					this.shareImagePath);
			if (!pic.exists()) {
				// The file is created before it is written; a failed write deletes it again, so a
				// later call writes it anew.
				pic.createNewFile();
				Bitmap bitmap = BitmapFactory
						.decodeResource(
								this.getResources(),
								R.drawable.logo);

				FileOutputStream fos = new FileOutputStream(pic);
				try {
					// Quality 100 is the JPEG maximum; the finally block closes the stream even if
					// compress or flush throws.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
				} finally {
					fos.close();
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
			if (this.shareImagePath != null)
				new File(this.shareImagePath).delete();
			this.shareImagePath = null;
		}
	}

	@Override
	public void onFailure(ApiRequest request, NetworkError error) {
		super.onFailure(request, error);

	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse<?> response) {
		super.onSuccess(request, response);
		// Only method 902 is handled. For example, server version code 12 against installed 11
		// shows the dialog, while 11 against 11 falls to the toast branch below; other methods,
		// such as the logout's 105, pass through untouched.
		Response<?> resp = (Response<?>) response;

		/*
		 * 返回的最新版本大于当前版本
		 */
		if (request.getMethod().equals("902")
				&& Integer.valueOf(((CheckUpdateResponse) resp.getData())
						.getVersionCode()) > AppSettings
						.getInstance()
						.getVersionCode()) {
			final ConfirmDialog confirmDialog = new ConfirmDialog(
					this.getActivity());
			// The server's autoUpdate value is stored as a string and read back through
			// getAutoUpdate.
			AppSettings.getInstance().setAutoUpdate(""+((CheckUpdateResponse) resp.getData()).getAutoUpdate());
			confirmDialog.setContent(
					((CheckUpdateResponse) resp.getData()).getVersion(),
					((CheckUpdateResponse) resp.getData())
							.getDescription());
			confirmDialog.show();
			// The listener keeps the response so the confirm button can open its URL.
			confirmDialog.setListener(new UpdateDialogListener(this, confirmDialog, resp));

			// 新版本信息保存数据库
			try {
				// Deleting first leaves only the latest update record in the table.
				DaoManager
						.getHelper(
								this.getActivity(),
								CheckUpdateResponse.class)
						.getDao().deleteAll();
				DaoManager
						.getHelper(
								this.getActivity(),
								CheckUpdateResponse.class)
						.getDao()
						.insertIfNotExists((CheckUpdateResponse) resp.getData());
			} catch (java.sql.SQLException e) {
				// Both the JDBC and the Android SQLException are only printed; a failed save still
				// leaves the dialog shown.
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			}

		} else if (request.getMethod().equals("902")) {
			ToastUtils.showToast(
					this.getActivity(), getString(
							R.string.system_latest_lab));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.logout_button:
			/*
			 * 注销登录
			 */
			requestUserAccount();
			// Cleared only after requestUserAccount has read it.
			AppSettings.getInstance().setToken("");
			logoutButton.setVisibility(View.GONE);
			break;

		case R.id.help_layout:
			Intent helpIntent = new Intent(this.getActivity(), MHelpCenterActivity.class);
			startActivity(helpIntent);
			break;

		case R.id.feedback_layout:
			Intent feedbackIntent = new Intent(this.getActivity(), MFeedBackActivity.class);
			startActivity(feedbackIntent);
			break;

		case R.id.update_layout:
			checkUpdate();
			break;

		case R.id.about_layout:
			Intent aboutIntent = new Intent(this.getActivity(), MAboutProActivity.class);
			startActivity(aboutIntent);
			break;

		case R.id.share_layout:
			ActionSheetDialog shareActionSheetDialog = new ActionSheetDialog(
					this.getActivity());
			// The sheet's buttons are handled by SharePlatformListener, which calls share with a
			// platform name.
			shareActionSheetDialog.show();
			shareActionSheetDialog.setListener(new SharePlatformListener(this));
			break;

		default:
			break;
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// arg1 codes: 1 complete, 2 error, 3 cancel; handleMessage switches on them.
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		throwable.printStackTrace();

		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		// Here obj carries the throwable instead of the platform.
		msg.obj = throwable;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Success shows nothing; only errors and cancellations produce a toast.
		switch (msg.arg1) {
		case 1: {
			// 成功
			break;
		}
		case 2: {
			// 分享错误
			ToastUtils.showToast(
					this.getActivity(),
					R.string.share_failed);
			break;
		}
		case 3: {
			// 已取消
			ToastUtils.showToast(
					this.getActivity(),
					R.string.share_canceled);
			break;
		}
		}
		// Returning false lets the handler's own handleMessage run as well.
		return false;
	}

	/**
	 * silent and platform go straight to OnekeyShare; with a null platform, none is set.
	 */
	void share(boolean silent, String platform) {
		ShareSDK.initSDK(getActivity());
		OnekeyShare oks = new OnekeyShare();
		oks.setUrl("http://www.app.example");// 网址
		oks.setComment(getActivity()
				.getString(R.string.app_name));
		oks.setSite(getActivity()
				.getString(R.string.app_name));
		oks.setSiteUrl("http://www.app.example");// 网站链接
		oks.setTitle("示例震撼来袭");// 标题
		oks.setText(shareText);
		oks.setImagePath(shareImagePath);
		oks.setTitleUrl("http://www.app.example");// 标题链接
		oks.setSilent(silent);
		oks.disableSSOWhenAuthorize();
		// Share outcomes come back to onComplete, onError and onCancel above.
		oks.setCallback(this);
		oks.setShareContentCustomizeCallback(new NoOpShareCustomizer(this));

		oks.setVenueName(
				getActivity()
						.getString(R.string.app_name));
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.show(this.getActivity());
	}
}
