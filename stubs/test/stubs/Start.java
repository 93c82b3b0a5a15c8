/* The start: opens the content page of -DcontentId for the user -DuserId (and -DgoogleId, a signed-in user) against
 * the server stand-in, as Robolectric runs the app, prints the page's texts and writes target/screen.png.
 * mvn -q test -Dtest=Start -DcontentId=1 [-DuserId=7] [-DgoogleId=...] */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.socialtune.stplaybox.R;
import com.socialtune.stplaybox.activities.MainActivity;
import com.socialtune.stplaybox.activities.OneContentLinkActivity;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class Start {

    @Test
    public void start() throws Exception {
        Server.start();
        try {
            MainActivity.currentUserId = System.getProperty("googleId", "Not Login");
            OneContentLinkActivity page = open(System.getProperty("contentId", "1"), System.getProperty("userId", "7"));
            await(() -> text(page, R.id.txt_row_rate).length() > 0 && page.bookmarkButton.getTitle() != null
                    && ((ImageView) page.findViewById(R.id.iv_one_content_image)).getDrawable() != null
                    && ((ImageView) page.findViewById(R.id.iv_one_content_imagethumb)).getDrawable() != null);
            System.out.println("Title:     " + text(page, R.id.tv_one_content_title)
                    + "\nCategory:  " + text(page, R.id.tv_one_content_category)
                    + "\nDate:      " + text(page, R.id.tv_one_content_date)
                    + "\nPublisher: " + text(page, R.id.tv_one_published_by)
                    + "\nViews:     " + text(page, R.id.tv_one_content_viewed)
                    + "\nRating:    " + text(page, R.id.txt_rate_average) + " from " + text(page, R.id.txt_row_rate)
                    + "\nBookmark:  " + page.bookmarkButton.getTitle()
                    + "\nButton:    " + page.runButton.getText()
                    + "\nToast:     " + ShadowToast.getTextOfLatestToast());
            View screen = page.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            Server.stop();
        }
    }

    /** Opens the content page as the app does, with the extras contentId and userId. */
    public static OneContentLinkActivity open(String contentId, String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneContentLinkActivity.class)
                .putExtra("contentId", contentId).putExtra("userId", userId);
        return Robolectric.buildActivity(OneContentLinkActivity.class, intent).setup().get();
    }

    /** Lets the main looper run until done holds, for ten seconds at the most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static String text(OneContentLinkActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
