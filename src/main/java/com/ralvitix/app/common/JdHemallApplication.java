/*
 * Application entry point that publishes itself as a static singleton, then builds the shared
 * AppSettings, makes sure a cache directory exists, configures the image loader, registers API
 * response types and starts the push SDK. AppSettings.getInstance goes through this instance, so
 * it works only after onCreate has assigned both instance and settings.
 */
package com.ralvitix.app.common;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.ralvitix.app.api.ApiRegistry;
import com.ralvitix.app.util.PhoneNumberValidator;
import com.ralvitix.app.util.ScreenSize;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.util.HashMap;

/**
 * 程序入口
 */
public class JdHemallApplication extends Application {
	private static JdHemallApplication instance = null;

	private static Context appContext = null;
	private File cacheDir;
	private LRULimitedMemoryCache memoryCache;
	private AppSettings settings;
	private HashMap<String, Object> valueCache;

	public static JdHemallApplication getInstance() {
		return instance;
	}

	private void initImageLoader(Context context) {
		try {
			long maxMemory = Runtime.getRuntime().maxMemory();
			// Memory cache capped at a fifth of the heap limit, e.g. a 256 MB maximum gives about
			// 51 MB.
			memoryCache = new LRULimitedMemoryCache((int) (maxMemory * 0.2));
			// Three loader threads at below-normal priority, a LIFO queue so the most recently
			// requested image starts first, and a disc cache bounded at 100 MB or 200 files named
			// by hash code.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					getApplicationContext())
					.memoryCacheExtraOptions(ScreenSize.getWidth(),
							ScreenSize.getHeight())
					.threadPoolSize(3)
					.threadPriority(Thread.NORM_PRIORITY - 1)
					.tasksProcessingOrder(QueueProcessingType.LIFO)
					.memoryCache(memoryCache).memoryCacheSize(20)
					.discCacheSize(100 * 1024 * 1024)
					.discCacheFileCount(200)
					.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
					.imageDownloader(new BaseImageDownloader(this))
					.imageDecoder(new BaseImageDecoder(false))
					.defaultDisplayImageOptions(
							new DisplayImageOptions.Builder()
									.resetViewBeforeLoading()
									.delayBeforeLoading(0).cacheInMemory()
									.bitmapConfig(Bitmap.Config.ARGB_8888)
									.cacheOnDisc().build()).build();
			ImageLoader.getInstance().init(config);
		} catch (Exception e) {
		}
	}

	public AppSettings getSettings() {
		return settings;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first, so getInstance is usable by everything that runs later in this method.
		instance = this;
		appContext = getApplicationContext();
		settings = new AppSettings(this);
		valueCache = new HashMap<String, Object>(10);

		cacheDir = PhoneNumberValidator.getCacheDir(this, "my_cache");
		if (!cacheDir.exists()) {
			// mkdir creates only the last path element; if the parent is absent, the directory is
			// not created.
			cacheDir.mkdir();
		}
		initImageLoader(this);

		ApiRegistry.registerResponseTypes();
		PushManager.getInstance().initialize(this.getApplicationContext());
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

}
