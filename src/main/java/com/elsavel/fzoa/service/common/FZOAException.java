/*
 * Checked exception whose message is one bracketed line holding a timestamp, the method name, the
 * error number and the message text; getMessage returns toString, so both give the same line.
 */
package com.elsavel.fzoa.service.common;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FZOAException extends Exception{
	private static final long serialVersionUID = 1L;
	private  DateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private  String method;
    private String message;
    private String errorNumber;

    public FZOAException(String method, String message, String errorNumber) {
        this.method=method;
        this.message = message;
        this.errorNumber = errorNumber;
    }
    public FZOAException(DateFormat format, String message, String method) {
        this.format=format;
        this.message=message;
        this.method=method;
    }
    public String getMessage(){
        return this.toString();

    }
    /**
     * The time is formatted when toString runs, not when the exception is built. The second
     * constructor never sets errorNumber.
     */
    public String toString(){
        return "["+format.format(new Date())+"]["+method+"][errorNumber :"+errorNumber+"]["+message+"]";
    }
}
