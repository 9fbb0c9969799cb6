/*
 * Fetches a page of company bulletins: sendClientRequest maps credentials plus start and limit,
 * NoticeCorporationListRequest builds the request XML, and the result of the inherited
 * sendRequestToService is cast to Corpbulletinlist. processDataFromService turns the response
 * stream into a Corpbulletinlist, where a title tag starts each bulletin and the tags after it
 * fill it in. Caught failures are printed and give null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.NoticeCorporationListRequest;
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
 * 公司公告列表请求
 */
public class CompanyNoticeData extends RequestHelp {

	/**
	 * Arguments are username, userid, sessionid, start and limit in that order; start and limit
	 * are passed on as unchanged strings.
	 */
	public Corpbulletinlist sendClientRequest(String... paras) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("username", paras[0]);
		param.put("userid", paras[1]);
		param.put("sessionid", paras[2]);
		param.put("start", paras[3]);
		param.put("limit", paras[4]);
		String requestXml = null;
		try {
			requestXml = new NoticeCorporationListRequest()
					.createRequestXml(param);
			try {
				return (Corpbulletinlist) sendRequestToService(requestXml);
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
	public String createRequestXml(Map<String, String> paras)
			throws FZOAException {
		return null;
	}

	@Override
	protected void processData(InputStream in) throws IOException,
			XmlPullParserException {
	}

	@Override
	protected Corpbulletinlist processDataFromService(InputStream in)
			throws IOException, XmlPullParserException {
		XmlPullParser xpp = Xml.newPullParser();
		Corpbulletinlist cbl = null;
		Corpbulletin cb = null;
		try {
			xpp.setInput(in, "utf-8");
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					cbl = new Corpbulletinlist();
					cbl.cbl = new ArrayList<Corpbulletin>();
					break;
				case XmlPullParser.START_TAG:
					String name = xpp.getName();
					if (name.equals("success")) {
						// Any text other than a case-insensitive "true" sets success to false.
						cbl.success = Boolean.valueOf(xpp.nextText());
					} else if (name.equals("title")) {
						// title marks a bulletin boundary: it creates and appends a new
						// Corpbulletin before reading its text, so each bulletin's title must
						// precede its other fields.
						cb = new Corpbulletin();
						cbl.cbl.add(cb);
						cb.title = xpp.nextText();
					} else if (name.equals("createtime")) {
						// createtime, hits, top, newdoc and docunid fill the latest bulletin as
						// raw strings; for example, title, hits, title, hits gives two entries,
						// each with its own hits.
						cb.createtime = xpp.nextText();
					} else if (name.equals("hits")) {
						cb.hits = xpp.nextText();
					} else if (name.equals("top")) {
						cb.top = xpp.nextText();
					}else if(name.equals("newdoc")){
						cb.newdoc = xpp.nextText();
					}else if(name.equals("docunid")){
						cb.docunid = xpp.nextText();
					}
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
			return null;
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		}finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The list is empty if the response has no title tags, and success stays false unless a
		// success tag was read.
		return cbl;
	}
}
