/*
 * Shows the matches of one league round and lets the user step back and forth through the rounds.
 * The starting round comes from RoundFactory. Each round change stores the new number in the round
 * field and starts a RoundGenerator task, which loads that round's matches off the main thread and
 * then rebuilds the list. Each match is built in code as a vertical block: date, the two teams
 * with the score, then the stadium. The inherited progress dialog stays visible while a round
 * loads.
 */
package com.pellevan.ligafutbolespana.activity;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevan.ligafutbolespana.R;
import com.pellevan.ligafutbolespana.core.KConstraints;
import com.pellevan.ligafutbolespana.factory.RoundFactory;
import com.pellevan.ligafutbolespana.model.Match;
import com.pellevan.ligafutbolespana.model.Team;
import com.pellevan.ligafutbolespana.util.TimeUtils;

import java.util.List;

public class MatchesActivity extends BaseActivity implements View.OnClickListener {

	private Button backButton;
	private TextView selectorTitle;
	/**
	 * Round number on display, kept between 1 and KConstraints.ROUNDS by increaseRound. The title
	 * is read from this field when a load finishes, not from the task's argument.
	 */
	private int round;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_matches);
		backButton = findViewById(R.id.back);
		backButton.setOnClickListener(this);

		selectorTitle = findViewById(R.id.selector_title);
		fillRound(new RoundFactory(this).getCurrentRound());
	}

	private void fillRound(int currentRound) {
		this.round = currentRound;
		// The field is set before the task starts because buildRound reads the field, not the
		// number passed to the task, when it sets the title.
		new RoundGenerator().execute(currentRound);
	}

	/**
	 * Handles only the previous and next buttons of the round selector and ignores every other
	 * view. The round is stepped first, so the task loads the new value.
	 */
	public void controlSelectorClick(View v) {
		if (v.getId() == R.id.button_back) {
			increaseRound(-1);
			new RoundGenerator().execute(round);
		} else if (v.getId() == R.id.button_next) {
			increaseRound(1);
			new RoundGenerator().execute(round);
		}
	}

	private void buildRound(List<Match> result) {
		selectorTitle.setText(getRoundString());
		final LinearLayout container = findViewById(R.id.matches);
		// Views from the previously shown round are cleared first; otherwise the rounds would
		// stack up in the container.
		container.removeAllViews();
		for (Match match : result) {
			container.addView(buildMatch(match));
		}
	}

	private CharSequence getRoundString() {
		// Looks up a string resource whose name is built from the round number, for example round
		// 5 gives rodada_5. Every round from 1 to KConstraints.ROUNDS therefore needs a resource
		// with that name.
		return getString(getResources().getIdentifier(String.format("rodada_%d", round), "string", getPackageName()));
	}

	// Wraps around between the first and the last (38th) round.
	private void increaseRound(int increase) {
		// Example: from round 1 a step of -1 gives 0, which wraps to KConstraints.ROUNDS. From the
		// last round a step of +1 goes past the limit and wraps to 1.
		round = round + increase;
		if (round < 1) {
			round = KConstraints.ROUNDS;
		} else if (round > KConstraints.ROUNDS) {
			round = 1;
		}
	}

	private View buildShieldAndName(Team team) {
		final LinearLayout container = new LinearLayout(this);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setGravity(Gravity.BOTTOM);
		container.setPadding(0, 3, 0, 3);
		// Home and away columns both get weight 1.1 inside the weight sum of 5 that buildTeams
		// sets on the row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.1f);

		ImageView escudo = new ImageView(this);
		// The shield image and the team name are both resources named by the team's drawable name,
		// one of type drawable and one of type string.
		escudo.setImageResource(getResources().getIdentifier(team.getDrawableName(), "drawable", getPackageName()));
		container.addView(escudo);

		TextView nome = new TextView(this);
		nome.setText(getResources().getIdentifier(team.getDrawableName(), "string", getPackageName()));
		// The image is not laid out yet, so the cap is taken from the width of its drawable, which
		// the image takes when laid out.
		nome.setMaxWidth(escudo.getDrawable().getIntrinsicWidth() + 20);
		nome.setGravity(Gravity.CENTER_HORIZONTAL);
		nome.setTextSize(12);
		nome.setTypeface(null, Typeface.BOLD);
		container.addView(nome);

		container.setLayoutParams(params);
		return container;
	}

	private View buildMatch(Match match) {
		final LinearLayout container = new LinearLayout(this);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setPadding(0, 10, 0, 20);

		TextView dataHora = new TextView(this);
		dataHora.setGravity(Gravity.CENTER_HORIZONTAL);
		dataHora.setTextSize(16);
		dataHora.setTypeface(null, Typeface.BOLD);
		dataHora.setText(TimeUtils.formataData(this, match.getTime()));
		container.addView(dataHora);

		container.addView(buildTeams(match));

		TextView local = new TextView(this);
		local.setGravity(Gravity.CENTER_HORIZONTAL);
		local.setTextSize(16);
		local.setTypeface(null, Typeface.BOLD);
		local.setText(match.getStadium());
		container.addView(local);

		return container;
	}

	private View buildTeams(Match match) {
		final LinearLayout container = new LinearLayout(this);
		container.setOrientation(LinearLayout.HORIZONTAL);
		container.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		container.setWeightSum(5f);
		container.addView(buildShieldAndName(match.getHome()));

		TextView placar = new TextView(this);
		placar.setTextSize(35);
		placar.setTypeface(null, Typeface.BOLD);
		placar.setGravity(Gravity.BOTTOM);
		// An unplayed match shows only the separator, with no numbers on either side.
		if (match.isPlayed()) {
			placar.setText(match.getHomeScore() + " x " + match.getAwayScore());
		} else {
			placar.setText("  x  ");
		}
		container.addView(placar);
		container.addView(buildShieldAndName(match.getAway()));
		return container;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
		}
	}

	/**
	 * The match query runs in doInBackground. Views are touched only in onPreExecute and
	 * onPostExecute, which run on the main thread.
	 */
	private class RoundGenerator extends AsyncTask<Integer, Void, List<Match>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog.show();
		}

		@Override
		protected List<Match> doInBackground(Integer... params) {
			return new RoundFactory(MatchesActivity.this).getMatches(params[0]);
		}

		@Override
		protected void onPostExecute(final List<Match> result) {
			super.onPostExecute(result);
			buildRound(result);
			mProgressDialog.dismiss();
		}
	}
}
