/*
 * Holds the reply's success flag and its parsed list of groups.
 */
package com.elsavel.fzoa.data;

import java.util.List;

public class DB_SelectDeptHandler {
	public boolean success;
	public List<Group> groups;

}
