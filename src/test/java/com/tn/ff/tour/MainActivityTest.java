/*
 * Robolectric tests that fully launch MainActivity, the splash, and check what it leaves behind.
 * They cover its views and fonts, the values it writes to SHUVO_VERSION, SHUVO_SECURITY and
 * SHUVO_USER, the notification permission request, back handling and its helper methods. Each test
 * builds its own activity.
 */
package com.tn.ff.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	private MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}
	
	@Test
	public void splashShowsItsViewsAndStoresVersionAndChecks() {
		MainActivity activity = launch();
		assertNotNull(activity.findViewById(R.id.BG));
		assertNotNull(activity.findViewById(R.id.ICON));
		TextView version = activity.findViewById(R.id.Version);
		TextView tv1 = activity.findViewById(R.id.Tv1);
		// The shadow's font description records the asset path the typeface was loaded from.
		assertEquals("fonts/appname.ttf", shadowOf(tv1.getTypeface()).getFontDescription().getFamilyName());
		assertEquals("fonts/appname.ttf", shadowOf(version.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
		assertEquals(version.getText().toString(),
				activity.getSharedPreferences("SHUVO_VERSION", Context.MODE_PRIVATE).getString("Version", null));
		// The package name must be stored under some key; which key is not checked.
		assertTrue(activity.getSharedPreferences("SHUVO_SECURITY", Context.MODE_PRIVATE).getAll()
				.containsValue(activity.getPackageName()));
	}
	
	@Test
	public void topicIsSubscribedOnceAndABadTopicIsRefused() {
		MainActivity activity = launch();
		// "True" is written once the launch's topic subscription completes.
		assertEquals("True", activity.getSharedPreferences("SHUVO_USER", Context.MODE_PRIVATE).getString("Subscribe", null));
		// An empty topic is refused and the toast shows the refusal.
		activity._SubscribeTopic("");
		assertEquals("Badly Topic", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void notificationPermissionIsRequestedOnlyWhenNotGranted() {
		MainActivity activity = launch();
		// Request code 101. After the permission is granted, a second launch asks for nothing, so
		// its last request is null.
		assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS),
				Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
		
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		assertNull(shadowOf(launch()).getLastRequestedPermission());
	}
	
	@Test
	public void backClosesTheSplash() {
		MainActivity activity = launch();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void helpersKeepTheirRules() {
		MainActivity activity = launch();
		int random = activity.getRandom(500, 1000);
		assertTrue(random >= 500 && random <= 1000);
		// A range of one value can only return that value.
		assertEquals(1, activity.getRandom(1, 1));
		// getDip multiplies by the screen density: at density 2, 8 dp gives 16.
		assertEquals(8 * activity.getResources().getDisplayMetrics().density, activity.getDip(8), 0.001f);
		
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		// Item 1 is unchecked again, so only positions 0 and 2 remain, returned as doubles.
		list.setItemChecked(1, false);
		list.setItemChecked(2, true);
		assertEquals(Arrays.asList(0.0, 2.0), activity.getCheckedItemPositionsToArray(list));
	}
}
