/*
 * Handles a failed fetch of the search term by falling back to a market search for a fixed default
 * term. The search is opened in a new task, using the component that the activity's
 * findMarketComponent picks. If building or starting that intent throws, a short error toast is
 * shown instead.
 */
package com.lornerex.font.search;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class FetchErrorListener implements Response.ErrorListener {

	final SearchLauncherActivity activity;

	FetchErrorListener(final SearchLauncherActivity act) {
		activity = act;
	}

	@Override
	public final void onErrorResponse(final VolleyError error) {
		try {
			final Intent searchIntent = new Intent("android.intent.action.VIEW");
			// This default term matches the one FetchSuccessListener keeps when the response has
			// no searchParam, so both paths search the same way.
			String marketURI = String.format("market://search?q=%s", " FlipFont");
			searchIntent.setComponent(activity.findMarketComponent());
			searchIntent.setData(Uri.parse(marketURI));
			searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(searchIntent);
		} catch (final Exception e) {
			Toast.makeText(activity, R.string.main_error, Toast.LENGTH_SHORT).show();
		}
	}

}
