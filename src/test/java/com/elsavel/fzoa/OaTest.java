package com.elsavel.fzoa;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.index.IndexActivity;
import com.elsavel.fzoa.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.OaServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the OA server stand-in started once and reset before each test, AsyncTasks run on
 * the main looper, and the app driven from its launcher as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class OaTest {

	@Before
	public void startServer() {
		// reset runs after start before each test, so no session from an earlier test survives.
		// Tests also call it mid-way to make the server forget a login.
		OaServer.start();
		OaServer.reset();
		// On a phone a task's background step runs on a worker thread after the code that started
		// it has returned; here it runs when the main looper next idles.
		ShadowPausedAsyncTask.overrideExecutor(r -> new Handler(Looper.getMainLooper()).post(r));
	}

	/** Runs what waits on the main looper (AsyncTask results, posted toasts). */
	protected static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/**
	 * From here on each task's background step runs inside execute(), as a worker may finish before
	 * the code that started it goes on, and in the middle of a layout pass of the screen's shown
	 * lists: they are measured before the step and laid out after it, as the main thread may be doing
	 * while a worker runs. A list whose rows change unseen in between throws.
	 */
	protected static void workerDuringLayout(Activity screen) {
		// This replaces the executor set in startServer for the rest of the test.
		ShadowPausedAsyncTask.overrideExecutor(r -> {
			List<ListView> lists = new ArrayList<ListView>();
			shownLists(screen.getWindow().getDecorView(), lists);
			for (ListView list : lists) {
				// forceLayout makes measure do a full pass instead of reusing the last result.
				list.forceLayout();
				list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(list.getHeight(), MeasureSpec.EXACTLY));
			}
			r.run();
			for (ListView list : lists) {
				list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
			}
		});
	}

	private static void shownLists(View view, List<ListView> lists) {
		// A shown ListView is not searched further, so lists nested inside it are not collected.
		if (view instanceof ListView && view.isShown()) {
			lists.add((ListView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				shownLists(((ViewGroup) view).getChildAt(i), lists);
			}
		}
	}

	/** The launcher activity, resolved from the manifest's MAIN/LAUNCHER intent. */
	protected static Activity launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String name = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(intent, 0).get(0).activityInfo.name;
		try {
			Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
			intent.setClassName(RuntimeEnvironment.getApplication(), name);
			Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
			// idle runs what the activity posted while starting, such as the results of its first
			// tasks.
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Types the name and password into the login screen and taps the login button. */
	protected static void typeLogin(Activity login, String username, String password, boolean remember) {
		((TextView) login.findViewById(R.id.username_edit)).setText(username);
		((TextView) login.findViewById(R.id.password_edit)).setText(password);
		((android.widget.CheckBox) login.findViewById(R.id.login_check)).setChecked(remember);
		login.findViewById(R.id.login_btn).performClick();
		idle();
	}

	/** Logs in from the start and returns the index screen it opens. */
	protected static IndexActivity login(String username, String password) {
		Activity login = launch();
		typeLogin(login, username, password, false);
		return next(login, IndexActivity.class);
	}

	/** Builds and shows the activity that from started last, which must be of the given class. */
	protected static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent started = shadowOf(from).getNextStartedActivity();
		// A null intent means nothing was started, and the message then reads "got null".
		if (started == null || !cls.getName().equals(started.getComponent().getClassName())) {
			throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + started);
		}
		T activity = Robolectric.buildActivity(cls, started).setup().get();
		idle();
		return activity;
	}

	/** Opens tab n of the index and returns its activity. */
	protected static Activity tab(IndexActivity index, int n) {
		((TabHost) index.findViewById(R.id.index_tabhost)).setCurrentTab(n);
		idle();
		// Each tab hosts a child activity, and the current one is the opened tab's screen.
		return index.getLocalActivityManager().getCurrentActivity();
	}

	/** Taps row i of a list as a finger does. */
	protected static void tap(ListView list, int i) {
		// getView with no convertView builds a fresh row, so the row need not be on screen.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
		idle();
	}

	protected static String toast() {
		// This idles first, so a toast posted by a finishing task is counted.
		idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/** Every text on the screen, in tree order, one a line. */
	protected static String texts(View view) {
		StringBuilder sb = new StringBuilder();
		collect(view, sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		// Invisible and gone views are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			CharSequence hint = ((TextView) view).getHint();
			// Text wins over hint. A hint shows only for an empty field, in brackets; for example,
			// hint Name gives "[Name]".
			if (text != null && text.length() > 0) {
				sb.append(text).append('\n');
			} else if (hint != null && hint.length() > 0) {
				sb.append('[').append(hint).append("]\n");
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), sb);
			}
		}
	}
}
