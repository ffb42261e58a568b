// Stand-in for androidx.appcompat's AppCompatActivity (Google's Maven, not reachable here):
// a plain Activity, with none of AppCompat's compatibility layer.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * This extends Activity, whereas AppCompat's extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
