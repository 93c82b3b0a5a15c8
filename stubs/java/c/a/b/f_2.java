/* Stand-in for the HTTP request library's retry policy (obfuscated c.a.b.f_2): the timeout of a try, how many
 * tries follow a failed one, and by how much the timeout grows each time. */
package c.a.b;

public class f_2 {
    public final int timeoutMs;
    public final int maxRetries;
    public final float backoff;

    public f_2(int timeoutMs, int maxRetries, float backoff) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoff = backoff;
    }
}
