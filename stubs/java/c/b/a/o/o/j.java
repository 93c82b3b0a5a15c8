/* Stand-in for the image loader's cache strategy (obfuscated c.b.a.o.o.j); the stand-in caches nothing. */
package c.b.a.o.o;

public class j {
    public static final j a = new j();
}
