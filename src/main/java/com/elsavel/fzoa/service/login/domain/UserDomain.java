/*
 * Plain holder for one logged-in user's session and profile fields, extending BaseDomain; each
 * field is read and written through its own getter and setter pair, with no checks, conversion or
 * defaults, so a null or empty value set is returned exactly as given.
 */
package com.elsavel.fzoa.service.login.domain;

import com.elsavel.fzoa.service.domain.BaseDomain;

/**
 * 登录用户XML实体类
 *
 */
public class UserDomain extends BaseDomain {

	/**
	 * Each field holds the raw text of one login reply tag, kept as a string without conversion.
	 */
	private String sessionId;
	private String userName;
	private String cname;
	private String department;
	private String loginTime;
	private String userId;

	public String getSessionId() {
		return sessionId;
	}
	/**
	 * Setters store the argument as passed, with no trimming or validation.
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public String getDepartment() {
		return department;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public String getLoginTime() {
		return loginTime;
	}
	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

}
