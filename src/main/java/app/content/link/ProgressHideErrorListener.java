/*
 * Error listener that hides the progress bar and then shows the generic error toast. It has the
 * same effect as ContentErrorListener, with the two steps in reverse order.
 */
package app.content.link;

import android.view.View;
import android.widget.Toast;

import c.a.b.q.a_2;
import c.a.b.u;

import com.socialtune.stplaybox.R;
import com.socialtune.stplaybox.activities.OneContentLinkActivity;

public class ProgressHideErrorListener implements a_2 {

    public final OneContentLinkActivity activity;

    public ProgressHideErrorListener(OneContentLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u volleyError) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), R.string.txt_error, Toast.LENGTH_LONG).show();
    }

}
