/*
 * activate turns reader mode on for an activity and deactivate turns it off. Every tag, whether it
 * came with the launching intent or through reader mode, goes to the native onTagDiscovered.
 */
package eu.zenvetec.ctp.hw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import androidx.annotation.Keep;

import eu.zenvetec.ctp.AppAnchorBase;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contactless card reader on the device's NFC adapter: while active, discovered cards are handed
 * to the native payment kernel.
 */
@Keep
public class NfcReader {

    /**
     * Set on the first getInstance call and never reset; because getInstance is synchronized, two
     * threads cannot each build one.
     */
    private static NfcReader instance;

    private final Logger logger = LoggerFactory.getLogger(NfcReader.class);
    private final Context context;

    public NfcReader(Context context) {
        this.context = context;
    }

    /**
     * Builds a separate reader on every call, not the shared instance.
     */
    public static NfcReader createVibrator(Context context) {
        return new NfcReader(context);
    }

    public static synchronized NfcReader getInstance() {
        if (instance == null) {
            instance = new NfcReader(AppAnchorBase.getContext());
        }
        return instance;
    }

    /**
     * Implemented in native code; it is also the reader-mode callback, through the method
     * reference in activate.
     */
    private native void onTagDiscovered(Tag tag);

    /**
     * Reads cards while the activity is in the foreground; a card already in the intent is handed
     * over at once.
     */
    public void activate(Activity activity, Intent intent, boolean foreground) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        // Without an NFC adapter nothing is read and no error is raised.
        if (adapter == null) {
            logger.debug("no NFC adapter");
            return;
        }
        // A tag already carried by the intent is passed on even when foreground is false.
        if (intent != null && intent.hasExtra(NfcAdapter.EXTRA_TAG)) {
            onTagDiscovered(intent.getParcelableExtra(NfcAdapter.EXTRA_TAG));
        }
        if (foreground) {
            // Reader mode is enabled only when foreground is set, and the platform accepts it only
            // for a resumed activity. Polling NFC-A and NFC-B with the NDEF check skipped hands
            // the raw tag on without the platform reading it first.
            adapter.enableReaderMode(activity, this::onTagDiscovered,
                    NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B
                            | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null);
        }
    }

    public void deactivate(Activity activity) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null) {
            adapter.disableReaderMode(activity);
        }
    }
}
