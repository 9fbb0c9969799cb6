/*
 * Reply to a send-mail request; success stays null when the reply has no success tag.
 */
package com.elsavel.fzoa.data;

public class SendMail {
	
	public Boolean success;
}
