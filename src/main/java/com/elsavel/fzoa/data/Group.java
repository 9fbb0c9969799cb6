/*
 * Holds one handler group as a group name mapped to member names.
 */
package com.elsavel.fzoa.data;

import java.util.List;
import java.util.Map;

/**
 * 办理人分组：组名对应组内成员
 */
public class Group {
	public Map<String, List<String>> map;
}
