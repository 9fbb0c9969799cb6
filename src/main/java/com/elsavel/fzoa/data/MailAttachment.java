package com.elsavel.fzoa.data;

import java.util.List;

/**
 * 附件的信息集合
 */
public class MailAttachment {
	/**附件名seq*/
	public List<String> attachnames;
	/**附件URL seq*/
	public List<String> attachurls;
	/**附件大小seq*/
	public List<String> attachmentSizes;
}
