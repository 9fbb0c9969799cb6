/*
 * Shows a paged list of workflow documents fetched from the server, twenty rows at a time, and
 * opens a detail screen for a tapped row. start builds the list and footer button through findId,
 * reads the credentials and search values from shared preferences, and queues MyAsync for the
 * first page; the footer button and handleEvent queue further MyAsync runs. Each MyAsync turns the
 * reply into row maps off the main thread, then in onPostExecute appends them to listData, which
 * the SimpleAdapter shows, and decides whether the footer stays. pageCount and the button's
 * enabled state are shared between the click handler and onPostExecute.
 */
package com.elsavel.fzoa.activity.work;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.home.HomeActivity;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.WorkflowList;
import com.elsavel.fzoa.data.WorkflowListData;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.interfaces.NotifyRefresh;
import com.elsavel.fzoa.interfaces.RefreshListener;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkflowDaiChaList extends BaseActivity implements NotifyRefresh{
	private Context context;
	
	private ConfigManager config;
	
	private ListView listView;
	
	private String username;//用户名
	private String userid;//用户ID
	private String sessionid;//session值
	
	private String operator;
	private String dbPath;
	private String viewName;
	private String searchKey;
	private String searchKeyMatch;
	
	private List<Map<String,Object>> listData = new ArrayList<Map<String,Object>>();
	private SimpleAdapter adapter = null;
	
	private WorkflowListData wflData=new WorkflowListData();
	private WorkflowList wfl;
	
	private View contentView;
	/**
	 * Count of pages already requested. A click asks for rows pageCount*20+1 up to the next
	 * pageCount*20+1, then bumps pageCount. Example: the first click asks for 21..41 and leaves
	 * pageCount at 2; a click that fails steps it back. handleEvent resets it to 1.
	 */
	private int pageCount = 1;
	private View loadMoreView = null;
	private Button loadMoreButton = null;
	
	/**
	 * Keeps the context and hands it to the shared ConfigManager, whose shared preferences start
	 * reads later.
	 */
	public WorkflowDaiChaList(Context context) {
		this.context = context;
		
		config = ConfigManager.getInstance();
		config.setContext(context);
	}
	
	/**
	 * Keeps the view in which findId looks up the list and from which start reads resources, so it
	 * must be called before start.
	 */
	public void setPara(Context context, View view, int index) {
		this.context = context;
		contentView = view;
	}
	
	public void start(){
		// Registers this list so that handleEvent can be called later to refresh it.
		RefreshListener.updateNeedNotify(this);
		// The title is fixed; only the second label changes, to the home text when this screen was
		// reached from the index page and otherwise to the more-work text.
		if (HomeActivity.isTransFromIndex ) {
			IndexActivity.changetopViewState(false, contentView.getResources().getString(R.string.content_04_02),
					contentView.getResources().getString(R.string.index_home), false);
		} else {
			IndexActivity.changetopViewState(false, contentView.getResources().getString(R.string.content_04_02),
					contentView.getResources().getString(R.string.more_work), false);
		}

		// Must run before listData.clear below, because adapter is only created in findId and
		// would still be null.
		findId();
		
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		sessionid = config.shared.getString("sessionid", null);
		
		operator = config.shared.getString("username", null);
		dbPath = "Workflow/WorkflowNew.nsf";
		viewName = "vwAllDocDisplayByCopyTo";
		searchKey = config.shared.getString("cname", null);
		searchKeyMatch = "1";
		
		// This clears the list, and tells it, before the task is queued. The fetch runs in the
		// background and its rows join the list in onPostExecute.
		listData.clear();
		adapter.notifyDataSetChanged();
		// The range 1 to 21 asks for one row more than a page; doInBackground shows only 20 and
		// treats a 21st row as the sign that more exist.
		new MyAsync().execute(username,userid,sessionid,operator,dbPath,viewName,searchKey,searchKeyMatch,"1","21"); //处理信息读取
	}
	
	private void findId(){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadMoreView = inflater.inflate(R.layout.dynamic_button, null);
		loadMoreButton = (Button)loadMoreView.findViewById(R.id.loadMoreButton);
		loadMoreButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The button is disabled here and re-enabled only in onPostExecute; that disabled
				// state is how onPostExecute tells a load-more request from a first load.
				loadMoreButton.setText("正在加载...");
				loadMoreButton.setEnabled(false);
				// Arguments are evaluated left to right, so the start index uses pageCount before
				// the increment and the end index after it: with pageCount 1 this sends 21 and 41.
				new MyAsync().execute(username,userid,sessionid,operator,dbPath,viewName,searchKey,searchKeyMatch,String.valueOf((pageCount*20) + 1),String.valueOf(++pageCount*20 + 1)); //处理信息读取
			}
		});
		
		listView = (ListView) contentView.findViewById(R.id.workflow_daicha_listView);
		listView.setOnItemClickListener(listener);
		listView.addFooterView(loadMoreView);
		
		// Each row map's title and time fill the two text views; docunid rides in the same map
		// only for the click handler.
		adapter = new SimpleAdapter(context,listData, R.layout.workflow_daiban_listitem_layout, 
				new String[] {"title","time"}, 
				new int[] {R.id.workflow_daiban_list_item_title, R.id.workflow_daiban_list_item_time});
		listView.setAdapter(adapter);
	}
	
	/**
	 * 对ListView中的某个列表项进行点击的事件
	 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener(){
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// The position matches the listData index because the rows are the only items above
			// the footer.
			String docunid = (String)listData.get(position).get("docunid");//取得所单击项信息的文档Docunid
			
			// Passes the document id together with the operator, database path and session id as
			// extras to WorkMainActivity.
			Intent in = new Intent(context,WorkMainActivity.class);
			in.putExtra("docunid", docunid);
			in.putExtra("operator", operator);
			in.putExtra("dbPath", dbPath);
			
			in.putExtra("sessionid", sessionid);
			context.startActivity(in);
		}
	};
	
	class MyAsync extends AsyncTask<String, Void, String>{
		/**
		 * Each task has its own dialog and its own rows, but wfl is an outer field that every task
		 * writes.
		 */
		ProgressDialog pd = new ProgressDialog(context);
		// 后台只取数据，行在主线程加入列表
		private List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		
		@Override
		protected void onPreExecute() {
			String loading = context.getResources().getString(R.string.dialog_notice3);
			pd.setMessage(loading);
			pd.setCancelable(true);
			pd.show();
		}

		@Override
		protected String doInBackground(String... params) {
			// Result codes: "NetWorkUnavailable" with no network, "" when the request returns
			// nothing, null for an empty reply, "less" for up to 20 entries and "more" for over
			// 20.
			String moreOrLess = null;
			if (!GeneralUtils.isNetworkAvailable(context)) {
				moreOrLess = "NetWorkUnavailable";
			} else {
			    wfl= wflData.sendClientRequest(params[0],params[1],
						params[2],params[3],params[4],params[5],params[6],params[7],params[8],params[9]);
			    if(wfl==null)
			    	return "";
				if (wfl.entrys.size() <= 0) 
					return null;
				
				// Example: a reply of 21 entries takes the else branch, builds rows for the first
				// 20 and returns "more"; a reply of 7 builds all 7 and returns "less".
				if (wfl.entrys.size() <= 20) {
					for(int i=0;i<wfl.entrys.size();i++){
						Map<String,Object> map = new HashMap<String,Object>();
						
						String docunid = wfl.entrys.get(i).docunid;
						String title=wfl.entrys.get(i).title;
				    	String time=wfl.entrys.get(i).modifyDate;
				    	
				    	map.put("title", title);
						map.put("time", time);
						map.put("docunid", docunid);
						rows.add(map);
					}
					moreOrLess = "less";
				} else {
					for (int i = 0; i < 20; i++) {//用for循环把请求回的数据填写到ListView里面
						Map<String,Object> map = new HashMap<String,Object>();
						
						String docunid = wfl.entrys.get(i).docunid;
						String title=wfl.entrys.get(i).title;
				    	String time=wfl.entrys.get(i).modifyDate;
				    	
				    	map.put("title", title);
						map.put("time", time);
						
						map.put("docunid", docunid);
						rows.add(map);
					}
					moreOrLess = "more";
				}
			}
			return moreOrLess;
		}

		@Override
		protected void onPostExecute(String moreOrLess) {
			// 查看更多失败时（按钮只在查看更多时禁用）退回页码，按钮恢复可点
			if (!loadMoreButton.isEnabled()
					&& ("NetWorkUnavailable".equals(moreOrLess) || wfl == null || !wfl.success)) {
				pageCount--;
				loadMoreButton.setText("查看更多");
				loadMoreButton.setEnabled(true);
			}
			// The "" result shows up here as wfl being null; a null result from an empty reply
			// falls through to the success check and, on success, adds no rows and leaves the
			// footer off.
			if ("NetWorkUnavailable".equals(moreOrLess)) {
				em.disposeException("501",context);
			} else if (wfl == null) {
				em.disposeException("502",context);
			} else if (wfl.success == false) {  //未调用成功，如登录超时
				em.disposeException("登录超时， 请重新登录！",context);
				context.startActivity(new Intent(context,LoginActivity.class));
			} else {
				//先移除加载更多按钮(如果没有则不用移除)
				if (loadMoreView != null) {
					// Removing it first keeps at most one footer, and it is only put back for
					// "more", so the button goes away once the last page has been shown.
					listView.removeFooterView(loadMoreView);
				}
				//如果结果为more说明还有未读项，则把加载更多按钮加载到listView中
				if ("more".equals(moreOrLess)) {
					listView.addFooterView(loadMoreView);
					loadMoreButton.setText("查看更多");
					loadMoreButton.setEnabled(true);
				}
				// Rows are appended here on the main thread, after the footer is settled, and the
				// adapter is told once for the whole page.
				listData.addAll(rows);
				adapter.notifyDataSetChanged();
			}
			// Dismissed on every path, the error branches included.
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
		}	
	}

	@Override
	public void handleEvent() {
		// loadMoreView is set in findId, so pageCount only resets after start has run.
		if (loadMoreView != null) {
			listView.removeFooterView(loadMoreView);
			pageCount = 1;
		}

		listData.clear();
		adapter.notifyDataSetChanged();
		// Sends the same first-page request as start, but reuses the footer and adapter from
		// findId instead of rebuilding them.
		new MyAsync().execute(username, userid, sessionid, operator,
				dbPath, viewName, searchKey, searchKeyMatch, "1", "21"); // 处理信息读取
	}
}
