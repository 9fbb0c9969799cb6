/*
 * Sent-list counterpart of InBoxListDomain: the same string properties, except that efrom is
 * replaced by Sendto, with plain getters and setters.
 */
package com.elsavel.fzoa.service.email.domain;

import com.elsavel.fzoa.service.domain.BaseDomain;

public class SentListDomain extends BaseDomain {
	
	
	
	
	private String title;
	private String createtime;
	/**
	 * Capitalised field name; the setter assigns it without this because the parameter, sendto,
	 * differs from it in case.
	 */
	private String Sendto;
	private String newdoc;
	private String number;
	private String docunid;
	
	
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getSendto() {
		return Sendto;
	}
	public void setSendto(String sendto) {
		Sendto = sendto;
	}
	public String getNewdoc() {
		return newdoc;
	}
	public void setNewdoc(String newdoc) {
		this.newdoc = newdoc;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getDocunid() {
		return docunid;
	}
	public void setDocunid(String docunid) {
		this.docunid = docunid;
	}

	

}
