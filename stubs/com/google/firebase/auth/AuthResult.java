// Stand-in for Firebase Authentication's AuthResult (Google's Maven, not reachable here).
package com.google.firebase.auth;

public interface AuthResult {
}
