/*
 * Holds the raw text of a reply's success element.
 */
package com.elsavel.fzoa.data;

/**
 * 工作流实体类
 *
 */
public class DB_Operator {
	public String success;
}
