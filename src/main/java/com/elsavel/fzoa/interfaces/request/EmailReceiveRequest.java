/*
 * Builds the XML text of a request for one page of the inbox list. It appends a timeout action
 * made from the username, user id and session id. Next comes an inbox-list action built from the
 * same user plus the start and limit values. Both actions sit between the XML header with request
 * start and the request end.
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

public class EmailReceiveRequest implements RequestInterface {

	@Override
	public String createRequestXml(Map<String, String> params) throws FZOAException {
		String strUsername = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String strUserId = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String strSessionId = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		// Start and limit are read as strings and passed on as they are, with no parsing or range
		// check. A missing key passes null.
		String strStart = params.get(EmailXmlHelper.ACTION_INBOXLIST_PARAM_START);
		String strLimit = params.get(EmailXmlHelper.ACTION_INBOXLIST_PARAM_LIMIT);

		StringBuffer sbXML = new StringBuffer(XmlHelper.XML_HEADER);
		sbXML.append(XmlHelper.getRequestStart());
		sbXML.append(LoginRequestXml.getTimeOutActionXml(strUsername,
				strUserId, strSessionId));
		// The inbox action reuses the timeout username and user id rather than the INBOXLIST user
		// keys, so only the paging values need the INBOXLIST keys.
		sbXML.append(EmailRequestXml.getInBoxListActionXml(strUsername, strUserId, strStart, strLimit));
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
