/*
 * Lookup table pairing lower-case dotted file extensions with MIME types, so a caller has to
 * lower-case an extension and keep its dot before matching column 0.
 */
package com.elsavel.fzoa.util;

/**
 * 文件后缀名与MIME类型对照表，后缀名带"."且为小写
 */
public class MIME {

	/**
	 * Row i is {extension, type}. Being a public, non-final instance field, the array is built
	 * anew for each MIME object, and callers can change it. Extensions appear once each, but types
	 * repeat: .htm and .html both give text/html.
	 */
	public String[][] MIME_MapTable = {
			{ ".apk", "application/vnd.android.package-archive" },
			{ ".doc", "application/msword" },
			{ ".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document" },
			{ ".xls", "application/vnd.ms-excel" },
			{ ".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" },
			{ ".ppt", "application/vnd.ms-powerpoint" },
			{ ".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation" },
			{ ".pdf", "application/pdf" },
			{ ".rtf", "application/rtf" },
			{ ".wps", "application/vnd.ms-works" },
			{ ".txt", "text/plain" },
			{ ".log", "text/plain" },
			{ ".xml", "text/xml" },
			{ ".htm", "text/html" },
			{ ".html", "text/html" },
			{ ".jpg", "image/jpeg" },
			{ ".jpeg", "image/jpeg" },
			{ ".png", "image/png" },
			{ ".gif", "image/gif" },
			{ ".bmp", "image/bmp" },
			{ ".zip", "application/zip" },
			{ ".rar", "application/x-rar-compressed" },
			{ ".mp3", "audio/mpeg" },
			{ ".wav", "audio/x-wav" },
			{ ".mp4", "video/mp4" },
			{ ".3gp", "video/3gpp" } };
}
