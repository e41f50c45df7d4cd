/*
 * Drives the PAX built-in printer obtained from the NeptuneLite DAL. initialize fetches the device
 * and inits it. Printing copies the bitmap onto a white canvas, capped at the printer width with
 * blank rows added below, and sends it with a full paper cut. The listener variant reports the
 * outcome once; the plain variant blocks on a latch until that outcome arrives and then returns
 * it. A separate map of Handler-bound callbacks, guarded by locking the map, gives each callback
 * one status, after which it is dropped.
 */
package eu.elnerex.mapi.hardware.implementations.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;

import com.pax.dal.exceptions.PrinterDevException;
import com.pax.neptunelite.api.NeptuneLiteUser;

import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.hardware.implementations.module.ModuleAbstract;
import eu.elnerex.mapi.hardware.interfaces.printer.EPaperCutMode;
import eu.elnerex.mapi.hardware.interfaces.printer.EPrinterStatus;
import eu.elnerex.mapi.hardware.interfaces.printer.IPrinter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class PaxPrinterModule extends ModuleAbstract implements IPrinter {

    /**
     * Blank rows appended under every image; for example, a 300-row image goes to the printer as
     * 500 rows.
     */
    private static final int WHITE_LINES_TO_ADD = 200;
    /**
     * Widest bitmap sent, in pixels; wider images are cropped on the right, not scaled.
     */
    private static final int MAX_PRINTER_WIDTH = 480;

    /**
     * Null until initialize gets the device, and every print and status call needs it set.
     */
    private com.pax.dal.IPrinter paxPrinter;
    /**
     * Carries the outcome from the device listener back to the blocking printBitmap, and is shared
     * by all calls.
     */
    private EPrinterStatus printerStatusWhilePrinting;
    /**
     * Maps each callback to its Handler; all reads and writes lock on the map.
     */
    private final Map<IPrinterCallback, Handler> printerCallbacks = new HashMap<>();
    private final Context context;

    /**
     * Turns device results into one status for all registered callbacks, with error codes passed
     * through the PAX status translation. The private constructor means only this class can create
     * it.
     */
    public class PaxPrinterListener implements com.pax.dal.IPrinter.IPinterListener {

        private PaxPrinterListener() {
        }

        @Override
        public void onError(int printerError){
            final EPrinterStatus printerStatus = PaxPrinterUtil.translatePrinterStatus(printerError);
            updateCallbacks(printerStatus);
        }

        @Override
        public void onSucc() {
            final EPrinterStatus printerStatus = EPrinterStatus.Success;
            updateCallbacks(printerStatus);
        }
    }

    public PaxPrinterModule(Context context) {
        super();

        this.context = context;
    }

    /**
     * Posts the status to each callback on its Handler and then removes it through the iterator.
     * Each registration therefore hears one status, and the callback must register again to get
     * the next.
     */
    private synchronized void updateCallbacks(EPrinterStatus printerStatus) {
        synchronized (this.printerCallbacks) {
            for (final Iterator<IPrinterCallback> iterator = this.printerCallbacks.keySet().iterator(); iterator.hasNext(); )
            {
                final IPrinterCallback printerCallback = iterator.next();
                final Handler handler = this.printerCallbacks.get(printerCallback);
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            printerCallback.onStatusUpdate(printerStatus);
                        }
                    });
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public int getPrinterWidth() {
        return MAX_PRINTER_WIDTH;
    }

    @Override
    public EPrinterStatus getStatus() {
        EPrinterStatus printerStatus = EPrinterStatus.Unknown;
        try {
            // If the device throws, the Unknown default is returned.
            printerStatus = PaxPrinterUtil.translatePrinterStatus(paxPrinter.getStatus());
        } catch (PrinterDevException e) {
            e.printStackTrace();
        }
        return printerStatus;
    }

    @Override
    public void initialize() {

        try {
            // The order matters: obtain the printer, init it, and only then mark the module
            // initialized. Any exception is logged and leaves the flag false.
            paxPrinter = NeptuneLiteUser.getInstance().getDal(this.context).getPrinter();

            paxPrinter.init();

            super.initialize();
        }
        catch (Exception e) {
            MPALogging.log(name(), e);
        }
    }

    @Override
    public String name() {
        return "PrinterService";
    }

    /**
     * Note that the methods in the IPrinter interface are not executed asynchronously, so it's recommended to execute them from a separate thread.
     * @param bitmap
     */
    @Override
    public EPrinterStatus printBitmap(Bitmap bitmap) {

        try {
            // The count is one, so whichever listener method fires releases the wait.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            printBitmap(bitmap, new PrinterStatusListener() {

                @Override
                public void onFailed(EPrinterStatus e) {
                    printerStatusWhilePrinting = e;
                    countDownLatch.countDown();
                }

                @Override
                public void onSuccess(EPrinterStatus e) {
                    printerStatusWhilePrinting = e;
                    countDownLatch.countDown();
                }
            });

            // Waits with no timeout. The listener writes the field before counting down, so the
            // read below sees the status the device reported.
            countDownLatch.await();

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return printerStatusWhilePrinting;
    }

    @Override
    public void printBitmap(Bitmap bitmap, final PrinterStatusListener printerStatusListener) {
        // Every job ends with a full cut.
        int cutMode = PaxPrinterUtil.translatePaperCutMode(EPaperCutMode.Full);

        try {
            // If setting the gray level fails, the error is only logged and printing goes on.
            paxPrinter.setGray(500);
        } catch (PrinterDevException e) {
            MPALogging.log(name(), e);
        }

        // Example: a 600x300 source gives a 480x500 canvas drawn from the top-left, so columns 480
        // to 599 are lost.
        final int width = Math.min(bitmap.getWidth(), MAX_PRINTER_WIDTH);
        final int height = bitmap.getHeight();

        // White canvas with extra blank lines below the image
        Bitmap b2 = Bitmap.createBitmap(width, height + WHITE_LINES_TO_ADD, bitmap.getConfig());
        // createBitmap starts every pixel at zero, so this step is what makes the added rows, and
        // any area the source leaves uncovered, print blank.
        b2.eraseColor(Color.WHITE);

        Canvas c;
        Paint paint = null;

        // The canvas copies the source's config, so an ALPHA_8 source gives an alpha-only canvas.
        // In that case the draw goes through a paint with a transparent color and the SRC_OUT
        // transfer mode; other configs draw with no paint.
        if (bitmap.getConfig() == Bitmap.Config.ALPHA_8) {
            c = new Canvas(b2);
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.TRANSPARENT);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        } else {
            c = new Canvas(b2);
        }

        c.drawBitmap(bitmap, 0, 0, paint);

        // The result arrives asynchronously; error codes are translated to a status before they
        // reach the caller's listener.
        paxPrinter.print(b2, cutMode, new com.pax.dal.IPrinter.IPinterListener() {
            @Override
            public void onError(int i) {
                EPrinterStatus printerStatus = PaxPrinterUtil.translatePrinterStatus(i);
                printerStatusListener.onFailed(printerStatus);
            }

            @Override
            public void onSucc() {
                EPrinterStatus printerStatus = EPrinterStatus.Success;
                printerStatusListener.onSuccess(printerStatus);
           }
        });
    }


    @Override
    public void registerPrinterCallback(Handler handler, IPrinterCallback callback) {
        // Create default handler if no handler was provided
        if (handler == null) {
            // new Handler() uses the calling thread's Looper, so a registration without a Handler
            // needs a thread that has one.
            handler = new Handler();
        }
        synchronized (this.printerCallbacks) {
            this.printerCallbacks.put(callback, handler);
        }
    }

    @Override
    public void registerPrinterCallback(IPrinterCallback callback) {
        registerPrinterCallback(null, callback);
    }

    @Override
    public void unregisterPrinterCallback(IPrinterCallback callback) {
        synchronized (this.printerCallbacks) {
            this.printerCallbacks.remove(callback);
        }
    }
}
