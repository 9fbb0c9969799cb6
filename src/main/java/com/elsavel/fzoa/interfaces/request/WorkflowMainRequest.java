/*
 * Builds the request XML that fetches a document's main body through getWorkMainUniversal. The
 * action is preceded by a login-timeout check and framed by the XML header and the request start
 * and end tags. The send methods are empty, so this class only produces the string and sending is
 * left to the caller. The inputs are the three LoginXmlHelper session keys and the three WORKMAIN
 * document keys.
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
 * @className: WorkflowMainRequest
 * @classNameDescribe:workmain页面的接口中的公文的正文请求
 */
public class WorkflowMainRequest implements RequestInterface {

	/**
	 * 拼凑请求xml
	 */
	@Override
	public String createRequestXml(Map<String, String> params) throws FZOAException {
		//账户信息
		String username = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		// The user name, user id and session id feed only the timeout-check fragment, not the body
		// request itself.
		String userid = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionid = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		//接口参数信息
		String operator = params.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_OPERATOR);
		// Values absent from the map arrive as null and are handed to getWorkMainUniversal as they
		// are, with no default or check.
		String dbPath  = params.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_DBPATH);
		String docUnid = params.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_DOCUNID);
		// XML拼凑
		StringBuffer sb = new StringBuffer(XmlHelper.XML_HEADER);//添加xml声明头
		sb.append(XmlHelper.getRequestStart());//添加请求开始标签
		sb.append(LoginRequestXml.getTimeOutActionXml(username, userid, sessionid));//访问登录超时验证接口xml
		// The three document values go to getWorkMainUniversal positionally as operator, database
		// path, document id. All three are Strings, so swapping two would still compile and would
		// send wrong values.
		sb.append(WorkRequestXml.getWorkMainUniversal(operator, dbPath, docUnid));//workmain页面的接口中的公文的正文请求
		// The end tag must be appended last so that both action fragments sit inside one request
		// element.
		sb.append(XmlHelper.getRequestEnd());//添加请求结束标签
		return sb.toString();
	}


	/**
	 * 发送请求（本类不处理）
	 */
	@Override
	public void sendRequest(String xml) throws MalformedURLException, IOException, XmlPullParserException, TimeoutException {

	}


	/**
	 * 发送请求（本类不处理，返回null）
	 */
	@Override
	public Object sendRequestToService(String xml) throws MalformedURLException, IOException, XmlPullParserException, TimeoutException {
		// Always returns null, so callers cannot obtain the document body from this method.
		return null;
	}

}
