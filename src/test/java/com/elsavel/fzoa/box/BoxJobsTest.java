/*
 * Runs the mail jobs end to end against the stub server: counting and paging both boxes, reading,
 * writing, replying, forwarding and deleting, then logging in as each recipient to check what
 * arrived. open, operate and send are steps the jobs reuse. open picks a box from the mail tab's
 * menu and then a mail by title; operate taps 操作 and one of its buttons to reach a form. send taps
 * a send button, idles, then asserts the success toast and that the form is finishing. inbox logs
 * in afresh and returns the inbox list, and red tells an unread title by its color. Later logins
 * within a test see mail sent earlier in it.
 */
package com.elsavel.fzoa.box;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.box.BoxActivity;
import com.elsavel.fzoa.activity.box.InBoxMainActivity;
import com.elsavel.fzoa.activity.box.InBoxOperatorActivity;
import com.elsavel.fzoa.activity.box.OutBoxMainActivity;
import com.elsavel.fzoa.activity.box.OutBoxOperatorActivity;
import com.elsavel.fzoa.activity.box.WriteEmailActivity;
import com.elsavel.fzoa.activity.home.HomeActivity;
import com.elsavel.fzoa.activity.index.IndexActivity;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mail jobs, each run from the login screen. */
public class BoxJobsTest extends BoxTestBase {
	private static final String MEETING = "关于召开五月份工作例会的通知";
	private static final String SUPPLIES = "办公用品申领汇总";

	/** Opens a mail of the inbox (or, with sent, of the sent box) from the mail tab's menu. */
	private static Activity open(BoxActivity box, boolean sent, String title) {
		// Menu row 0 is the inbox and row 1 the sent box, the order 收件箱, 发件箱, 写邮件 asserted in the
		// first test.
		tap(list(box, R.id.box_listView), sent ? 1 : 0);
		tap(list(box, sent ? R.id.box_outbox_listView : R.id.box_inbox_listView), title);
		return sent ? next(box, OutBoxMainActivity.class) : next(box, InBoxMainActivity.class);
	}

	/** Taps 操作 on a mail's page, then one of its buttons, and returns the form it opens. */
	private static <T extends Activity> T operate(Activity page, int operate, int button, Class<T> form) {
		page.findViewById(operate).performClick();
		page.findViewById(button).performClick();
		return next(page, form);
	}

	private static void send(Activity form, int sendButton) {
		form.findViewById(sendButton).performClick();
		// Idles so the send request completes before the toast and the finishing flag are read.
		idle();
		assertEquals("邮件发送成功！", toast());
		assertTrue(form.isFinishing());
	}

	private static ListView inbox(String user, String pwd) {
		BoxActivity box = mailTab(user, pwd);
		tap(list(box, R.id.box_listView), 0);
		return list(box, R.id.box_inbox_listView);
	}

	private static boolean red(ListView list, int row, int titleId) {
		// Builds a fresh row view from the adapter instead of reading a laid-out child, so any row
		// can be checked, shown or not.
		TextView title = (TextView) list.getAdapter().getView(row, null, list).findViewById(titleId);
		// Resources.getColor returns the same packed color int that getCurrentTextColor reports,
		// so the two compare directly.
		return title.getCurrentTextColor() == list.getResources().getColor(R.color.red);
	}

	@Test
	public void mailTabCountsUnreadAndPagesBothBoxes() {
		BoxActivity box = mailTab("zhaoliu", "zl1234");
		// Only the inbox row carries a bracketed unread count.
		assertEquals(Arrays.asList("收件箱(2)", "发件箱", "写邮件"), rows(list(box, R.id.box_listView)));
		tap(list(box, R.id.box_listView), 0);
		ListView in = list(box, R.id.box_inbox_listView);
		// Each row joins sender, date, time and title with spaces, newest first, which is what
		// titles() relies on when it cuts at the last space.
		assertEquals(Arrays.asList("张三 2024-05-08 10:00 " + SUPPLIES, "李四 2024-05-06 09:30 " + MEETING), rows(in));
		assertTrue(red(in, 0, R.id.inbox_list_item_title));
		assertFalse(hasMore(in));

		// Back from the inbox returns to the mail tab's menu before the sent box is chosen.
		box.onBackPressed();
		idle();
		tap(list(box, R.id.box_listView), 1);
		ListView out = list(box, R.id.box_outbox_listView);
		// The sent box shows 20 rows plus a footer; one more page adds the remaining 2, for 22,
		// and the footer is removed.
		assertEquals(20, rows(out).size());
		assertEquals("孙琪 2024-05-01 08:00 系统巡检日报（5月1日）", rows(out).get(0));
		assertTrue(hasMore(out));
		more(out);
		assertEquals(22, rows(out).size());
		assertEquals("系统巡检日报（4月10日）", titles(out).get(21));
		assertFalse(hasMore(out));
	}

	@Test
	public void receivedMailPageShowsTheMailAndMarksItRead() {
		BoxActivity box = mailTab("zhangsan", "zs1234");
		Activity page = open(box, false, MEETING);
		assertEquals("李四", text(page, R.id.inbox_receiver_content));
		assertEquals(MEETING, text(page, R.id.inbox_title_text));
		assertTrue(text(page, R.id.inbox_main_webview).startsWith("各位同事:\n定于5月8日(周三)上午9:00"));
		page.findViewById(R.id.inbox_fujian_btn).performClick();
		assertEquals(Arrays.asList("例会议程.doc", "参会回执.xls"), rows(list(page, R.id.inbox_attachment_listView)));

		// The left button finishes the page, and back hands its result to the box so the list can
		// be refreshed.
		page.findViewById(R.id.inbox_left_button).performClick();
		back(page, box);
		box.onBackPressed();
		idle();
		// Reading the meeting mail dropped the unread count from 2 to 1.
		assertEquals("收件箱(1)", rows(list(box, R.id.box_listView)).get(0));
		tap(list(box, R.id.box_listView), 0);
		// Row 2 is the meeting mail, behind the two newer ones, now drawn in a color other than
		// red.
		assertFalse(red(list(box, R.id.box_inbox_listView), 2, R.id.inbox_list_item_title));
	}

	@Test
	public void newMailPickedFromAddressBookReachesEachRecipient() {
		BoxActivity box = mailTab("zhangsan", "zs1234");
		tap(list(box, R.id.box_listView), 2);
		Activity write = next(box, WriteEmailActivity.class);
		write.findViewById(R.id.writemail_right_send_button).performClick();
		// The recipient is checked before the subject; the dialog refuses the send and the form
		// stays open.
		assertEquals("收件人不能为空！", dialog());

		// Spinner position 1 selects the top department that lists 市场科; each picked name is
		// appended followed by a semicolon.
		pick(write, R.id.writemail_receiver_add_btn, 1, "市场科", "王五", "陈晨");
		assertEquals("王五;陈晨;", text(write, R.id.writemail_receiver_content));
		// Removing one name rewrites the field with the rest, keeping the trailing semicolon.
		remove(write, R.id.writemail_receiver_delete_btn, "陈晨");
		assertEquals("王五;", text(write, R.id.writemail_receiver_content));
		pick(write, R.id.writemail_copyto_add_btn, 0, "人力资源科", "孙琪");
		pick(write, R.id.writemail_blindcopyto_add_btn, 2, "软件开发组", "赵六");
		assertEquals("孙琪;", text(write, R.id.writemail_copyto_content));
		assertEquals("赵六;", text(write, R.id.writemail_blindcopyto_content));
		write.findViewById(R.id.writemail_right_send_button).performClick();
		assertEquals("邮件主题不能为空！", dialog());
		type(write, R.id.writemail_title_content, "周五下午开会");
		type(write, R.id.writemail_main_edit, "请准时参加。");
		send(write, R.id.writemail_right_send_button);

		back(write, box);
		tap(list(box, R.id.box_listView), 1);
		// The date and time come from the send itself, so they are matched as any two non-space
		// tokens.
		assertTrue(rows(list(box, R.id.box_outbox_listView)).get(0).matches("王五 \\S+ \\S+ 周五下午开会"));
		// Each recipient, whether in to, copy or blind copy, finds the mail at the top and unread;
		// for the last user the count rises from the 2 seen in the first test to 3.
		for (String[] who : new String[][] { { "wangwu", "ww1234", "收件箱(1)" }, { "sunqi", "sq1234", "收件箱(24)" },
				{ "zhaoliu", "zl1234", "收件箱(3)" } }) {
			BoxActivity theirs = mailTab(who[0], who[1]);
			assertEquals(who[2], rows(list(theirs, R.id.box_listView)).get(0));
			tap(list(theirs, R.id.box_listView), 0);
			ListView in = list(theirs, R.id.box_inbox_listView);
			assertEquals("周五下午开会", titles(in).get(0));
			assertTrue(rows(in).get(0).startsWith("张三 "));
			assertTrue(red(in, 0, R.id.inbox_list_item_title));
		}
	}

	@Test
	public void replyReplyAllAndForwardFromAReceivedMail() {
		BoxActivity box = mailTab("zhangsan", "zs1234");
		Activity page = open(box, false, MEETING);
		Activity reply = operate(page, R.id.inbox_operate, R.id.inbox_reply_btn, InBoxOperatorActivity.class);
		assertEquals("李四", text(reply, R.id.inbox_receiver_content));
		// A reply's body opens with two blank lines above the quoted original.
		assertTrue(text(reply, R.id.inbox_main_edit).startsWith("\n\n各位同事："));
		// Confirming with no name ticked leaves the receiver as it was.
		remove(reply, R.id.inbox_receiver_delete_btn);
		assertEquals("李四", text(reply, R.id.inbox_receiver_content));
		pick(reply, R.id.inbox_receiver_add_btn, 1, "市场科", "王五");
		assertEquals("李四;王五;", text(reply, R.id.inbox_receiver_content));
		send(reply, R.id.inbox_right_send_button);

		Activity all = operate(page, R.id.inbox_operate, R.id.inbox_reply_all_btn, InBoxOperatorActivity.class);
		// split already drops trailing empty strings; removing "" clears any empty piece left by a
		// leading or doubled separator, and the set ignores order.
		HashSet<String> to = new HashSet<String>(Arrays.asList(text(all, R.id.inbox_receiver_content).split(";")));
		to.remove("");
		// Reply all addresses the sender and the original's other recipient, and leaves out the
		// current user.
		assertEquals(new HashSet<String>(Arrays.asList("李四", "王五")), to);
		assertEquals("孙琪", text(all, R.id.inbox_copyto_content));
		// The original's blind copy is not carried into this user's reply all.
		assertEquals("", text(all, R.id.inbox_blindcopyto_content));
		send(all, R.id.inbox_right_send_button);

		Activity forward = operate(page, R.id.inbox_operate, R.id.inbox_transmit_btn, InBoxOperatorActivity.class);
		// A forward starts with an empty receiver.
		assertEquals("", text(forward, R.id.inbox_receiver_content));
		pick(forward, R.id.inbox_receiver_add_btn, 2, "软件开发组", "赵六");
		send(forward, R.id.inbox_right_send_button);

		assertEquals(Arrays.asList(MEETING, MEETING, SUPPLIES), titles(inbox("lisi", "Ls+1234")));
		assertEquals(Arrays.asList(MEETING, MEETING, MEETING), titles(inbox("wangwu", "ww1234")));
		ListView in = inbox("zhaoliu", "zl1234");
		// The forward sits on top of this user's two older mails, so newest first still holds.
		assertEquals(Arrays.asList(MEETING, SUPPLIES, MEETING), titles(in));
		tap(in, 0);
		Activity forwarded = next((Activity) in.getContext(), InBoxMainActivity.class);
		// The forwarder, not the original sender, shows on the forwarded page, and the attachments
		// travel with it.
		assertEquals("张三", text(forwarded, R.id.inbox_receiver_content));
		forwarded.findViewById(R.id.inbox_fujian_btn).performClick();
		assertEquals(Arrays.asList("例会议程.doc", "参会回执.xls"), rows(list(forwarded, R.id.inbox_attachment_listView)));
		// the blind copy recipient of the original finds himself in its blind copy
		tap(in, 2);
		Activity original = next((Activity) in.getContext(), InBoxMainActivity.class);
		Activity hisAll = operate(original, R.id.inbox_operate, R.id.inbox_reply_all_btn, InBoxOperatorActivity.class);
		assertEquals("赵六", text(hisAll, R.id.inbox_blindcopyto_content));
	}

	@Test
	public void replyReplyAllAndForwardFromASentMail() {
		BoxActivity box = mailTab("zhangsan", "zs1234");
		Activity page = open(box, true, SUPPLIES);
		// A sent page joins its receivers with a semicolon and no trailing one.
		assertEquals("李四;孙琪", text(page, R.id.receiver_content));
		assertEquals(SUPPLIES, text(page, R.id.title_text));

		Activity again = operate(page, R.id.operate, R.id.reply_btn, OutBoxOperatorActivity.class);
		// Reply on a sent mail addresses the current user, who sent the original.
		assertEquals("张三", text(again, R.id.receiver_content));
		send(again, R.id.right_send_button);

		Activity all = operate(page, R.id.operate, R.id.reply_all_btn, OutBoxOperatorActivity.class);
		HashSet<String> cc = new HashSet<String>(Arrays.asList(text(all, R.id.copyto_content).split(";")));
		cc.remove("");
		// Reply all on a sent mail puts everyone the original reached into the copy field.
		assertEquals(new HashSet<String>(Arrays.asList("李四", "孙琪", "赵六")), cc);
		send(all, R.id.right_send_button);

		Activity forward = operate(page, R.id.operate, R.id.transmit_btn, OutBoxOperatorActivity.class);
		assertEquals("", text(forward, R.id.receiver_content));
		pick(forward, R.id.receiver_add_btn, 1, "市场科", "王五");
		pick(forward, R.id.receiver_add_btn, 2, "软件开发组", "赵六");
		assertEquals("王五;赵六;", text(forward, R.id.receiver_content));
		send(forward, R.id.right_send_button);

		box.onBackPressed();
		idle();
		// The forward went to two other users, so the other two sends landed here and raised the
		// unread count from 2 to 4.
		assertEquals("收件箱(4)", rows(list(box, R.id.box_listView)).get(0));
		assertEquals(Arrays.asList(SUPPLIES, SUPPLIES), titles(inbox("lisi", "Ls+1234")));
		assertEquals(Arrays.asList(SUPPLIES, MEETING), titles(inbox("wangwu", "ww1234")));
		// This user got the reply all and the forward on top of the original, above the older
		// meeting mail.
		assertEquals(Arrays.asList(SUPPLIES, SUPPLIES, SUPPLIES, MEETING), titles(inbox("zhaoliu", "zl1234")));
	}

	@Test
	public void deletedMailLeavesItsRefreshedList() {
		BoxActivity box = mailTab("zhangsan", "zs1234");
		Activity page = open(box, false, "收文登记提醒");
		page.findViewById(R.id.inbox_operate).performClick();
		page.findViewById(R.id.inbox_delete_btn).performClick();
		idle();
		assertEquals("删除成功！", toast());
		back(page, box);
		// The deleted mail is gone from the list the box refreshed when it received the page's
		// result.
		assertEquals(Arrays.asList("市场调研报告初稿", MEETING), titles(list(box, R.id.box_inbox_listView)));

		box.onBackPressed();
		idle();
		page = open(box, true, SUPPLIES);
		page.findViewById(R.id.operate).performClick();
		page.findViewById(R.id.delete_btn).performClick();
		idle();
		assertEquals("删除成功！", toast());
		back(page, box);
		// Deleting the only sent mail leaves a list with no rows.
		assertEquals(0, rows(list(box, R.id.box_outbox_listView)).size());
	}

	@Test
	public void homeRowsOpenBothBoxesInsideHome() {
		IndexActivity index = login("zhangsan", "zs1234");
		// The tabs live inside the index, so home is reached through its local activity manager.
		HomeActivity home = (HomeActivity) index.getLocalActivityManager().getCurrentActivity();
		assertEquals("收件箱(2)", text(home, R.id.box_list01_text));
		home.findViewById(R.id.box_list01).performClick();
		idle();
		// The list opens inside home, and the index's top bar takes the list's title and offers 首页
		// as the way back.
		assertEquals("收件箱", text(index, R.id.top_title));
		assertEquals("首页", text(index, R.id.index_left_button));
		assertEquals(Arrays.asList("收文登记提醒", "市场调研报告初稿", MEETING), titles(list(home, R.id.box_inbox_listView)));

		index.findViewById(R.id.index_left_button).performClick();
		idle();
		home.findViewById(R.id.box_list02).performClick();
		idle();
		assertEquals("发件箱", text(index, R.id.top_title));
		assertEquals(Arrays.asList("李四;孙琪 2024-05-08 10:00 " + SUPPLIES), rows(list(home, R.id.box_outbox_listView)));

		// the mail tab's own list steps back to the mail tab, not home
		tap(list(tab(index, 2), R.id.box_listView), 1);
		assertEquals("邮箱", text(index, R.id.index_left_button));
	}
}
