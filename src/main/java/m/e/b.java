package m.e;

/**
 * The key store that SecurityModuleFacade holds; the native security module sets it.
 */
public class b {
}
