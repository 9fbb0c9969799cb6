package com.elsavel.fzoa.data;

import java.util.List;

/**
 * 收件箱列表数据生成的解析对象
 */
public class Maillist {

	/**
	 * Read from the success tag. It is true only for the text "true" in any letter case.
	 */
	public boolean success;
	/**
	 * Each element is one inbox mail entry.
	 */
	public List<Mail> maillist;
}
