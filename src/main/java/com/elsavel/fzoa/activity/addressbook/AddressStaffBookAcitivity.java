/*
 * Shows the staff list for one department node of the address book. onCreate reads the user,
 * session and class identifiers from the starting intent and passes them to MyAsyncTask. That task
 * checks for a network connection, fetches the list on a background thread into the shared field
 * asl, and on the main thread either reports a failure or binds the staff names to the ListView.
 * Tapping a row sends that staff member's details, again read from asl, to
 * AddressStaffInfoActivity.
 */
package com.elsavel.fzoa.activity.addressbook;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.Addressstafflist;
import com.elsavel.fzoa.data.AddressstaffbookData;
import com.elsavel.fzoa.function.manager.ExceptionManage;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressStaffBookAcitivity extends BaseActivity {
	
	private Context context;
	private ListView listView;
	
	private SimpleAdapter adapter = null;
	private List<Map<String, Object>> listData = null;
	
	/**
	 * asl is written by doInBackground on a worker thread and read afterwards by onPostExecute and
	 * by the click listener, so it always holds the latest fetched list.
	 */
	private AddressstaffbookData asbData = new AddressstaffbookData();
	private Addressstafflist asl;
	
	private Button leftButton;

	private String username;
	private String userid;
	private String sessionid;
	private String parentclass;
	private String subclass;
	private String sort;
	
	/**
	 * position can index asl.stafflist directly because onPostExecute builds exactly one row per
	 * staff entry, in the same order. All seven fields go into the intent, but
	 * AddressStaffInfoActivity reads only staffname, post, phone, mobile and email.
	 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			String staffname = asl.stafflist.get(position).staffname;
			String post = asl.stafflist.get(position).post;
			String phone = asl.stafflist.get(position).phone;
			String mobile = asl.stafflist.get(position).mobile;
			String sphone = asl.stafflist.get(position).sphone;
			String smobile = asl.stafflist.get(position).smobile;
			String email = asl.stafflist.get(position).email;
					
			Intent intent = new Intent(context, AddressStaffInfoActivity.class);
			intent.putExtra("staffname", staffname);
			intent.putExtra("post", post);
			intent.putExtra("mobile", mobile);
			intent.putExtra("phone", phone);
			intent.putExtra("sphone", sphone);
			intent.putExtra("smobile", smobile);
			intent.putExtra("email", email);
			
			startActivity(intent);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_staffbook_activity);
		context = this;
		
		listView = (ListView) findViewById(R.id.address_staffbook_listview);
		
		leftButton = (Button) findViewById(R.id.left_button);
		leftButton.setVisibility(Button.VISIBLE);
		leftButton.setText(getResources().getString(R.string.back_btn));
		leftButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// 获取部门小节点数据
		username = getIntent().getStringExtra("username");
		userid = getIntent().getStringExtra("userid");
		sessionid = getIntent().getStringExtra("sessionid");
		parentclass = getIntent().getStringExtra("parentclass");
		subclass = getIntent().getStringExtra("subclass");
		// Fixed sort code sent as the sixth request argument.
		sort = "001";
		
		// 初始化部门小节点数据
		new MyAsyncTask().execute(username, userid, sessionid, parentclass,
				subclass, sort);
		
		// Rows exist only after the adapter is set in onPostExecute, so the listener cannot fire
		// before asl is filled.
		listView.setOnItemClickListener(listener);
		
	}

	class MyAsyncTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			String retStr = "";
			if (!GeneralUtils.isNetworkAvailable(context)) {// 检查是否有网络连接
				// This sentinel is the only non-empty result. Otherwise the outcome is carried in
				// asl instead of the return value.
				retStr = "NetWorkUnavailable";
			} else {
				// The argument order follows the execute call in onCreate: username, userid,
				// sessionid, parentclass, subclass, sort.
				asl = asbData.sendClientRequest(params[0],
						params[1], params[2], params[3], params[4], params[5]);

			}
			return retStr;
		}

		@Override
		protected void onPostExecute(String result) {
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException(ExceptionManage.NETWORK_NOT_CONNECTION, context);
			} else if (asl == null) {
				em.disposeException(ExceptionManage.NOT_DATA_DISPLAY, context);
			} else if (!asl.success) {
				// A response with success false is treated as an expired session: a message is
				// shown and the login screen opens on top of this one.
				em.disposeException("登录超时， 请重新登录！", context);
				context.startActivity(new Intent(context, LoginActivity.class));
			} else {
				
				listData = new ArrayList<Map<String, Object>>();
				Map<String, Object> map;
				if (asl != null) {
					for (int i = 0; i < asl.stafflist.size(); i++) {
						map = new HashMap<String, Object>();
						map.put("staffname", asl.stafflist.get(i).staffname);
						listData.add(map);
					}
				}

				// The "staffname" key maps each row's name onto the item text view.
				adapter = new SimpleAdapter(context, listData,
						R.layout.addressstaff_listitem_layout,
						new String[] { "staffname" },
						new int[] { R.id.addressbook_listitem_text });

				listView.setAdapter(adapter);

			}
			
			// The list is made visible and the dialog dismissed on every outcome, so after an
			// error the screen shows an empty list.
			listView.setVisibility(View.VISIBLE);

			dissmissDialog();
		}
	}
}
