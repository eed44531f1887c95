/*
 * Builds the league table as a list of Standing rows from the cached document in JSONPool. It
 * follows edicao_campeonato and the first phase, then the first pontos_corridos_simples entry and
 * the first classificacoes entry, down to the classificacao array. Each row's band is resolved
 * through a StandingTypeFactory created together with this factory, so the bands reflect the
 * document as it was when this object was constructed.
 */
package com.pellevan.ligafutbolespana.factory;

import android.content.Context;
import android.util.Log;

import com.pellevan.ligafutbolespana.json.JSONPool;
import com.pellevan.ligafutbolespana.model.Standing;
import com.pellevan.ligafutbolespana.model.Team;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandingsFactory {
	
	private Context context;
	private StandingTypeFactory tFactory;
	
	public StandingsFactory(Context context) {
		this.context = context;
		tFactory = new StandingTypeFactory(context);
	}
	
	/**
	 * Returns null rather than an empty list if any key or row is malformed, so one bad row
	 * discards the whole table.
	 */
	public List<Standing> getStandings() {
		List<Standing> standings = new ArrayList<Standing>();
		try {
			JSONArray jsonArray = getStandingsFromJSON(JSONPool.getInstance(context));
		
			for (int i = 0; i < jsonArray.length(); i++) {
				standings.add(buildStanding(jsonArray.getJSONObject(i)));
			}
		} catch (JSONException e) {
			Log.e("StandingFactoty::getStandings()", e.getLocalizedMessage(), e);
			return null;
		}
		return standings;
	}
	
	private Standing buildStanding(JSONObject jsonObject) throws JSONException {
		Standing standing = new Standing();
		standing.setPosition(jsonObject.getInt("ordem"));
		standing.setTeam(new Team(jsonObject.getString("slug").toLowerCase(Locale.US)));
		standing.setPoints(jsonObject.getInt("pontos"));
		standing.setGamesPlayed(jsonObject.getInt("jogos"));
		standing.setWins(jsonObject.getInt("vitorias"));
		standing.setTies(jsonObject.getInt("empates"));
		standing.setLosses(jsonObject.getInt("derrotas"));
		standing.setGoalsFor(jsonObject.getInt("gols_pro"));
		standing.setGoalsAgainst(jsonObject.getInt("gols_contra"));
		standing.setGoalDifference(jsonObject.getInt("saldo_gols"));
		standing.setEfficiency(jsonObject.getDouble("aproveitamento"));
		// optInt's default of -1 marks a row without a band, and the type factory turns that into
		// a null type.
		standing.setType(tFactory.getColor(jsonObject.optInt("faixa_ordem", -1)));
		return standing;
	}
	
	private JSONArray getStandingsFromJSON(JSONObject jsonObject) throws JSONException {
		jsonObject = jsonObject.getJSONObject("edicao_campeonato");
		/*
		 * FASES
		 */
		JSONArray jsonArray = jsonObject.getJSONArray("fases");
		JSONObject o = jsonArray.getJSONObject(0);
		jsonArray = o.getJSONArray("pontos_corridos_simples");
		o = jsonArray.getJSONObject(0);
		jsonArray = o.getJSONArray("classificacoes");
		o = jsonArray.getJSONObject(0);
		jsonArray = o.getJSONArray("classificacao");
		
		return jsonArray;
	}
}
