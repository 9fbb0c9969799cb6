/*
 * Requests the opinion records of one document and parses the XML reply into a WorkflowIdea that
 * holds status flags and a list of IdeaEntry items. sendClientRequest names six positional
 * strings, builds the request XML with WorkflowIdeaRequest and passes it to the inherited
 * sendRequestToService. processDataFromService reads a reply stream into that result object.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.interfaces.request.WorkflowIdeaRequest;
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
 * 查看意见信息
 * 
 */
public class WorkflowIdeaData extends RequestHelp {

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
	 * 请求;意见箱数据
	 * @param argus<br/>
	 *            参数列表;<br/>
	 *            argu[0]~argu[3]：登录用户信息 argu[4]：数据库 argu[5]：文档ID
	 * 
	 * @return ;返回;状态信息
	 */
	public WorkflowIdea sendClientRequest(String... argus) {
		// Order matters: indexes 0 to 3 are the login fields, 4 is the database path and 5 is the
		// document id. Fewer than six arguments throws ArrayIndexOutOfBoundsException before any
		// request is sent.
		Map<String,String> argusMap = new HashMap<String, String>();
		argusMap.put("username", argus[0]);
		argusMap.put("userid", argus[1]);
		argusMap.put("sessionid", argus[2]);
		argusMap.put("Operator", argus[3]);
		argusMap.put("DBPath", argus[4]);
		argusMap.put("docUnid", argus[5]);
		try {
			String requestXml = new WorkflowIdeaRequest()
					.createRequestXml(argusMap);
			try {
				// Each catch below only prints the stack trace and falls through to return null,
				// so callers must treat null as failure.
				return (WorkflowIdea) sendRequestToService(requestXml);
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
	 * 过程意见箱解析;
	 * 
	 * @param is
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	@Override
	protected WorkflowIdea processDataFromService(InputStream is)
			throws IOException, XmlPullParserException {
		XmlPullParser parser = null;
		WorkflowIdea wfi = null;
		IdeaEntry ie = null;
		try {
			parser = Xml.newPullParser();
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// START_DOCUMENT is the first event reported, so the result and its empty list
					// exist before any tag is read.
					wfi = new WorkflowIdea();
					wfi.ideas = new ArrayList<IdeaEntry>();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if (name.equals("success")) {
						// Boolean.valueOf gives true only for the text true in any letter case;
						// any other text gives false.
						wfi.success = Boolean.valueOf(parser.nextText());
					} else if (name.equals("ActionStatus")) {
						wfi.actionStatus = Boolean.valueOf(parser.nextText());
					} else if (name.equals("MsgInfoID")) {
						wfi.msgInfoID = parser.nextText();
					} else if (name.equals("IdeaEntry")) {
						// Each IdeaEntry tag adds a new entry and points ie at it, so the Node,
						// User, LogTime and Remark tags that follow fill the latest entry. Tags
						// are matched by name at any depth.
						ie = new IdeaEntry();
						wfi.ideas.add(ie);
					} else if (name.equals("Node")) {
						ie.node = parser.nextText();
					} else if (name.equals("User")) {
						ie.user = parser.nextText();
					} else if (name.equals("LogTime")) {
						ie.logtime = parser.nextText();
					} else if (name.equals("Remark")) {
						ie.remark = parser.nextText();
					}
					break;
				default:
					break;
				}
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
				// This runs on every path, so the stream is closed after success, after a parse
				// error and after an I/O error.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return wfi;
	}

}
