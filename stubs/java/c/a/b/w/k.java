/* Stand-in for the HTTP request library's string request (obfuscated c.a.b.w.k): the listener gets the body. */
package c.a.b.w;

import c.a.b.o;
import c.a.b.q;

public class k extends o {
    public k(int method, String url, q.b_2 listener, q.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Object parse(String body) {
        return body;
    }
}
