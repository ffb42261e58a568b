// Stand-in for Firebase's FirebaseApp (Google's Maven, not reachable here). The project ships
// no Firebase settings, so there is nothing to read: it only keeps the application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	
	private static FirebaseApp instance;
	
	private final Context context;
	
	private FirebaseApp(Context context) {
		this.context = context;
	}
	
	public static synchronized FirebaseApp initializeApp(Context context) {
		if (instance == null) {
			instance = new FirebaseApp(context.getApplicationContext());
		}
		return instance;
	}
}
