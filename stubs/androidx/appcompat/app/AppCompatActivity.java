// Stand-in for androidx.appcompat's AppCompatActivity, which no registry here serves: the app's
// screens only need a plain platform Activity under it.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
