// Stand-in for the sonic-branding SDK's listener (com.sylatix.sonic, not served): only the member its callers use.
package callbacks;

/** Told when a phase of the sonic branding (preparation, playback) has ended, with its status. */
public interface SonicListener {
    void onEnd(int status);
}
