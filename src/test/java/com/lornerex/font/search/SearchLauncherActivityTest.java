/*
 * Tests SearchLauncherActivity on samsungapps links. The category link shows a loading toast,
 * fetches config/search.json from ConfigServer and starts a market search for its searchParam. It
 * falls back to a built-in term when that field is missing or the fetch fails. Any other link goes
 * on to the store's viewer, and every activity must finish right after setup.
 */
package com.lornerex.font.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import example.assets.ConfigServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchLauncherActivityTest {

	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();

	private void open(final String link) {
		assertTrue(Robolectric.buildActivity(SearchLauncherActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get().isFinishing());
	}

	/** Serves search.json with this body (none for null), opens the category link, returns the search. */
	private Intent search(final String json) throws Exception {
		// A fresh folder per call, so a second search in one test sees only its own body.
		final Path config = folder.newFolder().toPath();
		// With null no config folder exists, so the server answers 404 and the fetch fails.
		if (json != null)
			Files.writeString(Files.createDirectory(config.resolve("config")).resolve("search.json"), json);
		// The server keeps running between calls; this only points it at the new folder.
		ConfigServer.serve(config);
		open("samsungapps://CategoryList/0000002194");
		assertEquals(app.getString(R.string.main_loading), ShadowToast.getTextOfLatestToast());
		Phone.awaitStart();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void servedTermOpensMarketSearchPastMonotype() throws Exception {
		// A second app that also takes market links is installed first. The assertion on the
		// component then proves the search is sent to MARKET and not to it.
		Phone.addApp("com.android.monotype.fonts", "market");
		final ComponentName market = Phone.addApp(Phone.MARKET, "market");
		final Intent started = search("{\"searchParam\": \"script\"}");
		assertEquals("market://search?q=script", started.getDataString());
		assertEquals(market, started.getComponent());
	}

	@Test
	public void missingTermAndFailedFetchGiveBuiltInTerm() throws Exception {
		final ComponentName market = Phone.addApp(Phone.MARKET, "market");
		final Intent withoutTerm = search("{}");
		// The second search in this test serves nothing, so it covers the failed fetch.
		final Intent failed = search(null);
		assertEquals(market, failed.getComponent());
		// Equal links show that a failed fetch and a missing searchParam give the same built-in
		// term.
		assertEquals(withoutTerm.getDataString(), failed.getDataString());
	}

	@Test
	public void otherLinkGoesToStoreViewer() {
		final ComponentName store = Phone.addApp(Phone.STORE, "samsungapps");
		open("samsungapps://ProductDetail/com.example.font");
		// No awaitStart here: forwarding happens during setup, without a fetch.
		final Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(store, started.getComponent());
		assertEquals("samsungapps://ProductDetail/com.example.font", started.getDataString());
	}

}
