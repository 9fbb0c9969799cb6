/*
 * Drives the login screen end to end against the stub OaServer. It covers prompts for empty
 * fields, the confirmation shown on back, an empty username refused when the request is built, a
 * good login that lands on the index's first tab, a refused password, the remember box, the update
 * offer and a lost session. Tests use the OaTest helpers launch, typeLogin, login, next, idle and
 * toast, and read results through Robolectric shadows. OaServer.setVersion and OaServer.reset
 * change the stub's replies mid-test, so the assertions after them depend on that order.
 */
package com.elsavel.fzoa.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import com.elsavel.fzoa.OaTest;
import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.home.HomeActivity;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;
import com.elsavel.fzoa.interfaces.request.LoginRequest;
import com.elsavel.fzoa.service.common.FZOAException;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.OaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends OaTest {

	/**
	 * Reads the message of the most recent AlertDialog through its shadow. The assertNotNull fails
	 * with "no dialog" rather than letting shadowOf meet a null.
	 */
	private static String dialogMessage() {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertNotNull("no dialog", dialog);
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void emptyFieldsAskAndBackAsksToQuit() {
		Activity login = launch();
		// An empty username, then an empty password, each give a dialog whose message is the
		// matching string resource, and neither case starts any activity.
		typeLogin(login, "", "zs1234", false);
		assertEquals(login.getString(R.string.login_username), dialogMessage());
		typeLogin(login, "zhangsan", "", false);
		assertEquals(login.getString(R.string.login_password), dialogMessage());
		assertNull(shadowOf(login).getNextStartedActivity());

		// Back on the login screen does not simply leave; it shows a confirmation dialog.
		login.onBackPressed();
		assertEquals("确定要退出程序吗？", dialogMessage());
	}

	@Test
	public void loginRequestRefusesEmptyUsername() {
		java.util.Map<String, String> params = new java.util.HashMap<String, String>();
		params.put("username", "");
		params.put("password", "zs1234");
		// createRequestXml must throw FZOAException with 10000 in its message. If it returns, the
		// AssertionError fails the test, and any other exception type escapes and fails it too.
		try {
			new LoginRequest().createRequestXml(params);
			throw new AssertionError("no refusal");
		} catch (FZOAException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("10000"));
		}
	}

	@Test
	public void rightPasswordOpensIndexOnHomeTab() {
		IndexActivity index = login("zhangsan", "zs1234");
		TabHost tabs = (TabHost) index.findViewById(R.id.index_tabhost);
		// Five tabs with the first one selected. The LocalActivityManager, backed in this host by
		// the Lam shadow, reports HomeActivity as the current activity.
		assertEquals(5, tabs.getTabWidget().getTabCount());
		assertEquals(0, tabs.getCurrentTab());
		assertTrue(index.getLocalActivityManager().getCurrentActivity() instanceof HomeActivity);
		// Alldept of the login reply: the top departments, in order
		assertEquals(5, BaseActivity.allDepts.size());
		// allDepts is static on BaseActivity, so the login reply's departments can be read without
		// an activity instance. Each entry is a map read by its deptname and deptid keys.
		assertEquals("综合管理部", BaseActivity.allDepts.get(0).get("deptname"));
		assertEquals("D01", BaseActivity.allDepts.get(0).get("deptid"));
	}

	@Test
	public void wrongPasswordShowsServerMessage() {
		Activity login = launch();
		// A wrong password shows the server's error text as a toast. The login activity stays open
		// and not finishing, and nothing is started.
		typeLogin(login, "ZhangSan", "wrong", false);
		assertEquals("用户名或密码错误！", toast());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
	}

	@Test
	public void rememberBoxFillsPasswordNextStart() {
		// capitals and signs are part of the password: sent and kept as typed
		Activity login = launch();
		// With the box ticked, the next launch fills in the password exactly as typed. A later
		// login with the box unticked keeps the username on the next launch but leaves the
		// password empty.
		typeLogin(login, "lisi", "Ls+1234", true);
		next(login, IndexActivity.class);
		assertEquals("Ls+1234", ((TextView) launch().findViewById(R.id.password_edit)).getText().toString());

		login = launch();
		typeLogin(login, "zhangsan", "zs1234", false);
		Activity again = launch();
		assertEquals("zhangsan", ((TextView) again.findViewById(R.id.username_edit)).getText().toString());
		assertEquals("", ((TextView) again.findViewById(R.id.password_edit)).getText().toString());
	}

	@Test
	public void newerVersionOffersDownloadAndInstaller() {
		launch();
		// With the stub's default version no dialog appears; after setVersion(2) the next launch
		// offers an update.
		assertNull(ShadowAlertDialog.getLatestDialog());

		OaServer.setVersion(2);
		Activity login = launch();
		AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("检测到新版本，立即更新吗？", shadowOf(offer).getMessage().toString());
		// Accepting the offer starts a download. idle() lets it finish before the installer intent
		// is read from the application's shadow, and the file that intent points at must be
		// non-empty.
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent install = shadowOf(login.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new java.io.File(install.getData().getPath()).length() > 0);
	}

	@Test
	public void unknownSessionLeadsBackToLogin() {
		IndexActivity index = login("zhangsan", "zs1234");
		// After reset() the session the app holds is unknown to the stub. Refreshing home
		// therefore gives the timeout toast and starts LoginActivity from HomeActivity.
		OaServer.reset();
		index.findViewById(R.id.right_button_refresh).performClick();
		idle();
		HomeActivity home = (HomeActivity) index.getLocalActivityManager().getCurrentActivity();
		assertEquals("登录超时， 请重新登录！", toast());
		assertEquals(LoginActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
