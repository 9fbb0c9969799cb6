/*
 * Shows the user's sent documents as a paged list inside a host screen and opens a detail screen
 * for a tapped row. A caller builds it with a context, passes the content view through setPara,
 * then calls start, which wires the list, sets the header and loads the first page; handleEvent
 * reloads from scratch. Each load runs MyAsync, which fetches rows off the main thread into its
 * own list and keeps the server reply in the shared sl field. On the main thread it then appends
 * the rows to listData, which MyAdapter reads directly. pageCount and the footer button track how
 * far paging has gone.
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
import com.elsavel.fzoa.data.OutBoxData;
import com.elsavel.fzoa.data.Sendlist;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.interfaces.NotifyRefresh;
import com.elsavel.fzoa.interfaces.RefreshListener;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutBoxActivity extends BaseActivity implements NotifyRefresh {
	private ConfigManager config = null;
	private List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
	private MyAdapter adapter = null;
	private String username = null;
	private String userid = null;
	private String sessionid = null;
	private ListView listView;
	private View contentView;
	private Context context;
	/**
	 * Last server reply, written by doInBackground and read by onPostExecute of the same task.
	 */
	private Sendlist sl;
	private OutBoxData outboxData = new OutBoxData();
	/**
	 * Pages loaded so far; reset to 1 on reload and stepped back after a failed load-more.
	 */
	private int pageCount = 1;
	private View loadMoreView = null;
	private Button loadMoreButton = null;

	/**
	 * Points the shared ConfigManager at this context so start can read the saved login values
	 * from it.
	 */
	public OutBoxActivity(Context context) {
		this.context = context;
		config = ConfigManager.getInstance();
		config.setContext(context);
	}

	/**
	 * Must run before start, since findId looks up the list inside contentView.
	 */
	public void setPara(Context context, View v, int lastViewIndex) {
		this.context = context;
		contentView = v;

	}

	public void start() {
		findId();
		RefreshListener.updateNeedNotify(OutBoxActivity.this);
		// The header's back label shows the home title when the screen was reached from the index,
		// otherwise the box title.
		if (HomeActivity.isTransFromIndex) {
			IndexActivity.changetopViewState(
					false,
					contentView.getResources().getString(R.string.content_03_02),
					contentView.getResources().getString(R.string.index_home),
					false);
		} else {
			IndexActivity
					.changetopViewState(
							false,
							contentView.getResources().getString(R.string.content_03_02),
							contentView.getResources().getString(R.string.index_box),
							false);
		}
		// Login values are read on each start so requests carry the current session; a missing key
		// gives null.
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		sessionid = config.shared.getString("sessionid", null);
		// 清楚数据 重绑定数据
		listData.clear();
		adapter.notifyDataSetChanged();
		// Asks for rows 1 to 21, one more than a page, so that a 21st row tells doInBackground
		// another page exists.
		new MyAsync().execute(username, userid, sessionid, "1", "21");
	}

	private void findId() {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The footer is inflated on each findId call; onPostExecute removes it and adds it back
		// only when another page exists.
		loadMoreView = mInflater.inflate(R.layout.dynamic_button, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		loadMoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMoreButton.setText("正在加载...");
				// With pageCount at 1 the first click requests rows 21 to 41 and leaves pageCount at
				// 2, so the next click asks for 41 to 61; each request overlaps the previous one
				// by its extra row.
				loadMoreButton.setEnabled(false);
				// request the next page: from pageCount*20+1 up to (pageCount+1)*20+1
				new MyAsync().execute(
						username,
						userid,
						sessionid,
						String.valueOf(pageCount * 20 + 1),
						String.valueOf(++pageCount * 20 + 1));
			}
		});
		listView = (ListView) contentView.findViewById(R.id.box_outbox_listView);
		listView.setOnItemClickListener(listener);
		// The footer is added before setAdapter, which older Android versions require for footer
		// views.
		listView.addFooterView(loadMoreView);
		adapter = new MyAdapter(listData);
		listView.setAdapter(adapter);
	}

	@Override
	public void handleEvent() {
		// Drops the footer and restarts paging at 1 so the reload begins from the first page, as
		// start does.
		if (loadMoreView != null) {
			listView.removeFooterView(loadMoreView);
			pageCount = 1;
		}
		// 清楚数据 重绑定数据
		listData.clear();
		adapter.notifyDataSetChanged();
		new MyAsync().execute(username, userid, sessionid, "1", "21");
	}

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position,
				long id) {
			// position indexes listData directly because the footer sits after all rows; the
			// detail screen gets the document id and reports back to the host under request code
			// 67.
			String docunid = (String) listData.get(position).get("docunid");
			Intent intent = new Intent(context, OutBoxMainActivity.class);
			intent.putExtra("docunid", docunid);
			((Activity) context).startActivityForResult(intent, 67);
		}

	};

	class MyAsync extends AsyncTask<String, Void, String> {
		/**
		 * The cast requires the context to be a BaseActivity, which supplies the progress dialog
		 * shown and dismissed around each load.
		 */
		BaseActivity ba = (BaseActivity) context;
		// 后台只取数据，行在主线程加入列表
		private List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

		@Override
		protected void onPreExecute() {
			ba.show(context.getResources()
					.getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			String flag = null;
			// Without a network the request is skipped, and the flag lets onPostExecute report it.
			if (!GeneralUtils.isNetworkAvailable(context)) {
				flag = "NetWorkUnavailable";
				return flag;
			}
			sl = outboxData.sendClientRequest(params[0], params[1], params[2],
					params[3], params[4]);
			// A null reply or an empty list returns null; onPostExecute then tells the two apart
			// through sl.
			if (sl != null && sl.sendlist.size() > 0) {
				// Up to 20 rows means this was the last page: all are kept, and "less" keeps the
				// footer hidden.
				if (sl.sendlist.size() <= 20) {
					for (int i = 0; i < sl.sendlist.size(); i++) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("createTime", sl.sendlist.get(i).createtime);
						map.put("name", splitNameStr(sl.sendlist.get(i).sendto));
						map.put("title", sl.sendlist.get(i).title);
						map.put("docunid", sl.sendlist.get(i).docunid);
						map.put("isNewdoc", sl.sendlist.get(i).newdoc);
						rows.add(map);
					}
					flag = "less";
				} else {
					// more than a page came back: show 20 and offer "load more"
					for (int i = 0; i < 20; i++) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("createTime", sl.sendlist.get(i).createtime);
						map.put("name", splitNameStr(sl.sendlist.get(i).sendto));
						map.put("title", sl.sendlist.get(i).title);
						map.put("docunid", sl.sendlist.get(i).docunid);
						map.put("isNewdoc", sl.sendlist.get(i).newdoc);
						rows.add(map);
					}
					// With 21 rows back, indices 0 to 19 are kept and the 21st only signals that
					// another page exists.
					flag = "more";
				}
			} else {
				return null;
			}
			return flag;
		}

		@Override
		protected void onPostExecute(String result) {
			// 查看更多失败时（按钮只在查看更多时禁用）退回页码，按钮恢复可点
			if (!loadMoreButton.isEnabled()
					&& ("NetWorkUnavailable".equals(result) || sl == null || !sl.success)) {
				pageCount--;
				loadMoreButton.setText("查看更多");
				loadMoreButton.setEnabled(true);
			}
			// A null result with a non-null, successful sl falls through to the last branch: the
			// footer is removed and no rows are added.
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else {
				if (sl == null) {
					em.disposeException("502", context);
				} else if (!sl.success) {
					// An unsuccessful reply is treated as an expired session and opens the login
					// screen.
					em.disposeException("登录超时， 请重新登录！", context);
					context.startActivity(new Intent(context,
							LoginActivity.class));
				} else {
					// The footer is always taken off first so it is never attached twice, then
					// re-added only for "more".
					if (loadMoreView != null)
						listView.removeFooterView(loadMoreView);
					if ("more".equals(result)) {
						listView.addFooterView(loadMoreView);
						loadMoreButton.setText("查看更多");
						loadMoreButton.setEnabled(true);
					}
					// Rows are added here on the main thread because the adapter reads listData
					// directly.
					listData.addAll(rows);
					adapter.notifyDataSetChanged();
				}
			}
			// The dialog from onPreExecute is dismissed on every path.
			ba.dissmissDialog();
		}
	}

	class MyAdapter extends BaseAdapter {
		public class ViewHolder {
			public TextView title, name, createTime;

		}

		private List<Map<String, Object>> dataList;

		public MyAdapter(List<Map<String, Object>> list) {
			// Keeps the caller's list itself, so changes to listData appear after
			// notifyDataSetChanged.
			dataList = list;
		}

		/**
		 * Appends without notifying; the caller must call notifyDataSetChanged.
		 */
		public void addData(Map<String, Object> map) {
			dataList.add(map);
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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String isNewdoc = (String) dataList.get(position).get("isNewdoc");
			// Rows are inflated once and their TextViews cached in a ViewHolder tag; recycled
			// views reuse that tag.
			if (convertView == null) {
				ViewHolder viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.outbox_listitem_layout, null);
				viewHolder.name = (TextView) convertView
						.findViewById(R.id.outbox_list_item_name);
				viewHolder.title = (TextView) convertView
						.findViewById(R.id.outbox_list_item_title);
				viewHolder.createTime = (TextView) convertView
						.findViewById(R.id.outbox_list_item_createTime);
				convertView.setTag(viewHolder);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			holder.name.setText((String) dataList.get(position).get("name"));
			holder.title.setText((String) dataList.get(position).get("title"));
			holder.createTime.setText(dataList.get(position).get("createTime")
					.toString());
			// unread documents are shown in red, read ones in black
			if ("false".equals(isNewdoc)) {
				holder.title
						.setTextColor(context.getResources().getColor(R.color.black));
				holder.name
						.setTextColor(context.getResources().getColor(R.color.black));
			} else if ("true".equals(isNewdoc)) {
				holder.title
						.setTextColor(context.getResources().getColor(R.color.red));
				holder.name
						.setTextColor(context.getResources().getColor(R.color.red));
			}
			// Any isNewdoc value other than "true" or "false" leaves the colors the view already
			// had, which for a recycled view are the previous row's.
			return convertView;
		}
	}
}
