/*
 * Status fields plus a document's form, title and reading status, kept as text.
 */
package com.elsavel.fzoa.data;

public class WF_DisplayMainUniversal {
	public boolean success;
	public String MsgInfoID;
	public Boolean ActionStatus;
	public String Form;//: "Q70_XG_Seal"<!--表单-->
	public String Main;//: "当前关联流程AAAAA的用印申请"<!--标题-->
	public String DocOpenStatus;//: "0"<!--文档阅读状态-->
}
