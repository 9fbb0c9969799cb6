/*
 * Builds the XML text of a request for the inbox mail count. It appends a timeout action from the
 * session fields, then an inbox-count action. The count action's user comes from a second pair of
 * keys. The result is wrapped in the XML header, request start and request end.
 */
package com.elsavel.fzoa.interfaces.request;

import com.elsavel.fzoa.interfaces.RequestInterface;
import com.elsavel.fzoa.service.common.FZOAException;
import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.email.request.EmailRequestXml;
import com.elsavel.fzoa.service.login.request.LoginRequestXml;
import com.elsavel.fzoa.service.login.util.LoginXmlHelper;
import com.elsavel.fzoa.service.notice.util.NoticeXmlHelper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 收件箱数量请求
 */
public class InBoxCountRequest implements RequestInterface {

	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		String strUsername = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String strUserId = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String strSessionId = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		// The count action's username and user id are read under the company-bulletin-list keys,
		// even though the request is about mail. A caller must put the user under those keys too,
		// or the count action gets null.
		String strActionUsername = params
				.get(NoticeXmlHelper.ACTION_CORPBULLETINLIST_PARAM_USERNAME);
		String strActionUserId = params
				.get(NoticeXmlHelper.ACTION_CORPBULLETINLIST_PARAM_USERID);
		StringBuffer sbXML = new StringBuffer(XmlHelper.XML_HEADER);
		sbXML.append(XmlHelper.getRequestStart());
		sbXML.append(LoginRequestXml.getTimeOutActionXml(strUsername,
				strUserId, strSessionId));
		// Only the action user is passed here; the count action takes no paging or name values.
		sbXML.append(EmailRequestXml.getInBoxCountActionXml(strActionUsername,
				strActionUserId));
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
