package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.PersonalCountRequest;
import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.service.common.FZOAException;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PersonalCountData extends RequestHelp{
	
	@Override
	protected void processData(InputStream is) throws IOException,
			XmlPullParserException {
		
	}

	@Override
	protected PersonalCount processDataFromService(InputStream is)
			throws IOException, XmlPullParserException {
		PersonalCount pc = null;
		XmlPullParser xpp = Xml.newPullParser();
		try {
			xpp.setInput(is,"utf-8");
			int eventType = xpp.getEventType();
			while(eventType != XmlPullParser.END_DOCUMENT){
				switch(eventType){
				case XmlPullParser.START_DOCUMENT:
					pc = new PersonalCount();
					pc.count = new ArrayList<String>();
					break;
				case XmlPullParser.START_TAG:
					String name = xpp.getName();
					if(name.equals("success")){
						pc.success = Boolean.valueOf(xpp.nextText());
					}else if(name.equals("todocount")){
						pc.count.add(xpp.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			// Parse and read errors are logged and become a null result; the stream is still
			// closed in finally.
			return null;
		}catch (IOException e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return pc;
	}
	
	/**
	 * Expects username, userid, sessionid and cname at indexes 0 to 3, and returns null if
	 * building, sending or parsing fails.
	 */
	public PersonalCount sendClientRequest(String... params){
		Map<String, String> map = new HashMap<String ,String>();
		map.put("username", params[0]);
		map.put("userid", params[1]);
		map.put("sessionid", params[2]);
		map.put("cname", params[3]);
		String requestStr = null;
		try {
			requestStr = new PersonalCountRequest().createRequestXml(map);
			try {
				return (PersonalCount) sendRequestToService(requestStr);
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

	@Override
	public String createRequestXml(Map<String, String> requestData)
			throws FZOAException {
		// Returns null; this class builds its request with PersonalCountRequest instead.
		return null;
	}
}
