package com.elsavel.fzoa.service.work.request;

import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.work.util.WorkXmlHelper;

/**
 * Static builders for workflow request XML. Every method has the same shape:
 * XmlHelper.getActionXmlStart(actionId), then one XmlHelper.getActionParamXml(key, value) per
 * argument in the order appended, then XmlHelper.getActionXmlEnd(). The class holds no fields.
 * Each call fills its own local buffer, so concurrent calls share no state. Argument values go to
 * XmlHelper unchanged; nothing here trims, checks or defaults them.
 */
public class WorkRequestXml {

	/**
	 * Builds a request for action ACTION_WORKMAIN_PARAM_ACTIONID with three entries: Operator,
	 * DBPath, DocUnid.
	 */
	public static String getWorkMain(String Operator, String DBPath,
			String docUnid) {
		// StringBuffer is local and never escapes before toString(), so its built-in
		// synchronization protects nothing here. The start tag must be appended first and the end
		// tag last, or the result is not one well-formed action element.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper
				.getActionXmlStart(WorkXmlHelper.ACTION_WORKMAIN_PARAM_ACTIONID));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_OPERATOR, Operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_DBPATH, DBPath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_DOCUNID, docUnid));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// Returns the concatenation start + 3 param entries + end; the buffer is dropped
		// afterwards.
		return sb.toString();
	}
	
	/**
	 * Same three keys and order as getWorkMain. Only the action id differs
	 * (ACTION_WORKMAIN_PARAM_ACTIONID_UNIVERSAL), so a change to the parameter set usually belongs
	 * in both methods.
	 */
	public static String getWorkMainUniversal(String Operator, String DBPath,
			String docUnid) {
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper
				.getActionXmlStart(WorkXmlHelper.ACTION_WORKMAIN_PARAM_ACTIONID_UNIVERSAL));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_OPERATOR, Operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_DBPATH, DBPath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_DOCUNID, docUnid));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// Output differs from getWorkMain only inside the start tag.
		return sb.toString();
	}

	/**
	 * @param username
	 * @param userid
	 * @param cname
	 * @param dbpath
	 * @param docunid
	 * @return
	 */
	public static String getDB_DispDoc(String username, String userid,
			String cname, String dbpath, String docunid) {
		// The parameters arrive as (username, userid, cname, dbpath, docunid), but the entries are
		// written with docunid before dbpath. The output order follows the append calls below, not
		// the signature. The keys are the numbered variants DOCUNID1 and DBPATH1, not the DOCUNID
		// and DBPATH keys used by getWorkMain.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper
				.getActionXmlStart(WorkXmlHelper.ACTION_WORKMAIN_PARAM_ACTIONID_DISPDOC));
		// username
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_USERNAME, username));
		// userid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_USERID, userid));
		// cname
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_CNAME, cname));
		// docunid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_DOCUNID1, docunid));
		// dbpath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_DBPATH1, dbpath));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// Five param entries; note the dbpath entry follows docunid in this output.
		return sb.toString();
	}

	
	/**
	 * @param Operator
	 * @param DBPath
	 * @param docUnid
	 * @param ProcessUniCode
	 * @param ProcessName
	 * @param ActivityUnidCode
	 * @param IsNewDoc
	 * @return
	 */
	public static String getListNextNodeInfo(String Operator, String DBPath,
			String docUnid, String ProcessUniCode, String ProcessName,
			String ActivityUnidCode, String IsNewDoc) {
		// Request for ACTION_WF_LISTNEXTNODEINFO with 7 entries, in signature order. IsNewDoc is
		// passed as a String and written unchanged; no boolean conversion happens here.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper
				.getActionXmlStart(WorkXmlHelper.ACTION_WF_LISTNEXTNODEINFO));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_LISTNEXTNODEINFO_PARAM_OPERATOR,
				Operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_LISTNEXTNODEINFO_PARAM_DBPATH, DBPath));
		// docunid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_LISTNEXTNODEINFO_PARAM_DOCUNID, docUnid));
		// ProcessUniCode
		sb.append(XmlHelper
				.getActionParamXml(
						WorkXmlHelper.ACTION_WF_LISTNEXTNODEINFO_PARAM_PROCESSUNICODE,
						ProcessUniCode));
		// ProcessName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_LISTNEXTNODEINFO_PARAM_PROCESSNAME,
				ProcessName));
		// ActivityUnidCode
		sb.append(XmlHelper
				.getActionParamXml(
						WorkXmlHelper.ACTION_WF_LISTNEXTNODEINFO_PARAM_ACTIVITYUNIDCODE,
						ActivityUnidCode));
		// IsNewDoc
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_LISTNEXTNODEINFO_PARAM_ISNEWDOC,
				IsNewDoc));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// Seven param entries between the start and end tags.
		return sb.toString();
	}

	/**
	 * @param Operator
	 * @param DBPath
	 * @param docUnid
	 * @param ProcessUniCode
	 * @param ProcessName
	 * @param ActivityName
	 * @param UnitID
	 * @param SelectType
	 * @param ParameterType
	 * @return
	 */
	public static String getListPersonInfo(String Operator, String DBPath,
			String docUnid, String ProcessUniCode, String ProcessName,
			String ActivityName, String UnitID, String SelectType,
			String ParameterType) {
		// Request for ACTION_WF_LISTPERSONINFO with 9 entries, in signature order. UnitID,
		// SelectType and ParameterType are plain strings; their allowed values are not checked
		// here.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper
				.getActionXmlStart(WorkXmlHelper.ACTION_WF_LISTPERSONINFO));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_OPERATOR,
				Operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_DBPATH, DBPath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_DOCUNID, docUnid));
		// ProcessUniCode
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_PROCESSUNICODE,
				ProcessUniCode));
		// ProcessName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_PROCESSNAME,
				ProcessName));
		// ActivityName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_ACTIVITYNAME,
				ActivityName));
		// UnitID
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_UNITID, UnitID));
		// SelectType
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_SELECTTYPE,
				SelectType));
		// ParameterType
		sb.append(XmlHelper
				.getActionParamXml(
						WorkXmlHelper.ACTION_WF_LISTPERSONINFO_PARAM_PARAMETERTYPE,
						ParameterType));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// Nine param entries between the start and end tags.
		return sb.toString();
	}
	
	
	/**
	 * Request for ACTION_DB_LISTPERSONINFO with five entries in signature order: cname,
	 * buttonname, docunid, dbpath, nextperson. The keys come from the
	 * ACTION_DB_LISTPERSONINFO_PARAM_ family, not the ACTION_WF_ keys.
	 */
	public static String getDBListPersonInfo(String cname, String buttonname, String docunid,
		String dbpath,String nextperson) {
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper
				.getActionXmlStart(WorkXmlHelper.ACTION_DB_LISTPERSONINFO));
		// cname
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_DB_LISTPERSONINFO_PARAM_CNAME,
				cname));
		// buttonname
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_DB_LISTPERSONINFO_PARAM_BUTTONNAME, buttonname));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_DB_LISTPERSONINFO_PARAM_DOCUNID, docunid));
		// dbpath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_DB_LISTPERSONINFO_PARAM_DBPATH,dbpath));
		// nextperson
		sb.append(XmlHelper
				.getActionParamXml(
						WorkXmlHelper.ACTION_DB_LISTPERSONINFO_PARAM_NEXTPERSON,
						nextperson));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// Five DB_LISTPERSONINFO entries, in signature order.
		return sb.toString();
	}
	
	/**
	 * Takes the same five arguments as getDBListPersonInfo and writes them in the same order. The
	 * action id is ACTION_DB_OPERATOR and the keys are ACTION_DB_OPERATOR_PARAM_ constants. Key
	 * changes in one method are not picked up by the other.
	 */
	public static String db_operator(String cname, String buttonname, String docunid,
		String dbpath,String nextperson) {
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper
				.getActionXmlStart(WorkXmlHelper.ACTION_DB_OPERATOR));
		// cname
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_DB_OPERATOR_PARAM_CNAME,cname));
		// buttonname
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_DB_OPERATOR_PARAM_BUTTONNAME, buttonname));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_DB_OPERATOR_PARAM_DOCUNID, docunid));
		// dbpath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_DB_OPERATOR_PARAM_DBPATH,dbpath));
		// nextperson
		sb.append(XmlHelper
				.getActionParamXml(
						WorkXmlHelper.ACTION_DB_OPERATOR_PARAM_NEXTPERSON,
						nextperson));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// Five DB_OPERATOR entries, in signature order.
		return sb.toString();
	}


	/**
	 * @param Operator
	 * @param DBPath
	 * @param docUnid
	 * @return
	 */
	public static String getDisplayOperate(String Operator, String DBPath,
			String docUnid) {
		// Request for ACTION_DISPLAYOPERATE_ACTIONID with Operator, DBPath, DocUnid. It uses the
		// ACTION_DISPLAYOPERATE_PARAM_ keys rather than the shared WORKMAIN keys.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper
				.getActionXmlStart(WorkXmlHelper.ACTION_DISPLAYOPERATE_ACTIONID));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_DISPLAYOPERATE_PARAM_OPERATOR, Operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_DISPLAYOPERATE_PARAM_DBPATH, DBPath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_DISPLAYOPERATE_PARAM_DOCUNID, docUnid));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// Three DISPLAYOPERATE entries.
		return sb.toString();
	}
	
	public static String getDisplayButton(String Operator, String DBPath,
			String docUnid) {
		// Same three arguments as getDisplayOperate, but the action is ACTION_WF_DISPLAYBUTTON and
		// the keys are ACTION_WF_DISPLAYBUTTON_PARAM_ constants.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper
				.getActionXmlStart(WorkXmlHelper.ACTION_WF_DISPLAYBUTTON));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_DISPLAYBUTTON_PARAM_OPERATOR, Operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_DISPLAYBUTTON_PARAM_DBPATH, DBPath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_DISPLAYBUTTON_PARAM_DOCUNID, docUnid));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// Three DISPLAYBUTTON entries.
		return sb.toString();
	}

	/**
	 * 显示视图
	 * @param Operator
	 * @param DBPath
	 * @param ViewName
	 * @param SearchKey
	 * @param SearchKeyMatch
	 * @param Start
	 * @param Count
	 * @return
	 */
	public static String getWorkShitu(String Operator, String DBPath,
			String ViewName, String SearchKey, String SearchKeyMatch,
			String Start, String Count) {
		// The view action ACTION_WORKDISPLAY_PARAM_ACTIONID borrows ACTION_WORKMAIN_PARAM_OPERATOR
		// and ACTION_WORKMAIN_PARAM_DBPATH for its first two entries and uses WORKDISPLAY keys for
		// the other five. Start and Count are strings written as given. Paging values such as "0"
		// and "20" are never parsed or range-checked here.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper
				.getActionXmlStart(WorkXmlHelper.ACTION_WORKDISPLAY_PARAM_ACTIONID));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_OPERATOR, Operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_DBPATH, DBPath));
		// ViewName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKDISPLAY_PARAM_ViewName, ViewName));
		// SearchKey
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKDISPLAY_PARAM_SearchKey, SearchKey));
		// SearchKeyMatch
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKDISPLAY_PARAM_SearchKeyMatch,
				SearchKeyMatch));
		// Start
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKDISPLAY_PARAM_Start, Start));
		// Count
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKDISPLAY_PARAM_Count, Count));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// Seven entries: two WORKMAIN keys, then five WORKDISPLAY keys.
		return sb.toString();
	}

	/**
	 * 流程节点附件请求Xml
	 * 
	 * @param Operator
	 * @param DBPath
	 * @param docUnid
	 * @return
	 */
	public static String getWorkfujian(String Operator, String DBPath,
			String docUnid) {
		// Attachment request under ACTION_DisplayAttachment_ACTIONID. It reuses the three
		// ACTION_WORKMAIN_PARAM_ keys, so renaming those constants also changes this request.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper
				.getActionXmlStart(WorkXmlHelper.ACTION_DisplayAttachment_ACTIONID));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_OPERATOR, Operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_DBPATH, DBPath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_DOCUNID, docUnid));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// Three WORKMAIN-keyed entries under the attachment action id.
		return sb.toString();
	}

	/**
	 * 流程节点处理意见请求Xml
	 * 
	 * @param Operator
	 * @param DBPath
	 * @param docUnid
	 * @return
	 */
	public static String getWorkIdea(String Operator, String DBPath,
			String docUnid) {
		// Opinion request under ACTION_Idea_display_ACTIONID. Like getWorkfujian, it reuses the
		// ACTION_WORKMAIN_PARAM_ Operator, DBPath and DocUnid keys.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper
				.getActionXmlStart(WorkXmlHelper.ACTION_Idea_display_ACTIONID));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_OPERATOR, Operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_DBPATH, DBPath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WORKMAIN_PARAM_DOCUNID, docUnid));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// Three WORKMAIN-keyed entries under the opinion action id.
		return sb.toString();
	}

	/**
	 * @param OperateName
	 * @param Operator
	 * @param DBPath
	 * @param docUnid
	 * @param currentIdea
	 * @param nextNodeDisplay
	 * @param nextNodeName
	 * @param nextPerson
	 * @param nextPersonHT
	 * @param needCopyTo
	 * @param synchronousCopyTo
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param chenBaoShiJian
	 * @param fileNum
	 * @param subject
	 * @param linDaoJbr
	 * @param content
	 * @param content_1
	 * @return
	 */
	public static String getXXJSOperate(String OperateName, String Operator,
			String DBPath, String docUnid, String currentIdea,
			String nextNodeDisplay, String nextNodeName, String nextPerson,
			String nextPersonHT, String needCopyTo, String synchronousCopyTo,
			String processDisplayNameZH, String creater, String depNameDis,
			String chenBaoShiJian, String fileNum, String subject,
			String linDaoJbr, String content, String content_1) {
		// Submit builder for the XXJS form, 20 param entries. The first 12 (OperateName through
		// ProcessDisplayNameZH) are the routing block shared by every ACTION_WF_OPERATE submit in
		// this class. The last 8 are the form fields; content and content_1 go under F_CONTENT and
		// F_CONTENT_1.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						OperateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, Operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, DBPath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docUnid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// F_NextNodeDisplay
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY,
				nextNodeDisplay));
		// F_NextNodeName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME,
				nextNodeName));
		// F_NextPerson
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSON,
				nextPerson));
		// F_NextPersonHT
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT,
				nextPersonHT));
		// NeedCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_NEEDCOPYTO, needCopyTo));
		// SynchronousCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO,
				synchronousCopyTo));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 拟稿部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// 呈报时间
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CHENBAOSHIJIAN,
				chenBaoShiJian));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// linDaoJbr
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_LINDAOJBR, linDaoJbr));
		// content
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, content));
		// content_1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT_1, content_1));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 20 entries: the 12-entry routing block plus 8 XXJS form fields.
		return sb.toString();
	}

	/**
	 * 请示报告提交
	 * 
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param nextNodeDisplay
	 * @param nextNodeName
	 * @param nextPerson
	 * @param nextPersonHT
	 * @param needCopyTo
	 * @param synchronousCopyTo
	 * @param processDisplayNameZH
	 * @param niGaoRen
	 * @param departmentStr
	 * @param chenBaoShiJian
	 * @param fileNum
	 * @param subject
	 * @param linDaoJbr
	 * @param shiyou
	 * @return
	 */
	public static String getQSBGOperate(String operateName, String operator,
			String dbpath, String docunid, String currentIdea,
			String nextNodeDisplay, String nextNodeName, String nextPerson,
			String nextPersonHT, String needCopyTo, String synchronousCopyTo,
			String processDisplayNameZH, String niGaoRen,
			String departmentStr, String chenBaoShiJian, String fileNum,
			String subject, String linDaoJbr, String shiyou) {
		// Submit builder for the 请示报告 form, 19 param entries. niGaoRen and departmentStr fill the
		// same F_CREATER and F_DEPNAMEDIS keys that other forms fill from creater and depNameDis.
		// shiyou is written under YC_SHIYOU, and no F_CONTENT entry is produced.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// F_NextNodeDisplay
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY,
				nextNodeDisplay));
		// F_NextNodeName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME,
				nextNodeName));
		// F_NextPerson
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSON,
				nextPerson));
		// F_NextPersonHT
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT,
				nextPersonHT));
		// NeedCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_NEEDCOPYTO, needCopyTo));
		// SynchronousCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO,
				synchronousCopyTo));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, niGaoRen));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS,
				departmentStr));
		// 呈报时间
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CHENBAOSHIJIAN,
				chenBaoShiJian));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// linDaoJbr
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_LINDAOJBR, linDaoJbr));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_YC_SHIYOU, shiyou));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 19 entries; shiyou appears under YC_SHIYOU and there is no F_CONTENT entry.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param nextNodeDisplay
	 * @param nextNodeName
	 * @param nextPerson
	 * @param nextPersonHT
	 * @param needCopyTo
	 * @param synchronousCopyTo
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param sfdCreatedDate
	 * @param fileNum
	 * @param subject
	 * @param shiyou
	 * @param content
	 * @param js_name1
	 * @param js_name2
	 * @param js_name3
	 * @param js_name4
	 * @param js_name5
	 * @param js_guige1
	 * @param js_guige2
	 * @param js_guige3
	 * @param js_guige4
	 * @param js_guige5
	 * @param js_num1
	 * @param js_num2
	 * @param js_num3
	 * @param js_num4
	 * @param js_num5
	 * @param js_dj1
	 * @param js_dj2
	 * @param js_dj3
	 * @param js_dj4
	 * @param js_dj5
	 * @param js_hj1
	 * @param js_hj2
	 * @param js_hj3
	 * @param js_hj4
	 * @param js_hj5
	 * @param js_bzh1
	 * @param js_bzh2
	 * @param js_bzh3
	 * @param js_bzh4
	 * @param js_bzh5
	 * @return
	 */
	public static String getBMSBSQOperate(String operateName, String operator,
			String dbpath, String docunid, String currentIdea,
			String nextNodeDisplay, String nextNodeName, String nextPerson,
			String nextPersonHT, String needCopyTo, String synchronousCopyTo,
			String processDisplayNameZH, String creater, String depNameDis,
			String sfdCreatedDate, String fileNum, String subject,
			String shiyou, String content, String js_name1, String js_name2,
			String js_name3, String js_name4, String js_name5,
			String js_guige1, String js_guige2, String js_guige3,
			String js_guige4, String js_guige5, String js_num1, String js_num2,
			String js_num3, String js_num4, String js_num5, String js_dj1,
			String js_dj2, String js_dj3, String js_dj4, String js_dj5,
			String js_hj1, String js_hj2, String js_hj3, String js_hj4,
			String js_hj5, String js_bzh1, String js_bzh2, String js_bzh3,
			String js_bzh4, String js_bzh5) {
		// Submit builder for the BMSBSQ form. It writes 19 header and form entries plus 30
		// line-item entries, 49 in all. The line items come in six groups of five slots: name,
		// guige, num, dj, hj, bzh. They are written group by group, so all five js_name entries
		// come before any js_guige. Slot n of each group belongs to row n; the row is never
		// written as one unit. This is the only submit builder here with both shiyou (YC_SHIYOU)
		// and content (F_CONTENT) next to the line items.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// F_NextNodeDisplay
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY,
				nextNodeDisplay));
		// F_NextNodeName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME,
				nextNodeName));
		// F_NextPerson
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSON,
				nextPerson));
		// F_NextPersonHT
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT,
				nextPersonHT));
		// NeedCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_NEEDCOPYTO, needCopyTo));
		// SynchronousCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO,
				synchronousCopyTo));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// sfdCreatedDate
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SFDCREATEDDATE,
				sfdCreatedDate));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_YC_SHIYOU, shiyou));
		// content
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, content));

		// js_name1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME1, js_name1));
		// js_name2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME2, js_name2));
		// js_name3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME3, js_name3));
		// js_name4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME4, js_name4));
		// js_name5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME5, js_name5));
		// js_guige1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE1, js_guige1));
		// js_guige2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE2, js_guige2));
		// js_guige3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE3, js_guige3));
		// js_guige4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE4, js_guige4));
		// js_guige5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE5, js_guige5));
		// js_num1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM1, js_num1));
		// js_num2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM2, js_num2));
		// js_num3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM3, js_num3));
		// js_num4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM4, js_num4));
		// js_num5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM5, js_num5));
		// js_dj1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ1, js_dj1));
		// js_dj2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ2, js_dj2));
		// js_dj3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ3, js_dj3));
		// js_dj4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ4, js_dj4));
		// js_dj5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ5, js_dj5));
		// js_hj1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ1, js_hj1));
		// js_hj2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ2, js_hj2));
		// js_hj3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ3, js_hj3));
		// js_hj4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ4, js_hj4));
		// js_hj5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ5, js_hj5));
		// js_bzh1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH1, js_bzh1));
		// js_bzh2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH2, js_bzh2));
		// js_bzh3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH3, js_bzh3));
		// js_bzh4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH4, js_bzh4));
		// js_bzh5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH5, js_bzh5));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 49 entries; the 30 line-item entries come last, grouped by field.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param nextNodeDisplay
	 * @param nextNodeName
	 * @param nextPerson
	 * @param nextPersonHT
	 * @param needCopyTo
	 * @param synchronousCopyTo
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param sfdCreatedDate
	 * @param fileNum
	 * @param subject
	 * @param shiyou
	 * @return
	 */
	public static String getSJCXOperate(String operateName, String operator,
			String dbpath, String docunid, String currentIdea,
			String nextNodeDisplay, String nextNodeName, String nextPerson,
			String nextPersonHT, String needCopyTo, String synchronousCopyTo,
			String processDisplayNameZH, String creater, String depNameDis,
			String sfdCreatedDate, String fileNum, String subject,
			String shiyou) {
		// Builds the submit request for the SJCX form with 18 param entries. The last argument,
		// shiyou, goes under ACTION_WF_OPERATE_PARAM_F_CONTENT rather than YC_SHIYOU. Anything
		// reading this request must look for it under the content key. The method takes no content
		// argument, so nothing else competes for that key.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// F_NextNodeDisplay
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY,
				nextNodeDisplay));
		// F_NextNodeName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME,
				nextNodeName));
		// F_NextPerson
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSON,
				nextPerson));
		// F_NextPersonHT
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT,
				nextPersonHT));
		// NeedCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_NEEDCOPYTO, needCopyTo));
		// SynchronousCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO,
				synchronousCopyTo));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// sfdCreatedDate
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SFDCREATEDDATE,
				sfdCreatedDate));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 标题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, shiyou));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 18 entries, with shiyou under F_CONTENT as the final form field.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param nextNodeDisplay
	 * @param nextNodeName
	 * @param nextPerson
	 * @param nextPersonHT
	 * @param needCopyTo
	 * @param synchronousCopyTo
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param sfdCreatedDate
	 * @param fileNum
	 * @param subject
	 * @param shiyou
	 * @return
	 */
	public static String getZMXQOperate(String operateName, String operator,
			String dbpath, String docunid, String currentIdea,
			String nextNodeDisplay, String nextNodeName, String nextPerson,
			String nextPersonHT, String needCopyTo, String synchronousCopyTo,
			String processDisplayNameZH, String creater, String depNameDis,
			String sfdCreatedDate, String fileNum, String subject,
			String shiyou) {
		// Same layout and keys as getSJCXOperate, 18 param entries. shiyou is again written under
		// ACTION_WF_OPERATE_PARAM_F_CONTENT. If the two forms ever need different fields, change
		// each method on its own; they share no code.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// F_NextNodeDisplay
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY,
				nextNodeDisplay));
		// F_NextNodeName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME,
				nextNodeName));
		// F_NextPerson
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSON,
				nextPerson));
		// F_NextPersonHT
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT,
				nextPersonHT));
		// NeedCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_NEEDCOPYTO, needCopyTo));
		// SynchronousCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO,
				synchronousCopyTo));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// sfdCreatedDate
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SFDCREATEDDATE,
				sfdCreatedDate));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 标题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, shiyou));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 18 entries, same keys as the SJCX submit.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param nextNodeDisplay
	 * @param nextNodeName
	 * @param nextPerson
	 * @param nextPersonHT
	 * @param needCopyTo
	 * @param synchronousCopyTo
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param chenBaoShiJian
	 * @param fileNum
	 * @param subject
	 * @param linDaoJbr
	 * @param content
	 * @param content_1
	 * @return
	 */
	public static String getCWOperate(String operateName, String operator,
			String dbpath, String docunid, String currentIdea,
			String nextNodeDisplay, String nextNodeName, String nextPerson,
			String nextPersonHT, String needCopyTo, String synchronousCopyTo,
			String processDisplayNameZH, String creater, String depNameDis,
			String chenBaoShiJian, String fileNum, String subject,
			String linDaoJbr, String content, String content_1) {
		// Writes exactly the same 20 keys in the same order as getXXJSOperate. The only difference
		// is the parameter spelling, so both produce the same output for the same inputs.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// F_NextNodeDisplay
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY,
				nextNodeDisplay));
		// F_NextNodeName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME,
				nextNodeName));
		// F_NextPerson
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSON,
				nextPerson));
		// F_NextPersonHT
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT,
				nextPersonHT));
		// NeedCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_NEEDCOPYTO, needCopyTo));
		// SynchronousCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO,
				synchronousCopyTo));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// 呈报时间
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CHENBAOSHIJIAN,
				chenBaoShiJian));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// linDaoJbr
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_LINDAOJBR, linDaoJbr));
		// content
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, content));
		// content_1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT_1, content_1));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 20 entries, same as the XXJS submit.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param nextNodeDisplay
	 * @param nextNodeName
	 * @param nextPerson
	 * @param nextPersonHT
	 * @param needCopyTo
	 * @param synchronousCopyTo
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param chenBaoShiJian
	 * @param fileNum
	 * @param subject
	 * @param linDaoJbr
	 * @param shiyou
	 * @param content
	 * @return
	 */
	public static String getYYBYWOperate(String operateName, String operator,
			String dbpath, String docunid, String currentIdea,
			String nextNodeDisplay, String nextNodeName, String nextPerson,
			String nextPersonHT, String needCopyTo, String synchronousCopyTo,
			String processDisplayNameZH, String creater, String depNameDis,
			String chenBaoShiJian, String fileNum, String subject,
			String linDaoJbr, String shiyou, String content) {
		// Submit builder for the YYBYW form, 20 param entries. Both shiyou (YC_SHIYOU) and content
		// (F_CONTENT) are written, with shiyou first. There is no content_1 entry.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// F_NextNodeDisplay
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY,
				nextNodeDisplay));
		// F_NextNodeName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME,
				nextNodeName));
		// F_NextPerson
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSON,
				nextPerson));
		// F_NextPersonHT
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT,
				nextPersonHT));
		// NeedCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_NEEDCOPYTO, needCopyTo));
		// SynchronousCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO,
				synchronousCopyTo));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// 呈报时间
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CHENBAOSHIJIAN,
				chenBaoShiJian));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// linDaoJbr
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_LINDAOJBR, linDaoJbr));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_YC_SHIYOU, shiyou));
		// content
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, content));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 20 entries, ending with YC_SHIYOU then F_CONTENT.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param nextNodeDisplay
	 * @param nextNodeName
	 * @param nextPerson
	 * @param nextPersonHT
	 * @param needCopyTo
	 * @param synchronousCopyTo
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param sfdCreatedDate
	 * @param fileNum
	 * @param subject
	 * @param shiyou
	 * @param js_name1
	 * @param js_name2
	 * @param js_name3
	 * @param js_name4
	 * @param js_name5
	 * @param js_guige1
	 * @param js_guige2
	 * @param js_guige3
	 * @param js_guige4
	 * @param js_guige5
	 * @param js_num1
	 * @param js_num2
	 * @param js_num3
	 * @param js_num4
	 * @param js_num5
	 * @param js_dj1
	 * @param js_dj2
	 * @param js_dj3
	 * @param js_dj4
	 * @param js_dj5
	 * @param js_hj1
	 * @param js_hj2
	 * @param js_hj3
	 * @param js_hj4
	 * @param js_hj5
	 * @param js_bzh1
	 * @param js_bzh2
	 * @param js_bzh3
	 * @param js_bzh4
	 * @param js_bzh5
	 * @return
	 */
	public static String getGDZCOperate(String operateName, String operator,
			String dbpath, String docunid, String currentIdea,
			String nextNodeDisplay, String nextNodeName, String nextPerson,
			String nextPersonHT, String needCopyTo, String synchronousCopyTo,
			String processDisplayNameZH, String creater, String depNameDis,
			String sfdCreatedDate, String fileNum, String subject,
			String shiyou, String js_name1, String js_name2, String js_name3,
			String js_name4, String js_name5, String js_guige1,
			String js_guige2, String js_guige3, String js_guige4,
			String js_guige5, String js_num1, String js_num2, String js_num3,
			String js_num4, String js_num5, String js_dj1, String js_dj2,
			String js_dj3, String js_dj4, String js_dj5, String js_hj1,
			String js_hj2, String js_hj3, String js_hj4, String js_hj5,
			String js_bzh1, String js_bzh2, String js_bzh3, String js_bzh4,
			String js_bzh5) {
		// Submit builder for the GDZC form: 18 header entries and the same 30 line-item entries as
		// getBMSBSQOperate, 48 in all. There is no content argument, so no F_CONTENT entry is
		// written. shiyou goes under YC_SHIYOU. The line items are emitted in the same grouping,
		// all js_name1..5 first, then guige, num, dj, hj and bzh.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// F_NextNodeDisplay
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY,
				nextNodeDisplay));
		// F_NextNodeName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME,
				nextNodeName));
		// F_NextPerson
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSON,
				nextPerson));
		// F_NextPersonHT
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT,
				nextPersonHT));
		// NeedCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_NEEDCOPYTO, needCopyTo));
		// SynchronousCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO,
				synchronousCopyTo));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// sfdCreatedDate
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SFDCREATEDDATE,
				sfdCreatedDate));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_YC_SHIYOU, shiyou));
		// js_name1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME1, js_name1));
		// js_name2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME2, js_name2));
		// js_name3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME3, js_name3));
		// js_name4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME4, js_name4));
		// js_name5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME5, js_name5));
		// js_guige1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE1, js_guige1));
		// js_guige2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE2, js_guige2));
		// js_guige3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE3, js_guige3));
		// js_guige4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE4, js_guige4));
		// js_guige5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE5, js_guige5));
		// js_num1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM1, js_num1));
		// js_num2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM2, js_num2));
		// js_num3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM3, js_num3));
		// js_num4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM4, js_num4));
		// js_num5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM5, js_num5));
		// js_dj1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ1, js_dj1));
		// js_dj2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ2, js_dj2));
		// js_dj3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ3, js_dj3));
		// js_dj4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ4, js_dj4));
		// js_dj5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ5, js_dj5));
		// js_hj1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ1, js_hj1));
		// js_hj2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ2, js_hj2));
		// js_hj3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ3, js_hj3));
		// js_hj4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ4, js_hj4));
		// js_hj5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ5, js_hj5));
		// js_bzh1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH1, js_bzh1));
		// js_bzh2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH2, js_bzh2));
		// js_bzh3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH3, js_bzh3));
		// js_bzh4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH4, js_bzh4));
		// js_bzh5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH5, js_bzh5));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 48 entries: 18 header fields then 30 line items.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param nextNodeDisplay
	 * @param nextNodeName
	 * @param nextPerson
	 * @param nextPersonHT
	 * @param needCopyTo
	 * @param synchronousCopyTo
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param sfdCreatedDate
	 * @param fileNum
	 * @param subject
	 * @param shiyou
	 * @param js_name1
	 * @param js_name2
	 * @param js_name3
	 * @param js_name4
	 * @param js_name5
	 * @param js_guige1
	 * @param js_guige2
	 * @param js_guige3
	 * @param js_guige4
	 * @param js_guige5
	 * @param js_num1
	 * @param js_num2
	 * @param js_num3
	 * @param js_num4
	 * @param js_num5
	 * @param js_dj1
	 * @param js_dj2
	 * @param js_dj3
	 * @param js_dj4
	 * @param js_dj5
	 * @param js_hj1
	 * @param js_hj2
	 * @param js_hj3
	 * @param js_hj4
	 * @param js_hj5
	 * @param js_bzh1
	 * @param js_bzh2
	 * @param js_bzh3
	 * @param js_bzh4
	 * @param js_bzh5
	 * @return
	 */
	public static String getYYBJSJOperate(String operateName, String operator,
			String dbpath, String docunid, String currentIdea,
			String nextNodeDisplay, String nextNodeName, String nextPerson,
			String nextPersonHT, String needCopyTo, String synchronousCopyTo,
			String processDisplayNameZH, String creater, String depNameDis,
			String sfdCreatedDate, String fileNum, String subject,
			String shiyou, String js_name1, String js_name2, String js_name3,
			String js_name4, String js_name5, String js_guige1,
			String js_guige2, String js_guige3, String js_guige4,
			String js_guige5, String js_num1, String js_num2, String js_num3,
			String js_num4, String js_num5, String js_dj1, String js_dj2,
			String js_dj3, String js_dj4, String js_dj5, String js_hj1,
			String js_hj2, String js_hj3, String js_hj4, String js_hj5,
			String js_bzh1, String js_bzh2, String js_bzh3, String js_bzh4,
			String js_bzh5) {
		// Identical key sequence to getGDZCOperate, 48 param entries: 18 header fields, then six
		// line-item groups of five slots each. The two methods share no code, so a change to one
		// line-item key must be repeated in the other by hand.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// F_NextNodeDisplay
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY,
				nextNodeDisplay));
		// F_NextNodeName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME,
				nextNodeName));
		// F_NextPerson
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSON,
				nextPerson));
		// F_NextPersonHT
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT,
				nextPersonHT));
		// NeedCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_NEEDCOPYTO, needCopyTo));
		// SynchronousCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO,
				synchronousCopyTo));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// sfdCreatedDate
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SFDCREATEDDATE,
				sfdCreatedDate));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_YC_SHIYOU, shiyou));
		// js_name1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME1, js_name1));
		// js_name2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME2, js_name2));
		// js_name3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME3, js_name3));
		// js_name4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME4, js_name4));
		// js_name5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME5, js_name5));
		// js_guige1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE1, js_guige1));
		// js_guige2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE2, js_guige2));
		// js_guige3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE3, js_guige3));
		// js_guige4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE4, js_guige4));
		// js_guige5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE5, js_guige5));
		// js_num1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM1, js_num1));
		// js_num2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM2, js_num2));
		// js_num3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM3, js_num3));
		// js_num4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM4, js_num4));
		// js_num5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM5, js_num5));
		// js_dj1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ1, js_dj1));
		// js_dj2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ2, js_dj2));
		// js_dj3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ3, js_dj3));
		// js_dj4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ4, js_dj4));
		// js_dj5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ5, js_dj5));
		// js_hj1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ1, js_hj1));
		// js_hj2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ2, js_hj2));
		// js_hj3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ3, js_hj3));
		// js_hj4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ4, js_hj4));
		// js_hj5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ5, js_hj5));
		// js_bzh1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH1, js_bzh1));
		// js_bzh2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH2, js_bzh2));
		// js_bzh3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH3, js_bzh3));
		// js_bzh4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH4, js_bzh4));
		// js_bzh5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH5, js_bzh5));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 48 entries, same keys as the GDZC submit.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param nextNodeDisplay
	 * @param nextNodeName
	 * @param nextPerson
	 * @param nextPersonHT
	 * @param needCopyTo
	 * @param synchronousCopyTo
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param chenBaoShiJian
	 * @param fileNum
	 * @param subject
	 * @param linDaoJbr
	 * @param shiyou
	 * @param content
	 * @return
	 */
	public static String getYYBNBOperate(String operateName, String operator,
			String dbpath, String docunid, String currentIdea,
			String nextNodeDisplay, String nextNodeName, String nextPerson,
			String nextPersonHT, String needCopyTo, String synchronousCopyTo,
			String processDisplayNameZH, String creater, String depNameDis,
			String chenBaoShiJian, String fileNum, String subject,
			String linDaoJbr, String shiyou, String content) {
		// Same 20 keys in the same order as getYYBYWOperate; the two produce identical output for
		// identical arguments.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// F_NextNodeDisplay
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY,
				nextNodeDisplay));
		// F_NextNodeName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME,
				nextNodeName));
		// F_NextPerson
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSON,
				nextPerson));
		// F_NextPersonHT
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT,
				nextPersonHT));
		// NeedCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_NEEDCOPYTO, needCopyTo));
		// SynchronousCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO,
				synchronousCopyTo));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// 呈报时间
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CHENBAOSHIJIAN,
				chenBaoShiJian));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// linDaoJbr
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_LINDAOJBR, linDaoJbr));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_YC_SHIYOU, shiyou));
		// content
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, content));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 20 entries, same keys as the YYBYW submit.
		return sb.toString();
	}

	/**
	 * @param OperateName
	 * @param Operator
	 * @param DBPath
	 * @param docUnid
	 * @param currentIdea
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param chenBaoShiJian
	 * @param fileNum
	 * @param subject
	 * @param linDaoJbr
	 * @param content
	 * @param content_1
	 * @return
	 */
	public static String getXXJSRejectOperate(String OperateName,
			String Operator, String DBPath, String docUnid,
			String currentIdea, String processDisplayNameZH, String creater,
			String depNameDis, String chenBaoShiJian, String fileNum,
			String subject, String linDaoJbr, String content, String content_1) {
		// Reject variant of getXXJSOperate, 14 param entries. It omits F_NextNodeDisplay,
		// F_NextNodeName, F_NextPerson, F_NextPersonHT, NeedCopyTo and SynchronousCopyTo. A reject
		// request therefore names no next node or recipient of its own.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						OperateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, Operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, DBPath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docUnid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 拟稿部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// 呈报时间
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CHENBAOSHIJIAN,
				chenBaoShiJian));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 自定义参数
		// linDaoJbr
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_LINDAOJBR, linDaoJbr));
		// content
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, content));
		// content_1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT_1, content_1));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 14 entries; no routing or copy-to fields.
		return sb.toString();
	}

	/**
	 * 请示报告退回
	 * 
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param processDisplayNameZH
	 * @param niGaoRen
	 * @param departmentStr
	 * @param chenBaoShiJian
	 * @param fileNum
	 * @param subject
	 * @param linDaoJbr
	 * @param shiyou
	 * @return
	 */
	public static String getQSBGRejectOperate(String operateName,
			String operator, String dbpath, String docunid,
			String currentIdea, String processDisplayNameZH, String niGaoRen,
			String departmentStr, String chenBaoShiJian, String fileNum,
			String subject, String linDaoJbr, String shiyou) {
		// Reject request for the 请示报告 form, 13 param entries. shiyou is written under
		// ACTION_WF_OPERATE_PARAM_F_CONTENT here. getQSBGOperate writes the same argument under
		// YC_SHIYOU, so a submit and a reject for one document carry 事由 under different keys. Keep
		// both mappings in mind when changing the receiver.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, niGaoRen));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS,
				departmentStr));
		// 呈报时间
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CHENBAOSHIJIAN,
				chenBaoShiJian));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 自定义参数
		// linDaoJbr
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_LINDAOJBR, linDaoJbr));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, shiyou));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 13 entries, with shiyou under F_CONTENT.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param sfdCreatedDate
	 * @param fileNum
	 * @param subject
	 * @param shiyou
	 * @param content
	 * @param js_name1
	 * @param js_name2
	 * @param js_name3
	 * @param js_name4
	 * @param js_name5
	 * @param js_guige1
	 * @param js_guige2
	 * @param js_guige3
	 * @param js_guige4
	 * @param js_guige5
	 * @param js_num1
	 * @param js_num2
	 * @param js_num3
	 * @param js_num4
	 * @param js_num5
	 * @param js_dj1
	 * @param js_dj2
	 * @param js_dj3
	 * @param js_dj4
	 * @param js_dj5
	 * @param js_hj1
	 * @param js_hj2
	 * @param js_hj3
	 * @param js_hj4
	 * @param js_hj5
	 * @param js_bzh1
	 * @param js_bzh2
	 * @param js_bzh3
	 * @param js_bzh4
	 * @param js_bzh5
	 * @return
	 */
	public static String getBMSBSQRejectOperate(String operateName,
			String operator, String dbpath, String docunid,
			String currentIdea, String processDisplayNameZH, String creater,
			String depNameDis, String sfdCreatedDate, String fileNum,
			String subject, String shiyou, String content, String js_name1,
			String js_name2, String js_name3, String js_name4, String js_name5,
			String js_guige1, String js_guige2, String js_guige3,
			String js_guige4, String js_guige5, String js_num1, String js_num2,
			String js_num3, String js_num4, String js_num5, String js_dj1,
			String js_dj2, String js_dj3, String js_dj4, String js_dj5,
			String js_hj1, String js_hj2, String js_hj3, String js_hj4,
			String js_hj5, String js_bzh1, String js_bzh2, String js_bzh3,
			String js_bzh4, String js_bzh5) {
		// Reject variant of getBMSBSQOperate. It drops the five next-node entries and
		// SynchronousCopyTo and keeps the 30 line items, giving 13 + 30 = 43 entries. shiyou is
		// under YC_SHIYOU and content under F_CONTENT, the same as the submit form.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// sfdCreatedDate
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SFDCREATEDDATE,
				sfdCreatedDate));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 标题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_YC_SHIYOU, shiyou));
		// content
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, content));

		// js_name1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME1, js_name1));
		// js_name2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME2, js_name2));
		// js_name3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME3, js_name3));
		// js_name4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME4, js_name4));
		// js_name5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME5, js_name5));
		// js_guige1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE1, js_guige1));
		// js_guige2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE2, js_guige2));
		// js_guige3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE3, js_guige3));
		// js_guige4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE4, js_guige4));
		// js_guige5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE5, js_guige5));
		// js_num1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM1, js_num1));
		// js_num2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM2, js_num2));
		// js_num3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM3, js_num3));
		// js_num4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM4, js_num4));
		// js_num5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM5, js_num5));
		// js_dj1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ1, js_dj1));
		// js_dj2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ2, js_dj2));
		// js_dj3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ3, js_dj3));
		// js_dj4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ4, js_dj4));
		// js_dj5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ5, js_dj5));
		// js_hj1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ1, js_hj1));
		// js_hj2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ2, js_hj2));
		// js_hj3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ3, js_hj3));
		// js_hj4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ4, js_hj4));
		// js_hj5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ5, js_hj5));
		// js_bzh1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH1, js_bzh1));
		// js_bzh2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH2, js_bzh2));
		// js_bzh3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH3, js_bzh3));
		// js_bzh4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH4, js_bzh4));
		// js_bzh5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH5, js_bzh5));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 43 entries: 13 header fields then 30 line items.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param sfdCreatedDate
	 * @param fileNum
	 * @param subject
	 * @param shiyou
	 * @return
	 */
	public static String getSJCXRejectOperate(String operateName,
			String operator, String dbpath, String docunid,
			String currentIdea, String processDisplayNameZH, String creater,
			String depNameDis, String sfdCreatedDate, String fileNum,
			String subject, String shiyou) {
		// In this reject builder the shiyou argument is written under
		// ACTION_WF_OPERATE_PARAM_F_CONTENT, not YC_SHIYOU. The receiver sees it as the content
		// field. There is no separate content argument here, so F_CONTENT carries exactly one
		// value. With no next-node or copy-to entries the output holds 12 param entries.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// sfdCreatedDate
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SFDCREATEDDATE,
				sfdCreatedDate));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 标题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, shiyou));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 12 entries, with shiyou under F_CONTENT.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param sfdCreatedDate
	 * @param fileNum
	 * @param subject
	 * @param shiyou
	 * @return
	 */
	public static String getZMXQRejectOperate(String operateName,
			String operator, String dbpath, String docunid,
			String currentIdea, String processDisplayNameZH, String creater,
			String depNameDis, String sfdCreatedDate, String fileNum,
			String subject, String shiyou) {
		// Same body as getSJCXRejectOperate: 12 param entries, with shiyou under
		// ACTION_WF_OPERATE_PARAM_F_CONTENT. The key set matches getZMXQOperate minus the five
		// routing entries and the copy-to entry.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// sfdCreatedDate
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SFDCREATEDDATE,
				sfdCreatedDate));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 标题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, shiyou));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 12 entries, same keys as the SJCX reject.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param chenBaoShiJian
	 * @param fileNum
	 * @param subject
	 * @param linDaoJbr
	 * @param content
	 * @param content_1
	 * @return
	 */
	public static String getCWRejectOperate(String operateName,
			String operator, String dbpath, String docunid,
			String currentIdea, String processDisplayNameZH, String creater,
			String depNameDis, String chenBaoShiJian, String fileNum,
			String subject, String linDaoJbr, String content, String content_1) {
		// Same 14 keys in the same order as getXXJSRejectOperate. The routing block is cut down to
		// OperateName, Operator, DBPath, DocUnid, F_CurrentIdea and ProcessDisplayNameZH.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// 呈报时间
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CHENBAOSHIJIAN,
				chenBaoShiJian));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// linDaoJbr
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_LINDAOJBR, linDaoJbr));
		// content
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, content));
		// content_1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT_1, content_1));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 14 entries, same keys as the XXJS reject.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param chenBaoShiJian
	 * @param fileNum
	 * @param subject
	 * @param linDaoJbr
	 * @param shiyou
	 * @param content
	 * @return
	 */
	public static String getYYBYWRejectOperate(String operateName,
			String operator, String dbpath, String docunid,
			String currentIdea, String processDisplayNameZH, String creater,
			String depNameDis, String chenBaoShiJian, String fileNum,
			String subject, String linDaoJbr, String shiyou, String content) {
		// Reject variant of getYYBYWOperate, 14 param entries. shiyou stays under YC_SHIYOU and
		// content under F_CONTENT, as in the submit form.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// 呈报时间
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CHENBAOSHIJIAN,
				chenBaoShiJian));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// linDaoJbr
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_LINDAOJBR, linDaoJbr));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_YC_SHIYOU, shiyou));
		// content
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, content));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 14 entries, ending with YC_SHIYOU then F_CONTENT.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param sfdCreatedDate
	 * @param fileNum
	 * @param subject
	 * @param shiyou
	 * @param js_name1
	 * @param js_name2
	 * @param js_name3
	 * @param js_name4
	 * @param js_name5
	 * @param js_guige1
	 * @param js_guige2
	 * @param js_guige3
	 * @param js_guige4
	 * @param js_guige5
	 * @param js_num1
	 * @param js_num2
	 * @param js_num3
	 * @param js_num4
	 * @param js_num5
	 * @param js_dj1
	 * @param js_dj2
	 * @param js_dj3
	 * @param js_dj4
	 * @param js_dj5
	 * @param js_hj1
	 * @param js_hj2
	 * @param js_hj3
	 * @param js_hj4
	 * @param js_hj5
	 * @param js_bzh1
	 * @param js_bzh2
	 * @param js_bzh3
	 * @param js_bzh4
	 * @param js_bzh5
	 * @return
	 */
	public static String getGDZCRejectOperate(String operateName,
			String operator, String dbpath, String docunid,
			String currentIdea, String processDisplayNameZH, String creater,
			String depNameDis, String sfdCreatedDate, String fileNum,
			String subject, String shiyou, String js_name1, String js_name2,
			String js_name3, String js_name4, String js_name5,
			String js_guige1, String js_guige2, String js_guige3,
			String js_guige4, String js_guige5, String js_num1, String js_num2,
			String js_num3, String js_num4, String js_num5, String js_dj1,
			String js_dj2, String js_dj3, String js_dj4, String js_dj5,
			String js_hj1, String js_hj2, String js_hj3, String js_hj4,
			String js_hj5, String js_bzh1, String js_bzh2, String js_bzh3,
			String js_bzh4, String js_bzh5) {
		// Reject variant of getGDZCOperate: 12 header entries plus 30 line items, 42 in all. As in
		// the submit form, there is no content argument and shiyou uses YC_SHIYOU.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// sfdCreatedDate
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SFDCREATEDDATE,
				sfdCreatedDate));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_YC_SHIYOU, shiyou));
		// js_name1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME1, js_name1));
		// js_name2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME2, js_name2));
		// js_name3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME3, js_name3));
		// js_name4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME4, js_name4));
		// js_name5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME5, js_name5));
		// js_guige1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE1, js_guige1));
		// js_guige2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE2, js_guige2));
		// js_guige3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE3, js_guige3));
		// js_guige4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE4, js_guige4));
		// js_guige5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE5, js_guige5));
		// js_num1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM1, js_num1));
		// js_num2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM2, js_num2));
		// js_num3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM3, js_num3));
		// js_num4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM4, js_num4));
		// js_num5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM5, js_num5));
		// js_dj1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ1, js_dj1));
		// js_dj2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ2, js_dj2));
		// js_dj3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ3, js_dj3));
		// js_dj4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ4, js_dj4));
		// js_dj5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ5, js_dj5));
		// js_hj1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ1, js_hj1));
		// js_hj2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ2, js_hj2));
		// js_hj3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ3, js_hj3));
		// js_hj4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ4, js_hj4));
		// js_hj5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ5, js_hj5));
		// js_bzh1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH1, js_bzh1));
		// js_bzh2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH2, js_bzh2));
		// js_bzh3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH3, js_bzh3));
		// js_bzh4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH4, js_bzh4));
		// js_bzh5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH5, js_bzh5));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 42 entries: 12 header fields then 30 line items.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param sfdCreatedDate
	 * @param fileNum
	 * @param subject
	 * @param shiyou
	 * @param js_name1
	 * @param js_name2
	 * @param js_name3
	 * @param js_name4
	 * @param js_name5
	 * @param js_guige1
	 * @param js_guige2
	 * @param js_guige3
	 * @param js_guige4
	 * @param js_guige5
	 * @param js_num1
	 * @param js_num2
	 * @param js_num3
	 * @param js_num4
	 * @param js_num5
	 * @param js_dj1
	 * @param js_dj2
	 * @param js_dj3
	 * @param js_dj4
	 * @param js_dj5
	 * @param js_hj1
	 * @param js_hj2
	 * @param js_hj3
	 * @param js_hj4
	 * @param js_hj5
	 * @param js_bzh1
	 * @param js_bzh2
	 * @param js_bzh3
	 * @param js_bzh4
	 * @param js_bzh5
	 * @return
	 */
	public static String getYYBJSJRejectOperate(String operateName,
			String operator, String dbpath, String docunid,
			String currentIdea, String processDisplayNameZH, String creater,
			String depNameDis, String sfdCreatedDate, String fileNum,
			String subject, String shiyou, String js_name1, String js_name2,
			String js_name3, String js_name4, String js_name5,
			String js_guige1, String js_guige2, String js_guige3,
			String js_guige4, String js_guige5, String js_num1, String js_num2,
			String js_num3, String js_num4, String js_num5, String js_dj1,
			String js_dj2, String js_dj3, String js_dj4, String js_dj5,
			String js_hj1, String js_hj2, String js_hj3, String js_hj4,
			String js_hj5, String js_bzh1, String js_bzh2, String js_bzh3,
			String js_bzh4, String js_bzh5) {
		// Same key sequence as getGDZCRejectOperate, 42 param entries. The line items are again
		// written column by column: five names, five guige, five num, five dj, five hj, five bzh.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// sfdCreatedDate
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SFDCREATEDDATE,
				sfdCreatedDate));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_YC_SHIYOU, shiyou));
		// js_name1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME1, js_name1));
		// js_name2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME2, js_name2));
		// js_name3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME3, js_name3));
		// js_name4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME4, js_name4));
		// js_name5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NAME5, js_name5));
		// js_guige1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE1, js_guige1));
		// js_guige2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE2, js_guige2));
		// js_guige3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE3, js_guige3));
		// js_guige4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE4, js_guige4));
		// js_guige5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_GUIGE5, js_guige5));
		// js_num1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM1, js_num1));
		// js_num2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM2, js_num2));
		// js_num3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM3, js_num3));
		// js_num4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM4, js_num4));
		// js_num5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_NUM5, js_num5));
		// js_dj1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ1, js_dj1));
		// js_dj2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ2, js_dj2));
		// js_dj3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ3, js_dj3));
		// js_dj4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ4, js_dj4));
		// js_dj5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_DJ5, js_dj5));
		// js_hj1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ1, js_hj1));
		// js_hj2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ2, js_hj2));
		// js_hj3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ3, js_hj3));
		// js_hj4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ4, js_hj4));
		// js_hj5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_HJ5, js_hj5));
		// js_bzh1
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH1, js_bzh1));
		// js_bzh2
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH2, js_bzh2));
		// js_bzh3
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH3, js_bzh3));
		// js_bzh4
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH4, js_bzh4));
		// js_bzh5
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_JS_BZH5, js_bzh5));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 42 entries, same keys as the GDZC reject.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param processDisplayNameZH
	 * @param creater
	 * @param depNameDis
	 * @param chenBaoShiJian
	 * @param fileNum
	 * @param subject
	 * @param linDaoJbr
	 * @param shiyou
	 * @param content
	 * @return
	 */
	public static String getYYBNBRejectOperate(String operateName,
			String operator, String dbpath, String docunid,
			String currentIdea, String processDisplayNameZH, String creater,
			String depNameDis, String chenBaoShiJian, String fileNum,
			String subject, String linDaoJbr, String shiyou, String content) {
		// Same 14 keys as getYYBYWRejectOperate, in the same order.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// 拟稿人
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CREATER, creater));
		// 起草部门
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// 呈报时间
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CHENBAOSHIJIAN,
				chenBaoShiJian));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// linDaoJbr
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_LINDAOJBR, linDaoJbr));
		// 事由
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_YC_SHIYOU, shiyou));
		// content
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, content));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 14 entries, same keys as the YYBYW reject.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param nextNodeDisplay
	 * @param nextNodeName
	 * @param nextPerson
	 * @param nextPersonHT
	 * @param needCopyTo
	 * @param synchronousCopyTo
	 * @param processDisplayNameZH
	 * @param depNameDis
	 * @param sfdCreatedDate
	 * @param fileNum
	 * @param subject
	 * @param zuozhe
	 * @param khxm
	 * @param khlb
	 * @param zjzh
	 * @param zjzz
	 * @param ydbz
	 * @param xdbz
	 * @param zxsj
	 * @param smsx
	 * @return
	 */
	public static String getKHYJOperate(String operateName, String operator,
			String dbpath, String docunid, String currentIdea,
			String nextNodeDisplay, String nextNodeName, String nextPerson,
			String nextPersonHT, String needCopyTo, String synchronousCopyTo,
			String processDisplayNameZH, String depNameDis,
			String sfdCreatedDate, String fileNum, String subject,
			String zuozhe, String khxm, String khlb, String zjzh, String zjzz,
			String ydbz, String xdbz, String zxsj, String smsx) {
		// Submit builder for the KHYJ form, 25 param entries. Unlike the other submit builders it
		// has no creater argument, so no F_CREATER entry is written; zuozhe goes under ZUOZHE. The
		// routing block from F_CurrentIdea to SynchronousCopyTo is the same as in the other submit
		// builders.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName must be the first entry after the start tag, as in every ACTION_WF_OPERATE
		// builder in this class.
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// F_NextNodeDisplay
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY,
				nextNodeDisplay));
		// F_NextNodeName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME,
				nextNodeName));
		// F_NextPerson
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSON,
				nextPerson));
		// F_NextPersonHT
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT,
				nextPersonHT));
		// NeedCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_NEEDCOPYTO, needCopyTo));
		// SynchronousCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO,
				synchronousCopyTo));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// depNameDis
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// sfdCreatedDate
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SFDCREATEDDATE,
				sfdCreatedDate));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 作者
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_ZUOZHE, zuozhe));
		// khxm
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_KHXM, khxm));
		// khlb
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_KHLB, khlb));
		// zjzh
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_ZJZH, zjzh));
		// zjzz
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_ZJZZ, zjzz));
		// ydbz
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_YDBZ, ydbz));
		// xdbz
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_XDBZ, xdbz));
		// zxsj
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_ZXSJ, zxsj));
		// smsx
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SMSX, smsx));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 25 entries; no F_CREATER among them.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param processDisplayNameZH
	 * @param depNameDis
	 * @param sfdCreatedDate
	 * @param fileNum
	 * @param subject
	 * @param zuozhe
	 * @param khxm
	 * @param khlb
	 * @param zjzh
	 * @param zjzz
	 * @param ydbz
	 * @param xdbz
	 * @param zxsj
	 * @param smsx
	 * @return
	 */
	public static String getKHYJRejectOperate(String operateName,
			String operator, String dbpath, String docunid,
			String currentIdea, String processDisplayNameZH,
			String depNameDis, String sfdCreatedDate, String fileNum,
			String subject, String zuozhe, String khxm, String khlb,
			String zjzh, String zjzz, String ydbz, String xdbz, String zxsj,
			String smsx) {
		// Reject variant of getKHYJOperate, 19 param entries: the 6-entry reject header followed
		// by the same 13 form fields as the submit. There is still no F_CREATER entry.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// depNameDis
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// sfdCreatedDate
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SFDCREATEDDATE,
				sfdCreatedDate));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 作者
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_ZUOZHE, zuozhe));
		// khxm
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_KHXM, khxm));
		// khlb
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_KHLB, khlb));
		// zjzh
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_ZJZH, zjzh));
		// zjzz
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_ZJZZ, zjzz));
		// ydbz
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_YDBZ, ydbz));
		// xdbz
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_XDBZ, xdbz));
		// zxsj
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_ZXSJ, zxsj));
		// smsx
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SMSX, smsx));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 19 entries; the form fields match the KHYJ submit.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param nextNodeDisplay
	 * @param nextNodeName
	 * @param nextPerson
	 * @param nextPersonHT
	 * @param needCopyTo
	 * @param synchronousCopyTo
	 * @param processDisplayNameZH
	 * @param depNameDis
	 * @param sfdCreatedDate
	 * @param fileNum
	 * @param subject
	 * @param zuozhe
	 * @param zjzh
	 * @param caozuoyu
	 * @param gangwei
	 * @param czqx
	 * @param qxdm
	 * @param yy
	 * @param hm
	 * @param gdzh
	 * @param sdsj
	 * @param cxsj
	 * @return
	 */
	public static String getSKYWSQOperate(String operateName, String operator,
			String dbpath, String docunid, String currentIdea,
			String nextNodeDisplay, String nextNodeName, String nextPerson,
			String nextPersonHT, String needCopyTo, String synchronousCopyTo,
			String processDisplayNameZH, String depNameDis,
			String sfdCreatedDate, String fileNum, String subject,
			String zuozhe, String zjzh, String caozuoyu, String gangwei,
			String czqx, String qxdm, String yy, String hm, String gdzh,
			String sdsj, String cxsj) {
		// Submit builder for the SKYWSQ form, 27 param entries. czqx, hm, gdzh, zjzh and sdsj go
		// under the unprefixed constants (CZQX, HM, GDZH, ZJZH, SDSJ), unlike the F_ constants in
		// getHCLBOperate. There is no creater argument and no 拟稿人 entry; zuozhe is sent under
		// ZUOZHE instead.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// First entry after the start tag is OperateName, matching the other ACTION_WF_OPERATE
		// builders. Everything after it follows the fixed routing block and then the form fields.
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// F_NextNodeDisplay
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY,
				nextNodeDisplay));
		// F_NextNodeName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME,
				nextNodeName));
		// F_NextPerson
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSON,
				nextPerson));
		// F_NextPersonHT
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT,
				nextPersonHT));
		// NeedCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_NEEDCOPYTO, needCopyTo));
		// SynchronousCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO,
				synchronousCopyTo));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// depNameDis
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// sfdCreatedDate
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SFDCREATEDDATE,
				sfdCreatedDate));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 作者
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_ZUOZHE, zuozhe));
		// zjzh
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_ZJZH, zjzh));
		// 操作员
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_CAOZUOYU, caozuoyu));
		// 岗位
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_GANGWEI, gangwei));
		// czqx
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_CZQX, czqx));
		// qxdm
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_QXDM, qxdm));
		// yy
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_YY, yy));
		// hm
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_HM, hm));
		// gdzh
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_GDZH, gdzh));
		// sdsj
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SDSJ, sdsj));
		// cxsj
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_CXSJ, cxsj));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 27 entries, ending with the unprefixed SDSJ and CXSJ keys.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param processDisplayNameZH
	 * @param depNameDis
	 * @param sfdCreatedDate
	 * @param fileNum
	 * @param subject
	 * @param zuozhe
	 * @param zjzh
	 * @param caozuoyu
	 * @param gangwei
	 * @param czqx
	 * @param qxdm
	 * @param yy
	 * @param hm
	 * @param gdzh
	 * @param sdsj
	 * @param cxsj
	 * @return
	 */
	public static String getSKYWSQRejectOperate(String operateName,
			String operator, String dbpath, String docunid,
			String currentIdea, String processDisplayNameZH,
			String depNameDis, String sfdCreatedDate, String fileNum,
			String subject, String zuozhe, String zjzh, String caozuoyu,
			String gangwei, String czqx, String qxdm, String yy, String hm,
			String gdzh, String sdsj, String cxsj) {
		// Reject variant of getSKYWSQOperate, 21 param entries: the 6-entry reject header plus 15
		// form fields. The form fields use the same unprefixed keys (CZQX, HM, GDZH, ZJZH, SDSJ)
		// as the submit.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName leads the parameters, as in the submit variant. The reject variant then
		// skips straight from F_CurrentIdea to ProcessDisplayNameZH.
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// depNameDis
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// sfdCreatedDate
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SFDCREATEDDATE,
				sfdCreatedDate));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// 作者
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_ZUOZHE, zuozhe));
		// zjzh
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_ZJZH, zjzh));
		// 操作员
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_CAOZUOYU, caozuoyu));
		// 岗位
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_GANGWEI, gangwei));
		// czqx
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_CZQX, czqx));
		// qxdm
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_QXDM, qxdm));
		// yy
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_YY, yy));
		// hm
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_HM, hm));
		// gdzh
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_GDZH, gdzh));
		// sdsj
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SDSJ, sdsj));
		// cxsj
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_CXSJ, cxsj));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 21 entries, with the same form keys as the SKYWSQ submit.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param nextNodeDisplay
	 * @param nextNodeName
	 * @param nextPerson
	 * @param nextPersonHT
	 * @param needCopyTo
	 * @param synchronousCopyTo
	 * @param processDisplayNameZH
	 * @param depNameDis
	 * @param chenBaoShiJian
	 * @param fileNum
	 * @param subject
	 * @param content
	 * @param sqyy
	 * @param czqx
	 * @param hm
	 * @param gdzh
	 * @param zjzh
	 * @param sdsj
	 * @param qxsj
	 * @return
	 */
	public static String getHCLBOperate(String operateName, String operator,
			String dbpath, String docunid, String currentIdea,
			String nextNodeDisplay, String nextNodeName, String nextPerson,
			String nextPersonHT, String needCopyTo, String synchronousCopyTo,
			String processDisplayNameZH, String depNameDis,
			String chenBaoShiJian, String fileNum, String subject,
			String content, String sqyy, String czqx, String hm, String gdzh,
			String zjzh, String sdsj, String qxsj) {
		// Submit builder for the HCLB form, 24 param entries. Its czqx, hm, gdzh, zjzh and sdsj
		// use the F_-prefixed constants (F_CZQX, F_HM and so on). getSKYWSQOperate uses the
		// unprefixed constants for arguments with the same names. Which wire names these produce
		// is set in WorkXmlHelper, so do not swap one family for the other without checking there.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName is appended first after the start tag, the same position every
		// ACTION_WF_OPERATE request in this class uses.
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// F_NextNodeDisplay
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY,
				nextNodeDisplay));
		// F_NextNodeName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME,
				nextNodeName));
		// F_NextPerson
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSON,
				nextPerson));
		// F_NextPersonHT
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT,
				nextPersonHT));
		// NeedCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_NEEDCOPYTO, needCopyTo));
		// SynchronousCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO,
				synchronousCopyTo));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// depNameDis
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// 呈报时间
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CHENBAOSHIJIAN,
				chenBaoShiJian));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// content
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, content));
		// sqyy
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SQYY, sqyy));
		// czqx
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CZQX, czqx));
		// hm
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_HM, hm));
		// gdzh
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_GDZH, gdzh));
		// zjzh
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_ZJZH, zjzh));
		// sdsj
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SDSJ, sdsj));
		// qxsj
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_QXSJ, qxsj));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 24 entries, ending with the F_-prefixed SDSJ and QXSJ keys.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param processDisplayNameZH
	 * @param depNameDis
	 * @param chenBaoShiJian
	 * @param fileNum
	 * @param subject
	 * @param content
	 * @param sqyy
	 * @param czqx
	 * @param hm
	 * @param gdzh
	 * @param zjzh
	 * @param sdsj
	 * @param qxsj
	 * @return
	 */
	public static String getHCLBRejectOperate(String operateName,
			String operator, String dbpath, String docunid,
			String currentIdea, String processDisplayNameZH,
			String depNameDis, String chenBaoShiJian, String fileNum,
			String subject, String content, String sqyy, String czqx,
			String hm, String gdzh, String zjzh, String sdsj, String qxsj) {
		// Reject variant of getHCLBOperate, 18 param entries. It keeps the F_-prefixed keys of the
		// submit form, so the two stay consistent with each other but not with the SKYWSQ pair.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName opens the parameter list. The reject form then omits the five next-node and
		// copy-to entries that getHCLBOperate writes.
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// ProcessDisplayNameZH
		sb
				.append(XmlHelper
						.getActionParamXml(
								WorkXmlHelper.ACTION_WF_OPERATE_PARAM_PROCESSDISPLAYNAMEZH,
								processDisplayNameZH));
		// depNameDis
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_DEPNAMEDIS, depNameDis));
		// 呈报时间
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CHENBAOSHIJIAN,
				chenBaoShiJian));
		// 文号
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_FILENUM, fileNum));
		// 主题
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SUBJECT, subject));
		// content
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CONTENT, content));
		// sqyy
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SQYY, sqyy));
		// czqx
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CZQX, czqx));
		// hm
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_HM, hm));
		// gdzh
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_GDZH, gdzh));
		// zjzh
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_ZJZH, zjzh));
		// sdsj
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_SDSJ, sdsj));
		// qxsj
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_QXSJ, qxsj));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 18 entries, with the same F_-prefixed form keys as the HCLB submit.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @return
	 */
	public static String getWorkflowContentOperate(String operateName,
			String operator, String dbpath, String docunid) {
		// Minimal ACTION_WF_OPERATE request carrying only OperateName, Operator, DBPath and
		// DocUnid, 4 entries. Which operation the receiver performs depends solely on operateName.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// Four entries; the smallest ACTION_WF_OPERATE request in this class.
		return sb.toString();
	}

	/**
	 * 工作流抄送
	 * 
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param selectCopyTo
	 * @return
	 */
	public static String getWorkflowCopytoOperate(String operateName,
			String operator, String dbpath, String docunid, String selectCopyTo) {
		// Copy-to request: the four identifying entries plus SelectCopyTo, 5 entries. selectCopyTo
		// is sent as one string; any list format inside it is up to the caller.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));
		// SelectCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SELECTCOPYTO, selectCopyTo));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// Five entries, SelectCopyTo last.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @param nextNodeDisplay
	 * @param nextNodeName
	 * @param nextPerson
	 * @param nextPersonHT
	 * @param needCopyTo
	 * @param synchronousCopyTo
	 * @return
	 */
	public static String getSubmitorSave(String operateName, String operator,
			String dbpath, String docunid, String currentIdea,
			String nextNodeDisplay, String nextNodeName, String nextPerson,
			String nextPersonHT, String needCopyTo, String synchronousCopyTo) {
		// Generic submit with no form fields: only the 11-entry routing block, from OperateName to
		// SynchronousCopyTo. The form-specific builders above write these same 11 keys first and
		// then add their own fields.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));

		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));
		// F_NextNodeDisplay
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODEDISPLAY,
				nextNodeDisplay));
		// F_NextNodeName
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTNODENAME,
				nextNodeName));
		// F_NextPerson
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSON,
				nextPerson));
		// F_NextPersonHT
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_NEXTPERSONHT,
				nextPersonHT));
		// NeedCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_NEEDCOPYTO, needCopyTo));
		// SynchronousCopyTo
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_SYNCHRONOUSCOPYTO,
				synchronousCopyTo));
		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// 11 routing entries and no form fields.
		return sb.toString();
	}

	/**
	 * @param operateName
	 * @param operator
	 * @param dbpath
	 * @param docunid
	 * @param currentIdea
	 * @return
	 */
	public static String getRejectorRejectAuthor(String operateName,
			String operator, String dbpath, String docunid, String currentIdea) {
		// Generic reject with 5 entries: OperateName, Operator, DBPath, DocUnid and F_CurrentIdea.
		// Unlike the form-specific reject builders, it writes no ProcessDisplayNameZH entry.
		StringBuffer sb = new StringBuffer();
		// 复制Action XML Start标签
		sb.append(XmlHelper.getActionXmlStart(WorkXmlHelper.ACTION_WF_OPERATE));
		// OperateName
		sb
				.append(XmlHelper.getActionParamXml(
						WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATENAME,
						operateName));
		// Operator
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_OPERATOR, operator));
		// DBPath
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DBPATH, dbpath));
		// DocUnid
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_DOCUNID, docunid));

		// F_CurrentIdea
		sb.append(XmlHelper.getActionParamXml(
				WorkXmlHelper.ACTION_WF_OPERATE_PARAM_F_CURRENTIDEA,
				currentIdea));

		// 复制XML End标签
		sb.append(XmlHelper.getActionXmlEnd());
		// Five entries, ending with F_CurrentIdea.
		return sb.toString();
	}
}
