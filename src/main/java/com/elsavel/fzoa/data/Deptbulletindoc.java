package com.elsavel.fzoa.data;

/**
 * 部门内网通知具体数据存放对象
 *
 */
public class Deptbulletindoc {
	/**
	 * 是否成功返回
	 */
	public boolean success;
	/**
	 * 通知的主体消息
	 */
	public String body;
	/**
	 * 通知附件数据
	 */
	public Attachment att;
}
