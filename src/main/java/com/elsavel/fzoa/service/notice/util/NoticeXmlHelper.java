package com.elsavel.fzoa.service.notice.util;

/**
 * Action and parameter names for the notice (bulletin) actions, exchanged with the server as XML.
 * The PARAM values are also the map keys the data classes fill, so they must not change.
 */
public class NoticeXmlHelper
{
	/**
	 * 公司公告列表，START 和 LIMIT 分页
	 */
	public static String ACTION_CORPBULLETINLIST = "corpbulletinlist";
	/**
	 * Every action repeats username and userid under its own constant. The wire names are equal,
	 * but changing one constant changes only that action.
	 */
	public static String ACTION_CORPBULLETINLIST_PARAM_USERNAME = "username";
	public static String ACTION_CORPBULLETINLIST_PARAM_USERID = "userid";
	/**
	 * start and limit are plain strings. Nothing here checks that they are numeric or in range.
	 */
	public static String ACTION_CORPBULLETINLIST_PARAM_START = "start";
	public static String ACTION_CORPBULLETINLIST_PARAM_LIMIT = "limit";

	/**
	 * 公司公告主体
	 */
	public static String ACTION_CORPBULLETINDOC = "corpbulletindoc";
	public static String ACTION_CORPBULLETINDOC_PARAM_USERNAME = "username";
	public static String ACTION_CORPBULLETINDOC_PARAM_USERID = "userid";
	/**
	 * docunid selects the single bulletin whose body is asked for.
	 */
	public static String ACTION_CORPBULLETINDOC_PARAM_DOCUNID = "docunid";

	/**
	 * 公司公告最新数量
	 */
	public static String ACTION_CORPBULLETINNEW = "corpbulletinnew";
	/**
	 * The new-count actions take only the user, with no paging and no document id.
	 */
	public static String ACTION_CORPBULLETINNEW_PARAM_USERNAME = "username";
	public static String ACTION_CORPBULLETINNEW_PARAM_USERID = "userid";

	/**
	 * 部门公告列表，START 和 LIMIT 分页
	 */
	public static String ACTION_DEPTBULLETINLIST = "deptbulletinlist";
	public static String ACTION_DEPTBULLETINLIST_PARAM_USERNAME = "username";
	public static String ACTION_DEPTBULLETINLIST_PARAM_USERID = "userid";
	public static String ACTION_DEPTBULLETINLIST_PARAM_START = "start";
	public static String ACTION_DEPTBULLETINLIST_PARAM_LIMIT = "limit";

	/**
	 * 部门公告主体
	 */
	public static String ACTION_DEPTBULLETINDOC = "deptbulletindoc";
	public static String ACTION_DEPTBULLETINDOC_PARAM_USERNAME = "username";
	public static String ACTION_DEPTBULLETINDOC_PARAM_USERID = "userid";
	public static String ACTION_DEPTBULLETINDOC_PARAM_DOCUNID = "docunid";

	/**
	 * 部门公告最新数量
	 */
	public static String ACTION_DEPTBULLETINNEW = "deptbulletinnew";
	public static String ACTION_DEPTBULLETINNEW_PARAM_USERNAME = "username";
	public static String ACTION_DEPTBULLETINNEW_PARAM_USERID = "userid";
}
