/*
 * Hosts the More tab: a three-entry list whose choices flip a ViewFlipper to the workflow page
 * (child 1, driven by More_work), flip it to the personal page (child 2, driven by
 * PersonActivity), or log out to LoginActivity. The section helpers set the static transPath when
 * the user opens one of their own sub-pages. onBackPressed reads it to decide whether Back returns
 * to a section list, to the main list, or to the first tab of IndexActivity. Each return goes
 * through backToLast, which reruns onCreate and so resets transPath and rebuilds the list.
 */
package com.elsavel.fzoa.activity.more;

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
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.interfaces.NotifyRefresh;
import com.elsavel.fzoa.interfaces.RefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreActivity extends BaseActivity implements NotifyRefresh {
	private ListView more_listView = null;
	private ViewFlipper more_viewFlipper = null;
	private List<Map<String, Object>> listData = null;
	private SimpleAdapter adapter = null;
	private More_work workflow = null;
	/**
	 * Its context is supplied through setPara just before each start, so this one instance is
	 * reused every time the personal entry is picked.
	 */
	private PersonActivity person = new PersonActivity(this.context);

	private ConfigManager config;
	private Context context;
	// Back 键时要返回的子页面 (0 主列表，1 工作流，2 个人)
	public static int transPath = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reset on every create, including the rebuilds done by backToLast, so a fresh screen
		// counts as the main list.
		transPath = 0;

		IndexActivity
				.changetopViewState(
						false,
						this.getResources().getString(R.string.index_more),
						null, false);
		RefreshListener.updateNeedNotify(this);

		Button leftButton = (Button) IndexActivity
				.getView(R.id.index_left_button);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backToLast();
			}
		});

		// Setting the layout again inflates a new flipper, which starts on child 0, the main list.
		setContentView(R.layout.more);

		context = this;
		config = ConfigManager.getInstance();
		config.setContext(context);
		workflow = new More_work(context);
		more_listView = (ListView) findViewById(R.id.more_listView);
		more_viewFlipper = (ViewFlipper) this
				.findViewById(R.id.more_viewFlipper1);

		setListData();
	}

	/**
	 * 设置显示list内容
	 */
	private void setListData() {
		listData = new ArrayList<Map<String, Object>>();
		// picture and title are parallel arrays of equal length; entry i of each becomes one row,
		// so row positions 0, 1 and 2 match the cases in listener.
		Integer[] picture = { R.drawable.bottommenu5_selected,
				R.drawable.bottommenu2_selected, R.drawable.bottommenu7_selected };// 这是选择列表前面的小图片
		String[] title = {
				context.getResources().getString(R.string.more_work),
				context.getResources().getString(R.string.index_person),
				context.getResources().getString(R.string.more_popup) };// 选择列表内容
		for (int i = 0; i < title.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("text", title[i]);
			map.put("picture", picture[i]);
			listData.add(map);
		}
		// Keys map to view ids by index: the "text" string fills the TextView and the Integer
		// "picture" is set as a drawable resource on the ImageView.
		adapter = new SimpleAdapter(
				getApplicationContext(),
				listData, // 数据来源
				R.layout.more_listitem_layout,// 列表项的XML
				new String[] { "text", "picture" },
				new int[] { R.id.more_list_item_text, R.id.more_list_item_iv });
		more_listView.setAdapter(adapter);
		more_listView.setOnItemClickListener(listener);
	}

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			HomeActivity.isTransFromIndex = false;
			// Each section page is shown first and then handed its flipper child, so the helper
			// finds its views inside the page now on screen.
			switch (position) {
			case 0:
				more_viewFlipper.setDisplayedChild(1);
				workflow.setPara(MoreActivity.this,
						more_viewFlipper.getChildAt(1), 0);
				workflow.start();
				break;
			case 1:
				more_viewFlipper.setDisplayedChild(2);
				person.setPara(MoreActivity.this,
						more_viewFlipper.getChildAt(2), 0);
				person.start();
				break;
			case 2:
				config.popup();
				// finish removes this activity, so Back from the login screen does not return
				// here.
				startActivity(new Intent(MoreActivity.this, LoginActivity.class));
				finish();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onBackPressed() {
		// On the main list, Back switches the host to its first tab instead of leaving.
		if (more_viewFlipper.getCurrentView().equals(
				more_viewFlipper.getChildAt(0))) {
			((TabHost) IndexActivity.getTabHost()).setCurrentTab(0);
		} else if (transPath == 1 || transPath == 2) {
			// transPath is copied because backToLast reruns onCreate, which sets it back to 0;
			// e.g. Back inside a workflow sub-page saves 1, rebuilds, then reopens child 1 and
			// restarts More_work, landing on its list.
			int tempPath = transPath;
			backToLast();
			more_viewFlipper.setDisplayedChild(tempPath);
			if(tempPath == 1) {
				workflow.setPara(MoreActivity.this, more_viewFlipper.getChildAt(1), 0);
				workflow.start();
			}else{
				person.setPara(MoreActivity.this, more_viewFlipper.getChildAt(2), 0);
				person.start();
			}
		} else{
			// transPath 0 with a section page showing means the user is on a section list, so Back
			// rebuilds to the main list.
			backToLast();
		}
	}

	@Override
	public void handleEvent() {
		// The background step does no work; the task only shows the loading dialog, then rebuilds
		// the list and adapter on the UI thread in onPostExecute.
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

	public void backToLast() {
		// Calling the lifecycle methods directly rebuilds the whole screen in place without
		// starting a new activity; null means no saved state is restored.
		this.onCreate(null);
		this.onResume();
	}
}
