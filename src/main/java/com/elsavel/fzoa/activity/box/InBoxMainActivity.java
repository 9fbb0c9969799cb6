/*
 * Shows the full content of one inbox mail and offers reply, reply-all, forward and delete on it.
 * onCreate reads the stored credentials and the mail's docunid, wires the buttons, and starts
 * LoadMailAsyncTask. That task stores the result in md and, on success, fills the text views,
 * dbpath, the four recipient fields and the attachment list. The operate, reply and delete
 * handlers read that shared state, so they only work after a successful load. Reply, reply-all and
 * forward each open InBoxOperatorActivity with a different sendtype and request code.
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
import com.elsavel.fzoa.data.InBoxMainData;
import com.elsavel.fzoa.data.MailDocument;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.util.Async_DelEmail;
import com.elsavel.fzoa.util.GeneralUtils;
import com.elsavel.fzoa.util.TextViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收件箱邮件进入详细的邮件页面
 */
public class InBoxMainActivity extends BaseActivity {
	/**
	 * Points at this activity; it is used by the async tasks, dialogs and ConfigManager.
	 */
	private Context context;
	/**
	 * Fetches the mail; its sendClientRequest returns the MailDocument stored in md.
	 */
	private InBoxMainData ibmData = new InBoxMainData();
	/**
	 * Stays null until a load returns a document, and the operate button does nothing while it is
	 * null.
	 */
	private MailDocument md;
	/**
	 * Holds one map per attachments entry under the keys text, url and size. The attachment
	 * adapter and the item-click handler both index this same list.
	 */
	private List<Map<String, Object>> listData = null;
	private SimpleAdapter adapter;
	/**
	 * onActivityResult acts only on this request code, and only with RESULT_OK and non-null data.
	 */
	private final int FIRST_REQUEST_CODE=1;
	private ConfigManager config=null;

	/**
	 * Set from md.dbpath only when a load succeeds, and passed last to Async_DelEmail, so it is
	 * null before then.
	 */
	private String dbpath =null;		//webservice接口中的dbpath，和其他参数组合调用第二次webservice接口。

	/**
	 * These four recipient fields hold splitNameStr output from a successful load and are passed
	 * to InBoxOperatorActivity as extras.
	 */
	private String inbox_emailFrom=null;
	private String inbox_sendTo =null;
	private String inbox_copyTo =null;
	private String inbox_blindCopyTo=null;

	private TextView receiver_content, body_text ,title_text,top_title;
	private Button attachment_btn;
	private Button top_cancel_btn;
	private Button operate_btn,reply_btn,reply_all_btn,transmit_btn,cancel_btn;
	private Button leftButton;
	private LinearLayout operator;
	private RelativeLayout operator_layout;
	private ListView attachment_listview;
	private RelativeLayout select_box;
	/** 请求参数 **/
	private String username;
	private String password;
	private String sessionid;
	private String userid;
	/**
	 * Taken from the launching intent; it identifies the mail for the load, the reply extras and
	 * the delete request.
	 */
	private String docunid;
	/**
	 * attUrl and attName are overwritten on every attachment row click.
	 */
	private String attUrl;
	private String attName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.inbox_main_layout);
		config=ConfigManager.getInstance();
		config.setContext(context);
	
		// Each credential falls back to null when it was never stored in the shared preferences.
		password = config.shared.getString("password", null);
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid",null);
		sessionid= config.shared.getString("sessionid", null);
		// Is null if the launching intent carries no docunid extra.
		docunid =getIntent().getStringExtra("docunid");
		
		receiver_content = (TextView) findViewById(R.id.inbox_receiver_content);
		title_text = (TextView) findViewById(R.id.inbox_title_text);
		operator = (LinearLayout) findViewById(R.id.inbox_operate_layout);
		
		body_text = (TextView) findViewById(R.id.inbox_main_webview);
		//设置TextView滚动
		body_text.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		operator_layout=(RelativeLayout) findViewById(R.id.operate_layout);
		attachment_listview = (ListView) findViewById(R.id.inbox_attachment_listView);
		attachment_btn = (Button) findViewById(R.id.inbox_fujian_btn);
		top_cancel_btn=(Button) findViewById(R.id.inbox_top_cancel_btn);
		operate_btn = (Button) findViewById(R.id.inbox_operate);
		// Every click re-finds the option buttons and sets their listeners again. A view keeps
		// only one click listener, so the new ones replace the old.
		operate_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			 // 邮件未加载（加载失败或仍在加载）时不打开操作框
			 if(v.getId()==R.id.inbox_operate && md != null){
				 //邮件操作
				 body_text.setVisibility(View.GONE);
				 attachment_listview.setVisibility(View.GONE);
				 // Looked up only here, so select_box stays null until the operate button is
				 // clicked after a successful load.
				 select_box=(RelativeLayout) findViewById(R.id.inbox_selectbox_id);
				 select_box.setVisibility(View.VISIBLE);
				
				 reply_btn=(Button) findViewById(R.id.inbox_reply_btn);
				 reply_btn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(v.getId()==R.id.inbox_reply_btn){
							select_box.setVisibility(View.GONE);
							operator.setVisibility(View.VISIBLE);
							body_text.setVisibility(View.VISIBLE);
							
							//点击"回复"按钮后跳转到邮件操作界面
							Intent intent =new Intent(InBoxMainActivity.this,InBoxOperatorActivity.class);
							intent.putExtra("efrom", inbox_emailFrom);
							intent.putExtra("sendto", inbox_sendTo);
							intent.putExtra("copyto", inbox_copyTo);
							intent.putExtra("blindcopyto", inbox_blindCopyTo);
							intent.putExtra("title", md.title);
							intent.putExtra("boby", md.boby);
							intent.putExtra("docunid", docunid);
							// Reply sends sendtype "0" with request code 2; reply-all uses "1"
							// with 3, and forward uses "2" with 4.
							String sendType="0";
							intent.putExtra("sendtype", sendType);
							// The request code goes into the extras as well as into
							// startActivityForResult, so the operator screen can read it.
							intent.putExtra("requestCode", 2);
							startActivityForResult(intent, 2);
						}
					}
				});
				 reply_all_btn=(Button) findViewById(R.id.inbox_reply_all_btn);
				 reply_all_btn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						select_box.setVisibility(View.GONE);
						operator.setVisibility(View.VISIBLE);
						body_text.setVisibility(View.VISIBLE);
						
						//点击"回复全部"按钮后跳转到邮件操作界面
						Intent intent =new Intent(InBoxMainActivity.this,InBoxOperatorActivity.class);
						intent.putExtra("efrom", inbox_emailFrom);
						intent.putExtra("sendto", inbox_sendTo);
						intent.putExtra("copyto", inbox_copyTo);
						intent.putExtra("blindcopyto", inbox_blindCopyTo);
						intent.putExtra("title", md.title);
						intent.putExtra("boby", md.boby);
						intent.putExtra("docunid", docunid);
						String sendType="1";
						intent.putExtra("sendtype", sendType);
						intent.putExtra("requestCode", 3);
						startActivityForResult(intent, 3);
					}
				});
				 transmit_btn=(Button) findViewById(R.id.inbox_transmit_btn);
				 transmit_btn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						select_box.setVisibility(View.GONE);
						operator.setVisibility(View.VISIBLE);
						body_text.setVisibility(View.VISIBLE);
						
						//点击"转发"按钮后跳转到邮件操作界面
						Intent intent =new Intent(InBoxMainActivity.this,InBoxOperatorActivity.class);
						intent.putExtra("efrom", inbox_emailFrom);
						intent.putExtra("sendto", inbox_sendTo);
						intent.putExtra("copyto", inbox_copyTo);
						intent.putExtra("blindcopyto", inbox_blindCopyTo);
						intent.putExtra("title", md.title);
						intent.putExtra("boby", md.boby);
						intent.putExtra("docunid", docunid);
						String sendType="2";
						intent.putExtra("sendtype", sendType);
						intent.putExtra("requestCode", 4);
						startActivityForResult(intent, 4);
					}
				});
				 
				Button btn_delete =(Button) findViewById(R.id.inbox_delete_btn);
				btn_delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Shows a dialog before the request and dismisses it afterwards. On
						// success, result code 66 is returned to the caller and this screen
						// closes; on failure it stays open. Arguments go in the order context,
						// username, userid, sessionid, docunid, dbpath.
						new Async_DelEmail(){

							@Override
							protected void mOnPre() {
								show(context.getResources().getString(R.string.dialog_notice3));
							}

							@Override
							protected void mOnPost(boolean isSuccess) {
								dissmissDialog();
								if(isSuccess){
									setResult(66);
									finish();
								}
							}
						}.execute(context, username, userid, sessionid, docunid, dbpath);
					}
				});
				 
				 cancel_btn=(Button) findViewById(R.id.inbox_cancel_btn);
				 //绑定Button  （加载代码块）
				 cancel_btn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Brings back the body text and hides the option box without opening any
						// other screen.
						if(v.getId()==R.id.inbox_cancel_btn){
							body_text.setVisibility(View.VISIBLE);
							select_box.setVisibility(View.GONE);
						}
					}
				});
			 }
			}
		});
		top_title = (TextView) findViewById(R.id.inbox_top_title);
		top_title.setVisibility(View.GONE);
		// The left header button only closes this screen.
		leftButton = (Button) findViewById(R.id.inbox_left_button);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setText(context.getResources().getString(R.string.content_03_01));
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//这是一个耗时操作， 进行异步加载
		new LoadMailAsyncTask().execute(username, userid,sessionid,docunid);
	}
	/**
	 * onActivityResult 接受发送邮件回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Closes the option box and shows the operator bar and body again after a successful send.
		if (requestCode == FIRST_REQUEST_CODE&&resultCode==RESULT_OK&&data!=null) {
			//发送成功， 发送邮件表单已关闭
			em.disposeException(getResources().getString(R.string.sendedMail_dialog), context);
			select_box.setVisibility(View.GONE);
			operator.setVisibility(View.VISIBLE);
			body_text.setVisibility(View.VISIBLE);
		}
	};
	

	/**
	 * The returned string only reports network failure. The mail itself is written to md in the
	 * background and read in onPostExecute on the UI thread.
	 */
	class LoadMailAsyncTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			String result="";
			// With no network the request is skipped, so md keeps its previous value, which is
			// null on the first load.
			if(!GeneralUtils.isNetworkAvailable(context)){
				result="NetWorkUnavailable";
			}else{
				 md =ibmData.sendClientRequest(params[0],params[1],params[2],params[3]);
			}
			return result;
		}
		protected void onPostExecute(String str) {
			if("NetWorkUnavailable".equals(str)){
				em.disposeException("501", context);
			}else{
				// A null md means the request produced no document, and code 502 is reported.
				if(md==null){
					em.disposeException("502", context);
				}else{
					// A document with success false is handled as a login timeout. The message is
					// shown and LoginActivity is started, but this screen is not finished.
					if(md.success){
						dbpath=md.dbpath;
						// The body is converted by ToDBC first, and that output is passed to
						// stringFilter.
						body_text.setText(TextViewUtil.stringFilter(TextViewUtil.ToDBC(md.boby)));
						receiver_content.setText(splitNameStr(md.efrom));
						title_text.setText(md.title);
						
						//获取发件人
						inbox_emailFrom = splitNameStr(md.efrom);
						inbox_sendTo = splitNameStr(md.sendto);
						inbox_copyTo = splitNameStr(md.copyto);
						inbox_blindCopyTo=splitNameStr(md.blindcopyto);
						// The attachment button appears only when there is at least one
						// attachments entry; otherwise it is hidden.
						if(md.attachments.size()>0){
							//表示含有附件，则显示list
							attachment_btn.setVisibility(View.VISIBLE);
							listData =new ArrayList<Map<String,Object>>();
							for(int i = 0;i<md.attachments.size();i++){
								Map<String,Object> map =new HashMap<String,Object>();
								// Every name, url and size of one attachments entry is written under
								// the same three keys. Each entry becomes a single row holding
								// only its last attachment, and an entry with no names gives an
								// empty row.
								for(int j=0;j<md.attachments.get(i).attachnames.size();j++){
									map.put("text", md.attachments.get(i).attachnames.get(j));
									map.put("url", md.attachments.get(i).attachurls.get(j));
									map.put("size", md.attachments.get(i).attachmentSizes.get(j));
								}
								listData.add(map);
							}

							attachment_btn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if(v.getId()==R.id.inbox_fujian_btn){
										// A new adapter is built on each click, and only the text
										// key is bound, into attachdoc_text.
										adapter=new SimpleAdapter(getApplicationContext(),listData,R.layout.attachment_listitem_layout,new String[]{"text"},new int[]{R.id.attachdoc_text});
										attachment_listview.setAdapter(adapter);
										attachment_listview.setVisibility(View.VISIBLE);
										attachment_btn.setVisibility(View.GONE);
										operator.setVisibility(View.GONE);
										body_text.setVisibility(View.GONE);
										top_cancel_btn.setVisibility(View.VISIBLE);
										// The cancel handler undoes the attachment view: it
										// restores the body and the attachment button and also
										// hides operator_layout.
										top_cancel_btn.setOnClickListener(new View.OnClickListener() {
											
											@Override
											public void onClick(View v) {
												if(v.getId()==R.id.inbox_top_cancel_btn){
													top_cancel_btn.setVisibility(View.GONE);
													attachment_btn.setVisibility(View.VISIBLE);
													attachment_listview.setVisibility(View.GONE);
													body_text.setVisibility(View.VISIBLE);
													operator_layout.setVisibility(View.GONE);
													operator.setVisibility(View.VISIBLE);
												}
											}
										});
									}
								}
							});
							attachment_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View v, int position,
								   long id) {
									// position indexes listData directly because the adapter was
									// built from it. For a row from an entry with no names, all
									// three values are null.
									attName=(String) listData.get(position).get("text");
									attUrl=(String) listData.get(position).get("url");
									String attSize=(String) listData.get(position).get("size");
								// The attachment size string is appended to the confirm prompt.
								// transInfo runs next in the same handler with the stored
								// credentials, URL and name.
								postDialog(1, "打开附件？大小："+attSize, R.drawable.icon, attName,1);
									transInfo(username, password, attUrl, attName);
								}
							});
						}else{
							attachment_btn.setVisibility(View.GONE);
						}
					
						
					}else{
						em.disposeException("登录超时， 请重新登录！", context);
						context.startActivity(new Intent(context,LoginActivity.class));
					}
				}
			}
			// Runs on every branch, so the dialog opened in onPreExecute is always closed.
			dissmissDialog();
		}
	}	
}
