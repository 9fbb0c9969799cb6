/*
 * Shows one workflow item or plain document fetched from the server and lets the user act on it.
 * onCreate reads credentials from ConfigManager's shared preferences and the document id, session,
 * database path and dbtype from the launching intent, then takes the workflow path (dbtype null or
 * "Workflow") or the plain-document path. Each server call runs in an AsyncTask whose
 * doInBackground stores the reply in a shared field (wf_da, wf_dmu, wfdo, wf_db, wfi, submit,
 * db_dd, db_operator) and whose onPostExecute reads that field on the UI thread, branching on lost
 * network, a null reply and the reply's success value. On the workflow path the operations tab
 * loads the current node form and the action list; picking an action validates the form and posts
 * Submit_AsyncTask. Picker screens for ideas, next node, handlers and copy-to recipients return
 * through onActivityResult, which writes the picked values into the form text views that the
 * action listener reads later.
 */
package com.elsavel.fzoa.activity.work;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.box.MailaddressdeptbookActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.DB_DispDoc;
import com.elsavel.fzoa.data.DB_DispDocData;
import com.elsavel.fzoa.data.DB_Operator;
import com.elsavel.fzoa.data.DB_OperatorData;
import com.elsavel.fzoa.data.Submit;
import com.elsavel.fzoa.data.SubmitData;
import com.elsavel.fzoa.data.WF_DisplayAttachment;
import com.elsavel.fzoa.data.WF_DisplayAttachmentData;
import com.elsavel.fzoa.data.WF_DisplayButton;
import com.elsavel.fzoa.data.WF_DisplayButtonData;
import com.elsavel.fzoa.data.WF_DisplayMainUniversal;
import com.elsavel.fzoa.data.WorkflowDisplayOperate;
import com.elsavel.fzoa.data.WorkflowDisplayOperatorData;
import com.elsavel.fzoa.data.WorkflowIdea;
import com.elsavel.fzoa.data.WorkflowIdeaData;
import com.elsavel.fzoa.data.WorkflowMainData;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打开工作主题 - 主界面
 * 
 */
public class WorkMainActivity extends BaseActivity {

	/**
	 * Shows the document body as HTML built by WebviewAsyncTask or DB_DispDoc_WebviewAsyncTask;
	 * most tab and list handlers switch its visibility against workflow_main_content, idea_layout
	 * and the attachment list.
	 */
	private WebView wv;
	private ListView attachmentListView, docButtonListView;
	private Button leftButton, fujian_btn, cancel_btn;
	private Spinner spinner_handleType;
	/**
	 * Static, so the value is shared by every instance of this activity in the process; the
	 * copy-to switch handler overwrites it from isChecked before deciding which way to flip.
	 */
	private static String copyToChecked = "true";// 默认选中复选框
	public static int OTHER_DEPT_COUNTERSIGN = 33;

	/**
	 * Its text, "true" or "false", is the only record of the copy-to switch state:
	 * WF_DisplayOperate_Async seeds it from NeedCopyTo, the switch handler flips it, and
	 * operateButtonListener turns it into NeedCopyTo and SynchronousCopyTo.
	 */
	private TextView isChecked = null;
	private ImageView bottom_button01, bottom_button02, bottom_button03,
			bottom_button04,img_operator;
	private Context context;
	private ConfigManager config;
	/**
	 * nextperson starts as a single space and is passed unchanged both to the plain-document
	 * handler picker and to DB_Operator_Async.
	 */
	private String username, password, userid, sessionid, nextperson = " ", dbtype;
	private String docunid;
	/**
	 * Decides in onCreate which loader runs, and in cancel_btn which bottom bar (radio group or
	 * operator bar) is shown again.
	 */
	private boolean isWorkflow;
	/**
	 * One request helper per server call; each sendClientRequest reply is kept in the matching
	 * field below (wf_da, db_dd, submit, db_operator, wf_dmu) for the task's onPostExecute.
	 */
	private WorkflowMainData wmData = new WorkflowMainData();
	private WorkflowIdeaData wfiData = new WorkflowIdeaData();
	private WorkflowDisplayOperatorData wfdoData = new WorkflowDisplayOperatorData();
	private WF_DisplayButtonData wf_dbData = new WF_DisplayButtonData();
	private DB_DispDocData db_ddData = new DB_DispDocData();
	private WF_DisplayAttachmentData wf_daData = new WF_DisplayAttachmentData();
	private WF_DisplayAttachment wf_da = null;
	private DB_DispDoc db_dd = null;
	private SubmitData submitData = new SubmitData();
	private DB_OperatorData db_operatorData = new DB_OperatorData();
	private WF_DisplayMainUniversal wf_dmu;
	private List<Map<String, Object>> ideaData = null;
	private SimpleAdapter ideaAdapter = null;
	private SimpleAdapter attachmentAdapter = null;
	/**
	 * Filled on a background thread by WF_DisplayButton_Async and read by list position in
	 * operateButtonListener; when the network is up its last row is the cancel entry.
	 */
	private List<Map<String, Object>> operateButtonData = null;
	private List<Map<String, Object>> attachmentData = null;	
	private List<Map<String, Object>> docAttachmentData = null;	
	private List<Map<String, Object>> docButtonData = null;	
	private SimpleAdapter docButtonAdapter = null;
	
	/**
	 * Holds the process, node and department ids read by next_node_btn and next_handler_btn; stays
	 * null until WF_DisplayOperate_Async has returned a reply.
	 */
	private WorkflowDisplayOperate wfdo;
	private TextView current_node_text, todo_person_text, done_person_text;
	private LinearLayout workflow_main_content, workflow_main_radioGroup,workflow_main_operator,
			operate_button_layout, write_idea_edit, idea_layout, new_operate_button_layout;
	private ListView ideaListView, operateButtonListView;
	private WorkflowIdea wfi;
	// 编辑意见相关控件
	private TextView write_idea_content;
	// 打开处理人界面相关控件
	private Button next_node_btn, next_handler_btn, select_copyto_btn,
			idea_select_btn;
	/**
	 * Its background drawable (on/off) mirrors the text of isChecked.
	 */
	private ImageView copyToSwitch;

	private WF_DisplayButton wf_db;
	private SimpleAdapter operateButtonAdapter;

	private String operator;
	private Submit submit;
	private DB_Operator db_operator;
	private TextView select_copyto_content, next_node_content,
			next_handler_content;
	private String DBPath, F_CurrentIdea, F_NextPerson, NeedCopyTo,
			SynchronousCopyTo, F_NextNodeDisplay, OperateName, buttonname, cname;
	/**
	 * Static, so both outlive this activity and keep the last item's values until overwritten;
	 * F_NextNodeName set to "End" or "Create" lets submit skip the handler check and send a blank
	 * handler.
	 */
	private static String F_NextNodeName, F_NextPersonHT;
	/**
	 * Request codes 0 to 4 go to startActivityForResult; NEXT_HANDLER and COPY_TO_STAFF are also
	 * sent as a "requestCode" extra, and some onActivityResult branches match on that echoed extra
	 * instead of the request code argument.
	 */
	private final int SELECT_IDEA_REQUEST_CODE = 0;
	private final int EDIT_IDEA_REQUEST_CODE = 1;
	private final int NEXT_NODE_REQUEST_CODE = 2;
	private final int NEXT_HANDLER_REQUEST_CODE = 3;
	private final int COPY_TO_STAFF_REQUEST_CODE = 4;
	private String attName, attUrl;
	/**
	 * Request codes for CopyToActivity and for the plain-document handler picker (DBB0001);
	 * onActivityResult has no branch for either.
	 */
	private final int COPY_TO_REQUEST_CODE = 1000;
	private final int DEPT_HANDLER_REQUEST_CODE = 1001;
	private String dbpath,docUnid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.work_main_activity);
		context = this;
		// 获取sharepreferences中存储的用户信息
		config = ConfigManager.getInstance();
		config.setContext(context);
		password = config.shared.getString("password", null);
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		// These four values come from the launching intent; doOperation later replaces sessionid
		// with the one stored in preferences.
		docunid = getIntent().getStringExtra("docunid");
		sessionid = getIntent().getStringExtra("sessionid");
		operator = config.shared.getString("cname", null);
		DBPath = getIntent().getStringExtra("dbPath");
		dbtype = getIntent().getStringExtra("dbtype");

		// 若dbtype为空或为Workflow，则isWorkflow=true
		if ((dbtype == null) || ("Workflow".equals(dbtype))) {
			isWorkflow = true;
		} else {
			isWorkflow = false;
		}
		
		// 实例化相应控件
		wv = (WebView) findViewById(R.id.workmain_webview);
		attachmentListView = (ListView) findViewById(R.id.workflow_attachment_listView);
		docButtonListView=(ListView)findViewById(R.id.new_operate_button_list);
		// The listener is attached before any rows exist; DB_DispDoc_WebviewAsyncTask fills the
		// adapter later.
		docButtonListView.setOnItemClickListener(docButtonListener);
		
		leftButton = (Button) findViewById(R.id.left_button);
		bottom_button01 = (ImageView) findViewById(R.id.radio_one);
		bottom_button02 = (ImageView) findViewById(R.id.radio_two);
		bottom_button03 = (ImageView) findViewById(R.id.radio_three);
		bottom_button04 = (ImageView) findViewById(R.id.radio_four);
		img_operator=(ImageView)findViewById(R.id.img_operator);
		fujian_btn = (Button) findViewById(R.id.fujian_btn);
		cancel_btn = (Button) findViewById(R.id.cancel_btn);
	
		spinner_handleType = (Spinner) findViewById(R.id.spinner_handleType);
		isChecked = (TextView) findViewById(R.id.isChecked);
		next_node_btn = (Button) findViewById(R.id.next_node_btn);
		next_handler_btn = (Button) findViewById(R.id.next_handler_btn);
		copyToSwitch = (ImageView) findViewById(R.id.off_btn);
		select_copyto_btn = (Button) findViewById(R.id.select_copyto_btn);

		// The node, handler and copy-to controls stay invisible until WF_DisplayButton_Async finds
		// WFB0001, WFB0002 or WFB0003 in the server's button list.
		next_node_btn.setVisibility(View.INVISIBLE);
		next_handler_btn.setVisibility(View.INVISIBLE);
		copyToSwitch.setVisibility(View.INVISIBLE);
		select_copyto_btn.setVisibility(View.INVISIBLE);
		idea_select_btn = (Button) findViewById(R.id.idea_select_btn);
		workflow_main_content = (LinearLayout) findViewById(R.id.workflow_main_content);
		idea_layout = (LinearLayout) findViewById(R.id.idea_layout_id);
		operate_button_layout = (LinearLayout) findViewById(R.id.operate_button_layout);
		workflow_main_radioGroup = (LinearLayout) findViewById(R.id.workflow_main_radioGroup);
		workflow_main_operator = (LinearLayout) findViewById(R.id.workflow_main_operator);
		
		new_operate_button_layout=(LinearLayout)findViewById(R.id.new_operate_button_layout);
		write_idea_edit = (LinearLayout) findViewById(R.id.write_idea_edit);
		current_node_text = (TextView) findViewById(R.id.current_node_text);
		todo_person_text = (TextView) findViewById(R.id.todo_person_text);
		next_node_content = (TextView) findViewById(R.id.next_node_content);
		done_person_text = (TextView) findViewById(R.id.done_person_text);
		write_idea_content = (TextView) findViewById(R.id.write_idea_content);
		next_handler_content = (TextView) findViewById(R.id.next_handler_content);
		select_copyto_content = (TextView) findViewById(R.id.select_copyto_content);
		ideaListView = (ListView) findViewById(R.id.workflow_idea_listView);
		operateButtonListView = (ListView) findViewById(R.id.operate_button_list);
		
		
		
		// Opens the plain-document action list full screen; back stays disabled until the list's
		// cancel or DBB0001 row enables it again.
		img_operator.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				fujian_btn.setVisibility(View.GONE);
				workflow_main_content.setVisibility(View.GONE);
				new_operate_button_layout.setVisibility(View.VISIBLE);
				wv.setVisibility(View.GONE);
				leftButton.setEnabled(false);
			}
		});
		
		next_node_btn.setOnClickListener(new OnClickListener() {// 选择下一节点

			@Override
			public void onClick(View v) {
				// The chosen handler depends on the node, so the old handler text is cleared
				// before a new node is picked.
				next_handler_content.setText("");
				// Reads wfdo at click time, so WF_DisplayOperate_Async must have stored a reply
				// first; this button is shown only after WF_DisplayButton_Async, which starts
				// alongside it.
				String ProcessUniCode = wfdo.ProcessUniCode;
				String ProcessName = wfdo.ProcessName;
				String ActivityUnidCode = wfdo.ActivityUnidCode;
				String IsNewDoc = wfdo.DocOpenStatus;
				Intent intent = new Intent(context,
						Workflow_NextNodeActivity.class);

				intent.putExtra("username", username);
				intent.putExtra("userid", userid);
				intent.putExtra("sessionid", sessionid);
				intent.putExtra("operator", operator);
				intent.putExtra("dbPath", DBPath);
				intent.putExtra("docunid", docunid);
				intent.putExtra("ProcessUniCode", ProcessUniCode);
				intent.putExtra("ProcessName", ProcessName);
				intent.putExtra("ActivityUnidCode", ActivityUnidCode);
				intent.putExtra("IsNewDoc", IsNewDoc);
				startActivityForResult(intent, NEXT_NODE_REQUEST_CODE);

			}
		});

		next_handler_btn.setOnClickListener(new OnClickListener() {// 选择下一处理人

			@Override
			public void onClick(View v) {
				String ProcessUniCode = wfdo.ProcessUniCode;
				String ProcessName = wfdo.ProcessName;
				// This local DBPath shadows the field, so the handler picker always gets this
				// fixed workflow database path, not the document's own.
				String DBPath = "Workflow/WorkflowNew.nsf";
				String UnitID = wfdo.DepartmentID;

				Intent intent = new Intent(context,
						SelectNextPersonActivity.class);
				intent.putExtra("username", username);
				intent.putExtra("userid", userid);
				intent.putExtra("sessionid", sessionid);
				intent.putExtra("Operator", operator);
				intent.putExtra("DBPath", DBPath);
				intent.putExtra("docUnid", docunid);
				intent.putExtra("ProcessUniCode", ProcessUniCode);
				intent.putExtra("ProcessName", ProcessName);
				// F_NextNodeName comes from the node picker result or from the server's saved
				// form.
				intent.putExtra("ActivityName", F_NextNodeName);
				intent.putExtra("UnitID", UnitID);
				// The picker is expected to echo this extra back; the resultCode 1 branch of
				// onActivityResult matches on the echoed value.
				intent.putExtra("requestCode", NEXT_HANDLER_REQUEST_CODE);
				startActivityForResult(intent, NEXT_HANDLER_REQUEST_CODE);

			}
		});

		copyToSwitch.setOnClickListener(new OnClickListener() {// 状态改变（是否抄送）

			@Override
			public void onClick(View v) {
				// copyToChecked is read once here and the second test uses it rather than
				// isChecked, so one click flips the state only once: "true" leads to "false", with
				// no flip back in the same click.
				copyToChecked = isChecked.getText().toString();
				if (copyToChecked.equals("true")) {
					Drawable unchecked = context.getResources().getDrawable(
							R.drawable.off);
					copyToSwitch.setBackgroundDrawable(unchecked);
					isChecked.setText("false");
					select_copyto_content.setText(" ");
					select_copyto_content.setVisibility(View.INVISIBLE);
					select_copyto_btn.setEnabled(false);
					select_copyto_btn.setText("不抄送");
				}
				if (copyToChecked.equals("false")) {
					Drawable checked = context.getResources().getDrawable(
							R.drawable.on);
					copyToSwitch.setBackgroundDrawable(checked);
					isChecked.setText("true");
					select_copyto_content.setVisibility(View.VISIBLE);
					select_copyto_btn.setEnabled(true);
					select_copyto_btn.setText("请选择");
					// The recipient picker is attached only when switching on; while off the
					// button is disabled and reads "不抄送".
					select_copyto_btn.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
								isMail = false;
								Intent intent = new Intent(context,
										MailaddressdeptbookActivity.class);
								
								// The echoed requestCode extra, not the request code argument, is
								// what onActivityResult checks for the copy-to result.
								intent.putExtra("requestCode", COPY_TO_STAFF_REQUEST_CODE);
								startActivityForResult(intent, COPY_TO_STAFF_REQUEST_CODE);
						}
					});
				}
			}
		});

		write_idea_edit.setOnClickListener(new OnClickListener() {// 编辑

			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.write_idea_edit) {
					// The current idea text goes to the editor, and its "idea" result replaces the
					// text in onActivityResult.
					Intent intent = new Intent(context,
							IdeaEditActivity.class);
					intent.putExtra("edit_content", write_idea_content.getText()
							.toString());
					startActivityForResult(intent, EDIT_IDEA_REQUEST_CODE);

				}
			}
		});
		idea_select_btn.setOnClickListener(new OnClickListener() {// 编辑意见界面选择意见按钮

			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.idea_select_btn) {
					// The picked idea comes back as the "text" extra under
					// SELECT_IDEA_REQUEST_CODE and replaces the idea text.
					Intent intent = new Intent(context,
							WorkflowSelectIdeaActivity.class);
					startActivityForResult(intent, SELECT_IDEA_REQUEST_CODE);
				}
			}
		});

		leftButton.setOnClickListener(new OnClickListener() {// 返回按钮点击事件

					@Override
					public void onClick(View v) {
						finish();
					}
				});

		// Each click on the main tab reloads both the body and the attachment list from the
		// server.
		bottom_button01.setOnClickListener(new OnClickListener() {// 点击主界面按钮

			@Override
			public void onClick(View v) {
				fujian_btn.setVisibility(View.VISIBLE);
				wv.setVisibility(View.VISIBLE);
				// bottom_button04 belongs to the operations tab, so it is hidden when leaving it.
				bottom_button04.setVisibility(View.INVISIBLE);
				workflow_main_content.setVisibility(View.GONE);
				idea_layout.setVisibility(View.GONE);
				new WebviewAsyncTask().execute(new String[] { username, userid,
						sessionid, operator, docunid, DBPath });
				new WF_Attachment_AsyncTask().execute(new String[] { username,
						userid, sessionid, operator, DBPath, docunid });
			}
		});

		bottom_button02.setOnClickListener(new OnClickListener() {// 待办操作按钮

			@Override
			public void onClick(View v) {
				// Loads the node form and the action list from the server.
				doOperation();
			}
		});
		// Idea history is fetched again on each click.
		bottom_button03.setOnClickListener(new OnClickListener() {// 意见历史按钮

					@Override
					public void onClick(View v) {
						fujian_btn.setVisibility(View.GONE);
						bottom_button04.setVisibility(View.INVISIBLE);
						wv.setVisibility(View.GONE);
						workflow_main_content.setVisibility(View.GONE);
						idea_layout.setVisibility(View.VISIBLE);
						new MyIdeaAsyncTask().execute(new String[] { username,
								userid, sessionid, operator, DBPath, docunid });

					}
				});
		// Shows the action list that WF_DisplayButton_Async filled and hides the node form.
		bottom_button04.setOnClickListener(new OnClickListener() {// 待办流程点击“发送”按钮之后 点击操作按钮
					@Override
					public void onClick(View v) {
						fujian_btn.setVisibility(View.GONE);
						operate_button_layout.setVisibility(View.VISIBLE);
						workflow_main_content.setVisibility(View.GONE);
					}
				});
		// Attachment mode hides both bottom bars; cancel_btn brings back the bar that matches
		// isWorkflow.
		fujian_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				workflow_main_radioGroup.setVisibility(View.INVISIBLE);
				workflow_main_operator.setVisibility(View.GONE);
				wv.setVisibility(View.GONE);
				workflow_main_content.setVisibility(View.GONE);
				idea_layout.setVisibility(View.GONE);
				fujian_btn.setVisibility(View.GONE);
				cancel_btn.setVisibility(View.VISIBLE);
				attachmentListView.setVisibility(View.VISIBLE);
			}
		});

		cancel_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				cancel_btn.setVisibility(View.GONE);
				attachmentListView.setVisibility(View.GONE);
				wv.setVisibility(View.VISIBLE);
				workflow_main_content.setVisibility(View.GONE);
				idea_layout.setVisibility(View.GONE);
				fujian_btn.setVisibility(View.VISIBLE);
				if(isWorkflow){
					workflow_main_radioGroup.setVisibility(View.VISIBLE);
				}else{
				workflow_main_operator.setVisibility(View.VISIBLE);
				}
			}
		});
		// Starting layout: attachment list, both action lists and the cancel button hidden until a
		// handler opens them.
		cancel_btn.setVisibility(View.GONE);
		operate_button_layout.setVisibility(View.GONE);
		new_operate_button_layout.setVisibility(View.GONE);
		attachmentListView.setVisibility(View.GONE);
		bottom_button04.setVisibility(View.INVISIBLE);

		// The workflow path loads body and attachments with two parallel tasks; the document path
		// uses one task that returns body, buttons and attachments together.
		if(isWorkflow){
			workflow_main_operator.setVisibility(View.GONE);
			// 调用初次打开待办流程的Webview
			new WebviewAsyncTask().execute(new String[] { username, userid,
					sessionid, operator, docunid, DBPath });
			new WF_Attachment_AsyncTask().execute(new String[] { username,
					userid, sessionid, operator, DBPath, docunid });
		}else{
			workflow_main_radioGroup.setVisibility(View.INVISIBLE);
			new DB_DispDoc_WebviewAsyncTask().execute(new String[] { username,
					userid, sessionid, operator, docunid, DBPath });
		}

	}

	/**
	 * 点击“待办操作”按钮
	 */
	public void doOperation() {
		// Switches to the node form and keeps the back button's label from the string resource.
		leftButton.setText(context.getResources().getString(R.string.back_btn));
		fujian_btn.setVisibility(View.GONE);
		bottom_button04.setVisibility(View.VISIBLE);
		wv.setVisibility(View.GONE);
		workflow_main_content.setVisibility(View.VISIBLE);
		idea_layout.setVisibility(View.GONE);
		// Credentials are read again from preferences, so this request uses the stored sessionid
		// rather than the one passed in the intent.
		username =config.shared.getString("username", null);
		userid=config.shared.getString("userid", null);
		sessionid=config.shared.getString("sessionid", null);
		operator = config.shared.getString("cname", null);
		
		// Stays disabled until a next node is picked; the NEXT_NODE branch of onActivityResult
		// enables it.
		next_handler_btn.setEnabled(false);

			// Both tasks run in parallel; each shows a progress dialog in onPreExecute and calls
			// dissmissDialog in onPostExecute.
			new WF_DisplayOperate_Async().execute(new String[] { username,userid,sessionid,
					operator, DBPath, docunid });
			new WF_DisplayButton_Async().execute(new String[] { username, userid,
					sessionid, operator, docunid, DBPath });
	}

	/**
	 * 获取/WF页面附件信息
	 * 
	 */
	class WF_Attachment_AsyncTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			// The network check happens before the request; the "NetWorkUnavailable" string tells
			// onPostExecute why there is no reply.
			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			} else {
				wf_da = wf_daData.sendClientRequest(params[0], params[1],
						params[2], params[3], params[4], params[5]);
				return "";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			// Checks run in order: no network gives code "501", a null reply "502", success false
			// a login timeout message and LoginActivity; only a successful reply fills the list.
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (wf_da == null) {
				em.disposeException("502", context);
			} else if (!wf_da.success) {
				em.disposeException("登录超时， 请重新登录！", context);
				context.startActivity(new Intent(context, LoginActivity.class));
			} else {
				// Entries with a null or empty name are skipped; example: three entries, one with
				// a blank name, give two rows and a visible attachment button.
				attachmentData = new ArrayList<Map<String, Object>>();
				if (wf_da.attList != null) {
					for (int i = 0; i < wf_da.attList.size(); i++) {
						Map<String, Object> map = new HashMap<String, Object>();
						if (!"".equals(wf_da.attList.get(i).AttachmentName)
								&& wf_da.attList.get(i).AttachmentName != null) {
							map.put("attname",
									wf_da.attList.get(i).AttachmentName);
							map.put("url", wf_da.attList.get(i).AttachmentURL);
							map.put("size", wf_da.attList.get(i).attachmentSize);
							attachmentData.add(map);
						}
					}
				}
				System.out.println("attachmentData length " + attachmentData.size());
				// With no usable entries the attachment button is hidden, so the empty list can't
				// be opened.
				if (attachmentData.size() > 0) {
					fujian_btn.setVisibility(View.VISIBLE);
					attachmentAdapter = new SimpleAdapter(getApplicationContext(),
							attachmentData, R.layout.attachment_listitem_layout,
							new String[] { "attname" },
							new int[] { R.id.attachdoc_text });
					attachmentListView.setAdapter(attachmentAdapter);
					attachmentListView
							.setOnItemClickListener(new OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long id) {
									// Reads the row by position from attachmentData as it is at
									// click time.
									attName = (String) attachmentData.get(position)
											.get("attname");
									attUrl = (String) attachmentData.get(position)
											.get("url");
									String attSize = (String) attachmentData.get(position)
											.get("size");
									// Shows the file size in the confirm text, then passes
									// username, password, url and name to transInfo.
									postDialog(1, "打开附件？大小：" + attSize,
											R.drawable.icon, attName, 1);
									transInfo(username, password, attUrl,
											attName);
								}
							});
				} else {
					fujian_btn.setVisibility(View.GONE);
				}
			}
			dissmissDialog();
		}
	}


	/**
	 * 根据Operation为后台向服务器提交响应参数的操作
	 * 
	 */

	class Submit_AsyncTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			show(context.getResources()
					.getString(R.string.workflow_operator_dialog));
		}

		@Override
		protected String doInBackground(String... params) {

			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			} else {
				// Fourteen parameters in fixed order: username, userid, sessionid, OperateName,
				// operator, DBPath, docunid, idea, next node display, next node name, next person,
				// handling type, NeedCopyTo and copy-to list.
				submit = submitData.sendClientRequest(params[0], params[1],
						params[2], params[3], params[4], params[5], params[6],
						params[7], params[8], params[9], params[10],
						params[11], params[12], params[13]);
				return "";
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (submit == null) {
				em.disposeException("502", context);
			} else if (submit.success) {
				finish();
				Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
			}
			dissmissDialog();
		}
	}

	/**
	 * 点击主界面 主界面 主界面加载调用的Webview
	 * 
	 */
	class WebviewAsyncTask extends AsyncTask<String, String, String> {

		/**
		 * This task has no onPreExecute and shows no progress dialog, so its onPostExecute
		 * dismisses none.
		 */
		@Override
		protected String doInBackground(String... params) {

			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			} else {
				wf_dmu = wmData.sendClientRequest(params[0],
						params[1], params[2], params[3], params[4], params[5]);
				return "";
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (wf_dmu == null) {
				em.disposeException("502", context);
			} else if (wf_dmu.success) {
				// WebView settings are applied again before each load.
				setWebView();
				wv.setVisibility(View.VISIBLE);
				// The server's Main string goes into the div as it is, with a 20px font and
				// collapsed 1px table borders for any tables in it.
				String html="<html><head><meta http-equiv='Content-Type' content='text/html; charset=UTF-8/'><title></title><STYLE>table{border-collapse:collapse;border:none;}td{border:solid #000 1px;}</STYLE></head><body bgcolor='#ffffff' style='margin-left:20px;margin-top:5px;margin-right:5px;margin-bottom:5px' >" +
						"<div style='font-size: 20px;" +
						" word-spacing:5px;' id='zoomtext' style='line-height:20px' >"+wf_dmu.Main+
						"</div></body></html>";
				// Loaded with a fixed base URL, so relative references in the body resolve against
				// it.
				wv.loadDataWithBaseURL("http://baidu.com", html, "text/html", "utf-8", "");
			} else {
				em.disposeException("登录超时， 请重新登录！", context);
				context.startActivity(new Intent(context, LoginActivity.class));
			}
		}
	}

	/**
	 * 打开待办流程 第一个ListView 打开待办流程 
	 * 
	 */
	class WF_DisplayOperate_Async extends
			AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			show(getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			} else {
				wfdo = wfdoData.sendClientRequest(params[0], params[1],
						params[2], params[3], params[4], params[5]);
				return "";
			}
		}


		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (wfdo == null) {
				em.disposeException("502", context);
			} else if (wfdo.success) {
				// Each field is copied only when non-null and non-empty, so an empty value leaves
				// the view's current text or hint.
				if (wfdo.F_CurrentNode != null
						&& !wfdo.F_CurrentNode.equals("")) {
					current_node_text.setText(wfdo.F_CurrentNode);
				}
				// 待办人
				if (wfdo.WaitingSign != null && !wfdo.WaitingSign.equals("")) {
					todo_person_text.setText(wfdo.WaitingSign);
				}

				if (wfdo.AlreadySigned != null
						&& !wfdo.AlreadySigned.equals("")) {
					done_person_text.setText(wfdo.AlreadySigned);
				}
				idea_select_btn.setVisibility(View.VISIBLE);// 显示选择意见按钮
				// 保存过的意见
				if (wfdo.F_CurrentIdea != null
						&& !wfdo.F_CurrentIdea.equals("")) {
					write_idea_content.setText(wfdo.F_CurrentIdea);
				}

				if (wfdo.F_NextNodeDisplay != null
						&& !wfdo.F_NextNodeDisplay.equals("")) {
					next_node_content.setText(wfdo.F_NextNodeDisplay);
				}

				// 下一节点名称
				if (wfdo.F_NextNodeName != null
						&& !wfdo.F_NextNodeName.equals("")) {
					// Stored in the static field read by next_handler_btn and by submit's
					// End/Create check.
					F_NextNodeName = wfdo.F_NextNodeName;
				}

				if (wfdo.F_NextPerson != null
						&& !wfdo.F_NextPerson.equals("")) {
					next_handler_content.setText(wfdo.F_NextPerson);
				}

				// NeedCopyTo "1" turns the switch on; any other value turns it off and disables
				// the recipient button.
				if ("1".equals(wfdo.NeedCopyTo)) {
					isChecked.setText("true");
					Drawable checked = context.getResources().getDrawable(
							R.drawable.on);
					copyToSwitch.setBackgroundDrawable(checked);
				} else {
					isChecked.setText("false");
					Drawable unchecked = context.getResources().getDrawable(
							R.drawable.off);
					copyToSwitch.setBackgroundDrawable(unchecked);
					select_copyto_btn.setEnabled(false);
					select_copyto_btn.setText("不抄送");
				}
				if (wfdo.SynchronousCopyTo != null
						&& !wfdo.SynchronousCopyTo.equals("")) {
					select_copyto_content.setText(wfdo.SynchronousCopyTo);
				}

				// The handling type is stored one-based; example: "2" selects spinner index 1, and
				// null, "" or " " leave the spinner alone.
				F_NextPersonHT = wfdo.F_NextPersonHT;
				if (!" ".equals(F_NextPersonHT)
						&& !"".equals(F_NextPersonHT)
						&& F_NextPersonHT != null) {
					spinner_handleType.setSelection(Integer
							.parseInt(F_NextPersonHT) - 1);
				}
			} else {
				em.disposeException("登录超时， 请重新登录！", context);
				context.startActivity(new Intent(context, LoginActivity.class));

			}
			dissmissDialog();
		}
	}

	/**
	 * 打开待办流程 第二个 ListView 异步请求
	 * 
	 */
	class WF_DisplayButton_Async extends
			AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			show(getResources().getString(R.string.dialog_notice3));

		}

		@SuppressWarnings("deprecation")
		@Override
		protected String doInBackground(String... params) {
			if (GeneralUtils.isNetworkAvailable(context)) {
				wf_db = wf_dbData.sendClientRequest(params[0], params[1],
						params[2], params[3], params[4], params[5]);
				operateButtonData = new ArrayList<Map<String, Object>>();
				List<String> buttonNames = new ArrayList<String>();
				List<String> buttonCodes = new ArrayList<String>();
				List<String> buttonEnNames = new ArrayList<String>();
				// WFB0001 to WFB0003 are skipped here because onPostExecute shows them as the
				// node, handler and copy-to controls instead of list rows.
				if (wf_db != null && wf_db.buttons != null) {
					for (int i = 0; i < wf_db.buttons.size(); i++) {
						String code = wf_db.buttons.get(i).ButtonCode;
						
						if (code.equals("WFB0001")||code.equals("WFB0002")||code.equals("WFB0003")) {
							continue;
						}
							// ButtonName index 1 is the displayed label and index 0 the English
							// name.
							String name = wf_db.buttons.get(i).ButtonName
									.get(1);
							String EN_name = wf_db.buttons.get(i).ButtonName
									.get(0);
							buttonNames.add(name);
							buttonEnNames.add(EN_name);
							buttonCodes.add(code);
						
					}
				}
				// The three lists grow together, so one index gives the name, code and English
				// name of the same button.
				for (int i = 0; i < buttonNames.size(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("text", buttonNames.get(i));
					map.put("code", buttonCodes.get(i));
					map.put("EN_name", buttonEnNames.get(i));
					operateButtonData.add(map);
				}
				// The cancel row is appended last and has no EN_name.
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("text",  "取消");
				map.put("code", "cancel");
				operateButtonData.add(map);
				return "";
			} else {
				return "NetWorkUnavailable";
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {

			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (wf_db == null) {
				em.disposeException("502", context);
			} else if (wf_db.success) {

				// Each inline control is revealed only if its code is present; example: a reply
				// with WFB0001 alone shows the node button but keeps the handler and copy-to
				// controls hidden.
				if (wf_db != null && wf_db.buttons != null) {
					for (int i = 0; i < wf_db.buttons.size(); i++) {
						if (wf_db.buttons.get(i).ButtonCode.equals("WFB0001")) {
							next_node_btn.setVisibility(View.VISIBLE);
						} else if (wf_db.buttons.get(i).ButtonCode
								.equals("WFB0002")) {
							next_handler_btn.setVisibility(View.VISIBLE);
						} else if (wf_db.buttons.get(i).ButtonCode
								.equals("WFB0003")) {
							select_copyto_btn.setVisibility(View.VISIBLE);
							copyToSwitch.setVisibility(View.VISIBLE);
						}
					}
				}
				// Only the "text" key is shown; operateButtonListener reads "code" from the same
				// row.
				operateButtonAdapter = new SimpleAdapter(context, operateButtonData,
						R.layout.operatebutton_listitem_layout,
						new String[] {"text" },
						new int[] { R.id.operate_list_item_text });
				operateButtonListView.setAdapter(operateButtonAdapter);

				operateButtonListView.setOnItemClickListener(operateButtonListener);
			} else {
				em.disposeException("登录超时， 请重新登录！", context);
				context.startActivity(new Intent(context, LoginActivity.class));

			}
			dissmissDialog();
		}
	}

	/**
	 * 点击"意见历史"按钮后 意见历史 意见ListView
	 * 
	 */
	class MyIdeaAsyncTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			show(getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			} else {
				wfi = wfiData.sendClientRequest(params[0], params[1],
						params[2], params[3], params[4], params[5]);
				return "";
			}
		}

		@Override
		protected void onPostExecute(String result) {

			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (wfi == null) {
				em.disposeException("502", context);
			} else if (wfi.success) {
				ideaData = new ArrayList<Map<String, Object>>();
				// Each idea fills four text views: node, user, remark and log time.
				for (int i = 0; i < wfi.ideas.size(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("initiator", wfi.ideas.get(i).node);
					map.put("user", wfi.ideas.get(i).user);
					map.put("remark", wfi.ideas.get(i).remark);
					map.put("logintime", wfi.ideas.get(i).logtime);
					ideaData.add(map);
				}
				ideaAdapter = new SimpleAdapter(context, ideaData,
						R.layout.idea_listitem_layout, new String[] {
								"initiator", "user", "remark", "logintime" },
						new int[] { R.id.initiator_node_text, R.id.user_text,
								R.id.remark_text, R.id.logintime_text });
				ideaListView.setAdapter(ideaAdapter);
			} else {
				em.disposeException("登录超时， 请重新登录！", context);
				context.startActivity(new Intent(context, LoginActivity.class));

			}
			// The list is made visible after every reply, including failure paths where no adapter
			// was set.
			ideaListView.setVisibility(View.VISIBLE);
			dissmissDialog();

		}
	}

	/**
	 * 非流程文档操作按钮的异步请求 向服务器提交所选按钮对应的操作
	 * 
	 */

	class DB_Operator_Async extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {

			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			} else {
				db_operator = db_operatorData.sendClientRequest(params[0],
						params[1], params[2], params[3], params[4], params[5],
						params[6], params[7]);
				return "";
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (db_operator == null) {
				em.disposeException("502", context);
			} else if ("false".equals(db_operator.success)) {
				Toast.makeText(context, "操作失败，请重试！", Toast.LENGTH_SHORT).show();
			} else if ("true".equals(db_operator.success)) {
				Toast.makeText(context, "操作成功！", Toast.LENGTH_SHORT).show();
			}
			dissmissDialog();
		}
	}

	/**
	 * 对于点击"待办操作"后 选择处理类型 根据按钮编码设置OperateName并提交
	 * 
	 */
	private AdapterView.OnItemClickListener operateButtonListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// Snapshots the form text into fields before dispatch, so submit and getBack check
			// what the user sees, not the last server values.
			F_CurrentIdea = write_idea_content.getText().toString();
			F_NextNodeDisplay = next_node_content.getText().toString();
			F_NextPerson = next_handler_content.getText().toString();
			// Switch on sends NeedCopyTo "1" with the recipient text; switch off sends "0" with a
			// single space.
			if ("true".equals(isChecked.getText().toString())) {
				NeedCopyTo = "1";
				SynchronousCopyTo = select_copyto_content.getText()
						.toString();
			} else if ("false".equals(isChecked.getText().toString())) {
				NeedCopyTo = "0";
				SynchronousCopyTo = " ";
			}
			// The row's code chooses the operation; example: WFB1004 sets OperateName
			// "RejectDocUniversal" and goes through getBack, which requires an idea.
			String button_code = operateButtonData.get(position).get("code").toString();

			if (button_code.equals("WFB1001")) {// 发送
				OperateName = "SubmitDocUniversal";
				submit();

			} else if (button_code.equals("WFB1002")) {// 保存
				OperateName = "SaveDocUniversal";
				submit();

			} else if (button_code.equals("WFB1003")) {// 收回
				OperateName = "WithdrawDoc";
				getBack();

			} else if (button_code.equals("WFB1004")) {// 回退
				OperateName = "RejectDocUniversal";
				getBack();

			} else if (button_code.equals("WFB1005")) {// 打回首节点
				OperateName = "RejectAuthorDocUniversal";
				getBack();

			} else if (button_code.equals("WFB1006")) {// 督办
				OperateName = "UrgeDoc";
				urge();

			} else if (button_code.equals("WFB1007")) {// 抄送
				OperateName = "CopyToDoc";
				copyto();

			} else if (button_code.equals("WFB1008")) {// 放弃
				OperateName = "GiveUpDoc";
				giveUp();

			} else if (button_code.equals("WFB1009")) {// 重要程度
				OperateName = "ChangeSortDoc";
				reprioritize();

			} else if (button_code.equals("WFB1010")) {// 挂起
				OperateName = "HoldDoc";
				holdDoc();

			} else if (button_code.equals("WFB1041")) {// 删除
				OperateName = "DeleteDoc";
				deleteDoc();

			} else if ("cancel".equals(button_code)) {// 取消，返回上一个页面

				operate_button_layout.setVisibility(View.GONE);
				bottom_button04.setVisibility(View.INVISIBLE);
				fujian_btn.setVisibility(View.VISIBLE);
				wv.setVisibility(View.VISIBLE);
				
				leftButton.setEnabled(true);
				doOperation();
				
			}
		}

		// Restores the main view and enables the tabs and back, then sends DeleteDoc with the
		// seven identity fields and a single space for each of the seven form fields.
		private void deleteDoc() {
			operate_button_layout.setVisibility(View.GONE);
			bottom_button04.setVisibility(View.INVISIBLE);
			bottom_button03.setEnabled(true);
			bottom_button02.setEnabled(true);
			bottom_button01.setEnabled(true);
			fujian_btn.setVisibility(View.VISIBLE);
			wv.setVisibility(View.VISIBLE);
			
			leftButton.setEnabled(true);
			
			new Submit_AsyncTask().execute(new String[] {
					username,
					userid,
					sessionid,
					OperateName,
					operator,
					DBPath,
					docunid,// docunid
					" ",// currentidea
					" ",// next node
					" ",// next node name
					" ",// next person
					" ",// ht
					" ",// cc
					" " });// cc2

		}

		// Same blank-form submission with OperateName HoldDoc; the enabled state of the bottom
		// tabs is not changed here.
		private void holdDoc() {

			operate_button_layout.setVisibility(View.GONE);
			bottom_button04.setVisibility(View.INVISIBLE);
			
			fujian_btn.setVisibility(View.VISIBLE);
			wv.setVisibility(View.VISIBLE);
			
			leftButton.setEnabled(true);
			
			new Submit_AsyncTask().execute(new String[] {
					username,
					userid,
					sessionid,
					OperateName,
					operator,
					DBPath,
					docunid,// docunid
					" ",// currentidea
					" ",// next node
					" ",// next node name
					" ",// next person
					" ",// ht
					" ",// cc
					" " });// cc2

		}

		// Same blank-form submission with OperateName ChangeSortDoc, after restoring the main
		// view.
		private void reprioritize() {
			operate_button_layout.setVisibility(View.GONE);
			bottom_button04.setVisibility(View.INVISIBLE);
			bottom_button03.setEnabled(true);
			bottom_button02.setEnabled(true);
			bottom_button01.setEnabled(true);
			fujian_btn.setVisibility(View.VISIBLE);
			wv.setVisibility(View.VISIBLE);
			
			leftButton.setEnabled(true);
			
			new Submit_AsyncTask().execute(new String[] {
					username,
					userid,
					sessionid,
					OperateName,
					operator,
					DBPath,
					docunid,// docunid
					" ",// currentidea
					" ",// next node
					" ",// next node name
					" ",// next person
					" ",// ht
					" ",// cc
					" " });// cc2

		}

		// Same blank-form submission with OperateName GiveUpDoc, after restoring the main view.
		private void giveUp() {
			operate_button_layout.setVisibility(View.GONE);
			bottom_button04.setVisibility(View.INVISIBLE);
			bottom_button03.setEnabled(true);
			bottom_button02.setEnabled(true);
			bottom_button01.setEnabled(true);
			fujian_btn.setVisibility(View.VISIBLE);
			wv.setVisibility(View.VISIBLE);
			
			leftButton.setEnabled(true);
			
			new Submit_AsyncTask().execute(new String[] {
					username,
					userid,
					sessionid,
					OperateName,
					operator,
					DBPath,
					docunid,// docunid
					" ",// currentidea
					" ",// next node
					" ",// next node name
					" ",// next person
					" ",// ht
					" ",// cc
					" " });// cc2

		}

		// Unlike the other actions this submits nothing; it opens CopyToActivity with the
		// operation and document.
		private void copyto() {

			operate_button_layout.setVisibility(View.GONE);
			bottom_button04.setVisibility(View.INVISIBLE);
			bottom_button03.setEnabled(true);
			bottom_button02.setEnabled(true);
			bottom_button01.setEnabled(true);
			fujian_btn.setVisibility(View.VISIBLE);
			wv.setVisibility(View.VISIBLE);
			
			leftButton.setEnabled(true);

			// Forwards this activity's own FIRST_CODE extra, or -1 when the launching intent had
			// none.
			int pageSize = getIntent().getIntExtra("FIRST_CODE", -1);
			Intent intent = new Intent(context, CopyToActivity.class);
			intent.putExtra("OperateName", OperateName);
			intent.putExtra("Operator", operator);
			intent.putExtra("dbpath", DBPath);
			intent.putExtra("docunid", docunid);
			intent.putExtra("requestCode", COPY_TO_REQUEST_CODE);
			intent.putExtra("FIRST_CODE", pageSize);
			startActivityForResult(intent, COPY_TO_REQUEST_CODE);
		}

		// Same blank-form submission with OperateName UrgeDoc, after restoring the main view.
		private void urge() {
			operate_button_layout.setVisibility(View.GONE);
			bottom_button04.setVisibility(View.INVISIBLE);
			bottom_button03.setEnabled(true);
			bottom_button02.setEnabled(true);
			bottom_button01.setEnabled(true);
			fujian_btn.setVisibility(View.VISIBLE);
			wv.setVisibility(View.VISIBLE);
			
			leftButton.setEnabled(true);

			new Submit_AsyncTask().execute(new String[] {
					username,
					userid,
					sessionid,
					OperateName,
					operator,
					DBPath,
					docunid,// docunid
					" ",// currentidea
					" ",// next node
					" ",// next node name
					" ",// next person
					" ",// ht
					" ",// cc
					" " });// cc2

		}

		// Withdraw and both reject actions need an idea; with empty text the form is shown again
		// with a red hint, otherwise only the idea is sent with the other form fields blank.
		private void getBack() {

			if (F_CurrentIdea.equals("") || F_CurrentIdea == null) {

				operate_button_layout.setVisibility(View.GONE);
				bottom_button04.setVisibility(View.INVISIBLE);
				bottom_button03.setEnabled(true);
				bottom_button02.setEnabled(true);
				bottom_button01.setEnabled(true);
				fujian_btn.setVisibility(View.VISIBLE);
				wv.setVisibility(View.VISIBLE);
				
				leftButton.setEnabled(true);

				write_idea_content
						.setHint(context.getResources().getString(
								R.string.workflow_dialog));
				write_idea_content.setHintTextColor(context.getResources().getColor(
						R.color.red));
				write_idea_content.setVisibility(View.VISIBLE);// 编辑意见
				workflow_main_content.setVisibility(View.VISIBLE);// 待办流程界面

				bottom_button01.setEnabled(true);
				bottom_button02.setEnabled(true);
				bottom_button03.setEnabled(true);
				bottom_button04.setEnabled(true);
			} else {
				new Submit_AsyncTask().execute(new String[] {
						username,
						userid,
						sessionid,
						OperateName,
						operator,
						DBPath,
						docunid,// docunid
						F_CurrentIdea,// currentidea
						" ",// next node
						" ",// next node name
						" ",// next person
						" ",// ht
						" ",// cc
						" " });// cc2
			}

		}

		// Send and save check the form in order: idea, then next node, then next handler unless
		// the node is End or Create, then handling type; the first gap stops with a red hint on
		// that field.
		private void submit() {
			if (F_CurrentIdea.equals("") || F_CurrentIdea == null) {
				operate_button_layout.setVisibility(View.GONE);
				bottom_button04.setVisibility(View.INVISIBLE);
				bottom_button03.setEnabled(true);
				bottom_button02.setEnabled(true);
				bottom_button01.setEnabled(true);
				fujian_btn.setVisibility(View.VISIBLE);
				wv.setVisibility(View.VISIBLE);
				
				leftButton.setEnabled(true);

				write_idea_content
						.setHint(context.getResources().getString(
								R.string.workflow_dialog));
				write_idea_content.setHintTextColor(context.getResources().getColor(
						R.color.red));
				write_idea_content.setVisibility(View.VISIBLE);// 编辑意见
				workflow_main_content.setVisibility(View.VISIBLE);// 待办流程界面

				bottom_button01.setEnabled(true);
				bottom_button02.setEnabled(true);
				bottom_button03.setEnabled(true);
				bottom_button04.setEnabled(true);
			} else if (F_NextNodeDisplay == null
					|| F_NextNodeDisplay.length() < 1) {
				
				
				// No next node chosen: return to the form and mark the node field with a red hint.
				workflow_main_content.setVisibility(View.VISIBLE);
				operate_button_layout.setVisibility(View.GONE);

				next_node_content.setHint(context.getResources().getString(
						R.string.workflow_dialog));
				next_node_content.setHintTextColor(context.getResources().getColor(
						R.color.red));
				next_node_content.setVisibility(View.VISIBLE);

				bottom_button01.setEnabled(true);
				bottom_button02.setEnabled(true);
				bottom_button03.setEnabled(true);
				bottom_button04.setEnabled(true);

			} else if ((F_NextPerson == null || F_NextPerson.length() < 1)
					&& !"End".equals(F_NextNodeName)
					&& !"Create".equals(F_NextNodeName)) {
				
				// No handler and the next node is a normal node: return to the form and mark the
				// handler field.
				workflow_main_content.setVisibility(View.VISIBLE);
				operate_button_layout.setVisibility(View.GONE);

				next_handler_content.setHint(context.getResources().getString(
						R.string.workflow_dialog));
				next_handler_content.setHintTextColor(context.getResources()
						.getColor(R.color.red));
				next_handler_content.setVisibility(View.VISIBLE);

				bottom_button01.setEnabled(true);
				bottom_button02.setEnabled(true);
				bottom_button03.setEnabled(true);
				bottom_button04.setEnabled(true);

			} else if (F_NextPersonHT == null || F_NextPersonHT.length() < 1) {
				// A single space has length 1, so the recursive call passes this check and reaches
				// the last branch, where the spinner value replaces it.
				F_NextPersonHT = " ";
				submit();// 办理方式为空时也照常发送，取下拉框所选的办理方式
			} else {

				// The spinner index is turned back into a one-based string; example: position 2
				// gives "3".
				F_NextPersonHT = spinner_handleType.getSelectedItemPosition()
						+ 1 + "";

				// For End or Create the handler is sent as a single space and the handling type as
				// "1".
				if ("End".equals(F_NextNodeName)
						|| "Create".equals(F_NextNodeName)) {
					F_NextPerson = " ";
					F_NextPersonHT = "1";
				}

				
					new Submit_AsyncTask().execute(new String[] {
							username,
							userid,
							sessionid,
							OperateName,
							operator,
							DBPath,
							docunid,// docunid
							F_CurrentIdea,// currentidea
							F_NextNodeDisplay,// next node
							F_NextNodeName,// next node name
							F_NextPerson,// next person
							F_NextPersonHT,// ht
							NeedCopyTo,// cc
							SynchronousCopyTo });// cc2
				
			}
		}

	};	
	   protected OnItemClickListener docButtonListener = new OnItemClickListener() {

	        @Override
	        public void onItemClick(AdapterView<?> parent, View view, int position,
	                long id) {
	        	
	            // The cancel row has no "buttonEN" key, so buttonEN is null for it.
	            String button_code = docButtonData.get(position).get("code")
	                    .toString();
	            String buttonEN=(String) docButtonData.get(position).get("buttonEN");
	            if ("cancel".equals(button_code)) {// 取消，返回原界面   
	            	new_operate_button_layout.setVisibility(View.GONE);
	            	wv.setVisibility(View.VISIBLE);
	            	leftButton.setEnabled(true);
	            	fujian_btn.setVisibility(View.VISIBLE);
	            	workflow_main_radioGroup.setVisibility(View.INVISIBLE);
	            	
				}else if("DBB0001".equals(button_code)){
					new_operate_button_layout.setVisibility(View.GONE);
					wv.setVisibility(View.VISIBLE);
					leftButton.setEnabled(true);
					fujian_btn.setVisibility(View.VISIBLE);
					workflow_main_radioGroup.setVisibility(View.INVISIBLE);
					buttonname=buttonEN;
					docUnid=getIntent().getStringExtra("docunid");
					dbpath=getIntent().getStringExtra("dbPath");
					cname=config.shared.getString("cname", null);
					Intent intent = new Intent(context,SelectNextPersonActivity.class);
					intent.putExtra("requestCode", DEPT_HANDLER_REQUEST_CODE);
					intent.putExtra("buttonname", buttonname);
					intent.putExtra("nextperson", nextperson);
					intent.putExtra("docUnid", docUnid);
					intent.putExtra("dbpath", dbpath);
					intent.putExtra("cname", cname);
					startActivityForResult(intent, DEPT_HANDLER_REQUEST_CODE);
				} else {
					
					// Any other button is sent straight to the server, using its English name as
					// the operation.
					cname=config.shared.getString("cname", null);
					docUnid=getIntent().getStringExtra("docunid");
					dbpath=getIntent().getStringExtra("dbPath");
					new DB_Operator_Async().execute(new String[]{username,
							userid, sessionid,cname,buttonEN,docunid,dbpath,nextperson});
				}
	        }    
	    };

	/**
	 * 
	 * 设置WebView
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setWebView() {
		// JavaScript is enabled so scripts inside the server HTML can run; zoom and the utf-8
		// default encoding apply to each load.
		wv.getSettings().setJavaScriptEnabled(true);
		wv.requestFocus();
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setDefaultTextEncodingName("utf-8");
	}

	/**
	 * 获取data以返回编辑意见、选择收件人、选择处理人界面用户输入的信息
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// request is the echoed "requestCode" extra: 0 when no data came back, -1 when the extra
		// is absent.
		int request = 0;
		if (data != null) {
			request = data.getIntExtra("requestCode", -1);
		}

		if (requestCode == SELECT_IDEA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			String str = data.getExtras().getString("text");
			write_idea_content.setText(str);
			write_idea_content
					.setTextColor(context.getResources().getColor(
							R.color.bright_black));
			write_idea_content.setVisibility(View.VISIBLE);

		}
		if (requestCode == EDIT_IDEA_REQUEST_CODE
				&& resultCode == Activity.RESULT_OK) {
			String str = data.getExtras().getString("idea");
			write_idea_content.setText(str);
			write_idea_content.setVisibility(View.VISIBLE);
		}

		if (requestCode == NEXT_NODE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				// selected_node is shown on screen, but operateButtonListener later sends the
				// on-screen text as the node display, so the NodeLabel value kept here is
				// overwritten at submit time.
				String selected_node = data.getStringExtra("selected_node");
				F_NextNodeName = data.getStringExtra("NodeValue");
				F_NextNodeDisplay = data.getStringExtra("NodeLabel");

				next_node_content.setText(selected_node);
				next_node_content.setTextColor(getResources().getColor(
						R.color.bright_black));
				next_node_content.setVisibility(View.VISIBLE);
				// A handler can be picked only once a node has been chosen.
				next_handler_btn.setEnabled(true);
				next_handler_btn.setText("请选择");
			}
		}

		// Matched on the echoed extra with resultCode 1; a separator follows every name when more
		// than one is picked: ["A","B"] gives "A;B;", ["A"] gives "A".
		if (request == NEXT_HANDLER_REQUEST_CODE && resultCode == 1 && data != null) {
			List<String> checkedData = data
					.getStringArrayListExtra("checkedData");

			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < checkedData.size(); i++) {
				String strName = checkedData.get(i);
				buffer.append(strName);
				if (checkedData.size() > 1) {
					buffer.append(";");
				}
			}
			String str = buffer.toString();
			next_handler_content.setText(str);
			next_handler_content.setTextColor(context.getResources().getColor(
					R.color.bright_black));
			next_handler_content.setVisibility(View.VISIBLE);
		}
		// Matched on the request code argument with result code 0x123; names are joined the same
		// way.
		if (requestCode == NEXT_HANDLER_REQUEST_CODE && resultCode == 0x123 && data != null) {
			List<String> staffnames = data.getStringArrayListExtra("staffnames");

			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < staffnames.size(); i++) {
				String strName = staffnames.get(i);
				buffer.append(strName);
				if (staffnames.size() > 1) {
					buffer.append(";");
				}
			}
			String str = buffer.toString();
			next_handler_content.setText(str);
			next_handler_content.setTextColor(context.getResources().getColor(
					R.color.bright_black));
			next_handler_content.setVisibility(View.VISIBLE);
		}

		// Copy-to recipients are joined the same way and shown in the copy-to field that
		// operateButtonListener sends as SynchronousCopyTo.
		if (request == COPY_TO_STAFF_REQUEST_CODE && resultCode == 1 && data != null) {

			List<String> staffnames = data
					.getStringArrayListExtra("staffnames");
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < staffnames.size(); i++) {
				String strName = staffnames.get(i);
				buffer.append(strName);
				if (staffnames.size() > 1) {
					buffer.append(";");
				}
			}
			String str = buffer.toString();
			select_copyto_content.setText(str);

		}


	}

	/**
	 * Loader for the plain-document path: one request returns body, action buttons and
	 * attachments, all applied in onPostExecute.
	 */
	class DB_DispDoc_WebviewAsyncTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {

			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			} else {
				db_dd = db_ddData.sendClientRequest(params[0], params[1],
						params[2], params[3], params[4], params[5]);
				return "";
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501", context);
			} else if (db_dd == null) {
				em.disposeException("502", context);
			} else if (db_dd.success) {
				
				// Each row keeps the Chinese label for display, the code for dispatch and the
				// English name as the operation; the cancel row is always added last.
				docButtonData=new ArrayList<Map<String,Object>>();
				Map<String,Object> cancelItem=new HashMap<String, Object>();
				for (int i = 0; i < db_dd.buttons.size(); i++) {
					Map<String,Object> map=new HashMap<String, Object>();
					map.put("text", db_dd.buttons.get(i).ButtonNameZH);
					map.put("code", db_dd.buttons.get(i).ButtonCode);
					map.put("buttonEN", db_dd.buttons.get(i).ButtonNameEN);
					docButtonData.add(map);
				}
				cancelItem.put("text","取消" );
				cancelItem.put("code","cancel" );
				docButtonData.add(cancelItem);
				docButtonAdapter=new SimpleAdapter(context, docButtonData, R.layout.operatebutton_listitem_layout, new String[]{"text"}, new int[]{R.id.operate_list_item_text});
				docButtonListView.setAdapter(docButtonAdapter);
				setWebView();
				wv.setVisibility(View.VISIBLE);
				String html="<html><head><meta http-equiv='Content-Type' content='text/html; charset=UTF-8/'><title></title><STYLE>table{border-collapse:collapse;border:none;}td{border:solid #000 1px;}</STYLE></head><body bgcolor='#ffffff' style='margin-left:20px;margin-top:5px;margin-right:5px;margin-bottom:5px' >" +
						"<div style='font-size: 20px;" +
						" word-spacing:5px;' id='zoomtext' style='line-height:20px' >"+db_dd.body+
						"</div></body></html>";
				wv.loadDataWithBaseURL("http://baidu.com", html, "text/html", "utf-8", "");
				docAttachmentData = new ArrayList<Map<String, Object>>();
				// Uses the same empty-name filter as the workflow attachment list, and shares
				// attachmentListView and its adapter field with it.
				for (int i = 0; i < db_dd.attachment.attachmentchilds.size(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					if (!"".equals(db_dd.attachment.attachmentchilds.get(i).attachname)
							&& db_dd.attachment.attachmentchilds.get(i).attachname != null) {
						map.put("attname",
								db_dd.attachment.attachmentchilds.get(i).attachname);
						map.put("url", db_dd.attachment.attachmentchilds.get(i).attachurl);
						map.put("size", db_dd.attachment.attachmentchilds.get(i).attachmentSize);
						docAttachmentData.add(map);

					}
				}
				if (docAttachmentData.size() > 0) {
					fujian_btn.setVisibility(View.VISIBLE);
					attachmentAdapter = new SimpleAdapter(getApplicationContext(),
							docAttachmentData, R.layout.attachment_listitem_layout,
							new String[] { "attname" },
							new int[] { R.id.attachdoc_text });
					attachmentListView.setAdapter(attachmentAdapter);
					attachmentListView
							.setOnItemClickListener(new OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long id) {
									attName = (String) docAttachmentData.get(position)
											.get("attname");
									attUrl = (String) docAttachmentData.get(position)
											.get("url");
									String attSize = (String) docAttachmentData.get(position)
											.get("size");
									postDialog(1, "打开附件？大小：" + attSize,
											R.drawable.icon, attName, 1);
									transInfo(username, password, attUrl,
											attName);
								}
							});
				} else {
					fujian_btn.setVisibility(View.GONE);
				}
			} else {
				em.disposeException("登录超时， 请重新登录！", context);
				context.startActivity(new Intent(context, LoginActivity.class));
			}
			dissmissDialog();
		}
	}
}
