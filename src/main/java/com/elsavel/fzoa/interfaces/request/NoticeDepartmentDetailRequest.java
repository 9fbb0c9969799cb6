/*
 * Builds the XML request text that asks for one department bulletin document. createRequestXml
 * reads session values plus the department-document username, userId and document id from the map.
 * It appends the XML header, request start, timeout action, department bulletin document action
 * and request end, in that order.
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

public class NoticeDepartmentDetailRequest implements RequestInterface {

	@Override
	public String createRequestXml(Map<String, String> map) throws FZOAException {

		String usernameTimeout = map
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userIdTimeout = map
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = map
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);

		// Unlike the corporation requests, identity and document id here come from the
		// department-document keys. A caller that fills only the corporation keys would pass
		// nulls, given a Map that returns null for absent keys.
		String username = map
				.get(NoticeXmlHelper.ACTION_DEPTBULLETINDOC_PARAM_USERNAME);
		String userId = map
				.get(NoticeXmlHelper.ACTION_DEPTBULLETINDOC_PARAM_USERID);

		String docunid = map
				.get(NoticeXmlHelper.ACTION_DEPTBULLETINDOC_PARAM_DOCUNID);

		StringBuffer buffer = new StringBuffer(XmlHelper.XML_HEADER);
		buffer.append(XmlHelper.getRequestStart());

		// TimeOut的Xml标签
		buffer.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout,
				userIdTimeout, sessionId));

		buffer.append(NoticeRequestXml.getDepartmentBulletinDocumentActionXml(username, userId, docunid));
		
		// The request end is appended last so it follows every action in the text.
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
