/*
 * Department-list parse result: a success flag and the parsed departments.
 */
package com.elsavel.fzoa.data;

import java.util.List;

public class Addressdeptlist {
	/**是否成功*/
	public boolean success;
	/**部门信息*/
	public List<Addressdepartment> adl;
}
