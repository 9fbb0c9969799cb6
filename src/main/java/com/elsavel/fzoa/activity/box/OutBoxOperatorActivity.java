/*
 * Lets the user compose a reply or a new mail built from an existing one, then send it in the
 * background. onCreate fills the title, recipient and body fields from intent extras, choosing the
 * layout by the "requestCode" extra, and reads the session values from config.shared. The add and
 * delete buttons open other screens for a result, and onActivityResult merges the names they
 * return into the matching field. The send button checks the fields and starts SendMailAsyncTask
 * with twelve strings in a fixed order. The task stores its result in the sendMail field, and
 * onPostExecute reads that field back on the UI thread.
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
import java.util.HashSet;
import java.util.Iterator;

/**
 * 已发件箱操作界面
 * 
 */
public class OutBoxOperatorActivity extends BaseActivity {
	private Button right_send_btn, left_cancel_btn;
	private ConfigManager config;
	private EditText receiver_content, copyto_content, blindcopyto_content,
			title_content, main_edit;
	private String cname, from, docunid, sendtype;
	private Button receiver_add_btn, receiver_del_btn;
	private Button copyto_add_btn, copyto_del_btn;
	private Button blindcopyto_add_btn, blindcopyto_del_btn;
	private Context context;
	/**
	 * The add codes 1 to 3 go out both as the request code and as a "requestCode" extra.
	 * onActivityResult recognises add results by that extra and delete results (201 to 203) by the
	 * request argument.
	 */
	private final int RECEIVER_ADD_REQUEST_CODE = 1;
	private final int COPYTO_ADD_REQUEST_CODE = 2;
	private final int BLINDCOPYTO_ADD_REQUEST_CODE = 3;
	private final int RECEIVER_DELETE_REQUEST_CODE = 201;
	private final int COPYTO_DELETE_REQUEST_CODE = 202;
	private final int BLINDCOPYTO_DELETE_REQUEST_CODE = 203;

	private String username, userid, sessionid;
	/**
	 * One SendMailData instance serves every send from this screen. sendMail holds the latest
	 * result: doInBackground writes it and onPostExecute reads it.
	 */
	private SendMailData smData = new SendMailData();
	private SendMail sendMail;
	/**
	 * 页面上的title
	 */
	private TextView top_title;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outbox_operator_layout);
		context = OutBoxOperatorActivity.this;
		config = ConfigManager.getInstance();
		config.setContext(context);
		// findId must run before any setText below, because the view fields stay null until it
		// assigns them.
		findId();
		// 设置页面中得标题
		top_title.setText(context.getResources().getString(R.string.reply_btn));
		// 设置标题
		title_content.setText(getIntent().getStringExtra("title"));
		// A missing extra gives -1. Like any value other than 2, 3 or 4, it leaves the recipient
		// fields and body as the layout sets them, while the title is still filled.
		switch (getIntent().getIntExtra("requestCode", -1)) {
		// 收件人为原发件人，抄送及密送清空
		case 2:
			receiver_content.setText(getIntent().getStringExtra("efrom"));
			copyto_content.setText("");
			blindcopyto_content.setText("");
			// Two blank lines come before the quoted text, so the reply is typed above it.
			main_edit.setText("\n\n" + getIntent().getStringExtra("boby"));
			break;
		// 收件人为原发件人，抄送为原抄送人及收件人
		case 3:
			String efrom;
			efrom = getIntent().getStringExtra("efrom");
			receiver_content.setText(efrom);
			// 合并抄送人及收件人
			String copyBody = getIntent().getStringExtra("copyto") + ";"
					+ getIntent().getStringExtra("sendto");
			String[] everyCopy = copyBody.split(";");
			// The set drops names that appear in both the copy list and the receiver list.
			HashSet<String> hs = new HashSet<String>();
			for (int i = 0; i < everyCopy.length; i++) {
				hs.add(everyCopy[i]);
			}
			Iterator<String> iter = hs.iterator();
			StringBuffer sb = new StringBuffer();
			while (iter.hasNext()) {
				String copybody = iter.next();
				if (!copybody.equals(efrom)) {
					sb.append(copybody + ";");
				}
			}
			copyto_content.setText(sb.toString());
			blindcopyto_content
					.setText(getIntent().getStringExtra("blindcopyto"));
			main_edit.setText("\n\n" + getIntent().getStringExtra("boby"));
			break;
		// 清空收件人，只保留正文
		case 4:
			receiver_content.setText("");
			copyto_content.setText("");
			blindcopyto_content.setText("");
			// The body is copied without leading blank lines and with every recipient field
			// cleared.
			main_edit.setText(getIntent().getStringExtra("boby"));
			break;
		}
		// These are read after the switch. A key that was never stored gives null, and that null
		// is passed on to the send task unchanged.
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		sessionid = config.shared.getString("sessionid", null);
		cname = BaseActivity.splitNameStr(config.shared
				.getString("cname", null));
		// The sender name sent as "from" is the same value as cname, after splitNameStr.
		from = cname;
		// docunid and sendtype go to the task unchanged, as params[7] and params[6].
		docunid = getIntent().getStringExtra("docunid");
		sendtype = getIntent().getStringExtra("sendtype");
	}

	/**
	 * 根据ID找到页面主件
	 */
	private void findId() {
		top_title = (TextView) findViewById(R.id.huifu_top_title);
		left_cancel_btn = (Button) findViewById(R.id.left_cancel_button);
		left_cancel_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				finish();
			}
		});
		right_send_btn = (Button) findViewById(R.id.right_send_button);
		// The listener reads the EditText fields only when clicked, so it can rely on them being
		// assigned further down in this method.
		right_send_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				String title = title_content.getText().toString();
				String sendto = receiver_content.getText().toString();
				String copyto = copyto_content.getText().toString();
				String blindcopyto = blindcopyto_content.getText().toString();
				String body = main_edit.getText().toString();
				String sendto_dialog = getResources().getString(
						R.string.sendto_dialog);
				String title_dialog = getResources().getString(
						R.string.title_dialog);
				String body_dialog = getResources().getString(
						R.string.body_dialog);
				// Checks run in the order receiver, title, body. The first empty one shows its
				// message and nothing is sent. Text made only of spaces passes.
				if (sendto == null || sendto.equals("")) {
					dialog(sendto_dialog);
				} else if (title == null || title.equals("")) {
					dialog(title_dialog);
				} else if (body == null || body.equals("")) {
					dialog(body_dialog);
				} else {
					// An empty copy or blind copy field is sent as a single space instead of an
					// empty string.
					if (copyto.equals("") || copyto == null) {
						copyto = " ";
					}
					if (blindcopyto.equals("") || blindcopyto == null) {
						blindcopyto = " ";
					}
					// The argument order must match the params indexes in doInBackground: 0
					// username through 11 body.
					new SendMailAsyncTask().execute(username, userid, sessionid, cname,
							title, from, sendtype, docunid, sendto, copyto,
							blindcopyto, body);
				}
			}
		});
		receiver_content = (EditText) findViewById(R.id.receiver_content);
		copyto_content = (EditText) findViewById(R.id.copyto_content);
		blindcopyto_content = (EditText) findViewById(R.id.blindcopyto_content);
		title_content = (EditText) findViewById(R.id.title_content);
		main_edit = (EditText) findViewById(R.id.main_edit);
		receiver_add_btn = (Button) findViewById(R.id.receiver_add_btn);
		receiver_add_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				// The picker is expected to echo this extra back, since onActivityResult tests the
				// extra rather than the request argument for adds.
				intent.putExtra("requestCode", RECEIVER_ADD_REQUEST_CODE);
				intent.setClass(context, MailaddressdeptbookActivity.class);
				startActivityForResult(intent, RECEIVER_ADD_REQUEST_CODE);
			}
		});
		receiver_del_btn = (Button) findViewById(R.id.receiver_delete_btn);
		receiver_del_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// The delete screen gets the field's current text as "strName" and is expected to
				// return the remaining names as "undeleteStrName".
				Intent intent = new Intent(context,
						DeletePersonListActivity.class);
				String strName = receiver_content.getText().toString();
				intent.putExtra("requestCode", RECEIVER_DELETE_REQUEST_CODE);
				intent.putExtra("strName", strName);
				startActivityForResult(intent, RECEIVER_DELETE_REQUEST_CODE);
			}
		});
		copyto_add_btn = (Button) findViewById(R.id.copyto_add_btn);
		copyto_add_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (v.getId() == R.id.copyto_add_btn) {
					Intent intent = new Intent();
					intent.putExtra("requestCode", COPYTO_ADD_REQUEST_CODE);
					intent.setClass(context,
							MailaddressdeptbookActivity.class);
					startActivityForResult(intent, COPYTO_ADD_REQUEST_CODE);
				}
			}
		});
		copyto_del_btn = (Button) findViewById(R.id.copyto_delete_btn);
		copyto_del_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent intent = new Intent(context,
						DeletePersonListActivity.class);
				String strName = copyto_content.getText().toString();
				intent.putExtra("requestCode", COPYTO_DELETE_REQUEST_CODE);
				intent.putExtra("strName", strName);
				startActivityForResult(intent, COPYTO_DELETE_REQUEST_CODE);
			}
		});
		blindcopyto_add_btn = (Button) findViewById(R.id.blindcopyto_add_btn);
		blindcopyto_add_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (v.getId() == R.id.blindcopyto_add_btn) {
					Intent intent = new Intent();
					intent.putExtra("requestCode", BLINDCOPYTO_ADD_REQUEST_CODE);
					intent.setClass(context,
							MailaddressdeptbookActivity.class);
					startActivityForResult(intent, BLINDCOPYTO_ADD_REQUEST_CODE);
				}
			}
		});

		blindcopyto_del_btn = (Button) findViewById(R.id.blindcopyto_delete_btn);
		blindcopyto_del_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent intent = new Intent(context,
						DeletePersonListActivity.class);
				String strName = blindcopyto_content.getText().toString();
				intent.putExtra("requestCode", BLINDCOPYTO_DELETE_REQUEST_CODE);
				intent.putExtra("strName", strName);
				startActivityForResult(intent, BLINDCOPYTO_DELETE_REQUEST_CODE);
			}
		});
	}

	/**
	 * 后台发送邮件的任务
	 */
	class SendMailAsyncTask extends AsyncTask<String, String, String> {

		protected void onPreExecute() {
			// onPostExecute calls dissmissDialog on every branch, which pairs with this show call.
			show(context.getResources().getString(R.string.sendingMail_dialog));
		}

		/**
		 * When offline, the method returns the "NetWorkUnavailable" marker without calling the
		 * server. Otherwise it stores the reply in sendMail and returns an empty string.
		 */
		protected String doInBackground(String... params) {
			// 网络异常的处理
			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			} else {
				sendMail = smData.sendClientRequest(params[0], params[1],
						params[2], params[3], params[4], params[5], params[6],
						params[7], params[8], params[9], params[10], params[11]);
			}
			return "";
		}

		protected void onPostExecute(String result) {

			// There are four outcomes: offline passes "501", a null reply passes "502", a reply
			// without success shows the not-sent message, and success shows the sent message. Only
			// success sets RESULT_OK, with an intent naming InBoxMainActivity, and closes the
			// screen.
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else {
				if (sendMail == null) {
					em.disposeException("502", context);
				} else {
					if (sendMail.success) {
						em.disposeException(getResources().getString(
								R.string.sendedMail_dialog), context);
						Intent intent = new Intent(context,
								InBoxMainActivity.class);
						setResult(RESULT_OK, intent);
						finish();
					} else {
						em.disposeException(getResources().getString(
								R.string.isSendMail_dialog), context);
					}
				}
			}
			// This runs after every branch, including after finish() on success.
			dissmissDialog();
		}
	}

	/**
	 * dialog信息提示框
	 */
	public void dialog(String message) {
		// Both buttons only dismiss the box. It is used for the validation messages of the send
		// button.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * 从通讯录及删除人员界面返回后的设置
	 */
	protected void onActivityResult(int request, int resultCode, Intent data) {
		super.onActivityResult(request, resultCode, data);
		// With null data the code is -1, so no add branch runs. Add screens report success as
		// resultCode 1, while delete screens use RESULT_OK.
		int requestCode = data != null ? data.getIntExtra("requestCode", -1) : -1;
		if (requestCode == RECEIVER_ADD_REQUEST_CODE && resultCode == 1) {
			if (data != null) {
				ArrayList<String> staffnames = data
						.getStringArrayListExtra("staffnames");
				StringBuffer sb = new StringBuffer();

				for (int j = 0; j < staffnames.size(); j++) {
					sb.append(staffnames.get(j));
					// Each picked name ends with ";": ["A","B"] gives "A;B;".
					sb.append(";");
				}
				// 追加到已有姓名之后
				String strName = sb.toString();
				String o_name = receiver_content.getText().toString();
				if (!"".equals(o_name) && o_name != null) {
					// The new names follow a ";", added when the existing text doesn't end with one.
					strName = o_name + (o_name.endsWith(";") ? "" : ";") + strName;
				}
				receiver_content.setText(strName);
			}
		}
		if (requestCode == COPYTO_ADD_REQUEST_CODE && resultCode == 1) {
			if (data != null) {
				ArrayList<String> staffnames = data
						.getStringArrayListExtra("staffnames");
				StringBuffer sb = new StringBuffer();

				for (int j = 0; j < staffnames.size(); j++) {
					sb.append(staffnames.get(j));
					sb.append(";");
				}
				// 追加到已有姓名之后
				String strName = sb.toString();
				String o_name = copyto_content.getText().toString();
				if (o_name != null && !o_name.equals("")) {
					// Example: o_name "A" and the picks ["B"] give "A;B;". o_name "A;" gives the
					// same, because no second ";" is inserted.
					strName = o_name + (o_name.endsWith(";") ? "" : ";") + strName;
				}
				copyto_content.setText(strName);
			}
		}

		if (requestCode == BLINDCOPYTO_ADD_REQUEST_CODE && resultCode == 1) {
			if (data != null) {
				ArrayList<String> staffnames = data
						.getStringArrayListExtra("staffnames");
				StringBuffer sb = new StringBuffer();

				for (int j = 0; j < staffnames.size(); j++) {
					sb.append(staffnames.get(j));
					sb.append(";");
				}
				// As in the two branches above, each picked name is followed by ";".
				String strName = sb.toString();
				// 追加到已有姓名之后
				String o_name = blindcopyto_content.getText().toString();
				if (o_name != null && !o_name.equals("")) {
					strName = o_name + (o_name.endsWith(";") ? "" : ";") + strName;
				}
				blindcopyto_content.setText(strName);
			}
		}
		// The delete branches replace the whole field with the returned text. If the extra is
		// missing, that text is null.
		if (request == RECEIVER_DELETE_REQUEST_CODE && resultCode == RESULT_OK) {
			// 删除后剩余的姓名
			if (data != null) {
				String undeleteName = data.getStringExtra("undeleteStrName");
				receiver_content.setText(undeleteName);
			}

		}
		if (request == COPYTO_DELETE_REQUEST_CODE && resultCode == RESULT_OK) {
			// 删除后剩余的姓名
			if (data != null) {
				String undeleteName = data.getStringExtra("undeleteStrName");
				copyto_content.setText(undeleteName);

			}
		}
		if (request == BLINDCOPYTO_DELETE_REQUEST_CODE && resultCode == RESULT_OK) {
			// 删除后剩余的姓名
			if (data != null) {
				String undeleteName = data.getStringExtra("undeleteStrName");
				blindcopyto_content.setText(undeleteName);
			}
		}
	}
}
