/*
 * Drives a Camera2 preview from a series of configuration snapshots. Each configure call picks the
 * camera whose lens faces the requested way, sizes the preview buffer and notes a change of view.
 * It then opens or closes the device so its state matches the request. A single CameraState value,
 * replaced by copies, carries the last config, chosen id and index, buffer size, and opened and
 * restart flags between calls. Opening is asynchronous: onOpened runs on the background handler
 * and starts a repeating preview capture on the view's surface, or defers that to a surface
 * listener until the surface exists.
 */
package app.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Range
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.WindowManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import cameramodel.CameraConfig
import cameramodel.CameraState

import camerasize.PreviewSizeSelector

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class Camera2Source : CameraController, CameraDevice.StateCallback() {
    private var cameraManager: CameraManager? = null
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    /**
     * Used only for a TextureView: createPreviewSession creates it, and it is released before
     * being replaced or in closeCamera.
     */
    private var previewSurface: Surface? = null
    /**
     * Kept so closeCamera can detach the SurfaceView holder callback that onOpened registers.
     */
    private var surfaceCallback: SurfaceHolder.Callback? = null
    private var backgroundThread: HandlerThread? = null
    /**
     * Device state, capture session and repeating request callbacks are all delivered on this
     * handler, so they run on backgroundThread rather than on the caller's thread.
     */
    private var backgroundHandler: Handler? = null
    /**
     * Null before the first configure and after destroy; most private methods dereference it with
     * !!, so they must only run between those two points.
     */
    private var cameraState: CameraState? = null

    /**
     * Lazily creates the worker thread and handler, then runs the update steps in a fixed order.
     * Camera choice comes first because the size lookup needs a valid index and id, and the size
     * and view steps must set needsRestart before updateCameraState reads it.
     */
    override fun configure(newCameraConfig: CameraConfig) {
        if (backgroundThread == null) {
            backgroundThread = HandlerThread("plv-camera2-source").apply { start() }
        }
        if (backgroundHandler == null) {
            backgroundHandler = Handler(backgroundThread!!.looper)
        }
        // The first call seeds placeholder state: index -1 marks no camera chosen, so selectCamera
        // scans, and zero width and height make updateSurfaceSize run once a camera is found.
        if (cameraState == null) {
            cameraManager = (newCameraConfig.context.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
            cameraState = CameraState(
                config = newCameraConfig,
                cameraId = "",
                cameraIndex = -1,
                width = 0,
                height = 0,
                isOpened = false
            )
        }

        selectCamera(newCameraConfig)
        updateSurfaceSize(newCameraConfig)
        updateRenderView(newCameraConfig)
        updateCameraState(newCameraConfig)

        // The stored config is replaced only after the steps, because selectCamera and
        // updateRenderView compare the previous config's facing and view against the new one.
        cameraState = cameraState?.copy(config = newCameraConfig)
    }

    /**
     * The device is closed before the thread quits; quitSafely lets already queued messages
     * finish, and a late onOpened then finds cameraState null and closes the device it receives.
     */
    override fun destroy() {
        closeCamera()
        backgroundHandler = null
        backgroundThread?.quitSafely()
        backgroundThread = null
        cameraState = null
        cameraManager = null
    }

    /**
     * Rescans only when no camera is chosen yet or the requested facing changed; the scan takes
     * the first id, in CameraManager order, whose LENS_FACING equals config.facing.lensFacing().
     */
    private fun selectCamera(config: CameraConfig) {
        if (cameraState!!.cameraIndex < 0 || cameraState!!.config.facing != config.facing) {
            val cameraIdList = cameraManager!!.cameraIdList
            var selectedCameraIndex = -1
            for (cameraIndex in cameraIdList.indices) {
                val cameraId = cameraIdList[cameraIndex]
                val characteristics = cameraManager!!.getCameraCharacteristics(cameraId)
                val cameraLensDirection = characteristics.get(CameraCharacteristics.LENS_FACING)

                if (cameraLensDirection != null && cameraLensDirection == config.facing.lensFacing()) {
                    selectedCameraIndex = cameraIndex
                    break
                }
            }
            // No camera facing that way leaves index -1 and an empty id, so nothing is opened.
            val selectedCameraId = cameraIdList.getOrNull(selectedCameraIndex) ?: ""

            // Moving to a different id, or a restart already pending, marks the session for
            // restart; finding the same id again keeps the earlier flag value.
            val needsRestart = cameraState?.let { it.needsRestart || it.cameraId != selectedCameraId } ?: false
            cameraState = cameraState?.copy(cameraId = selectedCameraId, cameraIndex = selectedCameraIndex, needsRestart = needsRestart)
        }
    }

    /**
     * Acts only when a restart is pending or the open flag differs from the request. It closes any
     * open device first, then opens the chosen camera if asked and one was found. isOpened is set
     * as soon as openCamera returns, before onOpened arrives.
     */
    private fun updateCameraState(config: CameraConfig) {
        if (cameraState!!.needsRestart || cameraState!!.isOpened != config.isOpen) {
            if (cameraState!!.isOpened) {
                closeCamera()
            }

            if (config.isOpen && cameraState!!.cameraIndex >= 0) {
                if (ContextCompat.checkSelfPermission(config.context, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // Propagates out of configure; needsRestart stays set in that case because the
                    // reset below is skipped.
                    throw SecurityException("Camera permission is not granted")
                }
                runCatching {
                    cameraManager!!.openCamera(cameraState!!.cameraId, this, backgroundHandler)
                }.onSuccess {
                    // onOpened checks this flag; if a close happens first, the late onOpened
                    // closes the device it is handed.
                    cameraState = cameraState?.copy(isOpened = true)
                }.onFailure {
                    // closeCamera resets isOpened and the device fields before the original error
                    // reaches the caller.
                    closeCamera()
                    throw it
                }
            }

            // Cleared even when config.isOpen is false or no camera matched, so a later call
            // restarts only on a new change.
            cameraState = cameraState?.copy(needsRestart = false)
        }
    }


    /**
     * Flags a restart when the render view object differs from the stored one, since the capture
     * session targets that view's surface.
     */
    private fun updateRenderView(config: CameraConfig) {
        if (cameraState!!.config.view != config.view) {
            cameraState = cameraState?.let { it.copy(needsRestart = it.needsRestart || it.config.view != config.view) }
        }
    }

    /**
     * Runs only with a chosen camera and when the requested width or height differs from the
     * stored size. PreviewSizeSelector picks one of the camera's SurfaceTexture output sizes,
     * which is applied to the view's buffer and stored. needsRestart is set only if the chosen
     * size changed.
     */
    private fun updateSurfaceSize(config: CameraConfig) {
        if (cameraState!!.cameraIndex >= 0 && (cameraState!!.width != config.width || cameraState!!.height != config.height)) {
            val characteristics = cameraManager!!.getCameraCharacteristics(cameraState!!.cameraId)
            val streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            val sizes = streamConfigurationMap.getOutputSizes(SurfaceTexture::class.java)
            val bestSize = PreviewSizeSelector.selectSize(sizes, config.width, config.height)

            // A TextureView without a surface texture yet gets no buffer size here;
            // configureTransform later sets it from the stored size.
            when (val previewView = config.view) {
                is SurfaceView -> previewView.holder.setFixedSize(bestSize.width, bestSize.height)
                is TextureView -> previewView.surfaceTexture?.setDefaultBufferSize(bestSize.width, bestSize.height)
                else -> throw IllegalArgumentException("Unsupported render view type")
            }

            cameraState = cameraState?.let {
                it.copy(
                    width = bestSize.width,
                    height = bestSize.height,
                    needsRestart = it.needsRestart || it.width != bestSize.width || it.height != bestSize.height
                )
            }
        }
    }

    /**
     * Combines the sensor mounting angle with the device rotation. A back lens adds the device
     * degrees and a front lens subtracts them, and +360 keeps the sum non-negative before %360.
     * Example: back sensor 90, device 270 gives (90+270+360)%360 = 0; front sensor 270, device 90
     * gives (270-90+360)%360 = 180. A missing SENSOR_ORIENTATION counts as 0.
     */
    private fun computeDisplayRotation(
        characteristics: CameraCharacteristics,
        deviceOrientationDegrees: Int
    ): Int {
        val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
        val isFrontCamera = lensFacing == CameraCharacteristics.LENS_FACING_FRONT
        val rotationFactor = if (isFrontCamera) 1 else -1
        return (sensorOrientation - deviceOrientationDegrees * rotationFactor + 360) % 360
    }

    /**
     * Takes the last range the camera lists for auto-exposure targets, or a fixed 30 to 30 range
     * when the characteristics or the list are missing or empty.
     */
    @Throws(CameraAccessException::class)
    private fun getFpsRange(cameraDevice: CameraDevice): Range<Int> {
        val characteristics = cameraManager?.getCameraCharacteristics(cameraDevice.id)
        val ranges = characteristics?.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)

        return ranges?.lastOrNull() ?: Range(30, 30)
    }

    /**
     * The device is kept only if configure still wants it open; otherwise it is closed at once.
     * With no view in the config, the device stays stored without a session.
     */
    override fun onOpened(camera: CameraDevice) {
        if (cameraState?.isOpened != true) {
            camera.close()
            return
        }
        cameraDevice = camera
        val config = cameraState?.config
        val previewView = config?.view ?: return

        // The preview session is started later by a listener when the surface is not ready yet.
        val shouldAttachListener = when (previewView) {
            is TextureView -> {
                // A TextureView whose texture is not yet available gets a listener that builds the
                // session once it appears, using whatever device is stored at that moment.
                if (previewView.surfaceTexture == null) {
                    previewView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                            cameraDevice?.let { createPreviewSession(it) }
                        }

                        override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                            // Not used
                        }

                        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
                            // Not used
                        }

                        // Returning true lets the TextureView release the texture itself when it
                        // is destroyed.
                        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture) = true
                    }
                    true
                } else {
                    false
                }
            }

            is SurfaceView -> {
                val holder = previewView.holder
                if (!holder.surface.isValid) {
                    // The callback is also remembered in surfaceCallback so closeCamera can remove
                    // it from the holder.
                    previewView.holder.addCallback(object : SurfaceHolder.Callback {
                        override fun surfaceCreated(holder: SurfaceHolder) {
                            cameraDevice?.let { createPreviewSession(it) }
                        }

                        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                            // Not used
                        }

                        override fun surfaceDestroyed(holder: SurfaceHolder) {
                            // Not used
                        }
                    }.also { surfaceCallback = it })
                    true
                } else {
                    false
                }
            }

            else -> {
                false
            }
        }

        // Either the surface is ready now or the view type has no listener path; in both cases the
        // session is built immediately, and createPreviewSession rejects unknown view types.
        if (!shouldAttachListener) {
            createPreviewSession(camera)
        }
    }

    // Scales and rotates the texture view so the camera buffer fills it in the current display rotation.
    private fun configureTransform(textureView: TextureView, camera: CameraDevice): SurfaceTexture? {
        // The buffer size comes from the stored state set by updateSurfaceSize, while the view
        // size is the TextureView's current laid-out size.
        val config = cameraState!!.config
        val windowManager = config.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val deviceRotations = windowManager.defaultDisplay.rotation
        // Maps the display rotation constant to degrees; any other value counts as 0.
        val deviceOrientationDegrees = when (deviceRotations) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val viewSize = Size(textureView.width, textureView.height)
        val surfaceSize = Size(cameraState!!.width, cameraState!!.height)
        val characteristics = cameraManager!!.getCameraCharacteristics(camera.id)
        val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        // True when computeDisplayRotation yields 90 or 270.
        val rotatedDisplay = computeDisplayRotation(characteristics, deviceOrientationDegrees) % 180 != 0
        val scaleX: Float
        val scaleY: Float
        val scaleFactor: Float
        // scaleX and scaleY are view-to-buffer ratios per axis, pairing buffer width or height
        // with each view axis according to sensorOrientation and rotatedDisplay. scaleFactor is
        // the larger ratio, so the buffer covers the whole view. Example with a nonzero sensor
        // angle and no rotation, view 1080x1920 and buffer 1920x1080: scaleX = 0.5625, scaleY ≈
        // 1.778, factor ≈ 1.778.
        if (sensorOrientation == 0) {
            scaleX = viewSize.width / (if (rotatedDisplay) surfaceSize.width else surfaceSize.height).toFloat()
            scaleY = viewSize.height / (if (rotatedDisplay) surfaceSize.height else surfaceSize.width).toFloat()
            scaleFactor = maxOf(scaleX, scaleY)
        } else {
            scaleX = viewSize.width / (if (rotatedDisplay) surfaceSize.height else surfaceSize.width).toFloat()
            scaleY = viewSize.height / (if (rotatedDisplay) surfaceSize.width else surfaceSize.height).toFloat()
            scaleFactor = maxOf(scaleX, scaleY)
        }

        val centerX = viewSize.width / 2f
        val centerY = viewSize.height / 2f
        val matrix = Matrix()
        if (rotatedDisplay) {
            // Each axis is stretched by factor/scale about the view centre, so the axis with the
            // smaller ratio grows until it matches the larger one.
            matrix.setScale(
                1f / scaleX * scaleFactor,
                1f / scaleY * scaleFactor,
                centerX,
                centerY
            )
        } else {
            // For the example above: x = 1920/1080/1.778*1.778 ≈ 1.778 and y =
            // 1080/1920/0.5625*1.778 ≈ 1.778, so both axes grow equally about the centre.
            matrix.setScale(
                viewSize.height / viewSize.width.toFloat() / scaleY * scaleFactor,
                viewSize.width / viewSize.height.toFloat() / scaleX * scaleFactor,
                centerX,
                centerY
            )
        }

        // Rotates by the negative display angle about the same centre, after the scaling.
        matrix.postRotate(-deviceOrientationDegrees.toFloat(), centerX, centerY)
        textureView.setTransform(matrix)

        val texture = textureView.surfaceTexture
        // The returned texture is null when the view has none yet.
        texture?.setDefaultBufferSize(surfaceSize.width, surfaceSize.height)
        return texture
    }


    /**
     * Picks the target surface from the view and builds a preview request with auto control,
     * continuous video autofocus and the chosen FPS range. It then opens a session on that single
     * surface and starts the repeating request once the session is configured. Any failure while
     * building closes the whole camera.
     */
    private fun createPreviewSession(device: CameraDevice) {
        val config = cameraState!!.config
        val previewView = config.view
        val surface = when (previewView) {
            is SurfaceView -> previewView.holder.surface
            is TextureView -> {
                val surfaceTexture: SurfaceTexture? = configureTransform(previewView, device)
                // Only one wrapper Surface is kept: the previous one is released before a new one
                // wraps the current texture.
                previewSurface?.release()
                Surface(surfaceTexture).also { previewSurface = it }
            }

            else -> throw IllegalArgumentException("Unsupported render view type")
        }

        runCatching {
            val captureBuilder: CaptureRequest.Builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            captureBuilder.addTarget(surface)
            captureBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO)
            captureBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, getFpsRange(device))

            device.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    // Stored so closeCamera can stop repeating; a failure to start the request
                    // closes the camera, which also drops this session.
                    captureSession = session
                    runCatching {
                        session.setRepeatingRequest(captureBuilder.build(), null, backgroundHandler)
                    }.onFailure { error ->
                        error.printStackTrace()
                        closeCamera()
                    }
                }

                // Any error from stopRepeating is ignored; the session is only forgotten and the
                // device stays open.
                override fun onConfigureFailed(session: CameraCaptureSession) {
                    runCatching {
                        session.stopRepeating()
                    }
                    captureSession = null
                }
            }, backgroundHandler)
        }.onFailure { error ->
            error.printStackTrace()
            closeCamera()
        }
    }

    /**
     * Tears down in order: stop the repeating request, close the device, release the owned
     * Surface, detach the SurfaceView callback, then clear isOpened. Errors from the camera calls
     * are ignored so later steps still run; with every field null it only resets isOpened.
     */
    private fun closeCamera() {
        runCatching {
            captureSession?.stopRepeating()
        }
        captureSession = null
        runCatching {
            cameraDevice?.close()
        }
        cameraDevice = null
        previewSurface?.release()
        previewSurface = null
        // Only a SurfaceView holder can hold this callback, so the safe cast skips any other view
        // type.
        surfaceCallback?.let { callback -> (cameraState?.config?.view as? SurfaceView)?.holder?.removeCallback(callback) }
        surfaceCallback = null
        cameraState = cameraState?.copy(isOpened = false)
    }

    /**
     * The callback's camera is closed directly because it may not be the stored cameraDevice. With
     * isOpened reset, a later configure that still asks for an open camera reopens it.
     */
    override fun onDisconnected(camera: CameraDevice) {
        camera.close()
        closeCamera()
    }

    /**
     * Same teardown as a disconnect; the error code is not inspected.
     */
    override fun onError(camera: CameraDevice, error: Int) {
        camera.close()
        closeCamera()
    }
}
