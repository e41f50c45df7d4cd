package app.crypto2;

import org.bouncycastle.crypto.f_2;

/**
 * Maps a direction flag to the encryption or decryption purpose.
 */
public class CipherModeHelper {
	
	/**
	 * Only true selects ENCRYPTION; false always yields DECRYPTION.
	 */
	static public f_2 toCipherMode(boolean isForEncryption) {
		if(isForEncryption)
			return f_2.ENCRYPTION;
		return f_2.DECRYPTION;
	}
	
}
