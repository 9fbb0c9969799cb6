package com.elsavel.fzoa.box;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsavel.fzoa.OaTest;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.box.BoxActivity;
import com.elsavel.fzoa.activity.box.DeletePersonListActivity;
import com.elsavel.fzoa.activity.box.MailaddressdeptbookActivity;
import com.elsavel.fzoa.activity.box.MailaddressstaffbookActivity;
import com.elsavel.fzoa.activity.index.IndexActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the mail tests: the mail tab, its lists, the address book and the delete list. */
abstract class BoxTestBase extends OaTest {

	/** The index screen of the last mailTab. */
	static IndexActivity index;

	/** Logs in and opens the mail tab. */
	static BoxActivity mailTab(String user, String pwd) {
		// Kept so tests can reach index's refresh button and top bar.
		index = login(user, pwd);
		return (BoxActivity) tab(index, 2);
	}

	static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	/** Taps the row that shows text. */
	static void tap(ListView list, String text) {
		List<String> rows = rows(list);
		for (int i = 0; i < rows.size(); i++) {
			// Matches by substring, and the first matching row wins.
			if (rows.get(i).contains(text)) {
				tap(list, i);
				return;
			}
		}
		// Lists the rows so a failed lookup shows what was there.
		throw new AssertionError(text + " not in " + rows);
	}

	/** The rows of a list (not its footer), each row's texts joined by " ". */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter ad = list.getAdapter();
		// The footer is left out. A list with no adapter yields no rows.
		for (int i = 0; ad != null && i < ad.getCount() - list.getFooterViewsCount(); i++) {
			// Newlines become spaces so each row reads as one line.
			rows.add(texts(ad.getView(i, null, list)).trim().replace('\n', ' '));
		}
		return rows;
	}

	/** Whether the "查看更多" footer is on the list. */
	static boolean hasMore(ListView list) {
		return list.getFooterViewsCount() > 0;
	}

	/** Taps the list's "查看更多" footer. */
	static void more(ListView list) {
		ListAdapter ad = list.getAdapter();
		// The 查看更多 footer is the adapter's last item.
		TextView button = (TextView) ad.getView(ad.getCount() - 1, null, list).findViewById(R.id.loadMoreButton);
		assertEquals("查看更多", button.getText().toString());
		button.performClick();
		idle();
	}

	/** The titles of a box list, in order. */
	static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (String row : rows(list)) {
			// The title is whatever follows the last space, so a title that contains a space comes
			// back as its last word only.
			titles.add(row.substring(row.lastIndexOf(' ') + 1));
		}
		return titles;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static String dialog() {
		return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
	}

	/** Hands a finished activity's result to the one that started it. */
	static void back(Activity child, Activity parent) {
		// A result is handed back only once the child has finished.
		assertTrue(child.getClass().getSimpleName() + " still open", child.isFinishing());
		// Uses the child's start intent so the parent sees it as the reply to its own request.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
		idle();
	}

	/**
	 * Taps an add button of a mail form and picks people through the address book: the top
	 * department in the spinner, a department, the people, then 确定.
	 */
	static void pick(Activity form, int addButton, int top, String dept, String... people) {
		form.findViewById(addButton).performClick();
		Activity depts = next(form, MailaddressdeptbookActivity.class);
		((Spinner) depts.findViewById(R.id.sp1)).setSelection(top);
		// Lets the chosen top department load its list before a row is tapped.
		idle();
		tap(list(depts, R.id.mail_department_list), dept);
		Activity staff = next(depts, MailaddressstaffbookActivity.class);
		for (String p : people) {
			tap(list(staff, R.id.mail_staffbook_listview), p);
		}
		staff.findViewById(R.id.right_ok_btn).performClick();
		// Results go back in the order the screens close: staff to departments, then departments
		// to the form.
		back(staff, depts);
		back(depts, form);
	}

	/** Taps a delete button of a mail form, ticks the names and confirms. */
	static void remove(Activity form, int deleteButton, String... names) {
		form.findViewById(deleteButton).performClick();
		Activity del = next(form, DeletePersonListActivity.class);
		ListView list = list(del, R.id.deleted_person_listview);
		// Every name must be listed before it is ticked. With no names, it confirms with nothing
		// ticked.
		assertTrue(rows(list).containsAll(Arrays.asList(names)));
		for (String n : names) {
			tap(list, n);
		}
		del.findViewById(R.id.ok_btn).performClick();
		back(del, form);
	}
}
