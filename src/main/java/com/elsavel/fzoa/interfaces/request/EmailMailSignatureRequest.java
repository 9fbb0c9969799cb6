/*
 * Builds the XML text of a request for the mail signature. createRequestXml reads the session
 * fields and the mail user fields from the params map. It then joins these parts in a fixed order:
 * the XML header, the request start, a timeout action with the username, user id and session id,
 * the signature action, and the request end.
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

/**
 * 生成邮件签名请求
 */
public class EmailMailSignatureRequest implements RequestInterface {

	public EmailMailSignatureRequest(){}

	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		String strUsername = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String strUserId = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String strSessionId = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		// The signature action's user comes from the SENDMAIL keys, not the timeout keys, so the
		// two actions can name different users. A key missing from the map gives null, which is
		// passed on to the helper unchanged.
		String strMailUsername = params
				.get(EmailXmlHelper.ACTION_SENDMAIL_PARAM_USERNAME);
		String strMailUserId = params
				.get(EmailXmlHelper.ACTION_SENDMAIL_PARAM_USERID);
		StringBuffer sbXML = new StringBuffer(XmlHelper.XML_HEADER);
		sbXML.append(XmlHelper.getRequestStart());
		// The timeout action is appended before the signature action, and both go between the
		// request start and end markers.
		sbXML.append(LoginRequestXml.getTimeOutActionXml(strUsername,
				strUserId, strSessionId));
		sbXML.append(EmailRequestXml.getMailsignatureActionXml(strMailUsername, strMailUserId));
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
