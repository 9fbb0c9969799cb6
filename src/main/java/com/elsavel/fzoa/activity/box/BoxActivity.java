/*
 * Shows a mail box menu with three rows: inbox (with its new-mail count), outbox and write mail.
 * The count comes from a background request. Tapping inbox or outbox flips the ViewFlipper to
 * child 1 or 2 and hands that view to the matching helper. Writing mail starts WriteEmailActivity
 * for a result. Registering with RefreshListener lets handleEvent fetch the count again. Both the
 * left button and Back, when not on the menu, call backToLast, which reruns onCreate and onResume
 * to rebuild the screen.
 */
package com.elsavel.fzoa.activity.box;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TabHost;
import android.widget.ViewFlipper;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.home.HomeActivity;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.InBoxCountData;
import com.elsavel.fzoa.data.Inboxcount;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.interfaces.NotifyRefresh;
import com.elsavel.fzoa.interfaces.RefreshListener;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxActivity extends BaseActivity implements NotifyRefresh {

	private ListView box_listView;
	private ViewFlipper box_viewFlipper1;
	/**配置文件管理类*/
	private ConfigManager config=null;
	
	private List<Map<String,Object>> listData=null;
	private SimpleAdapter adapter=null;
	//收件箱管理类
	private InBoxActivity inbox;
	//发件箱管理类
	private OutBoxActivity outbox;
	private InBoxCountData ibcData=new InBoxCountData();
	/**
	 * Written in doInBackground and read by setListData, which needs it non-null.
	 */
	private Inboxcount ibc;
	
    private String username;
	private String userid;
	private String sessionid;
	private Context context;

	/**
	 * Used only to start WriteEmailActivity; onActivityResult checks its own codes.
	 */
	private final int WRITE_EMAIL_REQUEST_CODE=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IndexActivity.changetopViewState(false, getResources().getString(R.string.index_box), null, false);
		
		//注册刷新通知
		RefreshListener.updateNeedNotify(this);
		
		//设置左侧按钮监听器
		Button leftButton = (Button) IndexActivity.getView(R.id.index_left_button);
		leftButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				backToLast();
			}
		});
		
		setContentView(R.layout.box_activity);
		// Assigned before the helpers and the count task, which all use it.
		context=this;
		
		//获取配置文件管理对象
		config=ConfigManager.getInstance();
		config.setContext(context);
		
		// New helpers are created on every onCreate, including each call from backToLast.
		inbox=new InBoxActivity(context);
		outbox=new OutBoxActivity(context);
		
		//取出用户名、用户id、sessionid
		username=config.shared.getString("username", null);
		userid=config.shared.getString("userid", null);
		sessionid=config.shared.getString("sessionid", null);
		
		//获取收件箱邮件数
		new InBoxCount_AsyncTask().execute(username,userid,sessionid);
		
		box_listView=(ListView) findViewById(R.id.box_listView);
		box_viewFlipper1=(ViewFlipper) findViewById(R.id.box_viewFlipper1);
		
		box_listView.setOnItemClickListener(listener);		
	}
	
	private AdapterView.OnItemClickListener listener=new AdapterView.OnItemClickListener(){
		public void onItemClick(AdapterView<?> arg0, View v, int position,
				long arg3) {
			HomeActivity.isTransFromIndex = false;
			// Positions follow the row order built in setListData: 0 is inbox, 1 is outbox and 2
			// is write mail.
			switch(position){
			case 0:
				box_viewFlipper1.setDisplayedChild(1);
				// Each helper gets this activity, the flipper child it should fill, and 0.
				inbox.setPara(BoxActivity.this, box_viewFlipper1.getChildAt(1), 0);
				inbox.start();
				break;
			case 1:
				box_viewFlipper1.setDisplayedChild(2);
				outbox.setPara(BoxActivity.this, box_viewFlipper1.getChildAt(2), 0);
				outbox.start();
				break;
			case 2:
				Intent i = new Intent(context, WriteEmailActivity.class);
				startActivityForResult(i, WRITE_EMAIL_REQUEST_CODE);
				break;
			}
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("get in onActivityResult------------------");
		// Request and result codes 65/66 refresh the inbox and 67/68 refresh the outbox; they are
		// separate from WRITE_EMAIL_REQUEST_CODE, which this method never checks.
		if(65 == requestCode && 66 == resultCode){
			inbox.handleEvent();
			System.out.println("refresh-------in");
		}
		if(67 == requestCode && 68 == resultCode){
			outbox.handleEvent();
			System.out.println("refresh-------out");
		}
	}
	private void setListData(){
		listData=new ArrayList<Map<String,Object>>();
		// With newdoccount 4, the first row reads the content_03_01 text followed by "(4)". The
		// other two rows are fixed strings.
		String[] text={getResources().getString(R.string.content_03_01)+"("+ibc.newdoccount+")",
				getResources().getString(R.string.content_03_02),
				getResources().getString(R.string.content_03_03)};
		for(int i=0;i<text.length;i++){
			Map<String,Object> map=new HashMap<String, Object>();
			map.put("text", text[i]);
			listData.add(map);
		}
	}
	/**
	 * 取得子类通知进行刷新
	 */
	public void handleEvent() {
		//获取收件箱邮件数
		new InBoxCount_AsyncTask().execute(username,userid,sessionid);
	}
	/**
	 * Rebuilding through onCreate(null) resets the content view, so the flipper shows the menu
	 * again, and it fetches a new count.
	 */
	public void backToLast(){
		//重新初始化界面
		onCreate(null);
		onResume();
	
    }
	class InBoxCount_AsyncTask extends AsyncTask<String, Void, String>{

		@Override
		protected void onPreExecute() {
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		@Override
		protected String doInBackground(String... params) {
			if(!GeneralUtils.isNetworkAvailable(context)){
				return "NetWorkUnavailable";
			}
			else{
				ibc=ibcData.sendClientRequest(params[0],params[1],params[2]);
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {					
			if(result.equals("NetWorkUnavailable")){
				// Failures are reported with the string codes "501" and "502".
				em.disposeException("501",context);
			}
			else if(ibc == null){
				em.disposeException("502",context);
			}else{
				// As in the phone book tasks, an unsuccessful response sends the user to
				// LoginActivity.
				if(ibc.success){
					setListData();		    	    
					//初始化适配器
					adapter=new SimpleAdapter(getApplicationContext(),listData,R.layout.box_inbox_listitem_layout,new String[]{"text"},new int[]{R.id.box_list_item_text});
					box_listView.setAdapter(adapter);
				}else{
					em.disposeException("登录超时， 请重新登录！", context);
					context.startActivity(new Intent(context, LoginActivity.class));
				}				
			}
			dissmissDialog();
		}
	}
	@Override
	public void onBackPressed() {
		// Only the menu child (child 0) leaves for the first tab. From the inbox or outbox view,
		// Back rebuilds the menu instead.
		if(box_viewFlipper1.getCurrentView().equals(box_viewFlipper1.getChildAt(0))){
			((TabHost)IndexActivity.getTabHost()).setCurrentTab(0);
		}else{
    		backToLast();
    	}
	}
	
}
