/*
 * Robolectric tests of MainActivity's launch. With an app installed that views samsungapps links,
 * MainActivity shows a dialog that cannot be cancelled: OK opens the font category link and Cancel
 * opens nothing. Without such an app the activity finishes at once. Every launch must also leave
 * MainActivity's own component disabled.
 */
package com.lornerex.font.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private MainActivity launch() {
		final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// This check runs in every test, so each launch path has to disable MainActivity.
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
				.getComponentEnabledSetting(new ComponentName(app, MainActivity.class)));
		return activity;
	}

	private AlertDialog pressOnOffer(final int button) {
		Phone.addApp(Phone.STORE, "samsungapps");
		final MainActivity activity = launch();
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(activity.isFinishing());
		dialog.getButton(button).performClick();
		// Runs whatever the click posted to the main thread (the start, the toast, the finish)
		// before the assertions.
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
		return dialog;
	}

	@Test
	public void okOpensCategoryLinkWithHint() {
		final AlertDialog dialog = pressOnOffer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals(app.getString(R.string.search_title), shadowOf(dialog).getTitle());
		assertEquals(app.getString(R.string.search_text_always, "Always"),
				((TextView) dialog.findViewById(R.id.search_prompt)).getText().toString());
		final Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("samsungapps://CategoryList/0000002194", started.getDataString());
		// The category link must also resolve to this app's SearchLauncherActivity, which is why
		// the prompt asks the user to choose "Always".
		assertTrue(app.getPackageManager().queryIntentActivities(started, 0).stream()
				.anyMatch(handler -> handler.activityInfo.name.equals(SearchLauncherActivity.class.getName())));
		assertEquals("Please set to \"Always\"", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelOpensNothing() {
		pressOnOffer(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void noStoreFinishesAtOnce() {
		// No app handles samsungapps here, so setup alone finishes the activity and no dialog is
		// ever built.
		assertTrue(launch().isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

}
