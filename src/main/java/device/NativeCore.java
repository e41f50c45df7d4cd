package device;

import sdkphonepos.Loader;

/**
 * Ponte para o metodo nativo da biblioteca sdkphonepos.
 */
public abstract class NativeCore {
	/*
	 Carrega a biblioteca nativa sdkphonepos.
	*/
    static {
    	// The library has to be loaded before the native method a can be bound. If loading fails,
    	// class initialization fails, and every later use of NativeCore throws
    	// NoClassDefFoundError. Repeated loads under the same class loader do not reload the
    	// library.
    	System.loadLibrary("sdkphonepos");
    	// This runs only after loadLibrary has returned. Each class passes its own argument here.
    	Loader.l(901094889); // inicializacao do Loader do sdkphonepos
    }

	/**
	 Metodo nativo implementado na biblioteca sdkphonepos.
	*/
	public static native int a(boolean bA, int iB, int iC);
}
