package device;

import sdkphonepos.Loader;

/**
 * The message of this exception comes from the array built by the native side, not directly from
 * the argument.
 */
public final class ParseFailure extends RuntimeException {
	
	public static int failureCount = 0;

	static {
		System.loadLibrary("sdkphonepos");
		Loader.l(1030284442); // inicializacao do Loader do sdkphonepos
	}

	/**
	 * This is called only after super has stored the message taken from the same array.
	 */
	private static native void $sdkphonepos$Ec9544d9b(Object target, Object state);

	/**
	 * The array this returns must have a String or null at index 2.
	 */
	private static native Object[] $sdkphonepos$Bc9544d9b(String msg);

	/**
	 * Every public construction calls the native method exactly once.
	 */
	public ParseFailure(String ts) {
		// o estado nativo e obtido uma unica vez e repassado ao construtor privado
		this($sdkphonepos$Bc9544d9b(ts));
	}

	/**
	 * super must be the first statement, so the array has to exist before this constructor runs.
	 * That is why it is passed in as a parameter.
	 */
	private ParseFailure(Object[] ol) {
		// A null array throws NullPointerException, fewer than 3 elements throws
		// ArrayIndexOutOfBoundsException, and a non-String element throws ClassCastException, each
		// during construction.
		super((String) ol[2]);
		// The same array that supplied the message is passed here, so both calls see one state.
		$sdkphonepos$Ec9544d9b(this, ol);
	}

}
