package m.a;

/**
 * The device-info REST client that DeviceInfoService holds; the native security module sets it.
 */
public class c {
}
