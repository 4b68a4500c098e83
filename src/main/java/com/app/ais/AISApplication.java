/*
 * Keeps the running Application in a static field and builds one Volley ImageLoader the first time
 * one is requested. The loader is backed by a 20-entry LruCache of bitmaps keyed by URL, so later
 * calls share one request queue and one cache.
 */
package com.app.ais;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Application that holds the single Volley ImageLoader of the app, with an in-memory image cache.
 */
public class AISApplication extends Application {

	/**
	 * Set in onCreate, so getInstance returns null until the application has been created.
	 */
	private static AISApplication mInstance;

	private ImageLoader mImageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
	}

	public static AISApplication getInstance() {
		return mInstance;
	}

	public ImageLoader getImageLoader() {
		if (mImageLoader == null) {
			// LruCache counts each entry as 1 unless sizeOf is overridden, so this holds at most
			// 20 bitmaps and evicts the least recently used one.
			final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
			mImageLoader = new ImageLoader(Volley.newRequestQueue(this), new ImageLoader.ImageCache() {
				@Override
				public Bitmap getBitmap(String url) {
					return cache.get(url);
				}

				@Override
				public void putBitmap(String url, Bitmap bitmap) {
					cache.put(url, bitmap);
				}
			});
		}
		return mImageLoader;
	}
}
