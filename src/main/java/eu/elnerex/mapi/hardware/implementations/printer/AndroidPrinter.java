/*
 * Adapts the AndroidX print helper to the printer interface. printBitmap hands the image to the
 * system print flow along with one shared finish listener. That listener sends a Success status to
 * every registered callback through the Handler stored for it. Callbacks sit in a map, and both
 * registration and delivery guard it by synchronizing on the map itself.
 */
package eu.elnerex.mapi.hardware.implementations.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import eu.elnerex.mapi.hardware.implementations.module.ModuleAbstract;
import eu.elnerex.mapi.hardware.interfaces.printer.EPrinterStatus;
import eu.elnerex.mapi.hardware.interfaces.printer.IPrinter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import androidx.print.PrintHelper;

/**
 * Printer backed by the AndroidX PrintHelper. It reports zero width and an Unknown status, and completion
 * reaches only the registered callbacks.
 */
public class AndroidPrinter extends ModuleAbstract implements IPrinter {

    /**
     * Set up once in the constructor to scale images to fill the page, then reused for every print
     * job.
     */
    private PrintHelper printHelper;
    /**
     * Maps each callback to the Handler its notifications are posted on. Registering a callback
     * again replaces its Handler. All access locks on this map.
     */
    private final Map<IPrinterCallback, Handler> printerCallbacks;
    private AndroidPrinterListener androidPrinterListener;

    /**
     * One instance is shared by all print jobs. Its onFinish is the only path by which a status
     * reaches the callbacks.
     */
    public class AndroidPrinterListener implements PrintHelper.OnPrintFinishCallback {
        @Override
        public void onFinish() {
            updateCallbacks(EPrinterStatus.Success);
        }
    }

    public AndroidPrinter(Context context) {
        super();

        this.printHelper = new PrintHelper(context);
        this.printHelper.setScaleMode(PrintHelper.SCALE_MODE_FILL);

        this.printerCallbacks = new HashMap<>();

        androidPrinterListener = new AndroidPrinterListener();
    }


    /**
     * Posts the status to each callback on its own Handler. A callback whose onStatusUpdate
     * returns false is removed later, on the Handler thread, so that removal takes the map lock
     * again rather than going through this iterator.
     */
    private void updateCallbacks(EPrinterStatus printerStatus) {
        synchronized (this.printerCallbacks) {
            for (final Iterator<IPrinterCallback> iterator= this.printerCallbacks.keySet().iterator(); iterator.hasNext(); )
            {
                final IPrinterCallback printerCallback = iterator.next();
                final Handler handler = this.printerCallbacks.get(printerCallback);
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!printerCallback.onStatusUpdate(printerStatus)) {
                                synchronized (printerCallbacks) {
                                    printerCallbacks.remove(printerCallback);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getPrinterWidth() {
        return 0;
    }

    @Override
    public EPrinterStatus getStatus() {
        return EPrinterStatus.Unknown;
    }


    @Override
    public String name() {
        return "PrinterModule";
    }

    @Override
    public EPrinterStatus printBitmap(Bitmap bitmap) {
        // Returns Success as soon as the job is handed to the print helper, before the job ends;
        // the job's end reaches only the registered callbacks, through the listener.
        printHelper.printBitmap("Printer", bitmap, androidPrinterListener);
        return EPrinterStatus.Success;
    }

    @Override
    public void printBitmap(Bitmap bitmap, PrinterStatusListener listener) {

    }

    @Override
    public void registerPrinterCallback(Handler handler, IPrinterCallback callback) {
        // Create default handler if no handler was provided
        if (handler == null) {
            // new Handler() binds to the calling thread's Looper, so a registration without a
            // Handler must come from a thread that has one.
            handler = new Handler();
        }
        synchronized (this.printerCallbacks) {
            this.printerCallbacks.put(callback, handler);
        }
    }

    @Override
    public void registerPrinterCallback(IPrinterCallback callback) {
        // Delegates with a null Handler, so delivery goes to the caller's Looper.
        registerPrinterCallback(null, callback);
    }

    @Override
    public void unregisterPrinterCallback(IPrinterCallback callback) {
        synchronized (this.printerCallbacks) {
            this.printerCallbacks.remove(callback);
        }
    }
}
