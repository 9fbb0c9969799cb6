/*
 * Holds a mail document's success flag, body, buttons and attachment data.
 */
package com.elsavel.fzoa.data;

import java.util.List;

/**邮件具体信息数据对象
 * 
 *
 */
public class DB_DispDoc {
	public boolean success;
	/**
	 *邮件正文
	 */
	public String body;
	public List<Button> buttons;
	/**
	 *邮件附件
	 */
	public Attachment attachment;
	
}
