package com.ralvitix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvitix.app.R;

/**
 * Title bar of most screens: back icon and text on the left, title in the middle, text and icon on
 * the right (layout top_navigation). A part stays hidden until its setter gives it content.
 */
public class TopNavigation extends TitleBarLayout {
    private ImageView leftIcon;
    private TextView leftText;
    private TextView middleText;
    private TextView rightText;
    private ImageView rightIcon;

    public TopNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Attached to this view, so the layout's views become its children and findViewById below
        // finds them.
        LayoutInflater.from(context).inflate(R.layout.top_navigation, this, true);
        // These views must exist in top_navigation under these ids. A missing one leaves its field
        // null, and its setters then throw.
        leftIcon = (ImageView) findViewById(R.id.nav_left_imgbtn);
        leftText = (TextView) findViewById(R.id.nav_left_tv);
        middleText = (TextView) findViewById(R.id.nav_title_tv);
        rightText = (TextView) findViewById(R.id.nav_right_tv);
        rightIcon = (ImageView) findViewById(R.id.nav_right_imgbtn);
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
    public void setMiddleText(String text) {
        // Unlike the side texts, the title is never hidden, even for empty text.
        middleText.setText(text);
    }

    /**
     * @param colorResId a color resource, e.g. R.color.nav_title
     */
    public void setMidTitleColor(int colorResId) {
        // Takes a resource id, not a colour value. Passing a raw colour would look it up as a
        // resource.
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
        // The explicit visibility is applied last, so it overrides the GONE that a 0 resource
        // sets.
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
            // The drawable is also cleared, so no old icon reappears if only the visibility is set
            // visible later.
            icon.setImageDrawable(null);
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(resId);
            icon.setVisibility(View.VISIBLE);
        }
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
        // The text is set even when the view is hidden, so getText matches the last call.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
