/*
 * Fetches the list of next workflow nodes for a document and parses the XML reply into a
 * WF_ListNextNodeInfo. sendClientRequest packs ten positional strings into a named map, has
 * WorkflowNextNodeRequest build the request XML, and passes that XML to the inherited
 * sendRequestToService. processDataFromService is the override that reads a reply stream into the
 * result object.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.interfaces.request.WorkflowNextNodeRequest;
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

public class WF_ListNextNodeInfoData extends RequestHelp {

	/**
	 * params is positional and needs at least ten entries, in the order of the puts below; index 8
	 * is the activity code and index 9 is the new-document flag as text. Fewer entries throw
	 * ArrayIndexOutOfBoundsException, which is not caught here.
	 */
	public WF_ListNextNodeInfo sendClientRequest(String... params) {
		Map<String,String> params_send = new HashMap<String,String>();
		params_send.put("username", params[0]);
		params_send.put("userid", params[1]);
		params_send.put("sessionid", params[2]);
		params_send.put("Operator", params[3]);
		params_send.put("DBPath", params[4]);
		params_send.put("docUnid", params[5]);
		params_send.put("ProcessUniCode", params[6]);
		params_send.put("ProcessName", params[7]);
		params_send.put("ActivityUnidCode", params[8]);
		params_send.put("IsNewDoc", params[9]);
		
		try {
			String request = new WorkflowNextNodeRequest().createRequestXml(params_send);
			try {
				// The cast expects the inherited call to return the node-info object. Every caught
				// failure is only printed, so the method falls through to null and callers must
				// check for it.
				return (WF_ListNextNodeInfo) sendRequestToService(request);
				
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
	protected WF_ListNextNodeInfo processDataFromService(
			InputStream serviceResponse) throws IOException,
			XmlPullParserException {
		WF_ListNextNodeInfo nextNodeInfo = null;
		Node node = null;
		XmlPullParser xpp = Xml.newPullParser();
		try{
			xpp.setInput(serviceResponse, "utf-8");
			int eventType = xpp.getEventType();
			while(eventType!=XmlPullParser.END_DOCUMENT){
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					nextNodeInfo = new WF_ListNextNodeInfo();
					break;
				case XmlPullParser.START_TAG:
					String name =xpp.getName();
					if(name.equals("success")){
						nextNodeInfo.success=Boolean.valueOf(xpp.nextText());
					}else if(name.equals("ActionStatus")){
						nextNodeInfo.ActionStatus=Boolean.valueOf(xpp.nextText());
					}else if(name.equals("MsgInfoID")){
						nextNodeInfo.MsgInfoID = xpp.nextText();
					}else if(name.equals("NodeList")){
						// NodeList must come before any Node, since each Node is appended to the
						// list made here. A second NodeList starts a fresh list and drops the
						// nodes read before it.
						nextNodeInfo.nodeList = new ArrayList<Node>();
					}else if(name.equals("Node")){
						node = new Node();
						nextNodeInfo.nodeList.add(node);
					}else if(name.equals("NodeLabel")){
						// NodeLabel and NodeValue fill the most recent Node. For example,
						// <Node><NodeLabel>A</NodeLabel><NodeValue>1</NodeValue></Node> adds one
						// node with label A and value 1.
						node.NodeLabel = xpp.nextText(); 
						
					}else if(name.equals("NodeValue")){
						node.NodeValue = xpp.nextText();
					}
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				serviceResponse.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
		return nextNodeInfo;
	}

	@Override
	protected void processData(InputStream serviceResponse) throws IOException, XmlPullParserException {}

	@Override
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		return null;
	}

}
