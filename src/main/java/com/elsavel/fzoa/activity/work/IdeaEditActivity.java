/*
 * Screen for editing an opinion text. It opens with the "edit_content" extra in the text box, and
 * OK hands the current text back to the caller in the "idea" extra of a RESULT_OK result. The left
 * button closes without setting a result.
 */
package com.elsavel.fzoa.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;

/**
 * 编辑办理意见：带入"edit_content"的意见文本，确定后以"idea"返回给调用者。
 */
public class IdeaEditActivity extends BaseActivity {

	private EditText editMessage_contentedit;

	private Button leftButton;

	private Button okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.write_idea_edit_layout);

		editMessage_contentedit = (EditText) findViewById(R.id.editMessage_contentedit);
		// A missing "edit_content" extra leaves the box empty.
		editMessage_contentedit.setText(getIntent().getStringExtra("edit_content"));

		leftButton = (Button) findViewById(R.id.left_button);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Closing without setResult gives the caller RESULT_CANCELED and no data.
				finish();
			}
		});

		okButton = (Button) findViewById(R.id.ok_button);
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent returnData = new Intent();
				returnData.putExtra("idea", editMessage_contentedit.getText().toString());
				// The caller reads the edited text from the "idea" extra of this RESULT_OK result.
				setResult(Activity.RESULT_OK, returnData);
				finish();
			}
		});
	}

}
