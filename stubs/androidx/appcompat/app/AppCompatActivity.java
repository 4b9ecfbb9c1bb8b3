// Stand-in for androidx.appcompat, whose resources Debian's aapt (API 29) can't link.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
