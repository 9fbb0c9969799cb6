/*
 * Loads the mail address book's departments under one parentclass and parses the reply into a
 * MailAddressDeptBook. sendClientRequest builds the request XML with EmailDeptListRequest and
 * casts the inherited sendRequestToService result. processDataFromService collects one Department
 * per deptname. Failures in building, sending or parsing are printed and give null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.EmailDeptListRequest;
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
 * 邮件通讯录部门请求类
 */
public class MailAddressDeptBookData extends RequestHelp {

	/**
	 * Needs four arguments in order: username, userid, sessionid, parentclass.
	 */
	public MailAddressDeptBook sendClientRequest(String... paras) {
		// Fewer than four paras throws ArrayIndexOutOfBoundsException before the try blocks.
		Map<String, String> param = new HashMap<String, String>();
		param.put("username", paras[0]);
		param.put("userid", paras[1]);
		param.put("sessionid", paras[2]);
		param.put("parentclass", paras[3]);
		String requestXml = null;
		try {
			// Only FZOAException from building the XML reaches the outer catch; network, timeout
			// and parse failures are caught inside.
			requestXml = new EmailDeptListRequest().createRequestXml(param);
			try {
				return (MailAddressDeptBook) sendRequestToService(requestXml);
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
	 * Each deptname tag opens a new department entry; departmentlist and department wrapper tags
	 * are ignored.
	 */
	@Override
	protected MailAddressDeptBook processDataFromService(InputStream in)
			throws IOException, XmlPullParserException {
		XmlPullParser xpp = Xml.newPullParser();
		MailAddressDeptBook madb = null;
		Department d = null;
		try {
			xpp.setInput(in, "utf-8");
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					madb = new MailAddressDeptBook();
					// Starting with an empty list means a reply without deptname tags returns an
					// empty deptlist rather than null.
					madb.deptlist = new ArrayList<Department>();
					break;
				case XmlPullParser.START_TAG:
					String name = xpp.getName();
					if (name.equals("success")) {
						madb.success = Boolean.valueOf(xpp.nextText());
					} else if (name.equals("deptname")) {
						// Only the name is read, so each Department carries deptname alone;
						// repeated names give repeated entries.
						d = new Department();
						madb.deptlist.add(d);
						d.deptname = xpp.nextText();
					}
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
			// On a parse or read error the result is null; the stream is closed in every case.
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
		return madb;
	}
}
