/*
 * Stores the RequestManager passed to its constructor and creates its own private reqMap instance
 * once, at construction.
 */
package com.lornerex.font.search;

import com.a.a.a.m;

final class SearchFetchHolder implements m {

	final RequestManager owner;
	private final android.support.v4.c.f reqMap;

	SearchFetchHolder(final RequestManager owner) {
		this.owner = owner;
		reqMap = new android.support.v4.c.f();
	}

}
