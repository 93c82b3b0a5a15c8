/*
 * Success listener that ignores the response; the activity passed to the constructor is not kept.
 */
package app.content.link;

import c.a.b.q.b_2;

import com.socialtune.stplaybox.activities.OneContentLinkActivity;

public class StringResponseListener implements b_2 {
    public StringResponseListener(OneContentLinkActivity activity) {
    }


    @Override
    public void a(Object response) {
    }

}
