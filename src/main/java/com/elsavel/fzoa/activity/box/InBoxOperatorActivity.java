/*
 * Composes and sends a mail prefilled from a received one. onCreate reads the session values from
 * shared preferences and the original message from the launching intent, then fills the To, Cc,
 * Bcc, title and body fields by compose mode. The add and delete buttons beside each address field
 * open picker screens for a result, and onActivityResult appends to or replaces that field's text
 * with what they return. The send button checks the fields and passes twelve strings, in a fixed
 * order, to SendMailAsyncTask, which makes the request off the UI thread and finishes the screen
 * with RESULT_OK on success.
 */
package com.elsavel.fzoa.activity.box;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.data.SendMail;
import com.elsavel.fzoa.data.SendMailData;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class InBoxOperatorActivity extends BaseActivity {
	
	private Button left_cancel_btn, right_send_btn;
	private Button receiver_add_btn,receiver_del_btn;
	private Button  copyto_add_btn,copyto_del_btn;
	private Button blindcopyto_add_btn,blindcopyto_del_btn;
	private EditText receiver_content, copyto_content, blindcopyto_content;
	private EditText title_content, inbox_main_edit;
	private Context context;
	private TextView top_title;
	/**
	 * username, userid, sessionid and cname are loaded once in onCreate; from is set to the same
	 * reduced name as cname, and both go into the send request.
	 */
	private String username, userid, sessionid,from,cname;
	private ConfigManager config;
	private SendMail sendMail;
	/**
	 * smData makes the network request inside the background task; sendMail holds its result,
	 * written in doInBackground and read in onPostExecute.
	 */
	private SendMailData smData =new SendMailData();
	/**
	 * docunid and sendtype are copied unchanged from the launching intent and only forwarded to
	 * the send request.
	 */
	private String docunid,sendtype;
	/**
	 * Request codes 1-3 open the address book for To, Cc and Bcc; 4-6 open the delete list for the
	 * same fields. The compose mode that onCreate reads is 2, 3 or 4, as the mail page sends it.
	 */
	private final int RECEIVER_ADD_REQUEST_CODE = 1;
	private final int COPYTO_ADD_REQUEST_CODE = 2;
	private final int BLINDCOPYTO_ADD_REQUEST_CODE = 3;
	private final int RECEIVER_DELETE_REQUEST_CODE = 4;
	private final int COPYTO_DELETE_REQUEST_CODE = 5;
	private final int BLINDCOPYTO_DELETE_REQUEST_CODE = 6;

	
	@Override
	protected void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.inbox_operator_layout);
		this.context = this;
		config = ConfigManager.getInstance();
		config.setContext(context);
		// A missing preference key yields null, and that null is forwarded to the request
		// unchanged.
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		sessionid = config.shared.getString("sessionid", null);
		cname = config.shared.getString("cname", null);
		// The reduced form of cname is what reply-all compares the address entries against when it
		// drops the current user, so the two must be in the same form for a match.
		cname=BaseActivity.splitNameStr(cname);
		from=cname;
		docunid=this.getIntent().getStringExtra("docunid");
		sendtype=this.getIntent().getStringExtra("sendtype");
		findId();
		top_title.setText(context.getResources().getString(R.string.reply_btn));
		title_content.setText(this.getIntent().getStringExtra("title"));
		
		 // The mode comes from the "requestCode" extra; when it is missing the value is -1, and
		 // any mode other than 2, 3 or 4 fills only the title and leaves the other fields as the
		 // layout sets them.
		 switch (this.getIntent().getIntExtra("requestCode", -1)) {
		case 2:
			receiver_content.setText(this.getIntent().getStringExtra("efrom"));
			copyto_content.setText("");
			blindcopyto_content.setText("");
			// Two blank lines ahead of the original body leave room to type above the quoted text.
			inbox_main_edit.setText("\n\n" + this.getIntent().getStringExtra("boby"));
			break;
		case 3:
			// reply to all: sender plus recipients, without duplicates and without the current user
			String[] everycopy=(this.getIntent().getStringExtra("efrom")+";"+this.getIntent().getStringExtra("sendto")).split(";");
			// A HashSet keeps no order, so the rebuilt To line can list names in a different order
			// from the original message.
			HashSet copyset=new HashSet();  
			for(int i=0;i<everycopy.length;i++){
				copyset.add(everycopy[i]);
			};		 
			Iterator iter=copyset.iterator();
			String copybody;
			StringBuffer sb=new StringBuffer("");		
			
		while(iter.hasNext()){	
	     copybody=(String)iter.next(); 
	     // The match is exact string equality, so an entry such as "A " with a trailing space is
	     // not dropped.
	     if(!copybody.equals(cname)){	    	
	    	sb.append(copybody+";");
	     }	 
		}
		 	// Each kept name ends with ";", e.g. "B;C;" when the current user is A.
		 	receiver_content.setText(sb);
			copyto_content.setText(this.getIntent().getStringExtra("copyto"));
			blindcopyto_content.setText(this.getIntent().getStringExtra("blindcopyto"));
			inbox_main_edit.setText("\n\n" + this.getIntent().getStringExtra("boby"));
			break;
		case 4:
			receiver_content.setText("");
			copyto_content.setText("");
			blindcopyto_content.setText("");
			// In this mode all address fields start empty and the body is used without leading
			// blank lines.
			inbox_main_edit.setText(this.getIntent().getStringExtra("boby"));
			break;
		}
		
	}
	/**
	 * findId must run before onCreate writes to top_title, title_content or the address fields,
	 * because it assigns all of them; the listeners read the fields only at click time.
	 */
	private void findId(){
		top_title = (TextView) this.findViewById(R.id.inbox_huifu_top_title);
		left_cancel_btn = (Button) this.findViewById(R.id.inbox_left_cancel_button);
		left_cancel_btn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				InBoxOperatorActivity.this.finish();
			}
		});
		right_send_btn = (Button) this.findViewById(R.id.inbox_right_send_button);
		right_send_btn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				final String title = title_content.getText().toString();
				final String sendto = receiver_content.getText().toString();
				String copyto = copyto_content.getText().toString();
				String blindcopyto = blindcopyto_content.getText().toString();
				final String body = inbox_main_edit.getText().toString();
				final String sendtoMsg = getResources().getString(R.string.sendto_dialog);
				final String titleMsg = getResources().getString(R.string.title_dialog);
				final String bodyMsg = getResources().getString(R.string.body_dialog);
				
				// Checks run To, then title, then body; only the first empty field raises a dialog
				// and nothing is sent.
				if(sendto==null||sendto.equals("")){
					InBoxOperatorActivity.this.dialog(sendtoMsg);
				}else {
					if(title==null||title.equals("")){
						InBoxOperatorActivity.this.dialog(titleMsg);
					}else{
						if(body==null||body.equals("")){
							InBoxOperatorActivity.this.dialog(bodyMsg);
						}else {
							// An empty Cc or Bcc is replaced by a single space, so the request
							// gets a non-empty value for both.
							if(copyto.equals("")){
								copyto=" ";
							}
							if(copyto==null){
								copyto=" ";
							}
							if(blindcopyto.equals("")){
								blindcopyto=" ";
							}
							if(blindcopyto==null){
								blindcopyto=" ";
							}
							
							// This argument order must match doInBackground, which forwards
							// params[0] (username) through params[11] (body) by index.
							new SendMailAsyncTask().execute(username,userid,sessionid,cname,title,from,sendtype,docunid,sendto,copyto,blindcopyto,body);
						}
					}
				}
				
			}
		});
		
		receiver_content = (EditText) this.findViewById(R.id.inbox_receiver_content);
		copyto_content = (EditText) this.findViewById(R.id.inbox_copyto_content);
		blindcopyto_content = (EditText) this.findViewById(R.id.inbox_blindcopyto_content);
		title_content = (EditText) this.findViewById(R.id.inbox_title_content);
		inbox_main_edit = (EditText) this.findViewById(R.id.inbox_main_edit);
		receiver_add_btn = (Button) this.findViewById(R.id.inbox_receiver_add_btn);
		receiver_add_btn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				if(v.getId() == R.id.inbox_receiver_add_btn){
					Intent intent = new Intent();
					// onActivityResult recognises add results by the "requestCode" extra in the
					// returned intent, not by the request code argument.
					intent.putExtra("requestCode", RECEIVER_ADD_REQUEST_CODE);
					intent.setClass(context, MailaddressdeptbookActivity.class);
					InBoxOperatorActivity.this.startActivityForResult(intent, RECEIVER_ADD_REQUEST_CODE);
				}
				
			}
		});
		
		receiver_del_btn = (Button) this.findViewById(R.id.inbox_receiver_delete_btn);
		receiver_del_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The delete screen receives the field's current text as "strName"; on RESULT_OK
				// the field is replaced by the "undeleteStrName" text it returns.
				Intent intent = new Intent(InBoxOperatorActivity.this.context,DeletePersonListActivity.class); 
				String strName=receiver_content.getText().toString();
				intent.putExtra("requestCode",RECEIVER_DELETE_REQUEST_CODE);
				intent.putExtra("strName",strName);
				InBoxOperatorActivity.this.startActivityForResult(intent, RECEIVER_DELETE_REQUEST_CODE);
			}
		});
		
		copyto_add_btn = (Button) this.findViewById(R.id.inbox_copyto_add_btn);
		copyto_add_btn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("requestCode", COPYTO_ADD_REQUEST_CODE);
				intent.setClass(context, MailaddressdeptbookActivity.class);
				InBoxOperatorActivity.this.startActivityForResult(intent, COPYTO_ADD_REQUEST_CODE);
				
			}
		});
		
		copyto_del_btn = (Button) this.findViewById(R.id.inbox_copyto_delete_btn);
		copyto_del_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InBoxOperatorActivity.this.context,DeletePersonListActivity.class); 
				String strName=copyto_content.getText().toString();
				intent.putExtra("strName",strName);
				intent.putExtra("requestCode", COPYTO_DELETE_REQUEST_CODE);
				InBoxOperatorActivity.this.startActivityForResult(intent, COPYTO_DELETE_REQUEST_CODE);
			}
		});
		
		blindcopyto_add_btn = (Button) this.findViewById(R.id.inbox_blindcopyto_add_btn);
		blindcopyto_add_btn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("requestCode", BLINDCOPYTO_ADD_REQUEST_CODE);
				intent.setClass(context, MailaddressdeptbookActivity.class);
				InBoxOperatorActivity.this.startActivityForResult(intent, BLINDCOPYTO_ADD_REQUEST_CODE);
				
			}
		});
		
		blindcopyto_del_btn = (Button) this.findViewById(R.id.inbox_blindcopyto_delete_btn);
		blindcopyto_del_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InBoxOperatorActivity.this.context,DeletePersonListActivity.class); 
				String strName=blindcopyto_content.getText().toString();
				intent.putExtra("strName",strName);
				intent.putExtra("requestCode", BLINDCOPYTO_DELETE_REQUEST_CODE);
				InBoxOperatorActivity.this.startActivityForResult(intent, BLINDCOPYTO_DELETE_REQUEST_CODE);
			}
		});
		
	}

	
	/**
	 * Both buttons only dismiss, so this dialog just shows a message and leads to no further
	 * action.
	 */
	public void dialog(String msg){
		AlertDialog.Builder builder =  new AlertDialog.Builder(context); 
		builder.setMessage(msg);
		builder.setPositiveButton("确定",  
		  new DialogInterface.OnClickListener() {		
			@Override
			public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss(); 
		    
		}  
		  });  
		builder.setNegativeButton("取消",  
		  new DialogInterface.OnClickListener() {		
			@Override
			public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss(); 
		    
		}
		});
		builder.show();
		
		
	}
	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Without returned data the code stays 0, which matches none of the add codes, so such add
		// results are ignored.
		int localRequestCode = 0;
		if(data != null){
			localRequestCode = data.getIntExtra("requestCode", -1);//是哪个请求码
		}
		// Add results need resultCode 1, not RESULT_OK (-1), before the picked names are taken.
		if(localRequestCode == RECEIVER_ADD_REQUEST_CODE && resultCode == 1){
			if(data != null){
				// Each picked name gets a trailing ";", e.g. ["A","B"] becomes "A;B;".
				ArrayList<String> staffnames = data.getStringArrayListExtra("staffnames");
				StringBuffer buffer = new StringBuffer();
				for(int i=0; i<staffnames.size(); i++){
					buffer.append(staffnames.get(i));
					buffer.append(";");
				}
				String strName =buffer.toString();
				
				String o_name = receiver_content.getText().toString();
				String total_name ;
				// A blank field takes just the new names; otherwise they follow a ";", added when the
				// field's text (a reply's sender) doesn't end with one.
				if("".equals(o_name.trim()) || o_name == null){
					
					total_name =strName;
				}else{
					total_name = o_name+(o_name.endsWith(";") ? "" : ";")+strName;
				}
				receiver_content.setText(total_name);
			}
		}
		
		if(localRequestCode == COPYTO_ADD_REQUEST_CODE && resultCode == 1){
			if(data != null){
				ArrayList<String> staffnames = data.getStringArrayListExtra("staffnames");
				StringBuffer buffer = new StringBuffer();
				for(int i=0; i<staffnames.size(); i++){
					buffer.append(staffnames.get(i));
					buffer.append(";");
				}
				String strName =buffer.toString();
				
				String o_name = copyto_content.getText().toString();
				String total_name ;
				// Unlike the To branch, this check does not trim, so a Cc holding only "  " plus
				// picked "A" becomes "  ;A;".
				if(o_name==null||o_name.equals("")){
					total_name =strName;
				}else{
					total_name = o_name+(o_name.endsWith(";") ? "" : ";")+strName;
				}
				copyto_content.setText(total_name);
			}
		}
		
		if(localRequestCode == BLINDCOPYTO_ADD_REQUEST_CODE && resultCode == 1){
			if(data != null){
				ArrayList<String> staffnames = data.getStringArrayListExtra("staffnames");
				StringBuffer buffer = new StringBuffer();
				for(int i=0; i<staffnames.size(); i++){
					buffer.append(staffnames.get(i));
					buffer.append(";");
				}
				String strName =buffer.toString();
				
				String o_name = blindcopyto_content.getText().toString();
				String total_name ;
				if(o_name==null||o_name.equals("")){
					total_name =strName;
				}else{
					total_name = o_name+(o_name.endsWith(";") ? "" : ";")+strName;
				}
				blindcopyto_content.setText(total_name);
			}
		}
		// Delete results are matched on the request code argument and RESULT_OK, not on the extra
		// used for add results.
		if(requestCode == RECEIVER_DELETE_REQUEST_CODE && resultCode == RESULT_OK){
			if(data !=null){
				String undeleteName = data.getStringExtra("undeleteStrName");
				receiver_content.setText(undeleteName);
				
			}
		}
			
		if(requestCode == COPYTO_DELETE_REQUEST_CODE && resultCode == RESULT_OK){
			if(data !=null){
				String undeleteName = data.getStringExtra("undeleteStrName");
				copyto_content.setText(undeleteName);
					
			}
		}		
		if(requestCode == BLINDCOPYTO_DELETE_REQUEST_CODE && resultCode == RESULT_OK){
			if(data !=null){
				String undeleteName = data.getStringExtra("undeleteStrName");
				blindcopyto_content.setText(undeleteName);
				
			}
		}
		
	}
	
	/**
	 * onPreExecute shows a progress dialog on the UI thread, doInBackground checks the network and
	 * makes the request, and onPostExecute turns the outcome into a message and navigation.
	 */
	class SendMailAsyncTask extends AsyncTask<String, String, String>{
		
		@Override
		protected void onPreExecute() {
			InBoxOperatorActivity.this.show(context.getResources().getString(R.string.sendingMail_dialog));
		}

		@Override
		protected String doInBackground(String... params) {
			
			// The marker string returned here is the only way onPostExecute learns that no request
			// was made.
			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";// 网络不可用
			}
			sendMail =smData.sendClientRequest(params[0], params[1],
					params[2], params[3], params[4], params[5], params[6],
					params[7], params[8], params[9], params[10], params[11]);
			// An empty return means the request was attempted; its outcome is carried in sendMail
			// rather than in the return value.
			return "";
		}
		
		@Override
		protected void onPostExecute(String result) {
			// Cases are tested in order: no network gives "501", a null response gives "502",
			// success false is treated as an expired session, and success true finishes the
			// screen.
			if ("NetWorkUnavailable".equals(result)) {// 网络不可用
				em.disposeException("501",context);
			} else if (sendMail == null) {
				em.disposeException("502", context);
			} else if (!sendMail.success) {
				em.disposeException("登录超时， 请重新登录！", context);
				// The login screen is started without finishing this one, so the compose screen
				// stays underneath it.
				context.startActivity(new Intent(context,LoginActivity.class));
			} else if (sendMail.success) { 
				em.disposeException(getResources().
						getString(R.string.sendedMail_dialog), context);
				Intent intent = new Intent(context, InBoxMainActivity.class);
				// The caller receives RESULT_OK with an intent whose target class is
				// InBoxMainActivity.
				InBoxOperatorActivity.this.setResult(RESULT_OK, intent);
				InBoxOperatorActivity.this.finish();
			} else {// 错误信息
				em.disposeException(getResources().
						getString(R.string.isSendMail_dialog), context);
			}
			// The progress dialog is dismissed on every branch, including after finish() on
			// success.
			dissmissDialog();
		}
	}
}
