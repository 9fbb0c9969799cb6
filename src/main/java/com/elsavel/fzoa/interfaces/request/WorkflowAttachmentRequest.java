/*
 * Builds an XML request body around the getWorkfujian fragment. The operator, database path and
 * document id are read from the parameter map. The fragment follows the header, request opening
 * and session timeout check action, and the request closing comes last. Only createRequestXml
 * holds logic here.
 */
package com.elsavel.fzoa.interfaces.request;

import com.elsavel.fzoa.interfaces.RequestInterface;
import com.elsavel.fzoa.service.common.FZOAException;
import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.login.request.LoginRequestXml;
import com.elsavel.fzoa.service.login.util.LoginXmlHelper;
import com.elsavel.fzoa.service.work.request.WorkRequestXml;
import com.elsavel.fzoa.service.work.util.WorkXmlHelper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

public class WorkflowAttachmentRequest implements RequestInterface{

	@Override
	public void sendRequest(String xml) throws MalformedURLException,
			IOException, XmlPullParserException, TimeoutException {
		
	}

	@Override
	public Object sendRequestToService(String xml)
			throws MalformedURLException, IOException, XmlPullParserException,
			TimeoutException {
		return null;
	}

	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		String usernameTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userIdTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		String operator = params.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_OPERATOR);
		String DBPath = params.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_DBPATH);
		// Beyond the operator and database path, the document id is the one value that picks the
		// target document for the fragment. A missing key gives null, which is passed on
		// unchanged.
		String docunid = params.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_DOCUNID);
		
		StringBuffer sb = new StringBuffer(XmlHelper.XML_HEADER);
		sb.append(XmlHelper.getRequestStart());
		sb.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout, userIdTimeout, sessionId));
		sb.append(WorkRequestXml.getWorkfujian(operator, DBPath, docunid));
		sb.append(XmlHelper.getRequestEnd());
		
		return sb.toString();
	}

}
