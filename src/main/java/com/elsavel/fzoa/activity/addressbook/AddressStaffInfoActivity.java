/*
 * Shows one staff member's contact card from intent extras and turns each contact row into an
 * action. displayUI fills the name, post and contact rows and hides any row whose value is null or
 * empty. The numbers and address are then read back from the views. A tap on the first number row
 * toggles a small call/SMS panel, a tap on the second row dials, and a tap on the email row opens
 * WriteEmailActivity addressed to the shown email.
 */
package com.elsavel.fzoa.activity.addressbook;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.box.WriteEmailActivity;

public class AddressStaffInfoActivity extends BaseActivity {

	private Context context;
	private String staffname;
	private String post;
	private String phone;
	private String mobile;
	private String email;
	
	/**
	 * These copies hold the text the views show after displayUI, not the raw extras. For a hidden
	 * row they hold the layout's default text.
	 */
	private String phone_str;
	private String mobile_str;
	private String email_str;
	
	private LinearLayout email_layout_id, phone_dialog_layout,phone_layout_id;
	private LinearLayout mobile_layout_id;

	private TextView isChecked_id,address_name_id, post_name_content,email_text_content;
	private TextView phone_text_content,mobile_text_content;
	private Button call_btn, sendMessage_btn,leftButton;
	
	/**
	 * Request code for WriteEmailActivity. onActivityResult passes every result straight to super
	 * without reading it.
	 */
	private final int FIRST_REQUEST_CODE04 = 30;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_staffinfo_layout);
		context = this;
		
		findId();
		
		Intent intent = getIntent();
		staffname = intent.getStringExtra("staffname");
		post = intent.getStringExtra("post");
		phone = intent.getStringExtra("phone");
		mobile = intent.getStringExtra("mobile");
		email = intent.getStringExtra("email");
		
		displayUI();
		
		// Has to run after displayUI, because it reads the text that displayUI sets.
		phone_str = phone_text_content.getText().toString();
		mobile_str = mobile_text_content.getText().toString();
		email_str = email_text_content.getText().toString();
		
		phone_layout_id.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The panel state is kept in the text of isChecked_id, which starts from the
				// layout. If that text is anything other than "true" or "false", a tap changes
				// nothing.
				if(v.getId() == R.id.phone_layout_id){
					
					String isChecked = isChecked_id.getText().toString();
					if(isChecked.equals("true")){
						phone_dialog_layout.setVisibility(View.GONE);
						isChecked_id.setText("false");
					}else if(isChecked.equals("false")){
						phone_dialog_layout.setVisibility(View.VISIBLE);
						isChecked_id.setText("true");
					}
				
				}
			}
		});
		call_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				call(phone_str);
			}
		});
		
		sendMessage_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the call/SMS panel before the messaging app opens.
				phone_dialog_layout.setVisibility(View.GONE);
				
				// Only the first comma-separated number is used: "123,456" gives "smsto:123".
				String[] firstStrSms = phone_str.split(",");
				Uri smsToUri = Uri.parse("smsto:" + firstStrSms[0]);
				Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
				context.startActivity(mIntent);
			}
		});
		mobile_layout_id.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				call(mobile_str);
			}
		});
		email_layout_id.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, WriteEmailActivity.class);
				intent.putExtra("email", email_str);
				startActivityForResult(intent, FIRST_REQUEST_CODE04);
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Dials only the first comma-separated entry, so "123,456" becomes "tel:123". Null or blank
	 * input does nothing. ACTION_CALL dials straight away, which on Android requires the
	 * CALL_PHONE permission.
	 */
	public void call(String str){
		if(str!=null && !"".equals(str.trim())){
			String[] firstStr = str.split(",");
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ firstStr[0]));
			startActivity(intent);
		}
	}

	private void findId() {
		address_name_id = (TextView) findViewById(R.id.address_name_id);
		post_name_content = (TextView) findViewById(R.id.post_name_content);
		phone_text_content = (TextView) findViewById(R.id.phone_text_content);
		mobile_text_content = (TextView) findViewById(R.id.mobile_text_content);
		email_text_content = (TextView) findViewById(R.id.email_text_content);
		isChecked_id = (TextView) findViewById(R.id.isChecked_id);
		
		phone_layout_id = (LinearLayout) findViewById(R.id.phone_layout_id);
		mobile_layout_id = (LinearLayout) findViewById(R.id.mobile_layout_id);
		email_layout_id = (LinearLayout) findViewById(R.id.email_layout_id);
		phone_dialog_layout = (LinearLayout) findViewById(R.id.phone_dialog_layout);
		
		call_btn = (Button) findViewById(R.id.call_btn);
		sendMessage_btn = (Button) findViewById(R.id.sendMessage_btn);
		
		leftButton = (Button) findViewById(R.id.left_button);
		leftButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(v.getId() == R.id.left_button){
					finish();
				}
			}
		});
	}

	private void displayUI() {
		address_name_id.setText(staffname);
		post_name_content.setText(post);
		
		// The mobile extra fills phone_text_content, whose row owns the call/SMS panel, and the
		// phone extra fills mobile_text_content. A hidden row cannot be tapped, so its action
		// never runs.
		if(mobile != null && !mobile.equals("")){
			phone_text_content.setText(mobile);
		}else{
			phone_layout_id.setVisibility(View.GONE);
		}
		
		if(phone != null && !phone.equals("")){
			mobile_text_content.setText(phone);
		}else{
			mobile_layout_id.setVisibility(View.GONE);
		}
		
		if(email != null && !email.equals("")){
			email_text_content.setText(email);
		}else{
			email_layout_id.setVisibility(View.GONE);
		}
	}
}
