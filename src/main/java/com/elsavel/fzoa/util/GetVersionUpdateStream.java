/*
 * Opens an HTTP connection to a URL and returns its response stream. If opening fails, it prints
 * the exception and returns null.
 */
package com.elsavel.fzoa.util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 *	根据URL获取输入流
 */

public class GetVersionUpdateStream {

	private static String sessionId;
	private URL url = null;
	
	public GetVersionUpdateStream() {}
	
	public void setSessionId(String sessionId) {
		GetVersionUpdateStream.sessionId = sessionId;
	}
	
	public InputStream getStream(String urlStr) {
		InputStream inputStream = null;
		try {
			url = new URL(urlStr);
			HttpURLConnection httpUrlConnection = (HttpURLConnection)url.openConnection();
			// Waits at most 6000 milliseconds for the connection to open; past that getInputStream
			// throws, the catch prints it, and null is returned.
			httpUrlConnection.setConnectTimeout(6000);
			inputStream = httpUrlConnection.getInputStream();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}
}
