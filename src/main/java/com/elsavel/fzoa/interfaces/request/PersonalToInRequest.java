/*
 * Builds the XML body for a paged list query from a map of string parameters. It appends fragments
 * in a fixed order: header, request opening, session timeout check action, the inspection list
 * action, and request closing. Only createRequestXml produces output, and the caller receives that
 * string to send.
 */
package com.elsavel.fzoa.interfaces.request;

import com.elsavel.fzoa.interfaces.RequestInterface;
import com.elsavel.fzoa.service.common.FZOAException;
import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.login.request.LoginRequestXml;
import com.elsavel.fzoa.service.login.util.LoginXmlHelper;
import com.elsavel.fzoa.service.personal.request.PersonalRequestXml;
import com.elsavel.fzoa.service.personal.util.PersonalXmlHelper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

/**
*
* <p>Title: 待检查项目</p>
* <p>Description:待检查项目</p>
* 
* */
public class PersonalToInRequest implements RequestInterface
{

	@Override
	public void sendRequest(String xml) throws MalformedURLException, IOException, XmlPullParserException, TimeoutException
	{
	}

	@Override
	public String createRequestXml(Map<String, String> params) throws FZOAException
	{
		// The three session values are read under login keys. A key missing from the map yields
		// null, which is passed on unchanged to the fragment builders.
		String usernameTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userIdTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		
		String cname = params.get(PersonalXmlHelper.ACTION_TODOLIST_PARAM_CNAME);
		String start = params.get(PersonalXmlHelper.ACTION_TODOLIST_PARAM_START);
		String limit = params.get(PersonalXmlHelper.ACTION_TODOLIST_PARAM_LIMIT);

		
		StringBuffer sb = new StringBuffer(XmlHelper.XML_HEADER);
		sb.append(XmlHelper.getRequestStart());
		sb.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout, userIdTimeout, sessionId));
		// The list action reuses the session user name and user id instead of separate keys, so
		// those two entries feed both fragments. Only cname, start and limit come from the
		// personal keys.
		sb.append(PersonalRequestXml.getToInspectionListActionXml(usernameTimeout, userIdTimeout, cname,start,limit));
		sb.append(XmlHelper.getRequestEnd());
		
		return sb.toString();
	}

	@Override
	public List<Object> sendRequestToService(String xml) throws MalformedURLException, IOException, XmlPullParserException, TimeoutException
	{
		return null;
	}

}
