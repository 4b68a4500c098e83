/*
 * Captures the default handler that is installed at construction time. It must therefore be
 * created before it is installed with Thread.setDefaultUncaughtExceptionHandler, so the handler it
 * passes exceptions on to is the one it replaced.
 */
package com.app.ais.exceptionhandler;

import android.content.Context;
import android.util.Log;

/**
 * Logs every uncaught exception, then hands it on to the handler that was installed before this one.
 */
public class GlobalExceptionHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "GlobalExceptionHandler";

	private final Context mContext;
	private final Thread.UncaughtExceptionHandler mDefaultHandler;

	public GlobalExceptionHandler(Context context) {
		this.mContext = context;
		this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		Log.e(TAG, "Uncaught exception in " + thread.getName() + " of " + mContext.getPackageName(), throwable);
		// With no previous handler the exception is only logged.
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, throwable);
		}
	}
}
