/*
 * Creates a fragment through newInstance, which stores the picture address in the fragment's
 * arguments so the framework keeps it if the fragment is recreated. onCreateView builds the views
 * in code. onActivityCreated then reads the address back and starts the universal image loader,
 * whose listener shows and hides the spinner. Because onCreateView runs before onActivityCreated,
 * imageView and progressBar already exist when the load begins.
 */
package com.ralvitix.app.image;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * One page of the picture pager: shows the picture at the given address, fitted to the screen,
 * with a spinner until it has loaded or failed.
 */
public class ImageDetailFragment extends Fragment {

	/**
	 * Key of the picture address in the fragment's arguments.
	 */
	private static final String ARG_URL = "url";

	private ImageView imageView;
	private ProgressBar progressBar;

	public static ImageDetailFragment newInstance(String imageUrl) {
		ImageDetailFragment fragment = new ImageDetailFragment();
		Bundle args = new Bundle();
		args.putString(ARG_URL, imageUrl);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The image fills the frame, and the spinner is added after it so it draws centred on top.
		FrameLayout root = new FrameLayout(getActivity());
		imageView = new ImageView(getActivity());
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		progressBar = new ProgressBar(getActivity());
		// Hidden until the loader's onLoadingStarted shows it.
		progressBar.setVisibility(View.GONE);
		root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Missing arguments give a null address, which is passed to the loader as it is.
		String imageUrl = getArguments() == null ? null : getArguments().getString(ARG_URL);
		// Pictures are cached in memory and on disk, so paging back to one can be served from
		// cache.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).build();
		ImageLoader.getInstance().displayImage(imageUrl, imageView, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				// Failure only hides the spinner, because the options set no error picture.
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				progressBar.setVisibility(View.GONE);
			}
		});
	}
}
