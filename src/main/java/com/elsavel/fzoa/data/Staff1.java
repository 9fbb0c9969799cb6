/*
 * Holds a staff member's id and name as two plain strings.
 */
package com.elsavel.fzoa.data;

public class Staff1 {

	/*
	 * staffid:json对象id staffname:用户名
	 */
	public String staffid;
	public String staffname;
}
