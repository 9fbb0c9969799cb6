package com.elsavel.fzoa.data;

import java.util.List;

/**
 * 办理对象/办理部门列表
 */
public class GroupList {
	/**办理类型*/
	public String ActivityHandleType;
	/**办理人分组*/
	public List<Group> groups;
}
