package com.elsavel.fzoa.data;

/**
 * 最新的公司内网通知的数量生成对象
 *
 */
public class Corpbulletinnew {
	/**
	 * 最新的通知的数量
	 */
	public String newdoccount;
}
