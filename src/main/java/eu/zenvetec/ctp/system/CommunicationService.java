/*
 * Fits the product's hooks into the base service's life cycle: initNetwork runs right after the
 * base onCreate, prepareConfigFiles runs after the asset extraction, and nothing runs before the
 * extraction.
 */
package eu.zenvetec.ctp.system;

/**
 * SCM communication service of a product: it names its display mode, prepares its configuration
 * files after the asset extraction and sets up the network when it is created.
 */
public abstract class CommunicationService extends ScmCommunicationService {

    /**
     * Display modes of the engine's screens, by the names of {@link WindowOperatingMode}.
     */
    public enum DisplayMode {
        Default,
        NavigationBarGone,
        Immersive,
        NativeFullscreen
    }

    public abstract DisplayMode getDisplayMode();

    public abstract void prepareConfigFiles();

    public abstract void initNetwork();

    @Override
    public void onCreate() {
        super.onCreate();
        initNetwork();
    }

    @Override
    public void onBeforeAssetExtraction() {
    }

    @Override
    public void onAfterAssetExtraction() {
        prepareConfigFiles();
    }

    @Override
    public WindowOperatingMode getWindowOperatingMode() {
        // Each DisplayMode name must also exist in WindowOperatingMode, or valueOf throws
        // IllegalArgumentException.
        return WindowOperatingMode.valueOf(getDisplayMode().name());
    }
}
