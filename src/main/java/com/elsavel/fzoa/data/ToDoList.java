/*
 * One to-do entry from the task list, with document id, title, creation details, source database
 * and form name.
 */
package com.elsavel.fzoa.data;

public class ToDoList {
	/**
	 * 文档ID
	 */
	public String docunid;
	/**
	 * 可以操作的当前标题
	 */
	public String title;
	/**
	 * 文档创建的时间
	 */
	public String createtime;
	/**
	 * 文档创建人
	 */
	public String createdept;
	/**
	 * 文档当前起草人
	 */
	public String previousHandle;
	public String dbpath;
	
	public String dbtype;
	/**
	 * 表单名称标识
	 */
	public String form;
}
