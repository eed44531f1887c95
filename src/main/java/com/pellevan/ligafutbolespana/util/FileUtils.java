/*
 * Reports whether the downloaded league file exists in app-private storage by trying to open it.
 */
package com.pellevan.ligafutbolespana.util;

import android.content.Context;
import android.util.Log;

import com.pellevan.ligafutbolespana.core.KConstraints;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtils {
	
	/**
	 * If the file is missing, openFileInput throws FileNotFoundException, which is logged and
	 * yields false. The stream is closed at once, since only whether it opens matters.
	 */
	public static boolean isSync(Context context) {
		boolean exists = false;
		try {
			FileInputStream fInputStream = context.openFileInput(KConstraints.JSON_DATABASE_FILE);
			if (fInputStream == null)
				return exists;
			exists = true;
			fInputStream.close();
		} catch (FileNotFoundException e) {
			Log.e("FileUtils::isSync", e.getLocalizedMessage(), e);
		} catch (IOException e) {
			Log.e("FileUtils::isSync", e.getLocalizedMessage(), e);
		}
		
		return exists;
	}
}
