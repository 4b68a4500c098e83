/*
 * Creates the hidden .cacheais folder under external storage when it is absent; a
 * SecurityException from the check or the creation is printed and swallowed.
 */
package com.app.ais.cachemanager;

import android.os.Environment;

import java.io.File;

public class CacheManager {

	private final String cacheDir = Environment.getExternalStorageDirectory().getPath()+"/.cacheais";

	public void createCacheDir(){

		File fileCacheDir = new File(this.cacheDir);

		try{
			if(!fileCacheDir.exists()){
				fileCacheDir.mkdirs();
			}
		}catch (SecurityException e) {

			e.printStackTrace();
		}

	}

}
