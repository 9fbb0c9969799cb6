/*
 * Builds the request XML that asks for the next handler of a document. Session values come from
 * the login-timeout keys, and five action values come from the list-person-info keys. They are
 * joined into one request string in a fixed order.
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

/**
 * @describtion 下一办理人xml获取
 */
public class DB_WorkflowNextPersonRequest implements RequestInterface {

	@Override
	public String createRequestXml(Map<String, String> param) throws FZOAException
	{
		// Map.get returns null for an absent key, and such nulls reach the XML builders unchanged.
		String usernameTimeout = param.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userIdTimeout = param.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = param.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		String cname = param.get(WorkXmlHelper.ACTION_DB_LISTPERSONINFO_PARAM_CNAME);
		String buttonname = param.get(WorkXmlHelper.ACTION_DB_LISTPERSONINFO_PARAM_BUTTONNAME);
		String docunid = param.get(WorkXmlHelper.ACTION_DB_LISTPERSONINFO_PARAM_DOCUNID);
		String dbpath = param.get(WorkXmlHelper.ACTION_DB_LISTPERSONINFO_PARAM_DBPATH);
		// These five values go only into the person-info node; their key constants are separate
		// from those of DB_OperatorRequest, even though the fields have the same names.
		String nextperson = param.get(WorkXmlHelper.ACTION_DB_LISTPERSONINFO_PARAM_NEXTPERSON);
		StringBuffer sb = new StringBuffer(XmlHelper.XML_HEADER);
		// The buffer starts with XML_HEADER, so the opening request element follows the
		// declaration.
		sb.append(XmlHelper.getRequestStart());
		sb.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout, userIdTimeout, sessionId));
		//create具体办理人xml请求文件
		sb.append(WorkRequestXml.getDBListPersonInfo(cname, buttonname, docunid, dbpath, nextperson));
		// Closing last wraps both the timeout node and the person-info node inside the request
		// element.
		sb.append(XmlHelper.getRequestEnd());
		return sb.toString();
	}
	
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

}
