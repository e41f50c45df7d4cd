/*
 * Opens and holds each camera as soon as the camera service reports it unavailable.
 * onActivityStart checks the CAMERA permission and registers the availability listener on the
 * activity's main looper. The listener's onCameraUnavailable leads to requestBlockingOfCamera,
 * which opens the camera and waits up to five seconds for the device callbacks. Those callbacks
 * run on a separate camera thread and go through setCameraState, which records each device in
 * ownedCameras and wakes the waiting thread. If opening fails or times out, every owned camera is
 * closed and, while an activity is attached, it is replaced by DisplayBlockedActivity.
 */
package eu.zenvetec.ctp.hw;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import eu.zenvetec.ctp.common.R;
import eu.zenvetec.ctp.system.PermissionHelper;
import eu.zenvetec.ctp.ui.DisplayBlockedActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Monitors camera availability and opens cameras that become unavailable.
 * <p>
 * Requires the CAMERA permission.
 */
@Keep
public class CameraMonitor extends CameraDevice.StateCallback {

    /**
     * Last known state of a camera this monitor opened. Only STATE_OPENED counts as already
     * handled in requestBlockingOfCamera.
     */
    public enum CameraState {
        STATE_OPENED,
        STATE_DISCONNECTED,
        STATE_ERROR,
        STATE_CLOSED
    }

    /**
     * Mutable pair of device and state for one camera id. Its fields are read and changed only
     * while holding the ownedCameras lock.
     */
    static
    public class CameraRecord {
        public CameraRecord(final CameraDevice device, final CameraMonitor.CameraState state) {
            this.device = device;
            this.state  = state;
        }

        CameraDevice      device;
        CameraState state;
    }

    static
    public class AvailabilityListener extends CameraManager.AvailabilityCallback {

        public AvailabilityListener(final CameraMonitor cameraMonitor) {
            monitor = cameraMonitor;
        }

        private final CameraMonitor monitor;
        private final Logger        logger = LoggerFactory.getLogger(getClass());

        @Override
        public void onCameraAccessPrioritiesChanged() {
            logger.debug("onCameraAccessPrioritiesChanged");
        }

        @Override
        public void onCameraAvailable(@NonNull String cameraId) {
            logger.debug("onCameraAvailable {}", cameraId);
            // Availability only triggers a log of the camera's facing direction. Nothing is opened
            // or closed here.
            logCameraInfo(monitor, cameraId, logger);
        }

        @Override
        public void onCameraUnavailable(@NonNull String cameraId) {
            logger.error("onCameraUnavailable {}", cameraId);
            // A repeat report for a camera already recorded as opened returns early in
            // requestBlockingOfCamera. Only new cameras, or ones not in the opened state, are
            // opened again.
            blockCamera(monitor, cameraId);
        }

        @Override
        public void onPhysicalCameraAvailable(@NonNull String cameraId,
                @NonNull String physicalCameraId) {
            logger.debug("onPhysicalCameraAvailable {} {}", cameraId, physicalCameraId);
        }

        @Override
        public void onPhysicalCameraUnavailable(@NonNull String cameraId,
                @NonNull String physicalCameraId) {
            logger.debug("onPhysicalCameraUnavailable {} {}", cameraId, physicalCameraId);
        }
    }

    public CameraMonitor() {
        // Device callbacks are delivered on this dedicated thread rather than the main looper.
        // onOpened can therefore still arrive while the availability callback's thread is blocked
        // waiting for it.
        final HandlerThread handlerThread = new HandlerThread("CameraThread");
        handlerThread.start();
        cameraHandler = new Handler(handlerThread.getLooper());
        logger        = LoggerFactory.getLogger(CameraMonitor.class);
    }

    public static void logCameraInfo(CameraMonitor cameraMonitor, @NonNull String cameraId,
            Logger logger) {
        cameraMonitor.logCameraCharacteristics(cameraId, logger);
    }

    public static void blockCamera(CameraMonitor cameraMonitor, @NonNull String cameraId) {
        cameraMonitor.requestBlockingOfCamera(cameraId);
    }

    /**
     * Without the permission, this asks for it, then shows DisplayBlockedActivity and finishes the
     * activity's task. onActivityStart still registers the listener afterward.
     */
    private static void checkCameraPermission(Activity activity) {
        if (!hasCameraPermission(activity)) {
            final String msg = activity.getString(R.string.missing_permission) + " CAMERA";
            PermissionHelper.requestPermission(activity, msg, true);
            showDisplayBlockedActivity(activity);
        }
    }

    private static boolean hasCameraPermission(Activity activity) {
        return PermissionHelper.isGranted(activity, Manifest.permission.CAMERA);
    }

    private void logCameraCharacteristics(@NonNull String cameraId, Logger logger) {
        try {
            final CameraCharacteristics  cameraCharacteristics = manager.getCameraCharacteristics(cameraId);

            String cameraDirectionStr="Unknown";
            try {
                Integer direction= cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                // A missing LENS_FACING value keeps "Unknown", and values other than front and
                // back are logged as their number.
                if (direction != null)
                    cameraDirectionStr = direction.equals(CameraCharacteristics.LENS_FACING_FRONT)
                                       ? "FRONT"
                                       : direction.equals(CameraCharacteristics.LENS_FACING_BACK)
                                         ? "BACK" : String.valueOf(direction);

            } catch(NullPointerException e){
                logger.warn("Cameraid={}, direction={}" , cameraId, cameraDirectionStr);
            }
            logger.debug("Cameraid={}, direction={}" , cameraId, cameraDirectionStr);
        } catch (CameraAccessException e) {
            logger.error("got exception while logging characteristics: Cameraid={} error=", cameraId, e);
        }
    }

    private void onCameraOpenFailed(@NonNull String cameraId, String why) {
        logger.error("opening camera {} failed: {}", cameraId, why);
        // Closes every owned camera, not only the one that failed. The blocked screen is shown
        // only while an activity is attached.
        releaseAllCams();
        if (activity!= null)
            showDisplayBlockedActivity(activity);

    }

    @SuppressLint("MissingPermission") // check is done within onActivityStart
    private void requestBlockingOfCamera(@NonNull String cameraId){
        // The map lock is released before opening, so setCameraState on the camera thread can take
        // it and record the device.
        synchronized (ownedCameras) {
            final CameraRecord record = ownedCameras.getOrDefault(cameraId, null);
            if (record != null) {
                if (CameraState.STATE_OPENED.equals(record.state))
                    return; // we've handled this already in the past, so no need to try again
                else
                    logger.warn("Previously handled cameraId={} is in state {} and requested to be blocked again", cameraId, record.state);
            }
        }
        try {
            logger.debug("requestBlockingOfCamera: opening cameraId={}", cameraId);
            logCameraCharacteristics(cameraId, logger);

            final boolean cameraOpened;
            synchronized (lockObjOpen) {
                // The open is requested while holding lockObjOpen. The notify in setCameraState
                // therefore cannot happen before wait releases the lock, and the wakeup is not
                // lost.
                waitingForCameraOpened = cameraId;
                manager.openCamera(cameraId, this, cameraHandler);
                lockObjOpen.wait(5000); // setCameraState() empties waitingForCameraOpened and notifies()
                // Empty means setCameraState saw this id open. After a 5000 ms timeout the id is
                // still set, so cameraOpened is false.
                cameraOpened = waitingForCameraOpened.isEmpty();
                logger.debug("requestBlockingOfCamera: cameraId={} opened: {}", cameraId, cameraOpened);

            }
            if (!cameraOpened)
                onCameraOpenFailed(cameraId, "did not receive open notification in time");

            // Pauses 75 ms after each attempt, including a timed-out one, before the availability
            // callback returns.
            Thread.sleep(75);
        } catch (Exception e) {
            // Any exception, including a CameraAccessException from openCamera or an interrupt
            // while waiting, is treated as a failed open.
            onCameraOpenFailed(cameraId, e.toString());
        }
    }


    private static void showDisplayBlockedActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DisplayBlockedActivity.class));
        // The blocked screen is started before the current task is finished and removed from
        // recents.
        activity.finishAndRemoveTask();
    }

    private final AvailabilityListener      cameraAvailabilityCallback = new AvailabilityListener(this);
    private       Activity                  activity;
    private final Handler                   cameraHandler;
    private final Logger                    logger;
    private       CameraManager             manager;
    /**
     * Cameras this monitor has opened, keyed by camera id. Its lock also guards CameraRecord
     * fields. setCameraState takes it before lockObjOpen, so the lock order is ownedCameras, then
     * lockObjOpen.
     */
    private final Map<String, CameraRecord> ownedCameras   = new HashMap<>();
    /**
     * Id of the camera a thread is waiting to see opened, empty once it has opened, and null
     * before the first request. Guarded by lockObjOpen.
     */
    private              String            waitingForCameraOpened;
    private final Object lockObjOpen = new Object();

    public void onActivityStart(Activity activity) {
        logger.debug("onActivityStart");
        // Starting again with the same activity is ignored, so the listener is not registered
        // twice.
        if (activity == this.activity)
            return;
        this.activity = activity;

        manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);

        checkCameraPermission(activity);
        manager.registerAvailabilityCallback(cameraAvailabilityCallback, new Handler(this.activity.getMainLooper()));
    }

    public void onActivityStop() {
        logger.debug("onActivityStop");
        if (manager != null) {
            manager.unregisterAvailabilityCallback(cameraAvailabilityCallback);
        }
        // releaseAllCams clears the map, so the onClosed callbacks that follow find no record and
        // are only logged.
        releaseAllCams();
        // With no activity attached, later open failures still close cameras but no longer show
        // the blocked screen.
        activity = null;
    }

    @Override
    public void onClosed(@NonNull CameraDevice cameraDevice) {
        logger.debug("onClosed {}", cameraDevice.getId());
        setCameraState(cameraDevice, CameraState.STATE_CLOSED);
    }

    @Override
    public void onDisconnected(@NonNull CameraDevice cameraDevice) {
        logger.debug("onDisconnected {}", cameraDevice.getId());
        setCameraState(cameraDevice, CameraState.STATE_DISCONNECTED);
    }

    @Override
    public void onError(@NonNull CameraDevice cameraDevice, int error) {
        logger.debug("onError {}", cameraDevice.getId());
        setCameraState(cameraDevice, CameraState.STATE_ERROR);
    }

    @Override
    public void onOpened(@NonNull CameraDevice cameraDevice) {
        logger.debug("onOpened {}", cameraDevice.getId());
        setCameraState(cameraDevice, CameraState.STATE_OPENED);
    }

    /**
     * close all cams and clear map. Error handling is not done here.
     */
    public void releaseAllCams() {
        logger.debug("releaseAllCams");
        synchronized (ownedCameras) {
            for (CameraRecord ownedCamera : ownedCameras.values()) {
                // close only starts the close. The matching onClosed arrives later on the camera
                // thread.
                ownedCamera.device.close(); // clean up (ignore errors)
            }
            ownedCameras.clear();

        }
    }

    public void setCameraState(@NonNull CameraDevice cameraDevice, CameraState newDeviceState) {
        logger.debug("setCameraState {} state {}", cameraDevice.getId(), newDeviceState);
        synchronized (ownedCameras) {
            CameraRecord prevState = ownedCameras.getOrDefault(cameraDevice.getId(), null);
            switch (newDeviceState) {
                case STATE_OPENED: {
                        if (prevState == null) {
                            logger.debug("Got new camera for ID={}:{}", cameraDevice.getId(), cameraDevice);
                        }
                        else {
                            logger.warn("Got new camera for ID={}:{}, overwriting existing camera {}", cameraDevice.getId(), cameraDevice, prevState.device);
                        }
                        // Opening replaces any earlier record for the id, so the map holds at most
                        // one device per camera.
                        ownedCameras.put(cameraDevice.getId(), new CameraRecord(cameraDevice, CameraState.STATE_OPENED));

                        // wake up a thread waiting for this camera to be opened
                        synchronized (lockObjOpen) {
                            // Only a waiter for this exact id is woken. Opens of other cameras
                            // leave waitingForCameraOpened unchanged.
                            if (Objects.equals(waitingForCameraOpened, cameraDevice.getId())) {
                                waitingForCameraOpened = "";
                                lockObjOpen.notify();
                            }
                        }
                    }
                    break;
                case STATE_DISCONNECTED:
                case STATE_ERROR:
                case STATE_CLOSED:
                    // State changes for unknown ids, for example after releaseAllCams has cleared
                    // the map, change nothing.
                    if (prevState == null) {
                        logger.warn("Got state change to {} on camera with ID={}:{}, but no such cam is known. Ignoring",
                                newDeviceState, cameraDevice.getId(), cameraDevice);
                    }
                    else {
                        if (cameraDevice != prevState.device) {
                            logger.warn("Got state change to {} on camera with ID={}:{}, but camera objects differ. Current camera={}. Ignoring",
                                    newDeviceState, cameraDevice.getId(), cameraDevice, prevState.device);
                        }
                        // A known record takes the new state and device. A later unavailable
                        // report for this id then fails the opened check and the camera is opened
                        // again.
                        prevState.state  = newDeviceState;
                        prevState.device = cameraDevice;
                        logger.debug("Got state change to {} on camera with ID={}:{}", newDeviceState, cameraDevice.getId(), prevState.device);
                    }
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + newDeviceState);
            }
        }

    }
}
