/*
 * Builds the XML request text for new-bulletin counts and returns it as one string.
 * createRequestXml reads the session values and the user's identity from the map. It then appends,
 * in order, the XML header, the request start, a timeout action, a corporation new-bulletin
 * action, a department new-bulletin action and the request end. Both bulletin actions get the same
 * username and userId.
 */
package com.elsavel.fzoa.interfaces.request;

import com.elsavel.fzoa.interfaces.RequestInterface;
import com.elsavel.fzoa.service.common.FZOAException;
import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.login.request.LoginRequestXml;
import com.elsavel.fzoa.service.login.util.LoginXmlHelper;
import com.elsavel.fzoa.service.notice.request.NoticeRequestXml;
import com.elsavel.fzoa.service.notice.util.NoticeXmlHelper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

public class NoticeCompanyNewDocCountRequest implements RequestInterface {

	@Override
	public String createRequestXml(Map<String, String> map) throws FZOAException {

		// Timeout values come from login keys, apart from the bulletin identity keys below, so a
		// caller must fill both sets. A key the map lacks gives null under the usual Map contract,
		// and nothing here checks for it.
		String usernameTimeout = map
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userIdTimeout = map
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = map
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);

		String username = map
				.get(NoticeXmlHelper.ACTION_CORPBULLETINDOC_PARAM_USERNAME);
		String userId = map
				.get(NoticeXmlHelper.ACTION_CORPBULLETINDOC_PARAM_USERID);

		StringBuffer buffer = new StringBuffer(XmlHelper.XML_HEADER);
		buffer.append(XmlHelper.getRequestStart());

		// TimeOut的Xml标签
		buffer.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout,
				userIdTimeout, sessionId));

		buffer.append(NoticeRequestXml.getCorporationBulletinNewActionXml(
				username, userId));
		
		buffer.append(NoticeRequestXml.getDepartmentBulletinNewActionXml(
				username, userId));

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
