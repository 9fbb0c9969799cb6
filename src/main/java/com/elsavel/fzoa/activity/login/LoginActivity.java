/*
 * Shows the login form and prefills it from shared preferences. On submit it checks that both
 * fields are non-empty, saves the lowercased username, and saves the password only when the box is
 * ticked. It then runs the request on a background thread. LoginAsync calls
 * LoginData.sendClientRequest; back on the main thread it either copies the department list into
 * BaseActivity.allDepts and opens IndexActivity, or passes login.msg to em.disposeException.
 * Pressing back asks for confirmation, then broadcasts the action IndexActivity listens for to
 * finish itself.
 */
package com.elsavel.fzoa.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.data.LoginData;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.function.manager.DialogManager;
import com.elsavel.fzoa.function.manager.ExceptionManage;
import com.elsavel.fzoa.util.Const;
import com.elsavel.fzoa.util.DialogUtil;
import com.elsavel.fzoa.util.GeneralUtils;
import com.elsavel.fzoa.util.UpdateManager;

/**
 * 登陆的Activity
 * 
 */
public class LoginActivity extends BaseActivity {
	private EditText username_edit,password_edit;
	private Button login_btn;
	private CheckBox checkBox = null;
	
	private Context context;
	
	private LoginData login;

	private String usernameMessage = null;
	private String passwordMessage = null;
	
	private String android_id = null;
	private String model = null;
	private String version = null;
	
	private String username_edit_text;
	private String password_edit_text;
	
	private ConfigManager config;
	private SharedPreferences sp = null;
	private SharedPreferences.Editor spEd = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		context = this;
		
		//加载SharedPreferences中存放的信息
		config = ConfigManager.getInstance();
		config.setContext(context);
		sp = config.shared;
		// One editor is kept and reused for every save made by the click handler.
		spEd = sp.edit();
		
		login = new LoginData(context);
		// The static flag is reset whenever the login screen is created; the back-exit path clears
		// it as well.
		LoginData.login = false;
		
		// Device id, model and OS release are read once here and sent with every login attempt as
		// the last three request arguments.
		android_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
		model = Build.MODEL;
		version = Build.VERSION.RELEASE;
		
		//获取控件
		findID();
		
		// This must run after findID, which assigns the widgets it writes to.
		loadUserInfo();
		
		//add listener
		login_btn.setOnClickListener(listener);
		
		//检测更新
		if(GeneralUtils.isNetworkAvailable(context)){
			UpdateManager mUpdateManager = new UpdateManager(context);
			mUpdateManager.checkUpdate();
		}else{
			Toast.makeText(context, "网络连接异常!", Toast.LENGTH_SHORT).show();
		}
	}

	public void loadUserInfo(){
		checkBox.setChecked(false);
		String username = sp.getString("username", null);
		String password = sp.getString("password", null);
		
		username_edit.setText(username);
		// The password is restored and the box ticked only when the saved value is non-null,
		// non-empty and not a single space. The unticked save path stores "", so in that case the
		// password field stays blank and the box unchecked.
		if(!" ".equals(password) && !"".equals(password) && password != null) {
			password_edit.setText(password);
			checkBox.setChecked(true);
		}
	}
	
	private void findID(){
		username_edit = (EditText)findViewById(R.id.username_edit);
		password_edit = (EditText)findViewById(R.id.password_edit);
		checkBox = (CheckBox) findViewById(R.id.login_check);
		login_btn = (Button)findViewById(R.id.login_btn);
		
		usernameMessage = getResources().getString(R.string.login_username);
		passwordMessage = getResources().getString(R.string.login_password);
	}

	private View.OnClickListener listener = new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.login_btn:			
					// The username is trimmed and lowercased while the password is taken as typed,
					// so " Alice " is sent and saved as "alice".
					username_edit_text = username_edit.getText().toString().trim().toLowerCase();
					password_edit_text = password_edit.getText().toString();
										
					if(username_edit_text == null || username_edit_text.equals("")){
						DialogManager dm = new DialogManager(LoginActivity.this);
						Dialog dialogAlert = dm.createConfirmDialog(usernameMessage, 
								new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						dialogAlert.show();
					}else if(password_edit_text ==null || password_edit_text.equals("")){
						DialogManager dm = new DialogManager(LoginActivity.this);
						Dialog dialogAlert = dm.createConfirmDialog(passwordMessage, 
								new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						dialogAlert.show();
					}else{
						// Preferences are committed before the request runs, so the username is
						// saved even when login fails.
						spEd.putString("username", username_edit_text);
						if(checkBox.isChecked()){
							spEd.putString("password", password_edit_text);
						}else{
							// Stores an empty string rather than removing the key; loadUserInfo
							// treats that as no saved password.
							spEd.putString("password", "");
						}
						spEd.commit();
						
						// The array order matches the params indexes used in doInBackground:
						// username, password, model, version, device id.
						new LoginAsync().execute(new String[] {username_edit_text,
								password_edit_text, model, version, android_id });
					}
				break;
			}
		}
		
	};

	/**
	 * 登陆请求数据
	 */
	private class LoginAsync extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			show(context.getResources().getString(R.string.login_loading));
		}

		@Override
		protected String doInBackground(String... params) {
			// An empty result means the request was attempted. Its outcome is read from
			// login.success and login.msg in onPostExecute, not from this return value.
			String flag = "";
			if (!GeneralUtils.isNetworkAvailable(context)) {
				flag = "NetWorkUnavailable";
			} else {
				login.sendClientRequest(params[0], params[1], params[2], params[3], params[4]);
			}
			return flag;
		}

		@Override
		protected void onPostExecute(String result) {
			if ("NetWorkUnavailable".equals(result)) {
				em.disposeException(ExceptionManage.NETWORK_NOT_CONNECTION, context);
			} else {
				if (login.success) {
					// The department list is shared through BaseActivity's static field, which
					// IndexActivity clears in its onDestroy.
					allDepts = login.allDepts;
					//跳转到首页的Activity
					Intent intent = new Intent(LoginActivity.this, IndexActivity.class);
					startActivity(intent);
					// Finishing removes the login screen, so back from the index does not return
					// here.
					finish();
				}else{
					em.disposeException(login.msg, context);
				}
			}
			// The loading dialog opened in onPreExecute is dismissed on every path, after the
			// result is handled.
			dissmissDialog();
		}
	}

	//退出系统
	@Override
	public void onBackPressed() {
		new DialogUtil(context) {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only the positive button acts; any other button just closes the dialog. The
				// broadcast reaches IndexActivity's receiver, which finishes that group.
				if (which == DialogInterface.BUTTON_POSITIVE) {
					LoginData.login = false;
					LoginActivity.this.sendBroadcast(new Intent("com.elsavel.fzoa.121activitygroup"));
				}
			}
		}.createDialog("提示", R.drawable.icon, "确定要退出程序吗？", Const.dialogStyle_TwoButton);
	}	
	
}
