/*
 * Shows a department phone book: a spinner of top-level departments taken from
 * BaseActivity.allDepts, and a list of the sub-department names of the chosen department, fetched
 * in the background. onCreate calls findId before start, because start reads parentclass[0]. The
 * two AsyncTask classes share the adl and listData fields and rebuild the list adapter from each
 * response. A tap on a row opens AddressStaffBookAcitivity with the stored credentials, the row's
 * name and the selected department id.
 */
package com.elsavel.fzoa.activity.addressbook;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.AddressdeptbookData;
import com.elsavel.fzoa.data.Addressdeptlist;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.function.manager.ExceptionManage;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Addressdeptbook extends BaseActivity {

	private ListView listView;
	/** 配置文件管理类 */
	private ConfigManager config=null;
	/**
	 * Each row is a map with the single key "deptname", in adapter order, so a row's click
	 * position indexes straight into this list; each successful response replaces it.
	 */
	private List<Map<String,Object>> listData=null;
	private SimpleAdapter adapter=null;
    private Spinner spinner;
    private ArrayAdapter<String> spinnerAdapter;
    /**
     * The last response from either task, written in doInBackground and read in onPostExecute;
     * null means the request gave nothing back.
     */
    private Addressdeptlist adl;
	
	private String username=null;
	private String userid=null;
	private String sessionid=null;
	/**
	 * Set at field initialisation, so it is already this activity when findId and start run from
	 * onCreate.
	 */
	private Context context=this;
	
    /**
     * 部门名称
     */
    private String[] deptNames=null;
    
    /**
     * 部门id
     */
    private String[] parentclass=null;
	
    /**
     * 所选部门id
     */
    private static String selected_parentclass=null;
    /**
     * One request helper shared by both tasks.
     */
    private AddressdeptbookData adbData=new AddressdeptbookData();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IndexActivity.changetopViewState(false, getResources().getString(R.string.more_phonebook), null, true);
		setContentView(R.layout.more_list_phonebook);
		// Order matters: start reads parentclass[0], which only findId fills.
		findId();
		start();
	}
	
	public void start(){
		//获取配置文件管理类
		config=ConfigManager.getInstance();
		//设置上下文
		config.setContext(context);
		// Each value is null when the key is missing, and is passed unchanged as a request
		// parameter.
		username=config.shared.getString("username", null);
		userid=config.shared.getString("userid", null);
		sessionid=config.shared.getString("sessionid", null);
		//默认选中的部门为第一个
		new MyAsync().execute(username,userid,sessionid,parentclass[0]);
	}
    private void findId(){
    	// For example, 5 entries in allDepts gives adsize 3, covering entries 0 to 2. At least
    	// three entries are needed, because start reads index 0.
    	int adsize=BaseActivity.allDepts.size()-2;//不含最后两项
    	deptNames=new String[adsize];
    	parentclass=new String[adsize];
    	for(int i=0; i<adsize;i++){
    		Map<String, String> m=BaseActivity.allDepts.get(i);
    		//部门名字数组
    		deptNames[i]=m.get("deptname");
    		//部门id数组
    		parentclass[i]=m.get("deptid");
    	}
		listView=(ListView) findViewById(R.id.phonebook_department_list);    	
    	// The spinner is looked up through IndexActivity rather than this activity's own layout.
    	spinner=(Spinner) IndexActivity.getView(R.id.sp1);
        spinnerAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, deptNames);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(spinnerListener);
        listView.setOnItemClickListener(listener);
        
    }
    
    private AdapterView.OnItemSelectedListener spinnerListener=new AdapterView.OnItemSelectedListener(){
		public void onItemSelected(AdapterView<?> arg0, View v, int position,
				long arg3) {
			// Restyles the selected item's view as white, centred text before the new request
			// starts.
			TextView tv = (TextView) v; 
			tv.setTextColor(context.getResources().getColor(R.color.white));
			tv.setGravity(Gravity.CENTER);
			selected_parentclass = parentclass[position];
			//新的请求
			new MyAsync2().execute(username,userid,sessionid,selected_parentclass);
		}
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
    };
    
    private AdapterView.OnItemClickListener listener=new AdapterView.OnItemClickListener(){
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
			// The extra is the row's department name, not an id.
			String subclass=(String)listData.get(position).get("deptname");
			Intent intent=new Intent(context,AddressStaffBookAcitivity.class);
			intent.putExtra("subclass", subclass);
			intent.putExtra("username", username);
			intent.putExtra("userid",userid);
			intent.putExtra("sessionid", sessionid);
			// Null if the spinner has not yet reported a selection.
			intent.putExtra("parentclass", selected_parentclass);
			context.startActivity(intent);
		}
    };

    /**
     * 默认为第一个部门
     *
     */
	class MyAsync extends AsyncTask<String, Void, String>{

		@Override
		protected void onPreExecute() {
			show(context.getResources().getString(R.string.dialog_notice3));
		}

		/**
		 * params are username, userid, sessionid and department id, in that order. The returned
		 * marker tells onPostExecute whether the request was skipped for lack of network.
		 */
		@Override
		protected String doInBackground(String... params) {
			if(!GeneralUtils.isNetworkAvailable(context)){
				return "NetWorkUnavailable";
			}
			else{

				adl=adbData.sendClientRequest(params[0],params[1],params[2],params[3]);
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
		  // Three outcomes: no network, no response, or a response whose success flag decides
		  // between showing the data and asking for a new login.
		  if(result.equals("NetWorkUnavailable")){
			   em.disposeException(ExceptionManage.NETWORK_NOT_CONNECTION,context);
		    }
		   else if(adl == null){
			   em.disposeException(ExceptionManage.NOT_DATA_DISPLAY,context);
		    }else { 
		    	if(adl.success){
		    		listData=new ArrayList<Map<String,Object>>();
				    if(adl!=null){
				    	
					    // One map per returned department, so three departments give three rows.
					    for(int i=0;i<adl.adl.size();i++){
						    Map<String,Object> map=new HashMap<String, Object>();
						    map.put("deptname",  adl.adl.get(i).deptname);
						    listData.add(map);
				            }
				    }
		    	    
		    	//初始化适配器
		     	adapter=new SimpleAdapter(context,listData,R.layout.phonebook_listitem_layout,new String[]{"deptname"},new int[]{R.id.phonebook_listitem_text});
		  	    //为部门ListView设置适配器
			     listView.setAdapter(adapter);
		    	}else{
		    		// An unsuccessful response is treated as an expired session: show the message,
		    		// then open LoginActivity.
		    		em.disposeException("登录超时， 请重新登录！", context);
		    		context.startActivity(new Intent(context, LoginActivity.class));
		    	}			
		    }
		    // In this task the list is made visible whatever the outcome, while MyAsync2 does this
		    // only on success.
		    listView.setVisibility(View.VISIBLE);	
		    // Closes the dialog opened in onPreExecute, on every path.
		    dissmissDialog();
	    }
    }
	/**
	 * Runs the same request and list rebuild as MyAsync, but is started on each spinner selection.
	 */
	class MyAsync2 extends AsyncTask<String, Void, String>{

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

				adl=adbData.sendClientRequest(params[0],params[1],params[2],params[3]);
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
		  if(result.equals("NetWorkUnavailable")){
			   em.disposeException(ExceptionManage.NETWORK_NOT_CONNECTION,context);
		    }
		   else if(adl == null){
			   em.disposeException(ExceptionManage.NOT_DATA_DISPLAY,context);
		    }else{ 
		    	if(adl.success){
				    listData=new ArrayList<Map<String,Object>>();

					for(int i=0;i<adl.adl.size();i++){
					    Map<String,Object> map=new HashMap<String, Object>();
					    map.put("deptname",  adl.adl.get(i).deptname);
					    listData.add(map);
					}
		
					    
		    	    
		    	//初始化适配器
		     	adapter=new SimpleAdapter(context,listData,R.layout.phonebook_listitem_layout,new String[]{"deptname"},new int[]{R.id.phonebook_listitem_text});
		  	    //为部门ListView设置适配器
			     listView.setAdapter(adapter);
			     // Visibility changes only on success here, unlike in MyAsync.
			     listView.setVisibility(View.VISIBLE);	
		    	}else{
		    		em.disposeException("登录超时， 请重新登录！", context);
		    		context.startActivity(new Intent(context, LoginActivity.class));
		    	}
					    
		    }
		    
		    dissmissDialog();
	    }
    }	

	    /**
	     * Back switches the host to its first tab instead of finishing this activity.
	     */
	    @Override
		public void onBackPressed() {
	    	//在组件拦截返回键事件，让其返回到主页面
	    	((TabHost)IndexActivity.getTabHost()).setCurrentTab(0);
			
		}
}
