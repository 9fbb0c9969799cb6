package com.elsavel.fzoa.data;

/**
 * One row of a view listing, all fields as server text.
 */
public class ViewEntry {
	public String form; // 表单名称
	public String title; // 标题
	public String dept; // 所属部门
	public String curOwner; // 当前处理人
	public String currentActivityDisplayNameZH; // 当前环节
	public String docunid; // 文档unid
	public String modifyDate;
}
