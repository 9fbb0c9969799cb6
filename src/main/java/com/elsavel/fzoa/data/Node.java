package com.elsavel.fzoa.data;

/**
 * 流程环节
 */
public class Node {
	/**环节显示名*/
	public String NodeLabel;
	/**环节值*/
	public String NodeValue;
}
