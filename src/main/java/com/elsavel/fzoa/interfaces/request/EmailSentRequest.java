/*
 * Builds the XML text of a request for one page of the sent-mail list. The session fields go into
 * a timeout action. The list user and the paging values go into a sent-list action appended after
 * it. The whole is wrapped in the XML header, the request start and the request end.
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

public class EmailSentRequest implements RequestInterface{

	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		String strUsername = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String strUserId = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String strSessionId = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		// The list's user comes from the INBOXLIST username and user id keys, separate from the
		// timeout keys. A caller must fill both sets, or the sent-list action gets null.
		String strUser = params.get(EmailXmlHelper.ACTION_INBOXLIST_PARAM_USERNAME);
		String userId = params.get(EmailXmlHelper.ACTION_INBOXLIST_PARAM_USERID);
		// Start and limit share the INBOXLIST keys with the inbox request, so the same paging
		// entries in the map serve both lists.
		String strStart = params.get(EmailXmlHelper.ACTION_INBOXLIST_PARAM_START);
		String strLimit = params.get(EmailXmlHelper.ACTION_INBOXLIST_PARAM_LIMIT);

		
	
	
		StringBuffer sbXML = new StringBuffer(XmlHelper.XML_HEADER);
		sbXML.append(XmlHelper.getRequestStart());
		sbXML.append(LoginRequestXml.getTimeOutActionXml(strUsername,
				strUserId, strSessionId));
		// This action goes after the timeout action and before the request end, in the same order
		// as the other list requests.
		sbXML.append(EmailRequestXml.getSentListActionXml(strUser, userId, strStart, strLimit));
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
