/*
 * Builds the XML body of an address book search. Session fields, user name, user id and a search
 * term are pulled from the parameter map. The header, request opening, timeout check action,
 * search action and request closing are then concatenated in that order. It reads the same picture
 * news user keys, so a map filled for that request also supplies the user fields here.
 */
package com.elsavel.fzoa.interfaces.request;

import com.elsavel.fzoa.interfaces.RequestInterface;
import com.elsavel.fzoa.service.common.FZOAException;
import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.login.request.LoginRequestXml;
import com.elsavel.fzoa.service.login.util.LoginXmlHelper;
import com.elsavel.fzoa.service.phonebook.request.PhoneBookRequestXml;
import com.elsavel.fzoa.service.phonebook.util.PhoneBookXmlHelper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

public class SearchRequest implements RequestInterface{
	/**
	 * <p>Title: 信息图片——搜索列表</p>
	 * <p>Description: 信息图片——搜索列表</p>
	 * */
	@Override
	public void sendRequest(String xml) throws MalformedURLException, IOException, XmlPullParserException, TimeoutException
	{
		
	}

	@Override
	public String createRequestXml(Map<String, String> params) throws FZOAException
	{
		String usernameTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userIdTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		//获取列表
		String username = params.get(PhoneBookXmlHelper.picturenews_username);
		String userId = params.get(PhoneBookXmlHelper.picturenews_userid);
		// The search term is passed unchanged to the search fragment builder. No trimming or empty
		// check is done at this level, and a missing key yields null.
		String search = params.get(PhoneBookXmlHelper.addressbook_search);
		
		StringBuffer sb = new StringBuffer(XmlHelper.XML_HEADER);
		sb.append(XmlHelper.getRequestStart());
		sb.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout, userIdTimeout, sessionId));
		sb.append(PhoneBookRequestXml.getAddressBookSearch(username, userId,search));
		sb.append(XmlHelper.getRequestEnd());
		return sb.toString();
	}

	@Override
	public List<Object> sendRequestToService(String xml) throws MalformedURLException, IOException, XmlPullParserException, TimeoutException
	{
		return null;
	}

}
