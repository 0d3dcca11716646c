package com.lornerex.font.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import example.assets.ConfigServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The start: plays the phone (see README). Not a test: mvn test leaves it out. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		final PackageManager pm = app.getPackageManager();
		shadowOf(app).checkActivities(true);
		ConfigServer.serve(Paths.get(System.getProperty("config", "stubs/config")));
		final String apps = System.getProperty("apps", "store,market");
		// Names are matched as substrings, so for example apps=none installs neither app.
		if (apps.contains("store"))
			Phone.addApp(Phone.STORE, "samsungapps");
		if (apps.contains("market"))
			Phone.addApp(Phone.MARKET, "market");

		final String link = System.getProperty("link");
		final Intent intent = link == null ? pm.getLaunchIntentForPackage(app.getPackageName())
				: new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
		// The class comes from whichever activity the manifest routes the intent to, so
		// buildActivity creates that activity.
		final Class<? extends Activity> target = Class.forName(pm.resolveActivity(intent, 0).activityInfo.name)
				.asSubclass(Activity.class);
		final Activity activity = Robolectric.buildActivity(target, intent).setup().get();

		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null) {
			System.out.println("dialog: " + shadowOf(dialog).getTitle());
			System.out.println("prompt: " + ((TextView) dialog.findViewById(R.id.search_prompt)).getText());
			System.out.println("buttons: " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + ", "
					+ dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
			// "ok" presses OK; any other non-empty value presses Cancel; empty presses nothing.
			final String press = System.getProperty("press", "");
			if (!press.isEmpty())
				dialog.getButton(press.equals("ok") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE)
						.performClick();
		}
		// Only SearchLauncherActivity starts something after a network fetch, so only it needs the
		// wait.
		if (target == SearchLauncherActivity.class)
			Phone.awaitStart();
		// Runs any work the button press posted before the output is read.
		shadowOf(Looper.getMainLooper()).idle();

		for (final Toast toast : shadowOf(app).getShownToasts())
			System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
		// getNextStartedActivity removes each intent it returns, so this loop prints every start
		// once, in order.
		for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null;)
			System.out.println("started: " + started.getAction() + " " + started.getData() + " "
					+ started.getComponent());
		System.out.println("finished: " + activity.isFinishing());
		// Any state other than DISABLED, including the default, counts as enabled.
		System.out.println("MainActivity enabled: " + (pm.getComponentEnabledSetting(new ComponentName(app,
				MainActivity.class)) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED));
	}

}
