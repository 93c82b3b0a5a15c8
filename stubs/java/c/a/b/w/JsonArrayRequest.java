/* Stand-in for the HTTP request library's JSON-array request: a GET whose listener gets an org.json.JSONArray;
 * a body that does not parse goes to the error listener. */
package c.a.b.w;

import c.a.b.o;
import c.a.b.q;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest extends o {
    public JsonArrayRequest(String url, q.b_2 listener, q.a_2 errorListener) {
        super(0, url, listener, errorListener);
    }

    @Override
    public Object parse(String body) throws JSONException {
        return new JSONArray(body);
    }
}
