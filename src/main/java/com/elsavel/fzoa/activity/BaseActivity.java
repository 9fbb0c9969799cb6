/*
 * Supplies the common base for the app's screens: a shared loading dialog, toasts and alert
 * dialogs that background code can request through a main-thread Handler, and attachment download
 * and opening. A broadcast registered in onCreate and removed in onDestroy lets one intent close
 * every live screen built on this class. An attachment download needs transInfo to store the
 * credentials and URL first; the OK button of a dialog from createDialog then starts downloadTask.
 * downloadTask logs in, fetches the file under /sdcard, and hands it to openFile, which picks a
 * MIME type from the file's extension and asks the system for a viewer.
 */
package com.elsavel.fzoa.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elsavel.fzoa.function.manager.ExceptionManage;
import com.elsavel.fzoa.util.MIME;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Registered as the listener for both buttons of each dialog built by createDialog, so onClick
 * below decides what OK and Cancel do.
 */
public class BaseActivity  extends Activity implements DialogInterface.OnClickListener{

	/**
	 * Message codes read by handler: TOAST_MSG shows msg.obj as a short toast, TOAST_MSG_LONG also
	 * uses arg1 as the duration, and DIALOG_INTERNET expects a Bundle in msg.obj.
	 */
	public final int TOAST_MSG = 0x00;
	public final int DIALOG_INTERNET = 0x01;
	public final int TOAST_MSG_LONG = 0x02;
	/**
	 * Static, so one value is shared by every instance of this class and its subclasses.
	 */
	public static boolean isMail = false;
	public static List<Map<String, String>> allDepts = null;
	protected ExceptionManage em = ExceptionManage.getInstance();
	protected Handler handler;
	private BroadcastReceiver mReceiver = null;
	private Context context;
	private String username = null;
	private String password = null;
	/**
	 * The download fields are filled by transInfo and read only when the user presses OK in a
	 * dialog.
	 */
	private String attUrl = null;
	private String attName = null;

	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		 initLoading();
		super.onCreate(savedInstanceState);
		context = this;
		// A Handler built with no arguments binds to the looper of the thread running onCreate,
		// the main thread, so postToastMsg and postDialog can be called from background threads
		// and the UI work still runs on the main thread.
		handler = new Handler(){
			public void handleMessage(Message msg) {
				int what = msg.what;
				switch (what) {
				case TOAST_MSG:
					String message = (String)msg.obj;
					showToast(message);
					break;
				case TOAST_MSG_LONG:
					String longMessage = (String)msg.obj;
					// arg1 goes straight to Toast.makeText as the duration, so callers pass
					// Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
					int time = msg.arg1;
					showToast(longMessage,time);
					break;
				case DIALOG_INTERNET:
					// The keys read here must match the ones postDialog writes.
					Bundle b = (Bundle)msg.obj;
					int icon = b.getInt("icon");
					int style = b.getInt("style");
					String str = b.getString("str");
					String dialogMessage = b.getString("message");
					createDialog(str, icon,dialogMessage,style);	
					break;
				}
			}
		};
		
		// Any broadcast with this action finishes the activity, and each instance registers its
		// own receiver, so a single broadcast closes all screens derived from this class that are
		// still alive.
		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				    finish();
			}
		};
		IntentFilter filter = new IntentFilter("com.elsavel.fzoa.121activitygroup");
		registerReceiver(mReceiver, filter);
	}
	private ProgressDialog progressDialog;
	
	private void initLoading(){
		if(progressDialog == null){
			progressDialog = new ProgressDialog(this);
		}
		// Hides a dialog that is already showing before the message and cancel setting are reset.
		dissmissDialog();
		progressDialog.setMessage("数据加载中...");
		// The no-argument show() keeps this setting, so the plain loading dialog cannot be
		// dismissed by the user.
		progressDialog.setCancelable(false);
	}
	
	/**
	 * 显示加载框
	 */
	protected void show(){
		// Uses whatever message and cancel setting were set last: after show(String) has run, this
		// shows that message and the dialog stays cancelable.
		progressDialog.show();
	}
	
	/**
	 * 显示加载框
	 * @param str 加载框信息
	 */
	public void show(String str){
		progressDialog.setMessage(str);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
	
	/**
	 * 隐藏加载框
	 */
	public void dissmissDialog(){
		// The null check lets this run safely before the dialog exists, as it does inside
		// initLoading.
		if(progressDialog != null&&progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}
	
	@Override
	protected void onDestroy() {
		if(progressDialog != null&&progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		super.onDestroy();
		// Pairs with the single registerReceiver in onCreate.
		unregisterReceiver(mReceiver);
	}
	
    /**
     * Use TOAST_MSG here. With DIALOG_INTERNET the handler would cast the String in obj to a
     * Bundle.
     */
    public void postToastMsg(int what,String msg){
    	Message mg = Message.obtain();
    	mg.obj = msg;
    	mg.what = what;
    	handler.sendMessage(mg);
    }
    
    public void postToastMsg(int what,String msg,int time){
    	Message mg = Message.obtain();
    	mg.obj = msg;
    	mg.arg1 = time;
    	mg.what = what;
    	handler.sendMessage(mg);
    }
    
    /**
     * Use DIALOG_INTERNET here. style follows createDialog, where 0 gives an OK button and 1 gives
     * OK and Cancel.
     */
    public void postDialog(int what,String str,int icon,String message,int style){
    	
    	Message mg = Message.obtain();
    	Bundle b = new Bundle();
    	b.putInt("icon", icon);
    	b.putString("str", str);
    	b.putString("message",message);
    	b.putInt("style", style);
    	
    	mg.what = what;
    	mg.obj = b;
    	handler.sendMessage(mg);
    }
	
	private void showToast(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	
	private void showToast(String msg,int time){
		Toast.makeText(this, msg, time).show();
	}
	
	public void createDialog(String title, int Icon, String Message,int dialogStyle) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(title).setIcon(Icon).setMessage(Message);
		// For any style other than 0 or 1, no dialog is created or shown.
		if(dialogStyle == 0)
		{
			dialog.setPositiveButton("确定", this).create().show();
		}else if(dialogStyle == 1){
			dialog.setPositiveButton("确定", this).setNegativeButton("取消", this).create().show();
		}
	}
	
	/**
	 * Must run before the user presses OK in a dialog. Otherwise username is still null and
	 * onClick shows an error toast instead of downloading.
	 */
	protected void transInfo(String username,String password,String attUrl,String attName){
		this.username = username;
		this.password = password;
		this.attUrl  = attUrl;
		this.attName = attName;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			// Only username is checked, and the other three stored values are passed on as they
			// are.
			if(username != null){
			downloadFile(username, password, attUrl, attName);
			}else{
				 Toast.makeText(context, "附件读取异常，请重试！", Toast.LENGTH_SHORT).show();
			}
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.dismiss();
			break;

		}
	}
	
	/**
	 * Turns names written as "CN=..." into their plain form. For "CN=Li/O=X", split("=") gives
	 * "Li/O" at index 1, and cutting the last two characters leaves "Li". "CN=Li/O=X;CN=Wu/O=X"
	 * becomes "Li;Wu". Parts without "CN=" are kept unchanged, and null becomes "".
	 */
	public static String splitNameStr(String nameStr){
		if(nameStr==null){
			nameStr = "";
		}else if(nameStr.contains(";") && nameStr.length()<=2){
			nameStr = "";
		}else{
			StringBuffer retStr = new StringBuffer();
			if(nameStr.contains(";")){
				String[] nameStrArr = nameStr.split(";");
				for(int i=0; i<nameStrArr.length; i++){
					if(nameStrArr[i].contains("CN=")){
						String[] lastName = nameStrArr[i].split("=");
						nameStrArr[i] = lastName[1].substring(0, lastName[1].length()-2);
					}
					retStr.append(nameStrArr[i]+";");
				}
				// Removes the ";" appended after the last part.
				retStr.setLength(retStr.length()-1);
				nameStr = retStr.toString();
			}else{
				if(nameStr.contains("CN=")){
					String[] nameStrArray = nameStr.split("=");
					nameStr = nameStrArray[1].substring(0, nameStrArray[1].length()-2);
				}
			}
		}
		return nameStr;
	}
	
	protected void downloadFile(String username,String password,String attUrl,String attName){
		// 用户名和密码以表单提交，不放进地址
		String url = "http://oa-server.example/names.nsf?login";
		// The order of the array fixes the indexes used in doInBackground: 0 is the login URL, 1
		// the attachment URL, 2 the file name, 3 the user and 4 the password.
		new downloadTask().execute(new String[] { url,attUrl,attName,username,password });
	}
	
	/**
	 * Places name under /sdcard and rejects any canonical path that ends up outside that folder.
	 * "a.pdf" resolves to a file inside it, while "../x" or an empty name fails the prefix check
	 * and throws IOException.
	 */
	private File resolveAttachmentFile(String name) throws IOException {
		File base = new File("/sdcard/");
		File target = new File("/sdcard/" + name);
		String basePath = base.getCanonicalPath();
		// Appending the separator also rejects the base folder itself and sibling paths that only
		// share the prefix.
		if (!target.getCanonicalPath().startsWith(basePath + File.separator)) {
			throw new IOException("Invalid attachment name: " + name);
		}
		return target;
	}
	
    /**
     * Each download needs a new task, because its HttpClient is shut down at the end of
     * doInBackground.
     */
    class downloadTask extends AsyncTask<String, Void, File>
	{
		private HttpClient client = null;
		private File file = null;
		
		
		public downloadTask() {
			client = new DefaultHttpClient();
		}

		@Override
		protected void onPreExecute() {
			show("下载中...请耐心等待下载完成！");
		}
		
		@Override
		protected File doInBackground(String... params) {
			try {
				// Connection timeout in milliseconds.
				client.getParams().setParameter("http.connection.timeout", 2000);
				HttpPost post = new HttpPost(params[0]);
				List<NameValuePair> form = new ArrayList<NameValuePair>();
				form.add(new BasicNameValuePair("username", params[3]));
				form.add(new BasicNameValuePair("password", params[4]));
				post.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
				//先发出登录请求，再下载附件
				// 释放登录响应的连接，附件请求才能复用同一客户端
				client.execute(post).getEntity().consumeContent();
				// Only spaces are escaped. Other characters that are illegal in a URI make the
				// constructor throw, and because the fallback builds the same URI it fails too, so
				// the result is null.
				URI transUrl = new URI(params[1].replace(" ", "%20"));
		        HttpGet getAtt = new HttpGet(transUrl);
		        HttpResponse resAtt = client.execute(getAtt);
		        // 服务器没给出附件（如已删除）时不把错误页当文件打开
		        if (resAtt.getStatusLine().getStatusCode() != HttpStatus.SC_OK) throw new IOException(resAtt.getStatusLine().toString());
		        HttpEntity entity1 = resAtt.getEntity();
		        file = resolveAttachmentFile(params[2]);
		        try (FileOutputStream out = new FileOutputStream(file)) {
		        	entity1.writeTo(out);
		        }
			} catch (Exception e) {
				e.printStackTrace();
				// The fallback repeats only the attachment request, without logging in again, on
				// the same client, so cookies from a login that succeeded are still sent.
				// FileOutputStream truncates any file left by the first try.
				try {
					URI transUrl = new URI(params[1].replace(" ", "%20"));
			        HttpGet getAtt = new HttpGet(transUrl);
			        HttpResponse resAtt = client.execute(getAtt);
			        if (resAtt.getStatusLine().getStatusCode() != HttpStatus.SC_OK) throw new IOException(resAtt.getStatusLine().toString());
			        HttpEntity entity1 = resAtt.getEntity();
			        file = resolveAttachmentFile(params[2]);
			        try (FileOutputStream out = new FileOutputStream(file)) {
			        	entity1.writeTo(out);
			        }
				} catch (Exception e1) {
					e1.printStackTrace();
					// 两次都失败：写了一半的文件不算下载成功
					file = null;
				}
			}
			// Runs on both paths.
			client.getConnectionManager().shutdown();
			return file;
		}
		
		
		
		@Override
		protected void onPostExecute(File result) {
			dissmissDialog();
			// A null result, or a path that is not a regular file, counts as failure.
			if(result!=null && result.isFile())
			{
				openFile(result);
			}
			else{
				 Toast.makeText(context, "文件异常，请重新下载!", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * 打开下载或缓存的文件
	 * @param file 缓存或下载成功的文件
	 */
	protected void openFile(File file){
        Intent intent = new Intent();  
        // NEW_TASK lets the viewer start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
        intent.setAction(android.content.Intent.ACTION_VIEW); 
        String type = getMIMEType(file);
        intent.setDataAndType(Uri.fromFile(file), type); //设置intent的data和Type属性。  
        try {  
            startActivity(intent);
        } catch (Exception e) {  
          Toast.makeText(context, "不支持的文件类型，请先安装打开该文件所需的应用程序!", Toast.LENGTH_LONG).show();  
        }
	}
	
	/**
	 * 根据文件后缀名获得对应的MIME类型
	 * @param file
	 */
	 protected String getMIMEType(File file) {  
	        
	        String type="*/*";  
	        String fName = file.getName();
	    //获取后缀名前的分隔符"."在filename中的位置。  
	        int dotIndex = fName.lastIndexOf(".");
	        if(dotIndex < 0){
	            return type;
	        }
	    /* 获取文件的后缀名*/
	        String end=fName.substring(dotIndex,fName.length()).toLowerCase();
	        if(end=="")return type;
	    //在MIME_MapTable中查找后缀名所对应的MIME类型
	        int size = new MIME().MIME_MapTable.length;
	        // The loop does not stop at a match, so the last matching row decides the type.
	        for(int i=0;i<size;i++){  
	            if(end.equals(new MIME().MIME_MapTable[i][0]))  
	                type = new MIME().MIME_MapTable[i][1];  
	        } 
	        return type;
	    }  
}
