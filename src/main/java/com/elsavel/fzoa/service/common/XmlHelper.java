/*
 * Holds the element and attribute names of the request and response XML and builds request
 * fragments by joining strings: the request wrapper, action elements with an id attribute, and
 * param elements with a key attribute. Only param keys and values are escaped. The names are
 * public and not final, so changing one changes both the XML built here and the lookups made in
 * MyDocumentHelper.
 */
package com.elsavel.fzoa.service.common;

/**
 * 定义了操作XML所需要的常量以及方法
 *
 */
public class XmlHelper {
	// 操作是否成功的常量
	public static String RESPONSE_SUCCESS="success";
	/**
	 * The text values that MyDocumentHelper.getSuccess reads from the success element.
	 */
	public static String RESPONSE_SUCCESS_TRUE="true";
	public static String RESPONSE_SUCCESS_FALSE="false";
	//=============================request
	public static String XML_REQUEST="request";

	//=============================action
	public static String XML_ACTION="action";
	public static String XML_ACTION_ID="id";
	
	//============================action->param
	public static String XML_ACTION_PARAM="param";
	public static String XML_ACTION_PARAM_KEY="key";
	
	//============================response
	public static String XML_RESPONSE="response";

	 /**
     * 申明xml版本
     */
    public static String XML_HEADER="<?xml version = \"1.0\" encoding = \"utf-8\"?>";
    public static String getRequestStart(){
    	return "<"+XML_REQUEST+">";
    }
    public static String getRequestEnd(){
    	return "</"+XML_REQUEST+">";
    }
	public static String getActionXmlStart(String actionName){
		// For example, getActionXmlStart("x") gives <action id="x">; the name is not escaped.
		return "<"+XML_ACTION+" "+XML_ACTION_ID+"=\""+actionName+"\">";
	}
	public static String getActionXmlEnd(){
		return "</" + XML_ACTION + ">";
	}
	public static String getActionParamXml(String key,String value){
		// For example, ("k", "a<b") gives <param key="k">a&lt;b</param>; a null value becomes the
		// text "null" through string concatenation.
		return "<"+XML_ACTION_PARAM+" "+XML_ACTION_PARAM_KEY+"=\""+escapeXml(key)+"\">"+escapeXml(value)+"</"+XML_ACTION_PARAM+">";
	}
	/**
	 * Replaces the five XML special characters with entities, e.g. a<b&c becomes a&lt;b&amp;c;
	 * null stays null.
	 */
	private static String escapeXml(String text){
		if (text == null) {
			return null;
		}
		// Sized to the input length; escapes make it grow.
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&apos;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
}
