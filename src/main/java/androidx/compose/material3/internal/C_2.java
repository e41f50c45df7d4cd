/*
 * Single-method interface whose invoke() returns a float from no arguments.
 */
package androidx.compose.material3.internal;

public interface C_2 {
    float invoke();
}
