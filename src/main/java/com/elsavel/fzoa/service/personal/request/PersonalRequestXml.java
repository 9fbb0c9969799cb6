/*
 * Builds the XML request strings for the personal to-do and to-inspect actions. Each public method
 * only chooses an action name and hands its arguments to one of two private builders. One builder
 * handles the count requests and the other the paged list requests. Both builders wrap the
 * parameters between XmlHelper's action start and end pieces in a fixed order, so every request of
 * a kind differs only in its action name and values.
 */
package com.elsavel.fzoa.service.personal.request;

import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.personal.util.PersonalXmlHelper;

/**
 * 生成个人事宜相关操作的xml
 * 
 */
public class PersonalRequestXml {

	/**
	 * 获取个人待办事项数量
	 * @param username:用户名
	 * @param userid:用户id
	 * @param cname:用户中文名
	 * @return
	 */
	public static String getToDoCountActionXml(String username, String userid, String cname) {
		// Count requests all share the same three parameters, so the action name is the only thing
		// this method decides.
		return getCountActionXml(PersonalXmlHelper.ACTION_TODOCOUNT, username, userid, cname);
	}

	/**
	 * 获取个人待办事项数量（首页、个人事宜）
	 * @param username:用户名
	 * @param userid:用户id
	 * @param cname:用户中文名
	 * @return
	 */
	public static String getToDoCountActionXml1(String username, String userid, String cname) {
		// Produces the same string as getToDoCountActionXml, since both pass ACTION_TODOCOUNT with
		// the same arguments.
		return getCountActionXml(PersonalXmlHelper.ACTION_TODOCOUNT, username, userid, cname);
	}

	/**
	 * 获取流程待办数量（首页流程待办）
	 * @param username:用户名
	 * @param userid:用户id
	 * @param cname:用户中文名
	 * @return
	 */
	public static String getWorkflowToDoCountActionXml(String username, String userid, String cname) {
		return getCountActionXml(PersonalXmlHelper.ACTION_WORKFLOWTODOCOUNT, username, userid, cname);
	}

	/**
	 * 获取待查事项数量
	 * @param username:用户名
	 * @param userid:用户id
	 * @param cname:用户中文名
	 * @return
	 */
	public static String getToInspectionCountActionXml(String username, String userid, String cname) {
		return getCountActionXml(PersonalXmlHelper.ACTION_TOINSPECTIONCOUNT, username, userid, cname);
	}

	/**
	 * 获取个人待办事项列表
	 * @param username:用户名
	 * @param userid:用户id
	 * @param cname:用户中文名
	 * @param start:开始查询位置
	 * @param limit:结束查询位置
	 * @return
	 */
	public static String getToDoListActionXml(String username, String userid, String cname, String start, String limit) {
		// start and limit go into the request as the given strings; nothing here checks that they
		// are numbers or that start is below limit.
		return getListActionXml(PersonalXmlHelper.ACTION_TODOLIST, username, userid, cname, start, limit);
	}

	/**
	 * 获取待查事项列表
	 * @param username:用户名
	 * @param userid:用户id
	 * @param cname:用户中文名
	 * @param start:开始查询位置
	 * @param limit:结束查询位置
	 * @return
	 */
	public static String getToInspectionListActionXml(String username, String userid, String cname, String start, String limit) {
		return getListActionXml(PersonalXmlHelper.ACTION_TOINSPECTIONLIST, username, userid, cname, start, limit);
	}

	// 数量类请求：username、userid、cname
	private static String getCountActionXml(String action, String username, String userid, String cname) {
		// Order is start tag, username, userid, cname, end tag. For example,
		// getToInspectionCountActionXml("a", "1", "b") yields the start for "toinspectioncount",
		// then the three parameters in that order, then the end.
		StringBuffer sb = new StringBuffer();
		sb.append(XmlHelper.getActionXmlStart(action));
		sb.append(XmlHelper.getActionParamXml(PersonalXmlHelper.ACTION_TODOCOUNT_PARAM_USERNAME, username));
		sb.append(XmlHelper.getActionParamXml(PersonalXmlHelper.ACTION_TODOCOUNT_PARAM_USERID, userid));
		sb.append(XmlHelper.getActionParamXml(PersonalXmlHelper.ACTION_TODOCOUNT_PARAM_CNAME, cname));
		sb.append(XmlHelper.getActionXmlEnd());
		return sb.toString();
	}

	// 列表类请求：username、userid、cname、start、limit
	private static String getListActionXml(String action, String username, String userid, String cname, String start, String limit) {
		StringBuffer sb = new StringBuffer();
		sb.append(XmlHelper.getActionXmlStart(action));
		sb.append(XmlHelper.getActionParamXml(PersonalXmlHelper.ACTION_TODOLIST_PARAM_USERNAME, username));
		sb.append(XmlHelper.getActionParamXml(PersonalXmlHelper.ACTION_TODOLIST_PARAM_USERID, userid));
		sb.append(XmlHelper.getActionParamXml(PersonalXmlHelper.ACTION_TODOLIST_PARAM_CNAME, cname));
		sb.append(XmlHelper.getActionParamXml(PersonalXmlHelper.ACTION_TODOLIST_PARAM_START, start));
		sb.append(XmlHelper.getActionParamXml(PersonalXmlHelper.ACTION_TODOLIST_PARAM_LIMIT, limit));
		sb.append(XmlHelper.getActionXmlEnd());
		return sb.toString();
	}
}
