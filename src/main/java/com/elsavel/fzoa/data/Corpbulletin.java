package com.elsavel.fzoa.data;

/**
 * 公司内网通知列表生成的对象
 *
 */
public class Corpbulletin {
	/**
	 * 通知性质
	 */
	public String top;
	/**
	 * 通知标题
	 */
	public String title;
	/**
	 * 通知时间
	 */
	public String createtime;
	/**
	 * 通知唯一标识docunid
	 */
	public String docunid;
	/**
	 * 通知浏览量
	 */
	public String hits;
	/**
	 * 通知的是否为新文档
	 */
	public String newdoc ;
}
