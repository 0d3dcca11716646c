/*
 * Handles a fetched JSON response by reading its searchParam as the market search term and opening
 * that search in a new task. It uses the component returned by the activity's findMarketComponent.
 * Any exception while building or starting the intent ends in a short error toast.
 */
package com.lornerex.font.search;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class FetchSuccessListener implements Response.Listener<JSONObject> {

	final SearchLauncherActivity activity;

	FetchSuccessListener(final SearchLauncherActivity act) {
		activity = act;
	}

	@Override
	public final void onResponse(final JSONObject response) {
		String searchStr = " FlipFont";
		try {
			// A missing or non-string searchParam only keeps the default term; it does not abort
			// the launch.
			try {
				searchStr = response.getString("searchParam");
			} catch (final JSONException ignore) {}
			final Intent searchIntent = new Intent("android.intent.action.VIEW");
			String marketURI = String.format("market://search?q=%s", searchStr);
			// When findMarketComponent returns null, the component is left unset and the system
			// resolves a handler from the URI alone.
			searchIntent.setComponent(activity.findMarketComponent());
			searchIntent.setData(Uri.parse(marketURI));
			searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(searchIntent);
		} catch (final Exception e) {
			Toast.makeText(activity, R.string.main_error, Toast.LENGTH_SHORT).show();
		}
	}

}
