/*
 * Stand-in for the ShareSDK sharing library (no package of it is served): the title bar of the
 * SDK's pages. Child 0 is the back button, child 1 a divider, child 2 the title.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleLayout extends LinearLayout {
	private final TextView tvTitle;

	public TitleLayout(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		addView(new ImageView(context));
		addView(new View(context));
		tvTitle = new TextView(context);
		addView(tvTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public TextView getTvTitle() {
		return tvTitle;
	}
}
