/*
 * Builds the request XML for a button operation on a document. Session values from the
 * login-timeout keys and five action values, including the button name and the next person, are
 * read from the map. They are then joined into one request string in a fixed order.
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 作用:
 *	督办操作的action请求
 *
 */
public class DB_OperatorRequest implements RequestInterface{
	

		@Override
		public String createRequestXml(Map<String, String> param) throws FZOAException
		{
			//获取登陆超时节点的参数
			String usernameTimeout = param.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
			String userIdTimeout = param.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
			// A key missing from the map yields null, which is passed to the builders as it is.
			String sessionId = param.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
			//获取action具体参数
			String cname = param.get(WorkXmlHelper.ACTION_DB_OPERATOR_PARAM_CNAME);
			// cname, buttonname, docunid, dbpath and nextperson go only into the action node; the
			// timeout node gets only the session values.
			String buttonname = param.get(WorkXmlHelper.ACTION_DB_OPERATOR_PARAM_BUTTONNAME);
			String docunid = param.get(WorkXmlHelper.ACTION_DB_OPERATOR_PARAM_DOCUNID);
			String dbpath = param.get(WorkXmlHelper.ACTION_DB_OPERATOR_PARAM_DBPATH);
			String nextperson = param.get(WorkXmlHelper.ACTION_DB_OPERATOR_PARAM_NEXTPERSON);
			//拼接请求xml
			StringBuffer sb = new StringBuffer(XmlHelper.XML_HEADER);
			// The order is header, opening element, timeout node, action node, closing element;
			// appending the closing element earlier would leave nodes outside the request.
			sb.append(XmlHelper.getRequestStart());
			//登陆超时节点
			sb.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout, userIdTimeout, sessionId));
			//插入具体action的xml数据
			sb.append(WorkRequestXml.db_operator(cname, buttonname, docunid, dbpath, nextperson));
			sb.append(XmlHelper.getRequestEnd());
			// Returns the whole request as one string, ready for a caller to send.
			return sb.toString();
		}

		@Override
		public void sendRequest(String xml) {
			
		}

		/**
		 * The List<Object> return type is allowed because it is a subtype of the interface's
		 * Object, and sendRequest may likewise leave out the interface's checked exceptions.
		 */
		@Override
		public List<Object> sendRequestToService(String xml) throws MalformedURLException,
				IOException, XmlPullParserException, TimeoutException {
			return null;
		}

}
