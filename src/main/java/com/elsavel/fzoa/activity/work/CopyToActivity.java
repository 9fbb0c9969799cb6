/*
 * Lets the user build a list of copy-to recipients and submit it for a document. onCreate reads
 * login values from ConfigManager's shared preferences and takes the OperateName, dbpath and
 * docunid extras from the launching intent. The add and delete buttons open picker screens, and
 * onActivityResult writes their results back into the edit box. The send button copies the box
 * text into SynchronousCopyTo and passes eight strings, in a fixed order, to Submit_AsyncTask.
 * That task calls CopyToData.sendClientRequest off the UI thread and stores the reply in the
 * static submit field, which onPostExecute then reads.
 */
package com.elsavel.fzoa.activity.work;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.box.DeletePersonListActivity;
import com.elsavel.fzoa.activity.box.MailaddressdeptbookActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.CopyToData;
import com.elsavel.fzoa.data.Submit;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;

public class CopyToActivity extends BaseActivity {
	
	private String Operator;//操作人
	private String OperateName;//操作名
	private String dbpath;
	private String docunid;
	private String SynchronousCopyTo;
	private Context context;
	private Button send_btn;//发送
	private Button left_button;//返回
	private Button copyto_add_btn;//添加抄送
	private Button copyto_delete_btn;//删除抄送
	private EditText write_idea_contentedit;//抄送编辑框
	private String username;
	private String userid;
	private String sessionid;
	/**
	 * Each request code is also sent to the picker as a "requestCode" extra; the add result is
	 * matched on the extra the picker sends back, not on the request argument.
	 */
	private final int ADD_REQUEST_CODE = 10;
	private final int DELETE_REQUEST_CODE = 7;
	private int callerRequestCode=0;//启动方传入的请求码，为1000时提交成功后返回上层
	private String undeleteStrName = null;
	private CopyToData submitData = new CopyToData();
	/**
	 * Static, so one value is shared by every instance of this activity; doInBackground writes it
	 * and onPostExecute reads it.
	 */
	private static Submit submit;
	private boolean suc = false;
	
	private ConfigManager config;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.copyto_edit_layout);
		context = CopyToActivity.this;
		/**
		 * 单例模式的使用
		 */
		config= ConfigManager.getInstance();
		config.setContext(context);
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		sessionid = config.shared.getString("sessionid", null);
		OperateName = getIntent().getStringExtra("OperateName");
		Operator = config.shared.getString("cname", null);
		dbpath = getIntent().getStringExtra("dbpath");
		docunid = getIntent().getStringExtra("docunid");
		write_idea_contentedit = (EditText) findViewById(R.id.write_idea_contentedit);
		findButtonWidget();
	}

	private void findButtonWidget() {
		left_button = (Button) findViewById(R.id.left_button);
		send_btn = (Button) findViewById(R.id.send_button);
		copyto_add_btn = (Button) findViewById(R.id.copyto_add_btn);
		copyto_delete_btn = (Button) findViewById(R.id.copyto_delete_btn);
		left_button.setOnClickListener(backListener);
		send_btn.setOnClickListener(sendListener);
		copyto_add_btn.setOnClickListener(addListener);
		copyto_delete_btn.setOnClickListener(deleteListener);
	}
	
	private OnClickListener backListener=new OnClickListener(){
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	private OnClickListener sendListener=new OnClickListener(){
		@Override
		public void onClick(View v) {
			String str = write_idea_contentedit.getText().toString();
			// Read at send time, defaulting to -1 when the caller passed no code; only 1000 makes
			// a successful submit close this screen.
			callerRequestCode=getIntent().getIntExtra("requestCode",-1);
			// Only an empty box or one holding exactly one space is rejected; text of two spaces
			// would still be sent.
			if(str != null && !" ".equals(str) && !"".equals(str)){
				SynchronousCopyTo=str;
				// The order here must match params[0] to params[7] in doInBackground, ending with
				// the recipient text.
				new Submit_AsyncTask().execute(new String[]{
						username,userid,sessionid,OperateName,Operator,dbpath,docunid,SynchronousCopyTo});
			}else{
				Toast.makeText(context, "请添加抄送人！", Toast.LENGTH_SHORT).show();
				// The next successful send overwrites this value before it is used.
				SynchronousCopyTo=" ";
			}
		}
	};
	
	 private OnClickListener addListener=new OnClickListener(){
	 @Override
	 public void onClick(View v) {
	 BaseActivity.isMail = false;
	 Intent intent=new Intent();
 		intent.putExtra("requestCode", ADD_REQUEST_CODE);
 		intent.setClass(context,MailaddressdeptbookActivity.class);
 		startActivityForResult(intent, ADD_REQUEST_CODE);
 	 }
	 };

	 private OnClickListener deleteListener=new OnClickListener(){

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, DeletePersonListActivity.class);
			String strName = write_idea_contentedit.getText().toString();
			intent.putExtra("strName", strName);
			intent.putExtra("requestCode", DELETE_REQUEST_CODE);
			startActivityForResult(intent, DELETE_REQUEST_CODE);
		}
	 };
	 
	    @Override   
	    protected void onActivityResult(int request, int resultCode, Intent data) {
	    	super.onActivityResult(request, resultCode, data);
	            /**
	             * 获得result标志
	             */
	            int result = 0;
	            if(data!=null){
	            	// With no data, result stays 0, so the add branch below cannot match.
	            	result= data.getIntExtra("requestCode", -1);
	            }
	            /**
	             * 处理添加按钮返回的数据
	             */
	            if(result==ADD_REQUEST_CODE && resultCode== 1 && data!=null){
	                ArrayList<String> staffnames = data.getStringArrayListExtra("staffnames");
	                StringBuffer name=new StringBuffer();
	                // Each name is followed by a semicolon, so ["A","B"] becomes "A;B;", and it
	                // replaces the whole box rather than adding to it.
	                for(int j=0;j<staffnames.size();j++){
	                	name.append(staffnames.get(j));
	                	name.append(";");
	                }
	        		String strName=name.toString();
	                write_idea_contentedit.setText(strName);
	            }
	            // The delete screen receives the current box text and returns the remaining names,
	            // which replace the box contents.
	            if (request == DELETE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
					undeleteStrName = data.getStringExtra("undeleteStrName");
					write_idea_contentedit.setText(undeleteStrName);
	            }
	    }
	    
	    class Submit_AsyncTask extends AsyncTask<String, String, String> {
	    	@Override
	    	protected void onPreExecute() {
	    		show(context.getResources().getString(R.string.workflow_operator_dialog));
	    	}
	    	
	    	@Override
	    	protected String doInBackground(String... params) {
	    		String result = "";
	    		// When offline, no request is made and the marker string is returned; otherwise
	    		// the result is the empty string and the outcome travels through submit.
	    		if (!GeneralUtils.isNetworkAvailable(context)) {
	    			result = "NetWorkUnavailable";
	    			return result;
	    		}
	    		// submit may come back null, and onPostExecute reports that case with its own
	    		// code.
	    		submit = submitData.sendClientRequest(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7]);
	    		return result;
	    	}

	    	@Override
	    	protected void onPostExecute(String result) {
				//显示网络无连接
				if("NetWorkUnavailable".equals(result)){
					// The checks run in order: offline gives "501", a null reply gives "502", and
					// a reply without success is treated as a session timeout.
					em.disposeException("501", context);
				}else if(submit == null){
					em.disposeException("502", context);
				}else if(!submit.success){
					em.disposeException("登录超时， 请重新登录！", context);
					// After a failed reply, the login screen is started, but this activity is not
					// finished.
					context.startActivity(new Intent(context,LoginActivity.class));
				}else{
					 suc = submit.success;
					if (suc) {
						// For any other caller code, a successful submit leaves this screen open
						// and shows no message.
						if (callerRequestCode == 1000) {
							// 返回工作流
							Intent intent = new Intent(context, WorkMainActivity.class);
							// The result is set before finish so the caller receives RESULT_OK.
							setResult(RESULT_OK, intent);
							finish();
							Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
						}
					} else {
							Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
					 }
				}
		    	// Reached in every branch, so the progress dialog opened in onPreExecute is always
		    	// closed.
		    	dissmissDialog();
	    	}
	    }
	   
	/**
	 * Shows the message with OK and Cancel buttons; both only dismiss the dialog and report no
	 * choice back.
	 */
	public void dialog(String s){  
        android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(context);  
         builder.setMessage(s);  
         builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){  
            @Override  
            public void onClick(DialogInterface dialog, int which) {  
                dialog.dismiss();  
            }               
        });  
       builder.setNegativeButton("取消", new DialogInterface.OnClickListener(){  
           @Override  
           public void onClick(DialogInterface dialog, int which) {  
               dialog.dismiss();  
           }  
      });     
        builder.show();  
    }  

}
