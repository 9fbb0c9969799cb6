/*
 * One item of the to-read list: title, document id, time and department.
 */
package com.elsavel.fzoa.data;

public class ToInspection {
	/**
	 * 公文,流程名称
	 */
	public String title;
	/**
	 * 文档unid
	 */
	public String docunid;
	/**
	 * 时间
	 */
	public String createtime;
	/**
	 * 创建部门
	 */
	public String createdept;
}
