/*
 * Holds a workflow opinion reply: status fields and a list of idea entries.
 */
package com.elsavel.fzoa.data;

import java.util.List;

public class WorkflowIdea {

	
	public boolean success;
	public Boolean actionStatus;
	public String msgInfoID;
	public List<IdeaEntry> ideas;
	
	
}
