/* Stand-in for the obfuscated Volley JSON GET request; the trailing byte is not used. */
package com.a.a.a;

import com.a.a.u;
import com.a.a.v;
import com.android.volley.toolbox.JsonObjectRequest;

public class n extends JsonObjectRequest {

	public n(final String url, final v listener, final u errorListener, final byte b) {
		super(url, null, listener::a, error -> errorListener.a());
	}

}
