/*
 * Requests the body of one workflow document and parses the XML reply into a single
 * WF_DisplayMainUniversal holding status flags, open status, form name and main content.
 * sendClientRequest names six positional strings, builds the request with WorkflowMainRequest and
 * casts the inherited sendRequestToService result. processDataFromService fills that object from a
 * reply stream with a pull parser.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.interfaces.request.WorkflowMainRequest;
import com.elsavel.fzoa.service.common.FZOAException;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 查看正文信息
 * 
 */
public class WorkflowMainData extends RequestHelp {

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
	 * 请求正文数据
	 * @param argus<br/>
	 *            参数列表;<br/>
	 *            argu[0]~argu[3]：登录用户信息 argu[4]：文档ID argu[5]：数据库
	 * @return ;返回;工作流实体信息
	 */
	public WF_DisplayMainUniversal sendClientRequest(String... argus) {
		// Here index 4 is the document id and index 5 the database path, the reverse of
		// WorkflowIdeaData. Callers must pass them in this order, or the two request fields swap.
		Map<String,String> argusMap = new HashMap<String, String>();
		argusMap.put("username", argus[0]);
		argusMap.put("userid", argus[1]);
		argusMap.put("sessionid", argus[2]);
		argusMap.put("Operator", argus[3]);
		argusMap.put("DBPath", argus[5]);
		argusMap.put("docUnid", argus[4]);
		try {
			String requestXml = new WorkflowMainRequest()
					.createRequestXml(argusMap);
			try {
				// If any checked failure is caught here or below, the trace is printed and null is
				// returned instead of a result.
				return (WF_DisplayMainUniversal)sendRequestToService(requestXml);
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
	 * 过程正文解析;
	 * 
	 * @param is
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	@Override
	protected WF_DisplayMainUniversal processDataFromService(InputStream is)
			throws IOException, XmlPullParserException {
		XmlPullParser parser = null;
		WF_DisplayMainUniversal wf_dmu = null;
		try {
			parser = Xml.newPullParser();
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// The parser's first event creates the single result object, so every later
					// tag writes into it.
					wf_dmu = new WF_DisplayMainUniversal();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if (name.equals("success")) {
						// Both flags become true only when the text is true in any case; other or
						// empty text gives false.
						wf_dmu.success = Boolean.valueOf(parser.nextText());
					} else if (name.equals("ActionStatus")) {
						wf_dmu.ActionStatus = Boolean.valueOf(parser.nextText());
					} else if (name.equals("MsgInfoID")) {
						wf_dmu.MsgInfoID = parser.nextText();
					} else if (name.equals("DocOpenStatus")) {
						wf_dmu.DocOpenStatus = parser.nextText();
					} else if (name.equals("Form")) {
						wf_dmu.Form = parser.nextText();
					} else if (name.equals("Main")) {
						// nextText reads only text content, so a Main element that contains child
						// tags makes it throw, and parsing then returns null.
						wf_dmu.Main = parser.nextText();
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
				// The stream is closed in finally on every path, including the early null returns.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return wf_dmu;
	}

}
