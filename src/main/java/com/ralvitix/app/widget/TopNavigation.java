package com.ralvitix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvitix.app.R;

/**
 * Title bar of most screens: back icon and text on the left, title in the middle, text and icon on
 * the right (layout top_navigation). A part stays hidden until its setter gives it content.
 * Screens look the parts up by several names (leftIconImage, backBtn, midTitleContent,
 * abar_tv_right, ...); findViewById on this bar answers those names with the matching part.
 */
public class TopNavigation extends TitleBarLayout {
    private ImageView leftIcon;
    private TextView leftText;
    private ImageView middleIcon;
    private TextView middleText;
    private TextView rightText;
    private ImageView rightIcon;
    private SparseArray<View> otherNames;

    public TopNavigation(Context context) {
        super(context);
        initView(context);
    }

    public TopNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.top_navigation, this, true);
        leftIcon = (ImageView) findViewById(R.id.nav_left_imgbtn);
        leftText = (TextView) findViewById(R.id.nav_left_tv);
        middleIcon = (ImageView) findViewById(R.id.nav_title_iv);
        middleText = (TextView) findViewById(R.id.nav_title_tv);
        rightText = (TextView) findViewById(R.id.nav_right_tv);
        rightIcon = (ImageView) findViewById(R.id.nav_right_imgbtn);

        otherNames = new SparseArray<View>();
        otherNames.put(R.id.leftIconImage, leftIcon);
        otherNames.put(R.id.top_navigation_back_button, leftIcon);
        otherNames.put(R.id.backBtn, leftIcon);
        otherNames.put(R.id.iconBtn, leftIcon);
        otherNames.put(R.id.iv_topLeft, leftIcon);
        otherNames.put(R.id.iv_back, leftIcon);
        otherNames.put(R.id.id_title_bar_back_icon, leftIcon);
        otherNames.put(R.id.midTitleContent, middleText);
        otherNames.put(R.id.tv_title_name, middleText);
        otherNames.put(R.id.tv_topTitle, middleText);
        otherNames.put(R.id.id_title_mid_right_Button, middleText);
        otherNames.put(R.id.abar_tv_right, rightText);
        otherNames.put(R.id.right_button_text, rightText);
        otherNames.put(R.id.right_button_text2, rightText);
        otherNames.put(R.id.tv_navaction, rightText);
        otherNames.put(R.id.right_button_icon, rightIcon);
        otherNames.put(R.id.infoButton, rightIcon);
    }

    /**
     * View's lookup step behind the final findViewById (on this bar or any parent of it): a part's
     * own id first, then the other names screens use for the same part.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewTraversal(int id) {
        T found = super.findViewTraversal(id);
        if (found == null && otherNames != null) {
            found = (T) otherNames.get(id);
        }
        return found;
    }

    @Override
    public ImageView getLeftIcon() {
        return leftIcon;
    }

    @Override
    public TextView getLeftText() {
        return leftText;
    }

    @Override
    public ImageView getRightIcon() {
        return rightIcon;
    }

    @Override
    public TextView getRightText() {
        return rightText;
    }

    @Override
    public TextView getMiddleText() {
        return middleText;
    }

    @Override
    public ImageView getMiddleIcon() {
        return middleIcon;
    }

    @Override
    public void setMiddleText(String text) {
        middleText.setText(text);
    }

    /**
     * @param colorResId a color resource, e.g. R.color.nav_title
     */
    public void setMidTitleColor(int colorResId) {
        middleText.setTextColor(getResources().getColor(colorResId));
    }

    /** A resource of 0 hides the icon. */
    @Override
    public void setLeftIcon(int fromResId) {
        showIcon(leftIcon, fromResId);
    }

    /**
     * @param visibility View.VISIBLE, INVISIBLE or GONE, applied after the icon is set
     */
    public void setLeftIcon(int fromResId, int visibility) {
        showIcon(leftIcon, fromResId);
        leftIcon.setVisibility(visibility);
    }

    /** A resource of 0 hides the icon. */
    @Override
    public void setRightIcon(int fromResId) {
        showIcon(rightIcon, fromResId);
    }

    /** Null or empty text hides the left text. */
    @Override
    public void setLeftText(String text) {
        showText(leftText, text);
    }

    /** Null or empty text hides the right text. */
    @Override
    public void setRightText(String text) {
        showText(rightText, text);
    }

    private static void showIcon(ImageView icon, int resId) {
        if (resId == 0) {
            icon.setImageDrawable(null);
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(resId);
            icon.setVisibility(View.VISIBLE);
        }
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
