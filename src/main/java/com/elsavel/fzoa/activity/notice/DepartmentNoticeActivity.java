/*
 * Shows a paged list of department notices inside a host view, fetching each page on a background
 * task and appending it on the main thread. The caller must use the constructor, then setPara,
 * then start, because start reads contentView and findId creates the adapter that start then
 * notifies. The footer button asks for the next range, and handleEvent reloads from page one.
 * listData is one list shared by the task, the adapter and the click listener, and its rows are
 * maps keyed text, time, docunid and isNewdoc. Clicking a row opens DepartmentNoticeDocActivity
 * with that docunid and the session values.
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
import com.elsavel.fzoa.data.DepartmentNoticeData;
import com.elsavel.fzoa.data.Deptbulletinlist;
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
 * 部门通知Activity
 * 
 */
public class DepartmentNoticeActivity extends BaseActivity implements NotifyRefresh {
	private Context context;// 上下文环境
	private View contentView;// 内容View
	private ListView listView;// 部门通知ListView
	private ConfigManager config = null;// 配置管理
	private String username = null;// 用户名
	private String userid = null;// 用户id
	/**
	 * Stateless request helper reused by every MyAsync run; its result lands in dbl, which
	 * doInBackground writes and onPostExecute reads.
	 */
	private DepartmentNoticeData dnData = new DepartmentNoticeData();
	private Deptbulletinlist dbl;
	private List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
	private MyAdapter adapter = null;
	private String sessionid;
	/**
	 * Number of pages requested so far. The load-more click derives its range from it: with a
	 * LOAD_MORE_COUNT of 20 and pageCount 1, it sends "21" and "41" and leaves pageCount at 2.
	 */
	private int pageCount = 1;
	private View loadMoreView = null;
	private Button loadMoreButton = null;

	/**
	 * Points the ConfigManager singleton at this context so that start can read the stored
	 * username, userid and sessionid from config.shared.
	 */
	public DepartmentNoticeActivity(Context context) {
		this.context = context;
		config = ConfigManager.getInstance();
		config.setContext(context);
	}

	/**
	 * index is ignored; only context and contentView are kept, and contentView must be set before
	 * start runs.
	 */
	public void setPara(Context context, View contentView, int index) {
		this.context = context;
		this.contentView = contentView;
	}

	/**
	 * 开始方法
	 */
	public void start() {
		// 将本Activity设置成需要刷新
		RefreshListener.updateNeedNotify(this);
		// The top bar's return label is the home string when HomeActivity.isTransFromIndex is set,
		// otherwise the notice string.
		if (HomeActivity.isTransFromIndex) {
			IndexActivity.changetopViewState(
					false,
					contentView.getResources().getString(
							R.string.content_02_02),
					contentView.getResources().getString(R.string.index_home),
					false);
		} else {
			IndexActivity.changetopViewState(
					false,
					contentView.getResources().getString(
							R.string.content_02_02),
					contentView.getResources().getString(
							R.string.index_notice), false);
		}
		// Must run before adapter.notifyDataSetChanged below, since adapter is null until findId
		// creates it; each start call inflates a fresh footer and a fresh adapter.
		findId();

		// 执行异步任务
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		sessionid = config.shared.getString("sessionid", null);
		// Clearing first means a repeated start shows only the newly fetched first page, not
		// duplicated rows.
		listData.clear();
		adapter.notifyDataSetChanged();
		// 执行异步任务加载部门通知列表
		new MyAsync().execute(new String[] { username, userid, sessionid,
				1 + "", 21 + "" });
	}

	/**
	 * 找到控件id
	 */
	private void findId() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadMoreView = inflater.inflate(R.layout.dynamic_button, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);

		// 查看更多按钮点击事件
		loadMoreButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The disabled state doubles as the "load more in flight" marker that
				// onPostExecute checks before rolling pageCount back.
				loadMoreButton.setText("正在加载...");
				loadMoreButton.setEnabled(false);
				// 执行异步任务加载部门通知列表
				new MyAsync().execute(new String[] { username, userid, sessionid,
						pageCount * Const.LOAD_MORE_COUNT + 1 + "", ++pageCount * Const.LOAD_MORE_COUNT + 1 + "" });
			}
		});

		listView = (ListView) contentView.findViewById(R.id.notice_dapartment_listView);
		listView.setOnItemClickListener(listener);
	    adapter = new MyAdapter(listData);
		// The footer is attached before setAdapter; on older Android versions, adding a footer
		// after the adapter is set is not allowed.
		listView.addFooterView(loadMoreView);// 设置底部视图
		listView.setAdapter(adapter);
	}

	/**
	 * Holds the same list instance as listData, so rows added to listData appear once
	 * notifyDataSetChanged is called.
	 */
	class MyAdapter extends BaseAdapter {
		private List<Map<String, Object>> dataList;

		public MyAdapter(List<Map<String, Object>> list) {
			this.dataList = list;
		}

		/**
		 * 添加数据方法，支持从Activity中添加数据
		 * 
		 * @param map
		 */
		public void addData(Map<String, Object> map) {
			// Appends without notifying; the caller must call notifyDataSetChanged afterwards.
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

		/**
		 * 获取数据
		 */
		public List<Map<String, Object>> getList() {
			return dataList;
		}

		/**
		 * 定义ListView中item样式类
		 */
		public class ViewHolder {
			public TextView text;
			public TextView time;
		}

		/**
		 * Reuses recycled rows through the ViewHolder stored in the view tag, so findViewById runs
		 * only when a row is first inflated.
		 */
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// 文本颜色标识
			String newtext = (String) dataList.get(position).get("isNewdoc");
			ViewHolder viewHolder;
			if (view == null) {
				viewHolder = new ViewHolder();
				view = LayoutInflater.from(context).inflate(R.layout.daiban_listitem_layout, null);
				viewHolder.text = (TextView) view.findViewById(R.id.daiban_list_item_text);
				viewHolder.time = (TextView) view.findViewById(R.id.daiban_listitem_time);
				view.setTag(viewHolder);
			} else {
				// 通过tag拿到holder,切记要与上面放在tag中的holder类型一致
				viewHolder = (ViewHolder) view.getTag();
			}
			// 设置数据
			viewHolder.text.setText((String) dataList.get(position).get("text"));
			viewHolder.time.setText((String) dataList.get(position).get("time"));

			// "false" paints black and "true" paints red; any other value keeps whatever colour
			// the recycled row last had.
			if ("false".equals(newtext)) {
				viewHolder.text.setTextColor(context.getResources().getColor(
						R.color.black));
				viewHolder.time.setTextColor(context.getResources().getColor(
						R.color.black));
			} else if ("true".equals(newtext)) {
				viewHolder.text.setTextColor(context.getResources().getColor(
						R.color.red));
				viewHolder.time.setTextColor(context.getResources().getColor(
						R.color.red));
			}
			return view;
		}
	}

	/**
	 * ListView中item的单击事件监听
	 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View arg1, int position,
				long arg3) {
			// 点击部门通知列表中item获取部门通知正文，获取部门通知的docunid
			String docunid = (String) listData.get(position).get("docunid");
			// 启动部门通知正文
			Intent intent = new Intent(context, DepartmentNoticeDocActivity.class);
			intent.putExtra("docunid", docunid);
			intent.putExtra("username", username);
			intent.putExtra("userid", userid);
			intent.putExtra("sessionid", sessionid);
			context.startActivity(intent);
		}
	};

	/**
	 * 异步任务获取部门通知列表
	 */
	class MyAsync extends AsyncTask<String, Void, String> {
		/**
		 * The context must be a BaseActivity, because the progress dialog calls go through it.
		 */
		BaseActivity na = (BaseActivity) context;
		// 后台只取数据，行在主线程加入列表
		private List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

		@Override
		protected void onPreExecute() {
			na.show(context.getResources().getString(
					R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			// 判断网络是否可用
			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			} else {
				dbl = dnData.sendClientRequest(params[0], params[1],
						params[2], params[3], params[4]);
				if (dbl == null) {
					return null;
				} else {
					// Keeps at most LOAD_MORE_COUNT rows. It returns "less" when the server sent
					// no more than that and "more" when it sent extra, which is the sign of
					// another page. An empty list returns null.
					if (dbl.dbl.size() > 0) {
						if (dbl.dbl.size() <= Const.LOAD_MORE_COUNT) {
							for (int i = 0; i < dbl.dbl.size(); i++) {
								Map<String, Object> map = new HashMap<String, Object>();
								map.put("text", dbl.dbl.get(i).title);
								map.put("time", dbl.dbl.get(i).createtime);
								map.put("docunid", dbl.dbl.get(i).docunid);
								map.put("isNewdoc", dbl.dbl.get(i).newdoc);
								rows.add(map);
							}
							// The label "less" means the server sent no more than one page, so no
							// footer button is shown.
							return "less";
						} else {
							for (int i = 0; i < Const.LOAD_MORE_COUNT; i++) {
								Map<String, Object> map = new HashMap<String, Object>();
								map.put("text", dbl.dbl.get(i).title);
								map.put("time", dbl.dbl.get(i).createtime);
								map.put("docunid", dbl.dbl.get(i).docunid);
								map.put("isNewdoc", dbl.dbl.get(i).newdoc);
								rows.add(map);
							}
							return "more";
						}
					}
				}
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			// 查看更多失败时（按钮只在查看更多时禁用）退回页码，按钮恢复可点
			if (!loadMoreButton.isEnabled()
					&& ("NetWorkUnavailable".equals(result) || dbl == null || !dbl.success)) {
				// Undoing the increment from the click makes a retry ask for the same range again.
				pageCount--;
				loadMoreButton.setText("查看更多");
				loadMoreButton.setEnabled(true);
			}
			// Checks run in this order: no network, no response, failed session, then success. dbl
			// can be left over from an earlier run when the network is missing, which is why that
			// result is tested first.
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException(ExceptionManage.NETWORK_NOT_CONNECTION, context);
			} else if (dbl == null) {
				em.disposeException(ExceptionManage.NOT_DATA_DISPLAY, context);
			}else if (!dbl.success){//判断是否为其他用户登录
				em.disposeException("登录超时， 请重新登录！", context);
				// After the error message, the login screen is opened.
				context.startActivity(new Intent(context,LoginActivity.class));
			} else {
				// The footer is removed on every success and re-added only for "more", so it stays
				// after the newest rows. An empty or short page leaves no load-more button.
				if (loadMoreView != null)
					listView.removeFooterView(loadMoreView);
				if ("more".equals(result)) {// 说明还有更多数据
					listView.addFooterView(loadMoreView);// 设置底部视图
					loadMoreButton.setText("查看更多");
					loadMoreButton.setEnabled(true);
				}
				// Rows are merged here on the main thread, so the adapter's list never changes
				// during a background fetch.
				listData.addAll(rows);
				adapter.notifyDataSetChanged();
			}
			// The progress dialog is dismissed on every path, errors included.
			na.dissmissDialog();
		}
	}

	@Override
	public void handleEvent() {
		// pageCount is reset only when a footer view exists; after that the list is cleared and
		// the first range is requested again, as in start.
		if (loadMoreView != null) {
			listView.removeFooterView(loadMoreView);
			pageCount = 1;
		}
		listData.clear();
		adapter.notifyDataSetChanged();
		// 执行异步任务加载部门通知列表
		new MyAsync().execute(new String[] { username, userid, sessionid,
				1 + "", 21 + "" });	
	}
}
