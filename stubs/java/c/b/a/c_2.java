/* Stand-in for the image loader (obfuscated c.b.a.c_2): c_2.a(activity).a(url) gives the j that loads the
 * image at url into an ImageView. */
package c.b.a;

import android.app.Activity;

public class c_2 {
    private final Activity activity;

    private c_2(Activity activity) {
        this.activity = activity;
    }

    public static c_2 a(Activity activity) {
        return new c_2(activity);
    }

    public j a(String url) {
        return new j(activity, url);
    }
}
