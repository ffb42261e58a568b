package com.tn.ff.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.HashMap;
import java.util.Map;

/**
 * Start-up routing through MainActivity. The splash's fixed https address is pointed at a server on
 * this machine; without a port set, every https request fails.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
	
	/**
	 * Read at every https connection; clearing it makes the next request fail with "no local
	 * server".
	 */
	private static final String PORT = "tour.test.port";
	
	private HttpServer server;
	
	@Before
	public void startServer() throws IOException {
		// The JDK lets the factory be set once per JVM and throws an Error on a second call, so a
		// marker property guards it across tests.
		if (System.getProperty("tour.test.https") == null) {
			System.setProperty("tour.test.https", "installed");
			// Returning null leaves other protocols to the default handlers, so the http address
			// built below still reaches the real server.
			URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL u) throws IOException {
					String port = System.getProperty(PORT);
					if (port == null) {
						throw new IOException("no local server");
					}
					return new URL("http://127.0.0.1:" + port + u.getFile()).openConnection();
				}
			});
		}
		// Port 0 lets the system pick a free port, read back after start.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "hello".getBytes("UTF-8");
			exchange.getResponseHeaders().add("Tour", "yes");
			// Fixed length of 5 bytes for "hello".
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
		// Granted, so that the permission request does not stand among the started activities.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
	}
	
	@After
	public void stopServer() {
		System.clearProperty(PORT);
		server.stop(0);
	}
	
	/** Launches the splash; the test's own call gives the database stand-in the address that the app stored. */
	private MainActivity launch() {
		// Stops after create so values written there can be read back before start and resume run.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		Map<String, ?> stored = controller.get().getSharedPreferences("SHUVO_SECURITY", Context.MODE_PRIVATE).getAll();
		for (Object value : stored.values()) {
			// Every stored value other than the package name is set as the database address; with
			// several, the last in map order wins.
			if (!controller.get().getPackageName().equals(value)) {
				FirebaseDatabase.setDatabaseUrl((String) value);
			}
		}
		return controller.start().postCreate(null).resume().visible().get();
	}
	
	/** Lets real time pass and runs what reached the main looper, until done says so or 5 s are up. */
	private void waitFor(long minimumMillis, java.util.function.BooleanSupplier done) throws InterruptedException {
		long start = System.currentTimeMillis();
		// After 5 s the loop returns without failing, leaving the caller's assertions to report
		// it.
		while (System.currentTimeMillis() - start < 5000) {
			Thread.sleep(50);
			// Runs tasks posted to the main looper, including RequestNetwork's runOnUiThread
			// posts.
			shadowOf(Looper.getMainLooper()).idle();
			// minimumMillis forces a minimum wait even when done is already true: waitFor(1500, ()
			// -> true) returns after about 1.5 s.
			if (System.currentTimeMillis() - start >= minimumMillis && done.getAsBoolean()) {
				return;
			}
		}
	}
	
	/** Launches the splash and returns the screen it opens; timed from the launch, as the request may be answered during it. */
	private Intent route() throws InterruptedException {
		long start = System.currentTimeMillis();
		MainActivity activity = launch();
		waitFor(0, () -> shadowOf(activity).peekNextStartedActivity() != null);
		// Routing must not come sooner than 500 ms after launch.
		assertTrue(System.currentTimeMillis() - start >= 500);
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getNextStartedActivity();
	}
	
	@Test
	public void loggedInUserGoesHome() throws InterruptedException {
		// commit writes synchronously, so the flag is in place before the launch reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("SHUVO_SECURITY", Context.MODE_PRIVATE)
				.edit().putString("LOGIN", "YES").commit();
		assertEquals(ShuvoHomeActivity.class.getName(), route().getComponent().getClassName());
	}
	
	@Test
	public void newUserGoesToRegistration() throws InterruptedException {
		// With no LOGIN value the splash opens registration.
		assertEquals(ShuvoRegistrationActivity.class.getName(), route().getComponent().getClassName());
	}
	
	@Test
	public void vpnClosesTheApp() throws InterruptedException {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
		shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
		// Gives the active network the VPN transport, so VpnDetection reports true.
		shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
		MainActivity activity = launch();
		waitFor(0, activity::isFinishing);
		assertEquals("Off Your Vpn To Continue", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
	
	@Test
	public void failedRequestShowsTheErrorAndKeepsTheSplash() throws InterruptedException {
		// Cleared before launch, so the splash's request fails and its toast carries the exception
		// text.
		System.clearProperty(PORT);
		MainActivity activity = launch();
		// Waits a fixed 1.5 s to give any routing time to appear.
		waitFor(1500, () -> true);
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("java.io.IOException: no local server", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void requestNetworkReportsOnTheUiThread() throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final Map<String, Object> seen = new HashMap<>();
		RequestNetwork.RequestListener listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
				// Tag, body and custom header are joined, so one assertion checks all three.
				seen.put("response", tag + ":" + response + ":" + responseHeaders.get("Tour"));
				seen.put("main", Looper.myLooper() == Looper.getMainLooper());
			}
			
			@Override
			public void onErrorResponse(String tag, String message) {
				seen.put("error", tag + ":" + (message != null));
			}
		};
		// The https address is rewritten to the local server, so no outside request is made.
		new RequestNetwork(activity).startRequestNetwork("GET", "https://www.google.com/", "t1", listener);
		waitFor(0, () -> seen.containsKey("response"));
		assertEquals("t1:hello:yes", seen.get("response"));
		assertEquals(true, seen.get("main"));
		
		// Without a port the second request fails, and the listener gets a non-null message.
		System.clearProperty(PORT);
		new RequestNetwork(activity).startRequestNetwork("GET", "https://www.google.com/", "t2", listener);
		waitFor(0, () -> seen.containsKey("error"));
		assertEquals("t2:true", seen.get("error"));
	}
}
