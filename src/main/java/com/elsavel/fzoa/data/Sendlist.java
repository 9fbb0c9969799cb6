/*
 * Reply to a sent-mail list query: a success flag and the SentMail entries.
 */
package com.elsavel.fzoa.data;

import java.util.List;

public class Sendlist {

	public boolean success;
	public List<SentMail> sendlist;
}
