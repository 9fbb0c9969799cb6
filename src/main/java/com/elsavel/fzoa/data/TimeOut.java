/*
 * Plain holder for the success, sessionid and msg texts of a reply.
 */
package com.elsavel.fzoa.data;

public class TimeOut {
	public String success;
	public String sessionid;
	public String msg;
}
