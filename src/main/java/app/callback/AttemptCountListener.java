/*
 * Declares four callbacks; onCounts takes three ints of the same type, so a swapped order still
 * compiles.
 */
package app.callback;

public interface AttemptCountListener {
    void onStart();
    void onStatusCode(short status, String message);
    void onMessage(String message);
    void onCounts(int totalAttempts, int passAttempts, int failAttempts);
}
