/*
 * Dialog button handler that finishes the MainActivity it was given, so the cancel button closes
 * the prompt screen.
 */
package com.lornerex.font.search;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	CancelClickListener(final MainActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		activity.finish();
	}

}
