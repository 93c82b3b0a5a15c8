/* Stand-in for the ad SDK's ad listener (obfuscated c.d.b.a.a.b_2); ae calls e() when loaded, l() when opened. */
package c.d.b.a.a;

public abstract class b_2 {
    public void c() {
    }

    public void a(int i) {
    }

    public void e() {
    }

    public void a() {
    }

    public void l() {
    }

    public void d() {
    }
}
