/*
 * Status flag plus the list of to-read items from one reply.
 */
package com.elsavel.fzoa.data;

import java.util.List;

public class ToInspectionList {
	/**
	 * 标志
	 */
	public boolean success;
	/**
	 * 待阅列表
	 */
	public List<ToInspection> toInspectionList;
}
