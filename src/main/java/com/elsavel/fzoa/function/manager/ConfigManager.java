/*
 * Holds one process-wide instance that keeps the app's SharedPreferences file "fzoa_config" and
 * writes or blanks the stored login fields in it. setContext must run before saveLoginConfig or
 * popup, since both of them use shared.
 */
package com.elsavel.fzoa.function.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.elsavel.fzoa.service.login.domain.UserDomain;

/**
 * 配置的管理器
 */
public class ConfigManager
{

	/**
	 * Created when the class loads, and the private constructor stops any other instance from
	 * being made.
	 */
	private static ConfigManager configManager = new ConfigManager();

	public Context context;

	public SharedPreferences shared;

	private ConfigManager()
	{
	}

	public static ConfigManager getInstance()
	{
		return configManager;
	}

	/**
	 * 配置单例模式的context
	 * @param context
	 */
	public void setContext(Context context)
	{
		// Only the first context is kept, stored as its application context; later calls leave
		// this field unchanged.
		if (this.context == null)
		{
			this.context = context.getApplicationContext();
		}
		// This runs on every call, so shared is reopened each time from the context passed in.
		this.shared = context.getSharedPreferences("fzoa_config",
				Context.MODE_PRIVATE);
	}

	/**
	 * 配置用户登陆信息
	 * @param domain
	 */
	public void saveLoginConfig(UserDomain domain)
	{
		Editor editor = shared.edit();
		editor.putString("sessionid", domain.getSessionId());
		editor.putString("username", domain.getUserName());
		editor.putString("cname", domain.getCname());
		editor.putString("userid", domain.getUserId());
		editor.putString("department", domain.getDepartment());
		editor.putString("logintime", domain.getLoginTime());
		editor.commit();
	}

	/**
	 * 登出清空相关配置
	 */
	public void popup()
	{
		Editor editor = shared.edit();
		// Keys are set to empty strings rather than removed, and username is not touched, so it
		// stays stored after logout.
		editor.putString("sessionid", "");
		editor.putString("cname", "");
		editor.putString("userid", "");
		editor.putString("department", "");
		editor.putString("logintime", "");
		editor.commit();
	}

}
