package com.pellevan.ligafutbolespana;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.pellevan.ligafutbolespana.core.KConstraints;
import com.pellevan.ligafutbolespana.json.JSONPool;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the sample feed of stubs/, written as if a sync had fetched it, and background
 * tasks run in line so a screen is built once the main looper is idle.
 */
public class TestFeed {

	/**
	 * This is a relative path, so the tests must run from the project root.
	 */
	public static final String SAMPLE = "stubs/sample-feed.json";

	public static String sample() throws IOException {
		return new String(Files.readAllBytes(Paths.get(SAMPLE)), StandardCharsets.UTF_8);
	}

	public static void sync(Context context, String json) throws IOException {
		OutputStream out = context.openFileOutput(KConstraints.JSON_DATABASE_FILE, Context.MODE_PRIVATE);
		out.write(json.getBytes(StandardCharsets.UTF_8));
		out.close();
		// Runs after the file is closed, so the pool reloads the complete file.
		JSONPool.updateInstance(context);
	}

	/**
	 * A download cut off halfway, as the app finds it at its next start: the file is truncated and
	 * nothing is cached yet.
	 */
	public static void broken(Context context) throws Exception {
		// Needs a sample longer than 1000 characters, or substring throws.
		sync(context, sample().substring(0, 1000));
		Field json = JSONPool.class.getDeclaredField("json");
		json.setAccessible(true);
		// The field is static, so the instance argument is null. Clearing it makes the next reader
		// load the truncated file.
		json.set(null, null);
	}

	public static void runTasksInline() {
		// Background work then runs on the calling thread. onPostExecute is still posted to the
		// main looper, which click() and sync() idle.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	public static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
