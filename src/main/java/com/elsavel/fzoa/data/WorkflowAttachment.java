package com.elsavel.fzoa.data;

/**
 * 每个附件的信息
 */
public class WorkflowAttachment {
	/**附件名*/
	public String AttachmentName;
	/**附件URL*/
	public String AttachmentURL;
	/**附件大小*/
	public String attachmentSize;

}
