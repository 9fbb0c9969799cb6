/*
 * Holds a parsed list of people for a workflow step: status flags, a message and the grouped
 * handlers.
 */
package com.elsavel.fzoa.data;

public class WF_ListPersonInfo {

	/**
	 * 是否选中所有人
	 */
	public boolean isAll = false;
	/**
	 * 请求是否成功 true/false
	 */
	public boolean success;
	/**
	 * 背书状态(成功/失败)
	 */
	public Boolean ActionStatus;
	/**
	 * 背书信息
	 */
	public String MsgInfoID;
	/**
	 * 办理对象/办理部门：
	 */
	public GroupList groupList;
	
}
