package device;

import sdkphonepos.Loader;

/*
  Excecao cujo construtor e metodos sao implementados na biblioteca nativa sdkphonepos.
*/
public final class NativeFailure extends RuntimeException {
	
	public static int counter = 0;
	
	private String detail;

	/*
	 Carrega a biblioteca
	*/
	static {
		System.loadLibrary("sdkphonepos");
		Loader.l(739573583); // inicializacao do Loader do sdkphonepos
	}

	/**
	 * This receives the instance under construction together with the array returned by the other
	 * native method.
	 */
	private static native void $sdkphonepos$Ec946361a(Object jthis, Object state);

	/**
	 * This runs once per instance and takes the message given to the constructor.
	 */
	private static native Object[] $sdkphonepos$Bc946361a(String msg);

	/**
	 * No part of this constructor's work is done in Java beyond calling the two native methods in
	 * order.
	 */
	public NativeFailure(String msg) {
		// With super() the Throwable message stays null on the Java side, so msg reaches only the
		// native pair.
		super();
		// This has to run before the next call, because the array it returns is what that call
		// receives.
		Object[] result = $sdkphonepos$Bc946361a(msg);
		$sdkphonepos$Ec946361a(this, result);
	}

	/**
	 Metodo nativo implementado na biblioteca sdkphonepos.
	*/	
	public final native String a();	
}
