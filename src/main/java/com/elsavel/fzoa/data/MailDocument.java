package com.elsavel.fzoa.data;

import java.util.List;

/**
 * 邮件详细信息存放对象
 */
public class MailDocument {
	/**是否成功返回*/
	public boolean success;
	/**邮件标题*/
	public String title;
	/**发送时间*/
	public String createtime;
	/**发件人*/
	public String efrom;
	/**收件人*/
	public String sendto;
	/**抄送人*/
	public String copyto;
	/**密送人*/
	public String blindcopyto;
	/**邮件正文*/
	public String boby;
	/**是否含有附件*/
	public boolean attstatus;
	/**附件信息*/
	public List<MailAttachment> attachments;
	/**是否为新邮件*/
	public String newdoc;
	/**邮件唯一标识docunid*/
	public String docunid;
	/**邮件所在数据库路径*/
	public String dbpath;
}
