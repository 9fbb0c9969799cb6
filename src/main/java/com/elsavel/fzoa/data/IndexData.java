package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.IndexDataRequest;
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

public class IndexData extends RequestHelp {

    public IndexCount sendClientRequest(String... params) {

        // Needs at least four params, in the order username, userid, sessionid, cname.
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", params[0]);
        map.put("userid", params[1]);
        map.put("sessionid", params[2]);
        map.put("cname", params[3]);
        String value = null;
        try {
            value = new IndexDataRequest().createRequestXml(map);
            try {
                return (IndexCount)sendRequestToService(value);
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
	protected void processData(InputStream is) throws IOException,
			XmlPullParserException {

	}
	@Override
	protected Object processDataFromService(InputStream is) throws IOException,
			XmlPullParserException {
		IndexCount indexCount=null;
		IndexCount.Action action=null;
		XmlPullParser pullParser=Xml.newPullParser();
		try {
			pullParser.setInput(is, "utf-8");
			int eventType=pullParser.getEventType();
			while(eventType!=XmlPullParser.END_DOCUMENT){
				switch(eventType){
				case XmlPullParser.START_DOCUMENT:
		// Created on the parser's first event, so the list exists before the first action tag.
		indexCount =new IndexCount();
						  indexCount.list = new ArrayList<IndexCount.Action>();
					break;
				case XmlPullParser.START_TAG:
					String tag = pullParser.getName();
					if (tag.equals("success")) {
						indexCount.success = Boolean.valueOf(pullParser
								.nextText());
						
					} 
					else if (tag.equals("action")) {
					
						// Action is a non-static inner class, so it must be created through an
						// IndexCount instance.
						action=indexCount.new Action();
						indexCount.list.add(action);
						// The attribute is read while the parser is still on the start tag. A
						// missing id attribute gives null.
						action.attr_id=pullParser.getAttributeValue(null, "id");
						
					}
					else if (tag.equals("todocount")) {
					
						// Fills whichever Action was started most recently, so counts must follow
						// their action tag.
						action.todocount=pullParser.nextText();
					}
					else if (tag.equals("newdoccount")) {
						action.newdoccount=pullParser.nextText();
					}
					
					break;
				
				// End tags need no handling, because each Action stays current until the next
				// action tag.
				case XmlPullParser.END_TAG:
					
					break;
				}
				eventType=pullParser.next();
			}
			
		} catch (XmlPullParserException e) {
			
			e.printStackTrace();
			// Parse or read errors discard the partial result and return null.
			return null;
		}catch (IOException e) {
			
			e.printStackTrace();
			return null;
		}
		finally{
			try {
				// The stream is closed whether parsing succeeded or failed.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return indexCount;
	}

	@Override
	public String createRequestXml(Map<String, String> values)
			throws FZOAException {
		return null;
	}

}
