/*
 * Fetches one mail document by its docunid and parses the server's XML reply into a MailDocument.
 * sendClientRequest packs session fields and the id into a map, has OutBoxMainRequest turn it into
 * request XML and passes that to the inherited sendRequestToService. processDataFromService
 * pull-parses a reply into a MailDocument with a list of MailAttachment entries. On either path,
 * checked exceptions are logged and turn into a null result.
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

public class OutBoxMainData extends RequestHelp{
/**
	success:发送是否成功
	title:标题
	createtime:发送时间
	efrom:发送人
	boby:正文
	attstatus:是否有附件
	dbpath:dbpath
	docunid:docunid
	*/
	
	@Override
	protected void processData(InputStream is) throws IOException,
			XmlPullParserException {
		
	}

	@Override
	public String createRequestXml(Map<String, String> requestData)
			throws FZOAException {
		return null;
	}

	@Override
	protected MailDocument processDataFromService(InputStream is)
			throws IOException, XmlPullParserException {
		XmlPullParser xpp = Xml.newPullParser();
		MailDocument md = null;
		MailAttachment attachment = null;
		try {
			xpp.setInput(is,"utf-8");
			int eventType = xpp.getEventType();
			while(eventType != XmlPullParser.END_DOCUMENT){
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						// The document and its attachment list are made on the first event, so
						// every later tag has md to write into and the list is empty, not null,
						// without attachments.
						md = new MailDocument();
						md.attachments = new ArrayList<MailAttachment>();
						break;
					case XmlPullParser.START_TAG:
						String name = xpp.getName();
						if(name.equals("success")){
							// Boolean.valueOf gives true only for "true" in any letter case; "1"
							// or "yes" give false.
							md.success = Boolean.valueOf(xpp.nextText());
						}else if(name.equals("title")){
							md.title = xpp.nextText();
						}else if(name.equals("createtime")){
							md.createtime = xpp.nextText();
						}else if(name.equals("efrom")){
							md.efrom = xpp.nextText();
						}else if(name.equals("sendto")){
							md.sendto = xpp.nextText();
						}else if(name.equals("copyto")){
							md.copyto = xpp.nextText();
						}else if(name.equals("blindcopyto")){
							md.blindcopyto = xpp.nextText();
						}else if(name.equals("boby")){
							md.boby = xpp.nextText();
						}else if(name.equals("attstatus")){
							md.attstatus = Boolean.valueOf(xpp.nextText());
						}else if(name.equals("attachmentchild")){
							// container element; its children are read below
						}else if(name.equals("attachname")){
							attachment = new MailAttachment();
							attachment.attachurls = new ArrayList<String>();
							attachment.attachnames = new ArrayList<String>();
							attachment.attachmentSizes = new ArrayList<String>();
							attachment.attachnames.add(xpp.nextText());
							// Each attachname opens a new entry holding that one name, and the
							// attachurl and AttachmentSize tags after it join that entry until the
							// next name. Example: name A, url u1, name B, url u2 gives two
							// entries, [A, u1] and [B, u2].
							md.attachments.add(attachment);
						}else if(name.equals("attachurl")){
							// Adds to the entry opened by the latest "attachname"; if an
							// "attachurl" arrives before any name, attachment is still null and this
							// throws.
							attachment.attachurls.add(xpp.nextText());
						}else if(name.equals("newdoc")){
							md.newdoc = xpp.nextText();
						}else if(name.equals("docunid")){
							md.docunid = xpp.nextText();
						}else if(name.equals("AttachmentSize")){
							// Like attachurl, the size goes to the entry opened by the latest
							// attachname.
							attachment.attachmentSizes.add(xpp.nextText());
						}else if(name.equals("dbpath")){
							md.dbpath = xpp.nextText();
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					default:
						break;
				}
				eventType=xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			// Parse and read errors are logged and reported as null, so callers must check for
			// null rather than catch.
			return null;
		}catch (IOException e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return md;
	}
	
	/**
	 * params must hold at least four values in this order: username, userid, sessionid, docunid;
	 * fewer throw ArrayIndexOutOfBoundsException before any request is made.
	 */
	public MailDocument sendClientRequest(String... params){
		Map<String, String> map = new HashMap<String ,String>();
		map.put("username", params[0]);
		map.put("userid", params[1]);
		map.put("sessionid", params[2]);
		map.put("docunid", params[3]);
		String requestStr = null;
		try {
			requestStr = new OutBoxMainRequest().createRequestXml(map);
			try {
				return (MailDocument) sendRequestToService(requestStr);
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
		// Reached only after a caught exception, so null means building, sending or parsing
		// failed.
		return null;
	}
}
