/*
 * Fills an inbox ListView that lives inside a host activity's view, fetches mail pages from the
 * server, and opens a detail screen when a row is tapped. The host constructs it with a context,
 * calls setPara to supply the content view, then calls start. start binds the views, registers for
 * refresh callbacks, reads the stored credentials and runs MyAsync for the first page. MyAsync
 * fetches in the background and appends rows to listData on the UI thread, and the adapter reads
 * that same list. The load-more footer requests the next page, and handleEvent clears everything
 * and fetches again from page one.
 */
package com.elsavel.fzoa.activity.box;

import android.app.Activity;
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
import com.elsavel.fzoa.data.InBoxData;
import com.elsavel.fzoa.data.Maillist;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.interfaces.NotifyRefresh;
import com.elsavel.fzoa.interfaces.RefreshListener;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收件箱列表展示页
 */
public class InBoxActivity extends BaseActivity implements NotifyRefresh {
	private Context context;
	private View contentView;
	private Maillist ml; // javabean对应信箱列表的数据
	private ConfigManager config = null; // 各种存储的配置
	private ListView listView; // 展示列表视图
	private List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>(); // 存储列表数据
	private MyAdapter adapter = null; // 适配器
	private String username = null;
	private String userid = null;
	private String sessionid = null;
	private InBoxData inboxData = new InBoxData(); // 解析数据类
	/**
	 * Starts at 1 for the first page. Each load-more click raises it, and it is rolled back when
	 * that fetch fails.
	 */
	private int pageCount = 1; // 分页计数

	private View loadMoreView = null; // 动态加载视图
	private Button loadMoreButton = null; // 动态加载按钮

	// 列表中子项点击响应事件
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// 带入参数从收件列表获取公文ID,方便跳转公文详情的接口进行进一步的数据请求
			String docunid = (String) listData.get(position).get("docunid");
			// 跳转至收件箱邮件详情页
			Intent intent = new Intent(InBoxActivity.this.context, InBoxMainActivity.class);
			// The detail page is started through the host activity with request code 65, so the
			// host receives its result.
			intent.putExtra("docunid", docunid);
			((Activity) context).startActivityForResult(intent, 65);
		}
	};

	@Override
	public void handleEvent() {
		// loadMoreView is null until findId has run. Once it exists, the footer is taken off and
		// paging restarts at 1, because the list is rebuilt from the first page. This method also
		// needs start to have run, since it uses adapter.
		if (loadMoreView != null) {
			listView.removeFooterView(loadMoreView);
			pageCount = 1;
		}
		// Clearing and notifying before the fetch empties the screen at once, so stale rows do not
		// stay visible while the request runs.
		listData.clear();
		adapter.notifyDataSetChanged();
		// 从服务端获取列表数据
		new MyAsync().execute(username, userid, sessionid, "1", "21");
	}

	/**
	 * Fetches one page in the background; onPostExecute appends its rows to listData. The
	 * returned string is a marker: "less" means there is no further page, "more" means show the
	 * load-more footer, "" means no response, and null means an empty list.
	 */
	class MyAsync extends AsyncTask<String, Void, String> {
		/**
		 * The cast is needed because show and dissmissDialog come from BaseActivity, so the
		 * context must be one.
		 */
		BaseActivity ba = (BaseActivity) context;
		// 后台只取数据，行在主线程加入列表
		private List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

		@Override
		protected void onPreExecute() {
			ba.show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			if (GeneralUtils.isNetworkAvailable(context)) {
				// 请求数据
				ml = inboxData.sendClientRequest(params[0], params[1], params[2], params[3], params[4]);
				// 刷新数据
				if (ml == null) {
					return "";
				} else if (ml.maillist.size() > 0) {
					// Of up to 21 returned entries, only the first 20 are shown; a 21st entry only
					// signals another page. For example, 21 entries give 20 rows and "more", while
					// 12 entries give 12 rows and "less".
					if (ml.maillist.size() <= 20) {
						for (int i = 0; i < ml.maillist.size(); i++) {
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("name", splitNameStr(ml.maillist.get(i).efrom));
							map.put("time", ml.maillist.get(i).createtime);
							map.put("title", ml.maillist.get(i).title);
							map.put("docunid", ml.maillist.get(i).docunid);
							map.put("isNewdoc", ml.maillist.get(i).newdoc);
							rows.add(map);
						}
						return "less";
					} else {
						for (int i = 0; i < 20; i++) {
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("name", splitNameStr(ml.maillist.get(i).efrom));
							map.put("time", ml.maillist.get(i).createtime);
							map.put("title", ml.maillist.get(i).title);
							map.put("docunid", ml.maillist.get(i).docunid);
							map.put("isNewdoc", ml.maillist.get(i).newdoc);
							rows.add(map);
						}
						return "more";
					}
				}
			} else {
				return "NetWorkUnavailable";
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// 查看更多失败时（按钮只在查看更多时禁用）退回页码，按钮恢复可点
			if (!loadMoreButton.isEnabled()
					&& ("NetWorkUnavailable".equals(result) || ml == null || !ml.success)) {
				pageCount--;
				loadMoreButton.setText("查看更多");
				loadMoreButton.setEnabled(true);
			}
			// Errors are checked in order: no network, then no response, then ml.success false. A
			// false success is treated as an expired session and opens the login screen.
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (ml == null) {
				em.disposeException("502", context);
			} else if (!ml.success) {
				em.disposeException("登录超时， 请重新登录！", context);
				context.startActivity(new Intent(context, LoginActivity.class));
			} else {
				// The footer is always removed first, so it comes back only for a "more" result; a
				// "less" or empty result ends paging.
				if (loadMoreView != null) {
					listView.removeFooterView(loadMoreView);// 动态移除视图
				}

				if ("more".equals(result)) {
					listView.addFooterView(loadMoreView); // 动态添加视图
					loadMoreButton.setText("查看更多");
					loadMoreButton.setEnabled(true);
				}
				// Rows are appended, so a load-more result extends the list instead of replacing
				// it; an empty result appends nothing.
				listData.addAll(rows);
				adapter.notifyDataSetChanged();
			}

			ba.dissmissDialog();
		}
	}

	/**
	 * Builds the helper around the host context and hands that context to the shared
	 * ConfigManager; setPara may later replace the context.
	 */
	public InBoxActivity(Context context) {
		super();
		this.context = context;

		config = ConfigManager.getInstance();
		config.setContext(context);
	}

	/**
	 * 数据初始化方法
	 */
	public void setPara(Context activityContext, View contentView, int viewNo) {
		// contentView must be set here before start, because findId looks up the list inside it.
		this.context = activityContext;
		this.contentView = contentView;
	}

	/**
	 * 页面入口方法
	 */
	public void start() {
		findId();
		RefreshListener.updateNeedNotify(this); // 将当前界面添加至刷新回调接口的监听列表中

		// 设置顶部视图状态
		if (HomeActivity.isTransFromIndex == true) {
			IndexActivity.changetopViewState(false, contentView.getResources().getString(R.string.content_03_01), contentView.getResources().getString(R.string.index_home), false);
		} else {
			IndexActivity.changetopViewState(false, contentView.getResources().getString(R.string.content_03_01), contentView.getResources().getString(R.string.index_box), false);
		}

		// Credentials come from shared preferences; a missing key is passed on to the request as
		// null.
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		sessionid = config.shared.getString("sessionid", null);
		listData.clear();
		adapter.notifyDataSetChanged();
		new MyAsync().execute(username, userid, sessionid, "1", "21");

	}

	/**
	 * ID查找方法
	 */
	private void findId() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The footer is inflated once and reused. Later code detaches and reattaches it rather
		// than inflating a new one.
		loadMoreView = inflater.inflate(R.layout.dynamic_button, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		loadMoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A disabled button marks a load-more in flight. onPostExecute uses this to tell a
				// load-more failure apart from a first-page failure.
				loadMoreButton.setText("正在加载...");
				loadMoreButton.setEnabled(false);
				// The bounds step by 20. With pageCount at 1 this requests 21..41, and pageCount
				// becomes 2, so the next click requests 41..61. Each start equals the previous
				// end, matching the 21-row overlap check.
				new MyAsync().execute(username, userid, sessionid, String.valueOf(pageCount * 20 + 1), String.valueOf(++pageCount * 20 + 1));
			}
		});

		listView = (ListView) contentView.findViewById(R.id.box_inbox_listView);
		listView.setOnItemClickListener(listener);
		// The footer is added before setAdapter, as older ListView versions require. The first
		// fetch then removes it unless more rows exist.
		listView.addFooterView(loadMoreView); // 设置列表底部视图
		// The adapter wraps listData itself, so appending to listData and calling
		// notifyDataSetChanged is enough to refresh the list.
		adapter = new MyAdapter(listData);
		listView.setAdapter(adapter);
	}

	/**
	 * 列表数据适配器
	 */
	class MyAdapter extends BaseAdapter {
		private List<Map<String, Object>> dataList;

		public MyAdapter(List<Map<String, Object>> dataList) {
			this.dataList = dataList;
		}

		public void addData(Map<String, Object> item) {
			dataList.add(item);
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
			return dataList;
		}

		public class ViewHolder {
			public TextView name;
			public TextView time;
			public TextView title;
		}

		public View getView(final int position, View v, ViewGroup parent) {
			// isNewdoc is a string flag: "true" paints the title and sender red and "false" paints
			// them black. Any other value keeps whatever colour the recycled view last had.
			String isNewdoc = (String) dataList.get(position).get("isNewdoc");
			ViewHolder viewhold = null;
			if (v == null) {
				viewhold = new ViewHolder();
				// The tag is set once all three views are found; later calls reuse the inflated
				// view through its ViewHolder.
				v = LayoutInflater.from(context).inflate(R.layout.inbox_listitem_layout, null);
				viewhold.time = (TextView) v.findViewById(R.id.inbox_list_item_createtime);
				viewhold.name = (TextView) v.findViewById(R.id.inbox_list_item_name);
				v.setTag(viewhold);
				viewhold.title = (TextView) v.findViewById(R.id.inbox_list_item_title);
				v.setTag(viewhold);
			} else {
				viewhold = (ViewHolder) v.getTag();
			}

			viewhold.name.setText((String) dataList.get(position).get("name"));
			viewhold.time.setText((String) dataList.get(position).get("time"));
			viewhold.title.setText((String) dataList.get(position).get("title"));

			if ("false".equals(isNewdoc)) {
				viewhold.title.setTextColor(context.getResources().getColor(R.color.black));
				viewhold.name.setTextColor(context.getResources().getColor(R.color.black));
			} else if ("true".equals(isNewdoc)) {
				viewhold.title.setTextColor(context.getResources().getColor(R.color.red));
				viewhold.name.setTextColor(context.getResources().getColor(R.color.red));
			}
			return v;
		}
	}
}
