/*
 * Holds the action names sent to the server and builds fully qualified request and response class
 * names from them. Each name is upper-cased and placed between a package prefix and a fixed
 * suffix. As a result, a mixed-case name such as "Corpbulletinlist" maps to the same class as its
 * upper-case spelling. All fields are public static and not final, so assigning a new prefix
 * changes every class name built afterward.
 */
package com.elsavel.fzoa.interfaces;

/**
 * 定义一些factory和manager中通用的字符串
 */
public class InterfaceConstant
{
	/**
	 * Package prefix for request class names; getRequestClassName joins it to the action name with
	 * a dot.
	 */
	public static String INTERFACE_REQUEST_PATH = "com.elsavel.fzoa.interfaces.request";

	/**
	 * Package prefix for response class names, used only by getResponseClassName.
	 */
	public static String INTERFACE_RESPONSE_PATH = "com.elsavel.fzoa.interfaces.response";

	/**
	 * 登录
	 */
	public static String INTERFACE_USER_LOGIN = "LOGIN";

	/**
	 * index  首页
	 */
	public static String INTERFACE_INDEX = "INDEX";

	/**
	 * 通告
	 */
	public static String INTERFACE_NOTICE = "NOTICE";

	/**
	 * 更多通告公司
	 */
	public static String INTERFACE_NOTICECORLIST = "NOTICECORLIST";

	/**
	 * 更多通告部门
	 */
	public static String INTERFACE_NOTICEDEPLIST = "NOTICEDEPLIST";

	/**
	 * 未读条数
	 */
	public static String INTERFACE_NOTICEUPCOUNT = "NOTICEUPCOUNT";

	/**
	 * 部门通告详情
	 */
	public static String INTERFACE_NOTICEDEPDETAIL = "NOTICEDEPDETAIL";

	/**
	 * 公司通告详情
	 */
	public static String INTERFACE_NOTICECORDETAIL = "NOTICECORDETAIL";

	/**
	 * 通讯部门
	 */
	public static String INTERFACE_PHONEBOOKDEPT = "PHONEBOOKDEPT";

	/**
	 * 通讯地址
	 */
	public static String INTERFACE_PHONEBOOKADDRESS = "PHONEBOOKADDRESS";

	/**
	 * 手机新闻
	 */
	public static String INTERFACE_PICTURENNEWS = "PICTURENNEWS";
	/**
	 * 搜索
	 */
	public static String INTERFACE_SEARCH = "SEARCH";
	
	
	/**
	 * 公司公告
	 */
	public static String INTERFACE_CORPBULLETINLIST = "Corpbulletinlist";
	
	/**
	 * 部门公告
	 */
	public static String INTERFACE_DEPTBULLETINLIST = "Deptbulletinlist";
	/**
	 * 公司查看新公告
	 */
	public static String INTERFACE_CORPBULLETINNEW = "Corpbulletinnew";
	
	/**
	 * 部门查看新公告
	 */
	public static String INTERFACE_DEPTBULLETINNEW = "Deptbulletinnew";

	/**
	 * 办公事宜首页
	 */
	public static String INTERFACE_PERSONALTODO = "PERSONALTODO";

	/**
	 * 办公事宜-查看详情
	 */
	public static String INTERFACE_PERSONALTOIN = "PERSONALTOIN";
	
	
	/**
	 * 邮件收件箱数量
	 */
	public static String INTERFACE_EMAIL_INBOXCOUNT = "INBOXCOUNT";

	/**
	 * 邮件收件箱列表
	 */
	public static String INTERFACE_EMAIL_RECEIVE = "EMAILRECEIVE";

	/**
	 * 邮件已发送列表
	 */
	public static String INTERFACE_EMAIL_SENT = "EMAILRSENT";

	/**
	 * 邮件发送页面
	 */
	public static String INTERFACE_EMAIL_SEND = "EMAILRSEND";

	/**
	 * 邮件详情
	 */
	public static String INTERFACE_EMAIL_CONTENT = "EMAILCONTENT";

	/**
	 * 邮件地址簿-部门列表
	 */
	public static String INTERFACE_EMAIL_DEPT_LIST = "EMAILDEPTLIST";

	/**
	 * 邮件地址簿-职员列表
	 */
	public static String INTERFACE_EMAIL_STAFF_LIST = "EMAILSTAFFLIST";

	/**
	 * 邮件签名
	 */
	public static String INTERFACE_EMAILMAILSIGNATURE = "EMAILMAILSIGNATURE";

	/**
	 * 工作处理首页列表
	 */
	public static String INTERFACE_WORK = "WORK";
	
	/**
	 * 流程详情
	 */
	public static String INTERFACE_WORKLIST = "WORKLIST";
	
	/**
	 * 工作处理附件获取
	 */
	public static String INTERFACE_WORKFUJIAN = "WORKFUJIAN";
	
	/**
	 * 随机意见
	 */
	public static String INTERFACE_WORKIDEA = "WORKIDEA";
	
	/**
	 * 下转节点权限
	 */
	public static String INTERFACE_WORKNEXTNODE = "WORKNEXTNODE";
	
	/**
	 * 下转节点进度
	 */
	public static String INTERFACE_WORKNEXTPERSON = "WORKNEXTPERSON";
	
	/**
	 * 工作处理新增列表
	 */
	public static String INTERFACE_WORKNEWCOUNT = "WORKNEWCOUNT";
	
	/**
	 * 请示报告
	 */
	public static String INTERFACE_WORKQSBG = "WORKQSBG";
	
	/**
	 * 部门收文申请
	 */
	public static String INTERFACE_WORKBMSBSQ = "WORKBMSBSQ";
	
	/**
	 * 数据查询
	 */
	public static String INTERFACE_WORKSJCX = "WORKSJCX";
	
	/**
	 * 证明信请单
	 */
	public static String INTERFACE_WORKZMXQ = "WORKZMXQ";
	
	/**
	 * 培训申请
	 */
	public static String INTERFACE_WORKCW = "WORKCW";
	
	/**
	 * 信息技术
	 */
	public static String INTERFACE_WORKXXJS = "WORKXXJS";
	
	/**
	 * 营业部督导
	 */
	public static String INTERFACE_WORKYYBYW = "WORKYYBYW";
	
	/**
	 * 办公物品
	 */
	public static String INTERFACE_WORKGDZC = "WORKGDZC";
	
	/**
	 * 营业部报警事件
	 */
	public static String INTERFACE_WORKYYBJSJ = "WORKYYBJSJ";
	
	/**
	 * 营业部耐办业务集中申办
	 */
	public static String INTERFACE_WORKYYBNB = "WORKYYBNB";
	
	/**
	 * 考核佣金申请
	 */
	public static String INTERFACE_WORKKHYJ = "WORKKHYJ";
	
	/**
	 * 私事市议委申请
	 */
	public static String INTERFACE_WORKSKYWSQ = "WORKSKYWSQ";
	
	/**
	 * 会晨申请单
	 */
	public static String INTERFACE_WORKHCLB = "WORKHCLB";
	
	/**
	 * 附件服务
	 */
	public static String INTERFACE_WORKCOMMOM = "WORKCOMMOM";
	
	/**
	 * 附件内容
	 */
	public static String INTERFACE_WORKCONTENT = "WORKCONTENT";
	
	/**
	 * 公文转发
	 */
	public static String INTERFACE_WORKCOPYTO = "WORKCOPYTO";
	
	/**
	 * 标准版首页
	 */
	public static String INTERFACE_IPHONEINDEX = "IPHONEINDEX";

	/**
	 * Example: "LOGIN" gives "com.elsavel.fzoa.interfaces.request.LOGINRequest", and
	 * "Corpbulletinlist" gives "com.elsavel.fzoa.interfaces.request.CORPBULLETINLISTRequest".
	 */
	public static String getRequestClassName(String value)
	{
		// String.toUpperCase() follows the device's default locale, and a null value throws
		// NullPointerException here.
		return INTERFACE_REQUEST_PATH + "." + value.toUpperCase() + "Request";
	}

	/**
	 * Example: "INDEX" gives "com.elsavel.fzoa.interfaces.response.INDEXResponse"; a null value
	 * throws NullPointerException.
	 */
	public static String getResponseClassName(String value)
	{
		// It differs from getRequestClassName only in prefix and suffix, so one action name yields
		// a matching request and response pair.
		return INTERFACE_RESPONSE_PATH + "." + value.toUpperCase() + "Response";
	}
}
