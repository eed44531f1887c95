package com.pellevan.ligafutbolespana;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the launcher activity that the packaged manifest names and prints what its
 * screen shows. Its name keeps it out of plain `mvn test`; run it with `mvn -B test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	public static Activity start() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// Null if the manifest names no launcher activity, and then the next line throws a
		// NullPointerException.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the intent, so this follows the manifest rather than a fixed
		// activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, so its layout is in place
		// before anything reads it.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void run() throws Exception {
		Activity activity = start();
		System.out.println(activity.getTitle() + " (" + activity.getClass().getSimpleName() + ")");
		for (String text : texts(activity.findViewById(android.R.id.content))) {
			System.out.println(text);
		}
	}

	/**
	 * The texts of the view and of every view under it, depth first.
	 */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// A Button is a TextView, so it adds its label. An ImageView adds nothing, and a null view
		// gives an empty list.
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
