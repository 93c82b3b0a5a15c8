/* Stand-in for the HTTP request library's error (obfuscated c.a.b.u): its text says what failed. */
package c.a.b;

public class u extends Exception {
    public u(String message, Throwable cause) {
        super(message, cause);
    }
}
