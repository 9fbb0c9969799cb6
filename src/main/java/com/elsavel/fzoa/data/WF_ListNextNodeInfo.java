/*
 * Reply for the next-step lookup: status fields and the list of all next nodes.
 */
package com.elsavel.fzoa.data;

import java.util.List;

/**
 * 获取下一环节信息
 */
public class WF_ListNextNodeInfo {
	/**
	 * 标志
	 */
	public boolean success;
	
	public String MsgInfoID;
	public Boolean ActionStatus;
	public List<Node> nodeList;//所有的环节
	

}
