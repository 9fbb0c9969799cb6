/*
 * Plain bean that holds six string properties of one inbox list entry. Each property is read and
 * written only through its getter and setter, and no value is checked or converted.
 */
package com.elsavel.fzoa.service.email.domain;

import com.elsavel.fzoa.service.domain.BaseDomain;

/**
 * 收件箱XML实体类
 *
 */
public class InBoxListDomain extends BaseDomain {
	
	private String title;
	/**
	 * Kept as a string, so its format is whatever text was stored in it.
	 */
	private String createtime;
	private String efrom;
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
	public String getEfrom() {
		return efrom;
	}
	public void setEfrom(String efrom) {
		this.efrom = efrom;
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
