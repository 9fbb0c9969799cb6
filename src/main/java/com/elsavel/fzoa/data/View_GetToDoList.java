/*
 * Status flag with the to-do entries of one task-list reply.
 */
package com.elsavel.fzoa.data;

import java.util.List;

public class View_GetToDoList {
	/**
	 * 任务列表
	 */
	public List<ToDoList> toDoList;
	
	public boolean success;
}
