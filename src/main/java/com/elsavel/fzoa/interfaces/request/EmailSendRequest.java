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
 * 发送邮件请求拼成XML
 */
public class EmailSendRequest implements RequestInterface {

	/**
	 * No state is kept. Every value comes from the map given to createRequestXml.
	 */
	public EmailSendRequest(){
		
	}

	/**
	 * Builds one send-mail request. The session check comes first, then the mail action with
	 * eleven values in a fixed order.
	 */
	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		String strUsername = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String strUserId = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String strSessionId = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		// The mail action's user name and id come from the send-mail keys, apart from the login
		// keys used for the session check.
		String strMailUsername = params
				.get(EmailXmlHelper.ACTION_SENDMAIL_PARAM_USERNAME);
		String strMailUserId = params
				.get(EmailXmlHelper.ACTION_SENDMAIL_PARAM_USERID);
		// The CNAME key holds the sender's name and the TITLE key the subject.
		String strCname = params.get(EmailXmlHelper.ACTION_SENDMAIL_PARAM_CNAME);
		String strTitle = params.get(EmailXmlHelper.ACTION_SENDMAIL_PARAM_TITLE);
		String strFrom = params
				.get(EmailXmlHelper.ACTION_SENDMAIL_PARAM_FROM);
		String strSendTo = params
				.get(EmailXmlHelper.ACTION_SENDMAIL_PARAM_SENDTO);
		String strCopyTo = params
				.get(EmailXmlHelper.ACTION_SENDMAIL_PARAM_COPYTO);
		String strBlindCopyTo = params
				.get(EmailXmlHelper.ACTION_SENDMAIL_PARAM_BLINDCOPYTO);
		String strBody = params.get(EmailXmlHelper.ACTION_SENDMAIL_PARAM_BODY);
		// The SENDTYPE key tells reply, reply-all or forward, and the DOCUNID key names the mail it
		// answers or forwards.
		String strSendType = params
				.get(EmailXmlHelper.ACTION_SENDMAIL_PARAM_SENDTYPE);
		String strDocunid = params
				.get(EmailXmlHelper.ACTION_SENDMAIL_PARAM_DOCUNID);
		StringBuffer sbXML = new StringBuffer(XmlHelper.XML_HEADER);
		sbXML.append(XmlHelper.getRequestStart());
		sbXML.append(LoginRequestXml.getTimeOutActionXml(strUsername,
				strUserId, strSessionId));
		// The order of arguments must match the helper's signature. Here the send type and
		// docunid come before the three recipient lists, and the body comes last.
		sbXML.append(EmailRequestXml.getSendMailActionXml(strMailUsername, strMailUserId,
				strCname, strTitle, strFrom, strSendType,
				strDocunid, strSendTo, strCopyTo, strBlindCopyTo, strBody));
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
