/* Stand-in for the HTTP request library's request (obfuscated c.a.b.o): its method (0 GET, 1 POST), URL,
 * listeners, retry policy n and form parameters i(); RequestQueue runs it. */
package c.a.b;

import java.util.Map;

public abstract class o {
    public final int method;
    public final String url;
    public final q.b_2 listener;
    public final q.a_2 errorListener;
    public f_2 n = new f_2(2500, 1, 1f);

    public o(int method, String url, q.b_2 listener, q.a_2 errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** The form parameters, sent url-encoded as the body of a POST; null for none. */
    public Map<String, String> i() {
        return null;
    }

    /** Turns the answer's body into what the listener gets. */
    public abstract Object parse(String body) throws Exception;
}
