package com.elsavel.fzoa.data;

/**
 * Response model for the workflow operation display, filled by WorkflowDisplayOperatorData. Counts
 * such as WaitingSign stay strings as sent by the service.
 */
public class WorkflowDisplayOperate {

	/**
	 * 请求是否成功 true/false
	 */
	public boolean success;
	/**
	 * 背书状态(成功/失败)
	 */
	public Boolean ActionStatus;
	/**
	 * 背书信息
	 */
	public String MsgInfoID;
	/**
	 * 文档打开状态
	 */
	public String DocOpenStatus;
	/**
	 * 流程编码
	 */
	public String ProcessUniCode;
	/**
	 * 流程名称
	 */
	public String ProcessName;
	/**
	 * 流程节点编码
	 */
	public String ActivityUnidCode;
	/**
	 * 办理部门：要办理的本地化部门
	 */
	public String DepartmentID;
	/**
	 * 当前节点名称
	 */
	public String F_CurrentNode;
	/**
	 * 等待会签数量
	 */
	public String WaitingSign;
	/**
	 * 已会签数量
	 */
	public String AlreadySigned;
	/**
	 * 下环节处理意见
	 */
	public String F_CurrentIdea;
	/**
	 * 下环节需要选人的节点名称
	 */
	public String F_NextNodeDisplay;
	/**
	 * 获取下环节名称
	 */
	public String F_NextNodeName;
	/**
	 * 获取下环节办理人
	 */
	public String F_NextPerson;
	/**
	 * 获取分发人员
	 */
	public String F_NextPersonHT;
	/**
	 * 下环节主送
	 */
	public String NeedCopyTo;
	/**
	 * 下环节抄送
	 */
	public String SynchronousCopyTo;

}
