/*
 * Tests the More tab and the personal to-do and to-inspect lists it shares with the home tab,
 * against the stub OaServer's accounts. Static helpers read a ListView as text, read the index's
 * top bar, tap the load-more footer with and without network, open a row while checking that it
 * starts WorkMainActivity, and press refresh. NoticeTest reuses loadMore and loadMoreOffline. Each
 * test logs in through OaTest.login and picks the fifth tab with tab(index, 4). It then walks the
 * menu's ViewFlipper by tapping rows, and checks counts, paging, and what back, refresh and a lost
 * session do.
 */
package com.elsavel.fzoa.more;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elsavel.fzoa.OaTest;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.more.MoreActivity;

import com.elsavel.fzoa.activity.home.HomeActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.activity.work.WorkMainActivity;

import android.content.Intent;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.OaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreTest extends OaTest {

	/** Each row's texts, rows separated by "|". */
	public static String rows(ListView list) {
		// Asks the adapter for a fresh view per row (convertView null) instead of reading visible
		// children, so off-screen rows and the footer are included. A null adapter gives "",
		// newlines inside a row become spaces, and three rows A, B, C give "A|B|C".
		StringBuilder sb = new StringBuilder();
		ListAdapter a = list.getAdapter();
		for (int i = 0; a != null && i < a.getCount(); i++) {
			View v = a.getView(i, null, list);
			sb.append(i == 0 ? "" : "|").append(v == null ? "" : texts(v).trim().replace('\n', ' '));
		}
		return sb.toString();
	}

	/**
	 * Gives the title, then "<", then the left button's text. For example, a submenu opened from
	 * More reads as its own title followed by "<" and More's label.
	 */
	public static String top(IndexActivity index) {
		return ((TextView) index.findViewById(R.id.top_title)).getText() + "<"
				+ ((TextView) index.findViewById(R.id.index_left_button)).getText();
	}

	@Test
	public void moreListsItsMenus() {
		IndexActivity index = login("zhangsan", "zs1234");
		MoreActivity more = (MoreActivity) tab(index, 4);
		ListView list = (ListView) more.findViewById(R.id.more_listView);
		// More's menu has three rows. Row 0 opens the work list, the left button then returns the
		// flipper to child 0, and row 1 opens the personal counts.
		assertEquals("工作流程|个人办公|注销", rows(list));
		tap(list, 0);
		assertEquals("待办流程|待阅流程|已办流程", rows((ListView) more.findViewById(R.id.more_work_listView)));
		assertEquals("工作流程<更多", top(index));
		index.findViewById(R.id.index_left_button).performClick();
		idle();
		ViewFlipper flipper = (ViewFlipper) more.findViewById(R.id.more_viewFlipper1);
		assertEquals(0, flipper.getDisplayedChild());
		tap((ListView) more.findViewById(R.id.more_listView), 1);
		assertEquals("待办事项(6)|待阅事项(1)", rows((ListView) more.findViewById(R.id.person_listView)));
	}

	public static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	/** Taps the "load more" footer, the last row of the list. */
	public static void loadMore(ListView list) {
		// Assumes the adapter's last row is still the footer, which holds only while more pages
		// remain. idle() runs the fetch the tap starts before the caller reads the adapter again.
		ListAdapter a = list.getAdapter();
		View footer = a.getView(a.getCount() - 1, null, list);
		footer.findViewById(R.id.loadMoreButton).performClick();
		idle();
	}

	/** Taps row i and returns what it starts, which must be the document screen. */
	public static Intent open(Activity host, ListView list, int i) {
		// The started intent is read from host's shadow, so host must be the activity that owns
		// the list.
		tap(list, i);
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(WorkMainActivity.class.getName(), started.getComponent().getClassName());
		return started;
	}

	@Test
	public void toDoAndToInspectListsPageAndOpenTheirDocuments() {
		// This account has 23 to-do items. The first page shows 20 rows plus the footer (21),
		// newest first. One load-more adds the last three and drops the footer, so row 22 is the
		// oldest item, with document id PRC-FYBX001 and its database path.
		MoreActivity more = (MoreActivity) tab(login("zhaoliu", "zl1234"), 4);
		tap(list(more, R.id.more_listView), 1);
		assertEquals("待办事项(23)|待阅事项(0)", rows(list(more, R.id.person_listView)));
		tap(list(more, R.id.person_listView), 0);
		ListView todo = list(more, R.id.person_daiban_listView);
		assertEquals(21, todo.getAdapter().getCount());
		assertTrue(rows(todo), rows(todo).startsWith("差旅费报销单（第23号） 2024-04-01 08:23|"));
		assertTrue(rows(todo), rows(todo).endsWith("|差旅费报销单（第4号） 2024-04-01 08:04|查看更多"));
		loadMore(todo);
		assertTrue(rows(todo), rows(todo).endsWith("|差旅费报销单（第4号） 2024-04-01 08:04|差旅费报销单（第3号） 2024-04-01 08:03"
				+ "|差旅费报销单（第2号） 2024-04-01 08:02|差旅费报销单（第1号） 2024-04-01 08:01"));
		Intent doc = open(more, todo, 22);
		assertEquals("PRC-FYBX001", doc.getStringExtra("docunid"));
		assertEquals("Workflow/WorkflowNew.nsf", doc.getStringExtra("dbPath"));
		assertEquals("Workflow", doc.getStringExtra("dbtype"));

		// The second account has the counts the other way round: none to do and 23 to inspect.
		// After paging, row 0 is still the newest, PRC-FYBX023.
		more = (MoreActivity) tab(login("sunqi", "sq1234"), 4);
		tap(list(more, R.id.more_listView), 1);
		assertEquals("待办事项(0)|待阅事项(23)", rows(list(more, R.id.person_listView)));
		tap(list(more, R.id.person_listView), 1);
		ListView inspect = list(more, R.id.person_daicha_listView);
		assertEquals(21, inspect.getAdapter().getCount());
		loadMore(inspect);
		assertEquals(23, inspect.getAdapter().getCount());
		doc = open(more, inspect, 0);
		assertEquals("PRC-FYBX023", doc.getStringExtra("docunid"));
		assertEquals("Workflow/WorkflowNew.nsf", doc.getStringExtra("dbPath"));
	}

	@Test
	public void logOutClearsTheSessionAndLoginWorksAgain() {
		// Row 2 logs out: More finishes and LoginActivity opens with the username kept. sessionid
		// is stored as "" rather than removed, since removal would return the null default and
		// fail the assertEquals. Logging in again must then fetch the counts afresh.
		IndexActivity index = login("zhangsan", "zs1234");
		MoreActivity more = (MoreActivity) tab(index, 4);
		tap(list(more, R.id.more_listView), 2);
		Activity login = next(more, LoginActivity.class);
		assertTrue(more.isFinishing());
		assertEquals("zhangsan", ((TextView) login.findViewById(R.id.username_edit)).getText().toString());
		assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("fzoa_config", 0)
				.getString("sessionid", null));

		typeLogin(login, "zhangsan", "zs1234", false);
		index = next(login, IndexActivity.class);
		more = (MoreActivity) tab(index, 4);
		tap(list(more, R.id.more_listView), 1);
		assertEquals("待办事项(6)|待阅事项(1)", rows(list(more, R.id.person_listView)));
	}

	@Test
	public void homePersonalRowsOpenTheListsInsideHome() {
		// Home shows the same personal counts as More's menu. Its first personal row opens the
		// to-do list inside home itself, with the top bar's back text naming home, and the left
		// button returns before the second row is tried.
		IndexActivity index = login("zhangsan", "zs1234");
		HomeActivity home = (HomeActivity) index.getLocalActivityManager().getCurrentActivity();
		assertEquals("待办事项(6)", ((TextView) home.findViewById(R.id.person_list01_text)).getText().toString());
		assertEquals("待阅事项(1)", ((TextView) home.findViewById(R.id.person_list02_text)).getText().toString());
		assertEquals("待办流程(5)", ((TextView) home.findViewById(R.id.work_list01_text)).getText().toString());
		home.findViewById(R.id.person_list01).performClick();
		idle();
		assertEquals("待办事项<首页", top(index));
		ListView todo = list(home, R.id.person_daiban_listView);
		// Six items is less than a page, so the adapter holds just the rows and no footer.
		assertEquals(6, todo.getAdapter().getCount());
		assertTrue(rows(todo), rows(todo).startsWith("关于采购办公设备的请示 2024-05-06 09:12|关于做好节假日值班工作的通知 2024-05-06 08:30|"));
		index.findViewById(R.id.index_left_button).performClick();
		idle();
		home.findViewById(R.id.person_list02).performClick();
		idle();
		assertEquals("待阅事项<首页", top(index));
		ListView inspect = list(home, R.id.person_daicha_listView);
		assertEquals("关于2024年度预算编制的请示 2024-04-20 09:00", rows(inspect));
		assertEquals("WF0007", open(home, inspect, 0).getStringExtra("docunid"));
	}

	public static void refresh(IndexActivity index) {
		index.findViewById(R.id.right_button_refresh).performClick();
		idle();
	}

	@Test
	public void backRefreshAndTopBarFollowWhereTheListWasOpened() {
		IndexActivity index = login("zhaoliu", "zl1234");
		HomeActivity home = (HomeActivity) index.getLocalActivityManager().getCurrentActivity();
		home.findViewById(R.id.person_list01).performClick();
		idle();
		assertEquals("待办事项<首页", top(index));
		// Back from a list opened on home returns home's flipper to child 0, its first view.
		home.onBackPressed();
		assertEquals(0, ((ViewFlipper) home.findViewById(R.id.viewFlipper)).getDisplayedChild());

		MoreActivity more = (MoreActivity) tab(index, 4);
		tap(list(more, R.id.more_listView), 1);
		tap(list(more, R.id.person_listView), 0);
		// The same list opened through More's personal menu names that menu in the top bar instead
		// of home.
		assertEquals("待办事项<个人办公", top(index));
		ListView todo = list(more, R.id.person_daiban_listView);
		loadMore(todo);
		assertEquals(23, todo.getAdapter().getCount());
		// refresh starts again from the first page, with "load more"
		refresh(index);
		// 21 again is the first page plus the footer, and a second load-more reaches 23 again, so
		// refresh resets the page counter as well as the rows.
		assertEquals(21, todo.getAdapter().getCount());
		loadMore(todo);
		assertEquals(23, todo.getAdapter().getCount());
		// back from a list returns to the personal menu
		more.onBackPressed();
		idle();
		// Child 2 of More's flipper is the personal menu. Its counts are shown again and the top
		// bar names More as the way back.
		assertEquals(2, ((ViewFlipper) more.findViewById(R.id.more_viewFlipper1)).getDisplayedChild());
		assertEquals("待办事项(23)|待阅事项(0)", rows(list(more, R.id.person_listView)));
		assertEquals("个人办公<更多", top(index));
	}

	@Test
	public void personalListsKeepTheirRowsWhenTheWorkerFinishesDuringALayout() {
		IndexActivity index = login("zhaoliu", "zl1234");
		// workerDuringLayout, an OaTest helper, is applied before the tab opens. Both the to-do
		// and to-inspect lists must still hold the first page of 21 rows, both when opened and
		// after a refresh.
		workerDuringLayout(index);
		MoreActivity more = (MoreActivity) tab(index, 4);
		tap(list(more, R.id.more_listView), 1);
		tap(list(more, R.id.person_listView), 0);
		ListView todo = list(more, R.id.person_daiban_listView);
		assertEquals(21, todo.getAdapter().getCount());
		refresh(index);
		assertEquals(21, todo.getAdapter().getCount());

		index = login("sunqi", "sq1234");
		workerDuringLayout(index);
		more = (MoreActivity) tab(index, 4);
		tap(list(more, R.id.more_listView), 1);
		tap(list(more, R.id.person_listView), 1);
		ListView inspect = list(more, R.id.person_daicha_listView);
		assertEquals(21, inspect.getAdapter().getCount());
		refresh(index);
		assertEquals(21, inspect.getAdapter().getCount());
	}

	/** Taps "load more" without network: it says so, and the button is back to be tapped again. */
	public static void loadMoreOffline(Activity a, ListView list) {
		// The active network is saved, cleared through the ConnectivityManager shadow for the tap,
		// and restored at the end, so the caller's later taps have network again.
		ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		loadMore(list);
		assertEquals("您的网络异常，请检查网络设置后重试", toast());
		// After the failed tap the last row is still the footer, with its button showing the
		// load-more text and enabled.
		ListAdapter adapter = list.getAdapter();
		Button button = (Button) adapter.getView(adapter.getCount() - 1, null, list).findViewById(R.id.loadMoreButton);
		assertEquals("查看更多", button.getText().toString());
		assertTrue(button.isEnabled());
		shadowOf(cm).setActiveNetworkInfo(network);
	}

	@Test
	public void personalPagingStartsOverOnRefreshAndGoesOnAfterALostNetwork() {
		IndexActivity index = login("sunqi", "sq1234");
		MoreActivity more = (MoreActivity) tab(index, 4);
		tap(list(more, R.id.more_listView), 1);
		tap(list(more, R.id.person_listView), 1);
		ListView inspect = list(more, R.id.person_daicha_listView);
		// Second page, refresh back to the first, second page again: 23 rows. After another
		// refresh a failed offline tap must not move the page counter, so the next tap still gives
		// exactly 23.
		loadMore(inspect);
		refresh(index);
		loadMore(inspect);
		assertEquals(23, inspect.getAdapter().getCount());
		refresh(index);
		loadMoreOffline(more, inspect);
		loadMore(inspect);
		assertEquals(23, inspect.getAdapter().getCount());

		more = (MoreActivity) tab(login("zhaoliu", "zl1234"), 4);
		tap(list(more, R.id.more_listView), 1);
		tap(list(more, R.id.person_listView), 0);
		ListView todo = list(more, R.id.person_daiban_listView);
		// The to-do list of the other account behaves the same when the first load-more tap is
		// offline.
		loadMoreOffline(more, todo);
		loadMore(todo);
		assertEquals(23, todo.getAdapter().getCount());
	}

	@Test
	public void unknownSessionOnPersonalScreensLeadsToLogin() {
		IndexActivity index = login("zhangsan", "zs1234");
		MoreActivity more = (MoreActivity) tab(index, 4);
		tap(list(more, R.id.more_listView), 1);
		tap(list(more, R.id.person_listView), 0);
		// After reset() the stub no longer knows the session. A refresh on the open list, back to
		// the personal menu (which fetches the counts) and a tap on home's to-inspect row each
		// show the timeout toast and start LoginActivity from the activity that made the call.
		OaServer.reset();
		refresh(index);
		assertEquals("登录超时， 请重新登录！", toast());
		assertEquals(LoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
		// back to the personal menu asks for the counts
		more.onBackPressed();
		assertEquals("登录超时， 请重新登录！", toast());
		assertEquals(LoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
		HomeActivity home = (HomeActivity) tab(index, 0);
		home.findViewById(R.id.person_list02).performClick();
		assertEquals("登录超时， 请重新登录！", toast());
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
