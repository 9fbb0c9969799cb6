/*
 * Builds the XML text of a request for the staff address book. The username, user id and session
 * id form a timeout action. A staff-book action follows, built from the same user and from a
 * parent class and a sub class read from the map. Header, request start and request end wrap both
 * actions.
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

public class EmailStaffListRequest implements RequestInterface {

	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		String strUsername = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String strUserId = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String strSessionId = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		// Parent class and sub class are read as plain strings and passed unchecked. A missing key
		// passes null to the helper.
		String strParentClass = params
				.get(EmailXmlHelper.ACTION_MAILADDRESSSTAFFBOOK_PARAM_PARENTCLASS);
		String strSubClass = params
				.get(EmailXmlHelper.ACTION_MAILADDRESSSTAFFBOOK_PARAM_SUBCLASS);

		StringBuffer sbXML = new StringBuffer(XmlHelper.XML_HEADER);
		sbXML.append(XmlHelper.getRequestStart());
		sbXML.append(LoginRequestXml.getTimeOutActionXml(strUsername,
				strUserId, strSessionId));
		// The staff-book action takes the timeout username and user id, so this request needs no
		// separate action-user keys.
		sbXML.append(EmailRequestXml.getMailaddressstaffbookActionXml(strUsername, strUserId, strParentClass, strSubClass));
		sbXML.append(XmlHelper.getRequestEnd());
		return sbXML.toString();
	}

	@Override
	public List<Object> sendRequestToService(String xml)
			throws MalformedURLException, IOException, XmlPullParserException,
			TimeoutException {
		return null;
	}

	@Override
	public void sendRequest(String xml) {

	}

}
