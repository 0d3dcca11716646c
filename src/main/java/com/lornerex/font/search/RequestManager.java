package com.lornerex.font.search;

import android.content.Context;

import com.a.a.p;

/**
 * Keeps the app's one request queue, made from the application context, and its fetch holder.
 */
final class RequestManager {

	private static RequestManager instance;

	private final p requestQueue;
	private final SearchFetchHolder fetchHolder;

	private RequestManager(final Context context) {
		requestQueue = new p(context.getApplicationContext());
		fetchHolder = new SearchFetchHolder(this);
	}

	static synchronized RequestManager getInstance(final Context context) {
		if (instance == null)
			instance = new RequestManager(context);
		return instance;
	}

	p getRequestQueue() {
		return requestQueue;
	}

}
