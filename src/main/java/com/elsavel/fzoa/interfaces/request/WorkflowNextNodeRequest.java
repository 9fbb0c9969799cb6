/*
 * Builds the request XML that asks for the next workflow node through getListNextNodeInfo. The
 * seven workflow values are read from the caller's map with the LISTNEXTNODEINFO keys of
 * WorkXmlHelper, and a login-timeout check is placed ahead of them. Everything is framed by the
 * XML header and the request start and end tags. createRequestXml is the only working method. The
 * send methods are empty, so the returned string must be sent elsewhere.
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
 * @类名: WorkflowNextNodeRequest
 * @说明: workmain页面的接口中的请求下一节点信息接口
 */
public class WorkflowNextNodeRequest implements RequestInterface {


	/**
	 * 组建workmain页面的接口中的请求下一节点信息接口的请求xml
	 */
	@Override
	public String createRequestXml(Map<String, String> params) throws FZOAException {
		//用户数据
		String usernameTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		// The session values come from the LoginXmlHelper keys shared by every request in this
		// package. Missing entries become null.
		String userIdTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		//workmain页面的接口中的请求下一节点信息接口所需数据
		String Operator = params.get(WorkXmlHelper.ACTION_WF_LISTNEXTNODEINFO_PARAM_OPERATOR);
		String DBPath = params.get(WorkXmlHelper.ACTION_WF_LISTNEXTNODEINFO_PARAM_DBPATH);
		// These keys come from the LISTNEXTNODEINFO set, not the WORKMAIN set used by the simpler
		// requests. A map filled with WORKMAIN keys may therefore leave these values null.
		String docUnid = params.get(WorkXmlHelper.ACTION_WF_LISTNEXTNODEINFO_PARAM_DOCUNID);
		String ProcessUniCode = params.get(WorkXmlHelper.ACTION_WF_LISTNEXTNODEINFO_PARAM_PROCESSUNICODE);
		String ProcessName = params.get(WorkXmlHelper.ACTION_WF_LISTNEXTNODEINFO_PARAM_PROCESSNAME);
		String ActivityUnidCode = params.get(WorkXmlHelper.ACTION_WF_LISTNEXTNODEINFO_PARAM_ACTIVITYUNIDCODE);
		// The new-document flag is read as a raw String and passed through without parsing, so
		// whatever text the caller stores here reaches the XML builder unchanged.
		String IsNewDoc = params.get(WorkXmlHelper.ACTION_WF_LISTNEXTNODEINFO_PARAM_ISNEWDOC);
		// XML拼凑
		StringBuffer sb = new StringBuffer(XmlHelper.XML_HEADER);//添加xml声明头
		sb.append(XmlHelper.getRequestStart());//添加请求开始标签
		sb.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout, userIdTimeout, sessionId));//访问登录超时验证接口xml
		// getListNextNodeInfo takes seven String arguments by position: operator, database path,
		// document id, process code, process name, activity code, new-document flag. Reordering
		// them compiles silently and mislabels values in the XML.
		sb.append(WorkRequestXml.getListNextNodeInfo(Operator,DBPath,docUnid,ProcessUniCode,ProcessName,ActivityUnidCode,IsNewDoc));//请求workmain页面的接口中的请求下一节点信息接口的xml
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
		// Always null; no next-node list is returned from this class.
		return null;
	}

}
