package com.elsavel.fzoa.data;

import java.util.List;

/**
 * 公司内网通知的最新的通知数量生成对象
 *
 */
public class CompanyNoticeNewDoc {
	/**
	 * 状态成功或失败
	 */
	public boolean success;
	/**
	 * 最新的新闻数量集合
	 */
	public List<String> newdoccount;
}
