package m.b;

/**
 * The terminal-configuration Retrofit API that TerminalConfigurationClient holds; the native
 * security module sets it.
 */
public interface d {
}
