/*
 * Builds the XML request text for the count of new department bulletins. createRequestXml reads
 * session values and the user's identity from the map. It appends the XML header, request start,
 * timeout action, department new-bulletin action and request end, in that order, and returns the
 * joined text.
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

public class NoticeDeptNewDocCountRequest implements RequestInterface {

	@Override
	public String createRequestXml(Map<String, String> map) throws FZOAException {

		String usernameTimeout = map
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userIdTimeout = map
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = map
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);

		// Identity comes from the corporation-document keys, the same keys the company new-count
		// request reads, so one map can serve both requests.
		String username = map
				.get(NoticeXmlHelper.ACTION_CORPBULLETINDOC_PARAM_USERNAME);
		String userId = map
				.get(NoticeXmlHelper.ACTION_CORPBULLETINDOC_PARAM_USERID);

		StringBuffer buffer = new StringBuffer(XmlHelper.XML_HEADER);
		buffer.append(XmlHelper.getRequestStart());

		// TimeOut的Xml标签
		buffer.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout,
				userIdTimeout, sessionId));

		// Only the department action is added here. The company count request appends both the
		// corporation and the department new-bulletin actions.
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
