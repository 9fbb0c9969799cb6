package com.elsavel.fzoa.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import com.elsavel.fzoa.OaTest;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.addressbook.Addressdeptbook;
import com.elsavel.fzoa.activity.box.BoxActivity;
import com.elsavel.fzoa.activity.home.HomeActivity;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.more.MoreActivity;
import com.elsavel.fzoa.activity.notice.NoticeActivity;

import org.junit.Test;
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
		String[] bars = { "logo|-|-|-", "-|通知|-|-", "-|邮箱|-|-", "-|通讯录|-|spinner", "-|更多|-|-" };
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
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(!index.isFinishing() && !home.isFinishing());

		home.onBackPressed();
		ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(index.isFinishing());
		assertTrue(home.isFinishing());
	}
}
