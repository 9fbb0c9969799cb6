package com.elsavel.fzoa.data;

import java.util.List;

/**
 * 工作流列表
 * 
 */
public class WorkflowList {

	/** 是否获取到数据 */
	public boolean success;
	
	/** 操作是否成功 */
	public Boolean actionStatus;
	
	/** 错误消息ID */
	public String msgInfoID;
	
	/** 实体集合 */
	public List<ViewEntry> entrys;
}
