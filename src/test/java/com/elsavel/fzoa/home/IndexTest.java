/*
 * Checks the tabbed index screen and its home tab after login. It covers which screen each tab
 * hosts and how the shared top bar looks for it, the confirm-on-back exit, and the per-user counts
 * on home's nine menu rows. It also checks that refresh re-reads those counts and that each row
 * opens its list in the view flipper. topBar reduces logo, title, left button and spinner to a
 * string such as logo|-|-|- so one assert covers all four. Screens hosted by the tabs are reached
 * through the index's local activity manager.
 */
package com.elsavel.fzoa.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elsavel.fzoa.OaTest;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.addressbook.Addressdeptbook;
import com.elsavel.fzoa.activity.box.BoxActivity;
import com.elsavel.fzoa.activity.home.HomeActivity;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.more.MoreActivity;
import com.elsavel.fzoa.activity.notice.NoticeActivity;
import com.elsavel.fzoa.data.LoginData;
import com.elsavel.fzoa.data.SendMailData;
import com.elsavel.fzoa.service.login.domain.UserDomain;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IndexTest extends OaTest {

	/** The shared top bar as a string: logo, title, left button and spinner, shown or not. */
	private static String topBar(IndexActivity index) {
		View logo = index.findViewById(R.id.top_title_image_logo);
		TextView title = (TextView) index.findViewById(R.id.top_title);
		Button left = (Button) index.findViewById(R.id.index_left_button);
		View spinner = index.findViewById(R.id.sp1);
		// A hidden part prints as a dash; a visible title or button prints its text.
		return (logo.getVisibility() == View.VISIBLE ? "logo" : "-") + "|"
				+ (title.getVisibility() == View.VISIBLE ? title.getText() : "-") + "|"
				+ (left.getVisibility() == View.VISIBLE ? left.getText() : "-") + "|"
				+ (spinner.getVisibility() == View.VISIBLE ? "spinner" : "-");
	}

	@Test
	public void eachTabOpensItsScreenAndSetsTheTopBar() {
		IndexActivity index = login("zhangsan", "zs1234");
		TabHost tabs = (TabHost) index.findViewById(R.id.index_tabhost);
		Class<?>[] screens = { HomeActivity.class, NoticeActivity.class, BoxActivity.class,
				Addressdeptbook.class, MoreActivity.class };
		// Only home shows the logo and only the address book shows the spinner.
		String[] bars = { "logo|-|-|-", "-|通知|-|-", "-|邮箱|-|-", "-|通讯录|-|spinner", "-|更多|-|-" };
		// Tabs are visited from last to first, so home, the starting tab, is checked after a real
		// switch back to it.
		for (int i = screens.length - 1; i >= 0; i--) {
			tabs.setCurrentTab(i);
			idle();
			assertTrue(screens[i].isInstance(index.getLocalActivityManager().getCurrentActivity()));
			assertEquals(bars[i], topBar(index));
		}
	}

	@Test
	public void backOnHomeAsksAndYesClosesEveryScreen() {
		IndexActivity index = login("zhangsan", "zs1234");
		Activity home = index.getLocalActivityManager().getCurrentActivity();
		home.onBackPressed();
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The negative button leaves both screens open.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(!index.isFinishing() && !home.isFinishing());

		home.onBackPressed();
		ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Yes finishes the index as well as home.
		assertTrue(index.isFinishing());
		assertTrue(home.isFinishing());
	}

	/** The nine rows of home's menu, as shown. */
	private static String rows(Activity home) {
		int[] ids = { R.id.person_list01_text, R.id.person_list02_text, R.id.notice_list01_text,
				R.id.notice_list02_text, R.id.box_list01_text, R.id.box_list02_text,
				R.id.work_list01_text, R.id.work_list02_text, R.id.work_list03_text };
		StringBuilder sb = new StringBuilder();
		for (int id : ids) {
			sb.append(((TextView) home.findViewById(id)).getText()).append(' ');
		}
		// trim drops the space after the last label.
		return sb.toString().trim();
	}

	@Test
	public void homeShowsEachUsersCounts() {
		IndexActivity index = login("zhangsan", "zs1234");
		// Counts differ by user, and the sent box and done-flow rows carry none.
		assertEquals("待办事项(6) 待阅事项(1) 公司要闻(3) 部门通知(3) 收件箱(2) 发件箱 待办流程(5) 待阅流程(1) 已办流程",
				rows(index.getLocalActivityManager().getCurrentActivity()));
		index = login("lisi", "Ls+1234");
		assertEquals("待办事项(0) 待阅事项(0) 公司要闻(13) 部门通知(4) 收件箱(1) 发件箱 待办流程(0) 待阅流程(0) 已办流程",
				rows(index.getLocalActivityManager().getCurrentActivity()));
	}

	@Test
	public void refreshRereadsTheCounts() {
		IndexActivity index = login("zhangsan", "zs1234");
		Activity home = index.getLocalActivityManager().getCurrentActivity();
		// meanwhile 李四, on his own phone, writes to 张三
		LoginData lisi = new LoginData(RuntimeEnvironment.getApplication());
		// A second session logs in through LoginData, and its user domain supplies the name, id
		// and session the send needs.
		lisi.sendClientRequest("lisi", "Ls+1234", "phone", "15", "b");
		UserDomain user = lisi.userDomain;
		assertTrue(new SendMailData().sendClientRequest(user.getUserName(), user.getUserId(), user.getSessionId(),
				user.getCname(), "周会", user.getCname(), "1", " ", "张三", " ", " ", "周五下午三点").success);
		// The send has succeeded, yet home still shows the count read at login.
		assertTrue(rows(home).contains("收件箱(2)"));

		index.findViewById(R.id.right_button_refresh).performClick();
		idle();
		// The message argument prints all rows if the count did not rise.
		assertTrue(rows(home), rows(home).contains("收件箱(3)"));
	}

	@Test
	public void eachRowOpensItsListInTheFlipper() {
		IndexActivity index = login("zhangsan", "zs1234");
		Activity home = index.getLocalActivityManager().getCurrentActivity();
		int[] rows = { R.id.person_list01, R.id.person_list02, R.id.notice_list01, R.id.notice_list02,
				R.id.box_list01, R.id.box_list02, R.id.work_list01, R.id.work_list02, R.id.work_list03 };
		for (int i = 0; i < rows.length; i++) {
			home.findViewById(rows[i]).performClick();
			idle();
			ViewFlipper flipper = (ViewFlipper) home.findViewById(R.id.viewFlipper);
			// Child 0 is the menu, so row i opens child i + 1.
			assertEquals(i + 1, flipper.getDisplayedChild());
			ListView list = (ListView) flipper.getCurrentView();
			// Each list must hold at least one row besides any footer.
			assertTrue("row " + i, list.getCount() - list.getFooterViewsCount() > 0);
			assertEquals("首页", ((Button) index.findViewById(R.id.index_left_button)).getText().toString());
			// 首页 returns the flipper to the menu before the next row is tried.
			index.findViewById(R.id.index_left_button).performClick();
			idle();
			assertEquals(0, ((ViewFlipper) home.findViewById(R.id.viewFlipper)).getDisplayedChild());
		}
	}
}
