/*
 * Holds public fields docunid, title, createtime, sendto and newdoc for one sent mail entry.
 */
package com.elsavel.fzoa.data;

public class SentMail {
   public String docunid;
   public String title;
   public String createtime;
   public String sendto;
   public String newdoc;

}
