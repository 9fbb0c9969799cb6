/*
 * Builds the request XML for a workflow submit-or-save operation through getSubmitorSave. Eleven
 * values are read with the WF_OPERATE keys of WorkXmlHelper and follow a login-timeout check, all
 * inside the XML header and the request start and end tags. Only createRequestXml works. The send
 * methods are empty, so the caller must transmit the returned string. The next-node and person
 * values it carries match what the next-node and next-person requests in this package ask the
 * service for.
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
 * @类名: WorkflowSubmitRequest
 * @说明: workmain页面的接口中的公文操作接口
 */
public class WorkflowSubmitRequest implements RequestInterface {


	/**
	 * 组建workmain页面的接口中的公文操作接口的请求xml
	 */
	@Override
	public String createRequestXml(Map<String, String> params) throws FZOAException {
		//用户数据
		String usernameTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		// Session values use LoginXmlHelper keys, and a missing key gives null.
		String userIdTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		//workmain页面的接口中的公文操作接口所需数据
		String operateName = params.get(WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME);
		String operator = params.get(WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR);
		String dbpath = params.get(WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH);
		String docunid = params.get(WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID);
		// The current opinion text and the next-node display and name values are read under F_
		// prefixed WF_OPERATE keys. They are forwarded without trimming or checks.
		String currentIdea = params.get(WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA);
		String nextNodeDisplay = params.get(WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY);
		String nextNodeName = params.get(WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME);
		String nextPerson = params.get(WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSON);
		// Both the next-person value and the NEXTPERSONHT value are read under keys of their own
		// and passed as separate arguments.
		String nextPersonHT = params.get(WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT);
		String needCopyTo = params.get(WorkXmlHelper.ACTION_WF_OPERATE_PARAM_NEEDCOPYTO);
		// The copy-to settings are raw Strings. Neither is parsed into a flag before being passed
		// on.
		String synchronousCopyTo = params.get(WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO);
		// XML拼凑
		StringBuffer sb = new StringBuffer(XmlHelper.XML_HEADER);//添加xml声明头
		sb.append(XmlHelper.getRequestStart());//添加请求开始标签
		sb.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout, userIdTimeout, sessionId));//访问登录超时验证接口xml
		// getSubmitorSave takes eleven Strings by position, from operation name through the
		// synchronous copy-to value. A swapped pair still compiles and sends the wrong values
		// under the wrong XML fields.
		sb.append(WorkRequestXml.getSubmitorSave(operateName, operator, dbpath, docunid, currentIdea, nextNodeDisplay,nextNodeName,nextPerson,nextPersonHT,needCopyTo,synchronousCopyTo));//请求workmain页面的接口中的公文操作接口的xml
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
		// Always null, so no submit result reaches the caller through this method.
		return null;
	}

}
