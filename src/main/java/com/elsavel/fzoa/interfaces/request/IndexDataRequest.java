/*
 * Builds one XML request that asks for several home-screen figures at once. A timeout action comes
 * first. Then the request adds a to-do count, an inspection count, an inbox count, company and
 * department new-bulletin actions, and a workflow to-do count. Every action takes the timeout
 * username and user id, so the map needs only the three session keys plus one CNAME entry. The
 * actions appear in the string in the order they are appended.
 */
package com.elsavel.fzoa.interfaces.request;

import com.elsavel.fzoa.interfaces.RequestInterface;
import com.elsavel.fzoa.service.common.FZOAException;
import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.email.request.EmailRequestXml;
import com.elsavel.fzoa.service.login.request.LoginRequestXml;
import com.elsavel.fzoa.service.login.util.LoginXmlHelper;
import com.elsavel.fzoa.service.notice.request.NoticeRequestXml;
import com.elsavel.fzoa.service.personal.request.PersonalRequestXml;
import com.elsavel.fzoa.service.personal.util.PersonalXmlHelper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

public class IndexDataRequest implements RequestInterface {

	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		String username = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userid = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionid = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		// This single CNAME value feeds all three personal count actions: to-do, inspection and
		// workflow to-do.
		String toDoCountCname = params.get(PersonalXmlHelper.ACTION_TODOCOUNT_PARAM_CNAME);
		StringBuffer sbXML = new StringBuffer(XmlHelper.XML_HEADER);
		sbXML.append(XmlHelper.getRequestStart());
		sbXML.append(LoginRequestXml.getTimeOutActionXml(username, userid, sessionid));
		// This call uses getToDoCountActionXml1, while IndexRequest uses getToDoCountActionXml.
		// Changing one request does not change the other.
		sbXML.append(PersonalRequestXml.getToDoCountActionXml1(username, userid, toDoCountCname));
		sbXML.append(PersonalRequestXml.getToInspectionCountActionXml(username, userid, toDoCountCname));
		sbXML.append(EmailRequestXml.getInBoxCountActionXml(username, userid));//收件箱
		// The company and department bulletin actions take only the user, with no start or limit,
		// unlike the bulletin list actions in IndexRequest.
		sbXML.append(NoticeRequestXml.getCorporationBulletinNewActionXml(username, userid));//公司公告
		sbXML.append(NoticeRequestXml.getDepartmentBulletinNewActionXml(username, userid));//部门公告
		// The workflow count is appended last, just before the request end, so it is the final
		// action in the batch.
		sbXML.append(PersonalRequestXml.getWorkflowToDoCountActionXml(username, userid, toDoCountCname));
		sbXML.append(XmlHelper.getRequestEnd());
		return sbXML.toString();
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
