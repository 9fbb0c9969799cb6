/*
 * Builds the request strings for four phone-book actions: department list, staff list, picture
 * news and address-book search. Each static method URL-encodes the user-supplied text. It then
 * appends to one buffer the action start from XmlHelper, one parameter entry per argument in a
 * fixed order, and the action end, and returns the result as a String. Action and parameter names
 * come from PhoneBookXmlHelper, and the methods keep no state, so they can be called in any order.
 */
package com.elsavel.fzoa.service.phonebook.request;

import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.phonebook.util.PhoneBookXmlHelper;

import java.net.URLEncoder;

public class PhoneBookRequestXml {
	/**
	 * 部门通讯录请求
	 */
	public static String getAddressDeptBookActionXml(String username,
			String userid, String parentclass) {
		// URLEncoder.encode(String) uses the platform default charset and turns a space into '+',
		// so "a b" is sent as "a+b". A null username or userid throws NullPointerException here,
		// while parentclass is appended as given.
		username = URLEncoder.encode(username);
		userid = URLEncoder.encode(userid);
		StringBuffer xmlData_buffer = new StringBuffer();
		// The start element must come first and getActionXmlEnd last, with the parameters appended
		// between them in the order username, userid, parentclass.
		xmlData_buffer.append(
				XmlHelper.getActionXmlStart(PhoneBookXmlHelper.ACTION_ADDRESSDEPTBOOK));

		xmlData_buffer.append(XmlHelper.getActionParamXml(
				PhoneBookXmlHelper.ACTION_ADDRESSDEPTBOOK_PARAM_USERNAME, username));
		
		xmlData_buffer.append(XmlHelper.getActionParamXml(
				PhoneBookXmlHelper.ACTION_ADDRESSDEPTBOOK_PARAM_USERID, userid));
		
		xmlData_buffer.append(XmlHelper.getActionParamXml(
				PhoneBookXmlHelper.ACTION_ADDRESSDEPTBOOK_PARAM_PARENTCLASS, parentclass));
		
		xmlData_buffer.append(XmlHelper.getActionXmlEnd());
		return xmlData_buffer.toString();
	}
	/**
	 * 员工通讯录请求
	 */
	public static String getAddressStaffBookActionXml(String username,
			String userid, String parentclass,String subclass,String sort) {
		// Only username and userid are encoded; parentclass, subclass and sort go into the buffer
		// unchanged.
		username = URLEncoder.encode(username);
		userid = URLEncoder.encode(userid);
		StringBuffer xmlData_buffer = new StringBuffer();
		xmlData_buffer.append(
				XmlHelper.getActionXmlStart(PhoneBookXmlHelper.ACTION_ADDRESSSTAFFBOOK));
		
		xmlData_buffer.append(XmlHelper.getActionParamXml(
				PhoneBookXmlHelper.ACTION_ADDRESSSTAFFBOOK_PARAM_USERNAME, username));
		
		xmlData_buffer.append(XmlHelper.getActionParamXml(
				PhoneBookXmlHelper.ACTION_ADDRESSSTAFFBOOK_PARAM_USERID, userid));
		
		xmlData_buffer.append(XmlHelper.getActionParamXml(
				PhoneBookXmlHelper.ACTION_ADDRESSSTAFFBOOK_PARAM_PARENTCLASS, parentclass));
		
		xmlData_buffer.append(XmlHelper.getActionParamXml(
				PhoneBookXmlHelper.ACTION_ADDRESSSTAFFBOOK_PARAM_SUBCLASS, subclass));
		
		xmlData_buffer.append(XmlHelper.getActionParamXml(
				PhoneBookXmlHelper.ACTION_ADDRESSSTAFFBOOK_PARAM_SORT, sort));
		
		xmlData_buffer.append(XmlHelper.getActionXmlEnd());
		return xmlData_buffer.toString();
	}
	/**
	 * 图片新闻
	 */
	public static String getPictureNews(String username,
			String userId) {
		username = URLEncoder.encode(username);
		userId = URLEncoder.encode(userId);
		StringBuffer xmlData_buffer = new StringBuffer();
		xmlData_buffer.append(XmlHelper.getActionXmlStart(PhoneBookXmlHelper.ACTION_picturenews));
		
		xmlData_buffer.append(XmlHelper.getActionParamXml(
				PhoneBookXmlHelper.picturenews_username, username));
		
		xmlData_buffer.append(XmlHelper.getActionParamXml(
				PhoneBookXmlHelper.picturenews_userid, userId));
		
		xmlData_buffer.append(XmlHelper.getActionXmlEnd());
		return xmlData_buffer.toString();
	}
	/**
	 * 通讯录查询
	 */
	public static String getAddressBookSearch(String username,
			String userId,String search) {
		username = URLEncoder.encode(username);
		userId = URLEncoder.encode(userId);
		// The search text is encoded like the user fields, so a query with spaces or non-ASCII
		// characters reaches its parameter as encoded text.
		search = URLEncoder.encode(search);
		StringBuffer xmlData_buffer = new StringBuffer();
		xmlData_buffer.append(XmlHelper.getActionXmlStart(PhoneBookXmlHelper.ACTION_addressbooksearch));
		
		// The picturenews_ key constants hold "username" and "userid", the same parameter names
		// the other actions send.
		xmlData_buffer.append(XmlHelper.getActionParamXml(
				PhoneBookXmlHelper.picturenews_username, username));
		
		xmlData_buffer.append(XmlHelper.getActionParamXml(
				PhoneBookXmlHelper.picturenews_userid, userId));
		
		xmlData_buffer.append(XmlHelper.getActionParamXml(
				PhoneBookXmlHelper.addressbook_search, search));
		
		xmlData_buffer.append(XmlHelper.getActionXmlEnd());
		return xmlData_buffer.toString();
	}
}
