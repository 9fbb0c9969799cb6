/*
 * Fetches a page of department bulletins. sendClientRequest maps five positional strings to
 * parameters, NoticeDepartmentListRequest builds the request XML, and sendRequestToService sends
 * it. processDataFromService reads the reply into a Deptbulletinlist of Corpbulletin entries. Any
 * caught failure is printed and gives null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.NoticeDepartmentListRequest;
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
 * 请求部门通告
 * 
 *
 */
public class DepartmentNoticeData extends RequestHelp {
	@Override
	protected void processData(InputStream in) throws IOException,
			XmlPullParserException {

	}

	@Override
	protected Deptbulletinlist processDataFromService(InputStream in)
			throws IOException, XmlPullParserException {
		// Created on START_DOCUMENT with an empty dbl list.
		Deptbulletinlist deptbles = null;
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(in, "utf-8");
			int type = parser.getEventType();

			// Each title tag begins a new bulletin, and the createtime, hits, top, newdoc and
			// docunid tags after it fill that bulletin. For the sequence title A, hits 3, title B,
			// A.hits gets "3" and then B starts.
			Corpbulletin deptble = null;

			while(type != XmlPullParser.END_DOCUMENT){
				switch (type) {
				case XmlPullParser.START_DOCUMENT:
					deptbles = new Deptbulletinlist();
					deptbles.dbl = new ArrayList<Corpbulletin>();
				break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if(name.equals("success")){
						// Only "true", ignoring case, gives true.
						deptbles.success = Boolean.valueOf(parser.nextText());
					}else if(name.equals("title")){
						deptble = new Corpbulletin();
						deptbles.dbl.add(deptble);
						deptble.title = parser.nextText();
					}else if(name.equals("createtime")){
						deptble.createtime = parser.nextText();
					}else if(name.equals("hits")){
						deptble.hits = parser.nextText();
					}else if(name.equals("top")){
						deptble.top = parser.nextText();
					}else if(name.equals("newdoc")){
						deptble.newdoc = parser.nextText();
					}else if(name.equals("docunid")){
						deptble.docunid = parser.nextText();
					}
					break;
				case XmlPullParser.END_TAG:

					break;
				}
					// Advances past every event, handled or not.
					type = parser.next();

			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			// A parse or read error throws away everything parsed so far.
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				// The stream is closed on all paths.
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return deptbles;
	}

	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		return null;
	}
	/**
	 * Unlike the to-do and inspection requests, there is no cname; the order is username, userid,
	 * sessionid, start, limit.
	 */
	public Deptbulletinlist sendClientRequest(String... strings) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("username", strings[0]);
		param.put("userid", strings[1]);
		param.put("sessionid", strings[2]);
		param.put("start", strings[3]);
		param.put("limit", strings[4]);
		NoticeDepartmentListRequest request = new NoticeDepartmentListRequest();
		try {
			String requestXml = request.createRequestXml(param);
			try {
				return (Deptbulletinlist) sendRequestToService(requestXml);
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
		
		
		// Null here means building or sending the request failed.
		return null;
	}

}
