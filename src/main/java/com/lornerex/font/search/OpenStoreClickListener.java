/*
 * Positive-button handler for the prompt. It opens the fixed store category link in a new task,
 * then shows a toast telling the user which chooser option to pick, and finally finishes the
 * activity.
 */
package com.lornerex.font.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

final class OpenStoreClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	OpenStoreClickListener(final MainActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		try {
			// The inner catch stops a failed launch from skipping the hint toast. The outer catch
			// guards the hint code itself.
			try {
				String marketURI = "samsungapps://CategoryList/0000002194";
				Intent searchIntent = new Intent();
				if (marketURI != null) {
					searchIntent.setAction("android.intent.action.VIEW");
					searchIntent.setData(Uri.parse(marketURI));
				}
				searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(searchIntent);
			} catch (final Exception e) {
				Toast.makeText(activity, R.string.main_error, Toast.LENGTH_SHORT).show();
			}
			final String aosAlways;
			// Uses the same API-level label choice as the prompt text in MainActivity, so the
			// toast names the option the dialog described.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
				aosAlways = "Use by default";
			else
				aosAlways = "Always";
			Toast.makeText(activity, String.format("Please set to \"%s\"", aosAlways), Toast.LENGTH_SHORT).show();
		} catch (final Exception e) {
			Toast.makeText(activity, R.string.main_error, Toast.LENGTH_SHORT).show();
		}
		// This runs after both catches, so the activity closes even when the store could not be
		// opened.
		activity.finish();
	}

}
