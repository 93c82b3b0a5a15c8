/* Stand-in for the image loader's request options (obfuscated c.b.a.s.e_2); they change nothing here. */
package c.b.a.s;

public class e_2 {
    public e_2 d() {
        return this;
    }

    public e_2 a(c.b.a.o.o.j strategy) {
        return this;
    }
}
