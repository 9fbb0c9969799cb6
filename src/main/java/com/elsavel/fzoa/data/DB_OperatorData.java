/*
 * Sends a request carrying a button name, document and next person to the service and reads the
 * reply's success text into a DB_Operator. sendClientRequest builds the parameter map, converts it
 * to XML with DB_OperatorRequest and casts what the inherited sendRequestToService returns, while
 * processDataFromService parses a reply stream. Errors are printed and turn into null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.DB_OperatorRequest;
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

public class DB_OperatorData extends RequestHelp {

	@Override
	public String createRequestXml(Map<String, String> request)
			throws FZOAException {
		return null;
	}

	/**
	 * Expects eight parameters in order: user name, user id, session id, cname, buttonname,
	 * docunid, dbpath, nextperson; fewer throws before the try block.
	 */
	public DB_Operator sendClientRequest(String... params) {
		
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
			String str = new DB_OperatorRequest().createRequestXml(request);

			try {
				return (DB_Operator) sendRequestToService(str);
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
	protected DB_Operator processDataFromService(InputStream is) {
		DB_Operator operator =null;
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int type = parser.getEventType();
			
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_DOCUMENT:
					operator = new DB_Operator();
					break;
				case XmlPullParser.START_TAG:
					if (parser.getName().equals("success")) {
						// Keeps the raw element text rather than converting it to a boolean,
						// unlike the other reply parsers here.
						operator.success = parser.nextText();
					}

					break;
				}
				type = parser.next();
			}

		} catch (XmlPullParserException e) {
			e.printStackTrace();
			// Parse or read failures return null; the finally block closes the stream on every
			// path.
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
		return operator;
	}

	@Override
	protected void processData(InputStream is) throws IOException,
			XmlPullParserException {

	}

}
