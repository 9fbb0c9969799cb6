/*
 * Requests the attachment list of a workflow document and reads the XML reply into a
 * WF_DisplayAttachment. sendClientRequest packs six positional arguments into a map, builds the
 * body with WorkflowAttachmentRequest and casts what the inherited sendRequestToService returns.
 * processDataFromService keeps the status fields and one WorkflowAttachment per AttachmentName
 * tag. Caught exceptions are printed and end in null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.interfaces.request.WorkflowAttachmentRequest;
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

public class WF_DisplayAttachmentData extends RequestHelp {
	/**
	 * 获得附件列表
	 */
	public WF_DisplayAttachment sendClientRequest(String... params) {
		Map<String, String> map = new HashMap<String, String>();
		// Argument order is username, userid, sessionid, Operator, DBPath, docUnid; fewer than six
		// throws ArrayIndexOutOfBoundsException.
		map.put("username", params[0]);
		map.put("userid", params[1]);
		map.put("sessionid", params[2]);
		map.put("Operator", params[3]);
		map.put("DBPath", params[4]);
		map.put("docUnid", params[5]);
		try {
			String requestStr = new WorkflowAttachmentRequest()
					.createRequestXml(map);

			try {
				return (WF_DisplayAttachment) sendRequestToService(requestStr);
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

	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		return null;
	}

	@Override
	protected WF_DisplayAttachment processDataFromService(InputStream in) throws IOException,
			XmlPullParserException {
		WF_DisplayAttachment wf_da = null;
		XmlPullParser xpp = Xml.newPullParser();
		WorkflowAttachment attachment = null;
		try {
			xpp.setInput(in, "utf-8");
			int evtType = xpp.getEventType();
			while (true) {
				switch (evtType) {
				case XmlPullParser.START_DOCUMENT:
					// 创建这个对象
					wf_da = new WF_DisplayAttachment();
					// Created up front, so a reply without attachments yields an empty list, not
					// null.
					wf_da.attList = new ArrayList<WorkflowAttachment>();
					break;
				case XmlPullParser.START_TAG:
					String name = xpp.getName();
					if (name.equals("success")) {
						// Boolean.valueOf gives true only for the text true in any letter case;
						// any other text gives false.
						wf_da.success = Boolean.valueOf(xpp.nextText());
					} else if (name.equals("ActionStatus")) {
						wf_da.ActionStatus = Boolean.valueOf(xpp.nextText());
					} else if (name.equals("MsgInfoID")) {
						wf_da.MsgInfoID = xpp.nextText();
					} else if (!name.equals("Attachment")) {
						if (name.equals("AttachmentName")) {
							// Each AttachmentName opens a new record, so a record's name must
							// precede its URL and size. Example: Name a, URL u, Name b, Size 5
							// gives two records, a with URL u and b with size 5.
							attachment = new WorkflowAttachment();
							wf_da.attList.add(attachment);
							attachment.AttachmentName = xpp.nextText();
						}
						if (name.equals("AttachmentURL")) {
							// attachment is still null if AttachmentURL comes before any AttachmentName.
							attachment.AttachmentURL = xpp.nextText();
						}
						if (name.equals("AttachmentSize")) {
							attachment.attachmentSize = xpp.nextText();
						}
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				case XmlPullParser.END_DOCUMENT:
					return wf_da;
				default:
					break;
				}
				evtType = xpp.next();
			}

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Runs on every exit, including the return at END_DOCUMENT.
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
