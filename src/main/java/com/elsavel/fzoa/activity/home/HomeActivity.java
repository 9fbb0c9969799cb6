/*
 * Home screen that shows nine entry rows with counts loaded from the server, and turns a tapped
 * row into a page inside a ViewFlipper. onCreate builds the views and reads the stored credentials
 * through ConfigManager, then starts MyIndexAsync. The task fetches an IndexCount off the UI
 * thread, and onPostExecute writes its counts into the row labels by fixed list position. A tap
 * shows flipper child 1 to 9 and hands that child to a helper object, which then loads it. Going
 * back re-runs onCreate to rebuild the home page; back on the home page asks whether to quit
 * instead.
 */
package com.elsavel.fzoa.activity.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.box.InBoxActivity;
import com.elsavel.fzoa.activity.box.OutBoxActivity;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.activity.notice.CompanyNoticeActivity;
import com.elsavel.fzoa.activity.notice.DepartmentNoticeActivity;
import com.elsavel.fzoa.activity.person.DaiBan;
import com.elsavel.fzoa.activity.person.DaiCha;
import com.elsavel.fzoa.activity.work.WorkflowCurrentList;
import com.elsavel.fzoa.activity.work.WorkflowDaiBanList;
import com.elsavel.fzoa.activity.work.WorkflowDaiChaList;
import com.elsavel.fzoa.data.IndexCount;
import com.elsavel.fzoa.data.IndexData;
import com.elsavel.fzoa.data.LoginData;
import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.function.manager.ExceptionManage;
import com.elsavel.fzoa.interfaces.NotifyRefresh;
import com.elsavel.fzoa.interfaces.RefreshListener;
import com.elsavel.fzoa.util.Const;
import com.elsavel.fzoa.util.DialogUtil;
import com.elsavel.fzoa.util.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements NotifyRefresh {

	/**
	 * Set to true on every row tap before a page starts; nothing in this class resets it.
	 */
	public static boolean isTransFromIndex = false;
	public static boolean isAutoGallery;
	private Context context;
	private TextView person_list01_text;
	private TextView person_list02_text;
	private TextView notice_list01_text;
	private TextView notice_list02_text;
	private TextView box_list01_text;
	private TextView box_list02_text;
	private TextView work_list01_text;
	private TextView work_list02_text;
	private TextView work_list03_text;

	private LinearLayout person_list01;
	private LinearLayout person_list02;
	private LinearLayout notice_list01;
	private LinearLayout notice_list02;
	private LinearLayout box_list01;
	private LinearLayout box_list02;
	private LinearLayout work_list01;
	private LinearLayout work_list02;
	private LinearLayout work_list03;
	/**
	 * The nine rows, in the same order as the flipper children they open (row i opens child i+1).
	 * The list is a field, so it survives the onCreate re-runs made by backToLast.
	 */
	private List<LinearLayout> linearLayouts = new ArrayList<LinearLayout>();

	/**
	 * Page helpers, one per row; each is recreated on every onCreate run, so earlier helper state
	 * is dropped when returning home.
	 */
	private DaiCha person_daicha;
	private DaiBan person_daiban;
	private CompanyNoticeActivity cna;

	private DepartmentNoticeActivity dna;
	private InBoxActivity iba;
	private OutBoxActivity oba;
	private WorkflowDaiBanList wfdbl;
	private WorkflowDaiChaList wfdcl;
	private WorkflowCurrentList wfcl;

	private ViewFlipper flipper;

	private String username;
	private String userid;
	private String cname;
	private String sessionid;

	private ConfigManager config;
	/**
	 * A single request object, reused by every MyIndexAsync run.
	 */
	private IndexData index_data = new IndexData();
	/**
	 * Written by doInBackground and read by onPostExecute; it keeps the result of the last
	 * finished run.
	 */
	private IndexCount index_count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		IndexActivity.changetopViewState(true, null, null, false);
		// handleEvent is this class's NotifyRefresh hook, and it reloads the counts.
		RefreshListener.updateNeedNotify(this);

		// The left button belongs to the top bar that IndexActivity owns, not to this layout;
		// tapping it always rebuilds the home page.
		Button leftButton = (Button) IndexActivity
				.getView(R.id.index_left_button);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				backToLast();
			}
		});

		// Must run before the findViewById calls below, or they would return null.
		setContentView(R.layout.home);
		context = HomeActivity.this;
		// The context is set before config.shared is read further down.
		config = ConfigManager.getInstance();
		config.setContext(context);

		person_list01_text = (TextView) findViewById(R.id.person_list01_text);
		person_list02_text = (TextView) findViewById(R.id.person_list02_text);
		notice_list01_text = (TextView) findViewById(R.id.notice_list01_text);
		notice_list02_text = (TextView) findViewById(R.id.notice_list02_text);
		box_list01_text = (TextView) findViewById(R.id.box_list01_text);
		box_list02_text = (TextView) findViewById(R.id.box_list02_text);
		work_list01_text = (TextView) findViewById(R.id.work_list01_text);
		work_list02_text = (TextView) findViewById(R.id.work_list02_text);
		work_list03_text = (TextView) findViewById(R.id.work_list03_text);
		person_daicha = new DaiCha(context);
		person_daiban = new DaiBan(context);
		cna = new CompanyNoticeActivity(context);
		dna = new DepartmentNoticeActivity(context);
		iba = new InBoxActivity(context);
		oba = new OutBoxActivity(context);
		wfdbl = new WorkflowDaiBanList(context);
		wfdcl = new WorkflowDaiChaList(context);
		wfcl = new WorkflowCurrentList(context);

		// Child 0 is the home page; children 1 to 9 are the pages that the row taps open.
		flipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		person_list01 = (LinearLayout) findViewById(R.id.person_list01);
		person_list02 = (LinearLayout) findViewById(R.id.person_list02);
		notice_list01 = (LinearLayout) findViewById(R.id.notice_list01);
		notice_list02 = (LinearLayout) findViewById(R.id.notice_list02);
		box_list01 = (LinearLayout) findViewById(R.id.box_list01);
		box_list02 = (LinearLayout) findViewById(R.id.box_list02);
		work_list01 = (LinearLayout) findViewById(R.id.work_list01);
		work_list02 = (LinearLayout) findViewById(R.id.work_list02);
		work_list03 = (LinearLayout) findViewById(R.id.work_list03);

		// 返回首页时本方法会再跑一遍，先清掉上次的行
		linearLayouts.clear();
		linearLayouts.add(person_list01);
		linearLayouts.add(person_list02);
		linearLayouts.add(notice_list01);
		linearLayouts.add(notice_list02);
		linearLayouts.add(box_list01);
		linearLayouts.add(box_list02);
		linearLayouts.add(work_list01);
		linearLayouts.add(work_list02);
		linearLayouts.add(work_list03);

		// Any of these may be null if it was never stored; they are passed on to the task
		// unchanged.
		username = config.shared.getString("username", null);
		userid = config.shared.getString("userid", null);
		cname = config.shared.getString("cname", null);
		sessionid = config.shared.getString("sessionid", null);

		for (int i = 0; i < linearLayouts.size(); i++) {
			linearLayouts.get(i).setOnClickListener(listener);
		}

		// The counts reload on every onCreate run, including each return through backToLast.
		new MyIndexAsync().execute(username, userid, sessionid, cname);
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			isTransFromIndex = true;
			switch (v.getId()) {
			// Every case follows the same steps: show the child, give the helper that child view
			// and 0 through setPara, then start the helper.
			case R.id.person_list01:
				flipper.setDisplayedChild(1);
				person_daiban.setPara(HomeActivity.this, flipper
						.getChildAt(1), 0);
				person_daiban.start();
				break;
			case R.id.person_list02:
				flipper.setDisplayedChild(2);
				person_daicha.setPara(HomeActivity.this, flipper
						.getChildAt(2), 0);
				person_daicha.start();
				break;
			case R.id.notice_list01:
				flipper.setDisplayedChild(3);
				cna.setPara(HomeActivity.this, flipper
						.getChildAt(3), 0);
				cna.start();
				break;
			case R.id.notice_list02:
				flipper.setDisplayedChild(4);
				dna.setPara(HomeActivity.this, flipper
						.getChildAt(4), 0);
				dna.start();
				break;
			case R.id.box_list01:
				flipper.setDisplayedChild(5);
				iba.setPara(HomeActivity.this, flipper
						.getChildAt(5), 0);
				iba.start();
				break;
			case R.id.box_list02:
				flipper.setDisplayedChild(6);
				oba.setPara(HomeActivity.this, flipper
						.getChildAt(6), 0);
				oba.start();
				break;
			case R.id.work_list01:
				flipper.setDisplayedChild(7);
				wfdbl.setPara(HomeActivity.this, flipper
						.getChildAt(7), 0);
				wfdbl.start();
				break;
			case R.id.work_list02:
				flipper.setDisplayedChild(8);
				wfdcl.setPara(HomeActivity.this, flipper
						.getChildAt(8), 0);
				wfdcl.start();
				break;
			case R.id.work_list03:
				flipper.setDisplayedChild(9);
				wfcl.setPara(HomeActivity.this, flipper
						.getChildAt(9), 0);
				wfcl.start();
				break;
			}
		}
	};

	/**
	 * Returns a marker string; the fetched data itself goes to index_count, so onPostExecute reads
	 * both.
	 */
	class MyIndexAsync extends AsyncTask<String, String, String> {

		/**
		 * Built when the task is constructed, which happens on the UI thread in both execute
		 * calls.
		 */
		ProgressDialog pd = new ProgressDialog(context);

		protected void onPreExecute() {
			String warn = context.getResources().getString(
					R.string.dialog_notice3);

			pd.setMessage(warn);
			// The user can dismiss the dialog, but the task keeps running and still updates the
			// labels.
			pd.setCancelable(true);
			pd.show();
		}

		@Override
		protected String doInBackground(String... strs) {

			// No request is made without a network; the sentinel tells onPostExecute to show the
			// network error.
			if (!GeneralUtils.isNetworkAvailable(context)) {
				return "NetWorkUnavailable";
			}

			// The argument order is username, userid, sessionid, cname, matching both execute
			// calls.
			index_count = index_data.sendClientRequest(strs[0], strs[1],
					strs[2], strs[3]); 
			return "";
		}

		@Override
		protected void onPostExecute(String mresult) {

			if ("NetWorkUnavailable".equals(mresult)) {
				em.disposeException(ExceptionManage.NETWORK_NOT_CONNECTION, context);
			} else {
				
				if (null == index_count) {
					em.disposeException(ExceptionManage.NOT_DATA_DISPLAY,
							context);
				} else if (!index_count.success) {
					em.disposeException("登录超时， 请重新登录！", context);
					context.startActivity(new Intent(context,
							LoginActivity.class));
				} else {

					// 六项计数都在才显示，少了不按位置读
					if (index_count.list.size() > 5) {
						if (index_count.list.get(0).todocount != null) {

							person_list01_text.setText(context.getResources()
									.getString(R.string.content_01_01)
									+ "("
									+ index_count.list.get(0).todocount + ")");
						} else {
							person_list01_text.setText(context.getResources()
									.getString(R.string.content_01_01));
						}
						if (index_count.list.get(1).todocount != null) {

							person_list02_text.setText(context.getResources()
									.getString(R.string.content_01_02)
									+ "("
									+ index_count.list.get(1).todocount + ")");
						} else {
							person_list02_text.setText(context.getResources()
									.getString(R.string.content_01_02));
						}

						if (index_count.list.get(3).newdoccount != null) {

							notice_list01_text.setText(context.getResources()
									.getString(R.string.content_02_01)
									+ "("
									+ index_count.list.get(3).newdoccount + ")");
						} else {
							notice_list01_text.setText(context.getResources()
									.getString(R.string.content_02_01));
						}
						if (index_count.list.get(4).newdoccount != null) {

							notice_list02_text.setText(context.getResources()
									.getString(R.string.content_02_02)
									+ "("
									+ index_count.list.get(4).newdoccount + ")");
						} else {
							notice_list02_text.setText(context.getResources()
									.getString(R.string.content_02_02));
						}
						if (index_count.list.get(2).newdoccount != null) {

							box_list01_text.setText(context.getResources()
									.getString(R.string.content_03_01)
									+ "("
									+ index_count.list.get(2).newdoccount + ")");
						} else {
							box_list01_text.setText(context.getResources()
									.getString(R.string.content_03_01));
						}
						// Box 02 and work 03 always show their bare base strings, with no count.
						box_list02_text.setText(context.getResources()
								.getString(R.string.content_03_02));

						if (index_count.list.get(5).todocount != null) {

							work_list01_text.setText(context.getResources()
									.getString(R.string.content_04_01)
									+ "("
									+ index_count.list.get(5).todocount + ")");
						} else {
							work_list01_text.setText(context.getResources()
									.getString(R.string.content_04_01));
						}
						if (index_count.list.get(1).todocount != null) {

							work_list02_text.setText(context.getResources()
									.getString(R.string.content_04_02)
									+ "("
									+ index_count.list.get(1).todocount + ")");
						} else {
							work_list02_text.setText(context.getResources()
									.getString(R.string.content_04_02));
						}
						work_list03_text.setText(context.getResources()
								.getString(R.string.content_04_03));

					}

				}
			}

			// Runs on every path, including the error branches, so the dialog is closed whatever
			// the outcome.
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
		}
	}

	/**
	 * Only the pairs 65/66 (inbox helper) and 67/68 (outbox helper) trigger a refresh; any other
	 * request and result codes are ignored.
	 */
	protected void onActivityResult(int requestcode, int responsecode,
			Intent intent) {
		System.out.println("get in onActivityResult");
		if (65 == requestcode && 66 == responsecode) {
			iba.handleEvent();
			System.out.println("refresh in");
		}
		if (67 == requestcode && 68 == responsecode) {
			oba.handleEvent();
			System.out.println("refresh out");
		}
	}

	public void onBackPressed() {
		// Child 0 means the home page is showing. The positive button clears LoginData.login and
		// sends the broadcast; any other button leaves everything as it is. On any other child,
		// back rebuilds the home page.
		if (flipper.getCurrentView().equals(flipper.getChildAt(0))) {
			new DialogUtil(context) {
				public void onClick(DialogInterface dialog, int which) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						LoginData.login = false;
						sendBroadcast(new Intent("com.elsavel.fzoa.121activitygroup"));
					}
				}
			}.createDialog("提示", R.drawable.icon, "确定要退出程序吗？",
					Const.dialogStyle_TwoButton);
		} else {
			backToLast();
		}
	}

	public void handleEvent() {
		// Reuses the credentials read at the last onCreate run; they are not read from config
		// again here.
		new MyIndexAsync().execute(username, userid, sessionid, cname);
	}

	/**
	 * Rebuilds the home page by calling onCreate directly. It reloads the layout, so the flipper
	 * starts again at child 0, recreates the helpers, re-adds the rows (the list is cleared
	 * first), and starts a new count load. onResume is then called by hand.
	 */
	public void backToLast() {
		onCreate(null);
		onResume(); 
	}

}
