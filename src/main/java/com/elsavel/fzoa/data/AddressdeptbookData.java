/*
 * Fetches one level of the company phone book's departments: sendClientRequest packs credentials
 * and a parent class into a map, PhoneBookDepartmentRequest builds the request XML from it, and
 * the result of the inherited sendRequestToService is cast to Addressdeptlist.
 * processDataFromService reads a response stream with a pull parser into an Addressdeptlist.
 * Caught failures are printed and turned into a null result.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.PhoneBookDepartmentRequest;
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
 * 公司通讯录部门请求类
 */
public class AddressdeptbookData extends RequestHelp {

	/**
	 * paras is positional: username, userid, sessionid, then parentclass; fewer than four elements
	 * throws ArrayIndexOutOfBoundsException before any request is built.
	 */
	public Addressdeptlist sendClientRequest(String... paras) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("username", paras[0]);
		param.put("userid", paras[1]);
		param.put("sessionid", paras[2]);
		param.put("parentclass", paras[3]);
		String requestXml = null;
		try {
			requestXml = new PhoneBookDepartmentRequest()
					.createRequestXml(param);
			try {
				return (Addressdeptlist) sendRequestToService(requestXml);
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
		// Reached only after a caught exception, so null means building or sending the request
		// failed.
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
	protected Object processDataFromService(InputStream in)
			throws IOException, XmlPullParserException {
		XmlPullParser xpp = Xml.newPullParser();
		Addressdeptlist adl = null;
		Addressdepartment ad = null;
		try {
			xpp.setInput(in, "utf-8");
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// START_DOCUMENT is the parser's first event, so the result and its empty list
					// exist before any tag is handled.
					adl = new Addressdeptlist();
					adl.adl = new ArrayList<Addressdepartment>();
					break;
				case XmlPullParser.START_TAG:
					String name = xpp.getName();
					if (name.equals("success")) {
						// Boolean.valueOf is true only for text equal to "true" ignoring case; any
						// other text, including empty text, gives false.
						adl.success = Boolean.valueOf(xpp.nextText());
					} else if (name.equals("deptname")) {
						// Each deptname tag adds one department; for example, three deptname tags
						// give a list of three in document order.
						ad = new Addressdepartment();
						adl.adl.add(ad);
						ad.deptname = xpp.nextText();
					}
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
			// A parse or read error discards the partial result, and the finally block still
			// closes the stream.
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
		return adl;
	}
}
