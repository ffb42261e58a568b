// Stand-in for Firebase Cloud Messaging (Google's Maven, not reachable here). The messaging
// service is not rebuilt: every topic subscription completes at once, successfully.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
	
	private static final FirebaseMessaging instance = new FirebaseMessaging();
	
	public static FirebaseMessaging getInstance() {
		return instance;
	}
	
	public Task<Void> subscribeToTopic(String topic) {
		// Any topic is accepted, whereas Firebase rejects names outside its allowed pattern.
		return new Task<Void>(null, null);
	}
}
