/*
 * Fetches one page of sent mails, chosen by start and limit, and parses the reply into a Sendlist
 * of SentMail entries. sendClientRequest puts the session and paging values in a map, builds the
 * request XML with EmailSentRequest and casts the inherited sendRequestToService result.
 * processDataFromService builds the list from a response stream. Any failure is printed and gives
 * null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.EmailSentRequest;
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
 * 已发送邮件列表请求
 */
public class OutBoxData extends RequestHelp {

	/**
	 * Needs five paras in order: username, userid, sessionid, start, limit; fewer throws
	 * ArrayIndexOutOfBoundsException before the try.
	 */
	public Sendlist sendClientRequest(String... paras) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("username", paras[0]);
		param.put("userid", paras[1]);
		param.put("sessionid", paras[2]);
		param.put("start", paras[3]);
		param.put("limit", paras[4]);
		String requestXml = null;
		try {
			requestXml = new EmailSentRequest().createRequestXml(param);
			try {
				return (Sendlist) sendRequestToService(requestXml);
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

	/**
	 * Each title tag starts a new mail; the createtime, sendto, newdoc and docunid tags fill the
	 * latest one. A maillist wrapper tag, if sent, is ignored.
	 */
	@Override
	protected Sendlist processDataFromService(InputStream in)
			throws IOException, XmlPullParserException {
		XmlPullParser xpp = Xml.newPullParser();
		Sendlist sl = null;
		SentMail m = null;
		try {
			xpp.setInput(in, "utf-8");
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					sl = new Sendlist();
					// The list exists from the document start, so a reply with no title tags
					// returns an empty sendlist, not null.
					sl.sendlist = new ArrayList<SentMail>();
					break;
				case XmlPullParser.START_TAG:
					String name = xpp.getName();
					if (name.equals("success")) {
						sl.success = Boolean.valueOf(xpp.nextText());
					} else if (name.equals("title")) {
						// Example: title A, sendto x, title B, createtime t gives mail A sent to x
						// and mail B with time t.
						m = new SentMail();
						sl.sendlist.add(m);
						m.title = xpp.nextText();
					} else if (name.equals("createtime")) {
						m.createtime = xpp.nextText();
					} else if (name.equals("sendto")) {
						m.sendto = xpp.nextText();
					} else if (name.equals("newdoc")) {
						m.newdoc = xpp.nextText();
					} else if (name.equals("docunid")) {
						m.docunid = xpp.nextText();
					}
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
			// Parse or read errors return null, and the finally block closes the stream either
			// way.
			return null;
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sl;
	}
}
