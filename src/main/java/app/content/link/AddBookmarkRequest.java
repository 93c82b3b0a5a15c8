/*
 * Request whose parameters are the activity's userId and contentId. The activity itself is held,
 * so i() reads both ids when it builds the map, not when the request is constructed.
 */
package app.content.link;

import c.a.b.q.a_2;
import c.a.b.q.b_2;
import c.a.b.w.k;

import com.socialtune.stplaybox.activities.OneContentLinkActivity;

import java.util.HashMap;
import java.util.Map;

public class AddBookmarkRequest extends k {

    public final OneContentLinkActivity activity;

    public AddBookmarkRequest(OneContentLinkActivity activity, int method, String url, b_2 listener, a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> i() {

        // Parameters sent with the request
        Map<String, String> params = new HashMap<>();
        // The ids are copied as they stand; a null id becomes a null map value, which HashMap
        // accepts.
        params.put("user_id", activity.userId);
        params.put("content_id", activity.contentId);
        return params;
    }
}
