/*
 * Builds the request XML for the display-button call on the document edit page: the XML header, a
 * request start tag, a login-timeout check, the getDisplayButton action and a request end tag, in
 * that order. createRequestXml is the only method that does anything. Both send methods are empty,
 * so a caller takes the returned string and sends it by some other route.
 * WorkflowOperatorDisplayRequest reads the same three document keys and differs only in calling
 * getDisplayOperate instead of getDisplayButton.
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
 * @className: WorkflowDisplayButtonRequest
 * @classNameDescribe:公文编辑页面的显示哪些按钮接口请求
 */
public class WorkflowDisplayButtonRequest implements RequestInterface {

	/**
	 * 拼凑请求xml
	 */
	@Override
	public String createRequestXml(Map<String, String> params) throws FZOAException {
		//账户信息
		String username = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		// The account values are read with LoginXmlHelper keys, so the caller's map must use
		// exactly those keys. A missing key gives null, which is passed on without a check.
		String userid = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionid = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		//接口参数信息
		String operator = params.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_OPERATOR);
		String dbpath = params.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_DBPATH);
		// These are the WORKMAIN keys from WorkXmlHelper: operator, database path and document id.
		// WorkflowIdeaRequest, WorkflowMainRequest and WorkflowOperatorDisplayRequest read the
		// same three keys.
		String docunid = params.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_DOCUNID);
		// XML拼凑
		StringBuffer sb = new StringBuffer(XmlHelper.XML_HEADER);//添加xml声明头
		sb.append(XmlHelper.getRequestStart());//添加请求开始标签
		// The timeout-check fragment goes inside the request tags ahead of the action fragment, so
		// one request body carries both the session check and the button query.
		sb.append(LoginRequestXml.getTimeOutActionXml(username, userid, sessionid));//访问登录超时验证接口xml
		sb.append(WorkRequestXml.getDisplayButton(operator, dbpath, docunid));//公文编辑页面的显示哪些按钮接口请求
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
		// A caller that uses this result always gets null, so it must not expect a service
		// response from this class.
		return null;
	}

}
