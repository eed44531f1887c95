/*
 * Runs MatchesActivity under Robolectric with background tasks inline and the default zone pinned
 * to Europe/Madrid, so rendered times match on any machine. The tests cover stepping through
 * rounds with wraparound at both ends, a truncated database, and the zone shift in
 * TimeUtils.convertTime.
 */
package com.pellevan.ligafutbolespana.activity;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevan.ligafutbolespana.Launch;
import com.pellevan.ligafutbolespana.R;
import com.pellevan.ligafutbolespana.TestFeed;
import com.pellevan.ligafutbolespana.util.TimeUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MatchesActivityTest {

	private TimeZone zone;

	@Before
	public void setUp() {
		// Set before any activity is built, so its loading task finishes during setup and the
		// views are filled by the time they are asserted.
		TestFeed.runTasksInline();
		// Saved for tearDown, since TimeZone.setDefault is JVM-wide and would leak into later
		// tests.
		zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"));
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void showsTheCurrentRoundAndStepsWithWraparound() throws Exception {
		TestFeed.sync(RuntimeEnvironment.getApplication(), TestFeed.sample());
		Activity activity = Robolectric.buildActivity(MatchesActivity.class).setup().get();
		TextView title = activity.findViewById(R.id.selector_title);
		LinearLayout matches = activity.findViewById(R.id.matches);
		assertEquals("5ª Rodada", title.getText().toString());
		assertEquals(10, matches.getChildCount());
		assertEquals(Arrays.asList("September 21, 2013 - 5:00 PM", "Almería", "1 x 1", "Osasuna", "Juegos Mediterráneos"), Launch.texts(matches.getChildAt(0)));
		// This is the slot that holds the stadium in the first row; this match shows the fallback
		// text there instead.
		assertEquals("Local desconhecido", Launch.texts(matches.getChildAt(3)).get(4));
		ViewGroup home = (ViewGroup) ((ViewGroup) ((ViewGroup) matches.getChildAt(0)).getChildAt(1)).getChildAt(0);
		ImageView shield = (ImageView) home.getChildAt(0);
		assertTrue(((TextView) home.getChildAt(1)).getMaxWidth() > shield.getDrawable().getIntrinsicWidth());

		TestFeed.click(activity.findViewById(R.id.button_next));
		assertEquals("6ª Rodada", title.getText().toString());
		assertEquals(10, matches.getChildCount());
		// This match's score slot holds spaces on each side of the x rather than numbers.
		assertEquals("  x  ", Launch.texts(matches.getChildAt(0)).get(2));

		// Six steps back from round 6 pass rounds 5 to 1 and then wrap to 38, which has no matches
		// in the sample.
		for (int i = 0; i < 6; i++) {
			TestFeed.click(activity.findViewById(R.id.button_back));
		}
		assertEquals("38ª Rodada", title.getText().toString());
		assertEquals(0, matches.getChildCount());
		// Stepping forward from the last round wraps to the first.
		TestFeed.click(activity.findViewById(R.id.button_next));
		assertEquals("1ª Rodada", title.getText().toString());

		TestFeed.click(activity.findViewById(R.id.back));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aBrokenDatabaseOpensTheFirstRoundEmpty() throws Exception {
		// The file is truncated and nothing is cached, yet the screen must still open on round 1
		// with no rows.
		TestFeed.broken(RuntimeEnvironment.getApplication());
		Activity activity = Robolectric.buildActivity(MatchesActivity.class).setup().get();
		assertEquals("1ª Rodada", ((TextView) activity.findViewById(R.id.selector_title)).getText().toString());
		assertEquals(0, ((LinearLayout) activity.findViewById(R.id.matches)).getChildCount());
	}

	@Test
	public void convertTimeMovesTheFeedTimeToTheDeviceZone() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(TimeUtils.convertTime("21-09-2013", "16h00"));
		// 16h00 on 21-09-2013 reads back as 21:00 the same day in the pinned Madrid zone.
		assertEquals(Arrays.asList(2013, Calendar.SEPTEMBER, 21, 21, 0), Arrays.asList(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));

		// The literal text "null" as the hour still yields midnight of the given day.
		calendar.setTime(TimeUtils.convertTime("21-09-2013", "null"));
		assertEquals(Arrays.asList(21, 0, 0), Arrays.asList(calendar.get(Calendar.DAY_OF_MONTH),
				calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
	}
}
