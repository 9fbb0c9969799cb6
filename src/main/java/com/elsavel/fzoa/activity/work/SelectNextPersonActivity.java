/*
 * Lets the user pick next handlers from grouped lists, then either returns them or submits an
 * operation with them, depending on the "requestCode" extra. onCreate starts one of two background
 * loads; when a load succeeds, setListData fills three parallel lists (group names, members,
 * checked flags) that the adapter, the child-click listener and getChecked all share. The OK
 * listener collects the checked names through getChecked. For code 1001 it joins them and runs
 * DB_Operator_Async, which closes the screen after reporting; for any other code it returns them
 * as "checkedData" with result code 1. Each background task stores its reply in a field that its
 * onPostExecute then reads.
 */
package com.elsavel.fzoa.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.DB_Operator;
import com.elsavel.fzoa.data.DB_OperatorData;
import com.elsavel.fzoa.data.DB_SelectDeptHandler;
import com.elsavel.fzoa.data.DB_SelectDeptHandlerData;
import com.elsavel.fzoa.data.Group;
import com.elsavel.fzoa.data.WF_ListPersonInfo;
import com.elsavel.fzoa.data.WF_ListPersonInfoData;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择下一处理人：按分组列出可选人员，勾选后确定。
 * 流程文档（requestCode 3）把选中的人员以"checkedData"返回给WorkMainActivity；
 * 非流程文档（requestCode 1001）直接以选中的人员提交DB_Operate操作。
 */
public class SelectNextPersonActivity extends BaseActivity {

	/**
	 * Points to this activity; the tasks and adapter use it for resources, inflation and starting
	 * LoginActivity.
	 */
	private Context context;

	private ConfigManager config;

	private String username;// 用户名
	private String userid;// 用户ID
	private String sessionid;// session值

	/** 3：流程文档选择下一处理人；1001：非流程文档按钮DBB0001 */
	private int requestCode;

	private Button backButton;

	private Button okButton;

	private ExpandableListView exList;

	/** 分组名 */
	private List<String> groupData = new ArrayList<String>();
	/** 各组成员 */
	private List<List<String>> childData = new ArrayList<List<String>>();
	/** 各组成员是否选中 */
	private List<List<Boolean>> checkData = new ArrayList<List<Boolean>>();

	private MyAdapter adapter = null;

	/** 流程文档办理人 */
	private WF_ListPersonInfoData wf_lpiData = new WF_ListPersonInfoData();
	private WF_ListPersonInfo wf_lpi;
	/** 非流程文档办理人 */
	private DB_SelectDeptHandlerData db_sdhData = new DB_SelectDeptHandlerData();
	private DB_SelectDeptHandler db_sdh;
	/** 非流程文档操作 */
	private DB_OperatorData db_operatorData = new DB_OperatorData();
	private DB_Operator db_operator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.workflow_nextperson_listitem);
		this.context = this;

		config = ConfigManager.getInstance();
		config.setContext(context);

		// Session values are read from ConfigManager's shared preferences after it has been given
		// this context; a missing key yields null, which is passed on unchanged to the requests.
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		sessionid = config.shared.getString("sessionid", null);

		Intent in = getIntent();
		// Without a "requestCode" extra this is -1, which takes the non-1001 path: handlers are
		// loaded through PersonInfoAsyncTask and OK returns the selection.
		requestCode = in.getIntExtra("requestCode", -1);

		backButton = (Button) findViewById(R.id.nextperson_back_btn);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		okButton = (Button) findViewById(R.id.right_ok_button);
		okButton.setOnClickListener(okListener);

		exList = (ExpandableListView) findViewById(R.id.exList);
		exList.setOnChildClickListener(childListener);

		if (requestCode == 1001) {
			// The eight strings must stay in this order, because DeptHandlerAsyncTask passes them
			// as they are to DB_SelectDeptHandlerData.sendClientRequest.
			new DeptHandlerAsyncTask().execute(username, userid, sessionid,
					in.getStringExtra("cname"), in.getStringExtra("buttonname"),
					in.getStringExtra("docUnid"), in.getStringExtra("dbpath"),
					in.getStringExtra("nextperson"));
		} else {
			// 选择类型和参数类型没有传入，按空值" "发送
			new PersonInfoAsyncTask().execute(username, userid, sessionid,
					in.getStringExtra("Operator"), in.getStringExtra("DBPath"),
					in.getStringExtra("docUnid"), in.getStringExtra("ProcessUniCode"),
					in.getStringExtra("ProcessName"), in.getStringExtra("ActivityName"),
					in.getStringExtra("UnitID"), " ", " ");
		}
	}

	/** 点击成员切换选中状态 */
	private ExpandableListView.OnChildClickListener childListener = new ExpandableListView.OnChildClickListener() {
		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) {
			// groupPosition and childPosition index checkData in step with childData, because
			// setListData builds both lists entry by entry; the flip becomes visible through the
			// adapter refresh, and returning true marks the click as handled.
			List<Boolean> checks = checkData.get(groupPosition);
			checks.set(childPosition, !checks.get(childPosition));
			adapter.notifyDataSetChanged();
			return true;
		}
	};

	/** 确定：返回选中的人员或提交操作 */
	private View.OnClickListener okListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ArrayList<String> checkedData = getChecked();
			if (requestCode == 1001) {
				// 人员拼接方式同WorkMainActivity
				StringBuffer buffer = new StringBuffer();
				// Each name gets a trailing ";" only when more than one is selected: ["A","B"]
				// becomes "A;B;", ["A"] becomes "A", and no selection sends an empty string.
				for (int i = 0; i < checkedData.size(); i++) {
					buffer.append(checkedData.get(i));
					if (checkedData.size() > 1) {
						buffer.append(";");
					}
				}
				// The same cname, buttonname, docUnid and dbpath extras used for the handler load
				// identify the operation, with the joined names as the eighth argument.
				Intent in = getIntent();
				new DB_Operator_Async().execute(username, userid, sessionid,
						in.getStringExtra("cname"), in.getStringExtra("buttonname"),
						in.getStringExtra("docUnid"), in.getStringExtra("dbpath"),
						buffer.toString());
			} else {
				Intent data = new Intent();
				data.putExtra("requestCode", requestCode);
				data.putStringArrayListExtra("checkedData", checkedData);
				// The caller receives result code 1, not RESULT_OK, with the request code echoed
				// in "requestCode" alongside the names.
				setResult(1, data);
				finish();
			}
		}
	};

	/** 选中的人员，同名只取一次 */
	private ArrayList<String> getChecked() {
		// Walks the groups in display order and adds each checked name at its first checked
		// position, so "Li" checked in both group 0 and group 1 is returned once; names in
		// unchecked rows are never added.
		ArrayList<String> checked = new ArrayList<String>();
		for (int i = 0; i < childData.size(); i++) {
			for (int j = 0; j < childData.get(i).size(); j++) {
				String name = childData.get(i).get(j);
				if (checkData.get(i).get(j) && !checked.contains(name)) {
					checked.add(name);
				}
			}
		}
		return checked;
	}

	/** 把各分组的组名和成员放入列表 */
	private void setListData(List<Group> groups, boolean isAll) {
		// Clearing first means a repeated load replaces the lists instead of appending to them.
		// Group order follows the iteration order of each Group's map, and the member lists are
		// the very lists held in that map.
		groupData.clear();
		childData.clear();
		checkData.clear();
		for (int i = 0; i < groups.size(); i++) {
			for (Map.Entry<String, List<String>> entry : groups.get(i).map.entrySet()) {
				groupData.add(entry.getKey());
				childData.add(entry.getValue());
				List<Boolean> checks = new ArrayList<Boolean>();
				for (int j = 0; j < entry.getValue().size(); j++) {
					// isAll pre-checks every member; DeptHandlerAsyncTask passes false, so that
					// list starts with nothing checked.
					checks.add(isAll);
				}
				checkData.add(checks);
			}
		}
		// A new adapter is set on each call, and every group is expanded so members show without
		// tapping the group rows.
		adapter = new MyAdapter();
		exList.setAdapter(adapter);
		for (int i = 0; i < groupData.size(); i++) {
			exList.expandGroup(i);
		}
	}

	/**
	 * 流程文档：获取下一环节的办理人
	 */
	class PersonInfoAsyncTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			// The network check runs before any request; "NetWorkUnavailable" is the only
			// non-empty result, and onPostExecute tests for it.
			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			}
			// The parsed reply goes into wf_lpi, which onPostExecute reads once this returns.
			wf_lpi = wf_lpiData.sendClientRequest(params);
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			// Branches in order: no network reports "501", a null reply reports "502", success
			// fills the list, and any other reply shows the login-timeout message and starts
			// LoginActivity.
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (wf_lpi == null) {
				em.disposeException("502", context);
			} else if (wf_lpi.success) {
				setListData(wf_lpi.groupList.groups, wf_lpi.isAll);
			} else {
				// 登录超时
				em.disposeException("登录超时， 请重新登录！", context);
				context.startActivity(new Intent(context, LoginActivity.class));
			}
			dissmissDialog();
		}
	}

	/**
	 * 非流程文档：获取可选的部门办理人
	 */
	class DeptHandlerAsyncTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			}
			db_sdh = db_sdhData.sendClientRequest(params);
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (db_sdh == null) {
				em.disposeException("502", context);
			} else if (db_sdh.success) {
				// The department reply carries its groups directly and has no select-all flag, so
				// setListData gets false.
				setListData(db_sdh.groups, false);
			} else {
				// 登录超时
				em.disposeException("登录超时， 请重新登录！", context);
				context.startActivity(new Intent(context, LoginActivity.class));
			}
			dissmissDialog();
		}
	}

	/**
	 * 非流程文档：以选中的办理人提交所选按钮对应的操作，提示结果后关闭
	 */
	class DB_Operator_Async extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			}
			// The operation reply lands in db_operator; its success field is compared as the text
			// "true" or "false".
			db_operator = db_operatorData.sendClientRequest(params);
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (db_operator == null) {
				em.disposeException("502", context);
			} else if ("false".equals(db_operator.success)) {
				Toast.makeText(context, "操作失败，请重试！", Toast.LENGTH_SHORT).show();
			} else if ("true".equals(db_operator.success)) {
				Toast.makeText(context, "操作成功！", Toast.LENGTH_SHORT).show();
			}
			dissmissDialog();
			// finish runs after every branch, including no network and a null reply, so the user
			// returns to the caller in all cases.
			finish();
		}
	}

	/**
	 * 分组列表适配器：组行显示组名，子行显示成员名和选中状态
	 */
	class MyAdapter extends BaseExpandableListAdapter {

		@Override
		public int getGroupCount() {
			return groupData.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return childData.get(groupPosition).size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupData.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return childData.get(groupPosition).get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are just positions, so child ids repeat from group to group; hasStableIds
			// reports false to match.
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.group, null);
			}
			TextView group = (TextView) convertView.findViewById(R.id.group);
			group.setText(groupData.get(groupPosition));
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.child, null);
			}
			TextView child = (TextView) convertView.findViewById(R.id.child);
			child.setText(childData.get(groupPosition).get(childPosition));
			// 选中状态只由点击子行切换，复选框本身不接收点击
			CheckBox ischecked = (CheckBox) convertView.findViewById(R.id.ischecked);
			ischecked.setFocusable(false);
			ischecked.setClickable(false);
			// The checkbox is reset from checkData on each bind, because a recycled row may still
			// show another member's state.
			ischecked.setChecked(checkData.get(groupPosition).get(childPosition));
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Child rows must be selectable for childListener to receive clicks.
			return true;
		}
	}

}
