/*
 * Shows the items waiting for the user's inspection, one window at a time with a "load more"
 * footer. It follows the same flow as the to-do list: setPara gives it a context and the view to
 * fill, and start sets the top bar, builds the list and adapter, reads credentials and asks for
 * records 1 to 21. MyAsync stores each reply in til, builds at most LOAD_MORE_COUNT rows off the
 * main thread, and appends them on the main thread, keeping the footer only when more came back.
 * Tapping a row opens WorkMainActivity for that document with a fixed database path.
 */
package com.elsavel.fzoa.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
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
import com.elsavel.fzoa.data.DaiChaData;
import com.elsavel.fzoa.data.ToInspectionList;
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

public class DaiCha extends BaseActivity implements NotifyRefresh {

	private ConfigManager config = null;
	private List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
	private SimpleAdapter adapter = null;

	private String username = null;
	private String userid = null;
	private String cname = null;
	private String sessionid = null;

	private DaiChaData daichaData = new DaiChaData();
	private Context context;
	private View contentView;

	private ToInspectionList til;
	/**
	 * Starts at 1. A load-more press adds one, a failed load-more takes it back, and handleEvent
	 * resets it.
	 */
	private int pageCount = 1;
	private ListView listView;
	private View loadMoreView = null;
	private Button loadMoreButton = null;

	/**
	 * Keeps the given context for building views and passes it to the shared ConfigManager.
	 */
	public DaiCha(Context context) {
		super();
		this.context = context;
		config = ConfigManager.getInstance();
		config.setContext(context);
	}

	/**
	 * Type is not read. Both fields must be set before start, which reads resources and the list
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
					.getResources().getString(R.string.content_01_02), contentView
					.getResources().getString(R.string.index_home), false);
		} else {
			IndexActivity.changetopViewState(false, contentView
					.getResources().getString(R.string.content_01_02), contentView
					.getResources().getString(R.string.index_person), false);
		}
		// findId must run before the clear below, because it creates the adapter that is notified
		// there.
		findId();

		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		cname = config.shared.getString("cname", null);
		sessionid = config.shared.getString("sessionid", null);

		listData.clear();
		adapter.notifyDataSetChanged();
		new MyAsync().execute(username, userid, sessionid, cname, "1", "21");
	}

	// 初始化ID
	private void findId() {
		// A new footer, button and adapter are created on each call, so calling start again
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
				// The disabled button is how onPostExecute recognises a load-more, so it can roll
				// pageCount back if that load fails.
				loadMoreButton.setEnabled(false);
				// Asks for the next window of 21. With pageCount 1 it asks for 21 to 41 and sets
				// pageCount to 2; later presses move on by 20.
				new MyAsync().execute(username, userid, sessionid, cname,
						((pageCount * Const.LOAD_MORE_COUNT) + 1) + "", (++pageCount * Const.LOAD_MORE_COUNT + 1) + "");
			}
		});
		listView = (ListView) contentView
				.findViewById(R.id.person_daicha_listView);
		listView.setOnItemClickListener(listener);
		// The footer is added before setAdapter, as older ListView versions require.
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
			// Only docunid is read from the row. The database path is a fixed value instead of one
			// taken from the reply.
			String documentId = (String) listData.get(ind).get("docunid");
			// 进入审批环节需要参数
			Intent intent = new Intent(context, WorkMainActivity.class);
			intent.putExtra("docunid", documentId);
			intent.putExtra("dbPath", "Workflow/WorkflowNew.nsf");
			intent.putExtra("username", username);
			intent.putExtra("userid", userid);
			intent.putExtra("sessionid", sessionid);
			context.startActivity(intent);
		}
	};

	class MyAsync extends AsyncTask<String, Void, String> {
		/**
		 * Cast when the task object is created, so context must already be a BaseActivity.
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
			// The reply goes into the shared field til, which onPostExecute reads after this
			// method returns.
			til = daichaData.sendClientRequest(params[0], params[1],
					params[2], params[3], params[4], params[5]);
			if (til == null)
				return null;
			else if (til.toInspectionList.size() > 0) {
				// More entries than one page means another window exists. With a count of 20, 21
				// entries give 20 rows and "more", and 8 give 8 rows and "less".
				if (til.toInspectionList.size() > Const.LOAD_MORE_COUNT) {
					for (int i = 0; i < Const.LOAD_MORE_COUNT; i++) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("time", til.toInspectionList.get(i).createtime);
						map.put("text", til.toInspectionList.get(i).title);
						map.put("docunid", til.toInspectionList.get(i).docunid);
						rows.add(map);
					}
					return "more";
				} else {
					for (int i = 0; i < til.toInspectionList.size(); i++) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("time", til.toInspectionList.get(i).createtime);
						map.put("text", til.toInspectionList.get(i).title);
						map.put("docunid", til.toInspectionList.get(i).docunid);
						rows.add(map);
					}
					return "less";
				}
			}
			// A non-null empty list also returns null. onPostExecute treats it as success, removes
			// the footer and adds nothing.
			return null;
		}

		protected void onPostExecute(String result) {
			// 查看更多失败时（按钮只在查看更多时禁用）退回页码，按钮恢复可点
			if (!loadMoreButton.isEnabled()
					&& ("NetWorkUnavailable".equals(result) || til == null || !til.success)) {
				pageCount--;
				loadMoreButton.setText("查看更多");
				loadMoreButton.setEnabled(true);
			}
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException(ExceptionManage.NETWORK_NOT_CONNECTION, context);
			} else if (til == null) {
				em.disposeException(ExceptionManage.NOT_DATA_DISPLAY, context);
			} else {
				if (!til.success) {
					em.disposeException("登录超时， 请重新登录！", context);
					context.startActivity(new Intent(context,
							LoginActivity.class));
				} else {
					// Removing the footer before adding it back for "more" keeps a single footer
					// and drops it once the last window arrives.
					if (loadMoreView != null)
						listView.removeFooterView(loadMoreView);
					if ("more".equals(result)) {
						listView.addFooterView(loadMoreView);
						loadMoreButton.setText("查看更多");
						loadMoreButton.setEnabled(true);
					}
					// Appending keeps earlier windows above the new rows.
					listData.addAll(rows);
					adapter.notifyDataSetChanged();
				}
			}
			// Reached on every branch, so the dialog from onPreExecute is closed.
			activity.dissmissDialog();
		}
	}

	@Override
	public void handleEvent() {
		// Refreshes from records 1 to 21 and starts paging over; the footer stays until the reply.
		pageCount = 1;
		listData.clear();
		adapter.notifyDataSetChanged();
		new MyAsync().execute(username, userid, sessionid, cname, "1", "21");
	}

}
