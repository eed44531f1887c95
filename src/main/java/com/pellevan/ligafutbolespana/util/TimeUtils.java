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
		
		TimeZone userTimeZone = TimeZone.getDefault();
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
			
			// Offsets are taken at epoch 0, so daylight saving time is ignored; for example, Sao
			// Paulo at -3h and a user at +1h move 16h00 to 20h00.
			calendar.add(Calendar.MILLISECOND, -brazilianTimeZone.getOffset(0));
			calendar.add(Calendar.MILLISECOND, userTimeZone.getOffset(0));
		}
		// Milliseconds are not reset, so they carry over from the current clock.
		calendar.set(Calendar.SECOND, 0);
		
		return calendar.getTime();
	}
	
	public static String formataData(Context context, Date data) {
		return DateFormat.getLongDateFormat(context).format(data) + " - " + DateFormat.getTimeFormat(context).format(data);
	}
}
