package androidx.appcompat.app;

import android.app.Activity;

/** Stand-in for AndroidX AppCompat's AppCompatActivity (not served here): a plain framework Activity. */
public class AppCompatActivity extends Activity {
}
