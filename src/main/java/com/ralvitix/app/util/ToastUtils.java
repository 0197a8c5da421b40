/*
 * Shows text in a centred short toast built from the toast_view layout and keeps only one on
 * screen, because every show first cancels the toast held in currentToast. A null context falls
 * back to the application's base context.
 */
package com.ralvitix.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvitix.app.R;
import com.ralvitix.app.common.JdHemallApplication;

/**
 * @desc 吐丝工具类
 */
public class ToastUtils {
    /**
     * Replaced on each non-empty show; empty text cancels the old toast but leaves it stored here.
     */
    private static Toast currentToast = null;

    private ToastUtils() {
    }

    public static void cancelToast() {
        if (currentToast != null)
            currentToast.cancel();
    }

    public static void showToast(Context context, int stringId) {
        cancelToast();
        
        if (context == null) {
            context = JdHemallApplication.getInstance().getBaseContext();
        }

        // Resolves the string and hands it to the String form, which cancels again and does the
        // showing.
        showToast(context, context.getString(stringId));
    }

    public static void showToast(Context context, String text) {
        cancelToast();

        if (!TextUtils.isEmpty(text)) {
            if (context == null) {
                context = JdHemallApplication.getInstance().getBaseContext();
            }

            currentToast = new Toast(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.toast_view, null);
            TextView textView = (TextView)view.findViewById(R.id.toast_text);
            textView.setText(text);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.setDuration(Toast.LENGTH_SHORT);
            currentToast.setView(view);
            currentToast.show();
        }
    }

}
