/*
 * Sends the user name, user id and session id in a request and reads the XML reply into a TimeOut.
 * sendClientRequest builds the body with TimeOutRequest, hands it to the inherited
 * sendRequestToService and casts the result. processDataFromService parses such a reply stream.
 * Caught exceptions are printed and end in a null result.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.interfaces.request.TimeOutRequest;
import com.elsavel.fzoa.service.common.FZOAException;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TimeOutData extends RequestHelp {

	public TimeOut sendClientRequest(String... strs){
		Map<String, String> map = new HashMap<String, String>();
		// Arguments are positional; fewer than three throws ArrayIndexOutOfBoundsException before
		// anything is sent.
		map.put("username", strs[0]);
		map.put("userid", strs[1]);
		map.put("sessionid", strs[2]);
		try {
			String requestStr = new TimeOutRequest().createRequestXml(map);
			try {
				return (TimeOut) sendRequestToService(requestStr);
				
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
	protected TimeOut processDataFromService(InputStream in)
			throws IOException, XmlPullParserException {
		TimeOut to=null;
		XmlPullParser xpp = Xml.newPullParser();

		try {
			// The stream is read as UTF-8 and closed in the finally block on every exit.
			xpp.setInput(in, "utf-8");

			int evtType = xpp.getEventType();
			while (true) {
				switch (evtType) {
				case XmlPullParser.START_DOCUMENT:
					// After setInput the first event is START_DOCUMENT, so the object exists
					// before any tag arrives.
					to=new TimeOut();
					
					break;
				case XmlPullParser.START_TAG:
					String xppName = xpp.getName();
					// Here success stays raw text; other tag names are skipped, and a repeated tag
					// overwrites the earlier value.
					if (xppName.equals("success")) {
						to.success=xpp.nextText();					
					} else if(xppName.equals("sessionid")){
						to.sessionid=xpp.nextText();
					}else if(xppName.equals("msg")){
						to.msg=xpp.nextText();
					}
					
					break;
				case XmlPullParser.END_TAG:
					break;
				case XmlPullParser.END_DOCUMENT:
					return to;
				default:
					break;
				}
				evtType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void processData(InputStream in) throws IOException,
			XmlPullParserException {
					
	}

	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		
		// sendClientRequest takes its XML from TimeOutRequest instead of this method.
		return null;
	}

}
