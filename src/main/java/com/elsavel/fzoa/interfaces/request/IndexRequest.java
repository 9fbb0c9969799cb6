/*
 * Builds one XML request that fetches the data for the home page in a single round trip. A timeout
 * action made from the session fields comes first. Then come company and department bulletin
 * lists, to-do and inspection counts, the inbox count and picture news, each appended in that
 * order. All actions after the timeout use the user from the company-bulletin-list keys. The whole
 * is wrapped in the XML header, request start and request end.
 */
package com.elsavel.fzoa.interfaces.request;

import com.elsavel.fzoa.interfaces.RequestInterface;
import com.elsavel.fzoa.service.common.FZOAException;
import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.email.request.EmailRequestXml;
import com.elsavel.fzoa.service.login.request.LoginRequestXml;
import com.elsavel.fzoa.service.login.util.LoginXmlHelper;
import com.elsavel.fzoa.service.notice.request.NoticeRequestXml;
import com.elsavel.fzoa.service.notice.util.NoticeXmlHelper;
import com.elsavel.fzoa.service.personal.request.PersonalRequestXml;
import com.elsavel.fzoa.service.personal.util.PersonalXmlHelper;
import com.elsavel.fzoa.service.phonebook.request.PhoneBookRequestXml;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 首页请求，一个请求数据解析所有的model
 */
public class IndexRequest implements RequestInterface {

	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		String strUsername = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String strUserId = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String strSessionId = params
				.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		// These username and user id values feed all six actions after the timeout action. They
		// may differ from the timeout user, since they are read under other keys.
		String strActionUsername = params
				.get(NoticeXmlHelper.ACTION_CORPBULLETINLIST_PARAM_USERNAME);
		String strActionUserId = params
				.get(NoticeXmlHelper.ACTION_CORPBULLETINLIST_PARAM_USERID);
		// One start and one limit serve both bulletin lists. For example, start "0" and limit "10"
		// ask the company and the department lists for the same page.
		String strStart = params.get(NoticeXmlHelper.ACTION_CORPBULLETINLIST_PARAM_START);
		String strLimit = params.get(NoticeXmlHelper.ACTION_CORPBULLETINLIST_PARAM_LIMIT);
		// The CNAME value goes to both the to-do count and the inspection count actions.
		String toDoCountCname = params.get(PersonalXmlHelper.ACTION_TODOCOUNT_PARAM_CNAME);
		StringBuffer sbXML = new StringBuffer(XmlHelper.XML_HEADER);
		sbXML.append(XmlHelper.getRequestStart());
		sbXML.append(LoginRequestXml.getTimeOutActionXml(strUsername,
				strUserId, strSessionId));
		sbXML.append(NoticeRequestXml.getCorporationBulletinListActionXml(strActionUsername,
				strActionUserId, strStart, strLimit));
		sbXML.append(NoticeRequestXml.getDepartmentBulletinListActionXml(
				strActionUsername, strActionUserId, strStart, strLimit));
		// This call uses getToDoCountActionXml, while IndexDataRequest uses
		// getToDoCountActionXml1, so the two home requests can build different to-do actions.
		sbXML.append(PersonalRequestXml.getToDoCountActionXml(strActionUsername, strActionUserId, toDoCountCname));
		sbXML.append(PersonalRequestXml.getToInspectionCountActionXml(strActionUsername, strActionUserId, toDoCountCname));
		sbXML.append(EmailRequestXml.getInBoxCountActionXml(strActionUsername,
				strActionUserId));
		// Picture news comes from the phone book helper and takes only the action user, with no
		// paging.
		sbXML.append(PhoneBookRequestXml.getPictureNews(strActionUsername,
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
