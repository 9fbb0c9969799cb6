/*
 * Asks the service how many new inbox mails the user has and reads the reply into an Inboxcount.
 * sendClientRequest builds the request XML with InBoxCountRequest and casts the inherited
 * sendRequestToService result. processDataFromService parses a response stream into success and
 * newdoccount. Failures are printed and become null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.InBoxCountRequest;
import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.service.common.FZOAException;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 收件箱新邮件数量请求
 */
public class InBoxCountData extends RequestHelp {

	/**
	 * Needs three arguments: username, userid, sessionid.
	 */
	public Inboxcount sendClientRequest(String... paras) {
		// Fewer than three paras throws ArrayIndexOutOfBoundsException before any request is made.
		Map<String, String> param = new HashMap<String, String>();
		param.put("username", paras[0]);
		param.put("userid", paras[1]);
		param.put("sessionid", paras[2]);
		String requestXml = null;
		try {
			requestXml = new InBoxCountRequest().createRequestXml(param);
			try {
				return (Inboxcount) sendRequestToService(requestXml);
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
	 * Reads success and newdoccount; the last tag of each name wins.
	 */
	@Override
	protected Inboxcount processDataFromService(InputStream in)
			throws IOException, XmlPullParserException {
		XmlPullParser xpp = Xml.newPullParser();
		Inboxcount ibc = null;
		try {
			xpp.setInput(in, "utf-8");
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// The object is created at the document start, so a reply lacking both tags
					// still returns an Inboxcount with success false and newdoccount null.
					ibc = new Inboxcount();
					break;
				case XmlPullParser.START_TAG:
					String name = xpp.getName();
					if (name.equals("success")) {
						ibc.success = Boolean.valueOf(xpp.nextText());
					} else if (name.equals("newdoccount")) {
						// The count stays as the raw tag text; callers have to parse it
						// themselves.
						ibc.newdoccount = xpp.nextText();
					}
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
			// A parse or read error discards any values already read and returns null; the stream
			// is closed in all cases.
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
		return ibc;
	}
}
