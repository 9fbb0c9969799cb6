/*
 * Builds the XML request text that asks for one corporation bulletin document. createRequestXml
 * reads session values, the user's identity and a document id from the map. It appends, in order,
 * the XML header, the request start, a timeout action, the corporation bulletin document action
 * and the request end, and returns the joined text.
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

public class NoticeCorporationDetailRequest implements RequestInterface {

	@Override
	public String createRequestXml(Map<String, String> map) throws FZOAException {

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

		// The document id is read under the corporation-document key and passed to the action as
		// it is. Nothing here checks that it is present or non-empty.
		String docunid = map
				.get(NoticeXmlHelper.ACTION_CORPBULLETINDOC_PARAM_DOCUNID);

		// The buffer starts with the header so it leads the output, and each later append places
		// its fragment after the one before.
		StringBuffer buffer = new StringBuffer(XmlHelper.XML_HEADER);
		buffer.append(XmlHelper.getRequestStart());

		// TimeOut的Xml标签
		buffer.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout,
				userIdTimeout, sessionId));

		buffer.append(NoticeRequestXml.getCorporationBulletinDocumentActionXml(
				username, userId, docunid));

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
