/*
 * Builds the XML request text for one page of the user's to-do items. createRequestXml reads
 * session values, identity with cname, and paging bounds from the map. It appends the XML header,
 * request start, timeout action, to-do list action and request end, in that order.
 */
package com.elsavel.fzoa.interfaces.request;

import com.elsavel.fzoa.interfaces.RequestInterface;
import com.elsavel.fzoa.service.common.FZOAException;
import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.login.request.LoginRequestXml;
import com.elsavel.fzoa.service.login.util.LoginXmlHelper;
import com.elsavel.fzoa.service.personal.request.PersonalRequestXml;
import com.elsavel.fzoa.service.personal.util.PersonalXmlHelper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

public class PersonalToDoRequest implements RequestInterface {

	@Override
	public String createRequestXml(Map<String, String> map)
			throws FZOAException {
		
		String usernameTimeout = map.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userIdTimeout = map.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = map.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		
		// Identity and cname come from the to-do count keys, the same ones the count request
		// reads. With start and limit added, one map can drive both requests.
		String username = map.get(PersonalXmlHelper.ACTION_TODOCOUNT_PARAM_USERNAME);
		String userId = map.get(PersonalXmlHelper.ACTION_TODOCOUNT_PARAM_USERID);
		String cname = map.get(PersonalXmlHelper.ACTION_TODOCOUNT_PARAM_CNAME);
		
		// Paging values come from separate to-do list keys and stay strings, with no parsing or
		// range check here. For example, start "0" with limit "15" reaches the list action
		// unchanged.
		String start = map.get(PersonalXmlHelper.ACTION_TODOLIST_PARAM_START);
		String limit = map.get(PersonalXmlHelper.ACTION_TODOLIST_PARAM_LIMIT);
		
		StringBuffer buffer = new StringBuffer(XmlHelper.XML_HEADER);
		buffer.append(XmlHelper.getRequestStart());
		
		//TimeOut的Xml标签 
		buffer.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout, userIdTimeout, sessionId));
		
		
		//2.获取待办事项列表
		buffer.append(PersonalRequestXml.getToDoListActionXml(username, userId, cname, start, limit));
		
		
		buffer.append(XmlHelper.getRequestEnd());
		
		return buffer.toString();
		
	}

	@Override
	public void sendRequest(String xml) {
		
	}
	
	@Override
	public List<Object> sendRequestToService(String xml)
			throws MalformedURLException, IOException, XmlPullParserException,
			TimeoutException {
		return null;
	}

}
