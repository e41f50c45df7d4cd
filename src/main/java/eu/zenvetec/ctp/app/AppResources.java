package eu.zenvetec.ctp.app;

/**
 * Holds no members; the private constructor stops anyone creating an instance.
 */
public final class AppResources {
    private AppResources() {

    }
}
