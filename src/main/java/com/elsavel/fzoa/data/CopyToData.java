/*
 * Submits a copy-to action on a workflow document: sendClientRequest maps eight params into
 * request XML through WorkflowCopytoRequest and casts the inherited sendRequestToService result to
 * Submit. processDataFromService reads only the success flag from the response stream and closes
 * the stream. Errors are printed and leave the result null.
 */
package com.elsavel.fzoa.data;

import android.util.Log;
import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.interfaces.request.WorkflowCopytoRequest;
import com.elsavel.fzoa.service.common.FZOAException;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**抄送操作拉取抄送信息数据接口调用
 * 
 *
 */
public class CopyToData extends RequestHelp {

	/**
	 * params order is username, userid, sessionid, OperateName, Operator, dbpath, docunid,
	 * SelectCopyTo; fewer than eight throws ArrayIndexOutOfBoundsException.
	 */
	public Submit sendClientRequest(String... params){
		Map<String, String> map = new HashMap<String, String>();
		map.put("username", params[0]);
		map.put("userid",params[1]);
		map.put("sessionid", params[2]);
		map.put("OperateName", params[3]);
		map.put("Operator", params[4]);
		map.put("dbpath", params[5]);
		map.put("docunid", params[6]);
		map.put("SelectCopyTo", params[7]);
		WorkflowCopytoRequest request = new WorkflowCopytoRequest();
		// Stays null unless sendRequestToService returns normally, so each caught failure ends in
		// a null return.
		Submit submit = null;
		try {
			String requestStr = request.createRequestXml(map);
			// Writes the operation and the document to the verbose log; the request XML, which
			// carries the session id, stays out of it.
			Log.v("TAG","CopyToData===="+params[3]+" "+params[6]);
			try {
				submit = (Submit) this
						.sendRequestToService(requestStr);
			} catch (MalformedURLException e) {
				
				e.printStackTrace();
			}catch(IOException e){
				
				e.printStackTrace();
			} catch (XmlPullParserException e) {

				e.printStackTrace();
			} catch (TimeoutException e) {
				
				e.printStackTrace();
			}
		} catch (FZOAException e) {
			
			e.printStackTrace();
		}
		
		
		return submit;
	}

	@Override
	public String createRequestXml(Map<String, String> map)
			throws FZOAException {
		
		return null;
	}

	@Override
	protected void processData(InputStream in) throws IOException,
			XmlPullParserException {
		
	}

	@Override
	protected Submit processDataFromService(InputStream in) {
		Submit submit = null;
		XmlPullParser xpp = Xml.newPullParser();
		try {
			xpp.setInput(in, "utf-8");
			int eventCode = xpp.getEventType();
			while (eventCode != XmlPullParser.END_DOCUMENT) {
				switch (eventCode) {
				case XmlPullParser.START_DOCUMENT:
					submit = new Submit();
					break;
				case XmlPullParser.START_TAG:
					String tag = xpp.getName();
					// Only the success tag is read, and Boolean.valueOf gives true only for the
					// text true in any case; all other tags are skipped.
					if (tag.equals("success")) {
						submit.success = Boolean.valueOf(xpp.nextText());
					}
					break;
				}
				eventCode = xpp.next();
			}

		} catch (XmlPullParserException e) {
			// This override declares no checked exceptions, so parse and read errors are printed
			// here and yield null.
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (null != in) {
				try {
					in.close();
					in = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return submit;
	}

}
