/*
 * Test helper that fakes other installed apps and waits for starts that happen later. addApp
 * registers a component named pkg + ".Viewer" in Robolectric's shadow package manager, with a VIEW
 * filter for one URI scheme. awaitStart repeatedly drains the main looper until the shadow
 * application records a started activity.
 */
package com.lornerex.font.search;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The phone's other apps, stand-ins in Robolectric's package manager, and its wait for a start. */
final class Phone {

	static final String STORE = "com.example.samsungapps.android";
	static final String MARKET = "com.example.android.market";

	/** Adds an app whose one activity views links of the given scheme. */
	static ComponentName addApp(final String pkg, final String scheme) {
		final ComponentName viewer = new ComponentName(pkg, pkg + ".Viewer");
		final ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addActivityIfNotPresent(viewer);
		final IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		// Implicit intents match only filters that include CATEGORY_DEFAULT, so without it the
		// viewer would never be chosen.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme(scheme);
		pm.addIntentFilterForActivity(viewer, filter);
		return viewer;
	}

	/** Runs the main looper, where Volley answers, until an activity is started or 10 s pass. */
	static void awaitStart() throws InterruptedException {
		// On timeout it returns quietly, and the caller then gets null from
		// getNextStartedActivity.
		final long end = System.currentTimeMillis() + 10000;
		// peek does not consume the start, so the caller can still take it afterwards.
		while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
				&& System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			// Gives Volley's network thread time to deliver its answer to the looper.
			Thread.sleep(20);
		}
	}

}
