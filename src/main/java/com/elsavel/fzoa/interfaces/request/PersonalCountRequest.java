/*
 * Builds the XML request text for the user's pending-item counts. createRequestXml reads session
 * values and the username, userId and cname from the map. It then appends the XML header, request
 * start, timeout action, a to-do count action, an inspection count action and the request end, in
 * that order.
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

public class PersonalCountRequest implements RequestInterface {

	@Override
	public String createRequestXml(Map<String, String> map)
			throws FZOAException {
		
		String usernameTimeout = map.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userIdTimeout = map.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = map.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		
		// username, userId and cname are read once and passed to both count actions, so both
		// counts are for the same user. cname is forwarded as it is.
		String username = map.get(PersonalXmlHelper.ACTION_TODOCOUNT_PARAM_USERNAME);
		String userId = map.get(PersonalXmlHelper.ACTION_TODOCOUNT_PARAM_USERID);
		String cname = map.get(PersonalXmlHelper.ACTION_TODOCOUNT_PARAM_CNAME);
		
		StringBuffer buffer = new StringBuffer(XmlHelper.XML_HEADER);
		buffer.append(XmlHelper.getRequestStart());
		
		//TimeOut的Xml标签 
		buffer.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout, userIdTimeout, sessionId));
		
		
		//1.获取待办事项数量
		buffer.append(PersonalRequestXml.getToDoCountActionXml1(username, userId, cname));
		
		//获取提醒事项数量
		buffer.append(PersonalRequestXml.getToInspectionCountActionXml(username, userId, cname));
		
		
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
