/*
 * Error listener that only toasts the error object's toString(). Unlike the other error listeners,
 * it never touches the progress bar.
 */
package app.content.link;

import android.widget.Toast;

import c.a.b.q.a_2;
import c.a.b.u;

import com.socialtune.stplaybox.activities.OneContentLinkActivity;

public class ErrorToastListener implements a_2 {

    public final OneContentLinkActivity activity;

    public ErrorToastListener(OneContentLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u volleyError) {
        Toast.makeText(activity.getApplicationContext(), volleyError.toString(), Toast.LENGTH_LONG).show();
    }

}
