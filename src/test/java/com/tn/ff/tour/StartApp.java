package com.tn.ff.tour;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app: MainActivity launched under Robolectric, its host here, as Android starts it.
 * Prints what the splash shows, then what happened next. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	
	@Test
	public void start() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("Splash shows: " + ((TextView) activity.findViewById(R.id.Tv1)).getText()
				+ " | " + ((TextView) activity.findViewById(R.id.Version)).getText());
		// Waits while the request runs, then past the longest routing delay.
		long quiet = System.currentTimeMillis();
		// The loop ends 1200 ms after a thread named "RequestNetwork" was last seen, or once the
		// splash finishes. It depends on that thread name.
		while (System.currentTimeMillis() - quiet < 1200 && !activity.isFinishing()) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (thread.getName().equals("RequestNetwork")) {
					quiet = System.currentTimeMillis();
				}
			}
		}
		// This drains every started intent. Intents without a component are skipped.
		for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
			if (next.getComponent() != null) {
				System.out.println("Opened: " + next.getComponent().getShortClassName());
			}
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
		}
		// Only a failed request leaves the splash open.
		if (!activity.isFinishing()) {
			System.out.println("Stays on the splash: the request failed");
		}
	}
}
