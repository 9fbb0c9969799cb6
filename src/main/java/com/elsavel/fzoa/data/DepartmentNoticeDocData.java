/*
 * Fetches one department notice by its docunid and turns the XML reply into a Deptbulletindoc with
 * a success flag, a body and an attachment list. sendClientRequest puts the four session and
 * document values in a map, has NoticeDepartmentDetailRequest build the request XML, and casts
 * what the inherited sendRequestToService returns. processDataFromService is the override that
 * parses a response stream into a Deptbulletindoc. Each failure in either step is printed and
 * turned into null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.NoticeDepartmentDetailRequest;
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
 * 部门内网通知具体数据解析类
 *
 */
public class DepartmentNoticeDocData extends RequestHelp {

	@Override
	public String createRequestXml(Map<String, String> map) throws FZOAException {
		return null;
	}

	/**
	 * Expects params in order username, userid, sessionid, docunid. Returns null when building,
	 * sending or parsing the request fails.
	 */
	public Deptbulletindoc sendClientRequest(String... params) {
		// params must hold at least four values; fewer throws ArrayIndexOutOfBoundsException here,
		// before the try blocks.
		Map<String, String> map = new HashMap<String, String>();
		map.put("username", params[0]);
		map.put("userid", params[1]);
		map.put("sessionid", params[2]);
		map.put("docunid", params[3]);

		NoticeDepartmentDetailRequest request = new NoticeDepartmentDetailRequest();
		try {
			// The outer try catches only failures to build the request XML and the inner one
			// failures to send or parse; both fall through to the final return null.
			String requestStr = request.createRequestXml(map);
			try {
				return (Deptbulletindoc) this.sendRequestToService(requestStr);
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

	/**
	 * The attachment list is linked to the document at the attachment tag; each attachname opens
	 * a new attachment, filled by the attachurl and AttachmentSize tags after it.
	 */
	@Override
	protected Deptbulletindoc processDataFromService(InputStream in)
			throws IOException, XmlPullParserException {
		Deptbulletindoc deptbulletindoc = null;
		Attachment attachment = null;
		Attachmentchild attachmentchild = null;
		XmlPullParser xpp = Xml.newPullParser();
		try {
			xpp.setInput(in, "utf-8");
			int eventCode = xpp.getEventType();
			while (eventCode != XmlPullParser.END_DOCUMENT) {
				switch (eventCode) {
				case XmlPullParser.START_DOCUMENT:
					// The result objects exist from the start of the document, so a reply with no
					// tags still yields a Deptbulletindoc with success false and att null.
					deptbulletindoc = new Deptbulletindoc();
					attachment = new Attachment();
					attachment.attachmentchilds = new ArrayList<Attachmentchild>();
					break;
				case XmlPullParser.START_TAG:
					String tag = xpp.getName();
					if (tag.equals("success")) {
						// Boolean.valueOf is true only for "true" in any letter case; any other
						// text, such as "1", gives false.
						deptbulletindoc.success = Boolean.valueOf(xpp.nextText());
					} else if (tag.equals("body")) {
						deptbulletindoc.body = xpp.nextText();
					} else if (tag.equals("attachment")) {
						// att is set only when an attachment tag appears; without that tag the
						// notice has no attachment object.
						deptbulletindoc.att = attachment;
					} else if (tag.equals("attachstatus")) {
						attachment.attachstatus = Boolean.valueOf(xpp.nextText());
					} else if (tag.equals("attachmentchild")) {
						// 容器标签，子项在 attachname 处创建
					} else if (tag.equals("attachname")) {
						// Example: attachname a, attachurl u, attachname b gives two items, the
						// first with url u and the second with no url yet.
						attachmentchild = new Attachmentchild();
						attachment.attachmentchilds.add(attachmentchild);
						attachmentchild.attachname = xpp.nextText();
					} else if (tag.equals("attachurl")) {
						attachmentchild.attachurl = xpp.nextText();
					} else if (tag.equals("AttachmentSize")) {
						attachmentchild.attachmentSize = xpp.nextText();
					}
					break;
				}
				eventCode = xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			// Parse and read errors return null instead of a partial notice; the finally block
			// closes the stream on every path.
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return deptbulletindoc;
	}

}
