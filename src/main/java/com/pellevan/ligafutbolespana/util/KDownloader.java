/*
 * Fetches the league document from KConstraints.JSON_URL, saves it as the private database file
 * and reloads JSONPool, so later factory reads see the fresh data.
 */
package com.pellevan.ligafutbolespana.util;

import android.content.Context;

import com.pellevan.ligafutbolespana.core.KConstraints;
import com.pellevan.ligafutbolespana.json.JSONPool;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class KDownloader {
	
	private Context context;
	
	public KDownloader(Context context) {
		this.context = context;
	}

	/**
	 * Copies the response in 2048-byte chunks and replaces any earlier file. An IOException from
	 * any step propagates before the pool reload and leaves the cached document unchanged. Android
	 * rejects network access on the main thread, so this must not be called there.
	 */
	public void download() throws IOException {
		URL url = new URL(KConstraints.JSON_URL);
		URLConnection connection = url.openConnection();
		connection.connect();
		try (InputStream inputStream = new BufferedInputStream(url.openStream());
				OutputStream outputStream = context.openFileOutput(KConstraints.JSON_DATABASE_FILE, Context.MODE_PRIVATE)) {
			byte data[] = new byte[2048];
			int count;
			while ((count = inputStream.read(data)) != -1) {
				outputStream.write(data, 0, count);
			}
			outputStream.flush();
		}
		JSONPool.updateInstance(context);
	}
}
