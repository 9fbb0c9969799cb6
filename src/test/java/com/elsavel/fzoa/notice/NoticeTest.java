/*
 * Tests the notice tab (tab 1), its company and department notice lists, the pages they open, and
 * home's notice rows, which open the same lists inside home. Private helpers read the tab menu's
 * two rows as one string and open a list by tapping a menu row, checking that the flipper moved to
 * the matching child. They also draw a row through the adapter, read a title's text colour, and
 * fetch the HTML last loaded into a WebView. Tests check unread counts, titles red while unread
 * and black once read, paging, attachments, read marks kept per user, which department sees which
 * notice, and a lost session. MoreTest's load-more helpers are reused.
 */
package com.elsavel.fzoa.notice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elsavel.fzoa.OaTest;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.home.HomeActivity;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.activity.notice.CompanyNoticeDocActivity;
import com.elsavel.fzoa.activity.notice.DepartmentNoticeDocActivity;
import com.elsavel.fzoa.activity.notice.NoticeActivity;
import com.elsavel.fzoa.more.MoreTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import stubs.OaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notice tab, the company and department notice lists and pages, and home's notice rows. */
public class NoticeTest extends OaTest {

	// ---- helpers

	/** Opens the notice tab of the index. */
	private static NoticeActivity noticeTab(IndexActivity index) {
		return (NoticeActivity) tab(index, 1);
	}

	/** Row i of a list as the adapter draws it (the footer included). */
	private static View row(ListView list, int i) {
		// Each call builds a fresh view, so rows off screen can be read and no view is reused
		// between calls.
		return list.getAdapter().getView(i, null, list);
	}

	private static String rowText(ListView list, int i) {
		return texts(row(list, i)).trim();
	}

	/** Colour of a notice row's title. */
	private static int colour(ListView list, int i) {
		return ((TextView) row(list, i).findViewById(R.id.daiban_list_item_text)).getCurrentTextColor();
	}

	/** The notice tab's menu: its two rows. */
	private static String menu(NoticeActivity notice) {
		// Joins the two rows with a space. Each row's text carries its unread count in brackets,
		// as in the first test's expected string.
		ListView menu = (ListView) notice.findViewById(R.id.notice_listView);
		return rowText(menu, 0) + " " + rowText(menu, 1);
	}

	/** Opens row 0 (company) or 1 (department) of the notice tab and returns the list shown. */
	private static ListView openList(NoticeActivity notice, int which) {
		// Menu row n opens flipper child n + 1, since child 0 is the menu itself: company is child
		// 1 and department child 2. The list returned is whatever view the flipper now shows.
		tap((ListView) notice.findViewById(R.id.notice_listView), which);
		ViewFlipper flipper = (ViewFlipper) notice.findViewById(R.id.notice_viewFlipper1);
		assertEquals(which + 1, flipper.getDisplayedChild());
		return (ListView) flipper.getCurrentView();
	}

	private static String page(WebView wv) {
		// Only loadDataWithBaseURL is recorded here, so a page loaded by another WebView call
		// would not be seen.
		return shadowOf(wv).getLastLoadDataWithBaseURL().data;
	}

	private static void backButton(IndexActivity index) {
		// The index's left button steps back one level in whichever tab is showing; idle() lets
		// any reload it starts finish.
		index.findViewById(R.id.index_left_button).performClick();
		idle();
	}

	private static void refresh(IndexActivity index) {
		index.findViewById(R.id.right_button_refresh).performClick();
		idle();
	}

	// ---- the jobs

	@Test
	public void noticeTabShowsUnreadCounts() {
		NoticeActivity notice = noticeTab(login("zhangsan", "zs1234"));
		assertEquals("公司要闻(3) 部门通知(3)", menu(notice));
	}

	@Test
	public void companyNoticeListPageAttachmentsAndReadMark() {
		IndexActivity index = login("zhangsan", "zs1234");
		NoticeActivity notice = noticeTab(index);
		ListView list = openList(notice, 0);
		assertEquals("公司要闻", ((TextView) index.findViewById(R.id.top_title)).getText().toString());
		// 20 rows and the load-more footer; the top notice first, then newest first
		assertEquals(21, list.getCount());
		// Row 0 is dated earlier than row 1 yet comes first, being the top notice. Read notices
		// draw black and unread ones red, and row 20 is the footer.
		assertEquals("关于加强办公区域消防安全管理的通知\n2024-03-08 10:00", rowText(list, 0));
		assertEquals("关于启用新版办公系统的通知\n2024-11-05 10:00", rowText(list, 1));
		assertEquals("查看更多", rowText(list, 20));
		assertEquals(Color.BLACK, colour(list, 0));
		assertEquals(Color.RED, colour(list, 1));

		tap(list, 1);
		// Tapping row 1 starts CompanyNoticeDocActivity from the notice tab. Its HTML carries the
		// notice's title in the title tag, the body markup, the time and further fields.
		CompanyNoticeDocActivity doc = next(notice, CompanyNoticeDocActivity.class);
		String html = page((WebView) doc.findViewById(R.id.webview));
		assertTrue(html, html.contains("<title>关于启用新版办公系统的通知</title>"));
		assertTrue(html, html.contains("新版办公系统将于<b>11月11日</b>正式启用"));
		assertTrue(html, html.contains(">2024-11-05 10:00<"));
		assertTrue(html, html.contains(">办公系统 上线<"));
		assertTrue(html, html.contains(">技术中心<"));

		// The attachment button shows the list. Tapping the first attachment only gives a toast
		// that it is encrypted, cancel hides the list again, and the left button finishes the
		// page.
		doc.findViewById(R.id.notice_fujian_btn).performClick();
		ListView atts = (ListView) doc.findViewById(R.id.notice_companydoc_attachment_listView);
		assertEquals(View.VISIBLE, atts.getVisibility());
		assertEquals("新版办公系统操作手册.doc 上线安排.txt", rowText(atts, 0) + " " + rowText(atts, 1));
		tap(atts, 0);
		assertEquals("此附件为加密附件，无法在手机上打开，请使用电脑查看附件内容!", toast());
		doc.findViewById(R.id.notice_top_cancel_btn).performClick();
		assertEquals(View.GONE, atts.getVisibility());
		doc.findViewById(R.id.left_button).performClick();
		assertTrue(doc.isFinishing());

		// refreshed, the notice is read; back on the tab menu its count has dropped
		refresh(index);
		// The row turns black only after refresh reloads the list. Back on the menu, the company
		// count has dropped from 3 to 2.
		assertEquals(Color.BLACK, colour(list, 1));
		backButton(index);
		assertEquals("公司要闻(2) 部门通知(3)", menu(notice));
	}

	@Test
	public void departmentNoticeListPageAndAttachmentDialog() {
		IndexActivity index = login("zhangsan", "zs1234");
		NoticeActivity notice = noticeTab(index);
		ListView list = openList(notice, 1);
		// his office's three notices and his department's one; no load-more under 21 rows
		assertEquals(4, list.getCount());
		// Four notices is under the 21 rows of a full page, so no footer is added and getCount is
		// just the notices.
		assertEquals(0, list.getFooterViewsCount());
		assertEquals("办公室十一月值班表\n2024-10-30 16:00", rowText(list, 0));
		assertEquals("综合管理部十月例会纪要\n2024-10-12 17:00", rowText(list, 2));
		assertEquals(Color.RED, colour(list, 0));
		assertEquals(Color.BLACK, colour(list, 3));

		// A department attachment is handled differently: tapping it asks in a dialog, with the
		// size in the title and the file name as the message. The negative button closes the
		// dialog.
		tap(list, 0);
		DepartmentNoticeDocActivity doc = next(notice, DepartmentNoticeDocActivity.class);
		String html = page((WebView) doc.findViewById(R.id.dept_webview));
		assertTrue(html, html.contains("<p>11月值班安排见附件，请按时到岗，如需调班请提前报主任同意。</p><table>"));
		doc.findViewById(R.id.notice_fujian_btn).performClick();
		ListView atts = (ListView) doc.findViewById(R.id.notice_deptdoc_attachment_listView);
		assertEquals("十一月值班表.xls 值班须知.txt", rowText(atts, 0) + " " + rowText(atts, 1));
		tap(atts, 0);
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("打开附件？大小：111B", shadowOf(ask).getTitle().toString());
		assertEquals("十一月值班表.xls", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(ask.isShowing());
		doc.findViewById(R.id.left_button).performClick();

		backButton(index);
		// Reading the first department notice drops only the department count, from 3 to 2.
		assertEquals("公司要闻(3) 部门通知(2)", menu(notice));
	}

	@Test
	public void homeNoticeRowsOpenTheListsInsideHome() {
		IndexActivity index = login("zhangsan", "zs1234");
		HomeActivity home = (HomeActivity) index.getLocalActivityManager().getCurrentActivity();
		assertEquals("公司要闻(3)", ((TextView) home.findViewById(R.id.notice_list01_text)).getText().toString());
		assertEquals("部门通知(3)", ((TextView) home.findViewById(R.id.notice_list02_text)).getText().toString());
		ViewFlipper flipper = (ViewFlipper) home.findViewById(R.id.viewFlipper);

		// On home the company list is flipper child 3 and the department list child 4. The back
		// button's text names home, and the button returns the flipper to child 0.
		home.findViewById(R.id.notice_list01).performClick();
		idle();
		assertEquals(3, flipper.getDisplayedChild());
		ListView corp = (ListView) flipper.getCurrentView();
		assertEquals(21, corp.getCount());
		assertEquals("首页", ((TextView) index.findViewById(R.id.index_left_button)).getText().toString());
		backButton(index);
		assertEquals(0, ((ViewFlipper) home.findViewById(R.id.viewFlipper)).getDisplayedChild());

		home.findViewById(R.id.notice_list02).performClick();
		idle();
		flipper = (ViewFlipper) home.findViewById(R.id.viewFlipper);
		assertEquals(4, flipper.getDisplayedChild());
		ListView dept = (ListView) flipper.getCurrentView();
		assertEquals("办公室十一月值班表\n2024-10-30 16:00", rowText(dept, 0));
		// Opening and closing a department notice from home lowers home's own row count once back
		// on home's first view.
		tap(dept, 1);
		next(home, DepartmentNoticeDocActivity.class).findViewById(R.id.left_button).performClick();
		backButton(index);
		assertEquals("部门通知(2)", ((TextView) home.findViewById(R.id.notice_list02_text)).getText().toString());

		// the notice tab's own list steps back to the notice tab, not home
		openList(noticeTab(index), 0);
		assertEquals("通知", ((TextView) index.findViewById(R.id.index_left_button)).getText().toString());
	}

	// ---- the rules they rest on

	@Test
	public void pagingShowsTheTwentyFirstRowOnceAndRefreshStartsOver() {
		IndexActivity index = login("zhangsan", "zs1234");
		ListView list = openList(noticeTab(index), 0);
		// Rows 0 to 19 are the twenty notices of the first page; the footer's button is taken from
		// row 20.
		assertEquals("关于组织春季义务植树活动的通知\n2024-03-05 09:00", rowText(list, 19));
		row(list, 20).findViewById(R.id.loadMoreButton).performClick();
		idle();
		// rows 21..41 asked: the 21st row of the first page comes next, once; three rows, no footer
		assertEquals(23, list.getCount());
		assertEquals(0, list.getFooterViewsCount());
		assertEquals("关于调整职工食堂开放时间的通知\n2024-01-30 11:00", rowText(list, 20));
		assertEquals("关于开展年度安全生产大检查的通知\n2024-01-16 10:00", rowText(list, 21));
		assertEquals("关于2024年元旦放假安排的通知\n2023-12-25 09:00", rowText(list, 22));

		refresh(index);
		// Refresh returns to the first page: 21 rows, with the footer at index 20.
		assertEquals(21, list.getCount());
		assertEquals("查看更多", rowText(list, 20));
		// a load-more that fails for want of network can be tapped again
		MoreTest.loadMoreOffline(index, list);
		MoreTest.loadMore(list);
		assertEquals(23, list.getCount());
	}

	@Test
	public void listsKeepTheirRowsWhenTheWorkerFinishesDuringALayout() {
		IndexActivity index = login("zhangsan", "zs1234");
		// workerDuringLayout is applied before the lists open. The company list keeps 21 rows and
		// the department list 4, both when opened and after a refresh.
		workerDuringLayout(index);
		NoticeActivity notice = noticeTab(index);
		ListView corp = openList(notice, 0);
		assertEquals(21, corp.getCount());
		refresh(index);
		assertEquals(21, corp.getCount());
		backButton(index);
		ListView dept = openList(notice, 1);
		assertEquals(4, dept.getCount());
		refresh(index);
		assertEquals(4, dept.getCount());
	}

	@Test
	public void readMarkIsPerUserAndDepartmentNoticesGoToTheirDepartment() {
		IndexActivity index = login("zhangsan", "zs1234");
		NoticeActivity notice = noticeTab(index);
		ListView corp = openList(notice, 0);
		// The first account reads company row 1 and department row 2, a notice for the whole
		// department, finishing each page straight away.
		tap(corp, 1);
		next(notice, CompanyNoticeDocActivity.class).finish();
		backButton(index);
		ListView dept = openList(notice, 1);
		tap(dept, 2); // 综合管理部十月例会纪要, for the whole 综合管理部
		next(notice, DepartmentNoticeDocActivity.class).finish();

		// 李四, same office: his own marks
		notice = noticeTab(login("lisi", "Ls+1234"));
		// The second account's counts and colours ignore the first account's reads, so the
		// department-wide notice is still red for them.
		assertEquals("公司要闻(13) 部门通知(4)", menu(notice));
		dept = openList(notice, 1);
		assertEquals(Color.RED, colour(dept, 2));
		// 孙琪 (人力资源科, under 综合管理部): the department-wide notice and her own office's
		notice = noticeTab(login("sunqi", "sq1234"));
		assertEquals("公司要闻(23) 部门通知(2)", menu(notice));
		dept = openList(notice, 1);
		// The third account sees two department notices, her office's and the department-wide one,
		// so no notice from the first account's office reaches her.
		assertEquals(2, dept.getCount());
		assertEquals("关于报送年度培训计划的通知\n2024-10-25 09:00", rowText(dept, 0));
		assertEquals("综合管理部十月例会纪要\n2024-10-12 17:00", rowText(dept, 1));
		// 王五, another department: only his
		dept = openList(noticeTab(login("wangwu", "ww1234")), 1);
		assertEquals(1, dept.getCount());
		assertEquals("市场科客户走访安排\n2024-10-21 09:30", rowText(dept, 0));

		// 张三 again: his reads were kept
		assertEquals("公司要闻(2) 部门通知(2)", menu(noticeTab(login("zhangsan", "zs1234"))));
	}

	@Test
	public void unknownSessionOnListsAndPagesLeadsToLogin() {
		IndexActivity index = login("zhangsan", "zs1234");
		NoticeActivity notice = noticeTab(index);
		openList(notice, 0);
		// After reset(), refreshing the open company list shows the timeout toast and starts
		// LoginActivity from the notice tab; ShadowProcess also records that the process was
		// killed.
		OaServer.reset();
		refresh(index);
		assertEquals("登录超时， 请重新登录！", toast());
		assertEquals(LoginActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
		// the company list also ends the process
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

		index = login("zhangsan", "zs1234");
		notice = noticeTab(index);
		ListView dept = openList(notice, 1);
		// Here the session is lost after the department list is shown. Tapping a row still opens
		// the page, which then shows the toast, hides the attachment button and starts
		// LoginActivity.
		OaServer.reset();
		tap(dept, 0);
		DepartmentNoticeDocActivity doc = next(notice, DepartmentNoticeDocActivity.class);
		assertEquals("登录超时， 请重新登录！", toast());
		assertEquals(View.GONE, doc.findViewById(R.id.notice_fujian_btn).getVisibility());
		assertEquals(LoginActivity.class.getName(), shadowOf(doc).getNextStartedActivity().getComponent().getClassName());
	}
}
