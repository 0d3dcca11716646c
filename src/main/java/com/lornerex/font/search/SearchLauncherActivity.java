/*
 * Pass-through activity that reads the data URI of the intent that started it, hands that URI on
 * to another app, and then finishes. The fixed store category link triggers a request on
 * RequestManager's queue, and that request's listeners later open a market search. Any other URI
 * is reopened with the viewer that findViewerComponent picks. Both finder methods return the first
 * handler whose package name contains "android", skipping any that contain the excluded substring,
 * or null when none fits.
 */
package com.lornerex.font.search;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.toolbox.JsonObjectRequest;

public class SearchLauncherActivity extends Activity {

	private ComponentName findViewerComponent() {
		final Intent testIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://CategoryList/0000002194"));
		for (final ResolveInfo handler : getPackageManager().queryIntentActivities(testIntent, 0)) {
			final ActivityInfo actInfo = handler.activityInfo;
			final String pkgName = actInfo.applicationInfo.packageName;
			if (pkgName.contains("monotype"))
				continue;
			// The exclusion is checked first, so a package name that contains both substrings is
			// skipped.
			if (pkgName.contains("android"))
				return new ComponentName(pkgName, actInfo.name);
		}
		// Returning null leaves the intent's component unset, so the system chooses the viewer
		// itself.
		return null;
	}

	public final ComponentName findMarketComponent() {
		final Intent testIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=query"));
		for (final ResolveInfo handler : getPackageManager().queryIntentActivities(testIntent, 0)) {
			final ActivityInfo actInfo = handler.activityInfo;
			final String pkgName = actInfo.applicationInfo.packageName;
			if (pkgName.contains("monotype"))
				continue;
			if (pkgName.contains("android"))
				return new ComponentName(pkgName, actInfo.name);
		}
		return null;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final String fontDataURI = getIntent().getDataString();
		// With no data URI, nothing is launched and the activity just finishes.
		if (fontDataURI != null)
			try {
				final Intent searchIntent = new Intent(Intent.ACTION_VIEW);
				if (fontDataURI.equalsIgnoreCase("samsungapps://CategoryList/0000002194")) {
					Toast.makeText(this, R.string.main_loading, Toast.LENGTH_SHORT).show();
					// Fetch the search term remotely, then open the market search
					final JsonObjectRequest searchRequest = new JsonObjectRequest("https://assets.example/config/search.json",
							new FetchSuccessListener(this), new FetchErrorListener(this));
					// The request completes asynchronously after this activity has finished. The
					// listeners still use it as a Context, which is why their intents carry
					// FLAG_ACTIVITY_NEW_TASK.
					RequestManager.getInstance(this).getRequestQueue().add(searchRequest);
				} else {
					searchIntent.setComponent(findViewerComponent());
					searchIntent.setData(Uri.parse(fontDataURI));
					searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(searchIntent);
				}
			} catch (final Exception e) {
				Toast.makeText(this, R.string.main_error, Toast.LENGTH_SHORT).show();
			}

		// This is reached on every path, including while the fetch is still pending and after an
		// error toast.
		finish();
	}

}
