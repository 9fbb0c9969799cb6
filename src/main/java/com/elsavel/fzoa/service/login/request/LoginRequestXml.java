/*
 * Builds the XML request strings for logging in and for reporting a session timeout by wrapping
 * name/value parameter elements between XmlHelper's action start and end markup, using names from
 * LoginXmlHelper.
 */
package com.elsavel.fzoa.service.login.request;

import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.login.util.LoginXmlHelper;

import java.net.URLEncoder;

public class LoginRequestXml
{
	public static String getLoginActionXml(String username,String password,String model,String version,String android_id)
    {
        // Only username and password are URL-encoded, with the one-argument form that uses the
        // platform default charset, so "a b&c" is sent as "a+b%26c". Model, version and android_id
        // go in as given, and a null username or password throws NullPointerException here.
        String name = URLEncoder.encode(username);
        String pwd = URLEncoder.encode(password);
        StringBuffer sb=new StringBuffer();
        sb.append(XmlHelper.getActionXmlStart(LoginXmlHelper.ACTION_LOGIN));
        sb.append(XmlHelper.getActionParamXml(LoginXmlHelper.ACTION_LOGIN_PARAM_USERNAME, name));
        sb.append(XmlHelper.getActionParamXml(LoginXmlHelper.ACTION_LOGIN_PARAM_PASSWORD, pwd));
        sb.append(XmlHelper.getActionParamXml(LoginXmlHelper.ACTION_LOGIN_PARAM_MODEL, model));
        sb.append(XmlHelper.getActionParamXml(LoginXmlHelper.ACTION_LOGIN_PARAM_VERSION, version));
        sb.append(XmlHelper.getActionParamXml(LoginXmlHelper.ACTION_LOGIN_PARAM_ANDROID_ID, android_id));
        sb.append(XmlHelper.getActionXmlEnd());
        return sb.toString();
    }
	
	public static String getTimeOutActionXml(String username,String userid,String sessionid)
    {
		// Unlike the login request, none of these values is URL-encoded before being placed in the
		// XML.
		StringBuffer sb=new StringBuffer();
        sb.append(XmlHelper.getActionXmlStart(LoginXmlHelper.ACTION_TIMEOUT));
        sb.append(XmlHelper.getActionParamXml(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME, username));
        sb.append(XmlHelper.getActionParamXml(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID, userid));
        sb.append(XmlHelper.getActionParamXml(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID, sessionid));
        sb.append(XmlHelper.getActionXmlEnd());
        return sb.toString();
    }
}
