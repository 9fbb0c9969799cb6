/*
 * Result of an attachment query, filled by WF_DisplayAttachmentData from the XML reply.
 */
package com.elsavel.fzoa.data;

import java.util.List;

/**
 * 获取可以操作的当前附件
 */
public class WF_DisplayAttachment {
	/**
	 * 标志
	 */
	public boolean success;
	
	public String MsgInfoID;
	public Boolean ActionStatus;
	public List<WorkflowAttachment> attList;
	
	
}
