/*
 * Fetches a user's to-do list: sendClientRequest puts six positional strings into a parameter map,
 * PersonalToDoRequest turns the map into request XML, and sendRequestToService sends it.
 * processDataFromService reads the XML reply into a View_GetToDoList. Failures in either path are
 * printed and give a null result.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.PersonalToDoRequest;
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

/**
 * 请求数据
 * 
 *
 */
public class DaiBanData extends RequestHelp {
	/**
	 * Empty override; parsing for this class happens in processDataFromService.
	 */
	@Override
	protected void processData(InputStream in) throws IOException,
			XmlPullParserException {

	}
	@Override
	protected View_GetToDoList processDataFromService(InputStream in) {
		// Stays null unless the parser reports START_DOCUMENT, which creates it with an empty
		// list.
		View_GetToDoList v_getList = null;
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(in, "utf-8");
			int type = parser.getEventType();

			ToDoList todo = null;

			while(type != XmlPullParser.END_DOCUMENT){
				switch (type) {
				case XmlPullParser.START_DOCUMENT:
					v_getList = new View_GetToDoList();
					v_getList.toDoList = new ArrayList<ToDoList>();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if(name.equals("success")){
						// Boolean.valueOf gives true only for "true", ignoring case, so any other
						// text gives false.
						v_getList.success = Boolean.valueOf(parser.nextText());
					}else if(name.equals("todolist")){
						todo = new ToDoList();
						v_getList.toDoList.add(todo);
					}else if(name.equals("title")){
						todo.title = parser.nextText();
					}else if(name.equals("createtime")){
						todo.createtime = parser.nextText();
					}else if(name.equals("createdept")){
						todo.createdept = parser.nextText();
					}else if(name.equals("previousHandle")){
						
						todo.previousHandle = parser.nextText();
					}else if(name.equals("form")){
						todo.form = parser.nextText();
					}else if(name.equals("docunid")){
						todo.docunid = parser.nextText();
					}else if(name.equals("dbpath")){
						todo.dbpath = parser.nextText();
					}else if(name.equals("dbtype")){
						todo.dbtype = parser.nextText();
					}
					break;
				case XmlPullParser.END_TAG:

					break;
				}
			
					// The parser advances after every event, handled or not, so the loop reaches
					// END_DOCUMENT.
					type = parser.next();
				

			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			// A malformed or unreadable reply gives null, not a partial list.
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				// The stream is closed here on every exit path, so callers cannot reuse it.
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return v_getList;
	}
	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		// Returns null; the request XML is built by PersonalToDoRequest in sendClientRequest.
		return null;
	}
	/**
	 * Expects at least six strings, in order: username, userid, sessionid, cname, start, limit.
	 * Fewer throws ArrayIndexOutOfBoundsException.
	 */
	public View_GetToDoList sendClientRequest(String... strings) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("username", strings[0]);
		param.put("userid", strings[1]);
		param.put("sessionid", strings[2]);
		param.put("cname", strings[3]);
		param.put("start", strings[4]);
		param.put("limit", strings[5]);
		PersonalToDoRequest request = new PersonalToDoRequest();
		try {
			String requestXml = request.createRequestXml(param);
			try {
				return (View_GetToDoList) sendRequestToService(requestXml);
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
		
		
		// Reached only when building or sending the request threw.
		return null;
	}
}
