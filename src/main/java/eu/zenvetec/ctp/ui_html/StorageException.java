/*
 * Only adds a distinct type, so handlers of the parent exception catch storage failures too; both
 * constructors pass straight to the parent.
 */
package eu.zenvetec.ctp.ui_html;

/**
 * A file of the internal storage that may not be served: missing, outside the served directory,
 * not authentic or not readable. ScmWebViewClient answers it with a 403 like any unauthentic
 * resource.
 */
public class StorageException extends UnauthenticResourceException {
    public StorageException(String msg) {
        super(msg);
    }

    public StorageException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
