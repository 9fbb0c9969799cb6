/*
 * Requests one document's details from the service and parses the XML reply into a DB_DispDoc.
 * sendClientRequest packs positional string parameters into a map, turns it into request XML with
 * DB_DispDocRequest, passes that to the inherited sendRequestToService and casts the result.
 * processDataFromService walks the reply with a pull parser, filling the document, its attachment
 * children and its buttons, with each child element written into the parent object opened most
 * recently. Failures are printed and reported as null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.DB_DispDocRequest;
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
 * 公文详情
 *
 */
public class DB_DispDocData extends RequestHelp {
	
	/**
	 * Needs at least six parameters: user name, user id, session id, cname, docunid at index 4 and
	 * dbpath at index 5; fewer throws while building the map, before the try block.
	 */
	public DB_DispDoc sendClientRequest(String... params) {

		Map<String, String> request = new HashMap<String, String>();
		request.put("username", params[0]);
		request.put("userid", params[1]);
		request.put("sessionid", params[2]);
		request.put("cname", params[3]);
		request.put("dbpath", params[5]);
		request.put("docunid", params[4]);
		
		try {
			String str = new DB_DispDocRequest().createRequestXml(request);

			try {
				return (DB_DispDoc) sendRequestToService(str);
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
		// Reached only when one of the caught exceptions occurred, so callers must treat null as
		// failure.
		return null;
	}

	@Override
	public String createRequestXml(Map<String, String> request)
			throws FZOAException {
		return null;
	}

	@Override
	protected DB_DispDoc processDataFromService(InputStream is)
			throws IOException, XmlPullParserException {
		DB_DispDoc docDetail = null;
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int type = parser.getEventType();
			Attachment attachment = null;
			Attachmentchild child = null;
			Button button = null;
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_DOCUMENT:
					// The parser reports START_DOCUMENT first, so the result and its button list
					// exist before any tag is handled.
					docDetail = new DB_DispDoc();
					docDetail.buttons = new ArrayList<Button>();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if (name.equals("success")) {
						// Boolean.valueOf yields true only for the text true, ignoring case; any
						// other text gives false.
						docDetail.success = Boolean.valueOf(parser.nextText());
					} else if (name.equals("body")) {
						docDetail.body = parser.nextText();
					} else if (name.equals("attachment")) {
						attachment = new Attachment();
						attachment.attachmentchilds = new ArrayList<Attachmentchild>();
						docDetail.attachment = attachment;
					} else if (name.equals("attachstatus")) {
						// Relies on an earlier attachment element; attachstatus, attachmentchild
						// and their children write into the latest opened attachment or child.
						attachment.attachstatus = Boolean.valueOf(parser.nextText());
					}else if(name.equals("attachmentchild")){
						child = new Attachmentchild();
						attachment.attachmentchilds.add(child);
					}else if(name.equals("attachname")){
						child.attachname = parser.nextText();
					}else if(name.equals("attachurl")){
						child.attachurl = parser.nextText();
					}else if(name.equals("Button")){
						button = new Button();
						docDetail.buttons.add(button);
					}else if(name.equals("ButtonCode")){
						button.ButtonCode = parser.nextText();
					}else if(name.equals("ButtonNameEN")){
						button.ButtonNameEN = parser.nextText();
					}else if(name.equals("ButtonNameZH")){
						button.ButtonNameZH = parser.nextText();
					}else if(name.equals("AttachmentSize")){
						// AttachmentSize goes to the most recent attachmentchild, wherever it
						// appears after it.
						child.attachmentSize = parser.nextText();
					}
					
					break;
				}
				type = parser.next();
			}

		} catch (XmlPullParserException e) {
			e.printStackTrace();
			// Malformed XML or a read error discards any partial result and returns null; the
			// stream is still closed in the finally block.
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
		return docDetail;
	}

	@Override
	protected void processData(InputStream is) throws IOException,
			XmlPullParserException {
		
	}

}
