package com.elsavel.fzoa.data;

/**
 * 部门信息实体类
 */
public class Addressdepartment {
	/**部门名称*/
	public String deptname;
}
