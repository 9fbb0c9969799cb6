/*
 * Shows the company news list inside a host screen and pages through it. The host calls the
 * constructor, then setPara to hand over the content view, then start, which wires the list and
 * footer button, reads the saved login values and fetches the first window. handleEvent repeats
 * that fetch when a refresh is broadcast. Each fetch runs in MyAsync: the request and row building
 * happen off the main thread, and onPostExecute appends the rows to listData. MyAdapter shares
 * listData by reference, so notifyDataSetChanged redraws them, and tapping a row opens
 * CompanyNoticeDocActivity with that row's docunid and the login values.
 */
package com.elsavel.fzoa.activity.notice;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.home.HomeActivity;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.CompanyNoticeData;
import com.elsavel.fzoa.data.Corpbulletinlist;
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

/**
 * 公司要闻
 * */
public class CompanyNoticeActivity extends BaseActivity implements NotifyRefresh {
	private Context context = null;
	private View contentView = null;
	private Corpbulletinlist cbl; // 公司要闻的信息的JavaBean
	private ConfigManager config = null;
	/**
	 * Read from shared preferences in start and passed to every request and to the detail screen;
	 * each is null if it was never stored.
	 */
	private String username = null, userid = null;
	private String sessionid;
	private CompanyNoticeData cnData = new CompanyNoticeData(); // 获取公司要闻的数据方法的类
	private ListView listView; // ListView对象
	private MyAdapter adapter = null;
	private List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
	/**
	 * Number of pages already shown; the load-more click builds the next range from it, and a
	 * failed load-more steps it back.
	 */
	private int pageCount = 1;
	private View loadMoreView = null; // 用于判断是否存在，“查看更多”按钮是否已经被添加到视图上
	private Button loadMoreButton = null; // 查看更多按钮

	public CompanyNoticeActivity(Context context) {
		this.context = context;
		config = ConfigManager.getInstance();
		config.setContext(context);
	}

	/**
	 * Must run before start, which reads resources and the list view through contentView;
	 * lastViewIndex is not used.
	 */
	public void setPara(Context context, View v, int lastViewIndex) {
		this.context = context;
		contentView = v;
	}

	public void start() {
		RefreshListener.updateNeedNotify(this); // 注册开始监听刷新事件

		// The title bar's right-hand label depends on whether the home screen was reached from the
		// index screen.
		if (HomeActivity.isTransFromIndex) {
			IndexActivity.changetopViewState(false, contentView.getResources()
					.getString(R.string.content_02_01), contentView
					.getResources().getString(R.string.index_home), false);
		} else {
			IndexActivity
					.changetopViewState(
							false,
							contentView.getResources().getString(
									R.string.content_02_01),
							contentView.getResources().getString(
									R.string.index_notice), false);
		}

		findId();
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		sessionid = config.shared.getString("sessionid", null);

		// Clears rows left from an earlier start; adapter exists at this point only because findId
		// has just run.
		listData.clear();
		adapter.notifyDataSetChanged();
		// Arguments follow sendClientRequest's order: user name, user id, session id, start row,
		// end row. The range reaches one row past a page so doInBackground can tell whether more
		// rows exist.
		new MyAsync().execute(username, userid, sessionid, "1", "21");
	}

	private void findId() {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadMoreView = mInflater.inflate(R.layout.dynamic_button, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		loadMoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMoreButton.setText("正在加载...");
				loadMoreButton.setEnabled(false);
				// Java evaluates the start bound before ++pageCount, so with a page size of 20 and
				// pageCount 1 this requests rows 21 to 41 and leaves pageCount at 2. The disabled
				// button is what tells onPostExecute that this was a load-more request.
				new MyAsync().execute(username, userid, sessionid,
						(pageCount * Const.LOAD_MORE_COUNT + 1) + "", (++pageCount) * Const.LOAD_MORE_COUNT + 1 + "");
			}
		});

		listView = (ListView) contentView
				.findViewById(R.id.notice_company_listView);
		listView.setOnItemClickListener(listener);
		// The footer is added before setAdapter; onPostExecute later removes it and adds it back
		// only when another page exists.
		listView.addFooterView(loadMoreView);
		adapter = new MyAdapter(listData);
		listView.setAdapter(adapter);
	}

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position indexes listData directly, because the rows come first and the footer
			// follows them.
			String docunid = (String) listData.get(position).get("docunid");
			Intent intent = new Intent(context, CompanyNoticeDocActivity.class);
			intent.putExtra("docunid", docunid);
			intent.putExtra("username", CompanyNoticeActivity.this.username);
			intent.putExtra("userid", CompanyNoticeActivity.this.userid);
			intent.putExtra("sessionid", CompanyNoticeActivity.this.sessionid);
			
			context.startActivity(intent);
		}
	};

	@Override
	public void handleEvent() {
		// On a refresh notice, the footer is dropped and paging is reset so the reload starts
		// again at the first window.
		if (loadMoreView != null) {
			listView.removeFooterView(loadMoreView);
			pageCount = 1;
		}

		listData.clear();
		adapter.notifyDataSetChanged();
		new MyAsync().execute(username, userid, sessionid, "1", "21");
	}

	class MyAsync extends AsyncTask<String, Void, String> {
		BaseActivity na = (BaseActivity) context;
		// 后台只取数据，行在主线程加入列表
		private List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

		@Override
		protected void onPreExecute() {
			na.show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			String result = null;

			if (!GeneralUtils.isNetworkAvailable(context)) {
				result = "NetWorkUnavailable";
				return result;
			}
			
			cbl = cnData.sendClientRequest(params[0], params[1], params[2],
					params[3], params[4]);
			
			// A null response means no data. An empty list also returns null but leaves cbl set,
			// so onPostExecute treats it as a success with no rows.
			if (cbl == null) {
				return null;
			}
			if (cbl.cbl.size() > 0) {
				// A list no longer than a page is the last page. A longer one carries an extra row
				// that was fetched only to signal more, so that row is dropped.
				if (cbl.cbl.size() <= Const.LOAD_MORE_COUNT) {
					for (int i = 0; i < cbl.cbl.size(); i++) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("text", cbl.cbl.get(i).title);
						map.put("time", cbl.cbl.get(i).createtime);
						map.put("docunid", cbl.cbl.get(i).docunid);
						map.put("isNewdoc", cbl.cbl.get(i).newdoc);
						rows.add(map);
					}
					return "less";
				} else {
					for (int i = 0; i < Const.LOAD_MORE_COUNT; i++) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("text", cbl.cbl.get(i).title);
						map.put("time", cbl.cbl.get(i).createtime);
						map.put("docunid", cbl.cbl.get(i).docunid);
						map.put("isNewdoc", cbl.cbl.get(i).newdoc);
						rows.add(map);
					}
					return "more";
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// 查看更多失败时（按钮只在查看更多时禁用）退回页码，按钮恢复可点
			if (!loadMoreButton.isEnabled()
					&& ("NetWorkUnavailable".equals(result) || cbl == null || !cbl.success)) {
				pageCount--;
				loadMoreButton.setText("查看更多");
				loadMoreButton.setEnabled(true);
			}
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException(ExceptionManage.NETWORK_NOT_CONNECTION, context);
			} else if (cbl == null) {
				em.disposeException(ExceptionManage.NOT_DATA_DISPLAY, context);
			} else if (!cbl.success) {
				// A response with success false is treated as an expired session: the login screen
				// is opened and the process is ended.
				em.disposeException("登录超时， 请重新登录！", context);
				context.startActivity(new Intent(context, LoginActivity.class));
				android.os.Process.killProcess(android.os.Process.myPid());
			} else {
				// The footer is removed on every successful load so it is never added twice, then
				// restored with a fresh label only when result is more.
				if(loadMoreView !=null){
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
			// Closes the dialog opened in onPreExecute on each branch that does not end the
			// process.
			na.dissmissDialog();
		}
	}

	/**
	 * Works over the same list object as listData, so changes made through either one are seen by
	 * both.
	 */
	class MyAdapter extends BaseAdapter {
		private List<Map<String, Object>> dataList;

		public MyAdapter(List<Map<String, Object>> list) {
			dataList = list;
		}

		public void addData(Map<String, Object> data) {
			dataList.add(data);
		}

		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public List<Map<String, Object>> getList() {
			return this.dataList;
		}

		@Override
		public View getView(int index, View view, ViewGroup parent) {
			// Rows are recycled through ViewHolder tags, so findViewById runs only when a row view
			// is first inflated.
			ViewHolder holder = null;
			String isNewdoc = (String) dataList.get(index).get("isNewdoc");
			if (view == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(context).inflate(
						R.layout.daiban_listitem_layout, null);
				holder.text = (TextView) view
						.findViewById(R.id.daiban_list_item_text);
				holder.time = (TextView) view
						.findViewById(R.id.daiban_listitem_time);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// isNewdoc holds text. Only true and false set a color, so any other value keeps
			// whatever color the recycled view last had.
			holder.text.setText((String) dataList.get(index).get("text"));
			holder.time.setText((String) dataList.get(index).get("time"));
			
			// 未读为红色，已读为黑色
			if ("false".equals(isNewdoc)) {
				holder.text
						.setTextColor(context.getResources().getColor(
								R.color.black));
				holder.time
						.setTextColor(context.getResources().getColor(
								R.color.black));
			} else if ("true".equals(isNewdoc)) {
				holder.text.setTextColor(context.getResources().getColor(
						R.color.red));
				holder.time.setTextColor(context.getResources().getColor(
								R.color.red));
			}
			return view;
		}

		public class ViewHolder {
			public TextView text;
			public TextView time;
		}
	}
}
