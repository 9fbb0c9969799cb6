/*
 * Loads the staff of one address-book department, given by parentclass and subclass, and parses
 * the reply into an Addressstafflist. sendClientRequest builds the request XML with
 * EmailStaffListRequest and casts the inherited sendRequestToService result.
 * processDataFromService turns a response stream into Staff entries. Failures are printed and give
 * null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.EmailStaffListRequest;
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
 * 邮件通讯录成员请求类
 */
public class MailaddressstaffbookData extends RequestHelp {

	/**
	 * Needs five arguments in order: username, userid, sessionid, parentclass, subclass.
	 */
	public Addressstafflist sendClientRequest(String... paras) {
		// Fewer than five paras throws ArrayIndexOutOfBoundsException before any request is built.
		Map<String, String> param = new HashMap<String, String>();
		param.put("username", paras[0]);
		param.put("userid", paras[1]);
		param.put("sessionid", paras[2]);
		param.put("parentclass", paras[3]);
		param.put("subclass", paras[4]);
		String requestXml = null;
		try {
			requestXml = new EmailStaffListRequest().createRequestXml(param);
			try {
				return (Addressstafflist) sendRequestToService(requestXml);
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
	 * A staff tag opens a new Staff entry, and the staffname tag after it fills that entry.
	 */
	@Override
	protected Addressstafflist processDataFromService(InputStream in)
			throws IOException, XmlPullParserException {
		XmlPullParser xpp = Xml.newPullParser();
		Addressstafflist asl = null;
		Staff s = null;
		try {
			xpp.setInput(in, "utf-8");
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					asl = new Addressstafflist();
					// The list starts empty at the document start, so a reply with no staff tags
					// yields an empty stafflist.
					asl.stafflist = new ArrayList<Staff>();
					break;
				case XmlPullParser.START_TAG:
					String name = xpp.getName();
					if (name.equals("success")) {
						asl.success = Boolean.valueOf(xpp.nextText());
					} else if (name.equals("staff")) {
						// The entry is added before its name is known; a staff tag with no
						// staffname after it leaves an entry whose staffname is null.
						s = new Staff();
						asl.stafflist.add(s);
					} else if (name.equals("staffname")) {
						// Example: staff, staffname A, staffname B keeps B, because each staffname
						// overwrites the latest entry.
						s.staffname = xpp.nextText();
					}
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
			// Errors return null instead of a partial list; finally closes the stream on every
			// path.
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
		return asl;
	}
}
