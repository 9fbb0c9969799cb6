/*
 * Builds the XML request text that asks for one mail document through the inbox document action.
 * createRequestXml reads the three session values and a document id from the map. It appends the
 * XML header, request start, timeout action, inbox document action and request end, in that order.
 */
package com.elsavel.fzoa.interfaces.request;

import com.elsavel.fzoa.interfaces.RequestInterface;
import com.elsavel.fzoa.service.common.FZOAException;
import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.email.request.EmailRequestXml;
import com.elsavel.fzoa.service.email.util.EmailXmlHelper;
import com.elsavel.fzoa.service.login.request.LoginRequestXml;
import com.elsavel.fzoa.service.login.util.LoginXmlHelper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

public class OutBoxMainRequest implements RequestInterface {
	
	@Override
	public void sendRequest(String xml) throws MalformedURLException,
			IOException, XmlPullParserException, TimeoutException {

	}

	@Override
	public Object sendRequestToService(String xml) throws MalformedURLException,
			IOException, XmlPullParserException, TimeoutException {
		return null;
	}

	@Override
	public String createRequestXml(Map<String, String> map)
			throws FZOAException {
		
		String usernameTimeout = map.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userIdTimeout = map.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = map.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		
		// Only the document id is read from an email key. The inbox action below takes its
		// username and userId from the timeout values, so the map needs just the three login keys
		// plus this one.
		String docunid = map.get(EmailXmlHelper.ACTION_INBOXDOC_PARAM_DOCUNID);
		
		StringBuffer buffer = new StringBuffer(XmlHelper.XML_HEADER);
		buffer.append(XmlHelper.getRequestStart());
		
		//TimeOut的Xml标签 
		buffer.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout, userIdTimeout, sessionId));
		
		//获取收件箱明细
		buffer.append(EmailRequestXml.getInBoxDocumentActionXml(usernameTimeout, userIdTimeout, docunid));
		
		// Closes the request after the single mail action.
		buffer.append(XmlHelper.getRequestEnd());
		
		return buffer.toString();
		
	}

}
