/*
 * Holds the string names used to build and read the XML exchanged with the server for mail
 * actions: the inbox and sent lists, the new-mail count, a single inbox mail, the signature,
 * sending, and the department and staff address books. Each action has a name constant, PARAM
 * constants naming its request fields, and RESPONSE constants naming the elements of its reply.
 * The request builders in this document pass an action name to XmlHelper.getActionXmlStart and
 * each parameter name with its value to getActionParamXml, and these names follow the same scheme.
 * The fields are static but not final, so assigning one anywhere changes it for every later
 * caller.
 */
package com.elsavel.fzoa.service.email.util;

public class EmailXmlHelper
{
	/**
	 * Paged inbox listing: start and limit are sent as strings alongside the user, and each listed
	 * mail is read back through the title, createtime, efrom, newdoc, docunid and number names.
	 */
	public static String ACTION_INBOXLIST = "inboxlist";
	/**
	 * Several actions share the same value, such as username, but each is its own field, so
	 * reassigning this one leaves the other actions' username names unchanged.
	 */
	public static String ACTION_INBOXLIST_PARAM_USERNAME = "username";
	public static String ACTION_INBOXLIST_PARAM_USERID = "userid";
	public static String ACTION_INBOXLIST_PARAM_START = "start";
	public static String ACTION_INBOXLIST_PARAM_LIMIT = "limit";
	public static String ACTION_INBOXLIST_RESPONSE_MAILLIST = "maillist";
	public static String ACTION_INBOXLIST_RESPONSE_TITLE = "title";
	public static String ACTION_INBOXLIST_RESPONSE_CREATETIME = "createtime";
	public static String ACTION_INBOXLIST_RESPONSE_EFROM = "efrom";
	public static String ACTION_INBOXLIST_RESPONSE_NEWDOC = "newdoc";
	public static String ACTION_INBOXLIST_RESPONSE_DOCUNID = "docunid";
	public static String ACTION_INBOXLIST_RESPONSE_NUMBER = "number";
	
	/**
	 * Mirrors the inbox listing name for name, except that sendto takes the place of efrom in each
	 * listed entry.
	 */
	public static String ACTION_SENTLIST = "sentlist";
	public static String ACTION_SENTLIST_PARAM_USERNAME = "username";
	public static String ACTION_SENTLIST_PARAM_USERID = "userid";
	public static String ACTION_SENTLIST_PARAM_START = "start";
	public static String ACTION_SENTLIST_PARAM_LIMIT = "limit";
	public static String ACTION_SENTLIST_RESPONSE_MAILLIST = "maillist";
	public static String ACTION_SENTLIST_RESPONSE_TITLE = "title";
	public static String ACTION_SENTLIST_RESPONSE_CREATETIME = "createtime";
	public static String ACTION_SENTLIST_RESPONSE_SENDTO = "sendto";
	public static String ACTION_SENTLIST_RESPONSE_NEWDOC = "newdoc";
	public static String ACTION_SENTLIST_RESPONSE_DOCUNID = "docunid";
	public static String ACTION_SENTLIST_RESPONSE_NUMBER = "number";
	
	/**
	 * Needs only the user fields and reads back a single newdoccount value.
	 */
	public static String ACTION_INBOXCOUNT = "inboxcount";
	public static String ACTION_INBOXCOUNT_PARAM_USERNAME = "username";
	public static String ACTION_INBOXCOUNT_PARAM_USERID = "userid";
	public static String ACTION_INBOXCOUNT_RESPONSE_NEWDOCCOUNT = "newdoccount";
	
	/**
	 * Fetches one inbox mail, and its docunid and number parameters reuse the names the inbox list
	 * returns for each entry.
	 */
	public static String ACTION_INBOXDOC = "inboxdoc";
	public static String ACTION_INBOXDOC_PARAM_USERNAME = "username";
	public static String ACTION_INBOXDOC_PARAM_USERID = "userid";
	public static String ACTION_INBOXDOC_PARAM_DOCUNID ="docunid";
	public static String ACTION_INBOXDOC_PARAM_NUMBER = "number";
	public static String ACTION_INBOXDOC_RESPONSE_MAILDOC = "maildoc";
	public static String ACTION_INBOXDOC_RESPONSE_TITLE = "title";
	public static String ACTION_INBOXDOC_RESPONSE_CREATETIME ="createtime";
	public static String ACTION_INBOXDOC_RESPONSE_EFROM = "efrom";
	public static String ACTION_INBOXDOC_RESPONSE_NEWDOC ="newdoc";
	public static String ACTION_INBOXDOC_RESPONSE_DOCUNID = "docunid";
	public static String ACTION_INBOXDOC_RESPONSE_SENDTO = "sendto";
	public static String ACTION_INBOXDOC_RESPONSE_COPYTO = "copyto";
	public static String ACTION_INBOXDOC_RESPONSE_BLINDCOPYTO = "blindcopyto";
	public static String ACTION_INBOXDOC_RESPONSE_BODY = "boby";
	public static String ACTION_INBOXDOC_RESPONSE_ATTSTATUS = "attstatus";
	public static String ACTION_INBOXDOC_RESPONSE_ATTACHMENTCHILD ="attachmentchild";
	public static String ACTION_INBOXDOC_RESPONSE_ATTACHNAME = "attachname";
	public static String ACTION_INBOXDOC_RESPONSE_ATTACHURL ="attachurl";
	
	public static String ACTION_MAILSIGNATURE = "mailsignature";
	public static String ACTION_MAILSIGNATURE_PARAM_USERNAME = "username";
	public static String ACTION_MAILSIGNATURE_PARAM_USERID = "userid";
	public static String ACTION_MAILSIGNATURE_RESPONSE_SIGNATURE = "signature";
	
	public static String ACTION_SENDMAIL = "sendmail";
	public static String ACTION_SENDMAIL_PARAM_USERNAME = "username";
	public static String ACTION_SENDMAIL_PARAM_USERID = "userid";
	public static String ACTION_SENDMAIL_PARAM_CNAME = "cname";
	public static String ACTION_SENDMAIL_PARAM_FROM = "from";
	public static String ACTION_SENDMAIL_PARAM_SENDTO = "sendto";
	public static String ACTION_SENDMAIL_PARAM_COPYTO = "copyto";
	public static String ACTION_SENDMAIL_PARAM_BLINDCOPYTO = "blindcopyto";
	public static String ACTION_SENDMAIL_PARAM_TITLE ="title";
	public static String ACTION_SENDMAIL_PARAM_BODY = "body";
	public static String ACTION_SENDMAIL_PARAM_SENDTYPE ="sendtype";
	public static String ACTION_SENDMAIL_PARAM_DOCUNID = "docunid";
	/**
	 * Unlike the other response names, this one starts with a capital letter; XML element names
	 * are case sensitive, so a reader looking for msg would not match it.
	 */
	public static String ACTION_SENDMAIL_RESPONSE_MSG = "Msg";
	
	/**
	 * Both address book actions take parentclass to choose which part of the book to return, and
	 * the staff book also takes subclass.
	 */
	public static String ACTION_MAILADDRESSDEPTBOOK = "mailaddressdeptbook";
	public static String ACTION_MAILADDRESSDEPTBOOK_PARAM_USERNAME="username";
	public static String ACTION_MAILADDRESSDEPTBOOK_PARAM_USERID="userid";
	public static String ACTION_MAILADDRESSDEPTBOOK_PARAM_PARENTCLASS="parentclass";
	public static String ACTION_MAILADDRESSDEPTBOOK_RESPONSE_DEPARTMENTLIST="departmentlist";
	public static String ACTION_MAILADDRESSDEPTBOOK_RESPONSE_DEPARTMENT="department";
	public static String ACTION_MAILADDRESSDEPTBOOK_RESPONSE_DEPTNAME="deptname";
	
	public static String ACTION_MAILADDRESSSTAFFBOOK = "mailaddressstaffbook";
	public static String ACTION_MAILADDRESSSTAFFBOOK_PARAM_USERNAME="username";
	public static String ACTION_MAILADDRESSSTAFFBOOK_PARAM_USERID="userid";
	public static String ACTION_MAILADDRESSSTAFFBOOK_PARAM_PARENTCLASS="parentclass";
	public static String ACTION_MAILADDRESSSTAFFBOOK_PARAM_SUBCLASS="subclass";
}
