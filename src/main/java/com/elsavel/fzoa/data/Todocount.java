/*
 * Wraps the pending count as the raw text the server sent.
 */
package com.elsavel.fzoa.data;

public class Todocount {
	public String todocount; // 代办数量
}
