/*
 * Drives the client's workflow screens under Robolectric against OaServer, asserting both what
 * each screen shows and what the server then holds for other users. The static helpers log a user
 * in, walk the More tab to one of the three workflow lists, and open a document by title into
 * WorkMainActivity. The instance pair child and result stands in for the platform's
 * start-for-result round trip: child builds the activity the caller just started and records
 * caller and request code in callers; result later feeds that child's result back. Each child call
 * must therefore precede the matching result call. Tests check server-side effects by logging in
 * again and reading lists with titles.
 */
package com.elsavel.fzoa.work;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.elsavel.fzoa.OaTest;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.box.MailaddressdeptbookActivity;
import com.elsavel.fzoa.activity.box.MailaddressstaffbookActivity;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.activity.more.MoreActivity;
import com.elsavel.fzoa.activity.work.CopyToActivity;
import com.elsavel.fzoa.activity.work.IdeaEditActivity;
import com.elsavel.fzoa.activity.work.SelectNextPersonActivity;
import com.elsavel.fzoa.activity.work.WorkMainActivity;
import com.elsavel.fzoa.activity.work.WorkflowSelectIdeaActivity;
import com.elsavel.fzoa.activity.work.Workflow_NextNodeActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import stubs.OaServer;

import static com.elsavel.fzoa.more.MoreTest.list;
import static com.elsavel.fzoa.more.MoreTest.loadMore;
import static com.elsavel.fzoa.more.MoreTest.loadMoreOffline;
import static com.elsavel.fzoa.more.MoreTest.refresh;
import static com.elsavel.fzoa.more.MoreTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkflowTest extends OaTest {
	/**
	 * Login passwords per user name, read by openDoc, titles and personalTodo; a user not listed
	 * here gets a null password.
	 */
	private static final Map<String, String> PASSWORDS = Map.of("zhangsan", "zs1234", "lisi", "Ls+1234", "wangwu",
			"ww1234", "zhaoliu", "zl1234", "sunqi", "sq1234");
	/**
	 * Indexed by the n of workList, so n must be 0, 1 or 2.
	 */
	private static final int[] LISTS = { R.id.workflow_daiban_listView, R.id.workflow_daicha_listView,
			R.id.workflow_current_listView };
	/** child activity -> its caller and request code */
	private final Map<Activity, Object[]> callers = new HashMap<>();

	/** Workflow list n of More (0 to-do, 1 copied to me, 2 handled). */
	static ListView workList(IndexActivity index, int n) {
		// Tab 4 of the index is expected to be the More screen; the cast fails otherwise.
		MoreActivity more = (MoreActivity) tab(index, 4);
		// Row 0 of the More list opens the workflow menu, and row n of that menu opens list n, so
		// these taps must run in this order.
		tap(list(more, R.id.more_listView), 0);
		tap(list(more, R.id.more_work_listView), n);
		return list(more, LISTS[n]);
	}

	/** Logs in and opens the document of that title from workflow list n. */
	static WorkMainActivity openDoc(String user, int n, String title) {
		// Each call logs in afresh, so a test can switch users between calls.
		IndexActivity index = login(user, PASSWORDS.get(user));
		ListView l = workList(index, n);
		// rows joins the row texts with "|", so splitting gives one entry per row in list order.
		String[] titles = rows(l).split("\\|");
		for (int i = 0; i < titles.length; i++) {
			// Rows read as title, a space, then a time, such as "差旅费报销单（第23号） 2024-04-01 08:23";
			// matching title plus the space keeps a title from matching a longer one it is a
			// prefix of.
			if (titles[i].startsWith(title + " ")) {
				tap(l, i);
				// The document opens inside the index's local activity manager, so the started
				// screen is looked up from that manager's current activity.
				return next(index.getLocalActivityManager().getCurrentActivity(), WorkMainActivity.class);
			}
		}
		// The message lists every row so a failing test shows what the list held.
		throw new AssertionError(title + " not in " + rows(l));
	}

	/** Titles of workflow list n of the user. */
	static String titles(String user, int n) {
		// Strips each " yyyy-..." time suffix, so "关于A 2024-05-06 08:30|关于B 2024-05-05 14:20"
		// becomes "关于A|关于B"; the character class also takes spaces and hyphens, so the whole date
		// and time go up to the next "|".
		return rows(workList(login(user, PASSWORDS.get(user)), n)).replaceAll(" \\d{4}-[0-9: -]+", "");
	}

	/** Builds the activity that from started for a result. */
	<T extends Activity> T child(Activity from, Class<T> cls) {
		// Takes the next intent the caller started for a result; if the caller started nothing,
		// the result is null and the next line fails.
		ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		// Checking the target class here makes a wrong screen fail at the start, not at a later
		// lookup.
		assertEquals(cls.getName(), started.intent.getComponent().getClassName());
		// Built from the very intent the caller sent, so the child sees its extras; setup runs the
		// activity up to resumed.
		T a = Robolectric.buildActivity(cls, started.intent).setup().get();
		// Lets any work the child posted while starting finish before the test reads its views.
		idle();
		// Keyed by the activity instance; result looks the caller up here, so only activities
		// built through child can be passed to result.
		callers.put(a, new Object[] { from, started.requestCode });
		return a;
	}

	/** Hands a finished child's result to its caller. */
	void result(Activity child) {
		// The child must have finished itself (for example through its OK button) before its
		// result is handed on.
		assertTrue(child.isFinishing());
		Object[] c = callers.get(child);
		// Delivers the recorded request code with the result code and intent the child set, as the
		// platform would on return.
		shadowOf((Activity) c[0]).callOnActivityResult((Integer) c[1], shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
		// The caller's onActivityResult may post work; idling runs it before the next assertion.
		idle();
	}

	/**
	 * The view must be a TextView or the cast fails.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** What a field shows: its text, or its hint in brackets while it is empty. */
	static String shown(Activity a, int id) {
		// Used where an empty required field should show its hint, such as "[此项不能为空！]".
		return texts(a.findViewById(id)).trim();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Runs what the click posted, so assertions right after a click see its effect.
		idle();
	}

	/** Picks entry i of the department spinner, as the platform does it (the listener gets the view). */
	static void select(Activity a, int i) {
		((android.widget.Spinner) a.findViewById(R.id.sp1)).setSelection(i);
		// Runs the selection listener before the next tap on the department list.
		idle();
	}

	static String body(WorkMainActivity work) {
		// Only the most recent loadDataWithBaseURL call is returned, so a later reload replaces
		// what this sees.
		return shadowOf((WebView) work.findViewById(R.id.workmain_webview)).getLastLoadDataWithBaseURL().data;
	}

	/** Taps the operation of that label on the document's button list. */
	static void operate(WorkMainActivity work, String label) {
		// The operations list is shown on the fourth tab, so it is selected before the buttons are
		// read.
		click(work, R.id.radio_four);
		ListView buttons = list(work, R.id.operate_button_list);
		// The label must equal a whole row text; its index in the "|"-joined rows is the row
		// tapped.
		tap(buttons, java.util.Arrays.asList(rows(buttons).split("\\|")).indexOf(label));
	}

	/**
	 * A handler opening a to-do document sees the form, its attachment, the opinion history, the
	 * handling state and the operations open to a current handler.
	 */
	@Test
	public void documentPageShowsFormAttachmentsOpinionsAndHandling() {
		WorkMainActivity work = openDoc("zhangsan", 0, "关于采购办公设备的请示");
		assertTrue(body(work), body(work).contains("<b>请示报告</b>"));
		assertTrue(body(work), body(work).contains("因办公室打印机老化"));
		click(work, R.id.fujian_btn);
		ListView atts = list(work, R.id.workflow_attachment_listView);
		assertEquals("采购清单.xls", rows(atts));
		tap(atts, 0);
		// Tapping an attachment asks for confirmation, with the file size in the dialog title.
		assertEquals("打开附件？大小：71B", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		click(work, R.id.cancel_btn);

		click(work, R.id.radio_three);
		// Opinion rows read node, person, opinion text and time.
		assertEquals("拟稿 李四 请审核 2024-05-06 09:30", rows(list(work, R.id.workflow_idea_listView)));
		click(work, R.id.radio_two);
		assertEquals("部门审核", text(work, R.id.current_node_text));
		assertEquals("张三", text(work, R.id.todo_person_text));
		assertEquals("李四", text(work, R.id.done_person_text));
		assertEquals(View.VISIBLE, work.findViewById(R.id.next_node_btn).getVisibility());
		click(work, R.id.radio_four);
		assertEquals("发送|保存|回退|打回首节点|抄送|放弃|重要程度|挂起|取消", rows(list(work, R.id.operate_button_list)));
	}

	/**
	 * Sending with a chosen node, handler, opinion and copy-to moves the document out of the
	 * sender's to-do list into the next handler's, and adds the opinion to its history.
	 */
	@Test
	public void submitMovesTheDocumentToTheChosenNodeAndHandlers() {
		WorkMainActivity work = openDoc("zhangsan", 0, "关于采购办公设备的请示");
		click(work, R.id.radio_two);
		click(work, R.id.next_node_btn);
		Workflow_NextNodeActivity nodes = child(work, Workflow_NextNodeActivity.class);
		assertEquals("办公室核稿|领导审批", rows(list(nodes, R.id.nextnode_listView)));
		tap(list(nodes, R.id.nextnode_listView), 0);
		result(nodes);
		assertEquals("办公室核稿", text(work, R.id.next_node_content));

		click(work, R.id.next_handler_btn);
		SelectNextPersonActivity people = child(work, SelectNextPersonActivity.class);
		ExpandableListView groups = (ExpandableListView) people.findViewById(R.id.exList);
		// Group names and their members appear in one list, so row 1 is 李四, the first member under
		// 办公室.
		assertEquals("办公室|李四|周敏|综合管理部|张三|孙琪", rows(groups));
		tap(groups, 1);
		click(people, R.id.right_ok_button);
		result(people);
		assertEquals("李四", text(work, R.id.next_handler_content));

		click(work, R.id.idea_select_btn);
		WorkflowSelectIdeaActivity ideas = child(work, WorkflowSelectIdeaActivity.class);
		tap(list(ideas, R.id.selectidea_listView), 0);
		result(ideas);
		assertEquals("同意", text(work, R.id.write_idea_content));
		click(work, R.id.write_idea_edit);
		IdeaEditActivity edit = child(work, IdeaEditActivity.class);
		((TextView) edit.findViewById(R.id.editMessage_contentedit)).append("采购，请办公室核稿");
		click(edit, R.id.ok_button);
		result(edit);
		assertEquals("同意采购，请办公室核稿", text(work, R.id.write_idea_content));
		// 待办操作 again reloads the handling state and keeps the node picked
		click(work, R.id.radio_two);

		// The copy-to switch is turned on before its picker button is used.
		click(work, R.id.off_btn);
		click(work, R.id.select_copyto_btn);
		// Top department 1, its first sub-department, first person: 王五, as the next line asserts.
		pickStaff(work, 1, 0, 0);
		assertEquals("王五", text(work, R.id.select_copyto_content));

		operate(work, "发送");
		assertEquals("操作成功", toast());
		assertTrue(work.isFinishing());

		// After sending, the document has left zhangsan's to-do list, is in his handled list, and
		// is in 王五's copied-to-me list.
		assertTrue(titles("zhangsan", 0).indexOf("关于采购办公设备的请示") < 0);
		assertTrue(titles("zhangsan", 2).startsWith("关于采购办公设备的请示"));
		assertTrue(titles("wangwu", 1).startsWith("关于采购办公设备的请示"));
		work = openDoc("lisi", 0, "关于采购办公设备的请示");
		click(work, R.id.radio_three);
		assertTrue(rows(list(work, R.id.workflow_idea_listView)).startsWith("拟稿 李四 请审核 2024-05-06 09:30|部门审核 张三 同意采购，请办公室核稿 "));
		click(work, R.id.radio_two);
		assertEquals("办公室核稿", text(work, R.id.current_node_text));
		assertEquals("李四", text(work, R.id.todo_person_text));
		// Handlers already done are listed in order, joined with ";".
		assertEquals("李四;张三", text(work, R.id.done_person_text));
	}

	/**
	 * Each of the three lists first shows 20 documents, newest first, plus a "查看更多" row (21 rows);
	 * loading more gives all 23 documents and no extra row, so row 22 is document 第1号.
	 */
	@Test
	public void listsPageAndOpenTheirDocuments() {
		String[][] cases = { { "zhaoliu", "0" }, { "sunqi", "1" }, { "wangwu", "2" } };
		for (String[] c : cases) {
			IndexActivity index = login(c[0], PASSWORDS.get(c[0]));
			ListView l = workList(index, Integer.parseInt(c[1]));
			assertEquals(21, l.getAdapter().getCount());
			assertTrue(rows(l), rows(l).startsWith("差旅费报销单（第23号） 2024-04-01 08:23|"));
			assertTrue(rows(l), rows(l).endsWith("|查看更多"));
			loadMore(l);
			assertEquals(23, l.getAdapter().getCount());
			tap(l, 22);
			WorkMainActivity work = next(index.getLocalActivityManager().getCurrentActivity(), WorkMainActivity.class);
			assertTrue(body(work), body(work).contains("差旅费报销单（第1号）"));
		}
		// The personal to-do list under More row 1 opens documents in WorkMainActivity too.
		IndexActivity index = login("zhangsan", "zs1234");
		MoreActivity more = (MoreActivity) tab(index, 4);
		tap(list(more, R.id.more_listView), 1);
		tap(list(more, R.id.person_listView), 0);
		tap(list(more, R.id.person_daiban_listView), 0);
		WorkMainActivity work = next(more, WorkMainActivity.class);
		assertTrue(body(work), body(work).contains("关于采购办公设备的请示"));
		assertEquals(View.VISIBLE, work.findViewById(R.id.workflow_main_radioGroup).getVisibility());
	}

	/**
	 * After a failed load-more, tapping again must bring the same rows, so the list ends with
	 * exactly 23 entries and no gap or duplicate.
	 */
	@Test
	public void loadMoreThatFailsLoadsTheSameRowsWhenTappedAgain() {
		String[][] cases = { { "zhaoliu", "0" }, { "sunqi", "1" }, { "wangwu", "2" } };
		for (String[] c : cases) {
			IndexActivity index = login(c[0], PASSWORDS.get(c[0]));
			ListView l = workList(index, Integer.parseInt(c[1]));
			loadMoreOffline(index, l);
			loadMore(l);
			assertEquals(23, l.getAdapter().getCount());
		}
	}

	@Test
	public void listsKeepTheirRowsWhenTheWorkerFinishesDuringALayout() {
		IndexActivity index = login("zhangsan", "zs1234");
		workerDuringLayout(index);
		// Expected row counts for lists 0, 1 and 2; a refresh must leave each count unchanged.
		int[] counts = { 5, 1, 1 };
		for (int n = 0; n < 3; n++) {
			ListView l = workList(index, n);
			assertEquals(counts[n], l.getCount());
			refresh(index);
			assertEquals(counts[n], l.getCount());
		}
	}

	/** Picks staff row of sub-department sub of top department top in the address book that caller opened. */
	void pickStaff(Activity caller, int top, int sub, int row) {
		MailaddressdeptbookActivity depts = child(caller, MailaddressdeptbookActivity.class);
		// Top department 0 is skipped because the spinner starts on entry 0.
		if (top > 0) {
			select(depts, top);
		}
		tap(list(depts, R.id.mail_department_list), sub);
		// The staff book is started by the department book, not the caller, so its result goes to
		// depts first and the department book's result to the caller next.
		MailaddressstaffbookActivity staff = child(depts, MailaddressstaffbookActivity.class);
		tap(list(staff, R.id.mail_staffbook_listview), row);
		click(staff, R.id.right_ok_btn);
		result(staff);
		result(depts);
	}

	/** Opens the opinion editor and types the opinion. */
	void typeIdea(WorkMainActivity work, String idea) {
		click(work, R.id.write_idea_edit);
		IdeaEditActivity edit = child(work, IdeaEditActivity.class);
		((TextView) edit.findViewById(R.id.editMessage_contentedit)).setText(idea);
		click(edit, R.id.ok_button);
		result(edit);
	}

	/** Picks the next node and the handlers at these rows of the pickers. */
	void route(WorkMainActivity work, int node, int... people) {
		click(work, R.id.next_node_btn);
		Workflow_NextNodeActivity nodes = child(work, Workflow_NextNodeActivity.class);
		tap(list(nodes, R.id.nextnode_listView), node);
		result(nodes);
		click(work, R.id.next_handler_btn);
		SelectNextPersonActivity picker = child(work, SelectNextPersonActivity.class);
		// Each row is tapped in the given order; rows count groups and members alike.
		for (int row : people) {
			tap((ExpandableListView) picker.findViewById(R.id.exList), row);
		}
		click(picker, R.id.right_ok_button);
		result(picker);
	}

	/**
	 * Saving keeps node, handlers and opinion for the next opening; send-back returns the document
	 * to its previous handler, return-to-first to the drafter; the sender may urge or take back a
	 * document.
	 */
	@Test
	public void saveAndSendBackOperations() {
		WorkMainActivity work = openDoc("zhangsan", 0, "关于召开季度工作会议的请示");
		click(work, R.id.radio_two);
		// Node row 0 is 办公室核稿, and rows 1 and 2 pick 李四 and 周敏, saved as "李四;周敏;".
		route(work, 0, 1, 2);
		typeIdea(work, "拟同意");
		click(work, R.id.off_btn);
		operate(work, "保存");
		assertEquals("操作成功", toast());
		work = openDoc("zhangsan", 0, "关于召开季度工作会议的请示");
		click(work, R.id.radio_two);
		assertEquals("办公室核稿", text(work, R.id.next_node_content));
		assertEquals("李四;周敏;", text(work, R.id.next_handler_content));
		assertEquals("拟同意", text(work, R.id.write_idea_content));
		// back to the one who sent it here
		typeIdea(work, "请补充会议议程");
		operate(work, "回退");
		assertEquals("操作成功", toast());
		// 孙琪 drafted this document, so the send-back lands in her to-do list at the draft node.
		work = openDoc("sunqi", 0, "关于召开季度工作会议的请示");
		click(work, R.id.radio_three);
		assertTrue(rows(list(work, R.id.workflow_idea_listView)).contains("|部门审核 张三 请补充会议议程 "));
		click(work, R.id.radio_two);
		assertEquals("拟稿", text(work, R.id.current_node_text));

		work = openDoc("zhangsan", 0, "关于更换门禁系统的请示");
		click(work, R.id.radio_two);
		typeIdea(work, "请重新拟稿");
		operate(work, "打回首节点");
		assertEquals("操作成功", toast());
		assertTrue(titles("lisi", 0).contains("关于更换门禁系统的请示"));

		// the sender of a document may take it back or urge it
		work = openDoc("zhangsan", 2, "关于年度培训计划的请示");
		click(work, R.id.radio_two);
		click(work, R.id.radio_four);
		assertEquals("收回|督办|取消", rows(list(work, R.id.operate_button_list)));
		operate(work, "督办");
		assertEquals("操作成功", toast());
		work = openDoc("zhangsan", 2, "关于年度培训计划的请示");
		click(work, R.id.radio_three);
		assertTrue(rows(list(work, R.id.workflow_idea_listView)).contains("|领导审批 张三 督办：请王五尽快办理 "));
		click(work, R.id.radio_two);
		typeIdea(work, "收回修改");
		operate(work, "收回");
		assertEquals("操作成功", toast());
		assertTrue(titles("zhangsan", 0).contains("关于年度培训计划的请示"));
		// After the take-back, only one title remains in 王五's to-do list.
		assertEquals("关于2024年度预算编制的请示", titles("wangwu", 0));
	}

	/**
	 * Covers copy-to from its own screen, priority, give up, hold and taking back up, and delete,
	 * each checked through zhangsan's to-do list order.
	 */
	@Test
	public void copyToGiveUpPriorityHoldAndDelete() {
		WorkMainActivity work = openDoc("zhangsan", 0, "关于组织员工体检的请示");
		click(work, R.id.radio_two);
		operate(work, "抄送");
		CopyToActivity copy = child(work, CopyToActivity.class);
		click(copy, R.id.copyto_add_btn);
		// Top department 0, first sub-department, second person: 李四.
		pickStaff(copy, 0, 0, 1);
		assertEquals("李四;", text(copy, R.id.write_idea_contentedit));
		click(copy, R.id.send_button);
		assertEquals("操作成功", toast());
		assertTrue(copy.isFinishing());
		// the session id stays out of the log
		String session = RuntimeEnvironment.getApplication().getSharedPreferences("fzoa_config", 0).getString("sessionid", null);
		// No log message may contain the session id stored in the app's preferences.
		assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains(session)));
		assertTrue(titles("lisi", 1).startsWith("关于组织员工体检的请示"));

		// urgent documents come first
		work = openDoc("zhangsan", 0, "关于更换门禁系统的请示");
		click(work, R.id.radio_two);
		operate(work, "重要程度");
		// Marking importance moves the document to the head of the to-do list.
		assertTrue(titles("zhangsan", 0).startsWith("关于更换门禁系统的请示|关于组织员工体检的请示|"));

		work = openDoc("zhangsan", 0, "关于组织员工体检的请示");
		click(work, R.id.radio_two);
		operate(work, "放弃");
		assertEquals("操作成功", toast());
		work = openDoc("zhangsan", 0, "关于召开季度工作会议的请示");
		click(work, R.id.radio_two);
		operate(work, "挂起");
		assertEquals("操作成功", toast());
		// The given-up and the held documents have both left the to-do list.
		assertEquals("关于更换门禁系统的请示|关于采购办公设备的请示|关于调整夏季作息时间的通知", titles("zhangsan", 0));
		// a held document is taken up again from the handled list
		work = openDoc("zhangsan", 2, "关于召开季度工作会议的请示");
		click(work, R.id.radio_two);
		click(work, R.id.radio_four);
		// A held document in the handled list offers only hold and cancel; tapping hold again
		// returns it to the to-do list.
		assertEquals("挂起|取消", rows(list(work, R.id.operate_button_list)));
		operate(work, "挂起");
		assertTrue(titles("zhangsan", 0).contains("关于召开季度工作会议的请示"));

		work = openDoc("zhangsan", 0, "关于调整夏季作息时间的通知");
		click(work, R.id.radio_two);
		operate(work, "删除");
		assertEquals("操作成功", toast());
		assertEquals("关于更换门禁系统的请示|关于召开季度工作会议的请示|关于采购办公设备的请示", titles("zhangsan", 0));
	}

	/**
	 * More row 1 opens the personal menu and its row 0 the personal to-do list.
	 */
	static ListView personalTodo(String user) {
		MoreActivity more = (MoreActivity) tab(login(user, PASSWORDS.get(user)), 4);
		tap(list(more, R.id.more_listView), 1);
		tap(list(more, R.id.person_listView), 0);
		return list(more, R.id.person_daiban_listView);
	}

	/**
	 * A plain document hides the workflow tabs and offers its own buttons: transfer hands it to
	 * another person, and finishing removes it from that person's list.
	 */
	@Test
	public void plainDocumentShowsItsPageAndCarriesOutItsButtons() {
		ListView todo = personalTodo("zhangsan");
		tap(todo, 1);
		WorkMainActivity work = next((Activity) todo.getContext(), WorkMainActivity.class);
		assertTrue(body(work), body(work).contains("劳动节假期将至"));
		assertEquals(View.INVISIBLE, work.findViewById(R.id.workflow_main_radioGroup).getVisibility());
		click(work, R.id.fujian_btn);
		assertEquals("值班表.xls", rows(list(work, R.id.workflow_attachment_listView)));
		click(work, R.id.cancel_btn);
		click(work, R.id.img_operator);
		ListView buttons = list(work, R.id.new_operate_button_list);
		assertEquals("办结|转办|退回|取消", rows(buttons));
		tap(buttons, 1);
		SelectNextPersonActivity picker = child(work, SelectNextPersonActivity.class);
		ExpandableListView groups = (ExpandableListView) picker.findViewById(R.id.exList);
		assertTrue(rows(groups), rows(groups).startsWith("综合管理部|张三|李四|周敏|孙琪|吴静|郑华|业务发展部|王五|"));
		// Row 0 is the group 综合管理部, row 1 张三, so row 2 transfers to 李四.
		tap(groups, 2);
		click(picker, R.id.right_ok_button);
		assertEquals("操作成功！", toast());
		assertTrue(picker.isFinishing());

		todo = personalTodo("lisi");
		assertEquals("关于做好节假日值班工作的通知 2024-05-06 08:30", rows(todo).split("\\|")[0]);
		tap(todo, 0);
		work = next((Activity) todo.getContext(), WorkMainActivity.class);
		click(work, R.id.img_operator);
		tap(list(work, R.id.new_operate_button_list), 0);
		assertEquals("操作成功！", toast());
		assertTrue(rows(personalTodo("lisi")).indexOf("值班") < 0);
	}

	/**
	 * Sending checks opinion, next node and handler in that order and marks only the first empty
	 * one; send-back needs an opinion. While one is empty nothing is sent, no toast shows and the
	 * screen stays open.
	 */
	@Test
	public void submitOrSendBackWithoutOpinionNodeOrHandlerSaysSoAndSendsNothing() {
		WorkMainActivity work = openDoc("zhangsan", 0, "关于召开季度工作会议的请示");
		click(work, R.id.radio_two);
		operate(work, "发送");
		assertEquals("[此项不能为空！]", shown(work, R.id.write_idea_content));
		typeIdea(work, "同意");
		operate(work, "发送");
		assertEquals("[此项不能为空！]", shown(work, R.id.next_node_content));
		click(work, R.id.next_node_btn);
		Workflow_NextNodeActivity nodes = child(work, Workflow_NextNodeActivity.class);
		tap(list(nodes, R.id.nextnode_listView), 0);
		result(nodes);
		operate(work, "发送");
		assertEquals("[此项不能为空！]", shown(work, R.id.next_handler_content));
		// a second tap with nothing picked warns again and sends nothing
		operate(work, "发送");
		assertEquals("[此项不能为空！]", shown(work, R.id.next_handler_content));
		assertTrue(!work.isFinishing() && toast() == null);
		work = openDoc("zhangsan", 0, "关于召开季度工作会议的请示");
		click(work, R.id.radio_two);
		operate(work, "回退");
		assertEquals("[此项不能为空！]", shown(work, R.id.write_idea_content));
		operate(work, "回退");
		assertTrue(!work.isFinishing() && toast() == null);
		click(work, R.id.radio_three);
		// The history still holds only the draft entry, so the refused send-back reached nothing
		// on the server.
		assertEquals("拟稿 孙琪 请审核 2024-05-05 14:20", rows(list(work, R.id.workflow_idea_listView)));
	}

	/**
	 * A copy-to saved with one document is sent with it later, even after the switch was flipped
	 * on and off on another document.
	 */
	@Test
	public void savedCopyToIsSentAsTheSwitchShowsIt() {
		WorkMainActivity work = openDoc("zhangsan", 0, "关于召开季度工作会议的请示");
		click(work, R.id.radio_two);
		route(work, 0, 1);
		click(work, R.id.off_btn);
		click(work, R.id.select_copyto_btn);
		pickStaff(work, 1, 0, 0);
		typeIdea(work, "同意");
		operate(work, "保存");
		// copy-to switched on and off again on another document
		work = openDoc("zhangsan", 0, "关于更换门禁系统的请示");
		click(work, R.id.radio_two);
		click(work, R.id.off_btn);
		click(work, R.id.off_btn);
		// Closed without saving, so the flipped switch must not leak into the next document.
		work.finish();

		work = openDoc("zhangsan", 0, "关于召开季度工作会议的请示");
		click(work, R.id.radio_two);
		assertEquals("王五", text(work, R.id.select_copyto_content));
		typeIdea(work, "同意");
		operate(work, "发送");
		assertEquals("操作成功", toast());
		assertTrue(titles("wangwu", 1).startsWith("关于召开季度工作会议的请示"));
	}

	/**
	 * An operation on a document another screen already gave up fails and leaves the screen open;
	 * a reader sees only cancel; a reset server makes the next request a timed-out session.
	 */
	@Test
	public void refusedOperationsReadersAndLostSessions() {
		WorkMainActivity first = openDoc("zhangsan", 0, "关于召开季度工作会议的请示");
		click(first, R.id.radio_two);
		WorkMainActivity second = openDoc("zhangsan", 0, "关于召开季度工作会议的请示");
		click(second, R.id.radio_two);
		operate(first, "放弃");
		assertEquals("操作成功", toast());
		operate(second, "挂起");
		assertEquals("操作失败", toast());
		assertTrue(!second.isFinishing());

		// a reader has no operations; opening it leaves the to-inspect items
		WorkMainActivity read = openDoc("zhangsan", 1, "关于2024年度预算编制的请示");
		click(read, R.id.radio_two);
		click(read, R.id.radio_four);
		assertEquals("取消", rows(list(read, R.id.operate_button_list)));
		MoreActivity more = (MoreActivity) tab(login("zhangsan", "zs1234"), 4);
		tap(list(more, R.id.more_listView), 1);
		// Opening the copied document cleared the to-inspect count to zero.
		assertEquals("待办事项(5)|待阅事项(0)", rows(list(more, R.id.person_listView)));

		// After the reset the client's session is no longer known, so the next tab load toasts a
		// timeout and starts LoginActivity.
		OaServer.reset();
		click(read, R.id.radio_three);
		assertEquals("登录超时， 请重新登录！", toast());
		assertEquals(LoginActivity.class.getName(), shadowOf(read).getNextStartedActivity().getComponent().getClassName());
	}
}
