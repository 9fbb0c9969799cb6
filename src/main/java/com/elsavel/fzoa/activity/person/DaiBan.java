/*
 * Shows the user's to-do items one window at a time, each with a "load more" footer. It is built
 * with a context and then run by calling setPara, which supplies the context and the view to fill,
 * and then start, which sets the top bar, builds the list, footer and adapter, reads credentials
 * and asks for records 1 to 21. Each MyAsync stores the reply in v_gtdl and turns at most
 * LOAD_MORE_COUNT entries into rows off the main thread. On the main thread those rows are
 * appended and the footer is kept only when more entries came back. pageCount follows the last
 * window asked for. Tapping a row opens WorkMainActivity for that document.
 */
package com.elsavel.fzoa.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.home.HomeActivity;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.activity.work.WorkMainActivity;
import com.elsavel.fzoa.data.DaiBanData;
import com.elsavel.fzoa.data.View_GetToDoList;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.function.manager.ExceptionManage;
import com.elsavel.fzoa.interfaces.NotifyRefresh;
import com.elsavel.fzoa.interfaces.RefreshListener;
import com.elsavel.fzoa.util.Const;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaiBan extends BaseActivity implements NotifyRefresh {

	private ConfigManager config = null;
	private List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
	private SimpleAdapter adapter = null;

	private String username = null;
	private String userid = null;
	private String cname = null;
	private String sessionid = null;

	private DaiBanData daibanData = new DaiBanData();
	private Context context;
	private View contentView;

	private View_GetToDoList v_gtdl;
	/**
	 * Starts at 1 for the first window. Each load-more press adds one, and a failed load-more
	 * takes it back.
	 */
	private int pageCount = 1;
	private ListView listView;
	private View loadMoreView = null;
	private Button loadMoreButton = null;

	/**
	 * Keeps the given context for building views. onCreate, which runs only when Android starts
	 * this as an activity, sets context to this.
	 */
	public DaiBan(Context context) {
		super();
		this.context = context;
		config = ConfigManager.getInstance();
		config.setContext(context);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_list_daiban);
		this.context = this;
		daibanData = new DaiBanData();
	}

	/**
	 * Type is not read. Both fields must be set before start, which takes resources and the list
	 * view from contentView.
	 */
	public void setPara(Context context, View contentView, int Type) {
		this.context = context;
		this.contentView = contentView;
	}

	public void start() {
		RefreshListener.updateNeedNotify(this);
		// The flag picks the second label: the home title when reached from the index, otherwise
		// the person title.
		if (HomeActivity.isTransFromIndex) {
			IndexActivity.changetopViewState(false, contentView
					.getResources().getString(R.string.content_01_01),
					contentView.getResources().getString(R.string.index_home),
					false);
		} else {
			IndexActivity.changetopViewState(false, contentView
					.getResources().getString(R.string.content_01_01),
					contentView
							.getResources().getString(R.string.index_person),
					false);
		}
		// findId must run before the clear below, because it creates the adapter that is notified
		// there.
		findId();

		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		cname = config.shared.getString("cname", null);
		sessionid = config.shared.getString("sessionid", null);

		// Fetches records 1 to 21: one more than a page of 20, so a 21st row tells that more
		// exist.
		// The old rows are dropped, and the list told, before the first page is asked for.
		listData.clear();
		adapter.notifyDataSetChanged();
		new MyAsync().execute(username, userid, sessionid, cname, "1", "21");
	}

	// 初始化ID
	private void findId() {
		// Each call inflates a new footer and button and creates a new adapter, so a second start
		// replaces them.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadMoreView = inflater.inflate(R.layout.dynamic_button, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		loadMoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMoreButton.setText("正在加载...");
				// Disabling the button marks the coming task as a load-more, and onPostExecute
				// checks this to roll pageCount back if it fails.
				loadMoreButton.setEnabled(false);
				// Each page asks for 21 records starting after the rows already shown. With
				// pageCount 1 this asks for 21 to 41 and leaves pageCount at 2; the next press asks
				// for 41 to 61.
				new MyAsync().execute(username, userid, sessionid, cname,
						((pageCount * Const.LOAD_MORE_COUNT) + 1) + "", (++pageCount * Const.LOAD_MORE_COUNT + 1) + "");
			}
		});
		listView = (ListView) contentView
				.findViewById(R.id.person_daiban_listView);
		listView.setOnItemClickListener(listener);
		// The footer is added before setAdapter, the order that older ListView versions require
		// for footers.
		listView.addFooterView(loadMoreView);
		adapter = new SimpleAdapter(context, listData,
				R.layout.daiban_listitem_layout, new String[] { "text", "time" },
				new int[] { R.id.daiban_list_item_text, R.id.daiban_listitem_time });
		listView.setAdapter(adapter);
	}

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int ind,
				long id) {
			// ind indexes listData directly; docunid, dbtype and dbpath are the keys MyAsync puts
			// in each row.
			String documentId = (String) listData.get(ind).get("docunid");
			String dbtype = (String) listData.get(ind).get("dbtype");
			String dbpath = (String) listData.get(ind).get("dbpath");
			// 进入审批环节需要参数
			Intent intent = new Intent(context, WorkMainActivity.class);
			intent.putExtra("docunid", documentId);
			intent.putExtra("username", username);
			intent.putExtra("userid", userid);
			intent.putExtra("sessionid", sessionid);
			intent.putExtra("dbtype", dbtype);
			intent.putExtra("dbPath", dbpath);
			context.startActivity(intent);
		}
	};

	class MyAsync extends AsyncTask<String, Void, String> {
		/**
		 * Cast when the task object is created, so context must already be a BaseActivity at that
		 * point.
		 */
		BaseActivity activity = (BaseActivity) context;
		// 后台只取数据，行在主线程加入列表
		private List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

		protected void onPreExecute() {
			activity.show(context.getResources().getString(
					R.string.dialog_notice3));
		}

		protected String doInBackground(String... params) {
			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			}
			// The reply goes into the shared field v_gtdl, which onPostExecute reads, so a newer
			// task's reply replaces an older one.
			v_gtdl = daibanData.sendClientRequest(params[0], params[1],
					params[2], params[3], params[4], params[5]);
			if (v_gtdl == null)
				return null;
			else if (v_gtdl.toDoList.size() > 0) {
				// A reply longer than one page means more exist. With a count of 20, a 21-entry
				// reply gives 20 rows and "more", and 15 entries give 15 rows and "less".
				if (v_gtdl.toDoList.size() > Const.LOAD_MORE_COUNT) {
					for (int i = 0; i < Const.LOAD_MORE_COUNT; i++) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("time", v_gtdl.toDoList.get(i).createtime);
						map.put("text", v_gtdl.toDoList.get(i).title);
						map.put("docunid", v_gtdl.toDoList.get(i).docunid);
						map.put("dbtype", v_gtdl.toDoList.get(i).dbtype);
						map.put("dbpath", v_gtdl.toDoList.get(i).dbpath);
						rows.add(map);
					}
					return "more";
				} else {
					for (int i = 0; i < v_gtdl.toDoList.size(); i++) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("time", v_gtdl.toDoList.get(i).createtime);
						map.put("text", v_gtdl.toDoList.get(i).title);
						map.put("docunid", v_gtdl.toDoList.get(i).docunid);
						map.put("dbtype", v_gtdl.toDoList.get(i).dbtype);
						map.put("dbpath", v_gtdl.toDoList.get(i).dbpath);
						rows.add(map);
					}
					return "less";
				}
			}
			// An empty but non-null list also returns null. onPostExecute then sees a non-null,
			// successful v_gtdl, so it removes the footer and adds no rows.
			return null;
		}

		protected void onPostExecute(String result) {
			// 查看更多失败时（按钮只在查看更多时禁用）退回页码，按钮恢复可点
			if (!loadMoreButton.isEnabled()
					&& ("NetWorkUnavailable".equals(result) || v_gtdl == null || !v_gtdl.success)) {
				pageCount--;
				loadMoreButton.setText("查看更多");
				loadMoreButton.setEnabled(true);
			}
			// Checked in this order: no network, then no reply, then expired session, then
			// success.
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException(ExceptionManage.NETWORK_NOT_CONNECTION, context);
			} else if (v_gtdl == null) {
				em.disposeException(ExceptionManage.NOT_DATA_DISPLAY, context);
			} else {
				if (!v_gtdl.success) {
					em.disposeException("登录超时， 请重新登录！", context);
					context.startActivity(new Intent(context,
							LoginActivity.class));
				} else {
					// The footer is removed first and added back only for "more", so it never
					// appears twice and is gone after the last window.
					if (loadMoreView != null)
						listView.removeFooterView(loadMoreView);
					if ("more".equals(result)) {
						listView.addFooterView(loadMoreView);
						loadMoreButton.setText("查看更多");
						loadMoreButton.setEnabled(true);
					}
					// Rows are appended, so each load-more window appears below the earlier ones.
					listData.addAll(rows);
					adapter.notifyDataSetChanged();
				}
			}
			activity.dissmissDialog();
		}
	}

	@Override
	public void handleEvent() {
		// Refresh starts again from records 1 to 21. The footer comes back only if that reply
		// returns "more".
		if (loadMoreView != null) {
			listView.removeFooterView(loadMoreView);
			pageCount = 1;
		}
		listData.clear();
		adapter.notifyDataSetChanged();
		new MyAsync().execute(username, userid, sessionid, cname, "1", "21");
	}
}
