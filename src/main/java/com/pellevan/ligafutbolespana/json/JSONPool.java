package com.pellevan.ligafutbolespana.json;

import android.content.Context;
import android.util.Log;

import com.pellevan.ligafutbolespana.core.KConstraints;

import java.io.FileInputStream;
import java.util.Scanner;

import org.json.JSONObject;

public class JSONPool {
	
	/**
	 * Cached document shared by all factories; it stays null if the file is missing or unparsable,
	 * and every getInstance call then retries the load and meanwhile returns an empty document.
	 */
	private static JSONObject json = null;
	
	public static void updateInstance(Context context) {
		try (FileInputStream fInputStream = context.openFileInput(KConstraints.JSON_DATABASE_FILE)) {
			// The \A delimiter makes next() return the whole file as one token.
			String jString = new Scanner(fInputStream, "UTF-8").useDelimiter("\\A").next();
			json = new JSONObject(jString);
		} catch (Exception e) {
			Log.e("JSONPool::updateInstance()", e.getLocalizedMessage(), e);
		}
	}
	
	public static JSONObject getInstance(Context context) {
		if(json == null)
			updateInstance(context);
		return json != null ? json : new JSONObject();
	}
}
