/*
 * Result of a count query: a success flag and the count strings in reply order.
 */
package com.elsavel.fzoa.data;

import java.util.List;

public class PersonalCount {
	
	public boolean success;
	
	public List<String> count;
}
