/*
 * Shows the images in AppConfig.contracts in a swipeable pager. The start page comes from the
 * "image_index" extra, defaulting to 0, and a saved "STATE_POSITION" overrides it when the
 * activity is recreated.
 */
package com.ralvitix.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.image.HackyViewPager;
import com.ralvitix.app.util.AppConfig;

public class ImagePagerActivity extends FragmentActivity{
	

	private int currentIndex;
    TextView pageCounter;
    HackyViewPager pager;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        
        currentIndex = this.getIntent().getIntExtra("image_index", 0);
        
        pager = (HackyViewPager) findViewById(R.id.pager);
        // The page count shown in the indicator below is the size of this adapter over
        // AppConfig.contracts.
        ImagePagerAdapter adapter = new ImagePagerAdapter(this,getSupportFragmentManager(),AppConfig.contracts); 
        pager.setAdapter(adapter);
        pageCounter = (TextView) findViewById(R.id.page_number);
        String indicatorText = this.getString(R.string.image_indicator, 1, pager.getAdapter().getCount()); 
        pageCounter.setText(indicatorText);
        pager.setOnPageChangeListener(new ImagePageChangeListener(this));
        
        // On recreation, such as after rotation, the saved page wins over the index passed in the
        // intent.
        if (savedInstanceState != null) {
        	currentIndex = savedInstanceState.getInt("STATE_POSITION");
        }
        
        pager.setCurrentItem(currentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the page on screen so onCreate can restore it.
        outState.putInt("STATE_POSITION", pager.getCurrentItem());
    }
	
}
