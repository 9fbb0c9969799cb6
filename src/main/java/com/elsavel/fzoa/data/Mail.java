/*
 * Holds public fields docunid, title, createtime, efrom and newdoc for one mail entry.
 */
package com.elsavel.fzoa.data;

public class Mail {

   public String docunid;
   public String title;
   public String createtime;
   public String efrom;
   public String newdoc;
}
