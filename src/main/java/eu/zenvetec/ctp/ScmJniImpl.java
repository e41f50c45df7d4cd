/*
 * Inherits the shared bridge from ScmJniBase and answers each hardware hook with only a debug log
 * line, so calls from the kernel succeed without effect. The NFC reader is the one real object
 * handed back.
 */
package eu.zenvetec.ctp;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import eu.zenvetec.ctp.hw.NfcReader;

import org.slf4j.LoggerFactory;

/**
 * What the SCM kernel calls on the Java side of a phone: {@link ScmJniBase} plus the hooks of
 * terminal hardware that a phone lacks (LEDs, brightness, hardware touch areas), which only log.
 */
@Keep
public class ScmJniImpl extends ScmJniBase implements ScmJni {

    /**
     * The shell is passed on unchanged; this class keeps no state of its own.
     */
    public ScmJniImpl(@NonNull ServiceShellForScmLike context) {
        super(context);
    }

    @Override
    public void setScreenBrightness(int brightnessValue) {
        // The call still shows in debug logs, while the screen brightness stays as it is.
        LoggerFactory.getLogger(ScmJniImpl.class).debug("setScreenBrightness {} ignored", brightnessValue);
    }

    @Override
    public void updatePinpadInputField(String attemptCount) {
        LoggerFactory.getLogger(ScmJniImpl.class).debug("updatePinpadInputField {} ignored", attemptCount);
    }

    @Override
    public void setTouchableArea(String moduleName, int left, int top, int right, int bottom) {
        LoggerFactory.getLogger(ScmJniImpl.class).debug("setTouchableArea {} ignored", moduleName);
    }

    @Override
    public void applyLedMask(int ledMask) {
        LoggerFactory.getLogger(ScmJniImpl.class).debug("applyLedMask {} ignored", ledMask);
    }

    @Override
    public void setVirtualKeyboardDimensions(int inputFieldWidthInPixels, int inputFieldHeightInPixels) {
        LoggerFactory.getLogger(ScmJniImpl.class).debug("setVirtualKeyboardDimensions {}x{} ignored",
                inputFieldWidthInPixels, inputFieldHeightInPixels);
    }

    @Override
    public NfcReader getNfcReader() {
        // Always the process-wide NfcReader, created on first use from AppAnchorBase's context, so
        // repeated calls return the same reader.
        return NfcReader.getInstance();
    }
}
