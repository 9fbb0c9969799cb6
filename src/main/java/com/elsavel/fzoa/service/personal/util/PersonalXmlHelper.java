package com.elsavel.fzoa.service.personal.util;

/**
 * Action and parameter names for the personal to-do and to-inspect actions, exchanged with the
 * server as XML. The PARAM values are also the map keys the data classes fill.
 */
public class PersonalXmlHelper
{
	/**
	 * 个人待办事项数量
	 */
	public static String ACTION_TODOCOUNT = "todocount";
	/**
	 * These names are reused by the workflow and to-inspect count requests, so a rename changes
	 * all three actions.
	 */
	public static String ACTION_TODOCOUNT_PARAM_USERNAME = "username";
	public static String ACTION_TODOCOUNT_PARAM_USERID = "userid";
	public static String ACTION_TODOCOUNT_PARAM_CNAME = "cname";

	/**
	 * 流程待办数量，参数同 TODOCOUNT
	 */
	public static String ACTION_WORKFLOWTODOCOUNT = "workflowtodocount";

	/**
	 * 待查事项数量，参数同 TODOCOUNT
	 */
	public static String ACTION_TOINSPECTIONCOUNT = "toinspectioncount";

	/**
	 * 个人待办事项列表，START 和 LIMIT 分页
	 */
	public static String ACTION_TODOLIST = "todolist";
	/**
	 * The to-inspect list request reuses these too. start and limit are the paging pair.
	 */
	public static String ACTION_TODOLIST_PARAM_USERNAME = "username";
	public static String ACTION_TODOLIST_PARAM_USERID = "userid";
	public static String ACTION_TODOLIST_PARAM_CNAME = "cname";
	public static String ACTION_TODOLIST_PARAM_START = "start";
	public static String ACTION_TODOLIST_PARAM_LIMIT = "limit";

	/**
	 * 待查事项列表，参数同 TODOLIST
	 */
	public static String ACTION_TOINSPECTIONLIST = "toinspectionlist";
}
