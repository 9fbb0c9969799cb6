/*
 * Shows a fixed list of ten phrases taken from string resources and returns the tapped one to the
 * calling screen. onCreate sets up the title bar, the back button and the list, builds the rows
 * through setData, and the item listener finishes with RESULT_OK and the phrase in a "text" extra.
 */
package com.elsavel.fzoa.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.function.manager.ConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkflowSelectIdeaActivity extends BaseActivity {
	private Context context;

	private ConfigManager config;

	private TextView top_title;

	private Button leftButton;

	private ListView listView;

	private List<Map<String, Object>> listData = null;

	private SimpleAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.workflow_operator_selectidea_listitem);
		this.context = this;

		config = ConfigManager.getInstance();
		config.setContext(context);

		top_title = (TextView) findViewById(R.id.top_title);
		top_title.setText(context.getResources().getString(
				R.string.selectidea_top_title));

		leftButton = (Button) findViewById(R.id.left_button);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The back button only closes the screen without setting a result, so the caller
				// gets RESULT_CANCELED.
				if (v.getId() == R.id.left_button) {
					finish();
				}
			}
		});

		listView = (ListView) findViewById(R.id.selectidea_listView);

		// setData must run before the adapter is built, because listData stays null until setData
		// fills it.
		setData();
		adapter = new SimpleAdapter(context, listData,
				R.layout.workflow_selectidea_listitem_layout,
				new String[] { "text" },
				new int[] { R.id.selectidea_listitem_text });
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(listener);
	}

	/** 点击选中列表在返回到其他页面 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			// The position indexes listData directly, since this list has no header or footer.
			String str = (String) listData.get(position).get("text");
			Intent returnData = new Intent();

			Bundle bundle = new Bundle();
			bundle.putString("text", str);
			returnData.putExtras(bundle);

			// The phrase goes back under the key "text", the same key the rows use.
			setResult(Activity.RESULT_OK, returnData);
			finish();
		}
	};

	private void setData() {
		listData = new ArrayList<Map<String, Object>>();
		// Array order is display order, so a click on position 0 returns the selectidea_text02
		// string.
		String[] title = {
				context.getResources().getString(R.string.selectidea_text02),
				context.getResources().getString(R.string.selectidea_text03),
				context.getResources().getString(R.string.selectidea_text04),
				context.getResources().getString(R.string.selectidea_text05),
				context.getResources().getString(R.string.selectidea_text06),
				context.getResources().getString(R.string.selectidea_text07),
				context.getResources().getString(R.string.selectidea_text08),
				context.getResources().getString(R.string.selectidea_text09),
				context.getResources().getString(R.string.selectidea_text10),
				context.getResources().getString(R.string.selectidea_text11) };
		for (int i = 0; i < title.length; i++) {
			// Each row is a one-key map because the adapter binds only "text".
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("text", title[i]);
			listData.add(map);
		}
	}

}
