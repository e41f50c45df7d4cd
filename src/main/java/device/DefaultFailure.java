package device;

import sdkphonepos.Loader;

/**
 * Excecao cuja mensagem e estado sao fornecidos pela biblioteca nativa sdkphonepos.
 */
public final class DefaultFailure extends RuntimeException {
	
	public static int errorCount = 0;
	/**
	 * Carrega a biblioteca nativa sdkphonepos.
	 */
	static {
		System.loadLibrary("sdkphonepos");
		Loader.l(-1175599773); // inicializacao do Loader do sdkphonepos
	}

	private static native void $sdkphonepos$E772679f4(Object target, Object state);

	private static native Object[] $sdkphonepos$B772679f4();

	/**
	 * There is no argument, so the message comes entirely from the native side.
	 */
	public DefaultFailure() {
		// o estado nativo e obtido uma unica vez e repassado ao construtor privado
		this($sdkphonepos$B772679f4());
	}

	/**
	 * super must be the first statement, so the array from the native call has to be built before
	 * this constructor and passed in.
	 */
	private DefaultFailure(Object[] os) {
		// The array must have at least one element, and index 0 must be a String or null.
		// Otherwise the cast or the index throws before the second native call runs.
		super((String) os[0]);
		// This is called only after the message is set, with the same array.
		$sdkphonepos$E772679f4( this, os );
	}

}
