/*
 * Builds the request XML that pairs a login-timeout check with the getWorkIdea action for one
 * document, wrapped between the shared XML header and the request start and end tags. Only
 * createRequestXml has behavior. The two send methods do nothing, so the caller must send the
 * returned string itself. The map keys and layout match the other WORKMAIN requests in this
 * package, and only the action builder differs.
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
 * @类名: WorkflowIdeaRequest
 * @说明: workmain页面的接口中的请求/获取当前节点类型接口
 */
public class WorkflowIdeaRequest implements RequestInterface {


	/**
	 * 组建workmain页面的接口中的请求/获取当前节点类型接口的请求xml
	 */
	@Override
	public String createRequestXml(Map<String, String> params) throws FZOAException {
		//用户数据
		String usernameTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		// The session values use LoginXmlHelper keys. An absent key yields null, and that null
		// reaches getTimeOutActionXml as it is.
		String userIdTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		//workmain页面的接口中的请求/获取当前节点类型所需数据
		String operator = params.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_OPERATOR);
		String dbpath = params.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_DBPATH);
		// Operator, database path and document id use the shared WORKMAIN keys, so the same
		// parameter map can drive this request and the display-button or main-body requests.
		String docunid = params.get(WorkXmlHelper.ACTION_WORKMAIN_PARAM_DOCUNID);
		// XML拼凑
		StringBuffer sb = new StringBuffer(XmlHelper.XML_HEADER);//添加xml声明头
		sb.append(XmlHelper.getRequestStart());//添加请求开始标签
		// The fragment order is header, start tag, timeout check, action, end tag. Moving the
		// action outside the start and end tags would leave it outside the request element.
		sb.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout, userIdTimeout, sessionId));//访问登录超时验证接口xml
		sb.append(WorkRequestXml.getWorkIdea(operator, dbpath, docunid));//请求workmain页面的接口中的请求/获取当前节点类型接口的xml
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
		// Always null: no response object is produced here.
		return null;
	}

}
