/*
 * Starts the launcher through Launch and checks the main menu: its two buttons, and the sync item
 * fetching over HTTP through a local proxy port. After a good download the standings button opens
 * StandingsActivity. After a failed one, a button only toasts a prompt to sync first.
 */
package com.pellevan.ligafutbolespana.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.pellevan.ligafutbolespana.Launch;
import com.pellevan.ligafutbolespana.R;
import com.pellevan.ligafutbolespana.TestFeed;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuPrincipalActivityTest {

	private Activity menu;

	@Before
	public void setUp() throws Exception {
		// Set first, so a Synchronizer started later runs inline and only its onPostExecute waits
		// for the idle in sync().
		TestFeed.runTasksInline();
		menu = Launch.start();
	}

	@After
	public void tearDown() {
		// These JVM-wide properties would otherwise route later tests' HTTP to a dead port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void launcherShowsBothMenuButtons() {
		assertTrue(menu instanceof MenuPrincipalActivity);
		assertEquals("Classificação", ((Button) menu.findViewById(R.id.button_classification)).getText().toString());
		assertEquals("Jogos", ((Button) menu.findViewById(R.id.button_matches)).getText().toString());
	}

	@Test
	public void syncFetchesTheFeedAndUnlocksStandings() throws Exception {
		int port = freePort();
		// Calls the server's main by reflection; it binds the port, serves the sample file to
		// every GET and returns.
		Class.forName("FeedServer").getMethod("main", String[].class)
				.invoke(null, (Object) new String[] { TestFeed.SAMPLE, String.valueOf(port) });
		proxyTo(port);

		ShadowActivity shadow = sync();
		assertEquals(menu.getString(R.string.sync_done), ShadowToast.getTextOfLatestToast());
		TestFeed.click(menu.findViewById(R.id.button_classification));
		Intent next = shadow.getNextStartedActivity();
		assertEquals(StandingsActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void failedSyncKeepsTheMenuLocked() throws Exception {
		// Nothing listens on this freed port, so the download fails and the task reports false.
		proxyTo(freePort());

		ShadowActivity shadow = sync();
		assertEquals(menu.getString(R.string.sync_failed), ShadowToast.getTextOfLatestToast());
		TestFeed.click(menu.findViewById(R.id.button_matches));
		assertEquals(menu.getString(R.string.sync_before_continue), ShadowToast.getTextOfLatestToast());
		assertNull(shadow.getNextStartedActivity());
	}

	private ShadowActivity sync() {
		ShadowActivity shadow = shadowOf(menu);
		assertTrue(shadow.clickMenuItem(R.id.sync));
		// Runs the posted onPostExecute so the toast has appeared before the caller asserts on it.
		shadowOf(Looper.getMainLooper()).idle();
		return shadow;
	}

	private static void proxyTo(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	private static int freePort() throws Exception {
		// Port 0 lets the OS pick a free port, which is released on close so the test can reuse
		// it.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}
}
