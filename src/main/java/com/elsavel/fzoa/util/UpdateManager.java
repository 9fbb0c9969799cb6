/*
 * Checks a version file on the server and offers an update when its version number is above the
 * installed versionCode. checkUpdate starts CheckVersionTask, whose background step fetches and
 * parses the file. Its main-thread step stores the result in mHashMap and shows the notice dialog.
 * Accepting that dialog opens the progress dialog and starts DownloadApkTask, which streams the
 * package into Const.ROOT_FILE, publishes percent progress and passes the finished file to the
 * installer. The cancelUpdate flag is shared between the Cancel button on the main thread and the
 * download loop on the worker.
 */
package com.elsavel.fzoa.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elsavel.fzoa.activity.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 版本更新：读取服务器版本文件，有新版本时提示下载并安装
 * 版本文件：update 元素下的 version（版本号）、name（安装包文件名）、url（下载地址）
 */
public class UpdateManager {

	private Context mContext;
	/** 版本文件内容：version、name、url */
	private Map<String, String> mHashMap;
	/** 下载进度条 */
	private ProgressBar mProgress;
	/**
	 * Created in showDownloadDialog and dismissed in DownloadApkTask.onPostExecute, so a download
	 * must only start after this dialog exists.
	 */
	private Dialog mDownloadDialog;
	/** 是否取消下载 */
	private boolean cancelUpdate = false;

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	/**
	 * 检测软件更新
	 */
	public void checkUpdate() {
		new CheckVersionTask().execute(Const.UPDATE_URL);
	}

	/**
	 * 后台获取并解析版本文件，版本号大于当前versionCode时提示更新
	 */
	class CheckVersionTask extends AsyncTask<String, Void, Map<String, String>> {

		@Override
		protected Map<String, String> doInBackground(String... params) {
			// A null stream makes the task return null, so onPostExecute shows no dialog.
			InputStream is = new GetVersionUpdateStream().getStream(params[0]);
			if (is == null) {
				return null;
			}
			return parseXml(is);
		}

		@Override
		protected void onPostExecute(Map<String, String> result) {
			// Assigned on the main thread before any dialog appears, so showDownloadDialog can
			// later read url and name from it.
			mHashMap = result;
			if (mHashMap != null && isNewVersion()) {
				showNoticeDialog();
			}
		}
	}

	/**
	 * 解析版本文件，出错时返回null
	 */
	private Map<String, String> parseXml(InputStream is) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			XmlPullParser xpp = Xml.newPullParser();
			xpp.setInput(is, "utf-8");
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = xpp.getName();
					if (name.equals("version") || name.equals("name")
							|| name.equals("url")) {
						// Only version, name and url are kept. A repeated tag overwrites the
						// earlier value, and a missing tag leaves no key, which later shows up as
						// null from get.
						map.put(name, xpp.nextText().trim());
					}
				}
				eventType = xpp.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				// Runs whether parsing succeeded or failed; a failure to close is only logged and
				// does not change the returned map.
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	/**
	 * 版本文件的version是否大于当前软件的versionCode
	 */
	private boolean isNewVersion() {
		try {
			int versionCode = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0).versionCode;
			// A missing or non-numeric version throws, and the catch turns that into false.
			// Example: file version 12 against installed versionCode 11 gives true; 11 against 11
			// gives false.
			int serviceCode = Integer.parseInt(mHashMap.get("version"));
			return serviceCode > versionCode;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 显示软件更新对话框
	 */
	private void showNoticeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("软件更新");
		builder.setMessage("检测到新版本，立即更新吗？");
		builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				showDownloadDialog();
			}
		});
		builder.setNegativeButton("稍后更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * 显示下载进度对话框并开始下载
	 */
	private void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("正在更新");
		View v = LayoutInflater.from(mContext).inflate(R.layout.progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.progress);
		builder.setView(v);
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				cancelUpdate = true;
			}
		});
		mDownloadDialog = builder.create();
		mDownloadDialog.show();
		// Reset before the task starts, so an earlier Cancel does not stop this download at once.
		cancelUpdate = false;
		// params[0] is the download address and params[1] is the file name used in doInBackground.
		new DownloadApkTask().execute(mHashMap.get("url"), mHashMap.get("name"));
	}

	/**
	 * 后台下载安装包到Const.ROOT_FILE目录，成功返回文件，失败或取消返回null
	 */
	class DownloadApkTask extends AsyncTask<String, Integer, File> {

		@Override
		protected File doInBackground(String... params) {
			File apkFile = null;
			try {
				File dir = Const.ROOT_FILE;
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// Only the last path part of name is kept; a name of "a/b.apk" is saved as b.apk
				// inside ROOT_FILE.
				apkFile = new File(dir, new File(params[1]).getName());
				HttpURLConnection conn = (HttpURLConnection) new URL(params[0])
						.openConnection();
				conn.setConnectTimeout(6000);
				// getContentLength is -1 when the server sends no length, and then no progress is
				// published.
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				FileOutputStream fos = new FileOutputStream(apkFile);
				byte[] buf = new byte[1024];
				int count = 0;
				int numread;
				// cancelUpdate is checked before each read, so Cancel stops the loop after at most
				// one more 1024-byte buffer.
				while (!cancelUpdate && (numread = is.read(buf)) > 0) {
					fos.write(buf, 0, numread);
					count += numread;
					if (length > 0) {
						// The long multiply keeps count * 100 from overflowing int on large files;
						// 512000 of 1024000 bytes gives 50.
						publishProgress((int) (count * 100L / length));
					}
				}
				fos.close();
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			// A cancelled download returns null, so nothing is installed.
			return cancelUpdate ? null : apkFile;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			mProgress.setProgress(values[0]);
		}

		@Override
		protected void onPostExecute(File apkFile) {
			mDownloadDialog.dismiss();
			if (apkFile != null) {
				installApk(apkFile);
			} else if (!cancelUpdate) {
				Toast.makeText(mContext, "下载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 安装下载好的安装包
	 */
	private void installApk(File apkFile) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		// NEW_TASK lets startActivity work even when mContext is not an Activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(i);
	}
}
