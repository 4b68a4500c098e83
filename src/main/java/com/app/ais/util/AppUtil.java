/*
 * Static helpers that keep no state: a connectivity check, a device-id lookup, bitmap scaling that
 * falls back to the source image, and parsing of a date-time string into epoch milliseconds.
 */
package com.app.ais.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtil {


	public static boolean checkConnection(Context c) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager telephonyManager = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);

		// Returns true only if Wi-Fi is connected or mobile data is connected. Any other
		// connection counts as offline, and so does Wi-Fi on a device that has none.
		NetworkInfo wifiInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if ((wifiInfo != null && wifiInfo.isConnected()) || telephonyManager.getDataState() == TelephonyManager.DATA_CONNECTED) {
			return true;
		}

		return false;
	}
	
	/**
	 * Returns whatever TelephonyManager.getDeviceId gives, which can be null when no id is
	 * available; on Android the call needs the phone-state permission.
	 */
	public static String getIMEI(Context c)
	{
		TelephonyManager mTelephonyMgr;
		mTelephonyMgr = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
		return mTelephonyMgr.getDeviceId(); 
	}


	/**
	 * If Bitmap.createScaledBitmap throws, for example an IllegalArgumentException for a width or
	 * height of zero or less, the unscaled src is returned, so the caller may get back the same
	 * object at its original size.
	 */
	public static Bitmap createScaledBitmap(Bitmap src, int dstWidth, int dstHeight, boolean filter)
	{
		Bitmap retBitmap = null;
		try
		{
			retBitmap = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, filter);
		}
		catch (Exception e)
		{
			retBitmap = src;
		}
		return retBitmap;
	}
	
	public static long getDateTimeInMillis(final String string_date)
	{
		// The pattern is read with the default locale and time zone; text that does not match it
		// returns 0, so a result of 0 is the same for a parse failure and for the epoch itself.
		SimpleDateFormat f = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
		long milliseconds=0;
		try {
			Date d = f.parse(string_date);
			milliseconds = d.getTime();
		} catch (ParseException e) {
		}
		return milliseconds;
	}
}
