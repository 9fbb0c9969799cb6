/*
 * Builds the request XML for the getDisplayOperate call on a document. It reads the same session
 * keys and WORKMAIN document keys as WorkflowDisplayButtonRequest and differs only in the action
 * builder it appends. The fragments are the XML header, request start tag, login-timeout check,
 * action and request end tag. The two send methods do nothing, so the returned string is the only
 * output.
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
 * @className: WorkflowOperatorDisplayRequest
 * @classNameDescribe:公文编辑页面的显示哪些按钮接口请求
 */
public class WorkflowOperatorDisplayRequest implements RequestInterface {

	/**
	 * 拼凑请求xml
	 */
	@Override
	public String createRequestXml(Map<String, String> params) throws FZOAException {
		//账户信息
		String username = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		// The account values are read with LoginXmlHelper keys. Any that are missing go forward as
		// null.
		String userid = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionid = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		//接口参数信息
		String operator = params.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_OPERATOR);
		String dbpath = params.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_DBPATH);
		// The document is identified by operator, database path and document id under the WORKMAIN
		// keys. One map can therefore serve this request and the display-button request alike.
		String docunid = params.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_DOCUNID);
		// XML拼凑
		StringBuffer sb = new StringBuffer(XmlHelper.XML_HEADER);//添加xml声明头
		sb.append(XmlHelper.getRequestStart());//添加请求开始标签
		sb.append(LoginRequestXml.getTimeOutActionXml(username, userid, sessionid));//访问登录超时验证接口xml
		// This line is the only one that differs from WorkflowDisplayButtonRequest: it calls
		// getDisplayOperate with the same three arguments in the same order.
		sb.append(WorkRequestXml.getDisplayOperate(operator, dbpath, docunid));//公文编辑页面的显示哪些按钮接口请求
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
		// Returns null in every case, with no response parsed here.
		return null;
	}

}
