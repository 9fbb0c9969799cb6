/*
 * Shows a spinner of top-level departments taken from BaseActivity.allDepts and, under it, a list
 * of the sub-departments of the chosen one, loaded over the network. onCreate reads the login
 * values from ConfigManager's shared preferences, calls findId to build the parallel name and id
 * arrays and bind the views, then starts a load for the first department before attaching the
 * spinner listener. Each spinner pick starts another load, and both task classes write the shared
 * madb field and rebuild listData and the list adapter. Tapping a row opens
 * MailaddressstaffbookActivity, and onActivityResult hands any non-cancelled result on to this
 * screen's caller.
 */
package com.elsavel.fzoa.activity.box;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.MailAddressDeptBook;
import com.elsavel.fzoa.data.MailAddressDeptBookData;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邮件通讯录中部门列表
 */
public class MailaddressdeptbookActivity extends BaseActivity {

	private Context context = null;
	private Spinner spinner;
	private ArrayAdapter<String> spinnerAdapter;

	/**
	 * Static, so every instance of this activity shares it and a value survives after the screen
	 * closes; it holds the deptid last picked in the spinner and is sent to the staff screen as
	 * parentclass.
	 */
	private static String selected_parentclass = null;

	/**
	 * Latest sub-department response, assigned on a background thread in doInBackground and read
	 * on the UI thread in onPostExecute.
	 */
	private MailAddressDeptBook madb = null;

	private ListView mail_department_list = null;

	private Button leftButton;
	private ConfigManager config = null;

	private String username = null;
	private String userid = null;
	private String sessionid = null;
	private String[] deptNames = null;
	private String[] deptIds = null;

	/**
	 * One map per sub-department with the single key "deptname"; a row's position in the list is
	 * its index here, which the item click listener relies on.
	 */
	private List<Map<String, Object>> listData = null;
	private SimpleAdapter adapter = null;

	private MailAddressDeptBookData madbData = new MailAddressDeptBookData();

	/**
	 * The default of 2 is always replaced in onCreate by the intent extra, or by -1 when the extra
	 * is absent.
	 */
	private int requestCode = 2;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mailaddressdeptbook_layout);
		context = this;
		config = ConfigManager.getInstance();
		config.setContext(context);
		requestCode = getIntent().getIntExtra("requestCode", -1);
		findId();
		// Any of these is null if the preferences lack the key, and it is passed into the request
		// as is.
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		sessionid = config.shared.getString("sessionid", null);
		// Fetches the first department's sub-departments at once. This requires deptIds to
		// have at least one entry, or indexing [0] throws.
		new MailDeptAsyncTask().execute(username, userid, sessionid,
				deptIds[0]);
		// Attached after the first load has been started, so a load for the spinner's first
		// selection can run alongside it.
		spinner.setOnItemSelectedListener(spinnerListener);
	}

	private void findId() {

		// With isMail false, the last two entries of allDepts are left out, e.g. 7 departments
		// give 5 spinner items; fewer than two entries give a negative length and the array
		// creation throws.
		int length = 0;
		if (BaseActivity.isMail) {
			length = BaseActivity.allDepts.size();
		}else {
			length = BaseActivity.allDepts.size()-2;
		}
		deptNames = new String[length];
		deptIds = new String[length];
		// deptNames and deptIds are filled in step, so a spinner position indexes the matching
		// deptid.
		for (int i = 0; i < length; i++) {
			Map<String, String> m = BaseActivity.allDepts.get(i);
			deptNames[i] = m.get("deptname");
			deptIds[i] = m.get("deptid");
		}
		leftButton = (Button) findViewById(R.id.left_button);
		// Finishing without setResult gives the caller RESULT_CANCELED.
		leftButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});
		spinner = (Spinner) findViewById(R.id.sp1);
		spinner.setVisibility(View.VISIBLE);
		spinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, deptNames);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(spinnerAdapter);
		mail_department_list = (ListView) findViewById(R.id.mail_department_list);
		mail_department_list.setOnItemClickListener(listener);
	}

	/** 部门事件监听 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// The department name, not its id, is what the staff screen receives as subclass.
			String subclass = (String) listData.get(position).get("deptname");
			Intent intent = new Intent(context,
					MailaddressstaffbookActivity.class);

			intent.putExtra("subclass", subclass);
			intent.putExtra("username", username);
			intent.putExtra("userid", userid);
			intent.putExtra("sessionid", sessionid);
			intent.putExtra("parentclass", selected_parentclass);
			intent.putExtra("requestCode", requestCode);

			// The staff screen's answer arrives in onActivityResult below.
			startActivityForResult(intent, requestCode);
		}
	};
	/** 异步加载数据 */
	class MailDeptAsyncTask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			// Opens the loading dialog that onPostExecute closes with dissmissDialog.
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {

			String flag = "";
			// With no network, madb is not assigned, and onPostExecute takes the first branch
			// without reading it.
			if (!GeneralUtils.isNetworkAvailable(context)) {
				flag = "NetWorkUnavailable";
				return flag;
			}
			// Writes the shared madb field; SelectedDeptAsyncTask writes the same field, so the task that
			// finishes last decides what is shown.
			madb = madbData.sendClientRequest(params[0], params[1], params[2],
					params[3]);
			return flag;
		}

		@Override
		protected void onPostExecute(String result) {
			// Four outcomes: no network gives "501", a null response gives "502", success rebuilds
			// the list, and any other response is treated as an expired login.
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (madb == null) {
				em.disposeException("502", context);
			} else if (madb.success) {
				// A new list replaces the earlier rows instead of adding to them.
				listData = new ArrayList<Map<String, Object>>();
				for (int i = 0; i < madb.deptlist.size(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("deptname", madb.deptlist.get(i).deptname);
					listData.add(map);
				}
				adapter = new SimpleAdapter(context, listData,
						R.layout.phonebook_listitem_layout,
						new String[] { "deptname" },
						new int[] { R.id.phonebook_listitem_text });
				mail_department_list.setAdapter(adapter);
			} else {
				em.disposeException("登录超时， 请重新登录！", context);
				// LoginActivity is started on top; this screen is not finished.
				context.startActivity(new Intent(context, LoginActivity.class));
			}
			// Runs on every branch, so the dialog opened in onPreExecute is closed even after an
			// error.
			mail_department_list.setVisibility(View.VISIBLE);
			dissmissDialog();
		}
	}

	// 给下拉列表添加的监听
	private AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View v,
				int position, long id) {
			// Casts the selected view to TextView, which fits
			// android.R.layout.simple_spinner_item; v is null when the selection comes before the
			// spinner has a view for it, e.g. after the screen is recreated.
			TextView tv = (TextView) v;
			if (tv != null) {
				tv.setTextColor(context.getResources().getColor(R.color.white));
				tv.setGravity(Gravity.CENTER);
			}

			// position is valid in deptIds because it is filled in step with the deptNames array
			// the spinner shows.
			selected_parentclass = deptIds[position];
			// Earlier tasks are not cancelled, so quick successive picks can finish in any order.
			new SelectedDeptAsyncTask().execute(username, userid, sessionid,selected_parentclass);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	/**
	 * Same flow as MailDeptAsyncTask, started each time the spinner selection changes.
	 */
	class SelectedDeptAsyncTask extends AsyncTask<String, Void, String> {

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
			madb = madbData.sendClientRequest(params[0], params[1], params[2],
					params[3]);
			return flag;
		}

		@Override
		protected void onPostExecute(String result) {
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (madb == null) {
				em.disposeException("502", context);
			} else if (madb.success) {
				listData = new ArrayList<Map<String, Object>>();
				for (int i = 0; i < madb.deptlist.size(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("deptname", madb.deptlist.get(i).deptname);
					listData.add(map);
				}
				adapter = new SimpleAdapter(context, listData,
						R.layout.phonebook_listitem_layout,
						new String[] { "deptname" },
						new int[] { R.id.phonebook_listitem_text });
				mail_department_list.setAdapter(adapter);
			} else {
				em.disposeException("登录超时， 请重新登录！", context);
				context.startActivity(new Intent(context, LoginActivity.class));
			}
			mail_department_list.setVisibility(View.VISIBLE);
			dissmissDialog();
		}
	}

	/**
	 * 从列表中返回结果或者数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes the staff list's result straight back to this activity's caller, then closes, so
		// picking staff returns two screens in one step; back from the staff list keeps this list.
		System.out.println(" requestCode  " + requestCode);
		System.out.println(" resultCode   " + resultCode);
		// A result of RESULT_CANCELED, e.g. from the staff screen's back button, leaves this
		// screen open so another department can be chosen.
		if (resultCode != RESULT_CANCELED) {
			setResult(resultCode, data);
			finish();
		}

	}

}
