/*
 * Requests the people who can handle the next workflow step and parses the reply into a
 * WF_ListPersonInfo of named groups and their members. sendClientRequest maps twelve positional
 * strings to request fields and has WorkflowNextPersonRequest build the XML. It returns the
 * inherited sendRequestToService result cast to the person info, or null after any caught failure.
 * processDataFromService walks the reply tags and keeps track of the current group and member list
 * as it goes.
 */
package com.elsavel.fzoa.data;

import android.util.Xml;

import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.interfaces.request.WorkflowNextPersonRequest;
import com.elsavel.fzoa.service.common.FZOAException;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WF_ListPersonInfoData extends RequestHelp {

	/**
	 * Needs at least twelve params. Unlike the next-node request, index 8 is the activity name,
	 * followed by the unit id, select type and parameter type.
	 */
	public WF_ListPersonInfo sendClientRequest(String... params) {

		Map<String, String> params_create = new HashMap<String, String>();
		// 当前办理人姓名
		params_create.put("username", params[0]);
		// 当前办理人Key
		params_create.put("userid", params[1]);
		// 当前办理人session
		params_create.put("sessionid", params[2]);
		// 当前办理人
		params_create.put("Operator", params[3]);
		// 当前办理人数据库路径
		params_create.put("DBPath", params[4]);
		// 当前文档
		params_create.put("docUnid", params[5]);
		// 流程编码
		params_create.put("ProcessUniCode", params[6]);
		// 流程名称
		params_create.put("ProcessName", params[7]);
		// 流程节点名称
		params_create.put("ActivityName", params[8]);
		// 机构ID
		params_create.put("UnitID", params[9]);
		// 选择类型
		params_create.put("SelectType", params[10]);
		// 参数类型
		params_create.put("ParameterType", params[11]);

		try {
			// 请求的xml报文
			String request = new WorkflowNextPersonRequest()
					.createRequestXml(params_create);
			try {
				return (WF_ListPersonInfo) sendRequestToService(request);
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
		return null;
	}

	@Override
	protected WF_ListPersonInfo processDataFromService(
			InputStream serviceResponse) throws IOException,
			XmlPullParserException {
		// The result exists from the start; a reply that breaks off returns null, as in the other
		// parsers, not what was parsed so far.
		WF_ListPersonInfo listPersonInfo = new WF_ListPersonInfo();
		XmlPullParser xpp = Xml.newPullParser();
		try {
			xpp.setInput(serviceResponse, "utf-8");
			int eventType = xpp.getEventType();
			listPersonInfo.groupList = null;
			Group group = null;
			List<String> members = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tag = xpp.getName();
					if (tag.equals("success")) {
						// Boolean.valueOf yields true only for "true" in any letter case: "TRUE"
						// gives true and "1" gives false. The result is unboxed into the primitive
						// field.
						listPersonInfo.success = Boolean.valueOf(xpp.nextText());
					} else if (tag.equals("ActionStatus")) {
						listPersonInfo.ActionStatus = Boolean.valueOf(xpp
								.nextText());
					} else if (tag.equals("MsgInfoID")) {
						listPersonInfo.MsgInfoID = xpp.nextText();
					} else if (tag.equals("GroupList")) {
						// GroupList must come before ActivityHandleType and Group tags, since both
						// write into the object made here.
						listPersonInfo.groupList = new GroupList();
						listPersonInfo.groupList.groups = new ArrayList<Group>();
					} else if (tag.equals("ActivityHandleType")) {
						listPersonInfo.groupList.ActivityHandleType = xpp.nextText();
					} else if (tag.equals("Group")) {
						group = new Group();
						group.map = new HashMap<String, List<String>>();
						listPersonInfo.groupList.groups.add(group);
					} else if (tag.equals("GroupName")) {
						members = new ArrayList<String>();
						// The group name becomes a map key, and members collects the GroupMember
						// texts that follow it. For example,
						// <GroupName>A</GroupName><GroupMember>x</GroupMember><GroupMember>y</GroupMember>
						// yields A -> [x, y]. A repeated name in the same group replaces the
						// earlier list.
						group.map.put(xpp.nextText(), members);
					} else if (tag.equals("GroupMember")) {
						members.add(xpp.nextText());
					}else if(tag.equals("IsAllPerson")){
						// isAll keeps its default of false when the reply has no IsAllPerson tag.
						listPersonInfo.isAll = Boolean.parseBoolean(xpp.nextText());
					}
					break;
				default:
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			// Parse and read errors return null instead of reaching the caller, although the
			// signature declares them.
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				serviceResponse.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return listPersonInfo;
	}

	@Override
	protected void processData(InputStream serviceResponse) throws IOException,
			XmlPullParserException {

	}

}
