/* Stand-in for the image loader's request (obfuscated c.b.a.j): downloads its URL off the main thread, decodes
 * it with BitmapFactory and sets it on the view on the main thread. Options change nothing here (no cache). */
package c.b.a;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import c.b.a.s.e_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class j {
    private final Activity activity;
    private final String url;

    j(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public j a(e_2 options) {
        return this;
    }

    public void a(ImageView view) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                activity.runOnUiThread(() -> view.setImageBitmap(bitmap));
            } catch (IOException e) {
                // the view stays empty, as when the loader fails
            }
        }).start();
    }
}
