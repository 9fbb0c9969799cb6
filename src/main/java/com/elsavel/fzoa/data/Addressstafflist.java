package com.elsavel.fzoa.data;

import java.util.List;

/**
 * Staff-list response for one department.
 */
public class Addressstafflist {
	/**是否成功*/
	public boolean success;
	/**部门名称*/
	public String deptname;
	/**部门地址*/
	public String deptaddress;
	/**部门传真*/
	public String fax;
	/**部门员工信息*/
	public List<Staff> stafflist;
}
