/*
 * Reads barcodes in two ways. In the hardware path, startBarcodeScanner(int) runs scanOnce on a
 * new thread, which opens the scanner, waits in read, closes it and posts the result to a
 * main-looper Handler that passes the content to the delegate. In the camera path,
 * startBarcodeScanner(SurfaceView) gets a codec, checks camera permission, opens the camera and
 * hands preview frames to worker threads that decode them. The isOpen and isDecoding flags are
 * shared between the camera callback and the decode threads. setBarcodeScannerDelegate must be
 * called before initialize or either start method, because results and errors are reported only
 * through it.
 */
package eu.elnerex.mapi.hardware.implementations.barcodeScanner;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pax.dal.IDAL;
import com.pax.dal.IScanCodec;
import com.pax.dal.IScannerHw;
import com.pax.dal.entity.DecodeResult;
import com.pax.dal.entity.ScanResult;
import com.pax.dal.exceptions.ScannerHwDevException;
import com.pax.neptunelite.api.NeptuneLiteUser;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.hardware.implementations.module.ModuleAbstract;
import eu.elnerex.mapi.hardware.interfaces.barcodeScanner.BarcodeScanner;
import eu.elnerex.mapi.hardware.interfaces.barcodeScanner.BarcodeScannerDelegate;

import java.io.IOException;

/**
 * Implements the preview and surface callbacks itself, so startCamera registers this object with
 * the camera and with the surface holder.
 */
public class PaxBarcodeScannerModule extends ModuleAbstract implements BarcodeScanner, Camera.PreviewCallback, SurfaceHolder.Callback {

    private final Activity activity;
    /**
     * Message code that scanOnce sends and the handler matches; messages with any other code are
     * ignored.
     */
    public final int INT_WHAT = 0;
    private final int REQUEST_CODE_PERMISSIONS = 1;

    private IDAL dal;
    private BarcodeScannerDelegate barcodeScannerDelegate;
    private IScannerHw scannerHw;
    private IScanCodec scanCodec;
    /**
     * startCamera flips this on each call, so calling it while a session is open releases that
     * session instead of opening another one.
     */
    private boolean isOpen = false;
    private boolean isDecoding = false;
    /**
     * Timeout passed unchanged to scannerHw.read; its unit is whatever that library uses.
     */
    private int maxScanTime;
    private Handler handler;
    private Runnable runnable;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Used for the preview size, the picture size, the codec init and the buffer sizes, so
     * setWIDTH and setHEIGHT must be called before initCamera to keep these in step.
     */
    private int WIDTH = 640;
    private int HEIGHT = 480;
    private Camera camera;
    private byte[] data = null;
    private byte[] previewBuffer;


    public PaxBarcodeScannerModule(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void initialize() {
        try {
            // If getting the DAL or the scanner throws, super.initialize is skipped and the
            // failure is reported to the delegate and logged.
            dal = NeptuneLiteUser.getInstance().getDal(activity);
            scannerHw = dal.getScannerHw();
            super.initialize();
        } catch (Exception e) {
            barcodeScannerDelegate.onError(new Error(MAPIError.BARCODE_SCANNER_INITIALIZATION_FAILED));
            MPALogging.log(name(), e);
        }
    }

    @Override
    public String name() {
        return "BarcodeScannerService";
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        // Each time the surface changes, the preview is reattached to the stored holder and the
        // buffer is queued again. An IOException is reported, but the preview is still started.
        synchronized (this) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                barcodeScannerDelegate.onError(new Error(MAPIError.SET_CAMERA_PREVIEW_FAILED));
            }
            camera.setPreviewCallbackWithBuffer(this);
            camera.addCallbackBuffer(previewBuffer);
            camera.startPreview();
        }
    }


    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        // While a decode is running, new frames are skipped. Decoding runs on its own thread so
        // the camera callback thread is not held up.
        if (bytes != null && !isDecoding) {
            isDecoding = true;
            new Thread(() -> decodeFrame(bytes, camera)).start();
        }
    }

    private void createHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // The handler runs on the main looper, so in the hardware path onSuccess runs on
                // the UI thread; a null result is dropped.
                if (msg.what == INT_WHAT) {
                    ScanResult scanResult = (ScanResult) msg.obj;
                    if (scanResult != null) {
                        barcodeScannerDelegate.onSuccess(scanResult.getContent());
                    }
                }
            }
        };
    }


    private void createRunnable() {
        runnable = () -> scanOnce();
    }

    private void enableFormat() {
        // Turns on every codec format id from 1 to 24; it does nothing if no codec has been
        // obtained yet.
        for (int i = 1; i <= 24; i++) {
            if (scanCodec != null) {
                scanCodec.enableFormat(i);
            }
        }
    }

    private void scanOnce() {
        if (scannerHw != null) {
            try {
                // read waits for up to maxScanTime, and the finally block closes the scanner even
                // when the read throws. Thread.interrupted also clears the interrupt flag, and an
                // interrupted thread's result is discarded.
                scannerHw.open();
                ScanResult scanResult = scannerHw.read(maxScanTime);
                if (!Thread.interrupted() && scanResult != null) {
                    Message.obtain(handler, INT_WHAT, scanResult).sendToTarget();
                }

            } catch (ScannerHwDevException e) {
                barcodeScannerDelegate.onError(new Error(MAPIError.BARCODE_SCAN_FAILED));
            } finally {
                scannerHw.close();
            }
        }
    }

    private void decodeFrame(byte[] bytes, Camera camera) {
        // When content is found, the camera and codec are released and isOpen is cleared before
        // reporting, so no further frames arrive; this onSuccess runs on the decode thread, not
        // the main thread. With no content, isDecoding is cleared so the next frame is tried.
        DecodeResult result = scanCodec.decode(bytes);
        if (result != null && result.getContent() != null) {
            releaseScanner();
            isOpen = false;
            barcodeScannerDelegate.onSuccess(result.getContent());
        } else {
            isDecoding = false;
        }
        camera.addCallbackBuffer(bytes); //可加可不加，这个方法会把onPreviewFrame回调出来的数据当空闲内存，然后存储下一帧的预览数据。
    }

    private void releaseScanner() {
        // cancel scan
        if (surfaceHolder != null) {
            // The surface callback is removed first so that a later surfaceChanged cannot restart
            // the preview. The camera field is then set to null so that the null guards in
            // startPreview and stopPreview skip it.
            surfaceHolder.removeCallback(this);
        }
        if (scanCodec != null) {
            scanCodec.release();
        }
        // 停止预览同时free camera's callbackbuffer
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }


    @Override
    public void startBarcodeScanner(int maxScanTime) {
        // Each call builds a new handler and runnable and starts a new thread, so overlapping
        // calls run separate scans.
        this.maxScanTime = maxScanTime;
        createHandler();
        createRunnable();
        new Thread(runnable).start();
    }

    @Override
    public void startBarcodeScanner(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        // isDecoding is reset so the first frame after a restart gets decoded. A new codec is
        // fetched because releaseScanner releases the previous one.
        isDecoding = false;
        scanCodec = dal.getScanCodec();
        requestPermissions();
    }

    @Override
    public void stopBarcodeScanner() {
        releaseScanner();
        isOpen = false;
    }

    public void setBarcodeScannerDelegate(BarcodeScannerDelegate barcodeScannerDelegate) {
        this.barcodeScannerDelegate = barcodeScannerDelegate;
    }

    private void requestPermissions() {
        // When permission is missing, it is requested and NO_CAMERA_PERMISSION is reported. The
        // camera does not start here once permission is granted; the caller must call
        // startBarcodeScanner(SurfaceView) again.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSIONS);
            barcodeScannerDelegate.onError(new Error(MAPIError.NO_CAMERA_PERMISSION));

        } else {
            startCamera();
        }
    }

    private void startCamera() {
        if (!isOpen) {
            boolean success = initCamera();
            if (!success) {
                return;
            }
            // The codec is initialised with the same dimensions as the preview, so it reads each
            // frame's bytes at the size the camera produces.
            scanCodec.init(activity, WIDTH, HEIGHT);
            enableFormat();
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            camera.addCallbackBuffer(data);
            camera.setPreviewCallbackWithBuffer(this);
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                barcodeScannerDelegate.onError(new Error(MAPIError.SET_CAMERA_PREVIEW_FAILED));
            }
            startPreview();
        } else {
            releaseScanner();
        }
        // Goes from false to true after starting and from true to false after releasing. The early
        // return above leaves it unchanged.
        isOpen = !isOpen;
    }

    /**
     * 开启预览，同时给摄像头缓冲区添加一块内存
     */
    private void startPreview() {
        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(this);
            camera.addCallbackBuffer(previewBuffer);
            camera.startPreview();
        }
    }

    /**
     * 停止预览，同时释放内存
     */
    private void stopPreview() {
        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
        }
    }

    public boolean initCamera() {
        // Opens camera id 0, rotates the display 90 degrees and sets exposure compensation to -3
        // steps. Continuous-picture focus is set only if the camera lists it as supported.
        camera = Camera.open(0);
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(this.WIDTH, this.HEIGHT);
        parameters.setPictureSize(this.WIDTH, this.HEIGHT);
        parameters.setExposureCompensation(-3);
        // enable flash light
        parameters.setFlashMode("torch");
        if (camera.getParameters().getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        // At the default 640x480 this is 640*10*480 = 3,072,000 bytes.
        previewBuffer = new byte[this.WIDTH * 10 * this.HEIGHT];
        // Sized for one frame: for a 12-bit format such as NV21, 12/8*640*480 = 460,800 bytes.
        data = new byte[(int) (ImageFormat.getBitsPerPixel(parameters.getPreviewFormat()) / 8f * WIDTH * HEIGHT)];
        return true;
    }

    /**
     * Setters like this one replace internal state directly, without the checks made by the start
     * methods.
     */
    public void setDal(IDAL dal) {
        this.dal = dal;
    }

    public void setScannerHw(IScannerHw scannerHw) {
        this.scannerHw = scannerHw;
    }

    public void setScanCodec(IScanCodec scanCodec) {
        this.scanCodec = scanCodec;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setDecoding(boolean decoding) {
        isDecoding = decoding;
    }

    public void setMaxScanTime(int maxScanTime) {
        this.maxScanTime = maxScanTime;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    public void setWIDTH(int WIDTH) {
        this.WIDTH = WIDTH;
    }

    public void setHEIGHT(int HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setPreviewBuffer(byte[] previewBuffer) {
        this.previewBuffer = previewBuffer;
    }
}
