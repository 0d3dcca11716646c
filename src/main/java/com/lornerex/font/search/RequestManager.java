/*
 * Keeps one shared RequestManager for the whole process, built lazily under a lock. Every caller
 * gets the same Volley queue and the same SearchFetchHolder, which receives this manager while it
 * is still being constructed.
 */
package com.lornerex.font.search;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Keeps the app's one request queue, made from the application context, and its fetch holder.
 */
final class RequestManager {

	private static RequestManager instance;

	private final RequestQueue requestQueue;
	private final SearchFetchHolder fetchHolder;

	private RequestManager(final Context context) {
		// The queue is built from the application context, so the singleton never holds on to an
		// activity. It is assigned before the holder is made, so the queue already exists if the
		// holder reads it through getRequestQueue.
		requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		fetchHolder = new SearchFetchHolder(this);
	}

	/**
	 * Only the first caller's context is used; later calls ignore their argument.
	 */
	static synchronized RequestManager getInstance(final Context context) {
		if (instance == null)
			instance = new RequestManager(context);
		return instance;
	}

	RequestQueue getRequestQueue() {
		return requestQueue;
	}

}
