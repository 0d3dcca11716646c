/* Stand-in for the obfuscated Volley request queue: hands requests on to Volley.newRequestQueue's. */
package com.a.a;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class p {

	private final RequestQueue queue;

	public p(final Context context) {
		queue = Volley.newRequestQueue(context);
	}

	public void a(final Request<?> request) {
		queue.add(request);
	}

}
