/*
 * Builds the XML request text for one page of department bulletins. createRequestXml reads session
 * values, identity and paging bounds from the map. It appends the XML header, request start,
 * timeout action, department bulletin list action and request end, in that order.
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

public class NoticeDepartmentListRequest implements RequestInterface {

	@Override
	public String createRequestXml(Map<String, String> map) throws FZOAException {

		String usernameTimeout = map
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userIdTimeout = map
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = map
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);

		// Identity is read under the corporation-document keys, not department ones, so callers of
		// this request must fill those keys.
		String username = map
				.get(NoticeXmlHelper.ACTION_CORPBULLETINDOC_PARAM_USERNAME);
		String userId = map
				.get(NoticeXmlHelper.ACTION_CORPBULLETINDOC_PARAM_USERID);

		// start and limit pass through as strings, with no parsing or range check here. For
		// example, start "20" and limit "10" reach the list action unchanged.
		String start = map
				.get(NoticeXmlHelper.ACTION_DEPTBULLETINLIST_PARAM_START);
		String limit = map
				.get(NoticeXmlHelper.ACTION_DEPTBULLETINLIST_PARAM_LIMIT);

		StringBuffer buffer = new StringBuffer(XmlHelper.XML_HEADER);
		buffer.append(XmlHelper.getRequestStart());

		// TimeOut的Xml标签
		buffer.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout,
				userIdTimeout, sessionId));

		buffer.append(NoticeRequestXml.getDepartmentBulletinListActionXml(
				username, userId, start, limit));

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
