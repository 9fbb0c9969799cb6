/*
 * Requests the buttons available on a workflow document and reads the XML reply into a
 * WF_DisplayButton. sendClientRequest packs six positional arguments into a map, builds the body
 * with WorkflowDisplayButtonRequest and casts what the inherited sendRequestToService returns.
 * processDataFromService assigns each ButtonCode and ButtonName to the latest Button tag. Caught
 * exceptions are printed and end in null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.interfaces.request.WorkflowDisplayButtonRequest;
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

public class WF_DisplayButtonData extends RequestHelp {

	/**
	 * 获取可以操作的按钮
	 */
	@Override
	protected WF_DisplayButton processDataFromService(InputStream in)
		throws IOException, XmlPullParserException{
		WF_DisplayButton wf_db=null;
		Button button=null;
		
		XmlPullParser xpp=Xml.newPullParser();
		try {
			xpp.setInput(in, "utf-8");
			
			int evtType=xpp.getEventType();
			while(true){
				switch(evtType){
					case XmlPullParser.START_DOCUMENT:
						wf_db=new WF_DisplayButton();
						// Starts empty, so a reply without Button tags yields an empty list.
						wf_db.buttons=new ArrayList<Button>();
						
						break;
					case XmlPullParser.START_TAG:
						String name=xpp.getName();
						if(name.equals("success")){
							// True only when the text is true in any letter case.
							wf_db.success=Boolean.valueOf(xpp.nextText());
						}else if(name.equals("ActionStatus")){
							wf_db.ActionStatus=Boolean.valueOf(xpp.nextText());
						}else if(name.equals("MsgInfoID")){
							wf_db.MsgInfoID=xpp.nextText();
						}else if(name.equals("Button")){
							// Each Button tag opens a new entry with an empty name list, and later
							// code and name tags go to it.
							button=new Button();
							wf_db.buttons.add(button);
							button.ButtonName=new ArrayList<String>();
						}else if(name.equals("ButtonCode")){
							// button is still null if ButtonCode appears before any Button tag.
							button.ButtonCode=xpp.nextText();
						}else if(name.equals("ButtonName")){
							// Names accumulate, while a repeated ButtonCode overwrites. Example:
							// Button, ButtonCode c, ButtonName x, ButtonName y gives one button
							// with code c and names x and y.
							button.ButtonName.add(xpp.nextText());
						}
						
						break;
					case XmlPullParser.END_TAG:
						break;
					case XmlPullParser.END_DOCUMENT:
						return wf_db;
					default:
						break;
				}
				evtType=xpp.next();
			}

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			try {
				// Runs on every exit, normal or after an error.
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	return null;
	}

	/**
	 * 可以操作的按钮
	 */
	public WF_DisplayButton sendClientRequest(String... params) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("username", params[0]);
		map.put("userid", params[1]);
		map.put("sessionid", params[2]);
		// Unlike WF_DisplayAttachmentData, index 4 is docUnid and index 5 is DBPath; fewer than
		// six arguments throws ArrayIndexOutOfBoundsException.
		map.put("Operator", params[3]);
		map.put("docUnid", params[4]);
		map.put("DBPath", params[5]);
		try {
			String requestStr = new WorkflowDisplayButtonRequest().createRequestXml(map);

			try {
				return (WF_DisplayButton) sendRequestToService(requestStr);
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
	protected void processData(InputStream in) throws IOException,
			XmlPullParserException {
		
	}

	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		return null;
	}

}
