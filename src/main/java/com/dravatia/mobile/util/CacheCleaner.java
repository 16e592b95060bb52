package com.dravatia.mobile.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * Empties the app's cache dir, the image loader's disk and memory caches and any extra dirs.
 */
public final class CacheCleaner {

	private CacheCleaner() {
	}

	public static void clearCache(Context context, String... extraDirs) {
		deleteContents(context.getCacheDir());
		ImageLoader.getInstance().clearDiskCache();
		ImageLoader.getInstance().clearMemoryCache();
		// The settings screen passes (String[]) null.
		if (extraDirs != null) {
			for (String dir : extraDirs) {
				deleteContents(new File(dir));
			}
		}
	}

	private static void deleteContents(File dir) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			deleteContents(file);
			file.delete();
		}
	}
}
