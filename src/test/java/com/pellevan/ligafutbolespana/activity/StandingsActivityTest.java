/*
 * Runs StandingsActivity with background tasks inline and checks several things: the table built
 * from the sample feed, its band colours and click toasts, the header-only table for a truncated
 * database, and how StandingTypeFactory maps the feed's band labels.
 */
package com.pellevan.ligafutbolespana.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.pellevan.ligafutbolespana.Launch;
import com.pellevan.ligafutbolespana.R;
import com.pellevan.ligafutbolespana.TestFeed;
import com.pellevan.ligafutbolespana.factory.StandingTypeFactory;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StandingsActivityTest {

	@Before
	public void setUp() {
		TestFeed.runTasksInline();
	}

	@Test
	public void tableShowsEveryClubWithBandsAndToasts() throws Exception {
		TestFeed.sync(RuntimeEnvironment.getApplication(), TestFeed.sample());
		Activity activity = Robolectric.buildActivity(StandingsActivity.class).setup().get();
		TableLayout table = activity.findViewById(R.id.standings);
		// One header row plus 20 club rows.
		assertEquals(21, table.getChildCount());

		TableRow first = (TableRow) table.getChildAt(1);
		// The first club row's cell texts, position first.
		assertEquals(Arrays.asList("1", "10", "5", "3", "1", "1", "9", "4", "5", "66.7"), Launch.texts(first));
		assertEquals(Color.rgb(162, 201, 240), ((ColorDrawable) first.getBackground()).getColor());
		// Clicking a banded row toasts its band's label.
		TestFeed.click(first);
		assertEquals("Liga dos Campeões", ShadowToast.getTextOfLatestToast());

		ImageView shield = (ImageView) first.getChildAt(1);
		assertNotNull(shield.getDrawable());
		// The shield has its own click, which toasts the club name instead of the band.
		TestFeed.click(shield);
		assertEquals("Levante", ShadowToast.getTextOfLatestToast());

		// Row 10 is in no band, so it has no background and no click handler.
		TableRow plain = (TableRow) table.getChildAt(10);
		assertNull(plain.getBackground());
		assertFalse(plain.isClickable());

		TestFeed.click(activity.findViewById(R.id.back));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aBrokenDatabaseShowsOnlyTheHeader() throws Exception {
		// Only the header survives when the stored feed can't be parsed.
		TestFeed.broken(RuntimeEnvironment.getApplication());
		Activity activity = Robolectric.buildActivity(StandingsActivity.class).setup().get();
		assertEquals(1, ((TableLayout) activity.findViewById(R.id.standings)).getChildCount());
	}

	@Test
	public void bandLabelsAreMatchedIgnoringCaseAndUnknownOnesGiveNoNameOrColour() throws Exception {
		JSONObject feed = new JSONObject(TestFeed.sample());
		// Edits the first phase's bands in the parsed sample before storing it, so the factory
		// reads the altered labels.
		JSONArray bands = feed.getJSONObject("edicao_campeonato").getJSONArray("fases").getJSONObject(0).getJSONArray("faixas");
		bands.getJSONObject(1).put("nome", "LIGA EUROPA");
		bands.getJSONObject(2).put("nome", "Outra faixa");
		TestFeed.sync(RuntimeEnvironment.getApplication(), feed.toString());

		StandingTypeFactory factory = new StandingTypeFactory(RuntimeEnvironment.getApplication());
		// getColor(2) reads array entry 1, and the upper-case label still maps to the Europa
		// League name and colour.
		assertEquals(R.string.uefa_europa_league, factory.getColor(2).getName());
		assertEquals(Color.rgb(73, 150, 226), factory.getColor(2).getColor());
		// An unrecognised label still yields a StandingType, with 0 for both name and colour.
		assertEquals(0, factory.getColor(3).getName());
		assertEquals(0, factory.getColor(3).getColor());
		// An index past the last band, or a negative one, gives null rather than an exception.
		assertNull(factory.getColor(4));
		assertNull(factory.getColor(-1));
	}
}
