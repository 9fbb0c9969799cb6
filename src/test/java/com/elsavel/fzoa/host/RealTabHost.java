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
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host glue, not the project's code: Robolectric fakes TabHost and never starts a tab's activity,
 * and its LocalActivityManager can't start one either. These shadows (listed in
 * robolectric.properties) let the framework's own TabHost code run and start each tab's activity
 * once, as a phone's ActivityGroup does.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	/** Empty: the framework's own TabSpec code runs. */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/** Starts a tab's activity under Robolectric and hands its window to TabHost. */
	@Implements(LocalActivityManager.class)
	public static class Lam {
		private final Map<String, Activity> activities = new LinkedHashMap<String, Activity>();
		private String currentId;

		@Implementation
		protected Window startActivity(String id, Intent intent) {
			Activity activity = activities.get(id);
			if (activity == null) {
				Class<? extends Activity> cls;
				try {
					cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
				// not visible(): TabHost adds the decor view itself
				activity = Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume().get();
				activities.put(id, activity);
			}
			currentId = id;
			return activity.getWindow();
		}

		@Implementation
		protected Activity getActivity(String id) {
			return activities.get(id);
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return currentId == null ? null : activities.get(currentId);
		}

		@Implementation
		protected String getCurrentId() {
			return currentId;
		}
	}
}
