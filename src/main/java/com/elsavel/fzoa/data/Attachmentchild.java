/*
 * Holds one attachment's name, download address and size, all strings.
 */
package com.elsavel.fzoa.data;

public class Attachmentchild {
	/**附件名*/
	public String attachname;
	/**附件下载地址*/
	public String attachurl;
	/**附件大小*/
	public String attachmentSize;
}
