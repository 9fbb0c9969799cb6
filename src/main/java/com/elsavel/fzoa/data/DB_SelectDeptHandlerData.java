/*
 * Requests group and member lists from the service and parses the reply into a
 * DB_SelectDeptHandler. sendClientRequest takes the same eight parameters as the operator request,
 * builds XML with DB_WorkflowNextPersonRequest and casts the result of the inherited
 * sendRequestToService. processDataFromService turns each Group element into a Group whose map
 * links the group's name to its member list.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.DB_WorkflowNextPersonRequest;
import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.service.common.FZOAException;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DB_SelectDeptHandlerData extends RequestHelp{

	@Override
	public String createRequestXml(Map<String, String> request)
			throws FZOAException {
		return null;
	}

	/**
	 * Parameter order: user name, user id, session id, cname, buttonname, docunid, dbpath,
	 * nextperson; at least eight are required.
	 */
	public DB_SelectDeptHandler sendClientRequest(String... params) {
		
		Map<String, String> request = new HashMap<String, String>();
		request.put("username", params[0]);
		request.put("userid", params[1]);
		request.put("sessionid", params[2]);
		request.put("cname", params[3]);
		request.put("buttonname", params[4]);
		request.put("docunid", params[5]);
		request.put("dbpath", params[6]);
		request.put("nextperson", params[7]);
		try {
			String str = new DB_WorkflowNextPersonRequest().createRequestXml(request);
			try {
				return (DB_SelectDeptHandler) sendRequestToService(str);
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
	protected DB_SelectDeptHandler processDataFromService(InputStream is)
			throws IOException, XmlPullParserException {
		DB_SelectDeptHandler deptHandler = null;
		List<String> members = null;
		Group group = null;
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int type = parser.getEventType();
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_DOCUMENT:
					deptHandler = new DB_SelectDeptHandler();
					deptHandler.groups = new ArrayList<Group>();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if (name.equals("success")) {
						deptHandler.success = Boolean.valueOf(parser.nextText());
					}else if (name.equals("Group")) {
						group = new Group();
						group.map = new HashMap<String, List<String>>();
						// The member list is created here and shared by reference with the map
						// entry added at GroupName, so members read after the name still land
						// under it.
						members = new ArrayList<String>();
						deptHandler.groups.add(group);
					}else if (name.equals("GroupName")) {
						// Example: a Group with GroupName A, then GroupMember x and y, yields map
						// {A=[x, y]}; a second GroupName in the same Group would map to that same
						// list.
						group.map.put(parser.nextText(),members);
					}else if(name.equals("GroupMember")){
						members.add(parser.nextText());
					}
					
					break;
				}
				type = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			// Any parse or read error returns null instead of a partial result.
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return deptHandler;
	}

	@Override
	protected void processData(InputStream is) throws IOException,
			XmlPullParserException {
		
	}

}
