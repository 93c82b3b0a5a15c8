/*
 * Success listener for the remove-bookmark request: it toasts the response text, hides the
 * progress bar and relaunches the activity with its own intent. This is the same sequence that
 * AddBookmarkResponseListener runs.
 */
package app.content.link;

import android.view.View;
import android.widget.Toast;

import c.a.b.q.b_2;

import com.socialtune.stplaybox.activities.OneContentLinkActivity;

public class ContentToastListener implements b_2 {
    public final OneContentLinkActivity activity;

    public ContentToastListener( OneContentLinkActivity activity ){
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        String msg= response.toString();
        Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        activity.progressBar.setVisibility(View.GONE);
        activity.finish();
        activity.startActivity(activity.getIntent());
    }
}
