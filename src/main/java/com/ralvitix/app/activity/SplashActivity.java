/*
 * Splash screen that plays a scale-and-fade animation and, when it ends, either offers an update
 * from the locally cached update record or moves on. The animation listener drives the flow.
 * onAnimationEnd checks the auto-update setting. showUpdateDialog sets updateOffered when the
 * cached version code is newer, which keeps this screen open on the dialog. Otherwise a first
 * launch opens the guide, a stored token opens LoginActivity, and no token opens MainScreen. A
 * successful reply to method "1000" opens a web page.
 */
package com.ralvitix.app.activity;

import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.db.DaoManager;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.main.MainScreen;
import com.ralvitix.app.response.CheckUpdateResponse;
import com.ralvitix.app.widget.ConfirmDialog;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

import java.util.List;

public class SplashActivity extends TitleBarActivity implements Animation.AnimationListener{
    private final int splashDuration = 3000;
    /**
     * Set only by showUpdateDialog; when true, onAnimationEnd neither navigates nor finishes, so
     * the screen stays on the update dialog.
     */
    private boolean updateOffered;
    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        // With auto-update "1" only the first cached update row is considered; when it offers no
        // newer version the screen goes on as below.
        if (AppSettings.getInstance().getAutoUpdate().equals("1")){
            try {
                List<CheckUpdateResponse> list = DaoManager.getHelper(this, CheckUpdateResponse.class).getDao().queryAll();
                if (list != null && list.size() > 0){
                    CheckUpdateResponse latestUpdateEntity = list.get(0);
                    showUpdateDialog(latestUpdateEntity); //如果有更新则显示对话框
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        if (!updateOffered) {
            // The first-launch check comes before the token check, so the guide is shown whenever
            // isFirstOpenApp is true.
            if (AppSettings.getInstance().isFirstOpenApp()){
                Intent intent = new Intent(this,GuideActivity.class);
                startActivity(intent);
            } else if(!TextUtils.isEmpty(AppSettings.getInstance().getToken())){
                startActivity(new Intent(this,LoginActivity.class));
            } else {
                startActivity(new Intent(this,MainScreen.class));
            }

            // Finishing drops the splash from the back stack after the next screen has been
            // started.
            finish();
        }
    }

    //显示更新对话框
    private void showUpdateDialog(CheckUpdateResponse latestUpdateEntity){
        // The cached version code is a string parsed here. For example, a cached "12" against an
        // installed 11 shows the dialog, while 11 or lower leaves updateOffered false. A
        // non-numeric string throws NumberFormatException.
        if (Integer.valueOf(latestUpdateEntity.getVersionCode()) > AppSettings.getInstance().getVersionCode()){
            updateOffered = true;
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setContent(latestUpdateEntity.getVersion(), latestUpdateEntity.getDescription());
            dialog.show();
            dialog.setListener(new SplashUpdateDialogListener(this,dialog,latestUpdateEntity));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    //启动动画
    private void startSplashAnimation(){
        View view = findViewById(R.id.splash_view);
        // The view scales from 0 to full size about its centre over 500 ms while the alpha fades
        // in over 3500 ms. The set ends, and navigation starts, after the longer 3500 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f,1.0f,0.0f,1.0f,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f,1.0f);
        alphaAnimation.setDuration(3500);
        alphaAnimation.setFillAfter(true);

        // false lets each child keep its own interpolator instead of sharing the set's.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(this);
        view.startAnimation(set);
    }



    @Override
    public void onFailure(ApiRequest request, NetworkError error) {
        super.onFailure(request, error);
    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<?> response) {
        super.onSuccess(request, response);
        if (request.getMethod().equals("1000")){
            Intent intent = new Intent(this,WebViewActivity.class);
            // The response message itself is used as the page URL.
            intent.putExtra("url",response.getMessage());
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        com.c.a.a_2.a(true);
        com.c.a.b_2.b(false);
        com.c.a.b_2.a(false);
        com.c.a.b_2.c(this);
        // Started after setContentView, so findViewById can find splash_view.
        startSplashAnimation();
    }
}
