/*
 * Declares only public static String fields and no methods; they hold literals named as workflow
 * action identifiers, request keys and response names. Section comments group them, and many
 * groups repeat the same literal, such as "actionid" or "ButtonParam", under a different suffix,
 * so editing one field leaves its twins unchanged. No field is final, so none is a compile-time
 * constant: other classes read the current value at run time, and any assignment changes it for
 * every reader in the JVM. Some keys differ only by letter case, and String.equals treats them as
 * distinct.
 */
package com.elsavel.fzoa.service.work.util;

/**
 * 工作流平台Xml封装/解释助手
 * 
 */
public class WorkXmlHelper {

	/**
	 * Action名称
	 */
	// /** Action名称 */ 
	public static String ACTION_DOMAIN_KEY = "workflow";// workflow.WF_ListTodoInfo
	// /** 获取正文信息名称 */ 
	public static String ACTION_WORKMAIN_PARAM_ACTIONID = "WF_DisplayMain";
	// /** 
	// * 获取正文信息名称邮政专用２
	// * */ 
	public static String ACTION_WORKMAIN_PARAM_ACTIONID_UNIVERSAL = "WF_DisplayMainUniversal";
	// /** 获取正文信息 */ 
	public static String ACTION_WORKMAIN_PARAM_ACTIONID_DISPDOC = "DB_DispDoc";
	// /** 获取正文信息--返回值 */ 
	public static String ACTION_WORKMAIN_RESPONSE_MAIN = "Main";
	// /** 自由流显示操作 */ 
	public static String ACTION_DISPLAYOPERATE_ACTIONID = "WF_DisplayOperate";
	// /** 阅件单显示附件 */
	public static String ACTION_DisplayAttachment_ACTIONID = "WF_DisplayAttachment";
	// /** 工作流--待办列表 */ 
	public static String ACTION_WORKDISPLAY_PARAM_ACTIONID = "WF_ViewDisplay";

	/**
	 * Param Key 参数名称
	 */
	// /** 用户名 */ 
	public static String ACTION_WORKMAIN_PARAM_USERNAME = "username";
	// /** 用户名ID */ 
	public static String ACTION_WORKMAIN_PARAM_USERID = "userid";
	// /** 用户邮箱 */ 
	public static String ACTION_WORKMAIN_PARAM_OPERATOR = "Operator";
	// /** 用户名称 */ 
	public static String ACTION_WORKMAIN_PARAM_CNAME = "cname";
	// /** 路径 */ 
	public static String ACTION_WORKMAIN_PARAM_DBPATH = "DBPath";
	// /** 邮政获取正文信息专用路径 */ 
	public static String ACTION_WORKMAIN_PARAM_DBPATH1 = "dbpath";
	// /** 通用的wf_displayattachment获取阅件单附件信息路径 */ 
	public static String ACTION_WORKMAIN_PARAM_DOCUNID1 = "docunid";
	// 文档ID
	public static String ACTION_WORKMAIN_PARAM_DOCUNID = "docUnid";

	// /** 正文详情 */ 
	public static String ACTION_WORKMAIN_PARAM_DETAIL_ACTIONID = "WF_DisplayMain";
	/**
	 * These DETAIL names hold the same strings as the shorter constants above, such as
	 * "Operator", "DBPath" and "docUnid". Changing one of the pair changes only its own users.
	 */
	public static String ACTION_WORKMAIN_PARAM_DETAIL_OPERATOR = "Operator";
	/**
	 * "DBPath" is not the same key as "dbpath" in ACTION_WORKMAIN_PARAM_DBPATH1 or
	 * ACTION_WF_OPERATE_PARAM_DBPATH, because the letter case differs. A case-sensitive lookup
	 * that mixes the two fields finds nothing.
	 */
	public static String ACTION_WORKMAIN_PARAM_DETAIL_DBPATH = "DBPath";
	/**
	 * "docUnid" has an upper-case U, while ACTION_WORKMAIN_PARAM_DOCUNID1 and
	 * ACTION_WF_OPERATE_PARAM_DOCUNID hold "docunid". These are distinct strings under equals, so
	 * take care when choosing which constant to pass.
	 */
	public static String ACTION_WORKMAIN_PARAM_DETAIL_DOCUNID = "docUnid";
	/**
	 * The name is close to ACTION_WORKMAIN_PARAM_ACTIONID, but the values differ. That field holds
	 * "WF_DisplayMain", while this one holds the key "actionid". The same "actionid" literal
	 * reappears as the first field of the ZMXQ, XXJS, YYBYWQS, YYBNBYWQS, QSBG, KHYJ, SKYWSQ and
	 * HCLB groups.
	 */
	public static String ACTION_WORKMAIN_PARAM_ACTIONID_KEY = "actionid";
	/**
	 * Every literal from here down to "ButtonParam" also appears under a suffixed name in the ZMXQ
	 * group below, except "F_Content", whose twin is in the XXJS group. Changing a value here does
	 * not change those twins.
	 */
	public static String ACTION_WORKMAIN_PARAM_ACTIONSTATUS = "ActionStatus";
	public static String ACTION_WORKMAIN_PARAM_MSGINFOID = "MsgInfoID";
	public static String ACTION_WORKMAIN_PARAM_DOCOPENSTATUS = "DocOpenStatus";
	public static String ACTION_WORKMAIN_PARAM_PROCESSDISPLAYNAMEZH = "ProcessDisplayNameZH";
	public static String ACTION_WORKMAIN_PARAM_F_CREATER = "F_Creater";
	public static String ACTION_WORKMAIN_PARAM_F_DEPNAMEDIS = "F_DepNameDis";
	/**
	 * "sfdCreatedDate" sits in the date position here and in the ZMXQ, KHYJ and SKYWSQ groups. The
	 * XXJS, YYBYWQS, YYBNBYWQS, QSBG and HCLB groups hold "F_ChenBaoShiJian" in that position
	 * instead.
	 */
	public static String ACTION_WORKMAIN_PARAM_SFDCREATEDDATE = "sfdCreatedDate";
	public static String ACTION_WORKMAIN_PARAM_F_FILENUM = "F_FileNum";
	public static String ACTION_WORKMAIN_PARAM_F_SUBJECT = "F_Subject";
	/**
	 * The ZMXQ group has no "F_Content" field. The XXJS, YYBYWQS, YYBNBYWQS and HCLB groups and
	 * ACTION_WF_OPERATE_PARAM_F_CONTENT each hold this literal separately.
	 */
	public static String ACTION_WORKMAIN_PARAM_F_CONTENT = "F_Content";
	/**
	 * "YC_shiyou" mixes case and has no F_ prefix, unlike the F_ fields around it. The ZMXQ,
	 * YYBYWQS, YYBNBYWQS and QSBG groups and ACTION_WF_OPERATE_PARAM_YC_SHIYOU repeat it.
	 */
	public static String ACTION_WORKMAIN_PARAM_YC_SHIYOU = "YC_shiyou";
	public static String ACTION_WORKMAIN_PARAM_ATTACHMENTNAME = "AttachmentName";
	public static String ACTION_WORKMAIN_PARAM_ATTACHMENTURL = "AttachmentURL";
	/**
	 * ButtonLabel, ButtonCode and ButtonParam form a trio that recurs with the same three literals
	 * in most groups below. It also appears under an ACTION_DISPLAYOPERATE prefix for XXJS, since
	 * the XXJS group itself carries no button fields.
	 */
	public static String ACTION_WORKMAIN_PARAM_BUTTONLABEL = "ButtonLabel";
	public static String ACTION_WORKMAIN_PARAM_BUTTONCODE = "ButtonCode";
	public static String ACTION_WORKMAIN_PARAM_BUTTONPARAM = "ButtonParam";

	/** 会话ID */ 
	public static String ACTION_WORKMAIN_PARAM_SESSIONID = "sessionid";
	/** 正文详情-js1 */ 
	public static String ACTION_WORKMAIN_PARAM_JS_NAME1 = "js_name1";
	/** 正文详情-js2 */ 
	public static String ACTION_WORKMAIN_PARAM_JS_NAME2 = "js_name2";
	/** 正文详情-js3 */ 
	public static String ACTION_WORKMAIN_PARAM_JS_NAME3 = "js_name3";
	/** 正文详情-js4 */ 
	public static String ACTION_WORKMAIN_PARAM_JS_NAME4 = "js_name4";
	/** 正文详情-js5 */ 
	public static String ACTION_WORKMAIN_PARAM_JS_NAME5 = "js_name5";
	// 规格
	public static String ACTION_WORKMAIN_PARAM_JS_GUIGE1 = "js_guige1";
	/**
	 * The js_ fields come in five numbered slots per kind, 1 through 5, with no sixth slot
	 * declared. Slot 3, for example, is the set js_name3, js_guige3, js_num3, js_dj3, js_hj3 and
	 * js_bzh3.
	 */
	public static String ACTION_WORKMAIN_PARAM_JS_GUIGE2 = "js_guige2";
	public static String ACTION_WORKMAIN_PARAM_JS_GUIGE3 = "js_guige3";
	public static String ACTION_WORKMAIN_PARAM_JS_GUIGE4 = "js_guige4";
	public static String ACTION_WORKMAIN_PARAM_JS_GUIGE5 = "js_guige5";
	// 数量
	public static String ACTION_WORKMAIN_PARAM_JS_NUM1 = "js_num1";
	/**
	 * These hold the same js_num literals as ACTION_WF_OPERATE_PARAM_JS_NUM1 to JS_NUM5, but as
	 * separate fields. Editing one set leaves the other unchanged.
	 */
	public static String ACTION_WORKMAIN_PARAM_JS_NUM2 = "js_num2";
	public static String ACTION_WORKMAIN_PARAM_JS_NUM3 = "js_num3";
	public static String ACTION_WORKMAIN_PARAM_JS_NUM4 = "js_num4";
	public static String ACTION_WORKMAIN_PARAM_JS_NUM5 = "js_num5";
	// 单价
	public static String ACTION_WORKMAIN_PARAM_JS_DJ1 = "js_dj1";
	/**
	 * The js_dj1 to js_dj5 values follow the same slot numbering as js_num. Slot n of every js_
	 * kind ends in the digit n.
	 */
	public static String ACTION_WORKMAIN_PARAM_JS_DJ2 = "js_dj2";
	public static String ACTION_WORKMAIN_PARAM_JS_DJ3 = "js_dj3";
	public static String ACTION_WORKMAIN_PARAM_JS_DJ4 = "js_dj4";
	public static String ACTION_WORKMAIN_PARAM_JS_DJ5 = "js_dj5";
	// 合计
	public static String ACTION_WORKMAIN_PARAM_JS_HJ1 = "js_hj1";
	/**
	 * The js_hj literals are repeated in ACTION_WF_OPERATE_PARAM_JS_HJ1 to JS_HJ5.
	 */
	public static String ACTION_WORKMAIN_PARAM_JS_HJ2 = "js_hj2";
	public static String ACTION_WORKMAIN_PARAM_JS_HJ3 = "js_hj3";
	public static String ACTION_WORKMAIN_PARAM_JS_HJ4 = "js_hj4";
	public static String ACTION_WORKMAIN_PARAM_JS_HJ5 = "js_hj5";
	// 保证号
	public static String ACTION_WORKMAIN_PARAM_JS_BZH1 = "js_bzh1";
	/**
	 * The js_bzh literals are repeated in ACTION_WF_OPERATE_PARAM_JS_BZH1 to JS_BZH5, which
	 * completes the six js_ kinds with five slots each, thirty literals in all.
	 */
	public static String ACTION_WORKMAIN_PARAM_JS_BZH2 = "js_bzh2";
	public static String ACTION_WORKMAIN_PARAM_JS_BZH3 = "js_bzh3";
	public static String ACTION_WORKMAIN_PARAM_JS_BZH4 = "js_bzh4";
	public static String ACTION_WORKMAIN_PARAM_JS_BZH5 = "js_bzh5";

	// 指名征求意见
	public static String ACTION_WORKMAIN_PARAM_ACTIONIDZMXQ = "actionid";
	/**
	 * The ZMXQ group repeats the unsuffixed group above and adds "Form". It has no "F_Content"
	 * field.
	 */
	public static String ACTION_WORKMAIN_PARAM_ACTIONSTATUSZMXQ = "ActionStatus";
	public static String ACTION_WORKMAIN_PARAM_MSGINFOIDZMXQ = "MsgInfoID";
	public static String ACTION_WORKMAIN_PARAM_DOCOPENSTATUSZMXQ = "DocOpenStatus";
	/**
	 * "Form" does not appear in the unsuffixed group. It does appear in the ZMXQ, XXJS, YYBYWQS,
	 * YYBNBYWQS, QSBG, KHYJ, SKYWSQ and HCLB groups.
	 */
	public static String ACTION_WORKMAIN_PARAM_FORMZMXQ = "Form";
	public static String ACTION_WORKMAIN_PARAM_PROCESSDISPLAYNAMEZHZMXQ = "ProcessDisplayNameZH";
	public static String ACTION_WORKMAIN_PARAM_F_CREATERZMXQ = "F_Creater";
	public static String ACTION_WORKMAIN_PARAM_F_DEPNAMEDISZMXQ = "F_DepNameDis";
	public static String ACTION_WORKMAIN_PARAM_SFDCREATEDDATEZMXQ = "sfdCreatedDate";
	public static String ACTION_WORKMAIN_PARAM_F_FILENUMZMXQ = "F_FileNum";
	public static String ACTION_WORKMAIN_PARAM_F_SUBJECTZMXQ = "F_Subject";
	public static String ACTION_WORKMAIN_PARAM_YC_SHIYOUZMXQ = "YC_shiyou";
	public static String ACTION_WORKMAIN_PARAM_ATTACHMENTNAMEZMXQ = "AttachmentName";
	public static String ACTION_WORKMAIN_PARAM_ATTACHMENTURLZMXQ = "AttachmentURL";
	public static String ACTION_WORKMAIN_PARAM_BUTTONLABELZMXQ = "ButtonLabel";
	public static String ACTION_WORKMAIN_PARAM_BUTTONCODEZMXQ = "ButtonCode";
	public static String ACTION_WORKMAIN_PARAM_BUTTONPARAMZMXQ = "ButtonParam";

	// 学习借鉴
	public static String ACTION_WORKMAIN_PARAM_ACTIONIDXXJS = "actionid";
	/**
	 * The XXJS group swaps "sfdCreatedDate" for "F_ChenBaoShiJian" and adds "F_LinDaoJbr",
	 * "F_Content" and "F_Content_1". It has no "YC_shiyou" and no button trio; its buttons are the
	 * ACTION_DISPLAYOPERATE_PARAM_*XXJS fields just below.
	 */
	public static String ACTION_WORKMAIN_PARAM_ACTIONSTATUSXXJS = "ActionStatus";
	public static String ACTION_WORKMAIN_PARAM_MSGINFOIDXXJS = "MsgInfoID";
	public static String ACTION_WORKMAIN_PARAM_DOCOPENSTATUSXXJS = "DocOpenStatus";
	public static String ACTION_WORKMAIN_PARAM_FORMXXJS = "Form";
	public static String ACTION_WORKMAIN_PARAM_PROCESSDISPLAYNAMEZHXXJS = "ProcessDisplayNameZH";
	public static String ACTION_WORKMAIN_PARAM_F_CREATERXXJS = "F_Creater";
	public static String ACTION_WORKMAIN_PARAM_F_DEPNAMEDISXXJS = "F_DepNameDis";
	/**
	 * "F_ChenBaoShiJian" is shared with the YYBYWQS, YYBNBYWQS, QSBG and HCLB groups and with
	 * ACTION_WF_OPERATE_PARAM_F_CHENBAOSHIJIAN.
	 */
	public static String ACTION_WORKMAIN_PARAM_F_CHENBAOSHIJIANXXJS = "F_ChenBaoShiJian";
	public static String ACTION_WORKMAIN_PARAM_F_FILENUMXXJS = "F_FileNum";
	public static String ACTION_WORKMAIN_PARAM_F_SUBJECTXXJS = "F_Subject";
	/**
	 * "F_LinDaoJbr" appears only in the XXJS, YYBYWQS, YYBNBYWQS and QSBG groups and in
	 * ACTION_WF_OPERATE_PARAM_F_LINDAOJBR.
	 */
	public static String ACTION_WORKMAIN_PARAM_F_LINDAOJBRXXJS = "F_LinDaoJbr";
	public static String ACTION_WORKMAIN_PARAM_F_CONTENTXXJS = "F_Content";
	/**
	 * "F_Content_1" is a different key from "F_Content". Only this field and
	 * ACTION_WF_OPERATE_PARAM_F_CONTENT_1 hold it.
	 */
	public static String ACTION_WORKMAIN_PARAM_F_CONTENT_1XXJS = "F_Content_1";
	public static String ACTION_WORKMAIN_PARAM_ATTACHMENTNAMEXXJS = "AttachmentName";
	public static String ACTION_WORKMAIN_PARAM_ATTACHMENTURLXXJS = "AttachmentURL";

	// 操作页面按钮显示
	public static String ACTION_DISPLAYOPERATE_PARAM_BUTTONLABELXXJS = "ButtonLabel";
	/**
	 * These carry the ACTION_DISPLAYOPERATE prefix with the XXJS suffix. They hold the same
	 * "ButtonLabel", "ButtonCode" and "ButtonParam" literals as the ACTION_WORKMAIN_PARAM_BUTTON*
	 * fields.
	 */
	public static String ACTION_DISPLAYOPERATE_PARAM_BUTTONCODEXXJS = "ButtonCode";
	public static String ACTION_DISPLAYOPERATE_PARAM_BUTTONPARAMXXJS = "ButtonParam";

	// 原则批准没有意见
	public static String ACTION_WORKMAIN_PARAM_ACTIONIDYYBYWQS = "actionid";
	/**
	 * The YYBYWQS group has 19 literals. Compared with XXJS it adds "YC_shiyou" and the button
	 * trio, and drops "F_Content_1".
	 */
	public static String ACTION_WORKMAIN_PARAM_ACTIONSTATUSYYBYWQS = "ActionStatus";
	public static String ACTION_WORKMAIN_PARAM_MSGINFOIDYYBYWQS = "MsgInfoID";
	public static String ACTION_WORKMAIN_PARAM_DOCOPENSTATUSYYBYWQS = "DocOpenStatus";
	public static String ACTION_WORKMAIN_PARAM_FORMYYBYWQS = "Form";
	public static String ACTION_WORKMAIN_PARAM_PROCESSDISPLAYNAMEZHYYBYWQS = "ProcessDisplayNameZH";
	public static String ACTION_WORKMAIN_PARAM_F_CREATERYYBYWQS = "F_Creater";
	public static String ACTION_WORKMAIN_PARAM_F_DEPNAMEDISYYBYWQS = "F_DepNameDis";
	public static String ACTION_WORKMAIN_PARAM_F_CHENBAOSHIJIANYYBYWQS = "F_ChenBaoShiJian";
	public static String ACTION_WORKMAIN_PARAM_F_FILENUMYYBYWQS = "F_FileNum";
	public static String ACTION_WORKMAIN_PARAM_F_SUBJECTYYBYWQS = "F_Subject";
	public static String ACTION_WORKMAIN_PARAM_F_LINDAOJBRYYBYWQS = "F_LinDaoJbr";
	public static String ACTION_WORKMAIN_PARAM_YC_SHIYOUYYBYWQS = "YC_shiyou";
	public static String ACTION_WORKMAIN_PARAM_F_CONTENTYYBYWQS = "F_Content";
	public static String ACTION_WORKMAIN_PARAM_ATTACHMENTNAMEYYBYWQS = "AttachmentName";
	public static String ACTION_WORKMAIN_PARAM_ATTACHMENTURLYYBYWQS = "AttachmentURL";
	public static String ACTION_WORKMAIN_PARAM_BUTTONLABELYYBYWQS = "ButtonLabel";
	public static String ACTION_WORKMAIN_PARAM_BUTTONCODEYYBYWQS = "ButtonCode";
	public static String ACTION_WORKMAIN_PARAM_BUTTONPARAMYYBYWQS = "ButtonParam";

	// 原原则不批准请示
	public static String ACTION_WORKMAIN_PARAM_ACTIONIDYYBNBYWQS = "actionid";
	/**
	 * The YYBNBYWQS group holds the same 19 literals, in the same order, as the YYBYWQS group;
	 * only the suffix of the names differs. Because they are separate fields, changing a value in
	 * one group does not reach the other.
	 */
	public static String ACTION_WORKMAIN_PARAM_ACTIONSTATUSYYBNBYWQS = "ActionStatus";
	public static String ACTION_WORKMAIN_PARAM_MSGINFOIDYYBNBYWQS = "MsgInfoID";
	public static String ACTION_WORKMAIN_PARAM_DOCOPENSTATUSYYBNBYWQS = "DocOpenStatus";
	public static String ACTION_WORKMAIN_PARAM_FORMYYBNBYWQS = "Form";
	public static String ACTION_WORKMAIN_PARAM_PROCESSDISPLAYNAMEZHYYBNBYWQS = "ProcessDisplayNameZH";
	public static String ACTION_WORKMAIN_PARAM_F_CREATERYYBNBYWQS = "F_Creater";
	public static String ACTION_WORKMAIN_PARAM_F_DEPNAMEDISYYBNBYWQS = "F_DepNameDis";
	public static String ACTION_WORKMAIN_PARAM_F_CHENBAOSHIJIANYYBNBYWQS = "F_ChenBaoShiJian";
	public static String ACTION_WORKMAIN_PARAM_F_FILENUMYYBNBYWQS = "F_FileNum";
	public static String ACTION_WORKMAIN_PARAM_F_SUBJECTYYBNBYWQS = "F_Subject";
	public static String ACTION_WORKMAIN_PARAM_F_LINDAOJBRYYBNBYWQS = "F_LinDaoJbr";
	public static String ACTION_WORKMAIN_PARAM_YC_SHIYOUYYBNBYWQS = "YC_shiyou";
	public static String ACTION_WORKMAIN_PARAM_F_CONTENTYYBNBYWQS = "F_Content";
	public static String ACTION_WORKMAIN_PARAM_ATTACHMENTNAMEYYBNBYWQS = "AttachmentName";
	public static String ACTION_WORKMAIN_PARAM_ATTACHMENTURLYYBNBYWQS = "AttachmentURL";
	public static String ACTION_WORKMAIN_PARAM_BUTTONLABELYYBNBYWQS = "ButtonLabel";
	public static String ACTION_WORKMAIN_PARAM_BUTTONCODEYYBNBYWQS = "ButtonCode";
	public static String ACTION_WORKMAIN_PARAM_BUTTONPARAMYYBNBYWQS = "ButtonParam";

	/**
	 * 搜索参数
	 */
	// 查询视图组件名
	public static String ACTION_WORKDISPLAY_PARAM_ViewName = "ViewName";
	// 查询参数
	public static String ACTION_WORKDISPLAY_PARAM_SearchKey = "SearchKey";
	// 关键词匹配
	public static String ACTION_WORKDISPLAY_PARAM_SearchKeyMatch = "SearchKeyMatch";
	// 开始条目
	public static String ACTION_WORKDISPLAY_PARAM_Start = "Start";
	// 请求条目数
	public static String ACTION_WORKDISPLAY_PARAM_Count = "Count";

	/**
	 * 请示报告
	 */
	// /** 正文信息 */ 
	public static String ACTION_WORKMAIN_PARAM_QSBG_ACTIONID = "actionid";
	/**
	 * The QSBG group follows the YYBYWQS layout but uses "F_NiGaoRen" and "F_DepartmentStr" where
	 * that group has "F_Creater" and "F_DepNameDis". It has no "F_Content" and adds a "Part"
	 * field.
	 */
	public static String ACTION_WORKMAIN_PARAM_QSBG_ACTIONSTATUS = "ActionStatus";
	public static String ACTION_WORKMAIN_PARAM_QSBG_MSGINFOID = "MsgInfoID";
	public static String ACTION_WORKMAIN_PARAM_QSBG_DOCOPENSTATUS = "DocOpenStatus";
	public static String ACTION_WORKMAIN_PARAM_QSBG_FORM = "Form";
	public static String ACTION_WORKMAIN_PARAM_QSBG_PROCESSDISPLAYNAMEZH = "ProcessDisplayNameZH";
	/**
	 * "F_NiGaoRen" and "F_DepartmentStr" also exist as ACTION_WF_OPERATE_PARAM_F_NIGAOREN and
	 * ACTION_WF_OPERATE_PARAM_F_DEPARTMENTSTR, with equal values.
	 */
	public static String ACTION_WORKMAIN_PARAM_QSBG_F_NIGAOREN = "F_NiGaoRen";
	public static String ACTION_WORKMAIN_PARAM_QSBG_F_DepartmentStr = "F_DepartmentStr";
	public static String ACTION_WORKMAIN_PARAM_QSBG_F_CHENBAOSHIJIAN = "F_ChenBaoShiJian";
	public static String ACTION_WORKMAIN_PARAM_QSBG_F_FILENUM = "F_FileNum";
	public static String ACTION_WORKMAIN_PARAM_QSBG_F_SUBJECT = "F_Subject";
	public static String ACTION_WORKMAIN_PARAM_QSBG_F_LINDAOJBR = "F_LinDaoJbr";
	public static String ACTION_WORKMAIN_PARAM_QSBG_YC_SHIYOU = "YC_shiyou";
	/**
	 * The literal "Part" is shared by this field and ACTION_WORKMAIN_PARAM_KHYJ_SMSX_PART. Each
	 * *_PART name is paired by name with the field just before it.
	 */
	public static String ACTION_WORKMAIN_PARAM_QSBG_YC_SHIYOU_PART = "Part";
	public static String ACTION_WORKMAIN_PARAM_QSBG_ATTACHMENTNAME = "AttachmentName";
	public static String ACTION_WORKMAIN_PARAM_QSBG_ATTACHMENTURL = "AttachmentURL";
	public static String ACTION_WORKMAIN_PARAM_QSBG_BUTTONLABEL = "ButtonLabel";
	public static String ACTION_WORKMAIN_PARAM_QSBG_BUTTONCODE = "ButtonCode";
	public static String ACTION_WORKMAIN_PARAM_QSBG_BUTTONPARAM = "ButtonParam";

	/**
	 * 考核意见
	 */
	// /** 正文信息 */ 
	public static String ACTION_WORKMAIN_PARAM_KHYJ_ACTIONID = "actionid";
	/**
	 * The KHYJ group uses "zuozhe" where other groups have "F_Creater", and keeps
	 * "sfdCreatedDate". It adds nine lower-case keys without an F_ prefix and ends with "Part",
	 * the attachment pair and the button trio.
	 */
	public static String ACTION_WORKMAIN_PARAM_KHYJ_ACTIONSTATUS = "ActionStatus";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_MSGINFOID = "MsgInfoID";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_DOCOPENSTATUS = "DocOpenStatus";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_FORM = "Form";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_PROCESSDISPLAYNAMEZH = "ProcessDisplayNameZH";
	/**
	 * "zuozhe" is shared with ACTION_WORKMAIN_PARAM_SKYWSQ_ZUOZHE and
	 * ACTION_WF_OPERATE_PARAM_ZUOZHE.
	 */
	public static String ACTION_WORKMAIN_PARAM_KHYJ_ZUOZHE = "zuozhe";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_F_DEPNAMEDIS = "F_DepNameDis";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_SFDCREATEDDATE = "sfdCreatedDate";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_F_FILENUM = "F_FileNum";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_F_SUBJECT = "F_Subject";
	/**
	 * Nine lower-case KHYJ keys run from "khxm" to "smsx". Each matches
	 * ACTION_WF_OPERATE_PARAM_KHXM through SMSX, together with ZUOZHE for "zuozhe".
	 */
	public static String ACTION_WORKMAIN_PARAM_KHYJ_KHXM = "khxm";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_KHLB = "khlb";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_ZJZH = "zjzh";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_ZJZZ = "zjzz";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_YDBZ = "ydbz";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_XDBZ = "xdbz";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_ZXSJ = "zxsj";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_SMSX = "smsx";
	/**
	 * This field holds the same "Part" literal as ACTION_WORKMAIN_PARAM_QSBG_YC_SHIYOU_PART.
	 */
	public static String ACTION_WORKMAIN_PARAM_KHYJ_SMSX_PART = "Part";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_ATTACHMENTNAME = "AttachmentName";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_ATTACHMENTURL = "AttachmentURL";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_BUTTONLABEL = "ButtonLabel";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_BUTTONCODE = "ButtonCode";
	public static String ACTION_WORKMAIN_PARAM_KHYJ_BUTTONPARAM = "ButtonParam";

	/**
	 * 所有岗位申请
	 */
	// /** 正文信息 */ 
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_ACTIONID = "actionid";
	/**
	 * The SKYWSQ group shares its header fields with KHYJ, including "zuozhe" and
	 * "sfdCreatedDate". It then lists ten lower-case keys from "zjzh" to "cxsj" before the
	 * attachment pair and the button trio.
	 */
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_ACTIONSTATUS = "ActionStatus";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_MSGINFOID = "MsgInfoID";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_DOCOPENSTATUS = "DocOpenStatus";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_FORM = "Form";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_PROCESSDISPLAYNAMEZH = "ProcessDisplayNameZH";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_ZUOZHE = "zuozhe";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_F_DEPNAMEDIS = "F_DepNameDis";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_SFDCREATEDDATE = "sfdCreatedDate";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_F_FILENUM = "F_FileNum";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_F_SUBJECT = "F_Subject";
	/**
	 * "zjzh" is also held by ACTION_WORKMAIN_PARAM_KHYJ_ZJZH and ACTION_WF_OPERATE_PARAM_ZJZH. It
	 * differs from the HCLB key "F_ZJZH" by prefix and case.
	 */
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_ZJZH = "zjzh";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_CAOZUOYU = "caozuoyu";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_GANGWEI = "gangwei";
	/**
	 * The lower-case "czqx", "hm", "gdzh" and "sdsj" used here are distinct strings from the HCLB
	 * keys "F_CZQX", "F_HM", "F_GDZH" and "F_SDSJ".
	 */
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_CZQX = "czqx";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_QXDM = "qxdm";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_YY = "yy";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_HM = "hm";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_GDZH = "gdzh";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_SDSJ = "sdsj";
	/**
	 * "cxsj" has no HCLB twin with the same letters; HCLB holds "F_QXSJ" instead.
	 */
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_CXSJ = "cxsj";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_ATTACHMENTNAME = "AttachmentName";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_ATTACHMENTURL = "AttachmentURL";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_BUTTONLABEL = "ButtonLabel";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_BUTTONCODE = "ButtonCode";
	public static String ACTION_WORKMAIN_PARAM_SKYWSQ_BUTTONPARAM = "ButtonParam";

	/**
	 * 核查列表
	 */
	// /** 正文信息 */ 
	public static String ACTION_WORKMAIN_PARAM_HCLB_ACTIONID = "actionid";
	/**
	 * The HCLB group keeps "F_Creater", "F_DepNameDis", "F_ChenBaoShiJian" and "F_Content", then
	 * lists seven upper-case F_ keys from "F_SQYY" to "F_QXSJ".
	 */
	public static String ACTION_WORKMAIN_PARAM_HCLB_ACTIONSTATUS = "ActionStatus";
	public static String ACTION_WORKMAIN_PARAM_HCLB_MSGINFOID = "MsgInfoID";
	public static String ACTION_WORKMAIN_PARAM_HCLB_DOCOPENSTATUS = "DocOpenStatus";
	public static String ACTION_WORKMAIN_PARAM_HCLB_FORM = "Form";
	public static String ACTION_WORKMAIN_PARAM_HCLB_PROCESSDISPLAYNAMEZH = "ProcessDisplayNameZH";
	public static String ACTION_WORKMAIN_PARAM_HCLB_F_CREATER = "F_Creater";
	public static String ACTION_WORKMAIN_PARAM_HCLB_F_DEPNAMEDIS = "F_DepNameDis";
	public static String ACTION_WORKMAIN_PARAM_HCLB_F_CHENBAOSHIJIAN = "F_ChenBaoShiJian";
	public static String ACTION_WORKMAIN_PARAM_HCLB_F_FILENUM = "F_FileNum";
	public static String ACTION_WORKMAIN_PARAM_HCLB_F_SUBJECT = "F_Subject";
	public static String ACTION_WORKMAIN_PARAM_HCLB_F_CONTENT = "F_Content";
	/**
	 * The seven keys from "F_SQYY" to "F_QXSJ" match ACTION_WF_OPERATE_PARAM_F_SQYY through F_QXSJ
	 * value for value.
	 */
	public static String ACTION_WORKMAIN_PARAM_HCLB_F_SQYY = "F_SQYY";
	public static String ACTION_WORKMAIN_PARAM_HCLB_F_CZQX = "F_CZQX";
	public static String ACTION_WORKMAIN_PARAM_HCLB_F_HM = "F_HM";
	public static String ACTION_WORKMAIN_PARAM_HCLB_F_GDZH = "F_GDZH";
	public static String ACTION_WORKMAIN_PARAM_HCLB_F_ZJZH = "F_ZJZH";
	public static String ACTION_WORKMAIN_PARAM_HCLB_F_SDSJ = "F_SDSJ";
	public static String ACTION_WORKMAIN_PARAM_HCLB_F_QXSJ = "F_QXSJ";
	public static String ACTION_WORKMAIN_PARAM_HCLB_ATTACHMENTNAME = "AttachmentName";
	public static String ACTION_WORKMAIN_PARAM_HCLB_ATTACHMENTURL = "AttachmentURL";
	public static String ACTION_WORKMAIN_PARAM_HCLB_BUTTONLABEL = "ButtonLabel";
	public static String ACTION_WORKMAIN_PARAM_HCLB_BUTTONCODE = "ButtonCode";
	public static String ACTION_WORKMAIN_PARAM_HCLB_BUTTONPARAM = "ButtonParam";

	/**
	 * 用户邮箱
	 */
	public static String ACTION_DISPLAYOPERATE_PARAM_OPERATOR = "Operator";
	/**
	 * 数据库模版路径
	 */
	public static String ACTION_DISPLAYOPERATE_PARAM_DBPATH = "DBPath";
	/**
	 * 文档ID
	 */
	public static String ACTION_DISPLAYOPERATE_PARAM_DOCUNID = "docUnid";
	/**
	 * 网办系统中服务处理状态码
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_ACTIONSTATUS = "ActionStatus";
	/**
	 * 错误信息描述
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_MSGINFOID = "MsgInfoID";
	/**
	 * 此节点表征文档的打开状态
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_DOCOPENSTATUS = "DocOpenStatus";
	/**
	 * 流程唯一标识
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_PROCESSUNICODE = "ProcessUniCode";
	/**
	 * 流程名称
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_PROCESSNAME = "ProcessName";
	/**
	 * 活动标识
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_ACTIVITYUNIDCODE = "ActivityUnidCode";
	/**
	 * 工作处理人部门ID
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_DEPARTMENTID = "DepartmentID";
	/**
	 * 当前处理节点名称
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_F_CURRENTNODE = "F_CurrentNode";
	/**
	 * 待签人名称
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_WAITINGSIGN = "WaitingSign";
	/**
	 * 已签人名称
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_ALREADYSIGNED = "AlreadySigned";
	/**
	 * 之前操作人意见
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_F_CURRENTIDEA = "F_CurrentIdea";
	/**
	 * 选择下一个节点
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_F_NEXTNODEDISPLAY = "F_NextNodeDisplay";
	/**
	 * 下一流程节点ID
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_F_NEXTNODENAME = "F_NextNodeName";
	/**
	 * 下一处理人
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_F_NEXTPERSON = "F_NextPerson";
	/**
	 * 在相应节点返回下一处理人名称及姓名列表
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_F_NEXTPERSONHT = "F_NextPersonHT";
	/**
	 * 是否需要同步传阅
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_NEEDCOPYTO = "NeedCopyTo";
	/**
	 * 同步传阅参与者
	 */
	public static String ACTION_DISPLAYOPERATE_RESPONSE_SYNCHRONOUSCOPYTO = "SynchronousCopyTo";

	/**
	 * 签名阅读
	 */
	public static String ACTION_Idea_display_ACTIONID = "Idea_Display";
	/**
	 * The Idea fields hold short literals: "Idea", "IdeaEntry", "Node", "User", "LogTime" and
	 * "Remark".
	 */
	public static String ACTION_Idea_PARAM_Idea = "Idea";
	public static String ACTION_Idea_PARAM_IdeaEntry = "IdeaEntry";
	/**
	 * "Node" is also the value of ACTION_WF_LISTNEXTNODEINFO_RESPONSE_NODE. The two fields are
	 * separate, so a comparison against either matches the same text.
	 */
	public static String ACTION_Idea_PARAM_Node = "Node";
	public static String ACTION_Idea_PARAM_User = "User";
	public static String ACTION_Idea_PARAM_LogTime = "LogTime";
	public static String ACTION_Idea_PARAM_Remark = "Remark";
	/**
	 * "IdeaPARAMMAPKEY" occurs in no other field of the class, so it cannot match any of the key
	 * literals declared here.
	 */
	public static String ACTION_Idea_PARAM_MAPKEY = "IdeaPARAMMAPKEY";

	/**
	 * 显示环节列表
	 */
	/** 显示环节列表 */ 
	public static String ACTION_WF_LISTNEXTNODEINFO = "WF_ListNextNodeInfo";
	/** 用户邮箱 */ 
	public static String ACTION_WF_LISTNEXTNODEINFO_PARAM_OPERATOR = "Operator";
	/** 数据库模版路径 */ 
	public static String ACTION_WF_LISTNEXTNODEINFO_PARAM_DBPATH = "DBPath";
	/** 文档ID */ 
	public static String ACTION_WF_LISTNEXTNODEINFO_PARAM_DOCUNID = "docUnid";
	/** 流程唯一标识 */ 
	public static String ACTION_WF_LISTNEXTNODEINFO_PARAM_PROCESSUNICODE = "ProcessUniCode";
	/** 流程名称 */ 
	public static String ACTION_WF_LISTNEXTNODEINFO_PARAM_PROCESSNAME = "ProcessName";
	/** 活动标识 */ 
	public static String ACTION_WF_LISTNEXTNODEINFO_PARAM_ACTIVITYUNIDCODE = "ActivityUnidCode";
	/** 是否是新文档 */ 
	public static String ACTION_WF_LISTNEXTNODEINFO_PARAM_ISNEWDOC = "IsNewDoc";
	/** 网办系统中服务处理状态码 */ 
	public static String ACTION_WF_LISTNEXTNODEINFO_RESPONSE_ACTIONSTATUS = "ActionStatus";
	/** 物理服务器返回信息描述 */ 
	public static String ACTION_WF_LISTNEXTNODEINFO_RESPONSE_MSGINFOID = "MsgInfoID";
	/** 下一环节列表 */ 
	public static String ACTION_WF_LISTNEXTNODEINFO_RESPONSE_NODELIST = "NodeList";
	/** 下一环节列表信息 */ 
	public static String ACTION_WF_LISTNEXTNODEINFO_RESPONSE_NODE = "Node";
	/** 节点标题 */ 
	public static String ACTION_WF_LISTNEXTNODEINFO_RESPONSE_NODELABEL = "NodeLabel";
	/** 节点value */ 
	public static String ACTION_WF_LISTNEXTNODEINFO_RESPONSE_NODEVALUE = "NodeValue";

	/**
	 * 列出下步活动活动处理人信息
	 */
	/** 列出下步活动活动处理人信息 */ 
	public static String ACTION_WF_LISTPERSONINFO = "WF_ListPersonInfo";
	/** 列出下步活动活动处理人信息 */ 
	public static String ACTION_DB_LISTPERSONINFO = "DB_SelectDeptHandler";
	/** 用户邮箱 */ 
	public static String ACTION_WF_LISTPERSONINFO_PARAM_OPERATOR = "Operator";
	/** 数据库模版路径 */ 
	public static String ACTION_WF_LISTPERSONINFO_PARAM_DBPATH = "DBPath";
	/** 文档ID */ 
	public static String ACTION_WF_LISTPERSONINFO_PARAM_DOCUNID = "docUnid";
	/** 流程唯一标识 */ 
	public static String ACTION_WF_LISTPERSONINFO_PARAM_PROCESSUNICODE = "ProcessUniCode";
	/** 流程名称 */ 
	public static String ACTION_WF_LISTPERSONINFO_PARAM_PROCESSNAME = "ProcessName";
	/** 活动名称 */ 
	public static String ACTION_WF_LISTPERSONINFO_PARAM_ACTIVITYNAME = "ActivityName";
	/** 组织单元id */ 
	public static String ACTION_WF_LISTPERSONINFO_PARAM_UNITID = "UnitID";
	/** 操作类型 */ 
	public static String ACTION_WF_LISTPERSONINFO_PARAM_SELECTTYPE = "SelectType";
	/** PARAMETERTYPE */ 
	public static String ACTION_WF_LISTPERSONINFO_PARAM_PARAMETERTYPE = "ParameterType";

	/** 用户名称 */
	public static String ACTION_DB_LISTPERSONINFO_PARAM_CNAME = "cname";
	/** 按钮名称 */
	public static String ACTION_DB_LISTPERSONINFO_PARAM_BUTTONNAME = "buttonname";
	/** 文档ID */
	public static String ACTION_DB_LISTPERSONINFO_PARAM_DOCUNID = "docunid";
	/** 数据库模版路径 */
	public static String ACTION_DB_LISTPERSONINFO_PARAM_DBPATH = "dbpath";
	/** 下一处理人 */
	public static String ACTION_DB_LISTPERSONINFO_PARAM_NEXTPERSON = "nextperson";

	/** 提交操作 */
	public static String ACTION_DB_OPERATOR = "DB_Operate";
	/** 用户名称 */
	public static String ACTION_DB_OPERATOR_PARAM_CNAME = "cname";
	/** 按钮名称 */
	public static String ACTION_DB_OPERATOR_PARAM_BUTTONNAME = "buttonname";
	/** 文档ID */
	public static String ACTION_DB_OPERATOR_PARAM_DOCUNID = "docunid";
	/** 数据库模版路径 */
	public static String ACTION_DB_OPERATOR_PARAM_DBPATH = "dbpath";
	/** 下一处理人 */
	public static String ACTION_DB_OPERATOR_PARAM_NEXTPERSON = "nextperson";

	/** 网办系统中服务处理状态码 */ 
	public static String ACTION_WF_LISTPERSONINFO_RESPONSE_ACTIONSTATUS = "ActionStatus";
	/** 物理服务器返回信息描述 */ 
	public static String ACTION_WF_LISTPERSONINFO_RESPONSE_MSGINFOID = "MsgInfoID";
	/** group */ 
	public static String ACTION_WF_LISTPERSONINFO_RESPONSE_GROUPLIST = "GroupList";
	/** 操作类型 */
	public static String ACTION_WF_LISTPERSONINFO_RESPONSE_ACTIVITYHANDLETYPE = "ActivityHandleType";
	/** group */ 
	public static String ACTION_WF_LISTPERSONINFO_RESPONSE_GROUP = "Group";
	/** 组名 */ 
	public static String ACTION_WF_LISTPERSONINFO_RESPONSE_GROUPNAME = "GroupName";
	/** 组成员 */ 
	public static String ACTION_WF_LISTPERSONINFO_RESPONSE_GROUPMEMBER = "GroupMember";

	/**
	 * 显示按钮列表
	 */
	/** 显示按钮列表 */ 
	public static String ACTION_WF_DISPLAYBUTTON = "WF_DisplayButton";
	/** 用户邮箱 */ 
	public static String ACTION_WF_DISPLAYBUTTON_PARAM_OPERATOR = "Operator";
	/** 数据库模版路径 */ 
	public static String ACTION_WF_DISPLAYBUTTON_PARAM_DBPATH = "DBPath";
	/** 文档ID */ 
	public static String ACTION_WF_DISPLAYBUTTON_PARAM_DOCUNID = "docUnid";
	/** 网办系统中服务处理状态码 */ 
	public static String ACTION_WF_DISPLAYBUTTON_RESPONSE_ACTIONSTATUS = "ActionStatus";
	/** 物理服务器返回信息描述 */ 
	public static String ACTION_WF_DISPLAYBUTTON_RESPONSE_MSGINFOID = "MsgInfoID";
	/** button */ 
	public static String ACTION_WF_DISPLAYBUTTON_RESPONSE_BUTTONLIST = "ButtonList";
	/** 按钮信息 */ 
	public static String ACTION_WF_DISPLAYBUTTON_RESPONSE_BUTTON = "Button";
	/** buttonCode */ 
	public static String ACTION_WF_DISPLAYBUTTON_RESPONSE_BUTTONCODE = "ButtonCode";
	/** buttonName */ 
	public static String ACTION_WF_DISPLAYBUTTON_RESPONSE_BUTTONNAME = "ButtonName";

	/**
	 * 提交操作
	 */
	public static String ACTION_WF_OPERATE = "WF_Operate";
	/**
	 * "OperateName" is held both here and in ACTION_WF_OPERATE_RESPONSE_OPERATENAME.
	 */
	public static String ACTION_WF_OPERATE_PARAM_OPERATENAME = "OperateName";
	public static String ACTION_WF_OPERATE_PARAM_OPERATOR = "Operator";
	/**
	 * "dbpath" is lower-case here, while ACTION_WF_DISPLAYBUTTON_PARAM_DBPATH,
	 * ACTION_WF_LISTNEXTNODEINFO_PARAM_DBPATH and ACTION_DISPLAYOPERATE_PARAM_DBPATH hold
	 * "DBPath". The two spellings are different strings under equals.
	 */
	public static String ACTION_WF_OPERATE_PARAM_DBPATH = "dbpath";
	/**
	 * "docunid" is lower-case here, unlike the "docUnid" held by the DISPLAYOPERATE,
	 * LISTNEXTNODEINFO, LISTPERSONINFO and DISPLAYBUTTON fields.
	 */
	public static String ACTION_WF_OPERATE_PARAM_DOCUNID = "docunid";
	/**
	 * The seven literals from "F_CurrentIdea" to "SynchronousCopyTo" equal the
	 * ACTION_DISPLAYOPERATE_RESPONSE_* fields of the same suffix. The two sets are independent
	 * fields.
	 */
	public static String ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA = "F_CurrentIdea";
	public static String ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY = "F_NextNodeDisplay";
	public static String ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME = "F_NextNodeName";
	public static String ACTION_WF_OPERATE_PARAM_F_NEXTPERSON = "F_NextPerson";
	public static String ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT = "F_NextPersonHT";
	public static String ACTION_WF_OPERATE_PARAM_NEEDCOPYTO = "NeedCopyTo";
	public static String ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO = "SynchronousCopyTo";
	/**
	 * "processDisplayNameZH" starts with a lower-case p. Every other ProcessDisplayNameZH field in
	 * the class starts with an upper-case P, so the two do not match under equals.
	 */
	public static String ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH = "processDisplayNameZH";
	/**
	 * From here on, the WF_OPERATE fields repeat literals from several groups above (F_Creater to
	 * F_LinDaoJbr) as separate fields, so each must be changed on its own.
	 */
	public static String ACTION_WF_OPERATE_PARAM_F_CREATER = "F_Creater";
	public static String ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS = "F_DepNameDis";
	public static String ACTION_WF_OPERATE_PARAM_F_CHENBAOSHIJIAN = "F_ChenBaoShiJian";
	public static String ACTION_WF_OPERATE_PARAM_F_FILENUM = "F_FileNum";
	public static String ACTION_WF_OPERATE_PARAM_F_SUBJECT = "F_Subject";
	public static String ACTION_WF_OPERATE_PARAM_F_LINDAOJBR = "F_LinDaoJbr";
	public static String ACTION_WF_OPERATE_PARAM_F_CONTENT = "F_Content";
	/**
	 * "F_Content_1" equals ACTION_WORKMAIN_PARAM_F_CONTENT_1XXJS, the only other field holding it.
	 */
	public static String ACTION_WF_OPERATE_PARAM_F_CONTENT_1 = "F_Content_1";

	/** 请示报告 */
	public static String ACTION_WF_OPERATE_PARAM_F_NIGAOREN = "F_NiGaoRen";
	/**
	 * These two values equal ACTION_WORKMAIN_PARAM_QSBG_F_NIGAOREN and
	 * ACTION_WORKMAIN_PARAM_QSBG_F_DepartmentStr.
	 */
	public static String ACTION_WF_OPERATE_PARAM_F_DEPARTMENTSTR = "F_DepartmentStr";

	/** 邮政专用 */
	public static String ACTION_WF_OPERATE_PARAM_YC_SHIYOU = "YC_shiyou";
	/**
	 * "sfdCreatedDate" equals ACTION_WORKMAIN_PARAM_SFDCREATEDDATE and its KHYJ, SKYWSQ and ZMXQ
	 * twins.
	 */
	public static String ACTION_WF_OPERATE_PARAM_SFDCREATEDDATE = "sfdCreatedDate";

	/** 正文主题名 */
	public static String ACTION_WF_OPERATE_PARAM_JS_NAME1 = "js_name1";
	/**
	 * These js_name slots mirror ACTION_WORKMAIN_PARAM_JS_NAME1 to JS_NAME5 with the same values.
	 */
	public static String ACTION_WF_OPERATE_PARAM_JS_NAME2 = "js_name2";
	public static String ACTION_WF_OPERATE_PARAM_JS_NAME3 = "js_name3";
	public static String ACTION_WF_OPERATE_PARAM_JS_NAME4 = "js_name4";
	public static String ACTION_WF_OPERATE_PARAM_JS_NAME5 = "js_name5";

	/** 规格 */
	public static String ACTION_WF_OPERATE_PARAM_JS_GUIGE1 = "js_guige1";
	/**
	 * The js_guige slots 2 to 5 mirror the ACTION_WORKMAIN_PARAM_JS_GUIGE fields.
	 */
	public static String ACTION_WF_OPERATE_PARAM_JS_GUIGE2 = "js_guige2";
	public static String ACTION_WF_OPERATE_PARAM_JS_GUIGE3 = "js_guige3";
	public static String ACTION_WF_OPERATE_PARAM_JS_GUIGE4 = "js_guige4";
	public static String ACTION_WF_OPERATE_PARAM_JS_GUIGE5 = "js_guige5";

	/** 数量 */
	public static String ACTION_WF_OPERATE_PARAM_JS_NUM1 = "js_num1";
	/**
	 * The js_num slots here match the ACTION_WORKMAIN_PARAM_JS_NUM fields value for value.
	 */
	public static String ACTION_WF_OPERATE_PARAM_JS_NUM2 = "js_num2";
	public static String ACTION_WF_OPERATE_PARAM_JS_NUM3 = "js_num3";
	public static String ACTION_WF_OPERATE_PARAM_JS_NUM4 = "js_num4";
	public static String ACTION_WF_OPERATE_PARAM_JS_NUM5 = "js_num5";

	/** 单价 */
	public static String ACTION_WF_OPERATE_PARAM_JS_DJ1 = "js_dj1";
	/**
	 * The js_dj slots here match the ACTION_WORKMAIN_PARAM_JS_DJ fields value for value.
	 */
	public static String ACTION_WF_OPERATE_PARAM_JS_DJ2 = "js_dj2";
	public static String ACTION_WF_OPERATE_PARAM_JS_DJ3 = "js_dj3";
	public static String ACTION_WF_OPERATE_PARAM_JS_DJ4 = "js_dj4";
	public static String ACTION_WF_OPERATE_PARAM_JS_DJ5 = "js_dj5";

	/** 合计 */
	public static String ACTION_WF_OPERATE_PARAM_JS_HJ1 = "js_hj1";
	/**
	 * The js_hj slots here match the ACTION_WORKMAIN_PARAM_JS_HJ fields value for value.
	 */
	public static String ACTION_WF_OPERATE_PARAM_JS_HJ2 = "js_hj2";
	public static String ACTION_WF_OPERATE_PARAM_JS_HJ3 = "js_hj3";
	public static String ACTION_WF_OPERATE_PARAM_JS_HJ4 = "js_hj4";
	public static String ACTION_WF_OPERATE_PARAM_JS_HJ5 = "js_hj5";

	/** 保证号 */
	public static String ACTION_WF_OPERATE_PARAM_JS_BZH1 = "js_bzh1";
	/**
	 * The js_bzh slots here match the ACTION_WORKMAIN_PARAM_JS_BZH fields, closing the second set
	 * of thirty js_ literals.
	 */
	public static String ACTION_WF_OPERATE_PARAM_JS_BZH2 = "js_bzh2";
	public static String ACTION_WF_OPERATE_PARAM_JS_BZH3 = "js_bzh3";
	public static String ACTION_WF_OPERATE_PARAM_JS_BZH4 = "js_bzh4";
	public static String ACTION_WF_OPERATE_PARAM_JS_BZH5 = "js_bzh5";

	/** 绩效考核意见 */
	public static String ACTION_WF_OPERATE_PARAM_ZUOZHE = "zuozhe";
	/**
	 * These nine values, "khxm" to "smsx", match the KHYJ group's keys, with "zuozhe" declared
	 * just above.
	 */
	public static String ACTION_WF_OPERATE_PARAM_KHXM = "khxm";
	public static String ACTION_WF_OPERATE_PARAM_KHLB = "khlb";
	public static String ACTION_WF_OPERATE_PARAM_ZJZH = "zjzh";
	public static String ACTION_WF_OPERATE_PARAM_ZJZZ = "zjzz";
	public static String ACTION_WF_OPERATE_PARAM_YDBZ = "ydbz";
	public static String ACTION_WF_OPERATE_PARAM_XDBZ = "xdbz";
	public static String ACTION_WF_OPERATE_PARAM_ZXSJ = "zxsj";
	public static String ACTION_WF_OPERATE_PARAM_SMSX = "smsx";

	/** 所有类型岗位申请 */
	public static String ACTION_WF_OPERATE_PARAM_CAOZUOYU = "caozuoyu";
	/**
	 * These nine values, "caozuoyu" to "cxsj", match the SKYWSQ fields with the same suffixes.
	 */
	public static String ACTION_WF_OPERATE_PARAM_GANGWEI = "gangwei";
	public static String ACTION_WF_OPERATE_PARAM_CZQX = "czqx";
	public static String ACTION_WF_OPERATE_PARAM_QXDM = "qxdm";
	public static String ACTION_WF_OPERATE_PARAM_YY = "yy";
	public static String ACTION_WF_OPERATE_PARAM_HM = "hm";
	public static String ACTION_WF_OPERATE_PARAM_GDZH = "gdzh";
	public static String ACTION_WF_OPERATE_PARAM_SDSJ = "sdsj";
	public static String ACTION_WF_OPERATE_PARAM_CXSJ = "cxsj";

	/** 核查列表 */
	public static String ACTION_WF_OPERATE_PARAM_F_SQYY = "F_SQYY";
	/**
	 * These seven values, "F_CZQX" to "F_QXSJ" with "F_SQYY" above, match the HCLB group's
	 * upper-case keys.
	 */
	public static String ACTION_WF_OPERATE_PARAM_F_CZQX = "F_CZQX";
	public static String ACTION_WF_OPERATE_PARAM_F_HM = "F_HM";
	public static String ACTION_WF_OPERATE_PARAM_F_GDZH = "F_GDZH";
	public static String ACTION_WF_OPERATE_PARAM_F_ZJZH = "F_ZJZH";
	public static String ACTION_WF_OPERATE_PARAM_F_SDSJ = "F_SDSJ";
	public static String ACTION_WF_OPERATE_PARAM_F_QXSJ = "F_QXSJ";

	/** 选择抄送人 */
	public static String ACTION_WF_OPERATE_PARAM_SELECTCOPYTO = "SelectCopyTo";

	/** 请求返回值 */
	public static String ACTION_WF_OPERATE_RESPONSE_ACTIONSTATUS = "ActionStatus";
	/**
	 * "MsgInfoID" equals every other MSGINFOID field in the class, whether its name says PARAM or
	 * RESPONSE.
	 */
	public static String ACTION_WF_OPERATE_RESPONSE_MSGINFOID = "MsgInfoID";
	/**
	 * This holds the same "OperateName" literal as ACTION_WF_OPERATE_PARAM_OPERATENAME; the
	 * request and response names are one string held in two fields.
	 */
	public static String ACTION_WF_OPERATE_RESPONSE_OPERATENAME = "OperateName";
}
