package com.pellevan.ligafutbolespana.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
	
	/**
	 * Expects data as day-month-year with hyphens and time as hours "h" minutes, for example
	 * "21-09-2013" and "16h00".
	 */
	public static Date convertTime(String data, String time) {
		
		TimeZone brazilianTimeZone = TimeZone.getTimeZone("America/Sao_Paulo");

		Calendar calendar = Calendar.getInstance();
		String[] dt = data.split("-");
		calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(dt[0]));
		calendar.set(Calendar.MONTH, Integer.valueOf(dt[1])-1);
		calendar.set(Calendar.YEAR, Integer.valueOf(dt[2]));
		
		// Without a time the match is kept at local midnight and no zone shift is applied.
		if (time == null || time.equals("null")) {
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
		} else {
			String[] vt = time.split("h");
			calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(vt[0]));
			calendar.set(Calendar.MINUTE, Integer.valueOf(vt[1]));
			
			// The fields are read as Sao Paulo time, daylight saving time included; the date is then
			// shown in the user's zone, so 16h00 at -3h reads 21h00 for a user at +2h.
			calendar.setTimeZone(brazilianTimeZone);
		}
		// Milliseconds are not reset, so they carry over from the current clock.
		calendar.set(Calendar.SECOND, 0);
		
		return calendar.getTime();
	}
	
	public static String formataData(Context context, Date data) {
		return DateFormat.getLongDateFormat(context).format(data) + " - " + DateFormat.getTimeFormat(context).format(data);
	}
}
