// Stand-in for Firebase Authentication (Google's Maven, not reachable here). The sign-in service
// is not rebuilt: every sign-in completes at once with an AuthResult.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
	
	private static final FirebaseAuth instance = new FirebaseAuth();
	
	public static FirebaseAuth getInstance() {
		return instance;
	}
	
	public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
		// Email and password are ignored, whereas Firebase checks them.
		return new Task<AuthResult>(new AuthResult() {}, null);
	}
}
