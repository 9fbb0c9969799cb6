/*
 * Holds a success flag plus a list of Department entries.
 */
package com.elsavel.fzoa.data;

import java.util.List;

public class MailAddressDeptBook {
   public boolean success;
   public List<Department>deptlist;
}
