/*
 * Turns a standings row's band number into a StandingType that carries a label resource and a
 * highlight color. The bands are read once, in the constructor, from the first phase's faixas
 * array in JSONPool. getColor(int) then matches a row's number against each band's ordem and maps
 * that band's Portuguese name to a string resource and an RGB color.
 */
package com.pellevan.ligafutbolespana.factory;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.pellevan.ligafutbolespana.R;
import com.pellevan.ligafutbolespana.json.JSONPool;
import com.pellevan.ligafutbolespana.model.StandingType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandingTypeFactory {

	JSONArray types = new JSONArray();
	
	public StandingTypeFactory(Context context) {
		try {
			// If parsing fails, types stays empty and getColor finds no band for any id.
			types = getStandingTypesFromJSON(JSONPool.getInstance(context));
		} catch (JSONException e) {
			Log.e("StandingFactoty::getStandings()", e.getLocalizedMessage(), e);
		}
	}
	
	/**
	 * Returns null both for -1, which StandingsFactory passes when a row has no faixa_ordem, and
	 * when no band has that ordem, so callers must handle both cases.
	 */
	public StandingType getColor(int id) {
		StandingType standingType = null;

		if (id == -1) {
			return null;
		}
		
		try {
			for (int i = 0; i < types.length(); i++) {
				JSONObject type = types.getJSONObject(i);
				if (type.getInt("ordem") == id) {
					standingType = new StandingType();
					standingType.setName(getName(type.getString("nome")));
					standingType.setColor(getColor(type.getString("nome")));
					break;
				}
			}	
		} catch (JSONException e) {
			Log.e("StandingFactoty::getStandings()", e.getLocalizedMessage(), e);
		}
		return standingType;
	}
	
	private JSONArray getStandingTypesFromJSON(JSONObject jsonObject) throws JSONException {
		jsonObject = jsonObject.getJSONObject("edicao_campeonato");
		/*
		 * FASES
		 */
		JSONArray jsonArray = jsonObject.getJSONArray("fases");
		jsonObject = jsonArray.getJSONObject(0);
		jsonArray = jsonObject.getJSONArray("faixas");
		return jsonArray;
	}
	
	/**
	 * Names not in the list yield 0, which is not a valid Android resource id.
	 */
	private int getName(String name) {
		if (name.equalsIgnoreCase("Liga dos Campeões"))
			return R.string.uefa_champions_league;
		else if (name.equalsIgnoreCase("Liga Europa"))
			return R.string.uefa_europa_league;
		else if (name.equalsIgnoreCase("Playoff do rebaixamento"))
			return R.string.relegation_playoff;
		else if (name.equalsIgnoreCase("Rebaixados"))
			return R.string.relegation;
		else if (name.equalsIgnoreCase("Acesso à Série A"))
			return R.string.serie_a_access;
		return 0;
	}
	
	/**
	 * Names outside the list get 0, a fully transparent color; the champions and promotion bands
	 * share one light blue.
	 */
	private int getColor(String name) {
		if (name.equalsIgnoreCase("Liga dos Campeões") || name.equalsIgnoreCase("Acesso à Série A"))
			return Color.rgb(162, 201, 240);
		else if (name.equalsIgnoreCase("Liga Europa"))
			return Color.rgb(73, 150, 226);
		else if (name.equalsIgnoreCase("Playoff do rebaixamento"))
			return Color.rgb(247, 250, 103);
		else if (name.equalsIgnoreCase("Rebaixados"))
			return Color.rgb(255, 138, 118);
		return 0;
	}
}
