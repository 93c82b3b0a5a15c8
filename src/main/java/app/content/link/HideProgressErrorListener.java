/*
 * Error listener that hides the activity's progress bar without telling the user anything. The
 * error object is ignored.
 */
package app.content.link;

import android.view.View;

import c.a.b.q.a_2;
import c.a.b.u;

import com.socialtune.stplaybox.activities.OneContentLinkActivity;

public class HideProgressErrorListener implements a_2 {

    public final OneContentLinkActivity activity;

    public HideProgressErrorListener(OneContentLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u volleyError) {
        activity.progressBar.setVisibility(View.GONE);
    }

}
