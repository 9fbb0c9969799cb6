/*
 * Builds the request XML that asks for the people available at the next workflow node through
 * getListPersonInfo. Nine values are read with the LISTPERSONINFO keys of WorkXmlHelper and follow
 * a login-timeout check, all framed by the XML header and the request start and end tags. Only
 * createRequestXml has behavior. The send methods are empty, so sending the string is the caller's
 * job.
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
 * @类名: WorkflowNextPersonRequest
 * @说明: workmain页面的接口中的请求下一节点人员信息接口
 */
public class WorkflowNextPersonRequest implements RequestInterface {


	/**
	 * 组建workmain页面的接口中的请求下一节点人员信息接口的请求xml
	 */
	@Override
	public String createRequestXml(Map<String, String> params) throws FZOAException {
		//用户数据
		String usernameTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERNAME);
		// The session fields use the common LoginXmlHelper keys, and an absent key is forwarded as
		// null.
		String userIdTimeout = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_USERID);
		String sessionId = params.get(LoginXmlHelper.ACTION_TIMEOUT_PARAM_SESSIONID);
		//workmain页面的接口中的请求下一节点人员信息接口所需数据
		String Operator = params.get(WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_OPERATOR);
		String DBPath = params.get(WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_DBPATH);
		// Operator, database path and document id use the LISTPERSONINFO keys, a separate set from
		// both the WORKMAIN keys and the next-node keys. The map must be filled with these
		// specific constants.
		String docUnid = params.get(WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_DOCUNID);
		String ProcessUniCode = params.get(WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_PROCESSUNICODE);
		String ProcessName = params.get(WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_PROCESSNAME);
		// This request takes an activity name, where the next-node request takes an activity code,
		// and adds a unit id, a selection type and a parameter type.
		String ActivityName = params.get(WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_ACTIVITYNAME);
		String UnitID = params.get(WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_UNITID);
		String SelectType = params.get(WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_SELECTTYPE);
		// The selection and parameter types are plain Strings passed through without checking
		// against any set of allowed values.
		String ParameterType = params.get(WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_PARAMETERTYPE);
		// XML拼凑
		StringBuffer sb = new StringBuffer(XmlHelper.XML_HEADER);//添加xml声明头
		sb.append(XmlHelper.getRequestStart());//添加请求开始标签
		sb.append(LoginRequestXml.getTimeOutActionXml(usernameTimeout, userIdTimeout, sessionId));//访问登录超时验证接口xml
		// getListPersonInfo receives nine Strings in a fixed order ending with unit id, selection
		// type and parameter type. Because every argument has the same type, an order mistake is
		// not caught at compile time.
		sb.append(WorkRequestXml.getListPersonInfo(Operator,DBPath,docUnid,ProcessUniCode,ProcessName,ActivityName,UnitID,SelectType,ParameterType));//请求workmain页面的接口中的请求下一节点人员信息接口的xml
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
		// Always null, so callers get no person list back from this method.
		return null;
	}

}
