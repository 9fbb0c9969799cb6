/*
 * Shows one department notice. It reads docunid and the session values from the launching intent,
 * fetches the body and attachments on a background task, and renders the body in a WebView inside
 * fixed HTML. When attachments exist, a button swaps the WebView for an attachment list, and a
 * cancel button swaps it back. Picking an attachment shows a dialog with its size and calls
 * transInfo with the stored password, the attachment URL and its name.
 */
package com.elsavel.fzoa.activity.notice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.DepartmentNoticeDocData;
import com.elsavel.fzoa.data.Deptbulletindoc;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.function.manager.ExceptionManage;
import com.elsavel.fzoa.util.Const;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 部门通知正文
 * 
 */
public class DepartmentNoticeDocActivity extends BaseActivity {

	private Context context;// 上下文环境
	private Button leftButton;// 返回按钮
	private Button notice_fujian_btn;// 附件按钮
	private Button notice_top_cancel_btn;
	private String docunid;// 部门通知id
	private String username;// 用户名
	/**
	 * Comes from ConfigManager's shared store, not from the intent, and is only used when opening
	 * an attachment.
	 */
	private String password;
	private String userid;// 用户id
	private String sessionid;
	private String attName;// 附件名称
	private String attUrl;// 附件url
	// 部门通知正文数据
	private DepartmentNoticeDocData dndData = new DepartmentNoticeDocData();
	/**
	 * Written by doInBackground and read in onPostExecute; it stays null when the network check
	 * fails.
	 */
	private Deptbulletindoc dbd;// 部门通知数据
	private RelativeLayout operator_layout;
	private ConfigManager config = null;
	private List<Map<String, Object>> listData = null;
	private ListView attachment_listview;
	private SimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局
		setContentView(R.layout.notice_departmentdoc_activity);

		// ConfigManager is pointed at this activity before the password is read from config.shared
		// below.
		context = this;
		config = ConfigManager.getInstance();		
		config.setContext(context);

		leftButton = (Button) findViewById(R.id.left_button);
		notice_fujian_btn = (Button) findViewById(R.id.notice_fujian_btn);
		notice_top_cancel_btn= (Button) findViewById(R.id.notice_top_cancel_btn);
		attachment_listview = (ListView) findViewById(R.id.notice_deptdoc_attachment_listView);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setText(getResources().getString(R.string.content_02_02));
		leftButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		operator_layout = (RelativeLayout) findViewById(R.id.operate_layout_id);

		// 执行异步任务
		password = config.shared.getString("password", null);
		// These extras match the ones DepartmentNoticeActivity puts when a list row is clicked.
		username = getIntent().getStringExtra("username");
		userid = getIntent().getStringExtra("userid");
		docunid = getIntent().getStringExtra("docunid");
		sessionid = getIntent().getStringExtra("sessionid");
		// 执行异步任务加载部门通知正文
		new WebviewAsyncTask().execute(new String[] { username, userid, sessionid, docunid });
	}

	/**
	 * 异步任务获取部门通知详情
	 */
	class WebviewAsyncTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			} else {
				dbd = dndData.sendClientRequest(params[0], params[1],
						params[2], params[3]);
			}
			// On the request path this returns an empty string; onPostExecute tells success from
			// failure through dbd, not through this value.
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException(ExceptionManage.NETWORK_NOT_CONNECTION, context);
			} else if (dbd == null) {
				em.disposeException(ExceptionManage.NOT_DATA_DISPLAY, context);
			}else if (!dbd.success){//判断是否为其他用户登录
				em.disposeException("登录超时， 请重新登录！", context);
				context.startActivity(new Intent(context,LoginActivity.class));
			} else {
				// wv is assigned only inside setWebView, so this call must come before
				// loadDataWithBaseURL and before any click handler that uses wv.
				setWebView();
				// The body is inserted into the div exactly as received, inside a page with 20px
				// text and bordered table cells.
				String data = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8/'><title></title><STYLE>table{border-collapse:collapse;border:none;}td{border:solid #000 1px;}</STYLE></head><body bgcolor='#ffffff' style='margin-left:20px;margin-top:5px;margin-right:5px;margin-bottom:5px' ><div style='font-size: 20px; word-spacing:5px;' id='zoomtext' style='line-height:20px' >"
						+ dbd.body + "</div></body></html>";
				// Relative references inside the body resolve against the given base URL.
				wv.loadDataWithBaseURL("http://baidu.com", data, "text/html",
						"utf-8", "");
				// 通知附件获取数据
				if (dbd.att.attachmentchilds.size() > 0) {
					listData = new ArrayList<Map<String, Object>>();
					if (dbd != null && dbd.att != null
							&& dbd.att.attachmentchilds != null) {
						for (int i = 0; i < dbd.att.attachmentchilds.size(); i++) {
							Map<String, Object> map = new HashMap<String, Object>();
							// These keys are the ones the SimpleAdapter (attname) and the item
							// click handler (url, attname, attachmentSize) read back.
							map.put("attname",
									dbd.att.attachmentchilds.get(i).attachname);
							map.put("url", dbd.att.attachmentchilds.get(i).attachurl);
							map.put("attachmentSize",dbd.att.attachmentchilds.get(i).attachmentSize);
							listData.add(map);
						}
					}

					// 设置附件按钮可见
					notice_fujian_btn.setVisibility(View.VISIBLE);
					// 为附件按钮加监听事件
					notice_fujian_btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The adapter is rebuilt on every press and shows only each
							// attachment's name.
							adapter = new SimpleAdapter(getApplicationContext(), listData,
									R.layout.attachment_listitem_layout, new String[]{ "attname"},
									new int[] { R.id.attachdoc_text });
							attachment_listview.setAdapter(adapter);
							// 设置webview和listview的显示和消失
							wv.setVisibility(View.GONE);
							attachment_listview.setVisibility(View.VISIBLE);
							// 显示取消按钮
							notice_top_cancel_btn.setVisibility(View.VISIBLE);
							notice_top_cancel_btn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									switch (v.getId()) {
									case R.id.notice_top_cancel_btn:
										// Cancel restores the WebView, hides the list and itself,
										// and also hides operator_layout.
										notice_top_cancel_btn.setVisibility(View.GONE);
										notice_fujian_btn.setVisibility(View.VISIBLE);
										attachment_listview.setVisibility(View.GONE);
										wv.setVisibility(View.VISIBLE);
										operator_layout.setVisibility(View.GONE);
										break;
									}
								}
							});
						}
					});

					// 在Listview中添加事件
					attachment_listview
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									// attachmentSize is cast to String, so the data layer must
									// supply it as a string or this click throws
									// ClassCastException.
									attUrl = (String) listData
											.get(position).get("url");
									attName = (String) listData
											.get(position).get("attname");
									String  attSize = (String) listData
											.get(position).get("attachmentSize");
									// The dialog is posted and transInfo is called right away in
									// the same click, using the password read in onCreate.
									postDialog(DIALOG_INTERNET, "打开附件？大小："+attSize, R.drawable.icon,
											attName, Const.dialogStyle_TwoButton);
									 transInfo(username, password, attUrl, attName);
								}
							});
				} else {
					// 设置附件按钮不可见
					notice_fujian_btn.setVisibility(View.GONE);

				}
			}
			// The progress dialog is closed after every outcome, errors included.
			dissmissDialog();
		}

		/**
		 * 设置WebView
		 */
		@SuppressLint("SetJavaScriptEnabled")
		private void setWebView() {
			wv = (WebView) findViewById(R.id.dept_webview);
			// JavaScript and zoom are enabled and the default encoding is UTF-8; the progress
			// callback below is empty.
			wv.getSettings().setJavaScriptEnabled(true);
			wv.requestFocus();
			wv.getSettings().setSupportZoom(true);
			wv.getSettings().setDefaultTextEncodingName("utf-8");

			wv.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
				}
			});
		}
	}

	/**
	 * Stays null until setWebView runs on a successful load; the attachment and cancel handlers
	 * depend on it being set.
	 */
	private WebView wv;

}
