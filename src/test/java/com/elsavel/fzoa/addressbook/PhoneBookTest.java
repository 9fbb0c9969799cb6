/*
 * Drives the phone book tab as a user would. It logs in, opens tab 3, picks a top department in
 * the spinner and taps down through department and staff lists to a person's card. On the card it
 * checks the call, SMS and mail actions. It also checks two failure paths: OaServer.reset, called
 * after login, makes each later request come back as a timed-out session, and a null active
 * network makes screens keep what they show and only toast. Screens are read through OaTest.texts,
 * so expected strings are visible TextView texts, one per line.
 */
package com.elsavel.fzoa.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsavel.fzoa.OaTest;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.addressbook.AddressStaffBookAcitivity;
import com.elsavel.fzoa.activity.addressbook.AddressStaffInfoActivity;
import com.elsavel.fzoa.activity.addressbook.Addressdeptbook;
import com.elsavel.fzoa.activity.box.WriteEmailActivity;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;

import org.junit.Test;

import stubs.OaServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 通讯录：部门、人员、名片上的拨号、短信和写邮件。 */
public class PhoneBookTest extends OaTest {

	/** The phone book tab of a fresh login. */
	private static Addressdeptbook openTab(String username, String password) {
		IndexActivity index = login(username, password);
		// Index 3 must be the phone book tab; the cast fails if the tab order changes.
		return (Addressdeptbook) tab(index, 3);
	}

	private static Spinner spinner() {
		// Fetched through IndexActivity's static getView rather than from the tab activity's own
		// views.
		return (Spinner) IndexActivity.getView(R.id.sp1);
	}

	/** Chooses a top department as a person does. */
	private static void choose(int position) {
		spinner().setSelection(position);
		// idle lets the selection listener and any task it starts finish before the test reads the
		// list.
		idle();
	}

	private static <T extends Activity> T tapRow(Activity from, int listId, int row, Class<T> cls) {
		ListView list = (ListView) from.findViewById(listId);
		// Passes the shown child at that row, so the row must already be laid out; row is also
		// passed as the id.
		list.performItemClick(list.getChildAt(row), row, row);
		// next fails unless this tap started an activity of class cls.
		return next(from, cls);
	}

	private static String list(Activity a, int listId) {
		return texts(a.findViewById(listId));
	}

	/** 张三's card, opened from 综合管理部 / 办公室. */
	private static AddressStaffInfoActivity card() {
		// Opens the first department under the default top department, then the first person in
		// it; cardCallsTextsAndWritesMailToThePerson depends on this path.
		Addressdeptbook book = openTab("lisi", "Ls+1234");
		AddressStaffBookAcitivity staff = tapRow(book, R.id.phonebook_department_list, 0, AddressStaffBookAcitivity.class);
		return tapRow(staff, R.id.address_staffbook_listview, 0, AddressStaffInfoActivity.class);
	}

	private static Intent started(Activity a) {
		// getNextStartedActivity removes the intent it returns, so each call yields the next one
		// started, or null.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void tabListsFirstTopDepartmentThenTheChosenOne() {
		Addressdeptbook book = openTab("zhangsan", "zs1234");
		assertEquals("综合管理部", ((TextView) spinner().getSelectedView()).getText().toString());
		assertEquals("办公室\n人力资源科\n档案室\n", list(book, R.id.phonebook_department_list));
		// the last two top departments of the login's Alldept stay out of the spinner
		assertEquals(3, spinner().getCount());

		choose(1);
		assertEquals("业务发展部", ((TextView) spinner().getSelectedView()).getText().toString());
		assertEquals("市场科\n客户服务科\n", list(book, R.id.phonebook_department_list));
	}

	@Test
	public void departmentListsItsPeopleAndCardShowsTheirFields() {
		Addressdeptbook book = openTab("zhaoliu", "zl1234");
		// Position 2 is the last spinner entry.
		choose(2);
		AddressStaffBookAcitivity staff = tapRow(book, R.id.phonebook_department_list, 0, AddressStaffBookAcitivity.class);
		assertEquals("赵六\n何洋\n", list(staff, R.id.address_staffbook_listview));

		AddressStaffInfoActivity info = tapRow(staff, R.id.address_staffbook_listview, 1, AddressStaffInfoActivity.class);
		// Labels and the back button's text appear too, because texts collects every visible
		// TextView in tree order.
		assertEquals("返回\n何洋\n职务\n组长\n手机\n13900000301\n电话\n88005002\n邮箱\nheyang@oa-server.example\n",
				texts(info.getWindow().getDecorView()));
	}

	@Test
	public void cardCallsTextsAndWritesMailToThePerson() {
		AddressStaffInfoActivity info = card();
		View buttons = info.findViewById(R.id.phone_dialog_layout);
		info.findViewById(R.id.phone_layout_id).performClick();
		// Tapping the phone row reveals the call and message buttons; after the SMS intent they
		// are hidden again.
		assertEquals(View.VISIBLE, buttons.getVisibility());

		info.findViewById(R.id.call_btn).performClick();
		Intent call = started(info);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// ACTION_CALL dials at once rather than opening the dialler screen.
		assertEquals("tel:13900000001", call.getDataString());

		info.findViewById(R.id.sendMessage_btn).performClick();
		Intent sms = started(info);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13900000001", sms.getDataString());
		assertEquals(View.GONE, buttons.getVisibility());

		// 电话 88001001,88001002: the first number is dialled
		info.findViewById(R.id.mobile_layout_id).performClick();
		assertEquals("tel:88001001", started(info).getDataString());

		info.findViewById(R.id.email_layout_id).performClick();
		// The mail row opens the write-mail screen with the card's address already filled in as
		// receiver.
		WriteEmailActivity mail = next(info, WriteEmailActivity.class);
		assertEquals("zhangsan@oa-server.example",
				((TextView) mail.findViewById(R.id.writemail_receiver_content)).getText().toString());
	}

	@Test
	public void sessionTheServerForgotSendsEachScreenBackToLogin() {
		// opening the tab
		IndexActivity index = login("wangwu", "ww1234");
		// After this reset the server no longer knows the session from the login above, so the
		// tab's first request is refused.
		OaServer.reset();
		Activity book = tab(index, 3);
		assertEquals("登录超时， 请重新登录！", toast());
		assertEquals(LoginActivity.class.getName(), started(book).getComponent().getClassName());
		// Nothing arrived, so the department list shows no rows.
		assertEquals("", list(book, R.id.phonebook_department_list));

		// choosing another top department: the list stays as it was
		book = openTab("wangwu", "ww1234");
		// Fresh login so the tab fills once, then the session is dropped before the next choice.
		OaServer.reset();
		choose(1);
		assertEquals("登录超时， 请重新登录！", toast());
		assertEquals(LoginActivity.class.getName(), started(book).getComponent().getClassName());
		// The rows of the earlier top department stay on screen after the refused reload.
		assertEquals("办公室\n人力资源科\n档案室\n", list(book, R.id.phonebook_department_list));

		// a department's people
		AddressStaffBookAcitivity staff = tapRow(book, R.id.phonebook_department_list, 1, AddressStaffBookAcitivity.class);
		assertEquals("登录超时， 请重新登录！", toast());
		assertEquals(LoginActivity.class.getName(), started(staff).getComponent().getClassName());
		// The staff screen still opens but stays empty.
		assertEquals("", list(staff, R.id.address_staffbook_listview));
	}

	@Test
	public void withoutNetworkNothingIsAskedAndTheListStays() {
		Addressdeptbook book = openTab("sunqi", "sq1234");
		ConnectivityManager cm = (ConnectivityManager) book.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what GeneralUtils.isNetworkAvailable reports as unavailable.
		shadowOf(cm).setActiveNetworkInfo(null);
		choose(2);
		assertEquals("您的网络异常，请检查网络设置后重试", toast());
		assertEquals("办公室\n人力资源科\n档案室\n", list(book, R.id.phonebook_department_list));

		AddressStaffBookAcitivity staff = tapRow(book, R.id.phonebook_department_list, 1, AddressStaffBookAcitivity.class);
		assertEquals("您的网络异常，请检查网络设置后重试", toast());
		// The staff screen opens even without a network, but its list is empty.
		assertEquals("", list(staff, R.id.address_staffbook_listview));
	}
}
