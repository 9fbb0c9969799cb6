/*
 * Builds the XML text of a login request. createRequestXml reads the username, password, device
 * id, model and version from the map. It requires a non-empty username. It then wraps one login
 * action in the XML header, request start and request end. Unlike the other requests, it adds no
 * timeout action, so no session id is read.
 */
package com.elsavel.fzoa.interfaces.request;

import com.elsavel.fzoa.interfaces.RequestInterface;
import com.elsavel.fzoa.service.common.ErrorNumber;
import com.elsavel.fzoa.service.common.FZOAException;
import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.login.request.LoginRequestXml;
import com.elsavel.fzoa.service.login.util.LoginXmlHelper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 登录请求
 */
public class LoginRequest implements RequestInterface {
	
	public LoginRequest(){
		
	}

	/**
	 * 创建登录请求
	 */
	@Override
	public String createRequestXml(Map<String, String> params) throws FZOAException{
		String strUsername = params
				.get(LoginXmlHelper.ACTION_LOGIN_PARAM_USERNAME);
		String strPassword = params
				.get(LoginXmlHelper.ACTION_LOGIN_PARAM_PASSWORD);
		// The device id is read under the ANDROID_ID key.
		String strDeviceId = params
				.get(LoginXmlHelper.ACTION_LOGIN_PARAM_ANDROID_ID);
		String strModel = params.get(LoginXmlHelper.ACTION_LOGIN_PARAM_MODEL);
		String strVersion = params
				.get(LoginXmlHelper.ACTION_LOGIN_PARAM_VERSION);
		// Only the username is checked. If it is null or empty, an FZOAException with
		// PARAM_IS_NULL is thrown before any XML is built. Password, model, version and device id
		// pass through even when null.
		if(strUsername == null || "".equals(strUsername)){
			throw new FZOAException("LoginInterfaceRequest.createRequestXml", "param username is null", ErrorNumber.PARAM_IS_NULL);
		}
		StringBuffer sbXML = new StringBuffer(XmlHelper.XML_HEADER);
		sbXML.append(XmlHelper.getRequestStart());
		// The helper takes the arguments as password, model, version and device id. This is not
		// the order they are read from the map, so keep that order when editing the call.
		sbXML.append(LoginRequestXml.getLoginActionXml(strUsername,
				strPassword, strModel, strVersion, strDeviceId));
		sbXML.append(XmlHelper.getRequestEnd());
		return sbXML.toString();
	}

	@Override
	public List<Object> sendRequestToService(String xml)throws MalformedURLException, IOException, XmlPullParserException,TimeoutException{
		return null;
	}

	@Override
	public void sendRequest(String xml) {
		
	}

	

}
