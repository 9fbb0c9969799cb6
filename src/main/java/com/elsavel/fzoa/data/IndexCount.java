/*
 * Holds a success flag plus Action entries that pair an id with new and to-do counts.
 */
package com.elsavel.fzoa.data;

import java.util.List;

public class IndexCount {
   
 public boolean success;
public List<Action>list; 
 
 public class Action{
       
	  public String attr_id;
        public String newdoccount;
		public String todocount;
	   
   }
}
