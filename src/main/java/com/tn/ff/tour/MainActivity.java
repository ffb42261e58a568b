/*
 * Shows a splash screen, then decides which screen opens next. onCreate binds the views and
 * preferences, builds the listeners, and through initializeLogic subscribes to a messaging topic
 * once, requests the notification permission, styles the status bar and writes the expected
 * security values into SHUVO_SECURITY. Each onStart sends a GET request and signs in to Firebase
 * Auth. When the request succeeds, the response handler checks the package name and the database
 * reference against those stored values and checks for a VPN. It then schedules a timer task that,
 * after a short random delay, opens either the home or the registration screen according to the
 * LOGIN flag. The commits in initializeLogic run in onCreate, before onStart, so the stored values
 * exist before any response is compared with them.
 */
package com.tn.ff.tour;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * Runs the routing tasks on its own background thread, and each task switches to the UI thread
	 * before starting an activity. After onDestroy cancels it, this Timer accepts no new tasks.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout BG;
	private ImageView ICON;
	private TextView Tv1;
	private TextView Version;
	
	/**
	 * Holds the routing task most recently scheduled, so a later response can cancel it before
	 * scheduling its own.
	 */
	private TimerTask SHUVO_LOADING;
	private FirebaseAuth Auth;
	private OnCompleteListener<AuthResult> Auth_googleSignInListener;
	private OnCompleteListener<Void> Auth_updateEmailListener;
	private OnCompleteListener<Void> Auth_updatePasswordListener;
	private OnCompleteListener<Void> Auth_emailVerificationSentListener;
	private OnCompleteListener<Void> Auth_deleteUserListener;
	private OnCompleteListener<Void> Auth_updateProfileListener;
	private OnCompleteListener<AuthResult> Auth_phoneAuthListener;
	private OnCompleteListener<AuthResult> _Auth_create_user_listener;
	private OnCompleteListener<AuthResult> _Auth_sign_in_listener;
	private OnCompleteListener<Void> _Auth_reset_password_listener;
	
	/**
	 * SHUVO_VERSION keeps the version text shown on screen. SHUVO_SECURITY keeps the values
	 * compared in the response handler and the LOGIN flag. SHUVO_USER records whether the topic
	 * subscription succeeded.
	 */
	private SharedPreferences SHUVO_VERSION;
	private SharedPreferences SHUVO_SECURITY;
	private HashMap<String, Object> Email = new HashMap<>();
	/**
	 * Sends the request in onStart, and its results arrive in _WiFi_request_listener. The response
	 * body is never read, so any successful response is enough to continue.
	 */
	private RequestNetwork WiFi;
	private RequestNetwork.RequestListener _WiFi_request_listener;
	private HashMap<String, Object> Security = new HashMap<>();
	private HashMap<String, Object> x = new HashMap<>();
	private OnCompleteListener shuvo69x_onCompleteListener;
	private SharedPreferences SHUVO_USER;
	private String Topic = "";
	/**
	 * One Intent serves both routes, because setClass replaces the target before each
	 * startActivity.
	 */
	private Intent SHUVO_NEW_XML = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		// Runs before initializeLogic, whose topic subscription goes through FirebaseMessaging.
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		
		BG = findViewById(R.id.BG);
		ICON = findViewById(R.id.ICON);
		Tv1 = findViewById(R.id.Tv1);
		Version = findViewById(R.id.Version);
		Auth = FirebaseAuth.getInstance();
		SHUVO_VERSION = getSharedPreferences("SHUVO_VERSION", Activity.MODE_PRIVATE);
		SHUVO_SECURITY = getSharedPreferences("SHUVO_SECURITY", Activity.MODE_PRIVATE);
		WiFi = new RequestNetwork(this);
		SHUVO_USER = getSharedPreferences("SHUVO_USER", Activity.MODE_PRIVATE);
		
		_WiFi_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				// A response that arrives after this screen has routed or closed is ignored, so a
				// request from an earlier start cannot open the next screen a second time.
				if (isFinishing() || isDestroyed()) return;
				// The key is a 12-byte string built from shifted constants. It is the same key
				// initializeLogic writes at the second commit. A missing key reads as "", which
				// cannot equal a package name. On a mismatch the message is shown repeatedly, and
				// finishAffinity closes every activity in this task.
				if (!getApplicationContext().getPackageName().equals(SHUVO_SECURITY.getString(new Object(){public String toString(){int t = 1708723414;byte[] bs = new byte[12];bs[0] = (byte) (-71404221>>>2); bs[1] = (byte) (-1737388770>>>22); bs[2] = (byte) (-1136780916>>>2); bs[3] = (byte) (1526087245>>>22); bs[4] = (byte) (209019304>>>8); bs[5] = (byte) (-2114210822>>>7); bs[6] = (byte) (540208358>>>15); bs[7] = (byte) (-938183164>>>22); bs[8] = (byte) (1922935566>>>17); bs[9] = (byte) (1028965272>>>9); bs[10] = (byte) (987386917>>>17); bs[11] = (byte) (t>>>24);return new String(bs);}}.toString(), "")) ) {
					// Queues the message ten million times before closing.
					for(int _repeat21 = 0; _repeat21<(int)(10000000); _repeat21++) {
						SketchwareUtil.showMessage(getApplicationContext(), "Fuck");
					}
					finishAffinity();
				}
				else {
					// When VpnDetection reports a VPN, the else branch shows a message and closes
					// the task instead of routing.
					if (!VpnDetection.IsVpnConnected(getApplicationContext())) {
						// Compares the root reference's string form with the value stored under
						// the other 12-byte key, the one written first in initializeLogic.
						if (!FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object(){public String toString(){int t = -411843738;byte[] bs = new byte[12];bs[0] = (byte) (1189016422>>>24); bs[1] = (byte) (-643422813>>>18); bs[2] = (byte) (1447969543>>>13); bs[3] = (byte) (1905044990>>>13); bs[4] = (byte) (-196716414>>>6); bs[5] = (byte) (-518321856>>>11); bs[6] = (byte) (-1659422768>>>12); bs[7] = (byte) (1507111633>>>7); bs[8] = (byte) (-469356196>>>21); bs[9] = (byte) (844483769>>>16); bs[10] = (byte) (-1541059694>>>3); bs[11] = (byte) (t>>>3);return new String(bs);}}.toString(), "")) ) {
							for(int _repeat55 = 0; _repeat55<(int)(10000000); _repeat55++) {
								SketchwareUtil.showMessage(getApplicationContext(), "Fuck");
							}
							finishAffinity();
						}
						else {
							// A routing task still pending from an earlier start's response is
							// replaced by this one, so only one of them opens the next screen.
							if (SHUVO_LOADING != null) SHUVO_LOADING.cancel();
							// Only the exact string "YES" routes to the home screen. A missing
							// flag or any other value routes to registration. No code here writes
							// LOGIN.
							if (SHUVO_SECURITY.getString("LOGIN", "").equals("YES")) {
								SHUVO_LOADING = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												// finish() follows startActivity, so pressing back
												// on the next screen does not return to the splash.
												SHUVO_NEW_XML.setClass(getApplicationContext(), ShuvoHomeActivity.class);
												startActivity(SHUVO_NEW_XML);
												overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
												finish();
											}
										});
									}
								};
								// The delay is in milliseconds, taken from
								// SketchwareUtil.getRandom(500, 1000).
								_timer.schedule(SHUVO_LOADING, SketchwareUtil.getRandom(500, 1000));
							}
							else {
								// Same steps as the home route, targeting registration instead.
								SHUVO_LOADING = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												SHUVO_NEW_XML.setClass(getApplicationContext(), ShuvoRegistrationActivity.class);
												startActivity(SHUVO_NEW_XML);
												overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
												finish();
											}
										});
									}
								};
								_timer.schedule(SHUVO_LOADING, SketchwareUtil.getRandom(500, 1000));
							}
						}
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "Off Your Vpn To Continue");
						finishAffinity();
					}
				}
			}
			
			// On a failed request the error is shown and the splash stays. The next start sends a
			// new request.
			@Override
			public void onErrorResponse(String _tag, String _message) {
				// _message is the text the request layer passes in, shown as is.
				SketchwareUtil.showMessage(getApplicationContext(), _message);
			}
		};
		
		shuvo69x_onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(Task<InstanceIdResult> task) {
				// In this listener and in each one below, the outcome is read into locals and
				// nothing else happens. Of these, only _Auth_sign_in_listener is attached, in
				// onStart, so a failed sign-in does not change routing.
				final boolean _success = task.isSuccessful();
				final String _token = task.getResult().getToken();
				final String _errorMessage = task.getException()!=null?task.getException().getMessage():"";
				
			}
		};
		
		Auth_updateEmailListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException()!=null?task.getException().getMessage():"";
				
			}
		};
		
		Auth_updatePasswordListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException()!=null?task.getException().getMessage():"";
				
			}
		};
		
		Auth_emailVerificationSentListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException()!=null?task.getException().getMessage():"";
				
			}
		};
		
		Auth_deleteUserListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException()!=null?task.getException().getMessage():"";
				
			}
		};
		
		Auth_phoneAuthListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException()!=null?task.getException().getMessage():"";
				
			}
		};
		
		Auth_updateProfileListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException()!=null?task.getException().getMessage():"";
				
			}
		};
		
		Auth_googleSignInListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException()!=null?task.getException().getMessage():"";
				
			}
		};
		
		_Auth_create_user_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException()!=null?task.getException().getMessage():"";
				
			}
		};
		
		_Auth_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException()!=null?task.getException().getMessage():"";
				
			}
		};
		
		_Auth_reset_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				
			}
		};
	}
	
	private void initializeLogic() {
		// The subscription is tried only while "Subscribe" is absent. That key is written only
		// after a successful subscription, so a failed attempt is retried on the next creation.
		// The topic is a 10-byte string built from shifted constants.
		if (!SHUVO_USER.contains("Subscribe")) {
			_SubscribeTopic(new Object(){public String toString(){int t = 1764875496;byte[] bs = new byte[10];bs[0] = (byte) (-1450735864>>>23); bs[1] = (byte) (575271749>>>3); bs[2] = (byte) (3979966>>>7); bs[3] = (byte) (920710613>>>9); bs[4] = (byte) (-1195963527>>>3); bs[5] = (byte) (-894840957>>>21); bs[6] = (byte) (-1038758139>>>10); bs[7] = (byte) (-1722359858>>>22); bs[8] = (byte) (-234411993>>>12); bs[9] = (byte) (t>>>6);return new String(bs);}}.toString());
		}
		// The request goes out during creation, so the permission dialog can appear over the
		// splash while the network check is running.
		_Permission();
		// From Lollipop on, the status bar becomes transparent and the layout extends beneath it.
		// SYSTEM_UI_FLAG_LIGHT_STATUS_BAR takes effect only from API 23, where it darkens the
		// status bar icons.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { 
			Window w = getWindow();
			w.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); 
			w.setStatusBarColor(Color.TRANSPARENT);
			w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); 
		} 
		
		// Both text views use the same asset font.
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		Version.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
		// Saves whatever version text the layout shows. commit() writes synchronously, unlike
		// apply().
		SHUVO_VERSION.edit().putString("Version", Version.getText().toString()).commit();
		// Stores the expected database reference, a 51-byte value, under the 12-byte key that the
		// response handler reads. Because it is committed synchronously here in onCreate, the
		// value is in place before onStart sends the request.
		SHUVO_SECURITY.edit().putString(new Object(){public String toString(){int t = -411843738;byte[] bs = new byte[12];bs[0] = (byte) (1189016422>>>24); bs[1] = (byte) (-643422813>>>18); bs[2] = (byte) (1447969543>>>13); bs[3] = (byte) (1905044990>>>13); bs[4] = (byte) (-196716414>>>6); bs[5] = (byte) (-518321856>>>11); bs[6] = (byte) (-1659422768>>>12); bs[7] = (byte) (1507111633>>>7); bs[8] = (byte) (-469356196>>>21); bs[9] = (byte) (844483769>>>16); bs[10] = (byte) (-1541059694>>>3); bs[11] = (byte) (t>>>3);return new String(bs);}}.toString(), new Object(){public String toString(){int t = 574442932;byte[] bs = new byte[51];bs[0] = (byte) (223405701>>>4); bs[1] = (byte) (-1696903448>>>1); bs[2] = (byte) (1858458046>>>10); bs[3] = (byte) (2123198706>>>8); bs[4] = (byte) (-1662444589>>>22); bs[5] = (byte) (1640939221>>>14); bs[6] = (byte) (-351538762>>>14); bs[7] = (byte) (1392036031>>>2); bs[8] = (byte) (969882874>>>13); bs[9] = (byte) (1572497149>>>4); bs[10] = (byte) (2120461897>>>11); bs[11] = (byte) (-468479728>>>11); bs[12] = (byte) (631487624>>>21); bs[13] = (byte) (-1879876338>>>6); bs[14] = (byte) (-2059508022>>>1); bs[15] = (byte) (1944017020>>>6); bs[16] = (byte) (886777119>>>17); bs[17] = (byte) (379202919>>>23); bs[18] = (byte) (309382183>>>9); bs[19] = (byte) (751775505>>>18); bs[20] = (byte) (-1723422843>>>22); bs[21] = (byte) (858195884>>>24); bs[22] = (byte) (-412414371>>>6); bs[23] = (byte) (-1687838363>>>13); bs[24] = (byte) (-23512284>>>14); bs[25] = (byte) (1087983267>>>14); bs[26] = (byte) (-89967865>>>11); bs[27] = (byte) (1717643664>>>16); bs[28] = (byte) (1974226571>>>24); bs[29] = (byte) (1423423063>>>7); bs[30] = (byte) (-227481292>>>9); bs[31] = (byte) (1713804975>>>7); bs[32] = (byte) (682034635>>>2); bs[33] = (byte) (597947161>>>19); bs[34] = (byte) (1364747482>>>8); bs[35] = (byte) (1650889317>>>24); bs[36] = (byte) (1331846554>>>9); bs[37] = (byte) (-1881913751>>>4); bs[38] = (byte) (-307980400>>>18); bs[39] = (byte) (1933765861>>>1); bs[40] = (byte) (-323973485>>>21); bs[41] = (byte) (1654910289>>>24); bs[42] = (byte) (-870026798>>>21); bs[43] = (byte) (580025241>>>3); bs[44] = (byte) (1885692661>>>16); bs[45] = (byte) (1452308411>>>20); bs[46] = (byte) (-617106559>>>15); bs[47] = (byte) (-1044287090>>>11); bs[48] = (byte) (925662336>>>13); bs[49] = (byte) (2070922262>>>16); bs[50] = (byte) (t>>>2);return new String(bs);}}.toString()).commit();
		// Stores the 14-byte value that the response handler compares with the package name, under
		// the key used in that first check.
		SHUVO_SECURITY.edit().putString(new Object(){public String toString(){int t = 1708723414;byte[] bs = new byte[12];bs[0] = (byte) (-71404221>>>2); bs[1] = (byte) (-1737388770>>>22); bs[2] = (byte) (-1136780916>>>2); bs[3] = (byte) (1526087245>>>22); bs[4] = (byte) (209019304>>>8); bs[5] = (byte) (-2114210822>>>7); bs[6] = (byte) (540208358>>>15); bs[7] = (byte) (-938183164>>>22); bs[8] = (byte) (1922935566>>>17); bs[9] = (byte) (1028965272>>>9); bs[10] = (byte) (987386917>>>17); bs[11] = (byte) (t>>>24);return new String(bs);}}.toString(), new Object(){public String toString(){int t = -592725952;byte[] bs = new byte[14];bs[0] = (byte) (-681432295>>>3); bs[1] = (byte) (385802606>>>20); bs[2] = (byte) (1831407646>>>24); bs[3] = (byte) (-131360961>>>7); bs[4] = (byte) (1732307327>>>20); bs[5] = (byte) (924289044>>>23); bs[6] = (byte) (1747848101>>>16); bs[7] = (byte) (550005968>>>5); bs[8] = (byte) (-2038015583>>>6); bs[9] = (byte) (1998971251>>>3); bs[10] = (byte) (135623695>>>8); bs[11] = (byte) (-420063672>>>20); bs[12] = (byte) (1152021919>>>8); bs[13] = (byte) (t>>>22);return new String(bs);}}.toString()).commit();
	}
	
	@Override
	public void onDestroy() {
		// The superclass call comes first, and the timer is cancelled after it.
		super.onDestroy();
		// Ends the timer's thread along with any routing task still pending.
		_timer.cancel();
	}
	
	@Override
	public void onBackPressed() {
		// Back closes every activity in the task rather than only this one.
		finishAffinity();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, including a return from the background. The tag "69x" is passed
		// through to the listener, which ignores it.
		WiFi.startRequestNetwork("GET", "https://www.google.com/", "69x", _WiFi_request_listener);
		// Signs in with an email and a password built from 19-byte and 7-byte strings. Passing
		// this activity scopes the listener to it, so the Tasks API drops the listener once the
		// activity stops.
		Auth.signInWithEmailAndPassword(new Object(){public String toString(){int t = 1155235702;byte[] bs = new byte[19];bs[0] = (byte) (1776903993>>>4); bs[1] = (byte) (-1127172176>>>17); bs[2] = (byte) (-608062197>>>22); bs[3] = (byte) (-1274425337>>>23); bs[4] = (byte) (707841751>>>15); bs[5] = (byte) (-865165353>>>16); bs[6] = (byte) (610131688>>>1); bs[7] = (byte) (-365433006>>>15); bs[8] = (byte) (1950672310>>>2); bs[9] = (byte) (-2022800372>>>4); bs[10] = (byte) (1736115115>>>24); bs[11] = (byte) (-774149659>>>11); bs[12] = (byte) (415411187>>>17); bs[13] = (byte) (881634489>>>23); bs[14] = (byte) (902786069>>>8); bs[15] = (byte) (-1759889770>>>23); bs[16] = (byte) (1657248347>>>17); bs[17] = (byte) (-125190466>>>10); bs[18] = (byte) (t>>>14);return new String(bs);}}.toString(), new Object(){public String toString(){int t = 668754977;byte[] bs = new byte[7];bs[0] = (byte) (-2097103566>>>2); bs[1] = (byte) (558876166>>>16); bs[2] = (byte) (-1938518319>>>9); bs[3] = (byte) (-934708524>>>16); bs[4] = (byte) (597335406>>>9); bs[5] = (byte) (835640550>>>24); bs[6] = (byte) (t>>>9);return new String(bs);}}.toString()).addOnCompleteListener(this, _Auth_sign_in_listener);
	}
	public void _Permission() {
		// POST_NOTIFICATIONS is only a runtime permission from API 33. The request is made only
		// when the permission is not yet granted.
		// Request code 101 is not handled in this class.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
			// The result for this request code arrives in onRequestPermissionsResult, which this
			// class does not override.
			requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
		}
	}
	
	
	public void _SubscribeTopic(final String _topic) {
		// Accepts 1 to 900 characters drawn only from letters, digits and the characters -_.~%.
		// For example, "news_1" passes, while "a b" fails on its space and shows "Badly Topic"
		// without subscribing.
		if (_topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
			// NFD splits accented letters into a base letter plus combining marks, and the
			// replaceAll then strips those marks from the topic.
			String TempTopic =  Normalizer.normalize(_topic, Normalizer.Form.NFD)
			.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
			
			FirebaseMessaging.getInstance().subscribeToTopic(TempTopic).addOnCompleteListener(new OnCompleteListener<Void>() {
				@Override
				public void onComplete(@NonNull Task<Void> task) {
					if (task.isSuccessful()) {
						// Writing this key stops initializeLogic from subscribing again on later
						// launches.
						SHUVO_USER.edit().putString("Subscribe", "True").commit();
					}
					else {
						// A failed subscription leaves "Subscribe" unset, so the next creation
						// tries again.
						SketchwareUtil.showMessage(getApplicationContext(), "Error");
					}
					
				}
			});
		}
		else {
			SketchwareUtil.showMessage(getApplicationContext(), "Badly Topic");
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not hold a reference to this activity.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Coordinates are relative to the window, not the screen, so the value can differ from a
		// screen position under a translucent status bar.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The bounds are inclusive. With 500 and 1000, nextInt(501) yields 0 to 500, and adding
		// 500 gives 500 to 1000. When _max is exactly _min - 1 the bound is 0, and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// getCheckedItemPositions returns null when the list's choice mode is none, and then the
		// loop's size() call throws.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// Only positions still marked true are kept, because unchecked positions can remain in
			// the array with a false value. They come out in ascending position order, each stored
			// as a double.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels with the current display metrics. For
		// example, 10 dp at density 2.0 gives 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// The width reflects the current orientation and excludes areas the system reserves, such
		// as a navigation bar.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Like the width, the height follows the current orientation, so it changes when the
		// device rotates.
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
