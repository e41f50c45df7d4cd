/*
 * Declares static native int accessors for window inset types, none with a Java body.
 */
package android.view;

public final class WindowInsets$Type {
	// Stub class: loading it always fails.
	static {
		// The always-true condition lets this compile, because Java rejects a static initializer
		// that cannot complete normally.
		if (true) {
			throw new NoClassDefFoundError();
		}
	}

	public static native int captionBar();
	public static native int displayCutout();
	public static native int ime();
	public static native int mandatorySystemGestures();
	public static native int navigationBars();
	public static native int statusBars();
	public static native int systemBars();
	public static native int systemGestures();
	public static native int systemOverlays();
	public static native int tappableElement();
}
