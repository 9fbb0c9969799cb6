/*
 * Builds the request XML for a document detail action from a parameter map. Session values come
 * from the login-timeout keys, and the operator, database path and document id come from the work
 * keys. These are joined into one request string in a fixed order.
 */
package com.elsavel.fzoa.interfaces.request;

import com.elsavel.fzoa.interfaces.RequestInterface;
import com.elsavel.fzoa.service.common.FZOAException;
import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.login.request.LoginRequestXml;
import com.elsavel.fzoa.service.login.util.LoginXmlHelper;
import com.elsavel.fzoa.service.work.request.WorkRequestXml;
import com.elsavel.fzoa.service.work.util.WorkXmlHelper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

/**
 *	作用:代办管理详情
 *
 */
public class DB_DispDocRequest implements RequestInterface{

	@Override
	public String createRequestXml(Map<String, String> param) throws FZOAException
	{//获取登陆超时标签的内容
		// Map.get gives null for a missing key, and such nulls are passed to the XML builders
		// unchanged.
		String username = param.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userid = param.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionid = param.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		//获取具体action接口action节点中的内容
		String operator = param.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_CNAME);
		String dbpath = param.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_DBPATH1);
		// The username and userid read from the timeout keys are reused inside the action node,
		// alongside operator, dbpath and docunid.
		String docunid = param.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_DOCUNID1);
		//拼接请求xml
		StringBuffer sb = new StringBuffer(XmlHelper.XML_HEADER);
		// The buffer already holds XML_HEADER, so the declaration comes before the opening request
		// element appended here.
		sb.append(XmlHelper.getRequestStart());
		//登陆超时节点
		sb.append(LoginRequestXml.getTimeOutActionXml(username, userid, sessionid));
		//插入具体action的xml数据
		sb.append(WorkRequestXml.getDB_DispDoc(username,userid,operator,dbpath,docunid));
		// The closing element must come last, after both the timeout node and the action node, so
		// that the request element wraps them both.
		sb.append(XmlHelper.getRequestEnd());
		return sb.toString();
	}

	@Override
	public void sendRequest(String xml) throws MalformedURLException,
			IOException, XmlPullParserException, TimeoutException {
		
	}

	@Override
	public Object sendRequestToService(String xml)
			throws MalformedURLException, IOException, XmlPullParserException,
			TimeoutException {
		return null;
	}

}
