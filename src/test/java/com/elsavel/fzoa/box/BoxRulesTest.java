/*
 * Checks the rules the mail jobs rest on: paging and refresh, lists that survive a worker
 * finishing during layout, and expired sessions. It also covers screens whose load failed, a
 * department choice kept across recreation, a double delete, and recipient and markup handling on
 * send. assertSentToLogin expects the timeout toast and a started LoginActivity. write opens the
 * compose form from menu row 2. send types receiver, subject and body, taps send and idles, then
 * returns the same form so it can be sent again. Offline is made by clearing the active network in
 * the connectivity shadow, and an expired session by resetting the stub server.
 */
package com.elsavel.fzoa.box;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.Spinner;

import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.box.BoxActivity;
import com.elsavel.fzoa.activity.box.InBoxMainActivity;
import com.elsavel.fzoa.activity.box.MailaddressdeptbookActivity;
import com.elsavel.fzoa.activity.box.MailaddressstaffbookActivity;
import com.elsavel.fzoa.activity.box.WriteEmailActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.more.MoreTest;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.OaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the mail jobs rest on. */
public class BoxRulesTest extends BoxTestBase {

	private static void assertSentToLogin(Activity from) {
		assertEquals("登录超时， 请重新登录！", toast());
		assertEquals(LoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	private static Activity write(BoxActivity box) {
		tap(list(box, R.id.box_listView), 2);
		return next(box, WriteEmailActivity.class);
	}

	private static Activity send(Activity write, String to, String title, String body) {
		type(write, R.id.writemail_receiver_content, to);
		type(write, R.id.writemail_title_content, title);
		type(write, R.id.writemail_main_edit, body);
		write.findViewById(R.id.writemail_right_send_button).performClick();
		idle();
		return write;
	}

	@Test
	public void twentyFirstRowOffersTheNextPageAndRefreshStartsOver() {
		// This user's inbox holds 24 mails: a first page of 20 with a footer, then 4 more.
		BoxActivity box = mailTab("sunqi", "sq1234");
		tap(list(box, R.id.box_listView), 0);
		ListView in = list(box, R.id.box_inbox_listView);
		assertEquals(20, rows(in).size());
		assertTrue(hasMore(in));
		more(in);
		assertEquals(24, rows(in).size());
		// A set of the titles proves the second page repeated none of the first.
		assertEquals(24, new HashSet<String>(titles(in)).size());
		assertFalse(hasMore(in));

		// Refresh drops the loaded second page and shows the first 20 again with the footer.
		index.findViewById(R.id.right_button_refresh).performClick();
		idle();
		assertEquals(20, rows(in).size());
		assertTrue(hasMore(in));
		// Whatever state MoreTest.loadMoreOffline leaves, a later tap on the footer still brings
		// all 24 distinct titles.
		MoreTest.loadMoreOffline(box, in);
		more(in);
		assertEquals(24, new HashSet<String>(titles(in)).size());

		// The same holds for a sent box of 22 mails.
		box = mailTab("zhaoliu", "zl1234");
		tap(list(box, R.id.box_listView), 1);
		ListView out = list(box, R.id.box_outbox_listView);
		MoreTest.loadMoreOffline(box, out);
		more(out);
		assertEquals(22, rows(out).size());
	}

	@Test
	public void boxListsKeepTheirRowsWhenTheWorkerFinishesDuringALayout() {
		BoxActivity box = mailTab("zhaoliu", "zl1234");
		// Set on the index before any list loads, so each load, page and refresh below runs under
		// it.
		workerDuringLayout(index);
		tap(list(box, R.id.box_listView), 0);
		ListView in = list(box, R.id.box_inbox_listView);
		// Two rows both before and after refresh show that no rows were lost or doubled.
		assertEquals(2, rows(in).size());
		index.findViewById(R.id.right_button_refresh).performClick();
		idle();
		assertEquals(2, rows(in).size());

		box.onBackPressed();
		idle();
		tap(list(box, R.id.box_listView), 1);
		ListView out = list(box, R.id.box_outbox_listView);
		assertEquals(20, rows(out).size());
		more(out);
		assertEquals(22, rows(out).size());
		index.findViewById(R.id.right_button_refresh).performClick();
		idle();
		assertEquals(20, rows(out).size());
	}

	@Test
	public void sessionTheServerNoLongerKnowsOnEachMailScreen() {
		BoxActivity box = mailTab("zhangsan", "zs1234");
		Activity write = write(box);
		tap(list(box, R.id.box_listView), 0);
		ListView in = list(box, R.id.box_inbox_listView);
		tap(in, 0);
		Activity page = next(box, InBoxMainActivity.class);
		// Every screen opened above now holds a session the reset server no longer knows.
		OaServer.reset();

		tap(in, 0);
		// Opening a mail, refreshing, deleting, reloading the menu and opening the address book
		// each lead to login; a send instead shows its own failure toast and keeps the form.
		assertSentToLogin(next(box, InBoxMainActivity.class));
		index.findViewById(R.id.right_button_refresh).performClick();
		idle();
		assertSentToLogin(box);
		page.findViewById(R.id.inbox_operate).performClick();
		page.findViewById(R.id.inbox_delete_btn).performClick();
		idle();
		assertSentToLogin(page);
		// The page stays open after the refused delete.
		assertFalse(page.isFinishing());

		box.onBackPressed();
		idle();
		assertSentToLogin(box);
		send(write, "李四", "会话", "正文");
		assertEquals("邮件发送失败，请重试！", toast());
		assertFalse(write.isFinishing());
		write.findViewById(R.id.writemail_copyto_add_btn).performClick();
		assertSentToLogin(next(write, MailaddressdeptbookActivity.class));
	}

	@Test
	public void buttonsOfAStaffListOrMailPageThatDidNotLoad() {
		BoxActivity box = mailTab("zhangsan", "zs1234");
		Activity write = write(box);
		tap(list(box, R.id.box_listView), 0);
		ListView in = list(box, R.id.box_inbox_listView);
		write.findViewById(R.id.writemail_receiver_add_btn).performClick();
		Activity depts = next(write, MailaddressdeptbookActivity.class);
		// Clearing the active network makes the loads that follow fail as offline.
		shadowOf((ConnectivityManager) box.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		tap(list(depts, R.id.mail_department_list), 0);
		Activity staff = next(depts, MailaddressstaffbookActivity.class);
		assertEquals("您的网络异常，请检查网络设置后重试", toast());
		// With no staff loaded, 确定 with nothing picked is refused and the list stays open.
		staff.findViewById(R.id.right_ok_btn).performClick();
		assertEquals("请至少选择一个人员！", toast());
		assertFalse(staff.isFinishing());

		tap(in, 0);
		Activity page = next(box, InBoxMainActivity.class);
		// Reply, reply all and forward are all tapped on a page whose mail did not load; no
		// started activity afterward shows that none of them opened a form.
		for (int button : new int[] { R.id.inbox_reply_btn, R.id.inbox_reply_all_btn, R.id.inbox_transmit_btn }) {
			page.findViewById(R.id.inbox_operate).performClick();
			page.findViewById(button).performClick();
		}
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void departmentPickedInTheAddressBookStaysWhenTheScreenIsRecreated() {
		Activity write = write(mailTab("zhangsan", "zs1234"));
		write.findViewById(R.id.writemail_receiver_add_btn).performClick();
		// Built through a controller from the intent the form started, so recreate can rebuild the
		// same screen.
		ActivityController<MailaddressdeptbookActivity> depts = Robolectric
				.buildActivity(MailaddressdeptbookActivity.class, shadowOf(write).getNextStartedActivity()).setup();
		idle();
		((Spinner) depts.get().findViewById(R.id.sp1)).setSelection(2);
		idle();
		List<String> shown = rows(list(depts.get(), R.id.mail_department_list));
		depts.recreate();
		idle();
		// Both the spinner position and the department rows survive recreation.
		assertEquals(2, ((Spinner) depts.get().findViewById(R.id.sp1)).getSelectedItemPosition());
		assertEquals(shown, rows(list(depts.get(), R.id.mail_department_list)));
	}

	@Test
	public void deletingAMailAlreadyDeletedFailsAndKeepsThePage() {
		BoxActivity box = mailTab("zhangsan", "zs1234");
		tap(list(box, R.id.box_listView), 0);
		ListView in = list(box, R.id.box_inbox_listView);
		// The same mail is opened twice; the second page deletes it and then the first page tries
		// again.
		tap(in, "市场调研报告初稿");
		Activity first = next(box, InBoxMainActivity.class);
		tap(in, "市场调研报告初稿");
		Activity second = next(box, InBoxMainActivity.class);
		for (Activity page : new Activity[] { second, first }) {
			page.findViewById(R.id.inbox_operate).performClick();
			page.findViewById(R.id.inbox_delete_btn).performClick();
			idle();
		}
		// The successful delete finishes its page; the repeat fails with a toast and leaves the
		// other page open.
		assertTrue(second.isFinishing());
		assertEquals("删除失败！", toast());
		assertFalse(first.isFinishing());
	}

	@Test
	public void sendingNeedsAKnownRecipientAndKeepsMarkupAsTyped() {
		BoxActivity box = mailTab("zhangsan", "zs1234");
		// An unknown name is refused and the form stays open, so the next call reuses it.
		Activity refused = send(write(box), "路人甲;", "测试", "正文");
		assertEquals("邮件发送失败，请重试！", toast());
		assertFalse(refused.isFinishing());

		// An address-style receiver is accepted; subject and body hold XML-sensitive characters
		// and a CDATA end marker, which must arrive exactly as typed.
		Activity sent = send(refused, "lisi@oa-server.example", "A&B <C> ]]>", "<b>x</b> ]]> y & 'z'");
		assertEquals("邮件发送成功！", toast());
		assertTrue(sent.isFinishing());
		BoxActivity his = mailTab("lisi", "Ls+1234");
		tap(list(his, R.id.box_listView), 0);
		tap(list(his, R.id.box_inbox_listView), 0);
		Activity page = next(his, InBoxMainActivity.class);
		// The recipient's page shows the sender's display name.
		assertEquals("张三", text(page, R.id.inbox_receiver_content));
		assertEquals("A&B <C> ]]>", text(page, R.id.inbox_title_text));
		assertEquals("<b>x</b> ]]> y & 'z'", text(page, R.id.inbox_main_webview));
	}
}
