/*
 * Drives the personal section inside the More tab: start reads the stored login values and fetches
 * per-user counts on a background task. When the counts arrive, it builds a list whose rows show
 * each label with its count. Clicking a row flips an inner flipper to a DaiBan or DaiCha page,
 * starts it, and sets MoreActivity.transPath to 2 for Back handling. The fetch result sits in the
 * field pc, written in doInBackground and read on the UI thread afterwards. The task casts context
 * to MoreActivity, so this class works only when hosted there.
 */
package com.elsavel.fzoa.activity.more;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.ViewFlipper;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.activity.person.DaiBan;
import com.elsavel.fzoa.activity.person.DaiCha;
import com.elsavel.fzoa.data.PersonalCount;
import com.elsavel.fzoa.data.PersonalCountData;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.function.manager.ExceptionManage;
import com.elsavel.fzoa.interfaces.NotifyRefresh;
import com.elsavel.fzoa.interfaces.RefreshListener;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonActivity extends BaseActivity implements NotifyRefresh {

	/**
	 * Cached by start so that handleEvent can repeat the same request; they stay null until start
	 * runs.
	 */
	private String cname, sessionid, userid, username;

	private Context context;

	private List<Map<String, Object>> listData = null;

	private ConfigManager config;

	private View contentView;
	private ViewFlipper person_viewFlipper1;
	private ListView person_listView;
	private SimpleAdapter adapter;
	private DaiBan person_daiban;
	private DaiCha person_daicha;
	/**
	 * Filled by the background task; null until a fetch returns a result.
	 */
	private PersonalCount pc;
	private PersonalCountData pcData = new PersonalCountData();

	public static boolean isAutoGallery;

	public PersonActivity() {
	}

	public PersonActivity(Context context) {
		this.context = context;
	}

	/**
	 * Must precede start, which reads contentView for resources and views.
	 */
	public void setPara(Context context, View contentView, int value) {
		this.context = context;
		this.contentView = contentView;
	}
	
	public void start() {
		String topContent = contentView.getResources().getString(R.string.index_more);
		IndexActivity.changetopViewState(false,
				context.getResources().getString(R.string.index_person), topContent, false);
		// 当需要更新时通知此类
		RefreshListener.updateNeedNotify(this);

		config = ConfigManager.getInstance();
		config.setContext(context);
		// Each value falls back to null when its key is absent; they go to the task in this order,
		// and it forwards them to sendClientRequest as params 0 to 3.
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		sessionid = config.shared.getString("sessionid", null);
		cname = config.shared.getString("cname", null);

		new PersonalCount_AsyncTask().execute(username, userid, sessionid, cname);
		// The helpers and the flipper are set after the task starts. This works because
		// onPostExecute, which attaches the click listener, runs on the UI thread only after start
		// returns.
		person_daicha = new DaiCha(context);
		person_daiban = new DaiBan(context);

		person_viewFlipper1 = (ViewFlipper) contentView.findViewById(R.id.person_viewFlipper1);
	}

	/**
	 * 设置显示list内容
	 */
	private void setListData() {
		listData = new ArrayList<Map<String, Object>>();
		// 这是选择列表前面的小图片
		Integer[] picture = { R.drawable.icon1, R.drawable.icon1 };
		// 选择列表内容
		String[] text = { contentView.getResources().getString(R.string.content_01_01),
				contentView.getResources().getString(R.string.content_01_02) };
		// The loop follows pc.count, so it must hold at most two entries, the size of picture and
		// text; e.g. counts [5, 0] give rows text[0] + "(5)" and text[1] + "(0)".
		for (int i = 0; i < pc.count.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("picture", picture[i]);
			map.put("text", text[i] + "(" + pc.count.get(i) + ")");
			listData.add(map);
		}
	}

	/**
	 * 点击个人列表后切换到ViewFlipper中对应的页面
	 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Set before the switch, so even an unmatched position marks the user as inside a
			// personal sub-page.
			MoreActivity.transPath = 2;
			switch (position) {
			case 0:
				person_viewFlipper1.setDisplayedChild(1);
				person_daiban.setPara(context, person_viewFlipper1.getChildAt(1), 0);
				person_daiban.start();
				break;
			case 1:
				person_viewFlipper1.setDisplayedChild(2);
				person_daicha.setPara(context, person_viewFlipper1.getChildAt(2), 0);
				person_daicha.start();
				break;
			}
		}
	};

	@Override
	public void handleEvent() {
		// Reuses the credentials cached by the last start rather than reading them again.
		new PersonalCount_AsyncTask().execute(username, userid, sessionid, cname);
	}

	class PersonalCount_AsyncTask extends AsyncTask<String, Void, String> {
		/**
		 * Evaluated when the task is constructed; context must be a MoreActivity, whose dialog
		 * methods the task uses.
		 */
		MoreActivity ba = (MoreActivity) context;

		@Override
		protected void onPreExecute() {
			ba.show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			String flag = "";
			// A non-empty flag marks no network; the empty string means the request was made and
			// pc holds its result, possibly null.
			if (!GeneralUtils.isNetworkAvailable(context)) {
				flag = "NetWorkUnavailable";
				return flag;
			}

			pc = pcData.sendClientRequest(params[0], params[1], params[2], params[3]);

			return flag;
		}

		@Override
		protected void onPostExecute(String flag) {
			// Checked in order: no network, then no data, then an unsuccessful reply, which shows
			// a timeout notice and opens LoginActivity; only a successful reply builds the list.
			if ("NetWorkUnavailable".equals(flag)) {
				em.disposeException(ExceptionManage.NETWORK_NOT_CONNECTION, context);
			} else if (pc == null) {
				em.disposeException(ExceptionManage.NOT_DATA_DISPLAY, context);
			} else if (!pc.success) {
				em.disposeException("登录超时， 请重新登录！", context);
				Intent intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
			} else {
				// 设置显示list内容
				setListData();
				adapter = new SimpleAdapter(context, listData, R.layout.person_listitem_layout,
						new String[] { "text", "picture" }, new int[] { R.id.more_list_item_text, R.id.more_list_item_iv });
				person_listView = (ListView) contentView.findViewById(R.id.person_listView);
				person_listView.setAdapter(adapter);
				person_listView.setOnItemClickListener(listener);
			}
			// Runs on every branch, so the dialog shown in onPreExecute is always closed.
			ba.dissmissDialog();
		}
	}
}
