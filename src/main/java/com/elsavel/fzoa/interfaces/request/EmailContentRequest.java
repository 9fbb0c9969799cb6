/*
 * Builds the request XML for the details of one inbox mail. Session values come from the
 * login-timeout keys, and the user name, user id and document id come from the mail keys. These
 * are joined into one request string.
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
 * @describtion 邮件详情
 */
public class EmailContentRequest implements RequestInterface {

	@Override
	public String createRequestXml(Map<String, String> param) throws FZOAException {
		
		String usernameTimeout = param.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userIdTimeout = param.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = param.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);

		// These values come from the inbox-list keys rather than the timeout keys, so the two
		// nodes carry different user values if the map holds different ones.
		String username = param.get(EmailXmlHelper.ACTION_INBOXLIST_PARAM_USERNAME);
		String userId = param.get(EmailXmlHelper.ACTION_INBOXLIST_PARAM_USERID);
		//邮件文档id
		String docunid = param.get(EmailXmlHelper.ACTION_INBOXDOC_PARAM_DOCUNID);

		StringBuffer sb = new StringBuffer(XmlHelper.XML_HEADER);
		// The order is fixed: header, opening element, timeout node, detail node, closing element.
		sb.append(XmlHelper.getRequestStart());
		sb.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout, userIdTimeout, sessionId));
		//创建收件箱邮件详情节点
		sb.append(EmailRequestXml.getInBoxDocumentActionXml(username,userId,docunid));
		sb.append(XmlHelper.getRequestEnd());

		return sb.toString();
	}

	@Override
	public void sendRequest(String xml) {
		
		
	}

	public List<Object> sendRequestToService(String xml) throws MalformedURLException, IOException, XmlPullParserException, TimeoutException {
		return null;
	}
	
	

}
