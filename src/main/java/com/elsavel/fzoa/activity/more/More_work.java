/*
 * Drives the workflow section inside the More tab's flipper: it shows a three-entry list and, on a
 * click, flips its own inner flipper to the matching page and starts one of three workflow list
 * helpers on it. The helpers are built once in the constructor and reused. setPara must be called
 * before start, so that start can find its views in the supplied page. Opening a page sets
 * MoreActivity.transPath to 1, which lets Back in MoreActivity return to this list.
 */
package com.elsavel.fzoa.activity.more;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.ViewFlipper;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.work.WorkflowCurrentList;
import com.elsavel.fzoa.activity.work.WorkflowDaiBanList;
import com.elsavel.fzoa.activity.work.WorkflowDaiChaList;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.interfaces.NotifyRefresh;
import com.elsavel.fzoa.interfaces.RefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class More_work extends BaseActivity implements NotifyRefresh {
	// 上下文
	private Context context;
	private View contentView;
	// 流程列表
	private ListView work_listview;
	// 切换页面的组件
	private ViewFlipper work_viewflipper;
	// 配置管理
	private ConfigManager config;

	private SimpleAdapter adapter = null;
	private List<Map<String, Object>> listData = null;

	private WorkflowDaiBanList wfdbl;
	private WorkflowDaiChaList wfdcl;
	private WorkflowCurrentList wfcl;

	/**
	 * Creates the three list helpers up front, so each click only reconfigures and restarts an
	 * existing one.
	 */
	public More_work(Context context) {
		this.context = context;
		config = ConfigManager.getInstance();
		config.setContext(context);
		wfdbl = new WorkflowDaiBanList(context);
		wfdcl = new WorkflowDaiChaList(context);
		wfcl = new WorkflowCurrentList(context);
	}

	/**
	 * Must run before start, which reads contentView for its views; the new context replaces the
	 * constructor's for later resource lookups.
	 */
	public void setPara(Context context, View contentView, int lastViewIndex) {
		this.context = context;
		this.contentView = contentView;
	}

	public void start() {
		// Passes the workflow title and the More label to the host's top bar.
		IndexActivity.changetopViewState(false, context.getResources()
				.getString(R.string.more_work), context.getResources()
				.getString(R.string.index_more), false);

		// 当需要更新时通知此类
		RefreshListener.updateNeedNotify(this);

		// listData must be built before the adapter, which keeps a reference to that list.
		setListData();
		// 设置显示list的内容、布局
		adapter = new SimpleAdapter(context, listData, R.layout.more_listitem_layout, new String[] { "text", "picture" },
				new int[] { R.id.more_list_item_text, R.id.more_list_item_iv });
		work_listview = (ListView) contentView.findViewById(R.id.more_work_listView);
		work_listview.setAdapter(adapter);
		work_listview.setOnItemClickListener(listener);
		// Looked up after the listener is attached; this order works because clicks are handled on
		// the UI thread only after start returns.
		work_viewflipper = (ViewFlipper) contentView.findViewById(R.id.workflow_viewFlipper1);
	}

	/**
	 * 点击流程列表后切换到ViewFlipper中对应的页面
	 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Set on any click, even a position with no case, so MoreActivity's Back treats the
			// user as inside a workflow sub-page.
			MoreActivity.transPath = 1;
			switch (position) {
			case 0:
				// Position n opens flipper child n+1, since child 0 is the list; e.g. position 2
				// shows child 3 and starts wfcl on it.
				work_viewflipper.setDisplayedChild(1);
				wfdbl.setPara(context, work_viewflipper.getChildAt(1), 0);
				wfdbl.start();
				break;
			case 1:
				work_viewflipper.setDisplayedChild(2);
				wfdcl.setPara(context, work_viewflipper.getChildAt(2), 0);
				wfdcl.start();
				break;
			case 2:
				work_viewflipper.setDisplayedChild(3);
				wfcl.setPara(context, work_viewflipper.getChildAt(3), 0);
				wfcl.start();
				break;
			}
		}
	};

	/**
	 * 设置显示list内容
	 */
	private void setListData() {
		listData = new ArrayList<Map<String, Object>>();
		// Three identical icons, one per title; both arrays must keep the same length because the
		// loop indexes each of them.
		Integer[] picture = { R.drawable.icon4, R.drawable.icon4, R.drawable.icon4 };// 这是选择列表前面的小图片
		String[] title = { context.getResources().getString(R.string.content_04_01),
				context.getResources().getString(R.string.content_04_02),
				context.getResources().getString(R.string.content_04_03) };// 选择列表内容
		for (int i = 0; i < title.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("text", title[i]);
			map.put("picture", picture[i]);
			listData.add(map);
		}
	}

	@Override
	public void handleEvent() {
		// The background step does no work; only the list data is rebuilt between showing and
		// dismissing the dialog.
		new AsyncTask<Object, Void, Object>() {
			@Override
			protected void onPreExecute() {
				show("数据加载中...");
			}

			@Override
			protected Object doInBackground(Object... objs) {
				return null;
			}

			@Override
			protected void onPostExecute(Object obj) {
				setListData();
				dissmissDialog();
			}
		}.execute("");
	}
}
