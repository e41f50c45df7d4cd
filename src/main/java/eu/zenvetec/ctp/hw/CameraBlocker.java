/*
 * Opens and then closes every camera of the device one at a time, and reports whether all of them
 * ended up closed. blockAllCams runs on the caller's thread. It asks CameraManager to open each
 * camera with this object as the callback on a private HandlerThread, then waits on lockObjOpen.
 * Every callback goes through setCameraState, which records the device in ownedCameras and wakes
 * the waiter. closeCamera then repeats that handshake with lockObjClose. After each state change,
 * updateAllBlockedState recomputes hasAllCams.
 */
package eu.zenvetec.ctp.hw;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import eu.zenvetec.ctp.common.R;
import eu.zenvetec.ctp.system.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Keep
public class CameraBlocker extends CameraDevice.StateCallback {

    public enum CameraState {
        STATE_OPENED,
        STATE_DISCONNECTED,
        STATE_ERROR,
        STATE_CLOSED
    }

    public static class CameraWithState {
        public CameraDevice camera;
        public CameraState state;

        public CameraWithState(CameraDevice camera, CameraState state) {
            this.camera = camera;
            this.state = state;
        }
    }

    /**
     * Keyed by camera id and guarded by its own monitor, since callbacks arrive on CameraThread
     * while blockAllCams and releaseAllCams run on the caller's thread.
     */
    private final Map<String, CameraWithState> ownedCameras = new HashMap<>();
    private final Object lockObjOpen = new Object();
    private final Object lockObjClose = new Object();
    private int numCams = 0;
    private boolean hasAllCams = false;
    /**
     * The id whose open callback blockAllCams awaits; setCameraState resets it to the empty
     * string, so an empty value after the wait means the camera opened.
     */
    private String waitingForCameraOpened;
    /**
     * The same handshake for closeCamera, reset by the close callback under lockObjClose.
     */
    private String waitingForCameraClosed;

    private HandlerThread cameraThread;
    private Handler cameraHandler;
    private final Activity activity;
    private final boolean deviceHasCameras;

    private final Logger logger;

    public CameraBlocker(Activity activity, boolean deviceHasCameras) {
        this.deviceHasCameras = deviceHasCameras;
        // Without cameras no thread is started, so cameraHandler stays null and shutdown has
        // nothing to stop.
        if (deviceHasCameras) {
            cameraThread = new HandlerThread("CameraThread");
            cameraThread.start();
            cameraHandler = new Handler(cameraThread.getLooper());
        }
        this.activity = activity;
        this.logger = LoggerFactory.getLogger(CameraBlocker.class);
    }

    private void closeCamera(final String cameraId) {
        logger.debug("closeCamera for cameraId={}", cameraId);

        CameraWithState camWithState;
        synchronized (ownedCameras) {
            camWithState = ownedCameras.getOrDefault(cameraId, null);
        }

        if (null != camWithState) {
            try {
                // The id is set and close() is called while lockObjClose is held, so the onClosed
                // callback cannot notify before this thread is in wait(), which releases the
                // monitor.
                synchronized (lockObjClose) {
                    waitingForCameraClosed = cameraId;

                    camWithState.camera.close();

                    // Returns on notify or after five seconds; an id that is still non-empty means
                    // no close arrived in time, and this is only logged.
                    lockObjClose.wait(5000);

                    if (!waitingForCameraClosed.isEmpty()) {
                        logger.error("closeCamera failed for cameraId={}!", cameraId);
                    } else {
                        logger.debug("closeCamera successfully closed cameraId={}", cameraId);
                    }

                }
            } catch (InterruptedException e) {
                logger.error("closeCamera failed for cameraId={}: {}!", cameraId, e.toString());
            }
        } else {
            logger.warn("closeCamera could not find cameraId={}", cameraId);
        }
    }

    private boolean hasCameraPermission() {
        return ActivityUtils.hasPermission(activity, android.Manifest.permission.CAMERA);
    }

    private void updateAllBlockedState() {
        synchronized (ownedCameras) {
            // Example: with 3 cameras listed and 3 owned, all three must be STATE_CLOSED for true;
            // with 2 owned the result is false at once.
            boolean newAllBlocked = (numCams == ownedCameras.size());
            if (newAllBlocked) {
                // check that NO camera reference is open anymore
                for (Map.Entry<String, CameraWithState> value : ownedCameras.entrySet()) {
                    newAllBlocked &= value.getValue().state.equals(CameraState.STATE_CLOSED);
                }
            }
            logger.debug("AllBlocked={}, owned cameras={}", newAllBlocked, ownedCameras.size());
            if (newAllBlocked != hasAllCams) {
                hasAllCams = newAllBlocked;
                logger.debug("notifyBlockedStateChange, new state={}", newAllBlocked);
            }
        }
    }

    public void blockAllCams() {

        if (! deviceHasCameras) {
            return;
        }

        if (! hasCameraPermission()) {
            ActivityUtils.showToast(activity, activity.getString(R.string.permission_not_granted) + " CAMERA", true);
            return;
        }

        CameraManager camManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);

        releaseAllCams();

        try {
            String[] cameraIds = camManager.getCameraIdList();
            // Stored before any camera opens; updateAllBlockedState compares the map size against
            // it.
            numCams = cameraIds.length;

            for (String cameraId : cameraIds) {
                logger.debug("opening cameraId={}", cameraId);

                boolean isOpened;
                // The open callback posted to cameraHandler needs lockObjOpen, so it can notify
                // only once wait() releases the lock.
                synchronized (lockObjOpen) {
                    // wait for the notification that the camera has been opened
                    waitingForCameraOpened = cameraId;

                    camManager.openCamera(cameraId, CameraBlocker.this, cameraHandler);

                    lockObjOpen.wait(5000);

                    isOpened = waitingForCameraOpened.isEmpty();
                    logger.debug("cameraId={} opened: {}", cameraId, isOpened);
                }

                // One camera that fails to open within five seconds ends the run; releaseAllCams
                // then empties ownedCameras, so hasAllCams turns false.
                if (!isOpened) {
                    logger.error("blockAllCams failed: did not receive open " +
                            "notification in time for camera={}", cameraId);
                    releaseAllCams();
                    return;
                }

                // Each camera is closed right after it opens and stays in ownedCameras as
                // STATE_CLOSED, the state that counts as blocked.
                closeCamera(cameraId);
            }

            // short pause after all cameras have been closed
            Thread.sleep(75);
        } catch (CameraAccessException
                | SecurityException
                | IllegalArgumentException
                | InterruptedException ex) {
            // Access, permission, bad id and interrupt errors end the same way as a timeout.
            logger.error("blockAllCams failed: ", ex);
            releaseAllCams();
        }
    }

    public boolean hasAllCams() {
        // True when the device is flagged camera-less or the listed ids were empty; numCams stays
        // 0 until blockAllCams lists cameras, so this is also true before the first run.
        return (!deviceHasCameras) || (numCams == 0) || hasAllCams;
    }

    @Override
    public void onClosed(@NonNull CameraDevice camera) {
        setCameraState(camera, CameraState.STATE_CLOSED);
    }

    @Override
    public void onDisconnected(@NonNull CameraDevice camera) {
       setCameraState(camera, CameraState.STATE_DISCONNECTED);
    }

    @Override
    public void onError(@NonNull CameraDevice camera, int error) {
        setCameraState(camera, CameraState.STATE_ERROR);
    }

    @Override
    public void onOpened(@NonNull CameraDevice camera) {
        setCameraState(camera, CameraState.STATE_OPENED);
    }

    public void releaseAllCams() {
        if (deviceHasCameras && hasCameraPermission()) {
            logger.debug("releaseAllCams");
            synchronized (ownedCameras) {
                // return all cameras
                for (Map.Entry<String, CameraWithState> entry : ownedCameras.entrySet()) {
                    // close() is issued on each stored device, and the entries are then dropped,
                    // so later callbacks for them find no entry and setCameraState ignores them.
                    entry.getValue().camera.close();
                }
                ownedCameras.clear();
            }
            updateAllBlockedState();
        }
    }

    /**
     * All four callbacks end here on CameraThread; state changes under the ownedCameras lock, and
     * the waiting thread is woken under the matching open or close monitor.
     */
    public void setCameraState(CameraDevice camera, CameraState state) {
        synchronized (ownedCameras) {
            CameraWithState res = ownedCameras.getOrDefault(camera.getId(), null);
            switch (state) {
                case STATE_OPENED:
                    if (res != null) {
                        logger.warn("Got new camera for ID={}:{}, overwriting existing camera {}", camera.getId(),
                                camera, res.camera);
                    } else {
                        logger.debug("Got new camera for ID={}:{}", camera.getId(), camera);
                    }
                    ownedCameras.put(camera.getId(), new CameraWithState(camera, CameraState.STATE_OPENED));
                    synchronized (lockObjOpen) {
                        if (waitingForCameraOpened.equals(camera.getId())) {
                            waitingForCameraOpened = "";
                            lockObjOpen.notify();
                        }
                    }
                    break;
                case STATE_DISCONNECTED:
                case STATE_ERROR:
                case STATE_CLOSED:
                    if (res == null) {
                        logger.warn("Got state change to {} on camera with ID={}:{}, but no such cam is known. Ignoring",
                                state, camera.getId(), camera);
                        break;
                    }
                    // Only the exact device object stored for the id may change its state, so
                    // callbacks from a replaced device are ignored.
                    if (camera != res.camera) {
                        logger.warn("Got state change to {} on camera with ID={}:{}, but camera objects differ. Current camera={}. Ignoring",
                                state, camera.getId(), camera, res.camera);
                        break;
                    }

                    res.state = state;
                    logger.debug("Got state change to {} on camera with ID={}:{}", state, res.camera.getId(), res.camera);

                    // camera closing notification (needed for closeCamera)
                    if (state.equals(CameraState.STATE_CLOSED)) {
                        synchronized (lockObjClose) {
                            if (camera.getId().equals(waitingForCameraClosed)) {
                                waitingForCameraClosed = "";
                                lockObjClose.notify();
                            }
                        }
                    }
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + state);
            }
        }

        // Runs after the map lock is released and then takes it again, so the blocked flag
        // reflects the update just made.
        updateAllBlockedState();
    }

    public void shutdown() {
        if (cameraThread != null) {
            // quitSafely lets callbacks that are already queued run before the looper stops.
            cameraThread.quitSafely();
        }
    }
}
