/*
 * Drives a department notice's attachment list from login to download, checking the view intent
 * that opens each file and the file written under /sdcard. attachments logs in with the password
 * kept, opens the second notice of the department list and shows its attachments. It stores the
 * document activity in a one-element array, so the caller gets both that activity and the list.
 * download taps a row, accepts the latest dialog, lets queued work run and returns the next
 * started activity, or null when none started.
 */
package com.elsavel.fzoa.attachment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.elsavel.fzoa.OaTest;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.notice.DepartmentNoticeDocActivity;
import com.elsavel.fzoa.activity.notice.NoticeActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.OaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** An attachment tapped on a page: confirmed, downloaded under /sdcard and opened by its type. */
public class AttachmentTest extends OaTest {

	/** 李四's department notice 关于整理年度文件归档的通知, with its attachment list shown. */
	private static ListView attachments(DepartmentNoticeDocActivity[] doc) {
		// the password is remembered, for the names.nsf login before each download
		Activity login = launch();
		typeLogin(login, "lisi", "Ls+1234", true);
		IndexActivity index = next(login, IndexActivity.class);
		NoticeActivity notice = (NoticeActivity) tab(index, 1);
		// Row 1 of the notice menu brings up the department list read on the next line.
		tap((ListView) notice.findViewById(R.id.notice_listView), 1);
		ListView list = (ListView) notice.findViewById(R.id.notice_dapartment_listView);
		tap(list, 1);
		doc[0] = next(notice, DepartmentNoticeDocActivity.class);
		doc[0].findViewById(R.id.notice_fujian_btn).performClick();
		return (ListView) doc[0].findViewById(R.id.notice_deptdoc_attachment_listView);
	}

	/** Taps attachment i, confirms the dialog and returns the intent that opens the file. */
	private static Intent download(Activity doc, ListView atts, int i) {
		tap(atts, i);
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the download and the follow-up activity start finish before the started intent is
		// read.
		idle();
		return shadowOf(doc).getNextStartedActivity();
	}

	@Test
	public void confirmedAttachmentIsSavedAndOpened() throws Exception {
		DepartmentNoticeDocActivity[] doc = new DepartmentNoticeDocActivity[1];
		ListView atts = attachments(doc);
		File saved = new File("/sdcard/归档要求.doc");
		// Deleting first means the content check below proves that this run wrote the file.
		saved.delete();
		Intent open = download(doc[0], atts, 0);
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("application/msword", open.getType());
		assertEquals(saved.getPath(), open.getData().getPath());
		assertEquals("按年度、按类别整理，每卷附卷内目录。\n",
				new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
		// name and password went to names.nsf as a form, as typed
		assertEquals("已登录：李四", OaServer.lastNamesLogin());
	}

	@Test
	public void typeFollowsTheExtension() {
		DepartmentNoticeDocActivity[] doc = new DepartmentNoticeDocActivity[1];
		ListView atts = attachments(doc);
		assertEquals("application/pdf", download(doc[0], atts, 1).getType());
		assertEquals("image/jpeg", download(doc[0], atts, 2).getType());
		// Row 3 gets the wildcard type rather than a specific one.
		assertEquals("*/*", download(doc[0], atts, 3).getType());
	}

	@Test
	public void nameLeavingTheFolderIsRefused() {
		DepartmentNoticeDocActivity[] doc = new DepartmentNoticeDocActivity[1];
		ListView atts = attachments(doc);
		new File("/归档清单.doc").delete();
		// Row 4's name would resolve outside /sdcard to the root folder; null shows no viewer was
		// started, and the file check shows nothing was written there.
		assertNull(download(doc[0], atts, 4));
		assertEquals("文件异常，请重新下载!", toast());
		assertFalse(new File("/归档清单.doc").exists());
	}
}
