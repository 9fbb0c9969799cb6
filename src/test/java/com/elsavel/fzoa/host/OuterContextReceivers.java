package com.elsavel.fzoa.host;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Host glue, not the project's code: on a phone a receiver registered through an Activity gets that
 * Activity as onReceive's context; Robolectric hands it the sender's ContextImpl instead. This
 * shadow (listed in robolectric.properties) gives the receiver the outer context it registered
 * through, which is the Activity with -Drobolectric.createActivityContexts=true (set in the pom).
 */
@Implements(className = "android.app.ContextImpl")
public class OuterContextReceivers extends ShadowContextImpl {
	@RealObject
	private Context real;
	/**
	 * Maps each receiver the app registered to the wrapper actually registered, so
	 * unregisterReceiver can find the wrapper.
	 */
	private final Map<BroadcastReceiver, BroadcastReceiver> wrapped = new HashMap<BroadcastReceiver, BroadcastReceiver>();

	@Implementation
	protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		// The two-argument form passes flags 0, so both forms go through the wrapping below.
		return registerReceiver(receiver, filter, 0);
	}

	@Implementation
	protected Intent registerReceiver(final BroadcastReceiver receiver, IntentFilter filter, int flags) {
		final Context outer;
		try {
			// getOuterContext is not public API and is reached by reflection. Any failure throws,
			// so no receiver is ever registered with the wrong context.
			Method getOuterContext = real.getClass().getDeclaredMethod("getOuterContext");
			getOuterContext.setAccessible(true);
			outer = (Context) getOuterContext.invoke(real);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		BroadcastReceiver delivering = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The context the framework passes is ignored in favour of the one the receiver
				// registered through.
				receiver.onReceive(outer, intent);
			}
		};
		wrapped.put(receiver, delivering);
		return super.registerReceiver(delivering, filter, flags);
	}

	@Implementation
	protected void unregisterReceiver(BroadcastReceiver receiver) {
		BroadcastReceiver delivering = wrapped.remove(receiver);
		// A receiver never wrapped here is unregistered as given.
		super.unregisterReceiver(delivering != null ? delivering : receiver);
	}
}
