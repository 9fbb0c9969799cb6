/*
 * Fetches one department's staff listing: sendClientRequest packs six positional arguments into a
 * map, PhoneBookAddressRequest builds the request XML, and the result of the inherited
 * sendRequestToService is cast to Addressstafflist. processDataFromService parses the response
 * with a pull parser, filling department-level fields and a list of Staff entries. Any caught
 * failure is printed and yields null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.PhoneBookAddressRequest;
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
 * 公司通讯录员工信息
 */
public class AddressstaffbookData extends RequestHelp {

	/**
	 * Expects username, userid, sessionid, parentclass, subclass and sort in that order; fewer
	 * than six elements throws ArrayIndexOutOfBoundsException.
	 */
	public Addressstafflist sendClientRequest(String... paras) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("username", paras[0]);
		param.put("userid", paras[1]);
		param.put("sessionid", paras[2]);
		param.put("parentclass", paras[3]);
		param.put("subclass", paras[4]);
		param.put("sort", paras[5]);
		String requestXml = null;
		try {
			requestXml = new PhoneBookAddressRequest()
					.createRequestXml(param);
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
					asl.stafflist = new ArrayList<Staff>();
					break;
				case XmlPullParser.START_TAG:
					String name = xpp.getName();
					if (name.equals("success")) {
						asl.success = Boolean.valueOf(xpp.nextText());
					} else if (name.equals("deptname")) {
						// deptname, deptaddress and fax are single values on the list object; if a
						// tag repeats, the last occurrence wins.
						asl.deptname = xpp.nextText();
					} else if (name.equals("deptaddress")) {
						asl.deptaddress = xpp.nextText();
					} else if (name.equals("fax")) {
						asl.fax = xpp.nextText();
					} else if (name.equals("staff")) {
						// A staff tag opens a new entry but reads no text, so the loop still
						// visits its child tags next.
						s = new Staff();
						asl.stafflist.add(s);
					}else if(name.equals("staffname")){
						// Person fields go to the most recently opened Staff, so the response must
						// open a staff element before these fields; for example, two staff
						// elements each holding staffname and mobile yield two filled entries in
						// order.
						s.staffname = xpp.nextText();
					}else if(name.equals("post")){
						s.post = xpp.nextText();
					}else if(name.equals("office")){
						s.office = xpp.nextText();
					}else if(name.equals("phone")){
						s.phone = xpp.nextText();
					}else if(name.equals("mobile")){
						s.mobile = xpp.nextText();
					}else if(name.equals("sphone")){
						s.sphone = xpp.nextText();
					}else if(name.equals("smobile")){
						s.smobile = xpp.nextText();
					}else if(name.equals("email")){
						s.email = xpp.nextText();
					}
					
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
			// A malformed document or read error drops the partial result; the finally block still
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
		return asl;
	}
}
