/*
 * Builds a request body that holds only the session timeout check action, using user name, user id
 * and session id from the parameter map. The other request builders in this package append this
 * same fragment ahead of their own action. This one sends it alone as a bare session check.
 */
package com.elsavel.fzoa.interfaces.request;

import com.elsavel.fzoa.interfaces.RequestInterface;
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
 * <p>Title: 判断会话是否过期</p>
 * <p>Description: 判断会话是否过期</p>
 * */
public class TimeOutRequest implements RequestInterface
{
	
	@Override
	public void sendRequest(String xml) throws MalformedURLException, IOException, XmlPullParserException, TimeoutException
	{
	}

	@Override
	public List<Object> sendRequestToService(String xml) throws MalformedURLException, IOException, XmlPullParserException, TimeoutException
	{
		return null;
	}

	@Override
	public String createRequestXml(Map<String, String> params) throws FZOAException
	{
		String usernameTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userIdTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		
		// With no other action appended, the body is header, request start, timeout action and
		// request end, in that order.
		StringBuffer sb = new StringBuffer(XmlHelper.XML_HEADER);
		sb.append(XmlHelper.getRequestStart());
		sb.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout, userIdTimeout, sessionId));
		sb.append(XmlHelper.getRequestEnd());
		
		return sb.toString();
	}

}
