package m.b;

/**
 * The personalisation Retrofit API that PersonalizationClient holds; the native security module
 * sets it.
 */
public interface c {
}
