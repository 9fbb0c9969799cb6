/*
 * Shows the notice home list with a count of new documents beside each entry. onCreate sets the
 * index top bar and left button, reads the user's name, id and session from ConfigManager's shared
 * preferences, and starts CompanyNotice_NewDocCountAsyncTask. When the reply arrives, setListData
 * turns its counts into labelled rows for a SimpleAdapter. Tapping a row flips the ViewFlipper to
 * child 1 or 2 and hands that child to the company or department notice helper through setPara and
 * then start. Back, backToLast and handleEvent all either switch tabs or run the count request
 * again.
 */
package com.elsavel.fzoa.activity.notice;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TabHost;
import android.widget.ViewFlipper;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.home.HomeActivity;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.CompanyNoticeNewDoc;
import com.elsavel.fzoa.data.CompanyNoticeNewDocCountData;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.function.manager.ExceptionManage;
import com.elsavel.fzoa.interfaces.NotifyRefresh;
import com.elsavel.fzoa.interfaces.RefreshListener;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知
 * 
 */
public class NoticeActivity extends BaseActivity implements NotifyRefresh {

	private ConfigManager config;
	private Context context;
	private String username;
	private String userid;
	private String sessionid;
	private ViewFlipper notice_viewFlipper1;
	private ListView notice_listView;
	/**
	 * Replaced by setListData on every successful reply; null until the first one.
	 */
	private List<Map<String, Object>> listData = null;
	private SimpleAdapter adapter;
	private CompanyNoticeActivity cna;
	private DepartmentNoticeActivity dna;
	private CompanyNoticeNewDocCountData cnndcData = new CompanyNoticeNewDocCountData();
	/**
	 * Written by the background task and then read on the main thread in onPostExecute and
	 * setListData; it holds only the latest reply.
	 */
	private CompanyNoticeNewDoc cnnd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The top bar and left button are set up inside onCreate, so backToLast, which calls
		// onCreate again, restores them as well.
		IndexActivity.changetopViewState(false,
				getResources().getString(R.string.index_notice), null, false);
		RefreshListener.updateNeedNotify(this);
		Button leftButton = (Button) IndexActivity
				.getView(R.id.index_left_button);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backToLast();
			}
		});

		setContentView(R.layout.notice_activity);

		context = this;
		config = ConfigManager.getInstance();
		config.setContext(context);
		cna = new CompanyNoticeActivity(context);
		dna = new DepartmentNoticeActivity(context);
		notice_listView = (ListView) findViewById(R.id.notice_listView);
		notice_viewFlipper1 = (ViewFlipper) findViewById(R.id.notice_viewFlipper1);

		// A missing key yields null, and that null is still passed to the count request.
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		sessionid = config.shared.getString("sessionid", null);

		// 异步获取元素个数
		new CompanyNotice_NewDocCountAsyncTask().execute(username, userid,
				sessionid);

		notice_listView.setOnItemClickListener(listener);
	}

	// 初始化数据
	private void setListData() {
		// A new list each time, so repeated refreshes replace the rows instead of stacking them.
		listData = new ArrayList<Map<String, Object>>();
		Integer[] picture = { R.drawable.icon2, R.drawable.icon2 };
		String[] text = {
				getResources().getString(R.string.content_02_01),
				getResources().getString(R.string.content_02_02) };
		Map<String, Object> map;
		// Index i pairs picture[i] and text[i], which hold two entries each, with
		// newdoccount.get(i); counts [3, 0] give the rows "label1(3)" and "label2(0)".
		for (int i = 0; i < cnnd.newdoccount.size(); i++) {
			map = new HashMap<String, Object>();
			map.put("picture", picture[i]);
			map.put("text", text[i] + "(" + cnnd.newdoccount.get(i) + ")");
			listData.add(map);
		}
	}

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// DaiBan and DaiCha read this flag in start to pick the top bar's second label, so it
			// is cleared before a sub-list opens.
			HomeActivity.isTransFromIndex = false;
			switch (position) {
			case 0:
				// Child 0 is this list; children 1 and 2 hold the company and department views,
				// each given to its helper with type 0 before start.
				notice_viewFlipper1.setDisplayedChild(1);
				cna.setPara(NoticeActivity.this,
						notice_viewFlipper1.getChildAt(1), 0);
				cna.start();
				break;
			case 1:
				notice_viewFlipper1.setDisplayedChild(2);
				dna.setPara(NoticeActivity.this,
						notice_viewFlipper1.getChildAt(2), 0);
				dna.start();
				break;
			}
		}
	};

	/**
	 * Runs the count request off the main thread, with the progress dialog shown before it and
	 * closed after it.
	 */
	class CompanyNotice_NewDocCountAsyncTask extends
			AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			// 在doInBackground开始之前运行，主要是执行初始化操作，一般就在这初始化ProgressDialog
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			// 主要的工作，异步操作，不能修改UI线程（即主线程）中的内容
			if (!GeneralUtils.isNetworkAvailable(context)) {
				// This marker string lets onPostExecute tell a missing network apart from a null
				// reply.
				return "NetWorkUnavailable";
			}
			cnnd = cnndcData.sendClientRequest(params[0], params[1], params[2]);// 内网通知元素个数
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			// 在doInBackground完成后执行，onPostExecute的参数为doInBackground的返回值，一般用于清空ProgressDialog并将结果显示在UI上
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException(ExceptionManage.NETWORK_NOT_CONNECTION, context);
			} else if (cnnd == null) {
				em.disposeException(ExceptionManage.NOT_DATA_DISPLAY, context);
			} else {
				// A reply with success false is handled as an expired session and opens
				// LoginActivity.
				if (!cnnd.success) {
					em.disposeException("登录超时， 请重新登录！", context);
					context.startActivity(new Intent(context,
							LoginActivity.class));
				} else {
					setListData();
					// The "text" and "picture" keys are bound to the row's text view and image
					// view.
					adapter = new SimpleAdapter(getApplicationContext(),
							listData, R.layout.person_listitem_layout,
							new String[] { "text", "picture" }, new int[] {
									R.id.more_list_item_text,
									R.id.more_list_item_iv });
					notice_listView.setAdapter(adapter);
				}
			}
			// Reached on every branch, so the dialog opened in onPreExecute is closed.
			dissmissDialog();
		}
	}

	@Override
	/**
	 * 监听回退键
	 */
	public void onBackPressed() {
		// Being on child 0 means the notice list itself is showing, so back moves the index to tab
		// 0; on a sub-list it rebuilds this page instead.
		if (notice_viewFlipper1.getCurrentView().equals(
				notice_viewFlipper1.getChildAt(0))) {
			((TabHost) IndexActivity.getTabHost()).setCurrentTab(0);
		} else {
			backToLast();
		}
	}

	@Override
	public void handleEvent() {
		// Refresh just repeats the count request with the stored credentials; rows are rebuilt
		// when the reply arrives.
		new CompanyNotice_NewDocCountAsyncTask().execute(username, userid,
				sessionid);
	}

	// 刷新页面（回到通知首页）
	public void backToLast() {
		// Calling onCreate directly inflates the layout again, which also resets the flipper,
		// creates new helpers, passes this to RefreshListener again and starts a new count
		// request.
		onCreate(null);
		onResume();
	}
}
