/*
 * Asks the server for the workflow steps a document can move to next, lists their labels and
 * returns the chosen step to the calling screen. onCreate reads the stored user name, user id and
 * session id along with the document values passed in the intent, and queues NextNodeAsyncTask
 * with all ten as request arguments. The task stores the reply in wf_lnni and, on success, builds
 * listData and its adapter; the item listener then reads the same position from listData and from
 * wf_lnni.nodeList and finishes with RESULT_OK. With no network or no reply an error is shown, and
 * a reply that is not successful is handled as a timed-out login and opens the login screen.
 */
package com.elsavel.fzoa.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.WF_ListNextNodeInfo;
import com.elsavel.fzoa.data.WF_ListNextNodeInfoData;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Workflow_NextNodeActivity extends BaseActivity{

	private Context context;

	private ConfigManager config;
	
	private String username;//用户名
	private String userid;//用户ID
	private String sessionid;//session值

	private TextView top_title;

	private Button leftButton;

	private ListView listView;

	private List<Map<String, Object>> listData = null;

	private SimpleAdapter adapter = null;
	
	/**办理环节*/
	private WF_ListNextNodeInfoData wf_lnniData=new WF_ListNextNodeInfoData();
	private WF_ListNextNodeInfo wf_lnni;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.workflow_nextnode_listitem);
		this.context = this;

		config = ConfigManager.getInstance();
		config.setContext(context);
		
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		sessionid = config.shared.getString("sessionid", null);
		

		top_title = (TextView) findViewById(R.id.top_title);
		// The title reuses the string from the phrase picker.
		top_title.setText(context.getResources().getString(
				R.string.selectidea_top_title));

		leftButton = (Button) findViewById(R.id.left_button);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		// The seven extras are passed unchanged as request arguments after the three stored
		// values; any extra that is missing becomes null.
		Intent in=getIntent();
		String Operator=in.getStringExtra("operator");
		String DBPath=in.getStringExtra("dbPath");
		String docUnid=in.getStringExtra("docunid");
		String ProcessUniCode=in.getStringExtra("ProcessUniCode");
		String ProcessName=in.getStringExtra("ProcessName");
		String ActivityUnidCode=in.getStringExtra("ActivityUnidCode");
		String IsNewDoc=in.getStringExtra("IsNewDoc");
		
		// The task starts before listView is looked up, which still works because onPostExecute
		// runs on the main thread only after onCreate has returned.
		new NextNodeAsyncTask().execute(username, userid, sessionid,Operator,DBPath,docUnid,
				ProcessUniCode,ProcessName,ActivityUnidCode,IsNewDoc);
		
		listView = (ListView) findViewById(R.id.nextnode_listView);
		listView.setOnItemClickListener(listener);
	}

	/** 点击选中列表在返回到其他页面 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
	public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			// Rows were built in nodeList order, so the same position gives both the label and the
			// matching NodeValue and NodeLabel.
			String str = (String) listData.get(position).get("label");
			Intent in = new Intent(context, WorkMainActivity.class);
			in.putExtra("selected_node", str);
			in.putExtra("NodeValue", wf_lnni.nodeList.get(position).NodeValue);
			in.putExtra("NodeLabel", wf_lnni.nodeList.get(position).NodeLabel);
			// setResult only delivers these extras to the caller; the class named on the intent
			// starts nothing.
			setResult(Activity.RESULT_OK,in );
			finish();
		}
	};
	
	class NextNodeAsyncTask extends AsyncTask<String, String, String>{

		@Override
		protected void onPreExecute() {
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			// Any completed request returns "", so onPostExecute tells a failure apart through
			// wf_lnni and not through this string.
			String result = null;
            if (!GeneralUtils.isNetworkAvailable(context)) {
    			result = "NetWorkUnavailable";
    		} else {
    			wf_lnni= wf_lnniData.sendClientRequest(params[0],params[1],
    					params[2],params[3],params[4],params[5],
    					params[6],params[7],params[8],params[9]);
				result = "";
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException("501",context);
			} else if (wf_lnni == null) {
				em.disposeException("502",context);
			} else if (wf_lnni.success) {
				// A new list and a new adapter are built for each reply, replacing any earlier
				// ones.
				listData=new ArrayList<Map<String, Object>>();
				for(int i=0;i<wf_lnni.nodeList.size();i++){
					Map<String,Object> map=new HashMap<String, Object>();
					map.put("label", wf_lnni.nodeList.get(i).NodeLabel);
					listData.add(map);
				}
				adapter = new SimpleAdapter(context, listData,
				R.layout.workflow_selectidea_listitem_layout,
				new String[] { "label" },
				new int[] { R.id.selectidea_listitem_text });
				listView.setAdapter(adapter);
			} else { 
				// 登录超时
				em.disposeException("登录超时， 请重新登录！",context);
				context.startActivity(new Intent(context,LoginActivity.class));
			}
			// The list is made visible and the dialog closed on every path, even when no rows were
			// loaded.
			listView.setVisibility(View.VISIBLE);
			dissmissDialog();
		}
		
	}

}
