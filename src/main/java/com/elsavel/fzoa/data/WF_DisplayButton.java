/*
 * Parsed button reply; WF_DisplayButtonData fills buttons, one per Button tag.
 */
package com.elsavel.fzoa.data;

import java.util.List;

public class WF_DisplayButton {
	/**
	 * 标志
	 */
	public boolean success;
	public String MsgInfoID;
	public Boolean ActionStatus;
	public List<Button> buttons;
	

	
}
