/*
 * Holds an attachment flag and the list of per-attachment details.
 */
package com.elsavel.fzoa.data;

import java.util.List;

public class Attachment {
	/**是否含有附件*/
	public boolean attachstatus;
	/**附件详细信息*/
	public List<Attachmentchild> attachmentchilds;
}
