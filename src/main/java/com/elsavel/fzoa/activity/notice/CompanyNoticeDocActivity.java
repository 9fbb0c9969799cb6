/*
 * Shows one company news item fetched by its docunid and lists its attachments. onCreate reads the
 * login values and docunid from the launching intent and starts WebviewAsyncTask. Its background
 * step stores the response in cbd. onPostExecute then either reports the error or renders the item
 * as an HTML page in the WebView and fills the attachment list. The attachment button swaps the
 * WebView for that list, and the cancel button swaps them back.
 */
package com.elsavel.fzoa.activity.notice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.CompanyNoticeDocData;
import com.elsavel.fzoa.data.Corpbulletindoc;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.function.manager.ExceptionManage;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 公司要闻内容显示
 * */
public class CompanyNoticeDocActivity extends BaseActivity{
	private Context context; 
	/**
	 * Filled from the intent extras set by the list screen; any missing extra is null.
	 */
	private String username,userid,docunid,sessionid; // 用户信息等的参数
	private CompanyNoticeDocData cndData = new CompanyNoticeDocData(); // 获取公司要闻内容数据的方法
	private Button leftButton; // 返回按钮
	private Corpbulletindoc cbd;
	private WebView  wv;
	private ConfigManager config =null;
	private ListView attachment_listview;
	private SimpleAdapter adapter;
	/**
	 * Built only when the item has attachments; the attachment button's adapter reads it.
	 */
	private List<Map<String,Object>> listData = null;
	private Button notice_fujian_btn,notice_top_cancel_btn;
	private RelativeLayout operator_layout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_companydoc_activity);
		context = this;
		config = ConfigManager.getInstance();
		config.setContext(context);
		leftButton = (Button) findViewById(R.id.left_button);
		notice_fujian_btn = (Button) findViewById(R.id.notice_fujian_btn);
		notice_top_cancel_btn = (Button) findViewById(R.id.notice_top_cancel_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setText(getResources().getString(R.string.content_02_01));
		
		attachment_listview = (ListView) findViewById(R.id.notice_companydoc_attachment_listView);
		operator_layout = (RelativeLayout) findViewById(R.id.operate_layout_id);
		
		username = getIntent().getStringExtra("username");
		userid = getIntent().getStringExtra("userid");
		docunid = getIntent().getStringExtra("docunid");
		sessionid = getIntent().getStringExtra("sessionid");
	
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Argument order matches sendClientRequest: user name, user id, session id, document id.
		new WebviewAsyncTask().execute(username,userid,sessionid,docunid);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// wv 在内容加载成功之前为空
		if (wv != null && wv.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			wv.goBack();
			result = true;
		} else if ((wv == null || !wv.canGoBack()) && keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			result = true;
		} 
		return result;
	}
	
	class WebviewAsyncTask extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			String result = "";

			// An empty result marks a finished request; whether it succeeded is read from cbd in
			// onPostExecute.
			if (!GeneralUtils.isNetworkAvailable(context)) {
				result = "NetWorkUnavailable";
				return result;
			}

			cbd = cndData.sendClientRequest(params[0],params[1], params[2], params[3]);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			if ("NetWorkUnavailable".equals(result)) { 
				em.disposeException(ExceptionManage.NETWORK_NOT_CONNECTION, context); 
			}else if (cbd == null) { 
				em.disposeException(ExceptionManage.NOT_DATA_DISPLAY, context); 
			}else if (!cbd.success) { 
				em.disposeException("登录超时， 请重新登录！", context); 
				context.startActivity(new Intent(context, LoginActivity.class)); 
			}else{	
				// The WebView is looked up and configured only here, so wv stays null on every
				// failure path.
				setWebView();
				
				//直接设置webview内容显示
				String head = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=UTF-8/'><title>"+htmlText(cbd.header)+"</title><STYLE>table{border-collapse:collapse;border:none;}td{border:solid #000 1px;}</STYLE></head><body bgcolor='#ffffff' style='margin-left:20px;margin-top:5px;margin-right:5px;margin-bottom:5px' >";
				// The title, issued time, keywords and interanlsend text are escaped with
				// htmlText. body is inserted as it is, because it already carries markup.
				String body = "<div style='font-size: 20px; word-spacing:5px;' id='zoomtext' style='line-height:20px' >"+cbd.body+"</div>";
				String issuedtime = "<div style='font-size: 20px; word-spacing:5px;' id='zoomtext' style='line-height:20px' >"+htmlText(cbd.issuedtime)+"</div>";
				String keywords = "<div style='font-size: 20px; word-spacing:5px;' id='zoomtext' style='line-height:20px' >"+htmlText(cbd.keywords)+"</div>";
				String zfbmwz = "<div style='font-size: 20px; word-spacing:5px;' id='zoomtext' style='line-height:20px' >"+htmlText(cbd.interanlsend)+"</div>";
				String foot = "</body></html>";
				
				// Parts are joined in display order: title, body, issued time, keywords, then
				// interanlsend.
				String data = head+body+issuedtime+keywords+zfbmwz+foot;
				
				wv.loadDataWithBaseURL("http://baidu.com", data, "text/html", "utf-8", "");
				  
				//附件列表
				if(cbd.attachment.attachmentchilds.size()>0){
					notice_fujian_btn.setVisibility(View.VISIBLE); 
					// Each attachment becomes a map holding attname, which is shown in the list,
					// and url.
					listData = new ArrayList<Map<String, Object>>();
					for(int i=0;i<cbd.attachment.attachmentchilds.size();i++){
						Map<String,Object> map = new HashMap<String, Object>();
						map.put("attname", cbd.attachment.attachmentchilds.get(i).attachname);
						map.put("url", cbd.attachment.attachmentchilds.get(i).attachurl);
						listData.add(map);
					}
	
					notice_fujian_btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(v.getId()== R.id.notice_fujian_btn){
								// The adapter is rebuilt on each tap from listData and binds only
								// attname to the row text.
								adapter = new SimpleAdapter(getApplicationContext(), listData, R.layout.attachment_listitem_layout, 
										new String[] { "attname"}, new int[] {R.id.attachdoc_text});
								
								attachment_listview.setAdapter(adapter);
								attachment_listview.setVisibility(View.VISIBLE);
								wv.setVisibility(View.GONE);
								notice_top_cancel_btn.setVisibility(View.VISIBLE);
								
								notice_top_cancel_btn.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(v.getId()== R.id.notice_top_cancel_btn){
											// Returns to the page view, hiding the list, the
											// cancel button and operator_layout.
											notice_top_cancel_btn.setVisibility(View.GONE);
											notice_fujian_btn.setVisibility(View.VISIBLE);
											attachment_listview.setVisibility(View.GONE);
											wv.setVisibility(View.VISIBLE);
											operator_layout.setVisibility(View.GONE);
										}
									}
								});
							}
						}
					});
					
					attachment_listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
						@Override
						public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
							// Attachments cannot be opened here; a tap only shows a long toast
							// message.
							Toast.makeText(context, "此附件为加密附件，无法在手机上打开，请使用电脑查看附件内容!", Toast.LENGTH_LONG).show();
						}
					});
				}else{
					// Without attachments the button stays hidden, so the attachment list can
					// never be shown.
					notice_fujian_btn.setVisibility(View.GONE); 
				}
			}
			dissmissDialog();
		}

		private String htmlText(Object value){
			// String.valueOf turns a null field into the text null before escaping, so the page
			// shows that word instead of throwing.
			return TextUtils.htmlEncode(String.valueOf(value));
		}

		@SuppressLint("SetJavaScriptEnabled")
		private void setWebView(){
			wv = (WebView) findViewById(R.id.webview);
			// JavaScript and zoom are enabled for the loaded page; the WebChromeClient's progress
			// callback does nothing.
			wv.getSettings().setJavaScriptEnabled(true); 
			wv.requestFocus();
			wv.getSettings().setSupportZoom(true);  
			wv.getSettings().setDefaultTextEncodingName("utf-8");
			wv.setWebChromeClient(new WebChromeClient() { 
				@Override
				public void onProgressChanged(WebView view, int progress) {
				}
			});  
		}
	}
}
