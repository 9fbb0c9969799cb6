/*
 * Holds a success flag and a new-document count stored as text.
 */
package com.elsavel.fzoa.data;

public class Inboxcount {
   public boolean success;
   public String newdoccount;
}
