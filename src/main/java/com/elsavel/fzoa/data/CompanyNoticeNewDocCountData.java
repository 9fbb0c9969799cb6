/*
 * Fetches the count of newly published company notices: sendClientRequest builds request XML from
 * username, userid and sessionid through NoticeCompanyNewDocCountRequest and casts the inherited
 * sendRequestToService result to CompanyNoticeNewDoc. processDataFromService parses a response
 * stream into that object and closes the stream. Failures are printed and yield null.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.NoticeCompanyNewDocCountRequest;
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
 * 公司内网最新发布通知数量的对象生成类
 *
 */
public class CompanyNoticeNewDocCountData extends RequestHelp{

	/**
	 * 发送请求到服务器并且把返回的xml信息封装到CompanyNoticeNewDoc对象中
	 * @param params
	 * @return 返回封装了最新新闻数量的对象
	 */
	public CompanyNoticeNewDoc sendClientRequest(String... params) {
		// Needs at least three params in the order username, userid, sessionid; a missing one
		// throws ArrayIndexOutOfBoundsException.
		Map<String, String> map = new HashMap<String, String>();
		map.put("username", params[0]);
		map.put("userid", params[1]);
		map.put("sessionid", params[2]);
		
		NoticeCompanyNewDocCountRequest request = new NoticeCompanyNewDocCountRequest();
		try {
			String requestStr = request.createRequestXml(map);
			try {
				return (CompanyNoticeNewDoc) this.sendRequestToService(requestStr);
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
	protected CompanyNoticeNewDoc processDataFromService(InputStream in)
			throws IOException, XmlPullParserException {
		CompanyNoticeNewDoc companyNoticeNewDoc = null;
		XmlPullParser xpp = Xml.newPullParser();
		try {
			xpp.setInput(in, "utf-8");
			int eventCode = xpp.getEventType();
			while (eventCode != XmlPullParser.END_DOCUMENT) {
				switch (eventCode) {
				case XmlPullParser.START_DOCUMENT:
					// The list is created here, so a parsed result has a non-null, possibly empty
					// newdoccount even when no count tags appear.
					companyNoticeNewDoc = new CompanyNoticeNewDoc();
					companyNoticeNewDoc.newdoccount = new ArrayList<String>();
					break;
				case XmlPullParser.START_TAG:
					String tag = xpp.getName();
					if (tag.equals("success")) {
						companyNoticeNewDoc.success = Boolean.valueOf(xpp
								.nextText());
					}else if(tag.equals("newdoccount")){
						// Every newdoccount element adds its text as a separate entry in document
						// order; two such tags holding 3 and 5 give the list [3, 5].
						companyNoticeNewDoc.newdoccount.add(xpp.nextText());
					}
					break;
				}
				eventCode = xpp.next();
			}

		} catch (XmlPullParserException e) {
			// Parse or read errors return null, dropping any partial result.
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// The stream is closed on every path; a failure while closing is only printed.
			if (null != in) {
				try {
					in.close();
					in = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return companyNoticeNewDoc;
	}

	@Override
	public String createRequestXml(Map<String, String> map)
			throws FZOAException {
		return null;
	}
}
