/*
 * Deletes one mail document. sendClientRequest builds the request XML by string concatenation,
 * using a Mail_Operate action named DeleteMailDoc. processDataFromService reads the reply into an
 * integer status code. The caller gets whatever sendRequestToService returns, or null if sending
 * throws.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.service.common.FZOAException;
import com.elsavel.fzoa.service.common.XmlHelper;
import com.elsavel.fzoa.service.login.request.LoginRequestXml;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DeleteEmail extends RequestHelp {

	@Override
	protected void processData(InputStream in) throws IOException,
			XmlPullParserException {

	}

	@Override
	protected Object processDataFromService(InputStream in)
			throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		// Status codes: -1 when neither tag is seen, 0 when success is false, 1 when ActionStatus
		// is true and 2 when it is false.
		int flag = -1;
		try {
			parser.setInput(in, "utf-8");
			int type = parser.getEventType();
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_DOCUMENT:

					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if (name.equals("success")) {
						// A true success leaves the flag unchanged; only a false one sets it to 0.
						if (!Boolean.valueOf(parser.nextText()))
							flag = 0;
					} else if (name.equals("ActionStatus")) {
						// Tags are read in document order, so an ActionStatus after a false
						// success overwrites 0 with 1 or 2.
						if (Boolean.valueOf(parser.nextText())) {
							flag = 1;
						} else {
							flag = 2;
						}
					}
					break;
				}
				type = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Unlike the list parsers, an error here still returns the flag value reached so far,
			// not null.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Autoboxed to an Integer.
		return flag;
	}

	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		return null;
	}

	/**
	 * param[0]:operator
	 * param[3]:docUnid
	 * param[4]:dbPath
	 */
	public Object sendClientRequest(String... params) {
		// params[1] and params[2] go with params[0] to getTimeOutActionXml, ahead of the action
		// element; indexes up to 4 are read, so at least five strings are needed.
		String requestXml = XmlHelper.XML_HEADER
				+ XmlHelper.getRequestStart()
				+ LoginRequestXml.getTimeOutActionXml(params[0], params[1],
						params[2]) + "<action id=\"Mail_Operate\">"
				+ "<param key=\"OperateName\">DeleteMailDoc</param>"
				+ "<param key=\"Operator\">" + params[0] + "</param>"
				+ "<param key=\"dbpath\">" + params[4] + "</param>"
				+ "<param key=\"docunid\">" + params[3] + "</param>"
				+ "</action>" + XmlHelper.getRequestEnd();
		Object obj = null;
		try {
			obj = sendRequestToService(requestXml);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (TimeoutException e) {
			e.printStackTrace();
		}
		// Null when sending threw one of the caught exceptions.
		return obj;
	}

}
