/*
 * Lists the staff of one sub-department with a tick mark per row and returns the ticked names to
 * the screen that opened it. onCreate reads the login values, parentclass and subclass from the
 * intent and starts MyAsyncTask, which fills listData with maps holding "staffname" and an
 * "isChecked" flag, all false, then installs MyAdapter. Row taps redraw the tick and flip the flag
 * through MyAdapter.setChecked, and getView draws each row's tick from that flag. The OK button
 * collects the ticked names with getChecked and, depending on requestCode, sets a result intent
 * carrying them under "staffnames" and finishes.
 */
package com.elsavel.fzoa.activity.box;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.activity.work.CopyToActivity;
import com.elsavel.fzoa.activity.work.WorkMainActivity;
import com.elsavel.fzoa.data.Addressstafflist;
import com.elsavel.fzoa.data.MailaddressstaffbookData;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MailaddressstaffbookActivity extends BaseActivity{
	private Context context = null;
	private String username;
	private String sessionid;
	private String userid;
	private String parentclass;
	private String subclass;

	/** 邮件通讯录List */
	private ListView listView;

	/** 邮件通讯录适配器 */
	private MyAdapter adapter = null;

	private List<Map<String, Object>> listData = null;
	private Button ok_btn = null;
	private Button leftButton;
	/**
	 * Read from the intent in onCreate, -1 if absent; it selects the result code set by the OK
	 * button.
	 */
	private int requestCode = 0;

	private MailaddressstaffbookData masbData = new MailaddressstaffbookData();
	/**
	 * Assigned on a background thread in doInBackground and read in onPostExecute.
	 */
	private Addressstafflist masb = null;
	
	/**
	 * Holds row positions as decimal strings, e.g. "3".
	 */
	private List<String> positionList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mailaddressstaffbook_layout);
		context = this;
		requestCode = getIntent().getIntExtra("requestCode", -1);

		listView = (ListView) findViewById(R.id.mail_staffbook_listview);
		ok_btn = (Button) findViewById(R.id.right_ok_btn);
		leftButton = (Button) findViewById(R.id.left_button);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setText(getResources().getString(R.string.back_btn));

		leftButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		username = getIntent().getStringExtra("username");
		userid = getIntent().getStringExtra("userid");
		sessionid = getIntent().getStringExtra("sessionid");
		parentclass = getIntent().getStringExtra("parentclass");
		subclass = getIntent().getStringExtra("subclass");

		// The five values are passed to sendClientRequest in this same order.
		new MyAsyncTask().execute(username, userid, sessionid, parentclass,subclass);

		listView.setOnItemClickListener(listener);

		ok_btn.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				// adapter is set only after a successful load; before that nobody is picked.
				List<String> staffnames = adapter == null ? null : adapter.getChecked();
				if (v.getId() == R.id.right_ok_btn) {
					if (staffnames == null || staffnames.isEmpty()) {
						Toast.makeText(context,
								getResources().getString(R.string.toast_dialog),
								Toast.LENGTH_SHORT).show();
					} else {
						// Values 1, 2, 3, 4 and 10 set result code 1, 9 sets 291, and any other
						// value, including -1, sets no result and leaves the screen open; the
						// class named in each intent is not started here, because the intent only
						// travels back as result data.
						if (requestCode == 1) {
							Intent i = new Intent(context,
									InBoxOperatorActivity.class);
							i.putStringArrayListExtra("staffnames",
									(ArrayList<String>) staffnames);
							// Re-reads the same extra that filled requestCode, so the caller gets
							// back the value it sent.
							i.putExtra("requestCode",
									getIntent().getIntExtra("requestCode", -1));
							setResult(1, i);
							finish();
						}
						if (requestCode == 2) {
							Intent i = new Intent(context,
									OutBoxOperatorActivity.class);
							i.putStringArrayListExtra("staffnames",
									(ArrayList<String>) staffnames);
							i.putExtra("requestCode",
									getIntent().getIntExtra("requestCode", -1));
							setResult(1, i);
							finish();
						}
						if (requestCode == 3) {
							Intent i = new Intent(context,
									OutBoxOperatorActivity.class);
							i.putStringArrayListExtra("staffnames",
									(ArrayList<String>) staffnames);
							i.putExtra("requestCode",
									getIntent().getIntExtra("requestCode", -1));
							setResult(1, i);
							finish();
						}
						if (requestCode == 4) {
							Intent i = new Intent(context,
									WorkMainActivity.class);
							i.putStringArrayListExtra("staffnames",
									(ArrayList<String>) staffnames);
							i.putExtra("requestCode",
									getIntent().getIntExtra("requestCode", -1));
							setResult(1, i);
							finish();
						}
						if (requestCode == 9) {
							Intent i = new Intent(context,
									WorkMainActivity.class);
							i.putStringArrayListExtra("staffnames",
									(ArrayList<String>) staffnames);
							i.putExtra("requestCode",
									getIntent().getIntExtra("requestCode", -1));
							setResult(291, i);
							finish();
						}
						if (requestCode == 10) {
							Intent i = new Intent(context,
									CopyToActivity.class);
							i.putStringArrayListExtra("staffnames",
									(ArrayList<String>) staffnames);
							i.putExtra("requestCode",
									getIntent().getIntExtra("requestCode", -1));
							setResult(1, i);
							finish();
						}
					}
				}
			}
		});

	}

	/** 人员事件监听 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position,
				long arg3) {

			// Keeps the tapped row's icon view in the field below; each tap replaces it.
			user_select_cb = (ImageView) view.findViewById(R.id.user_select_id);
			// This is the flag before the tap, so the icon is set to the opposite state: an
			// unticked row gets user_selected, and setChecked then flips the flag to true.
			boolean isChecked = (Boolean) ((Map<String, Object>) adapter.getItem(position)).get("isChecked");

			Drawable drawable1 = context.getResources().getDrawable(
					R.drawable.user_list);
			Drawable drawable2 = context.getResources().getDrawable(
					R.drawable.user_selected);
			Drawable drawable = (isChecked) ? drawable1: drawable2;
			user_select_cb.setBackgroundDrawable(drawable);
			// Positions are added when a ticked row is unticked; remove(String) matches by equals,
			// so "3" removes an earlier "3".
			if (isChecked) {
				positionList.add(String.valueOf(position));
			}else {
				positionList.remove(String.valueOf(position));
			}
			// Must run after the flag was read above, or the icon and the flag would disagree.
			adapter.setChecked(position);

		}
	};

	/** listView view视图 */
	private ImageView user_select_cb = null;

	/***************************************************
	 * 为了listView编制的adapter
	 */
	class MyAdapter extends BaseAdapter {
		private List<Map<String, Object>> dataList = null;

		public MyAdapter(List<Map<String, Object>> dataList) {
			this.dataList = dataList;
		}

		public void addData(Map<String, Object> data) {
			dataList.add(data);
		}

		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public Object getItem(int item) {
			return dataList.get(item);
		}

		@Override
		public long getItemId(int id) {
			// The id is the row position itself.
			return id;
		}

		public List<Map<String, Object>> getList() {
			return dataList;
		}

		/**
		 * 设置选中项
		 */
		public void setChecked(int position) {
			// Unboxing needs every map to hold "isChecked"; each map built in MyAsyncTask does,
			// and a missing key would throw NullPointerException.
			boolean temp = (Boolean) dataList.get(position)
					.get("isChecked");
			dataList.get(position).put("isChecked", !temp);
		}

		/**
		 * Returns names in list order, an empty list when nothing is ticked, and a repeated name
		 * as many times as it is ticked.
		 */
		public List<String> getChecked() {
			List<String> staffname = new ArrayList<String>();
			for (int i = 0; i < dataList.size(); i++) {
				boolean ischecked = (Boolean) dataList.get(i).get("isChecked");
				if (ischecked) {
					staffname
							.add((String) dataList.get(i).get("staffname"));
				}
			}
			return staffname;

		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A new row is inflated from mailstaff_listitem_layout with its ViewHolder kept in the
			// tag; otherwise the holder is taken from the reused view's tag.
			if ((convertView == null || !positionList.contains(position))) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.mailstaff_listitem_layout, null);
				viewHolder.radio = (ImageView) convertView
						.findViewById(R.id.user_select_id);
				viewHolder.name = (TextView) convertView
						.findViewById(R.id.mailsbook_listitem_text);
				convertView.setTag(viewHolder);
				boolean isChecked = (Boolean) dataList.get(position).get("isChecked");
				// The tick is set from the flag in both branches, so a recycled row never shows
				// the previous row's state.
				if (isChecked) {
					viewHolder.radio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.user_selected));
				}else {
					viewHolder.radio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.user_list));
				}
				
			}else {
				viewHolder=(ViewHolder)convertView.getTag();
				boolean ischecked = (Boolean) dataList.get(position).get("isChecked");
				if (ischecked) {
					viewHolder.radio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.user_selected));
				}else {
					viewHolder.radio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.user_list));
				}
				
			}
			// Runs after both branches, so every row gets its own name.
			viewHolder.name.setText((String) dataList.get(position).get("staffname"));
			return convertView;
		}
		public class ViewHolder{
			public  ImageView radio;
			public  TextView name;
		}

	}

	/**************************************************
	 * 异步加载数据
	 */
	class MyAsyncTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {

			String flag = "";
			if (!GeneralUtils.isNetworkAvailable(context)) {
				flag = "NetWorkUnavailable";
				return flag;
			}
			masb = masbData.sendClientRequest(params[0], params[1], params[2], params[3], params[4]);
			return flag;
		}

		@Override
		protected void onPostExecute(String result) {
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (masb == null) {
				em.disposeException("502", context);
			} else if (masb.success) {
				// Every row starts unticked, so a reload would clear any picks.
				listData = new ArrayList<Map<String, Object>>();
				for (int i = 0; i < masb.stafflist.size(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("staffname", masb.stafflist.get(i).staffname);
					map.put("isChecked", false);
					listData.add(map);
				}
				// Until this line runs, adapter stays null, which the OK button checks for.
				adapter = new MyAdapter(listData);
				listView.setAdapter(adapter);
			} else {
				em.disposeException("登录超时， 请重新登录！", context);
				// LoginActivity is started on top; this screen is not finished.
				context.startActivity(new Intent(context, LoginActivity.class));
			}
			// Runs on every branch, so the dialog opened in onPreExecute is always closed.
			listView.setVisibility(View.VISIBLE);
			dissmissDialog();
		}
	}

}
