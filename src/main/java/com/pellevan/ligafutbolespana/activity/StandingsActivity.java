/*
 * Shows the league table, one row per team, loaded in the background by a StandingsGenerator task
 * started from onCreate. Each row is built in code from a Standing. It has text cells for the
 * figures, a shield image in the second column and an efficiency cell, all sized by layout
 * weights. Rows of standings that carry a type are coloured with that type's colour and show the
 * type's name when tapped. Tapping a shield shows the team's name.
 */
package com.pellevan.ligafutbolespana.activity;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.pellevan.ligafutbolespana.R;
import com.pellevan.ligafutbolespana.factory.StandingsFactory;
import com.pellevan.ligafutbolespana.model.Standing;
import com.pellevan.ligafutbolespana.model.Team;

import java.util.List;

public class StandingsActivity extends BaseActivity implements View.OnClickListener {

	private TableLayout container;
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_standings);

		backButton = findViewById(R.id.back);
		backButton.setOnClickListener(this);

		container = findViewById(R.id.standings);
		new StandingsGenerator().execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void buildStandings(List<Standing> standings) {
		// Rows are appended in list order, so the table follows the order that StandingsFactory
		// returns. The position shown comes from each Standing itself.
		for (final Standing standing : standings) {
			TableRow tableRow = new TableRow(this);
			tableRow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tableRow.addView(buildTextView(String.valueOf(standing.getPosition())));
			tableRow.addView(buildImageView(standing.getTeam()));
			tableRow.addView(buildTextView(String.valueOf(standing.getPoints())));
			tableRow.addView(buildTextView(String.valueOf(standing.getGamesPlayed())));
			tableRow.addView(buildTextView(String.valueOf(standing.getWins())));
			tableRow.addView(buildTextView(String.valueOf(standing.getTies())));
			tableRow.addView(buildTextView(String.valueOf(standing.getLosses())));
			tableRow.addView(buildTextView(String.valueOf(standing.getGoalsFor())));
			tableRow.addView(buildTextView(String.valueOf(standing.getGoalsAgainst())));
			tableRow.addView(buildTextView(String.valueOf(standing.getGoalDifference())));
			// Each cell has width 0, so the row is split by weight. Nine text cells at 1.0, the
			// shield at 2.0 and efficiency at 1.5 add up to 12.5, so efficiency gets 1.5/12.5 of
			// the width. The value is rounded to one decimal, for example 66.666 shows as 66.7.
			tableRow.addView(buildTextView(String.format("%.1f", standing.getEfficiency()), 1.5f));
			setClickableEffect(tableRow, standing);

			container.addView(tableRow, new TableLayout.LayoutParams(TableRow.LayoutParams.FILL_PARENT,
					TableRow.LayoutParams.FILL_PARENT, 1.0f));
		}
	}

	private void setClickableEffect(TableRow tableRow, final Standing standing) {
		// Standings without a type keep the default background and are not clickable.
		if (standing.getType() != null) {
			tableRow.setBackgroundColor(standing.getType().getColor());
			tableRow.setClickable(true);
			tableRow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Toast.makeText(StandingsActivity.this, getString(standing.getType().getName()), Toast.LENGTH_SHORT)
							.show();
				}
			});
		}
	}

	private ImageView buildImageView(final Team team) {
		ImageView imageView = new ImageView(this);
		imageView.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT, 2.0f));
		imageView.setPadding(0, 3, 0, 3);
		imageView.setImageResource(getResources().getIdentifier(team.getDrawableName(), "drawable", getPackageName()));
		imageView.setClickable(true);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The team name string resource has the same name as the shield drawable.
				Toast.makeText(
						StandingsActivity.this,
						getString(getResources().getIdentifier(team.getDrawableName(), "string",
								getPackageName())), Toast.LENGTH_SHORT).show();
			}
		});
		return imageView;
	}

	/**
	 * Same as the two-argument overload called with a weight of 1.0.
	 */
	private TextView buildTextView(String text) {
		TextView textView = new TextView(this);
		textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		textView.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT, 1.0f));
		textView.setTextSize(14);
		textView.setTypeface(null, Typeface.BOLD);
		textView.setText(text);
		return textView;
	}

	private TextView buildTextView(String text, float weight) {
		TextView textView = new TextView(this);
		textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		textView.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT, weight));
		textView.setTextSize(14);
		textView.setTypeface(null, Typeface.BOLD);
		textView.setText(text);
		return textView;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
		}
	}

	private class StandingsGenerator extends AsyncTask<Void, Void, List<Standing>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog.show();
		}

		@Override
		protected List<Standing> doInBackground(Void... params) {
			return new StandingsFactory(StandingsActivity.this).getStandings();
		}

		@Override
		protected void onPostExecute(final List<Standing> result) {
			super.onPostExecute(result);
			// On a null result the table stays empty, but the dialog is still dismissed.
			if (result != null)
				buildStandings(result);
			mProgressDialog.dismiss();
		}
	}
}
