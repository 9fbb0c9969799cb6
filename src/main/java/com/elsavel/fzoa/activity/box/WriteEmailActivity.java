/*
 * Composes an email from a form and sends it in the background. onCreate binds the fields, reads
 * the stored user identity from the shared config, and wires the buttons. The add buttons open an
 * address-book picker, and onActivityResult appends the chosen names to the matching recipient
 * field. The delete buttons open a removal list with the field's current text, and the remaining
 * names replace that field. The send button checks the recipient, title and body, then starts
 * SendMailAsyncTask. That task stores the server reply in the sendMail field, and onPostExecute
 * reads it on the UI thread.
 */
package com.elsavel.fzoa.activity.box;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.data.SendMail;
import com.elsavel.fzoa.data.SendMailData;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;

public class WriteEmailActivity extends BaseActivity {
	/**
	 * 配置文件管理类
	 */
	private ConfigManager config;
	// 返回按钮
	private Button writemail_left_cancel_button;
	// 自定义标题
	private TextView writemail_top_title;
	// 右侧发送按钮
	private Button writemail_right_send_button;
	// 收件人-添加、删除
	private Button writemail_receiver_add_btn, writemail_receiver_delete_btn;
	// 抄送人-添加、删除
	private Button writemail_copyto_add_btn, writemail_copyto_delete_btn;
	// 密送人-添加、删除
	private Button writemail_blindcopyto_add_btn, writemail_blindcopyto_delete_btn;
	// 收件人内容
	private EditText receiver_content;
	// 抄送人内容
	private EditText copyto_content;
	// 密送人
	private EditText blindcopyto_content;
	// 邮件正文
	private EditText main_edit;
	// 正文标题
	private EditText title_content;
	// 用户名
	private String username;
	// 用户ID
	private String userid;
	// 用户sessionid
	private String sessionid;
	/**
	 * Filled from the stored "cname" after BaseActivity.splitNameStr, and copied into from, so
	 * both send arguments carry the same value.
	 */
	private String cname;
	private String from;
	/**
	 * Both stay fixed for every send: docunid is a single space and sendtype is "1", passed as
	 * task params 7 and 6.
	 */
	private String docunid;
	private String sendtype;

	/**
	 * Always this activity; the listeners and the async task use it for intents, dialogs and
	 * resources.
	 */
	private Context context;

	/**
	 * Add codes are sent both as the startActivityForResult code and as a "requestCode" extra;
	 * onActivityResult matches add results on the extra the picker returns.
	 */
	private final int RECEIVER_ADD_REQUEST_CODE = 1;
	private final int COPYTO_ADD_REQUEST_CODE = 2;
	private final int BLINDCOPYTO_ADD_REQUEST_CODE = 3;
	
	/**
	 * Delete codes are matched on the requestCode argument of onActivityResult, not on an extra.
	 */
	private final int RECEIVER_DELETE_REQUEST_CODE = 100;
	private final int COPYTO_DELETE_REQUEST_CODE = 101;
	private final int BLINDCOPYTO_DELETE_REQUEST_CODE = 102;

	/**
	 * The async task writes sendMail in doInBackground and onPostExecute reads it; null means
	 * sendClientRequest gave no object back.
	 */
	private SendMailData smData = new SendMailData();
	private SendMail sendMail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.writeemail_layout);
		context = this;
		config = ConfigManager.getInstance();
		// The context is set before config.shared is read below.
		config.setContext(context);
		receiver_content = (EditText) findViewById(R.id.writemail_receiver_content);
		copyto_content = (EditText) findViewById(R.id.writemail_copyto_content);
		blindcopyto_content = (EditText) findViewById(R.id.writemail_blindcopyto_content);
		main_edit = (EditText) findViewById(R.id.writemail_main_edit);
		title_content = (EditText) findViewById(R.id.writemail_title_content);

		writemail_top_title = (TextView) findViewById(R.id.writemail_top_title);
		writemail_top_title.setText(context.getResources().getString(R.string.new_email));

		writemail_left_cancel_button = (Button) findViewById(R.id.writemail_left_cancel_button);
		writemail_left_cancel_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 接收传入的收件人邮箱
		String email = getIntent().getStringExtra("email");
		// Only prefills when the extra has at least two characters, so a one-character or missing
		// extra leaves the field empty.
		if (email != null && email.length() > 1) {
			receiver_content.setText(email);
		}
		// 获取配置文件中保存的username、userid、sessionid
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		sessionid = config.shared.getString("sessionid", null);

		cname = BaseActivity.splitNameStr(config.shared.getString("cname", null));
		from = cname;
		docunid = " ";
		sendtype = "1";

		// 右侧发送按钮
		writemail_right_send_button = (Button) findViewById(R.id.writemail_right_send_button);
		writemail_right_send_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String title = title_content.getText().toString();
				String sendto = receiver_content.getText().toString();
				String copyto = copyto_content.getText().toString();
				String blindcopyto = blindcopyto_content.getText().toString();
				String body = main_edit.getText().toString();
				String sendtoMessage = getResources().getString(R.string.sendto_dialog);
				String titleMessage = getResources().getString(R.string.title_dialog);
				String bodyMessage = getResources().getString(R.string.body_dialog);
				// Checks run in order (recipient, title, body), and only the first empty one shows
				// a dialog; text that is only spaces is not empty and passes.
				if (sendto == null || sendto.equals("")) {
					dialog(sendtoMessage);
				} else if (title == null || title.equals("")) {
					dialog(titleMessage);
				}

				else if (body == null || body.equals("")) {
					dialog(bodyMessage);
				} else {
					// Empty cc and bcc are sent as a single space; recipient, title and body are
					// sent as typed.
					if (copyto.equals("") || copyto == null) {
						copyto = " ";
					}
					if (blindcopyto.equals("") || blindcopyto == null) {
						blindcopyto = " ";
					}
					// Order matters: doInBackground passes params[0] to params[11] by position to
					// sendClientRequest.
					new SendMailAsyncTask().execute(username, userid, sessionid, cname, title, from, sendtype, docunid, sendto, copyto, blindcopyto,
							body);
				}
			}

		});

		// 收件人的加号按钮
		writemail_receiver_add_btn = (Button) findViewById(R.id.writemail_receiver_add_btn);
		writemail_receiver_add_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (arg0.getId() == R.id.writemail_receiver_add_btn) {
					// Sets the inherited isMail flag before opening the picker.
					isMail = true;
					Intent intent = new Intent();
					intent.putExtra("requestCode", RECEIVER_ADD_REQUEST_CODE);
					intent.setClass(context, MailaddressdeptbookActivity.class);
					startActivityForResult(intent, RECEIVER_ADD_REQUEST_CODE);
				}

			}
		});
		writemail_receiver_delete_btn = (Button)findViewById(R.id.writemail_receiver_delete_btn);
		writemail_receiver_delete_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Hands the field's current text to the list as strName; the returned
				// "undeleteStrName" later replaces the whole field.
				Intent intent = new Intent(context,DeletePersonListActivity.class);
				String strName = receiver_content.getText().toString();
				intent.putExtra("requestCode", RECEIVER_DELETE_REQUEST_CODE);
				intent.putExtra("strName", strName);
				startActivityForResult(intent, RECEIVER_DELETE_REQUEST_CODE);
			}
		});

		// 抄送人的加号按钮
		writemail_copyto_add_btn = (Button) findViewById(R.id.writemail_copyto_add_btn);
		writemail_copyto_add_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (arg0.getId() == R.id.writemail_copyto_add_btn) {
					isMail = true;
					Intent intent = new Intent();
					intent.putExtra("requestCode", COPYTO_ADD_REQUEST_CODE);
					intent.setClass(context, MailaddressdeptbookActivity.class);
					startActivityForResult(intent, COPYTO_ADD_REQUEST_CODE);
				}

			}
		});
		writemail_copyto_delete_btn = (Button)findViewById(R.id.writemail_copyto_delete_btn);
		writemail_copyto_delete_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,DeletePersonListActivity.class);
				String strName = copyto_content.getText().toString();
				intent.putExtra("requestCode", COPYTO_DELETE_REQUEST_CODE);
				intent.putExtra("strName", strName);
				startActivityForResult(intent, COPYTO_DELETE_REQUEST_CODE);
			}
		});
		
		// 密送人的加号按钮
		writemail_blindcopyto_add_btn = (Button) findViewById(R.id.writemail_blindcopyto_add_btn);
		writemail_blindcopyto_add_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.writemail_blindcopyto_add_btn) {
					isMail = true;
					Intent intent = new Intent();
					intent.putExtra("requestCode", BLINDCOPYTO_ADD_REQUEST_CODE);
					intent.setClass(context, MailaddressdeptbookActivity.class);
					startActivityForResult(intent, BLINDCOPYTO_ADD_REQUEST_CODE);
				}

			}
		});
		writemail_blindcopyto_delete_btn = (Button)findViewById(R.id.writemail_blindcopyto_delete_btn);
		writemail_blindcopyto_delete_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,DeletePersonListActivity.class);
				String strName = blindcopyto_content.getText().toString();
				intent.putExtra("requestCode", BLINDCOPYTO_DELETE_REQUEST_CODE);
				intent.putExtra("strName", strName);
				startActivityForResult(intent, BLINDCOPYTO_DELETE_REQUEST_CODE);
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// The default -1 matches no add code, so a result without the extra skips all three
			// add branches.
			int intRequestCode = data.getIntExtra("requestCode", -1);
			// Add results need resultCode 1, not RESULT_OK (-1). Example: field "a" with picked
			// ["b","c"] gives buffer "b;c;" and field "a;b;c;".
			if (intRequestCode == RECEIVER_ADD_REQUEST_CODE && resultCode == 1 && data != null) {
				ArrayList<String> staffnames = data.getStringArrayListExtra("staffnames");
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < staffnames.size(); i++) {
					buffer.append(staffnames.get(i));
					buffer.append(";");
				}
				String strName = buffer.toString();
				String o_name = receiver_content.getText().toString();
				String total_name = "";
				// An empty field takes the picked names alone, so no leading separator appears.
				if (o_name == null || o_name.equals("")) {
					total_name = strName;
				} else {
					total_name = o_name + ";" + strName;
				}
				receiver_content.setText(total_name);
			}
			if (intRequestCode == COPYTO_ADD_REQUEST_CODE && resultCode == 1 && data != null) {
				ArrayList<String> staffnames = data.getStringArrayListExtra("staffnames");
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < staffnames.size(); i++) {
					buffer.append(staffnames.get(i));
					buffer.append(";");
				}
				String strName = buffer.toString();
				String o_name = copyto_content.getText().toString();
				String total_name = "";
				if (o_name == null || o_name.equals("")) {
					total_name = strName;
				} else {
					total_name = o_name + ";" + strName;
				}
				copyto_content.setText(total_name);
			}
			if (intRequestCode == BLINDCOPYTO_ADD_REQUEST_CODE && resultCode == 1 && data != null) {
				ArrayList<String> staffnames = data.getStringArrayListExtra("staffnames");
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < staffnames.size(); i++) {
					buffer.append(staffnames.get(i));
					buffer.append(";");
				}
				String strName = buffer.toString();
				String o_name = blindcopyto_content.getText().toString();
				String total_name = "";
				if (o_name == null || o_name.equals("")) {
					total_name = strName;
				} else {
					total_name = o_name + ";" + strName;
				}
				blindcopyto_content.setText(total_name);
			}
		}
		// The returned text overwrites the field instead of being merged with it.
		if(requestCode == RECEIVER_DELETE_REQUEST_CODE && resultCode == RESULT_OK && data != null){
			String undeleteName = data.getStringExtra("undeleteStrName");
			receiver_content.setText(undeleteName);
		}
		if(requestCode == COPYTO_DELETE_REQUEST_CODE && resultCode == RESULT_OK && data != null){
			String undeleteName = data.getStringExtra("undeleteStrName");
			copyto_content.setText(undeleteName);
		}
		if(requestCode == BLINDCOPYTO_DELETE_REQUEST_CODE && resultCode == RESULT_OK && data != null){
			String undeleteName = data.getStringExtra("undeleteStrName");
			blindcopyto_content.setText(undeleteName);
		}
	}

	/**
	 * 告诉用户输入标题，正文等
	 */
	public void dialog(String message) {
		// Both buttons only dismiss, so the dialog just tells the user what is missing.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * doInBackground runs off the UI thread; onPreExecute and onPostExecute run on it, which is
	 * why the result goes through a field and a return string.
	 */
	class SendMailAsyncTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			// Opens the inherited progress dialog that dissmissDialog closes at the end of
			// onPostExecute.
			show(context.getResources().getString(R.string.sendingMail_dialog));
		}

		@Override
		protected String doInBackground(String... params) {
			String msg = "";
			// 判断网络是否可访问
			if (!GeneralUtils.isNetworkAvailable(context)) {
				msg = "NetWorkUnavailable";
				return msg;
			}
			sendMail = smData.sendClientRequest(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], params[10],
					params[11]);
			return msg;
		}

		@Override
		protected void onPostExecute(String result) {
			// Order: no network first, then no reply object, then the reply's success flag.
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (sendMail == null) {
				em.disposeException("502", context);
			} else if (sendMail.success) {
				// 发送成功
				em.disposeException(getResources().getString(R.string.sendedMail_dialog), context);
				// On success it returns RESULT_OK with an intent for InBoxMainActivity and closes
				// this screen.
				Intent intent = new Intent(context, InBoxMainActivity.class);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				em.disposeException(getResources().getString(R.string.isSendMail_dialog), context);
			}
			// Runs after every branch, including after finish() on success.
			dissmissDialog();
		}

	}

}
