/*
 * Inflates every layout listed as a field of R.layout into a plain Robolectric activity. The test
 * fails, naming the layout, if an inflation throws or returns null.
 */
package com.elsavel.fzoa;

import android.app.Activity;
import android.view.LayoutInflater;

import com.elsavel.fzoa.activity.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;

public class LayoutTest extends OaTest {

	@Test
	public void everyLayoutInflates() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		for (Field layout : R.layout.class.getFields()) {
			assertNotNull(layout.getName(), LayoutInflater.from(activity).inflate(layout.getInt(null), null));
		}
	}
}
