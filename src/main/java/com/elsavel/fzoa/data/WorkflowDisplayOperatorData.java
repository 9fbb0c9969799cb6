/*
 * Asks the service which workflow operation to display for a document and parses the flat XML
 * reply into a WorkflowDisplayOperate. sendClientRequest maps six positional strings to named
 * fields and has WorkflowOperatorDisplayRequest build the XML. It returns the inherited
 * sendRequestToService result cast to the display object. processDataFromService reads a reply
 * stream by copying each known element's text into the field of the same name.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.interfaces.request.WorkflowOperatorDisplayRequest;
import com.elsavel.fzoa.service.common.FZOAException;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WorkflowDisplayOperatorData extends RequestHelp {

	/**
	 * params must hold at least six values, in the order of the puts below: user name, user key,
	 * session, operator, database path and document id. Fewer values throw an
	 * ArrayIndexOutOfBoundsException that is not caught.
	 */
	public WorkflowDisplayOperate sendClientRequest(String... params) {
		Map<String,String> params_create = new HashMap<String,String>();
		//当前办理人姓名
		params_create.put("username", params[0]);
		//当前办理人Key
		params_create.put("userid", params[1]);
		//当前办理人session
		params_create.put("sessionid", params[2]);
		//当前办理人
		params_create.put("Operator", params[3]);
		//当前办理人数据库路径
		params_create.put("DBPath", params[4]);
		//当前文档
		params_create.put("docUnid", params[5]);
		
		try {
			//请求的xml报文
			String requestXml = new WorkflowOperatorDisplayRequest().createRequestXml(params_create);
			try {
				// Every caught failure is only printed, so the method then returns null and
				// callers must check for it.
				return (WorkflowDisplayOperate) sendRequestToService(requestXml);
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
	public String createRequestXml(Map<String, String> params)
			throws FZOAException {
		// Returns null; sendClientRequest builds its XML with WorkflowOperatorDisplayRequest, not
		// with this method.
		return null;
	}

	@Override
	protected WorkflowDisplayOperate processDataFromService(InputStream serviceResponse) throws IOException, XmlPullParserException {
		XmlPullParser xml = Xml.newPullParser();
		WorkflowDisplayOperate wdo = null;
		try {
			xml.setInput(serviceResponse, "utf-8");
			int eventType = xml.getEventType();
			while(eventType!=XmlPullParser.END_DOCUMENT){
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// The parser reports START_DOCUMENT first after setInput, so wdo exists before
					// any tag is matched.
					wdo = new WorkflowDisplayOperate();
					break;
				case XmlPullParser.START_TAG:
					String node = xml.getName();
					// Tags are matched by exact, case-sensitive name. Unknown tags are skipped,
					// and a repeated tag overwrites the earlier value. WaitingSign and
					// AlreadySigned stay as text and are not parsed as numbers.
					if(node.equals("success")){
						wdo.success = Boolean.valueOf(xml.nextText());
					}else if(node.equals("ActionStatus")){
						wdo.ActionStatus = Boolean.valueOf(xml.nextText());
					}else if(node.equals("MsgInfoID")){
						wdo.MsgInfoID = xml.nextText();
					}else if(node.equals("DocOpenStatus")){
						wdo.DocOpenStatus = xml.nextText();
					}else if(node.equals("ProcessUniCode")){
						wdo.ProcessUniCode = xml.nextText();
					}else if(node.equals("ProcessName")){
						wdo.ProcessName = xml.nextText();
					}else if(node.equals("ActivityUnidCode")){
						wdo.ActivityUnidCode = xml.nextText();
					}else if(node.equals("DepartmentID")){
						wdo.DepartmentID = xml.nextText();
					}else if(node.equals("F_CurrentNode")){
						wdo.F_CurrentNode = xml.nextText();
					}else if(node.equals("WaitingSign")){
						wdo.WaitingSign = xml.nextText();
					}else if(node.equals("AlreadySigned")){
						wdo.AlreadySigned = xml.nextText();
					}else if(node.equals("F_CurrentIdea")){
						wdo.F_CurrentIdea = xml.nextText();
					}else if(node.equals("F_NextNodeDisplay")){
						wdo.F_NextNodeDisplay = xml.nextText();
					}else if(node.equals("F_NextNodeName")){
						wdo.F_NextNodeName = xml.nextText();
					}else if(node.equals("F_NextPerson")){
						wdo.F_NextPerson = xml.nextText();
					}else if(node.equals("F_NextPersonHT")){
						wdo.F_NextPersonHT = xml.nextText();
					}else if(node.equals("NeedCopyTo")){
						wdo.NeedCopyTo = xml.nextText();
					}else if(node.equals("SynchronousCopyTo")){
						wdo.SynchronousCopyTo = xml.nextText();
					}
					break;
				}
				eventType = xml.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			// Parse and read errors return null. The finally block closes the stream on both the
			// success path and the error path.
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
		
		return wdo;
	}

	@Override
	protected void processData(InputStream serviceResponse) throws IOException, XmlPullParserException {

	}

}
