/*
 * Builds the action XML fragments for mail operations. Each static method opens an action element
 * whose id is an EmailXmlHelper action name, appends one param element per argument under that
 * action's parameter names, and closes the action. The result is a bare fragment with no request
 * wrapper and no XML header. Keys and values are escaped by XmlHelper.getActionParamXml. A null
 * argument becomes the text "null" and an empty one becomes an empty param element.
 */
package com.elsavel.fzoa.service.email.request;

import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.email.util.EmailXmlHelper;

/**
 * 生成邮件相关操作的xml
 * 
 */
public class EmailRequestXml {
	
	/**
	 * 获取收件箱列表
	 * @param uname:用户名
	 * @param userid:用户id
	 * @param start:开始查询位置
	 * @param limit:结束查询位置
	 * @return
	 */
	public static String getInBoxListActionXml(String uname,String userid,String start,String limit){
		// A new StringBuffer is made on each call, so no state is shared between calls.
		StringBuffer sb=new StringBuffer();
		// The action start tag must come first and getActionXmlEnd last; the params between them
		// are written in the order they are appended.
		sb.append(XmlHelper.getActionXmlStart(EmailXmlHelper.ACTION_INBOXLIST));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_INBOXLIST_PARAM_USERNAME, uname));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_INBOXLIST_PARAM_USERID, userid));
		// start and limit are passed on as text with no numeric or range check.
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_INBOXLIST_PARAM_START, start));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_INBOXLIST_PARAM_LIMIT, limit));
		sb.append(XmlHelper.getActionXmlEnd());
		return sb.toString();
	}
	/**
	 * 获取已发送列表
	 * @param uname:用户名
	 * @param userid:用户id
	 * @param start:开始查询位置
	 * @param limit:结束查询位置
	 * @return
	 */
	public static String getSentListActionXml(String uname,String userid,String start,String limit){
		// Same four-param layout as the inbox list, but with the SENTLIST action and parameter
		// names.
		StringBuffer sb=new StringBuffer();
		sb.append(XmlHelper.getActionXmlStart(EmailXmlHelper.ACTION_SENTLIST));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_SENTLIST_PARAM_USERNAME, uname));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_SENTLIST_PARAM_USERID, userid));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_SENTLIST_PARAM_START, start));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_SENTLIST_PARAM_LIMIT, limit));
		sb.append(XmlHelper.getActionXmlEnd());
		return sb.toString();
	}
	/**
	 * 获取收件箱邮件总数
	 * @param uname:用户名
	 * @param userid:用户id
	 * @return
	 */
	public static String getInBoxCountActionXml(String uname, String userid) {
		// Carries only the user name and id params, with no start or limit.
		StringBuffer sb=new StringBuffer();
		sb.append(XmlHelper.getActionXmlStart(EmailXmlHelper.ACTION_INBOXCOUNT));	
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_INBOXCOUNT_PARAM_USERNAME, uname));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_INBOXCOUNT_PARAM_USERID,userid));
		sb.append(XmlHelper.getActionXmlEnd());
		return sb.toString();
	}
	/**
	 * 获取邮件详细信息
	 * @param uname:用户名
	 * @param userid:用户id
	 * @param docunid:邮件的 唯一ID
	 * @return
	 */
	public static String getInBoxDocumentActionXml(String uname,String userid,String docunid ){
		StringBuffer sb=new StringBuffer();
		sb.append(XmlHelper.getActionXmlStart(EmailXmlHelper.ACTION_INBOXDOC));	
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_INBOXDOC_PARAM_USERNAME, uname));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_INBOXDOC_PARAM_USERID, userid));
		// docunid is escaped like any other value, so an id that contains & or quotes still yields
		// well-formed XML.
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_INBOXDOC_PARAM_DOCUNID, docunid));
		sb.append(XmlHelper.getActionXmlEnd());
		return sb.toString();
	}
	/**
	 * 获取邮件签名信息
	 * @param uname:用户名
	 * @param userid:用户id
	 * @return
	 */
	public static String getMailSignatureActionXml(String uname,String userid){
		// Produces exactly the same fragment as getMailsignatureActionXml for the same two
		// arguments.
		StringBuffer sb=new StringBuffer();
		sb.append(XmlHelper.getActionXmlStart(EmailXmlHelper.ACTION_MAILSIGNATURE));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_MAILSIGNATURE_PARAM_USERNAME, uname));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_MAILSIGNATURE_PARAM_USERID, userid));
		sb.append(XmlHelper.getActionXmlEnd());
		return sb.toString();		
	}
	/**
	 * 获取E-mail通讯录--部门通讯录
	 * @param username :用户名
	 * @param userId :用户id
	 * @param parentclass :上级文件夹名称
	 * @return
	 */
	public static String getMailaddressdeptbookActionXml(String username,
			String userId, String parentclass) {
		StringBuffer sb=new StringBuffer();
		sb.append(XmlHelper.getActionXmlStart(EmailXmlHelper.ACTION_MAILADDRESSDEPTBOOK));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_MAILADDRESSDEPTBOOK_PARAM_USERNAME, username));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_MAILADDRESSDEPTBOOK_PARAM_USERID, userId));
		// parentclass is the only selector here; the staff book variant adds subclass after it.
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_MAILADDRESSDEPTBOOK_PARAM_PARENTCLASS, parentclass));
		sb.append(XmlHelper.getActionXmlEnd());
		return sb.toString();		
	}

	/**
	 * 获取E-mail通讯录--成员通讯录
	 * @param username :用户名
	 * @param userId :用户id
	 * @param parentclass :上级文件夹名称
	 * @param subclass :子文件夹名称
	 * @return
	 */
	public static String getMailaddressstaffbookActionXml(String username,
			String userId, String parentclass, String subclass) {
		StringBuffer sb=new StringBuffer();
		sb.append(XmlHelper.getActionXmlStart(EmailXmlHelper.ACTION_MAILADDRESSSTAFFBOOK));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_MAILADDRESSSTAFFBOOK_PARAM_USERNAME, username));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_MAILADDRESSSTAFFBOOK_PARAM_USERID, userId));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_MAILADDRESSSTAFFBOOK_PARAM_PARENTCLASS, parentclass));
		// subclass is appended after parentclass, so the staff book action carries four params in
		// that order.
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_MAILADDRESSSTAFFBOOK_PARAM_SUBCLASS, subclass));
		sb.append(XmlHelper.getActionXmlEnd());
		return sb.toString();		
	}
	/**
	 * 获取邮件签名信息
	 * @param username
	 * @param userId
	 * @return
	 */
	public static String getMailsignatureActionXml(String username,
			String userId) {
		// Same action and params as getMailSignatureActionXml; only the letter case of the method
		// name differs.
		StringBuffer sb=new StringBuffer();
		sb.append(XmlHelper.getActionXmlStart(EmailXmlHelper.ACTION_MAILSIGNATURE ));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_MAILSIGNATURE_PARAM_USERNAME, username));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_MAILSIGNATURE_PARAM_USERID, userId));
		sb.append(XmlHelper.getActionXmlEnd());
		return sb.toString();		
	}
	/**
	 * 发送邮件
	 * 
	 * @param username :用户名
	 * @param userId :用户id
	 * @param cname 
	 * @param title :邮件标题
	 * @param from :邮件发件人
	 * @param sendtype :邮件信息
	 * @param docunid :附件信息
	 * @param sendto :邮件收件人
	 * @param copyto :邮件抄送人
	 * @param blindcopyto :邮件密送人
	 * @param body :邮件内容
	 */
	public static String getSendMailActionXml(String username, String userId,String cname, String title,String from,String sendtype, String docunid,String sendto, String copyto, String blindcopyto, String body) {
		// Eleven params in all; each one is written even when its value is null or empty.
		StringBuffer sb=new StringBuffer();
		sb.append(XmlHelper.getActionXmlStart(EmailXmlHelper.ACTION_SENDMAIL ));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_SENDMAIL_PARAM_USERNAME, username));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_SENDMAIL_PARAM_USERID, userId));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_SENDMAIL_PARAM_CNAME, cname));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_SENDMAIL_PARAM_TITLE, title));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_SENDMAIL_PARAM_FROM, from));
		// From here the append order departs from the argument order: sendto, copyto, blindcopyto
		// and body come next, and sendtype and docunid, which come before sendto in the signature,
		// are written last. Each value still goes under its own key, so a reader that matches by
		// key gets the same data.
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_SENDMAIL_PARAM_SENDTO, sendto));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_SENDMAIL_PARAM_COPYTO, copyto));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_SENDMAIL_PARAM_BLINDCOPYTO, blindcopyto));
		// The body goes through the same entity escaping, so any markup in it arrives as text, not
		// as child elements.
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_SENDMAIL_PARAM_BODY, body));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_SENDMAIL_PARAM_SENDTYPE, sendtype));
		sb.append(XmlHelper.getActionParamXml(EmailXmlHelper.ACTION_SENDMAIL_PARAM_DOCUNID, docunid));
		sb.append(XmlHelper.getActionXmlEnd());
		return sb.toString();		
	}

	
}
