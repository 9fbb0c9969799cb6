/*
 * Holds a single department name in a public field.
 */
package com.elsavel.fzoa.data;

public class Department {
	public String deptname;
}
