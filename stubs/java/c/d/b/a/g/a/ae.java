/* Stand-in for an ad of the ad SDK (obfuscated c.d.b.a.g.a.ae), an ad service that is not to be had here: no ad
 * network, nothing drawn. load() makes it loaded at once and calls the listener's e(); b() shows it and calls l(). */
package c.d.b.a.g.a;

import c.d.b.a.a.b_2;

public class ae {
    private final b_2 listener;
    private boolean loaded;

    public ae(b_2 listener) {
        this.listener = listener;
    }

    public void load() {
        loaded = true;
        listener.e();
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        listener.l();
    }
}
