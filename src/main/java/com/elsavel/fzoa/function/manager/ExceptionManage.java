/*
 * Turns an error code or message into a toast on the calling screen through one shared instance.
 * Three codes get fixed texts with their own display times. Any other non-null string is shown as
 * given.
 */
package com.elsavel.fzoa.function.manager;

import android.content.Context;

import com.elsavel.fzoa.activity.BaseActivity;

/**
 * 异常处理，以toast提示异常信息
 */
public class ExceptionManage
{

	public static final String NETWORK_NOT_CONNECTION = "501";

	public static final String NOT_DATA_DISPLAY = "502";

	public static final String LOGIN_STATE = "503";

	public static final String CHECK_NETWORK = "504";

	public static final String NO_CHANG_TAOCAN = "505";

	public static final String SERCAH_NO_FIND_CONTENT = "506";

	/**
	 * 服务器无响应
	 */
	public static final String SERVICE_NOREQUEST = "507";

	private static ExceptionManage exceptionManage = new ExceptionManage();

	private ExceptionManage()
	{
	}

	public static ExceptionManage getInstance()
	{
		return exceptionManage;
	}

	public void disposeException(String msg, Context context)
	{
		// The context must be a BaseActivity; any other type makes this cast throw
		// ClassCastException.
		BaseActivity baseActivity = (BaseActivity) context;
		if (NETWORK_NOT_CONNECTION.equals(msg))
		{
			baseActivity.postToastMsg(baseActivity.TOAST_MSG, "您的网络异常，请检查网络设置后重试", 2000);
		} else if (NOT_DATA_DISPLAY.equals(msg))
		{
			baseActivity.postToastMsg(baseActivity.TOAST_MSG, "暂时无数据展示或服务无响应，请稍候或请重新连接！", 3000);
		} else if (SERVICE_NOREQUEST.equals(msg))
		{
			baseActivity.postToastMsg(baseActivity.TOAST_MSG, "服务器无响应，请重新连接！", 2000);
		} else if (msg != null)
		{
			// Codes without a branch, such as LOGIN_STATE "503", end up here and are shown as the
			// raw text "503"; a null msg shows nothing.
			baseActivity.postToastMsg(baseActivity.TOAST_MSG, msg, 2000);
		}
	}
}
