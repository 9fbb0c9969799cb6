/*
 * Shows the names passed in as one ';'-separated string, lets the user tick the ones to remove,
 * and returns the unticked names to the caller. onCreate splits the string into listData, one map
 * per name with an isChecked flag. MyAdapter wraps that same list, so a row click toggles the flag
 * in place and refreshes keptNames from the adapter. The confirm button picks a reply class by
 * requestCode, and delete joins keptNames back into a ';'-terminated string under
 * "undeleteStrName" before finishing.
 */
package com.elsavel.fzoa.activity.box;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.work.CopyToActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeletePersonListActivity extends Activity {
	private Button back_btn;// 返回
	private ImageView user_select_cb;// 选择的复选按钮
	private Button delete_btn;// 删除
	private ListView listView;
	private List<Map<String, Object>> listData = null;
	private String[] per_name = null;
	private MyAdapter adapter = null;
	private String strName = null;
	/**
	 * Null until the first row click; after that it is rebuilt on each click from the adapter's
	 * unticked rows.
	 */
	private List<String> keptNames;// 未被删除的人员
	private List<String> positionList = new ArrayList<String>();
	private Context context;
	private int requestCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deletepersonlist_layout);
		context = this;
		Intent intent = getIntent();
		// The "strName" extra must be present. String.split drops trailing empty strings, so
		// "A;B;" gives two names, while "A;;B" gives an empty name in the middle.
		per_name = intent.getStringExtra("strName").split(";");
		requestCode = intent.getIntExtra("requestCode", -1);

		findId();

		back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		delete_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Codes 4 to 6 reply as InBoxOperatorActivity, 100 to 102 as WriteEmailActivity,
				// 201 to 203 as OutBoxOperatorActivity and 7 as CopyToActivity. For any other code
				// the button does nothing and the screen stays open.
				if (requestCode == 4) {
					delete(InBoxOperatorActivity.class);
				}
				if (requestCode == 5) {
					delete(InBoxOperatorActivity.class);
				}
				if (requestCode == 6) {
					delete(InBoxOperatorActivity.class);
				}
				if (requestCode == 100) {
					delete(WriteEmailActivity.class);
				}
				if (requestCode == 101) {
					delete(WriteEmailActivity.class);
				}
				if (requestCode == 102) {
					delete(WriteEmailActivity.class);
				}
				if (requestCode == 201) {
					delete(OutBoxOperatorActivity.class);
				}
				if (requestCode == 202) {
					delete(OutBoxOperatorActivity.class);
				}
				if (requestCode == 203) {
					delete(OutBoxOperatorActivity.class);

				}
				if (requestCode == 7) {
					delete(CopyToActivity.class);
				}
			}
		});
		// listData must be filled before the adapter is built, because the adapter keeps this same
		// list rather than building its own.
		setListData();
		adapter = new MyAdapter(listData);
		listView.setAdapter(adapter);
		listView.setVisibility(View.VISIBLE);
		listView.setOnItemClickListener(listener);

	}

	/**
	 * Builds the reply intent. If no row was ever clicked, keptNames is still null, so the names
	 * go back as they came. Otherwise every kept name is followed by ";", e.g. ["A","C"] gives
	 * "A;C;".
	 */
	private void delete(Class<?> cls) {
		// The class only labels the reply intent passed to setResult; nothing is started with it.
		Intent i = new Intent(context, cls);
		StringBuffer str = new StringBuffer();
		if (keptNames == null || keptNames.equals("")) {
			strName = getIntent().getStringExtra("strName");
		} else {
			for (int i1 = 0; i1 < keptNames.size(); i1++) {
				str.append(keptNames.get(i1));
				str.append(";");
			}
			strName = str.toString();
		}
		i.putExtra("undeleteStrName", strName);
		DeletePersonListActivity.this.setResult(RESULT_OK, i);
		finish();
	}

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			user_select_cb = (ImageView) view.findViewById(R.id.user_select_id);
			Map<String, Object> map = (Map<String, Object>) adapter
					.getItem(position);
			// bool holds the state before this click, so a ticked row gets the plain user_list
			// icon and an unticked row gets the selected icon.
			Boolean bool = (Boolean) map.get("isChecked");

			Drawable d1 = context.getResources().getDrawable(
					R.drawable.user_list);
			Drawable d2 = context.getResources().getDrawable(
					R.drawable.user_selected);
			Drawable d = bool ? d1 : d2;

			user_select_cb.setBackgroundDrawable(d);
			if (bool) {
				positionList.add(position + "");
			} else {
				positionList.remove(position + "");
			}
			// The flag is flipped first and keptNames is read afterwards, so it reflects this
			// click. For example, names A, B, C with only B ticked give [A, C].
			adapter.setChecked(position);
			keptNames = adapter.getUnchecked();
		}
	};

	private void setListData() {
		listData = new ArrayList<Map<String, Object>>();
		// Every row starts unticked, so until a click every name counts as kept.
		for (int i = 0; i < per_name.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("staffname", per_name[i]);
			map.put("isChecked", false);
			listData.add(map);
		}
	}

	class MyAdapter extends BaseAdapter {
		private List<Map<String, Object>> dataList;

		public MyAdapter(List<Map<String, Object>> dataList) {
			this.dataList = dataList;
		}

		public void addData(Map<String, Object> item) {
			dataList.add(item);
		}

		public int getCount() {
			return dataList.size();
		}

		public Object getItem(int position) {
			return dataList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public List<Map<String, Object>> getList() {
			return dataList;
		}

		public void setChecked(int position) {
			// Changes the map that listData also holds, so the activity sees the new flag without
			// any copying.
			boolean bool = (Boolean) dataList.get(position).get("isChecked");
			dataList.get(position).put("isChecked", !bool);
		}

		public List<String> getUnchecked() {
			List<String> list = new ArrayList<String>();
			// Walks the rows in list order, so the kept names stay in the caller's original order.
			for (int i = 0; i < dataList.size(); i++) {
				boolean ischecked = (Boolean) dataList.get(i).get("isChecked");
				if (!ischecked) {
					list.add((String) dataList.get(i).get("staffname"));
				}
			}

			return list;
		}

		public View getView(final int position, View v, ViewGroup parent) {
			ViewHolder viewhold = null;
			// Rows are inflated once and then reused. Both branches set the icon from this row's
			// flag, so a recycled view never keeps another row's tick.
			if (v == null) {
				viewhold = new ViewHolder();
				v = LayoutInflater.from(context).inflate(
						R.layout.selectedperson_listitem_layout, null);
				viewhold.radio = (ImageView) v
						.findViewById(R.id.user_select_id);
				viewhold.name = (TextView) v
						.findViewById(R.id.mailsbook_listitem_text);
				v.setTag(viewhold);
				if ((Boolean) dataList.get(position).get("isChecked")) {
					viewhold.radio.setBackgroundDrawable(context.getResources()
							.getDrawable(R.drawable.user_selected));
				} else {
					viewhold.radio.setBackgroundDrawable(context.getResources()
							.getDrawable(R.drawable.user_list));
				}

			} else {
				viewhold = (ViewHolder) v.getTag();
				if ((Boolean) dataList.get(position).get("isChecked")) {
					viewhold.radio.setBackgroundDrawable(context.getResources()
							.getDrawable(R.drawable.user_selected));
				} else {
					viewhold.radio.setBackgroundDrawable(context.getResources()
							.getDrawable(R.drawable.user_list));
				}
			}

			viewhold.name.setText((String) dataList.get(position)
					.get("staffname"));
			return v;
		}

		public class ViewHolder {
			public ImageView radio;
			public TextView name;
		}
	}

	private void findId() {
		back_btn = (Button) findViewById(R.id.back_btn);
		delete_btn = (Button) findViewById(R.id.ok_btn);
		listView = (ListView) findViewById(R.id.deleted_person_listview);
	}
}
