package m.d;

/**
 * The HTTP client that the security module's REST clients share (PersonalizationClient,
 * TerminalConfigurationClient, DeviceInfoService); the native security module builds it.
 */
public class a {
}
