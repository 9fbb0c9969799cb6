/*
 * A serializable holder for the result of a work operation: three text fields read and written
 * through plain getters and setters with no checks, so any of them may be null.
 */
package com.elsavel.fzoa.service.work.domain;

/**
 * 封装操作模块响应实体类
 */

@SuppressWarnings("serial")
public class WorkOperateDomain extends WorkResponseDomain{
	private String actionStatus;
	private String msgInfoID;
	private String operateName;
	
	public String getActionStatus() {
		return actionStatus;
	}
	public void setActionStatus(String actionStatus) {
		this.actionStatus = actionStatus;
	}
	public String getMsgInfoID() {
		return msgInfoID;
	}
	public void setMsgInfoID(String msgInfoID) {
		this.msgInfoID = msgInfoID;
	}
	public String getOperateName() {
		return operateName;
	}
	public void setOperateName(String operateName) {
		this.operateName = operateName;
	}
}
