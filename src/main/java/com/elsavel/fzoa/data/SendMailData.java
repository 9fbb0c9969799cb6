/*
 * Sends an email through the server and reads the reply's success flag into a SendMail.
 * sendClientRequest maps twelve positional parameters to request fields, wrapping the free-text
 * ones in CDATA. It then builds the XML with EmailSendRequest and sends it through the inherited
 * sendRequestToService. processDataFromService reads only the success tag, and checked exceptions
 * on either path give null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.EmailSendRequest;
import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.service.common.FZOAException;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SendMailData extends RequestHelp{

	@Override
	protected void processData(InputStream is) throws IOException,
			XmlPullParserException {
		
	}

	@Override
	public String createRequestXml(Map<String, String> requestData)
			throws FZOAException {
		return null;
	}

	@Override
	protected Object processDataFromService(InputStream is)
			throws IOException, XmlPullParserException {
		XmlPullParser xpp = Xml.newPullParser();
		SendMail sendMail = null;
		try {
			xpp.setInput(is,"utf-8");
			int eventType = xpp.getEventType();
			while(eventType != XmlPullParser.END_DOCUMENT){
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// Made on the start event; if no success tag follows, success stays null
					// rather than false.
					sendMail = new SendMail();
					break;
				case XmlPullParser.START_TAG:
					String name = xpp.getName();
					if(name.equals("success")){
						sendMail.success = Boolean.valueOf(xpp.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sendMail;
	}

	// Wraps text in a CDATA section; a "]]>" inside the text is split so it cannot end the section early.
	private static String cdata(String text){
		// Example: "a]]>b" becomes "<![CDATA[a]]]]><![CDATA[>b]]>"; a null argument becomes the
		// text "null" through String.valueOf.
		return "<![CDATA["+String.valueOf(text).replace("]]>", "]]]]><![CDATA[>")+"]]>";
	}
	
	/**
	 * params indexes 0 to 11 are username, userid, sessionid, cname, title, from, sendtype,
	 * docunid, sendto, copyto, blindcopyto and body; fewer than twelve throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public SendMail sendClientRequest(String... params){
		Map<String,String> map = new HashMap<String,String>();
		map.put("username", params[0]);
		map.put("userid", params[1]);
		map.put("sessionid", params[2]);
		map.put("cname", params[3]);
		// Title, the three recipient lists and body go in wrapped by cdata; the other fields are
		// passed as given.
		map.put("title", cdata(params[4]));
		map.put("from", params[5]);
		map.put("sendtype", params[6]);
		map.put("docunid", params[7]);
		map.put("sendto", cdata(params[8]));
		map.put("copyto", cdata(params[9]));
		map.put("blindcopyto", cdata(params[10]));
		map.put("body", cdata(params[11]));
		String requestStr = null;
		try {
			requestStr = new EmailSendRequest().createRequestXml(map);
			try {
				return (SendMail) sendRequestToService(requestStr);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (TimeoutException e) {
				e.printStackTrace();
			}
		} catch (FZOAException e) {
			e.printStackTrace();
		}
		return null;
	}
}
