/*
 * Submits a workflow step for a document and parses the server's reply into a Submit.
 * sendClientRequest maps fourteen positional parameters, builds the XML with WorkflowSubmitRequest
 * and sends it through the inherited sendRequestToService. processDataFromService reads only the
 * success tag. Checked exceptions are logged and give null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.interfaces.request.WorkflowSubmitRequest;
import com.elsavel.fzoa.service.common.FZOAException;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SubmitData extends RequestHelp{
	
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
	protected Submit processDataFromService(InputStream is){
		XmlPullParser xpp = Xml.newPullParser();
		Submit submit = null;
		try {
			xpp.setInput(is,"utf-8");
			int eventType = xpp.getEventType();
			while(eventType != XmlPullParser.END_DOCUMENT){
				switch(eventType){
				case XmlPullParser.START_DOCUMENT:
					// Made on the start event, so success is null rather than false when the tag
					// is missing.
					submit = new Submit();
					break;
				case XmlPullParser.START_TAG:
					String tag = xpp.getName();
					if(tag.equals("success")){
						// Any text other than "true" in some letter case, such as "1", gives
						// false.
						submit.success = Boolean.valueOf(xpp.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType=xpp.next();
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
		return submit;
	}
	
	/**
	 * params indexes 0 to 13 map in order to username, userid, sessionid, OperateName, Operator,
	 * dbpath, docunid, F_CurrentIdea, F_NextNodeDisplay, F_NextNodeName, F_NextPerson,
	 * F_NextPersonHT, NeedCopyTo and SynchronousCopyTo; fewer than fourteen throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public Submit sendClientRequest(String... params){
		Map<String, String> map = new HashMap<String ,String>();
		map.put("username", params[0]);
		map.put("userid", params[1]);
		map.put("sessionid", params[2]);
		map.put("OperateName",params[3]);
		map.put("Operator",params[4]);
		map.put("dbpath", params[5]);
		map.put("docunid", params[6]);
		map.put("F_CurrentIdea", params[7]);
		map.put("F_NextNodeDisplay", params[8]);
		map.put("F_NextNodeName", params[9]);
		map.put("F_NextPerson", params[10]);
		map.put("F_NextPersonHT", params[11]);
		map.put("NeedCopyTo", params[12]);
		map.put("SynchronousCopyTo", params[13]);
		String requestStr = null;
		try {
			requestStr = new WorkflowSubmitRequest().createRequestXml(map);
			try {
				return (Submit) sendRequestToService(requestStr);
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
		// Null means the request could not be built, sent or parsed.
		return null;
	}
}
