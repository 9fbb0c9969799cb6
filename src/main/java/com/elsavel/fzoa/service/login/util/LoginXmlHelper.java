/*
 * Names the login and session-timeout actions, together with their request parameter names and the
 * element names read from their responses.
 */
package com.elsavel.fzoa.service.login.util;

public class LoginXmlHelper
{
	// 登录 server xml
	public static String ACTION_LOGIN = "login";
	public static String ACTION_LOGIN_PARAM_USERNAME = "username";
	public static String ACTION_LOGIN_PARAM_PASSWORD = "password";
	public static String ACTION_LOGIN_PARAM_ANDROID_ID = "android_id";
	public static String ACTION_LOGIN_PARAM_MODEL = "model";
	public static String ACTION_LOGIN_PARAM_VERSION = "version";
	/**
	 * A login reply is read through sessionid, userinfo and the USERINFO names below, which give
	 * the user's name, id, department and login time.
	 */
	public static String ACTION_LOGIN_RESPONSE_SESSIONID = "sessionid";
	public static String ACTION_LOGIN_RESPONSE_USERINFO = "userinfo";
	public static String ACTION_LOGIN_RESPONSE_USERINFO_USERNAME = "username";
	public static String ACTION_LOGIN_RESPONSE_USERINFO_CNAME = "cname";
	public static String ACTION_LOGIN_RESPONSE_USERINFO_USERID = "userid";
	public static String ACTION_LOGIN_RESPONSE_USERINFO_DEPARTMENT = "department";
	public static String ACTION_LOGIN_RESPONSE_USERINFO_LOGINTIME = "logintime";
	
	// 会话超时 server xml
	public static String ACTION_TIMEOUT = "timeout";
	/**
	 * The timeout request reuses the names username, userid and sessionid that the login response
	 * also uses, and its reply is read through success and msg.
	 */
	public static String ACTION_TIMEOUT_PARAM_USERNAME = "username";
	public static String ACTION_TIMEOUT_PARAM_USERID = "userid";
	public static String ACTION_TIMEOUT_PARAM_SESSIONID ="sessionid";
	public static String ACTION_TIMEOUT_RESPONSE_SUCCESS = "success";
	public static String ACTION_TIMEOUT_RESPONSE_MSG = "msg";
	
}
