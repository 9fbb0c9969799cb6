/*
 * Loads workflow documents from a fixed database view, filtered by the stored cname, a page at a
 * time into a ListView whose footer button fetches the next page. After setPara supplies the
 * content view, start reads the account from ConfigManager's shared preferences, builds the views
 * in findId and runs MyAsync for rows 1 to 21. Each MyAsync fetches off the main thread and keeps
 * up to PAGE_SIZE entries as maps. On the main thread it appends them to listData, which the
 * adapter shows. handleEvent reloads from page one; a tapped row opens WorkMainActivity.
 */
package com.elsavel.fzoa.activity.work;

import android.app.ProgressDialog;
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
import com.elsavel.fzoa.data.WorkflowList;
import com.elsavel.fzoa.data.WorkflowListData;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.interfaces.NotifyRefresh;
import com.elsavel.fzoa.interfaces.RefreshListener;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a paged list of workflow documents in process for the current owner, keyed by the stored
 * cname. Pages are PAGE_SIZE rows; each request asks for one row more than a page so the extra
 * row tells whether a further page exists.
 */
public class WorkflowDaiBanList extends BaseActivity implements NotifyRefresh {

	/**
	 * Set by doInBackground and read by onPostExecute; it is left unchanged when the network check
	 * returns early.
	 */
	private WorkflowList wfl;
	/**
	 * Adapter data: each map has title and time, which the row layout shows, and docunid, which a
	 * tap passes on.
	 */
	private List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
	private SimpleAdapter adapter = null;
	private WorkflowListData wflData = new WorkflowListData();

	private final int PAGE_SIZE = 20;
	private String username, userid, sessionid, operator, dbPath, viewName,
			searchKey, searchKeyMatch, cname;
	// 已加载的页数计数
	private int pageCount = 1;
	private View loadMoreView = null;
	private Button loadMoreButton = null;

	private View contentView;
	private ListView listView;

	private Context context;
	private ConfigManager config;

	public WorkflowDaiBanList(Context context) {
		this.context = context;
		config = ConfigManager.getInstance();
		config.setContext(context);
	}

	/**
	 * Call before start: the views, resources and the inflater context used by start and findId
	 * come from here.
	 */
	public void setPara(Context context, View contentView, int lastViewIndex) {
		this.context = context;
		this.contentView = contentView;
	}

	/**
	 * Title content_04_01 is shown in both cases; the second label is index_home when
	 * HomeActivity.isTransFromIndex is true and more_work otherwise.
	 */
	public void start() {

		// 查看更新
		RefreshListener.updateNeedNotify(this);

		// 回退键
		if (HomeActivity.isTransFromIndex) {
			// 置顶工具条设置为可显示状态
			IndexActivity.changetopViewState(false, // 是否隐藏
					contentView
							.getResources()
							.getString(R.string.content_04_01), contentView
							.getResources().getString(R.string.index_home),
					false);
		} else {

			// 置顶工具条设置为可显示状态
			IndexActivity.changetopViewState(false, // 是否隐藏
					contentView
							.getResources()
							.getString(R.string.content_04_01),
					contentView.getResources().getString(R.string.more_work),
					false);
		}

		// Must come before the listData.clear and adapter.notifyDataSetChanged calls below, since
		// the adapter is created there.
		findId(); // 初始化组件
		// 在线办公的账号数据遍历
		username = config.shared.getString("username", null); 
		userid = config.shared.getString("userid", null);
		sessionid = config
				.shared.getString("sessionid", null);
		cname = config
				.shared.getString("cname", null);
		// cname is read once and used as searchKey; operator is simply username.
		operator = username;
		// 数据库路径
		dbPath = "Workflow/WorkflowNew.nsf";

		// 视图名称
		viewName = "vwAllDocInProcessDisplayByOwner";
		searchKey = cname;
		searchKeyMatch = "1";

		// The old rows are dropped, and the list told, before the task starts, so a fresh load
		// starts from an empty list.
		listData.clear();
		adapter.notifyDataSetChanged();
		// Requests rows 1 to 21; the ten strings map onto the parameters of sendClientRequest in
		// order.
		new MyAsync()
				.execute(username, userid, sessionid, operator,
						dbPath, viewName, searchKey,
						searchKeyMatch, "1", String.valueOf(PAGE_SIZE + 1));
	}

	@SuppressWarnings("deprecation")
	private void findId() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadMoreView = inflater.inflate(R.layout.dynamic_button, null);

		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);

		loadMoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				loadMoreButton.setText("正在加载...");
				// The disabled state tells onPostExecute this was a load-more, so a failure can
				// step pageCount back and re-enable the button.
				loadMoreButton.setEnabled(false);

				// The lower bound is built from pageCount before the increment in the upper bound:
				// with pageCount 1 this requests rows 21 to 41 and leaves pageCount at 2, so the next
				// click requests 41 to 61. Swapping the two arguments would break the ranges.
				new MyAsync().execute(username, userid, sessionid, operator,
						dbPath, viewName, searchKey, searchKeyMatch, String
								.valueOf((pageCount * PAGE_SIZE) + 1), String
								.valueOf((++pageCount * PAGE_SIZE) + 1));

			}

		});
		listView = (ListView) contentView
				.findViewById(R.id.workflow_daiban_listView);
		listView.setOnItemClickListener(listener);
		listView.addFooterView(loadMoreView);
		// listData is passed by reference, so later clear and addAll calls take effect on
		// notifyDataSetChanged. The footer added just above comes back after a load only on a more
		// result.
		adapter = new SimpleAdapter(context, listData,
				R.layout.workflow_daiban_listitem_layout, new String[] {
						"title", "time" }, new int[] {
						R.id.workflow_daiban_list_item_title,
						R.id.workflow_daiban_list_item_time });
		listView.setAdapter(adapter);
	}

	/**
	 * Reload called through NotifyRefresh after start registered this object. It resets pageCount
	 * to 1, removes the footer and fetches rows 1 to 21; listView and adapter must already exist
	 * from findId.
	 */
	@Override
	public void handleEvent() {

		if (loadMoreView != null) {
			listView.removeFooterView(loadMoreView);
			pageCount = 1;
		}
		listData.clear();
		adapter.notifyDataSetChanged();
		new MyAsync()
				.execute(username, userid, sessionid, operator,
						dbPath, viewName, searchKey,
						searchKeyMatch, "1", String.valueOf(PAGE_SIZE + 1));
	}

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View arg1, int position,
				long arg3) {

			String docunid = (String) listData.get(position).get("docunid");
			Intent intent = new Intent(context, WorkMainActivity.class);
			intent.putExtra("docunid", docunid);
			intent.putExtra("operator", operator);
			intent.putExtra("dbPath", dbPath);
			intent.putExtra("sessionid", sessionid);
			// Sends PAGE_SIZE, that is 20, under the FIRST_CODE key.
			intent.putExtra("FIRST_CODE", PAGE_SIZE);
			context.startActivity(intent);

		}
	};

	// --------------另开一个线程执行网络交互，防止阻塞主界面------------
	class MyAsync extends AsyncTask<String, Void, String> {// 线程异步任务(param_type execute参数类型,
															// progress_type doinbck中的进程状态，
															// result_type doinback截止后的消息和结果)

		ProgressDialog pd = new ProgressDialog(context);
		// 后台只取数据，行在主线程加入列表
		private List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

		@Override
		protected void onPreExecute() {
			// 此处启动进度条
			String dialog_notice = context.getResources().getString(
					R.string.dialog_notice3);
			pd.setMessage(dialog_notice);
			pd.setCancelable(true);
			pd.show();
		}

		@Override
		protected String doInBackground(String... param) {
			// Results are NetWorkUnavailable, an empty string for no response, null for zero
			// entries, less for 1 to 20 entries and more above 20; onPostExecute treats only more
			// as a further page.
			String resultsignal = "more";

			// 判断网络是否可用，可用的话进行交互，不可用的话引发异常处理
			if (!GeneralUtils.isNetworkAvailable(context))
				return "NetWorkUnavailable";
			wfl = wflData.sendClientRequest(param[0], param[1], param[2],
					param[3], param[4], param[5], param[6],
					param[7], param[8], param[9]);

			// Returns before entrys is touched when no response came back.
			if (wfl == null) {
				return "";
			}

			if (wfl.entrys.size() <= 0) {
				return null;
			} else if (wfl.entrys.size() <= PAGE_SIZE) {
				// A short page, such as 12 entries for rows 21 to 41, means this was the last
				// page, and all 12 are added.
				resultsignal = "less";
				for (int i = 0; i < wfl.entrys.size(); i++) {
					Map<String, Object> item = new HashMap<String, Object>();
					item.put("title", wfl.entrys.get(i).title);
					item.put("time", wfl.entrys.get(i).modifyDate);
					item.put("docunid", wfl.entrys.get(i).docunid);
					rows.add(item);
				}
			} else {
				// Only PAGE_SIZE rows are added; the one extra row requested only shows that more
				// data exists and begins the next range.
				for (int i = 0; i < PAGE_SIZE; i++) {
					Map<String, Object> item = new HashMap<String, Object>();
					item.put("title", wfl.entrys.get(i).title);
					item.put("time", wfl.entrys.get(i).modifyDate);
					item.put("docunid", wfl.entrys.get(i).docunid);
					rows.add(item);
				}
			}

			return resultsignal;

		}

		@Override
		protected void onPostExecute(String result) {
			// -----------注意：doInbackground操作完之后就会调用这个方法------
			// (通过result返回值来判断服务器返回的状态)
			// 查看更多失败时（按钮只在查看更多时禁用）退回页码，按钮恢复可点
			if (!loadMoreButton.isEnabled()
					&& ("NetWorkUnavailable".equals(result) || wfl == null || !wfl.success)) {
				// Only a failed load-more gets here: pageCount goes from 2 back to 1, so a retry
				// requests rows 21 to 41 again. The wfl null test short-circuits before
				// wfl.success is read.
				pageCount--;
				loadMoreButton.setText("查看更多");
				loadMoreButton.setEnabled(true);
			}
			// Network failure is checked before wfl because an early return leaves wfl holding the
			// previous task's value.
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (wfl == null) {
				em.disposeException("502", context);
			} else if (!wfl.success) {
				em.disposeException("登录超时， 请重新登录！", context);
				Intent intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
			} else {

				// 显示数据，刷新View
				if (null != loadMoreView) {
					// Prevents a second copy of the footer; with less or null results the footer
					// stays off.
					listView.removeFooterView(loadMoreView);
				}
				if ("more".equals(result)) {
					listView.addFooterView(loadMoreView);
					loadMoreButton.setText("查看更多");
					loadMoreButton.setEnabled(true);
				}

				listData.addAll(rows);
				adapter.notifyDataSetChanged();
			}

			// 关闭progressBar
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
		}
	}
}
