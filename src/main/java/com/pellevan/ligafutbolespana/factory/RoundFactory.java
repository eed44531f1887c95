/*
 * Reads fixtures from the cached league document in JSONPool: the current round number and the
 * matches of a chosen round, each built into a Match. Both public methods walk the same path
 * (lista_de_jogos, campeonato, edicao_campeonato, then the first entry of fases) and catch JSON
 * errors themselves, so callers get a default value rather than an exception.
 */
package com.pellevan.ligafutbolespana.factory;

import android.content.Context;
import android.util.Log;

import com.pellevan.ligafutbolespana.R;
import com.pellevan.ligafutbolespana.json.JSONPool;
import com.pellevan.ligafutbolespana.model.Match;
import com.pellevan.ligafutbolespana.model.Team;
import com.pellevan.ligafutbolespana.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoundFactory {

	private Context context;
	
	public RoundFactory(Context context) {
		this.context = context;
	}
	
	/**
	 * Falls back to round 1 when any key on the path is missing, including when the pool holds
	 * only an empty document because no file could be loaded.
	 */
	public int getCurrentRound() {
		int currentRound = 1;
		
		try {
			JSONObject jsonObject = JSONPool.getInstance(context).getJSONObject("lista_de_jogos");
			jsonObject = jsonObject.getJSONObject("campeonato");
			jsonObject = jsonObject.getJSONObject("edicao_campeonato");
			/*
			 * FASES
			 */
			JSONArray jsonArray = jsonObject.getJSONArray("fases");
			jsonObject = jsonArray.getJSONObject(0);
			currentRound = jsonObject.getInt("rodada_atual");
		} catch (JSONException e) {
			Log.e("RoundFactory::getCurrentRound", e.getLocalizedMessage(), e);
		}
		return currentRound;
	}
	
	/**
	 * Keeps only the jogos entries whose rodada equals the argument, so round 5 yields only games
	 * with rodada 5. A JSON error stops the scan and returns the matches gathered so far, possibly
	 * none.
	 */
	public List<Match> getMatches(int round) {
		List<Match> matches = new ArrayList<Match>();
		JSONObject jsonObject = null;
		int rodada = 0;
		
		try {
			jsonObject = JSONPool.getInstance(context).getJSONObject("lista_de_jogos");
			jsonObject = jsonObject.getJSONObject("campeonato");
			jsonObject = jsonObject.getJSONObject("edicao_campeonato");
			/*
			 * FASES
			 */
			JSONArray jsonArray = jsonObject.getJSONArray("fases");
			jsonObject = jsonArray.getJSONObject(0);
			jsonArray = jsonObject.getJSONArray("jogos");
			
			for (int i = 0; i < jsonArray.length(); i++) {
			
				jsonObject = jsonArray.getJSONObject(i);
				rodada = jsonObject.getInt("rodada");
				if (rodada == round) {
					matches.add(buildMatch(jsonArray.getJSONObject(i)));
				}
			}
		} catch (JSONException e) {
			Log.e("RoundFactory::getCurrentRound", e.getLocalizedMessage(), e);
		}
		
		return matches;
	}
	
	/**
	 * Missing score fields become -1 rather than 0, so a 0-0 result stays distinct from a game
	 * without a result. Slugs are lower-cased with Locale.US so the result does not depend on the
	 * device language.
	 */
	private Match buildMatch(JSONObject jsonObject) throws JSONException {
		Match match = new Match();
		match.setAway(new Team(jsonObject.getString("slug_visitante").toLowerCase(Locale.US)));
		match.setAwayPenalty(jsonObject.optInt("placar_penalti_visitante", -1));
		match.setAwayScore(jsonObject.optInt("placar_visitante", -1));
		match.setHome(new Team(jsonObject.getString("slug_mandante").toLowerCase(Locale.US)));
		match.setHomePenalty(jsonObject.optInt("placar_penalti_mandante", -1));
		match.setHomeScore(jsonObject.optInt("placar_mandante", -1));
		// Only the literal text "null" is replaced by the localized unknown label; a missing key
		// leaves an empty string.
		match.setStadium(!jsonObject.optString("local_jogo", "").equals("null")?jsonObject.optString("local_jogo", ""):context.getString(R.string.unknown));
		// data_original is split on '-' as day-month-year and hora on 'h', so "16h00" gives 16:00
		// Sao Paulo time, while a hora of "null" gives midnight.
		match.setTime(TimeUtils.convertTime(jsonObject.getString("data_original"), jsonObject.getString("hora")));
		return match;
	}
}
