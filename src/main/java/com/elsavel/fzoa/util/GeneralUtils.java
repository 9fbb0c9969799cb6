/*
 * Two static helpers. One asks the connectivity service whether an active network is connected.
 * The other returns the external storage path and falls back to a fixed path if the lookup throws.
 */
package com.elsavel.fzoa.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

/**
 * 通用工具类
 */
public class GeneralUtils {

	/**
	 * 判断网络是否可用
	 * @param context
	 * @return 有已连接的网络时返回true
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network yields null, which counts as unavailable; a network that exists but is
		// not yet connected also gives false.
		return info != null && info.isConnected();
	}

	/**
	 * 获取sdcard路径。Const的静态初始化会调用，所以不能抛出异常
	 * @return 外部存储目录路径
	 */
	public static String getStoragePath() {
		try {
			return Environment.getExternalStorageDirectory().getPath();
		} catch (Exception e) {
			e.printStackTrace();
			return "/sdcard";
		}
	}
}
