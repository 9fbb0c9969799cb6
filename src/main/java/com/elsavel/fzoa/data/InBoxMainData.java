/*
 * Fetches one mail document by its document id and parses the server's XML reply into a
 * MailDocument. sendClientRequest puts the user name, user id, session id and docunid into a map
 * and builds the request XML with OutBoxMainRequest. It sends that XML through the inherited
 * sendRequestToService and casts the result to MailDocument. processDataFromService reads a reply
 * stream with a pull parser and fills the document's fields from tags of the same name. It groups
 * attachment name, url and size tags into MailAttachment entries. Build, send and parse failures
 * are printed and give null instead of an exception.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.OutBoxMainRequest;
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

public class InBoxMainData extends RequestHelp {


/**
	 * 方法说明：
	 *
	 * @param params params[0] 用户名 params[1] userid params[2] sessionid
	 *               params[3] 邮件的docid
	 * @return MailDocument 邮件内容
	 */
	public MailDocument sendClientRequest(String... params) {

		// Needs at least four params, in the order username, userid, sessionid, docunid; fewer
		// throws ArrayIndexOutOfBoundsException, which is not caught.
		Map<String, String> map = new HashMap<String, String>();
		map.put("username", params[0]);
		map.put("userid", params[1]);
		map.put("sessionid", params[2]);
		map.put("docunid", params[3]);
		String request = null;
		try {
			// The request XML comes from OutBoxMainRequest, not from this class's
			// createRequestXml; its FZOAException is handled by the outer catch.
			request = new OutBoxMainRequest().createRequestXml(map);
			try {

				// A ClassCastException from this cast is not caught by any of the handlers below.
				return (MailDocument) sendRequestToService(request);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (TimeoutException e1) {
				e1.printStackTrace();
			}
		} catch (FZOAException e) {
			e.printStackTrace();
		}

		// Reached only after one of the caught exceptions.
		return null;
	}


	/**
	 * 解析返回的文档XML，解析为MailDocument文档结构
	 */
	@Override
	protected MailDocument processDataFromService(InputStream is)
			throws IOException, XmlPullParserException {
		// Points at the most recently started attachment, so later attachurl and AttachmentSize
		// tags append to it.
		MailAttachment attachmentchild = null;
		XmlPullParser pullParser = Xml.newPullParser();
		MailDocument mailDocument = null;
		try {
			pullParser.setInput(is, "utf-8");
			int eventType = pullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						// START_DOCUMENT is the parser's first event, so the document and its
						// attachment list exist before any tag is handled.
						mailDocument = new MailDocument();
						mailDocument.attachments = new ArrayList<MailAttachment>();
						break;
					case XmlPullParser.START_TAG:
						String tag = pullParser.getName();
						if (tag.equals("success")) {
							// Boolean.valueOf gives true only for "true", ignoring case; any other
							// text, such as "1", gives false.
							mailDocument.success = Boolean.valueOf(pullParser
									.nextText());

						} else if (tag.equals("title")) {
							mailDocument.title = pullParser.nextText();
						} else if (tag.equals("createtime")) {
							mailDocument.createtime = pullParser.nextText();
						} else if (tag.equals("efrom")) {
							mailDocument.efrom = pullParser.nextText();
						} else if (tag.equals("sendto")) {
							mailDocument.sendto = pullParser.nextText();
						} else if (tag.equals("copyto")) {
							mailDocument.copyto = pullParser.nextText();
						} else if (tag.equals("blindcopyto")) {
							mailDocument.blindcopyto = pullParser.nextText();
						} else if (tag.equals("boby")) {
							mailDocument.boby = pullParser.nextText();
						} else if (tag.equals("attstatus")) {
							mailDocument.attstatus = Boolean.valueOf(pullParser.nextText());
						} else if (tag.equals("attachmentchild")) {
							// 附件容器标签，内容由子标签处理
						} else if (tag.equals("attachname")) {
							// Each attachname tag starts a new attachment. For example, attachname
							// A, attachurl u1, AttachmentSize 10, attachname B gives two entries,
							// the first with [A], [u1] and [10].
							attachmentchild = new MailAttachment();
							attachmentchild.attachurls = new ArrayList<String>();
							attachmentchild.attachnames = new ArrayList<String>();
							attachmentchild.attachmentSizes = new ArrayList<String>();
							attachmentchild.attachnames.add(pullParser.nextText());
							// Added to the list at once; url and size values read later still
							// reach it through the shared reference.
							mailDocument.attachments.add(attachmentchild);
						} else if (tag.equals("attachurl")) {
							attachmentchild.attachurls.add(pullParser.nextText());
						} else if (tag.equals("newdoc")) {
							mailDocument.newdoc = pullParser.nextText();
						} else if (tag.equals("docunid")) {
							mailDocument.docunid = pullParser.nextText();
						} else if (tag.equals("AttachmentSize")) {
							attachmentchild.attachmentSizes.add(pullParser.nextText());
						} else if (tag.equals("dbpath")) {
							mailDocument.dbpath = pullParser.nextText();
						}


						break;
				}
				// nextText has already moved past the matching end tag, so next() goes on to the
				// following event.
				eventType = pullParser.next();
			}


		} catch (XmlPullParserException e) {
			e.printStackTrace();
			// On a parse or read error, the partly filled document is dropped and null is
			// returned.
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				// Runs on every path, including the early null returns, so the stream is always
				// closed here.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return mailDocument;
	}

	@Override
	public String createRequestXml(Map<String, String> values)
			throws FZOAException {

		return null;
	}


	@Override
	protected void processData(InputStream is) throws IOException,
			XmlPullParserException {

	}

}
