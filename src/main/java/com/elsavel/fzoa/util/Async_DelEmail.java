/*
 * Deletes mail off the UI thread. A subclass supplies mOnPre and mOnPost, and execute runs the
 * request in the background. onPostExecute then turns the result code into a toast and a boolean
 * passed to mOnPost.
 */
package com.elsavel.fzoa.util;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.DeleteEmail;

/**
 *	删除邮件工具类
 */

public abstract class Async_DelEmail extends AsyncTask<Object, Void, String>{

	Context context = null;

	@Override
	protected void onPreExecute() {

		mOnPre();
	}

	@Override
	protected String doInBackground(Object... params) {
		// execute must be given a Context first, then five Strings that are passed on in order to
		// DeleteEmail.sendClientRequest.
		context = (Context)params[0];

		if(GeneralUtils.isNetworkAvailable(context) == false){
			return "NetWorkUnavailable";
		}else{
			return "" + new DeleteEmail().sendClientRequest((String)params[1], (String)params[2], (String)params[3], (String)params[4], (String)params[5]);
		}
	}

	@Override
	protected void onPostExecute(String result) {

		// Stays false unless the code is "1"; any other code, such as "3", shows no toast and
		// still reports false.
		boolean isDeleted = false;
		if("NetWorkUnavailable".equals(result)){
			Toast.makeText(context, "网络连接异常，请检查您的网络设置！", Toast.LENGTH_SHORT).show();
		} else if("0".equals(result)){
			Toast.makeText(context, "登录超时， 请重新登录！", Toast.LENGTH_SHORT).show();	
			context.startActivity(new Intent(context, LoginActivity.class));
		} else if("2".equals(result)){
			Toast.makeText(context, "删除失败！", Toast.LENGTH_SHORT).show();	
		} else if("1".equals(result)){
			Toast.makeText(context, "删除成功！", Toast.LENGTH_SHORT).show();	
			isDeleted = true;
		}
		mOnPost(isDeleted);
	}

	protected abstract void mOnPre();
	protected abstract void mOnPost(boolean isDeleted) ;
}
