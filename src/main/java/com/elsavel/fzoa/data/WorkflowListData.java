/*
 * Requests one page of a workflow view and parses the XML reply into a WorkflowList of status
 * fields and ViewEntry rows. sendClientRequest maps ten positional strings onto named request
 * fields, builds the request XML with WorkListRequest and casts the inherited sendRequestToService
 * result to WorkflowList. processDataFromService walks the reply with a pull parser. It fills one
 * ViewEntry per ViewEntry tag and returns null if the stream cannot be read or parsed.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.interfaces.request.WorkListRequest;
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

public class WorkflowListData extends RequestHelp {

	@Override
	public String createRequestXml(Map<String, String> argus)
			throws FZOAException {
		return null;
	}

	@Override
	protected void processData(InputStream is) throws IOException,
			XmlPullParserException {

	}
	
	/**
	 * 请求;工作流列表数据;
	 * 
	 * @param argus
	 *            ;参数列表;<br/>
	 *            argus[0]~argus[3];用户数据<br/>
	 *            argus[4]~argus[9];请求工作流列表所需要的参数
	 * @return ;工作流列表数据数据
	 */
	public WorkflowList sendClientRequest(String... argus) {
		// Indexes 0 to 3 carry the user fields, 4 the database path, 5 the view name, 6 and 7 the
		// search key and its match mode, and 8 and 9 the start position and count. Fewer than ten
		// arguments throws ArrayIndexOutOfBoundsException.
		Map<String,String> argusMap = new HashMap<String, String>();
		argusMap.put("username", argus[0]);
		argusMap.put("userid", argus[1]);
		argusMap.put("sessionid", argus[2]);
		argusMap.put("Operator", argus[3]);
		argusMap.put("DBPath", argus[4]);
		argusMap.put("ViewName", argus[5]);
		argusMap.put("SearchKey", argus[6]);
		argusMap.put("SearchKeyMatch", argus[7]);
		argusMap.put("Start", argus[8]);
		argusMap.put("Count", argus[9]);
		try {
			String requestXml = new WorkListRequest().createRequestXml(argusMap);
			try {
				// Any failure while building, sending or parsing is printed and swallowed, so the
				// method ends by returning null.
				return (WorkflowList)sendRequestToService(requestXml);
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

	/**
	 * 工作流列表解析;
	 * 
	 * @param is
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	@Override
	protected Object processDataFromService(InputStream is)
			throws IOException, XmlPullParserException {
		XmlPullParser parser = null;
		WorkflowList wl = null;
		ViewEntry ve = null;
		try {
			parser = Xml.newPullParser();
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// The first event is START_DOCUMENT, which creates the list holder before any
					// tag arrives, so tags never find wl unset.
					wl = new WorkflowList();
					wl.entrys = new ArrayList<ViewEntry>();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if (name.equals("success")) {
						// The success field is a primitive boolean, so the Boolean is unboxed. It
						// is true only when the text reads true, ignoring case.
						wl.success = Boolean.valueOf(parser.nextText());
					} else if (name.equals("ActionStatus")) {
						wl.actionStatus = Boolean.valueOf(parser.nextText());
					} else if (name.equals("MsgInfoID")) {
						wl.msgInfoID = parser.nextText();
					} else if (name.equals("ViewEntry")) {
						// A new row is appended on its start tag, and ve keeps pointing at it so
						// the column tags that follow (Form through CurOwner) land in that row.
						// For example, two ViewEntry blocks give a list of two rows in document
						// order.
						ve = new ViewEntry();
						wl.entrys.add(ve);
					} else if (name.equals("Form")) {
						ve.form = parser.nextText();
					} else if (name.equals("DocUnid")) {
						ve.docunid = parser.nextText();
					} else if (name.equals("Dept")) {
						ve.dept = parser.nextText();
					} else if (name.equals("Title")) {
						ve.title = parser.nextText();
					} else if (name.equals("CurrentActivityDisplayNameZH")) {
						ve.currentActivityDisplayNameZH = parser.nextText();
					} else if (name.equals("ModifyDate")) {
						ve.modifyDate = parser.nextText();
					} else if (name.equals("CurOwner")) {
						ve.curOwner = parser.nextText();
					}
					break;
				default:
					break;
				}
				// After nextText the parser sits on the end tag, so next advances to the following
				// tag or text.
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				// Closing in finally releases the stream whether parsing returns the list or null.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return wl;
	}

}
