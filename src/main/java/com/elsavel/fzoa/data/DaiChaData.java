/*
 * Fetches a paged list of items awaiting inspection. sendClientRequest maps six positional strings
 * to named parameters, PersonalToInRequest builds the request XML, and sendRequestToService sends
 * it. processDataFromService reads the XML reply into a ToInspectionList. Errors are printed and
 * give null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.PersonalToInRequest;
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

public class DaiChaData extends RequestHelp {

	@Override
	protected void processData(InputStream in) throws IOException,
			XmlPullParserException {

	}

	@Override
	protected Object processDataFromService(InputStream in)
			throws IOException, XmlPullParserException {
		// Created on START_DOCUMENT, so it is still null only if parsing fails before that event.
		ToInspectionList v_gettoInspection = null;
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(in, "utf-8");
			int type = parser.getEventType();

			// Each toinspectionlist tag appends a new ToInspection; the title, createtime,
			// createdept and docunid tags after it fill that latest entry.
			ToInspection item = null;

			while(type != XmlPullParser.END_DOCUMENT){
				switch (type) {
				case XmlPullParser.START_DOCUMENT:
					v_gettoInspection = new ToInspectionList();
					v_gettoInspection.toInspectionList = new ArrayList<ToInspection>();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if(name.equals("success")){
						// Any text other than "true", ignoring case, reads as false.
						v_gettoInspection.success = Boolean.valueOf(parser.nextText());
					}else if(name.equals("toinspectionlist")){
						item = new ToInspection();
						v_gettoInspection.toInspectionList.add(item);
					}else if(name.equals("title")){
						item.title = parser.nextText();
					}else if(name.equals("createtime")){
						item.createtime = parser.nextText();
					}else if(name.equals("createdept")){
						item.createdept = parser.nextText();
					}else if(name.equals("docunid")){
						item.docunid = parser.nextText();
					}
					break;
				case XmlPullParser.END_TAG:

					break;
				}
					// Called after every event, so unhandled types such as TEXT are skipped.
					type = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			// Parse and read errors are caught here, so they reach the caller only as a null
			// result.
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				// Closes the stream whatever the outcome.
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return v_gettoInspection;
	}

	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		return null;
	}
	/**
	 * Takes username, userid, sessionid, cname, start and limit by position, so the first six
	 * entries must exist.
	 */
	public ToInspectionList sendClientRequest(String... strings) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("username", strings[0]);
		param.put("userid", strings[1]);
		param.put("sessionid", strings[2]);
		param.put("cname", strings[3]);
		param.put("start", strings[4]);
		param.put("limit", strings[5]);
		PersonalToInRequest request = new PersonalToInRequest();
		try {
			String requestXml = request.createRequestXml(param);
			try {
				return (ToInspectionList) sendRequestToService(requestXml);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (TimeoutException e) {
				e.printStackTrace();
			}
		} catch (FZOAException e1) {
			e1.printStackTrace();
		}


		// Null here means the request could not be built or sent.
		return null;
	}

}
