/*
 * Sends error messages to logcat under one fixed tag.
 */
package com.SylaNix.utils;

import android.util.Log;

/**
 * Log helper.
 */
public class L {
	private static final String TAG = "SylaNix";

	public static void e(String message) {
		Log.e(TAG, message);
	}
}
