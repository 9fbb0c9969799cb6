package com.elsavel.fzoa.data;

/**
 * 一条办理意见
 */
public class IdeaEntry {
	/**办理环节*/
	public String node;
	/**办理人*/
	public String user;
	/**办理时间*/
	public String logtime;
	/**意见内容*/
	public String remark;
}
