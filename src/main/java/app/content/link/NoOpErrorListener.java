/*
 * Error listener that ignores the error entirely; the activity passed to the constructor is not
 * kept.
 */
package app.content.link;

import c.a.b.q.a_2;
import c.a.b.u;

import com.socialtune.stplaybox.activities.OneContentLinkActivity;

public class NoOpErrorListener implements a_2 {

    public NoOpErrorListener(OneContentLinkActivity activity) {
    }

    @Override
    public void a(u volleyError) {
    }

}
