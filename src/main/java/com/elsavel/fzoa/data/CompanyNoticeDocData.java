/*
 * Fetches one company notice in detail: sendClientRequest packs the user, session and document id
 * into a map, has NoticeCorporationDetailRequest build the request XML, and casts the inherited
 * sendRequestToService result to Corpbulletindoc. processDataFromService pull-parses a response
 * stream into a Corpbulletindoc with its attachment list and closes the stream when done. Failures
 * are printed and turn into a null result.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.NoticeCorporationDetailRequest;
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
 * 公司内网通知具体数据解析类
 *
 */
public class CompanyNoticeDocData extends RequestHelp {

	@Override
	public String createRequestXml(Map<String, String> map) throws FZOAException {
		
		return null;
	}

	/**
	 * params must hold at least four values in the order username, userid, sessionid, docunid;
	 * fewer throws ArrayIndexOutOfBoundsException before any request is built.
	 */
	public Corpbulletindoc sendClientRequest(String... params) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("username", params[0]);
		map.put("userid", params[1]);
		map.put("sessionid", params[2]);
		map.put("docunid", params[3]);
		
		NoticeCorporationDetailRequest request = new NoticeCorporationDetailRequest();
		// Checked failures from building or sending the request are only printed and fall through
		// to the null at the end, so callers must check for null.
		try {
			String requestStr = request.createRequestXml(map);
		
			try {
				return (Corpbulletindoc) this
						.sendRequestToService(requestStr);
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
	protected Corpbulletindoc processDataFromService(InputStream in)
			throws IOException, XmlPullParserException {
		Corpbulletindoc corpbulletindoc = null;
		Attachment attachment = null;
		Attachmentchild attachmentchild = null;
		XmlPullParser xpp = Xml.newPullParser();
		try {
			
			xpp.setInput(in,"utf-8");
			int eventCode = xpp.getEventType();
			while(eventCode != XmlPullParser.END_DOCUMENT){
				switch (eventCode) {
				case XmlPullParser.START_DOCUMENT:
					// Both objects are made up front, but the attachment joins the result only
					// when an attachment tag appears; otherwise corpbulletindoc.attachment stays
					// null.
					corpbulletindoc = new Corpbulletindoc();
					attachment = new Attachment();
					attachment.attachmentchilds = new ArrayList<Attachmentchild>();
					break;
				case XmlPullParser.START_TAG:

					String tag = xpp.getName();
					// Tags match by name at any depth. Boolean.valueOf gives true only for the
					// text true in any letter case, so empty or other text gives false.
					if(tag.equals("success")){
						corpbulletindoc.success = Boolean.valueOf(xpp.nextText());
						
					}else if(tag.equals("header")){
						corpbulletindoc.header = xpp.nextText();
					}else if(tag.equals("number")){
						corpbulletindoc.number = xpp.nextText();
					}else if(tag.equals("issuedtime")){
						corpbulletindoc.issuedtime = xpp.nextText();
					}else if(tag.equals("keywords")){
						corpbulletindoc.keywords = xpp.nextText();
					}else if(tag.equals("interanlsend")){
						corpbulletindoc.interanlsend = xpp.nextText();
					}else if(tag.equals("body")){
						corpbulletindoc.body = xpp.nextText();
					}else if(tag.equals("attachment")){
						corpbulletindoc.attachment = attachment;
					}else if(tag.equals("attachstatus")){
						attachment.attachstatus = Boolean.valueOf(xpp
								.nextText());
					}else if(tag.equals("attachmentchild")){
						// 容器标签，子项在 attachname 处创建
					}else if(tag.equals("attachname")){
						// Each attachname starts a new child and appends it, so attachurl must
						// come after its attachname, since it fills the most recently created
						// child.
						attachmentchild = new Attachmentchild();
						attachment.attachmentchilds.add(attachmentchild);
						attachmentchild.attachname = xpp.nextText();
					}else if(tag.equals("attachurl")){
						attachmentchild.attachurl = xpp.nextText();
					}
					
					break;
					
				}
				eventCode = xpp.next();
			}
		} catch (XmlPullParserException e) {
			// A malformed or unreadable response drops the partly filled object and returns null
			// instead of throwing.
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}finally{
			if (null != in) {
				try {
					in.close();
					in = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return corpbulletindoc;
	}

}
