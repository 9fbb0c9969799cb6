package com.elsavel.fzoa.host;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host glue, not the project's code: Robolectric fakes TabHost and never starts a tab's activity,
 * and its LocalActivityManager can't start one either. These shadows (listed in
 * robolectric.properties) let the framework's own TabHost code run and start each tab's activity
 * as a phone's ActivityGroup does.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	/** Empty: the framework's own TabSpec code runs. */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/**
	 * Starts a tab's activity under Robolectric and hands its window to TabHost. As on a phone, the
	 * activity of the tab left is paused, and a tab started again whose intent has
	 * FLAG_ACTIVITY_CLEAR_TOP gets its activity destroyed and created anew.
	 */
	@Implements(LocalActivityManager.class)
	public static class Lam {
		/**
		 * One controller per tab id, kept across switches so a tab's activity is started only once
		 * unless it is cleared.
		 */
		private final Map<String, ActivityController<? extends Activity>> activities = new LinkedHashMap<String, ActivityController<? extends Activity>>();
		private String currentId;

		@Implementation
		protected Window startActivity(String id, Intent intent) {
			ActivityController<? extends Activity> controller = activities.get(id);
			// The tab being left is paused before the new tab is resumed or created, matching the
			// device's lifecycle order.
			if (currentId != null && !currentId.equals(id)) {
				activities.get(currentId).pause();
			}
			// A current activity is resumed, so it must be paused before stop and destroy. A tab
			// not current was paused above.
			if (controller != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
				if (id.equals(currentId)) {
					controller.pause();
				}
				controller.stop().destroy();
				controller = null;
			}
			if (controller == null) {
				Class<? extends Activity> cls;
				try {
					// The intent must name a component; its class is loaded by name and must be an
					// Activity.
					cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
				// not visible(): TabHost adds the decor view itself
				controller = Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume();
				activities.put(id, controller);
			} else if (!id.equals(currentId)) {
				controller.resume();
			}
			currentId = id;
			// TabHost shows this window's decor view as the tab's content.
			return controller.get().getWindow();
		}

		@Implementation
		protected Activity getActivity(String id) {
			// Null for a tab id that was never started.
			return activities.containsKey(id) ? activities.get(id).get() : null;
		}

		@Implementation
		protected Activity getCurrentActivity() {
			// Null until the first tab is started.
			return currentId == null ? null : activities.get(currentId).get();
		}

		@Implementation
		protected String getCurrentId() {
			return currentId;
		}
	}
}
