package com.elsavel.fzoa.data;

/**
 * 公司内网通知具体数据存放对象
 *
 */
public class Corpbulletindoc {
	/**
	 * 是否成功返回
	 */
	public boolean success;
	/**
	 * 通知标题
	 */
	public String header;
	/**
	 * 通知文号
	 */
	public String number;
	/**
	 * 通知发布时间
	 */
	public String issuedtime;
	/**
	 * 关键字
	 */
	public String keywords;
	/**
	 * 通知发布者
	 */
	public String interanlsend;
	/**
	 * 通知的主体消息
	 */
	public String body;
	/**
	 * 通知附件数据
	 */
	public Attachment attachment;
}
