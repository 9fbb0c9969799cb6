/*
 * Builds the XML request strings for company and department bulletins: a paged list, a single
 * bulletin by docunid, and the newest entries. Each method appends XmlHelper's action start for a
 * NoticeXmlHelper action, one parameter element per argument in a fixed order, then the action
 * end, and returns the joined text. Encoding differs between methods: the two list builders and
 * the department document builder URL-encode every argument first, while the company document
 * builder and both newest builders insert values as given.
 */
package com.elsavel.fzoa.service.notice.request;

import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.notice.util.NoticeXmlHelper;

import java.net.URLEncoder;

//生成 伺服器端请求的 xml 
public class NoticeRequestXml 
{
	//公司公告列表
	public static String getCorporationBulletinListActionXml(String username,String userid,String start,String limit)
	{
    	// URLEncoder.encode with one argument uses the platform default charset. Plain digits such
    	// as start "0" and limit "20" pass through unchanged, while a space becomes + and &
    	// becomes %26. A null argument throws NullPointerException before any XML is built.
    	String name = URLEncoder.encode(username);
    	String id = URLEncoder.encode(userid);
    	String begin = URLEncoder.encode(start);
    	String end = URLEncoder.encode(limit);
    	
    	StringBuffer sb=new StringBuffer();
        sb.append(XmlHelper.getActionXmlStart(NoticeXmlHelper.ACTION_CORPBULLETINLIST));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_CORPBULLETINLIST_PARAM_USERNAME, name));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_CORPBULLETINLIST_PARAM_USERID, id));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_CORPBULLETINLIST_PARAM_START, begin));
        // The variable end carries limit, not an end index, and goes out under the limit name.
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_CORPBULLETINLIST_PARAM_LIMIT, end));
        sb.append(XmlHelper.getActionXmlEnd());
        return sb.toString();
	}
	//公司公告主体
	public static String getCorporationBulletinDocumentActionXml(String username,String userid,String docunid)
	{
		// Values here are not URL-encoded, unlike the department document request built further
		// down.
		StringBuffer sb=new StringBuffer();
        sb.append(XmlHelper.getActionXmlStart(NoticeXmlHelper.ACTION_CORPBULLETINDOC));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_CORPBULLETINDOC_PARAM_USERNAME, username));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_CORPBULLETINDOC_PARAM_USERID, userid));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_CORPBULLETINDOC_PARAM_DOCUNID, docunid));
        sb.append(XmlHelper.getActionXmlEnd());
        return sb.toString();
	}
	//公司公告最新
	public static String getCorporationBulletinNewActionXml(String username,String userid)
	{
		// Sends only the user name and id, with no paging or document fields.
		StringBuffer sb=new StringBuffer();
        sb.append(XmlHelper.getActionXmlStart(NoticeXmlHelper.ACTION_CORPBULLETINNEW));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_CORPBULLETINNEW_PARAM_USERNAME, username));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_CORPBULLETINNEW_PARAM_USERID, userid));
        sb.append(XmlHelper.getActionXmlEnd());
        return sb.toString();
	}
	//部门公告列表
	public static String getDepartmentBulletinListActionXml(String username,String userid,String start,String limit)
	{
    	// Same layout as the company list, differing only in the action and parameter names taken
    	// from NoticeXmlHelper.
    	String name = URLEncoder.encode(username);
    	String id = URLEncoder.encode(userid);
    	String begin = URLEncoder.encode(start);
    	String end = URLEncoder.encode(limit);	
    	
    	StringBuffer sb=new StringBuffer();
        sb.append(XmlHelper.getActionXmlStart(NoticeXmlHelper.ACTION_DEPTBULLETINLIST));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_DEPTBULLETINLIST_PARAM_USERNAME, name));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_DEPTBULLETINLIST_PARAM_USERID, id));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_DEPTBULLETINLIST_PARAM_START, begin));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_DEPTBULLETINLIST_PARAM_LIMIT, end));
        sb.append(XmlHelper.getActionXmlEnd());
        return sb.toString();
	}
	//部门公告主体
	public static String getDepartmentBulletinDocumentActionXml(String username,String userid,String docunid)
	{
    	// docunid is encoded too, so an id containing reserved characters reaches the XML in %XX
    	// form.
    	String name = URLEncoder.encode(username);
    	String id = URLEncoder.encode(userid);
    	String unid = URLEncoder.encode(docunid);
    	
    	StringBuffer sb=new StringBuffer();
        sb.append(XmlHelper.getActionXmlStart(NoticeXmlHelper.ACTION_DEPTBULLETINDOC));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_DEPTBULLETINDOC_PARAM_USERNAME, name));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_DEPTBULLETINDOC_PARAM_USERID, id));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_DEPTBULLETINDOC_PARAM_DOCUNID, unid));
        sb.append(XmlHelper.getActionXmlEnd());
        return sb.toString();
	}
	//部门公告最新
	public static String getDepartmentBulletinNewActionXml(String username,String userid)
	{
		// As with the company newest request, these two values are inserted without URL encoding.
		StringBuffer sb=new StringBuffer();
        sb.append(XmlHelper.getActionXmlStart(NoticeXmlHelper.ACTION_DEPTBULLETINNEW));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_DEPTBULLETINNEW_PARAM_USERNAME, username));
        sb.append(XmlHelper.getActionParamXml(NoticeXmlHelper.ACTION_DEPTBULLETINNEW_PARAM_USERID, userid));
        sb.append(XmlHelper.getActionXmlEnd());
        return sb.toString();
	}
}
