/*
 * Reply to a workflow submit; success stays null if the reply has no success tag.
 */
package com.elsavel.fzoa.data;

public class Submit {
	public Boolean success;
}
