/*
 * Builds one XML request text that bundles six bulletin actions: corporation list, document and
 * new count, then department document, list and new count. createRequestXml reads session values,
 * identity, a document id and paging bounds from the map. It places the actions between the XML
 * header with request start and the request end, with the timeout action ahead of them all.
 */
package com.elsavel.fzoa.interfaces.request;

import com.elsavel.fzoa.interfaces.RequestInterface;
import com.elsavel.fzoa.service.common.FZOAException;
import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.login.request.LoginRequestXml;
import com.elsavel.fzoa.service.login.util.LoginXmlHelper;
import com.elsavel.fzoa.service.notice.request.NoticeRequestXml;
import com.elsavel.fzoa.service.notice.util.NoticeXmlHelper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

public class NoticeRequest implements RequestInterface{

	@Override
	public String createRequestXml(Map<String, String> map) throws FZOAException {
		
		String usernameTimeout = map.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		String userIdTimeout = map.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = map.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		
		// All six actions share the one username and userId read here under the
		// corporation-document keys.
		String username = map.get(NoticeXmlHelper.ACTION_CORPBULLETINDOC_PARAM_USERNAME);
		String userId = map.get(NoticeXmlHelper.ACTION_CORPBULLETINDOC_PARAM_USERID);
		
		// The same document id goes to both document actions, and the same start and limit go to
		// both list actions. The map therefore cannot ask for different values per bulletin kind.
		String docunid = map.get(NoticeXmlHelper.ACTION_CORPBULLETINDOC_PARAM_DOCUNID);
		
		String start = map.get(NoticeXmlHelper.ACTION_DEPTBULLETINLIST_PARAM_START);
		String limit = map.get(NoticeXmlHelper.ACTION_DEPTBULLETINLIST_PARAM_LIMIT);
		
		StringBuffer buffer = new StringBuffer(XmlHelper.XML_HEADER);
		buffer.append(XmlHelper.getRequestStart());
		
		//TimeOut的Xml标签 
		buffer.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout, userIdTimeout, sessionId));
		
		
		//集团公告列表
		buffer.append(NoticeRequestXml.getCorporationBulletinListActionXml(username, userId, start, limit));
		//集团公告内容
		buffer.append(NoticeRequestXml.getCorporationBulletinDocumentActionXml(username, userId, docunid));
		//集团最新公告数量
		buffer.append(NoticeRequestXml.getCorporationBulletinNewActionXml(username, userId));
		//部门公告内容
		buffer.append(NoticeRequestXml.getDepartmentBulletinDocumentActionXml(username, userId, docunid));
		//部门公告列表
		buffer.append(NoticeRequestXml.getDepartmentBulletinListActionXml(username, userId, start, limit));
		//部门最新公告数量
		buffer.append(NoticeRequestXml.getDepartmentBulletinNewActionXml(username, userId));
		
		
		buffer.append(XmlHelper.getRequestEnd());
		
		return buffer.toString();
		
	}

	@Override
	public void sendRequest(String xml) {
		
	}
	
	@Override
	public List<Object> sendRequestToService(String xml)
			throws MalformedURLException, IOException, XmlPullParserException,
			TimeoutException {
		return null;
	}

}
