package com.elsavel.fzoa.data;

import java.util.List;

/**
 * 部门内网通知数据生成的解析对象
 *
 */
public class Deptbulletinlist {
	/**
	 * 数据是否请求成功
	 */
	public boolean success;
	/**
	 * 通知列表存放集合
	 */
	public List<Corpbulletin> dbl;

}
