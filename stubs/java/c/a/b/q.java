/* Stand-in for the HTTP request library's response listeners (obfuscated c.a.b.q). */
package c.a.b;

public class q {
    public interface a_2 {
        void a(u error);
    }

    public interface b_2 {
        void a(Object response);
    }
}
