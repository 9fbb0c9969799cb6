package com.elsavel.fzoa.data;

/**
 * One staff member's contact details; all fields are plain strings and may be null.
 */
public class Staff {
/*
 * email:邮箱
mobile:工作手机
phone:工作电话
post:岗位
smobile:短信
sphone:家庭电话
staffname
 * */
	public String email;
	public String mobile;
	public String phone;
	public String post;
	public String smobile;
	public String sphone;
	public String staffname;
	public String office;
}
