/*
 * Launcher screen that shows a prompt only when an installed app can open the fixed store category
 * link. The positive button is handled by OpenStoreClickListener and the negative one by
 * CancelClickListener, and both finish this activity. If no such app is found, the activity
 * finishes at once. In every case the activity's own component is then disabled, so the system
 * will not start it again.
 */
package com.lornerex.font.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class MainActivity extends Activity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Check whether a Samsung Apps store can handle the category link
		boolean installed = false;
		try {
			final Intent testIntent = new Intent();
			testIntent.setAction("android.intent.action.VIEW");
			testIntent.setData(Uri.parse("samsungapps://CategoryList/0000002194"));
			// Only a handler whose package name contains the store substring counts. Any exception
			// during the query leaves installed false, which takes the finish path.
			for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(testIntent, 0))
				if (resolveInfo.activityInfo.packageName.indexOf("samsungapps") >= 0) {
					installed = true;
					break;
				}
		} catch (final Exception ignore) {}

		if (installed) {
			final AlertDialog.Builder dialogBuilder;
			// Picks the newest dark dialog theme the running API level offers. Below API 11 it
			// falls back to the plain builder, which takes no theme argument.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
				dialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				dialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
			else
				// (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
				dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setTitle(R.string.search_title);
			// The dialog is not cancelable, so back or outside taps cannot dismiss it. The user
			// must pick a button, and each button finishes the activity.
			dialogBuilder.setCancelable(false);
			dialogBuilder.setPositiveButton(R.string.search_ok, new OpenStoreClickListener(this));
			dialogBuilder.setNegativeButton(R.string.search_cancel, new CancelClickListener(this));

			final View dialogView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.search_dialog, null);
			final String aosAlways;
			// Chooses the label the prompt uses for the chooser option by API level. For example,
			// API 16 and later get "Always", and older versions get "Use by default".
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
				aosAlways = "Use by default";
			else
				aosAlways = "Always";
			((TextView) dialogView.findViewById(R.id.search_prompt)).setText(getString(R.string.search_text_always, aosAlways));
			dialogBuilder.setView(dialogView);

			// show() returns immediately, so the component is disabled below while the dialog is
			// still on screen.
			dialogBuilder.create().show();
		} else
			finish();

		// Disable this activity's component
		getPackageManager().setComponentEnabledSetting(new ComponentName(this, MainActivity.class),
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
	}

}
