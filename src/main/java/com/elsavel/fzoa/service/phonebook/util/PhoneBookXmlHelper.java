/*
 * Holds the string names used by phone-book messages, grouped by action. For each action there is
 * the action name, the parameter names that PhoneBookRequestXml passes to XmlHelper, and a further
 * group of names marked RESPONSE or listed after the parameters. The fields are static but not
 * final, so an assignment anywhere changes the name for every later request built from it.
 */
package com.elsavel.fzoa.service.phonebook.util;

public class PhoneBookXmlHelper {

	/* addressdeptbook */
	public static String ACTION_ADDRESSDEPTBOOK = "addressdeptbook";
	/**
	 * The department and staff actions send the same parameter names for user name, user id and
	 * parent class. They use separate constants, so changing one does not change the other.
	 */
	public static String ACTION_ADDRESSDEPTBOOK_PARAM_USERNAME = "username";
	public static String ACTION_ADDRESSDEPTBOOK_PARAM_USERID = "userid";
	public static String ACTION_ADDRESSDEPTBOOK_PARAM_PARENTCLASS = "parentclass";
	public static String ACTION_ADDRESSDEPTBOOK_PARAM_SUBCLASS = "subclass";
	public static String ACTION_ADDRESSDEPTBOOK_PARAM_START = "start";
	public static String ACTION_ADDRESSDEPTBOOK_PARAM_LIMIT = "limit";

	public static String ACTION_ADDRESSDEPTBOOK_RESPONSE_DEPTNAME = "deptname";
	
	/* addressstaffbook */
	public static String ACTION_ADDRESSSTAFFBOOK = "addressstaffbook";
	public static String ACTION_ADDRESSSTAFFBOOK_PARAM_USERNAME = "username";
	public static String ACTION_ADDRESSSTAFFBOOK_PARAM_USERID = "userid";
	public static String ACTION_ADDRESSSTAFFBOOK_PARAM_PARENTCLASS = "parentclass";
	public static String ACTION_ADDRESSSTAFFBOOK_PARAM_SUBCLASS = "subclass";
	public static String ACTION_ADDRESSSTAFFBOOK_PARAM_SORT = "sort";
			
	public static String ACTION_ADDRESSSTAFFBOOK_RESPONSE_DEPTNAME = "deptname";
	public static String ACTION_ADDRESSSTAFFBOOK_RESPONSE_DEPTADDRESS = "deptaddress";
	public static String ACTION_ADDRESSSTAFFBOOK_RESPONSE_FAX = "fax";
	public static String ACTION_ADDRESSSTAFFBOOK_RESPONSE_STAFFNAME = "staffname";
	public static String ACTION_ADDRESSSTAFFBOOK_RESPONSE_STAFF = "staff";
	public static String ACTION_ADDRESSSTAFFBOOK_RESPONSE_STAFFLIST = "stafflist";
	public static String ACTION_ADDRESSSTAFFBOOK_RESPONSE_POST = "post";
	public static String ACTION_ADDRESSSTAFFBOOK_RESPONSE_PHONE = "phone";
	/**
	 * The constant names MOBLIE and SMOBLIE hold the strings "mobile" and "smobile"; search by the
	 * constant name as spelled.
	 */
	public static String ACTION_ADDRESSSTAFFBOOK_RESPONSE_MOBLIE = "mobile";
	public static String ACTION_ADDRESSSTAFFBOOK_RESPONSE_SPHONE = "sphone";
	public static String ACTION_ADDRESSSTAFFBOOK_RESPONSE_SMOBLIE = "smobile";
	public static String ACTION_ADDRESSSTAFFBOOK_RESPONSE_OFFICE = "office";
	public static String ACTION_ADDRESSSTAFFBOOK_RESPONSE_EMAIL = "email";
	
	
	/* 图片新闻  picturenews*/
	public static String ACTION_picturenews = "picturenews";
	public static String picturenews_username = "username";
	public static String picturenews_userid = "userid";
	
	public static String picturenews_ptitle = "ptitle";
	public static String picturenews_purl = "purl";
	public static String picturenews_picturelist = "picturelist";
	public static String picturenews_picture = "picture";
	
	/*addressbooksearch*/
	public static String ACTION_addressbooksearch = "addressbooksearch";
	/**
	 * This is the search action's only parameter name of its own; its user name and user id
	 * parameters reuse the picturenews_ constants.
	 */
	public static String addressbook_search = "search";
}
