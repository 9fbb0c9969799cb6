/*
 * Shows one sent mail by its document id. onCreate reads the stored credentials and the intent's
 * "docunid", then starts LoadMailAsyncTask, which fetches a MailDocument through OutBoxMainData.
 * On success, onPostExecute fills in the title, recipients and body, builds the attachment rows
 * and wires the buttons that switch between the body, the attachment list and the action box.
 * Reply, reply-all and forward each start OutBoxOperatorActivity with a sendtype of "0", "1" or
 * "2", and delete runs Async_DelEmail. The md, dbPath and outbox_* fields are written only in
 * onPostExecute, and the handlers that read them are registered only after a successful load.
 */
package com.elsavel.fzoa.activity.box;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.MailDocument;
import com.elsavel.fzoa.data.OutBoxMainData;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.util.Async_DelEmail;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutBoxMainActivity extends BaseActivity {

	private Context context;
	private TextView receiver_content, title_text;
	private LinearLayout operator;
	private RelativeLayout operator_layout;
	private ConfigManager config = null;
	/**
	 * Used once per load; its sendClientRequest runs on the AsyncTask worker thread.
	 */
	private OutBoxMainData obmData = new OutBoxMainData();
	/**
	 * Written in doInBackground and read in onPostExecute, which AsyncTask runs only after
	 * doInBackground returns. Null after the request is reported as error "502".
	 */
	private MailDocument md;
	private ListView attachment_listview;
	private Button reply_btn, reply_all_btn, transmit_btn, cancel_btn;
	private TextView body_text, top_title;
	private Button attachment_btn, top_cancel_btn, operate_btn, leftButton;
	private SimpleAdapter adapter;
	private List<Map<String, Object>> listData = null;
	/**
	 * dbPath comes from the loaded mail and is passed to the delete task. attUrl and attName hold
	 * the last attachment row tapped.
	 */
	private String attUrl, attName, password, username, sessionid, userid,
			docunid, dbPath;
	private RelativeLayout select_box;
	/**
	 * These four hold splitNameStr results for the reply extras and stay null until a load
	 * succeeds.
	 */
	private String outbox_emailFrom = null;
	private String outbox_sendTo = null;
	private String outbox_copyTo = null;
	private String outbox_blindCopyTo = null;
	/**
	 * Each code is passed both as the startActivityForResult request code and as the "requestCode"
	 * extra, so the child activity can see which action opened it.
	 */
	private final int REPLY_REQUEST_CODE = 2;
	private final int REPLY_ALL_REQUEST_CODE = 3;
	private final int FORWARD_REQUEST_CODE = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.outbox_main_layout);
		config = ConfigManager.getInstance();
		// The context is set before any value is read from config.shared.
		config.setContext(context);
		// Any of these can be null if nothing was stored under the key; they are passed on
		// unchanged.
		password = config.shared.getString("password", null);
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		sessionid = config.shared.getString("sessionid", null);
		// docunid is used by the load, by all three reply types and by the delete.
		docunid = getIntent().getStringExtra("docunid");
		operator_layout = (RelativeLayout) findViewById(R.id.operate_layout_id);
		receiver_content = (TextView) findViewById(R.id.receiver_content);
		title_text = (TextView) findViewById(R.id.title_text);
		operator = (LinearLayout) findViewById(R.id.operate_layout);
		// 邮件正文
		body_text = (TextView) findViewById(R.id.outbox_main_webview);
		// Lets the TextView scroll long bodies by itself.
		body_text.setMovementMethod(ScrollingMovementMethod.getInstance());
		attachment_listview = (ListView) findViewById(R.id.attachment_listView);
		// 附件按钮
		attachment_btn = (Button) findViewById(R.id.fujian_btn);
		top_cancel_btn = (Button) findViewById(R.id.top_cancel_btn);
		operate_btn = (Button) findViewById(R.id.operate);
		top_title = (TextView) findViewById(R.id.top_title);
		top_title.setVisibility(View.GONE);
		leftButton = (Button) findViewById(R.id.left_button);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setText(context.getResources().getString(
				R.string.content_03_02));
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OutBoxMainActivity.this.finish();
			}
		});
		// 传入邮箱用户名、userid、sessionid、docunid
		new LoadMailAsyncTask().execute(username, userid, sessionid, docunid);
	}

	class LoadMailAsyncTask extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			// This progress dialog is dismissed at the end of onPostExecute, whatever the outcome.
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			// Without a network no request is made, and the sentinel string tells onPostExecute
			// why.
			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			}
			md = obmData.sendClientRequest(params[0], params[1], params[2],
					params[3]);
			// An empty result means the request was attempted, so the outcome is then judged from
			// md.
			return "";
		}

		@Override
		protected void onPostExecute(String result) {

			// The checks run in order: network, then a null response, then the server's success
			// flag.
			if ("NetWorkUnavailable".equals(result)) { // 无法连接网络
				em.disposeException("501", context);
			} else if (md == null) { // 服务器异常
				em.disposeException("502", context);
			} else if (!md.success) {// 登录超时跳转
				em.disposeException("登录超时， 请重新登录！", context);
				// LoginActivity is started, but this activity is not finished, so it stays on the
				// back stack.
				context.startActivity(new Intent(context, LoginActivity.class));
			} else {
				dbPath = md.dbpath;
				body_text.setText(md.boby);
				// substring(1, length) drops the first character before splitting. For a sendto of
				// length 5, the label gets characters 1 to 4, while outbox_sendTo keeps the full
				// string. sendto must have at least one character.
				receiver_content.setText(splitNameStr(md.sendto.substring(1,
						md.sendto.length())));
				title_text.setText(md.title);
				outbox_emailFrom = splitNameStr(md.efrom);
				outbox_sendTo = splitNameStr(md.sendto);
				outbox_copyTo = splitNameStr(md.copyto);
				outbox_blindCopyTo = splitNameStr(md.blindcopyto);
				// Assumes attachments is non-null whenever success is true.
				if (md.attachments.size() > 0) {
					attachment_btn.setVisibility(View.VISIBLE);
					// Row positions in listData match the indexes of md.attachments.
					listData = new ArrayList<Map<String, Object>>();
					for (int i = 0; i < md.attachments.size(); i++) {
						// An entry with no names leaves this map empty, so its row yields null
						// text, url and size.
						Map<String, Object> map = new HashMap<String, Object>();
						// Keys are overwritten on each pass, so each row keeps only the last name,
						// url and size of its attachments entry. There is one list row per entry, not
						// per attachment.
						for (int j = 0; j < md.attachments.get(i).attachnames.size(); j++) {
							map.put("text", md.attachments.get(i).attachnames
									.get(j));
							map.put("url", md.attachments.get(i).attachurls.get(j));
							map.put("size",
									md.attachments.get(i).attachmentSizes.get(j));
						}
						listData.add(map);
					}
					attachment_btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (v.getId() == R.id.fujian_btn) {
								// 加载附件
								adapter = new SimpleAdapter(
										getApplicationContext(),
										listData,
										R.layout.attachment_listitem_layout,
										new String[] { "text" },
										new int[] { R.id.attachdoc_text });
								// A new adapter is built on each tap. Only the "text" key is bound
								// to the row view, while "url" and "size" stay in the map for the
								// item click handler.
								attachment_listview.setAdapter(adapter);
								attachment_listview.setVisibility(View.VISIBLE);
								operator.setVisibility(View.GONE);
								body_text.setVisibility(View.GONE);
								attachment_btn.setVisibility(View.GONE);
								top_cancel_btn.setVisibility(View.VISIBLE);

								// Registered again on every attachment tap, which replaces the
								// earlier listener.
								top_cancel_btn
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												if (v.getId() == R.id.top_cancel_btn) {
													top_cancel_btn
															.setVisibility(View.GONE);
													attachment_listview
															.setVisibility(View.GONE);
													// Cancel also hides operator_layout, which the
													// opening path never changes.
													operator_layout
															.setVisibility(View.GONE);
													attachment_btn
															.setVisibility(View.VISIBLE);
													body_text.setVisibility(View.VISIBLE);
													operator.setVisibility(View.VISIBLE);
												}
											}
										});
							}
						}
					});

					attachment_listview
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								public void onItemClick(
										AdapterView<?> parent,
										android.view.View v, int position,
										long id) {
									// position indexes listData directly because the adapter was
									// built from that same list.
									attName = (String) listData.get(position)
											.get("text");
									attUrl = (String) listData.get(position)
											.get("url");
									String attSize = (String) listData.get(
											position).get("size");
									// transInfo is called right after postDialog, without waiting
									// on the dialog, with the stored credentials and the tapped
									// row's url and name.
									postDialog(1, "打开附件？大小：" + attSize,
											R.drawable.icon, attName, 1);
									transInfo(username, password, attUrl,
											attName);
								}
							});
				} else {
					// With no attachments, neither the attachment button listener nor the list
					// click listener is ever set.
					attachment_btn.setVisibility(View.GONE);
				}
				operate_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (v.getId() == R.id.operate) {
							body_text.setVisibility(View.GONE);
							// The action box views are looked up, and their listeners set again,
							// on every tap of the operate button.
							select_box = (RelativeLayout) findViewById(R.id.selectbox_id);
							select_box.setVisibility(View.VISIBLE);
							reply_btn = (Button) findViewById(R.id.reply_btn);
							reply_btn
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											if (v.getId() == R.id.reply_btn) {
												operator
														.setVisibility(View.VISIBLE);
												body_text.setVisibility(View.VISIBLE);
												select_box
														.setVisibility(View.GONE);
												Intent intent1 = new Intent(
														OutBoxMainActivity.this,
														OutBoxOperatorActivity.class);
												intent1.putExtra("efrom",
														outbox_emailFrom);
												intent1.putExtra("sendto",
														outbox_sendTo);
												intent1.putExtra("copyto",
														outbox_copyTo);
												intent1.putExtra(
														"blindcopyto",
														outbox_blindCopyTo);
												intent1.putExtra("title",
														md.title);
												intent1.putExtra("boby", md.boby);
												intent1.putExtra("docunid",
														docunid);
												// The sendtype values are "0" for reply, "1" for
												// reply-all and "2" for forward.
												String sendType = "0";
												intent1.putExtra("sendtype",
														sendType);
												intent1.putExtra("requestCode",
														REPLY_REQUEST_CODE);
												// The request code matches the "requestCode" extra
												// put just above.
												startActivityForResult(
														intent1,
														REPLY_REQUEST_CODE);
											}
										}
									});
							reply_all_btn = (Button) findViewById(R.id.reply_all_btn);
							reply_all_btn
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											// Unlike reply, this handler does not check the view
											// id before acting.
											operator.setVisibility(View.VISIBLE);
											body_text.setVisibility(View.VISIBLE);
											select_box.setVisibility(View.GONE);
											Intent intent2 = new Intent(
													OutBoxMainActivity.this,
													OutBoxOperatorActivity.class);
											intent2.putExtra("efrom",
													outbox_emailFrom);
											intent2.putExtra("sendto",
													outbox_sendTo);
											intent2.putExtra("copyto",
													outbox_copyTo);
											intent2.putExtra("blindcopyto",
													outbox_blindCopyTo);
											intent2.putExtra("title", md.title);
											intent2.putExtra("boby", md.boby);
											intent2.putExtra("docunid", docunid);
											String sendType = "1";
											intent2.putExtra("sendtype",
													sendType);
											intent2.putExtra("requestCode",
													REPLY_ALL_REQUEST_CODE);
											startActivityForResult(intent2,
													REPLY_ALL_REQUEST_CODE);
										}
									});
							transmit_btn = (Button) findViewById(R.id.transmit_btn);
							transmit_btn
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											operator.setVisibility(View.VISIBLE);
											body_text.setVisibility(View.VISIBLE);
											select_box.setVisibility(View.GONE);
											Intent intent3 = new Intent(
													OutBoxMainActivity.this,
													OutBoxOperatorActivity.class);
											// Forward sends only the title, body and docunid, so
											// the address extras are absent in
											// OutBoxOperatorActivity.
											intent3.putExtra("title", md.title);
											intent3.putExtra("boby", md.boby);
											intent3.putExtra("docunid", docunid);
											String sendType = "2";
											intent3.putExtra("sendtype",
													sendType);
											intent3.putExtra("requestCode",
													FORWARD_REQUEST_CODE);
											startActivityForResult(intent3,
													FORWARD_REQUEST_CODE);
										}
									});
							Button delete_btn = (Button) findViewById(R.id.delete_btn);
							// 删除发件邮件
							delete_btn
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											// A new task is created per click. The execute
											// arguments run context, username, userid, sessionid,
											// docunid, dbPath.
											new Async_DelEmail() {

												@Override
												protected void mOnPre() {
													show(context
															.getResources()
															.getString(
																	R.string.dialog_notice3));
												}

												@Override
												protected void mOnPost(
														boolean isSuccess) {
													dissmissDialog();
													if (isSuccess) {
														// Result code 68 tells the caller the mail was
														// deleted. On failure only the dialog closes and
														// this screen stays open.
														setResult(68);
														OutBoxMainActivity.this.finish();
													}
												}

											}.execute(context, username, userid,
													sessionid, docunid, dbPath);
										}
									});

							cancel_btn = (Button) findViewById(R.id.cancel_btn);
							cancel_btn
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											// Cancel restores the body and hides the box without
											// touching the operator bar.
											if (v.getId() == R.id.cancel_btn) {
												body_text.setVisibility(View.VISIBLE);
												select_box
														.setVisibility(View.GONE);
											}
										}
									});
						}
					}
				});
			}
			// Runs after every branch, including the error ones, so the loading dialog never stays
			// open.
			dissmissDialog();
		}
	}
}
