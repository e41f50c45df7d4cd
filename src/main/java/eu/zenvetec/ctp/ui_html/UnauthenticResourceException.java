/*
 * Unchecked; ScmWebViewClient catches it during asset loading and answers with 403.
 */
package eu.zenvetec.ctp.ui_html;

public class UnauthenticResourceException extends RuntimeException {
	public UnauthenticResourceException(String msg) {
		super(msg);
	}

	public UnauthenticResourceException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
