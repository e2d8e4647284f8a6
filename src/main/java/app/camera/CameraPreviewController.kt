/*
 * Drives a device camera through the legacy android.hardware.Camera API as a CameraController.
 * configure runs a fixed chain of update steps, and each step compares the incoming CameraConfig
 * with the state held in config, skipping work when nothing changed. The previewing flag in that
 * state acts as a dirty marker. The facing and open steps set it so that later steps reapply size,
 * focus, render target and orientation, and updatePreviewState starts the preview and clears it.
 * An orientation listener created on the first configure reapplies display orientation on rotation
 * changes, and destroy releases both camera and listener.
 */
package app.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.Camera.Parameters.FOCUS_MODE_AUTO
import android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
import android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
import android.view.OrientationEventListener
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.WindowManager
import androidx.core.content.ContextCompat
import camerautil.PreviewSizeSelector
import cameramodel.CameraConfig
import cameramodel.CameraFacing
import cameramodel.CameraState

class CameraPreviewController : CameraController {
  /**
   * Last applied CameraConfig plus derived camera state; null until the first configure, and every
   * step dereferences it with !!, so the steps only run from configure.
   */
  private var config: CameraState? = null
  /**
   * Null whenever no camera is open; releaseCamera resets it.
   */
  private var camera: Camera? = null
  private var orientationListener: OrientationEventListener? = null

  override fun configure(newCameraConfig: CameraConfig) {
    // Only the first configure builds the state and the listener; later calls reuse both.
    if (config == null) {
      config = CameraState(newCameraConfig, "", -1, 0, 0, false)
      // Set up listener to update the display orientation when the rotation changes
      val activityContext = newCameraConfig.context
      disableOrientationListener()
      orientationListener =
        object : OrientationEventListener(activityContext) {
          val windowManager =
            activityContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
          var lastRotation: Int? = null

          // Reacts only when the display rotation value changes, not to each sensor angle;
          // lastRotation starts null, so the first event always reapplies orientation using the
          // last stored config.
          override fun onOrientationChanged(orientation: Int) {
            val rotation = windowManager.defaultDisplay.rotation
            if (lastRotation != rotation) {
              config?.let { updateDisplayOrientation(it.config) }
              lastRotation = rotation
            }
          }
        }
          .apply { enable() }
    }
    // Set camera facing, with check if already set
    // Set camera open w/checks
    // Set preview size w/checks
    // Set render view w/checks
    // Set display orientation w/checks
    // Start preview if config.previewing
    updateCameraFacing(newCameraConfig)
    updateCameraOpen(newCameraConfig)
    updatePreviewSize(newCameraConfig)
    updateRenderView(newCameraConfig)
    updateDisplayOrientation(newCameraConfig)
    updatePreviewState(newCameraConfig)
    // Stored last so that every step above compares against the previous config, not the new one.
    config = config?.copy(config = newCameraConfig)
  }

  override fun destroy() {
    // Releases the camera before dropping the orientation listener.
    releaseCamera()
    disableOrientationListener()
  }

  private fun updateCameraFacing(newCameraConfig: CameraConfig) {
    // Skips the scan when a camera is already selected for the same facing.
    if (
      config!!.cameraIndex >= 0 && config!!.config.cameraFacing == newCameraConfig.cameraFacing
    ) {
      return
    }
    val cameraFacing = newCameraConfig.cameraFacing
    val numberOfCameras = Camera.getNumberOfCameras()
    for (i in 0 until numberOfCameras) {
      val cameraInfo = Camera.CameraInfo()
      Camera.getCameraInfo(i, cameraInfo)
      // The first camera with a matching facing wins; if none matches, the state is left
      // unchanged.
      if (cameraInfo.facing == cameraFacing.facingId) {
        // Setting camera id, index, and previewing state
        config = config?.copy(
          cameraId = i.toString(),
          cameraIndex = i,
          previewing = config!!.cameraIndex != i
        )
        break
      }
    }
  }

  private fun updateCameraOpen(newCameraConfig: CameraConfig) {
    // Skips only when no earlier step marked the state dirty and the open flag already matches the
    // request.
    if (!config!!.previewing && config!!.cameraOpen == newCameraConfig.open) {
      return
    }
    // An open camera is always closed first, so a change of camera index reopens at the new index.
    if (config!!.cameraOpen) {
      releaseCamera()
    }
    if (newCameraConfig.open) {
      // With no matched camera nothing opens, and the state stays closed.
      if (config!!.cameraIndex >= 0) {
        val cameraPermission =
          ContextCompat.checkSelfPermission(
            newCameraConfig.context,
            Manifest.permission.CAMERA
          )
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
          // Thrown before Camera.open, so a missing permission surfaces to the caller of
          // configure.
          throw SecurityException("Camera permission is not granted")
        }
        camera = Camera.open(config!!.cameraIndex)
        config = config?.copy(cameraOpen = true)
      }
    }
    // Make the following steps re-apply their settings
    config = config?.copy(previewing = true)
  }

  private fun updatePreviewSize(newCameraConfig: CameraConfig) {
    if (
      !config!!.previewing
      && (config!!.previewWidth == newCameraConfig.previewWidth &&
          config!!.previewHeight == newCameraConfig.previewHeight)
    ) {
      return
    }
    // With no open camera the size is neither applied nor stored, so the next configure retries.
    val tmpCamera = camera ?: return

    // The chosen size, not the requested one, is what gets stored below.
    val previewSize =
      PreviewSizeSelector.selectPreviewSize(
        tmpCamera.parameters.supportedPreviewSizes,
        newCameraConfig.previewWidth,
        newCameraConfig.previewHeight
      )

    val cameraParams = tmpCamera.parameters
    cameraParams.setPreviewSize(previewSize.width, previewSize.height)

    // Prefer continuous focus modes, then auto focus
    val preferredFocusModes = listOf(
      FOCUS_MODE_CONTINUOUS_VIDEO,
      FOCUS_MODE_CONTINUOUS_PICTURE,
      FOCUS_MODE_AUTO,
    )
    // Ranks each supported mode by its position in the list, with unlisted modes last; for
    // example, supported [auto, continuous-picture] ranks 2 and 1, so continuous-picture wins.
    val bestFocusMode =
      cameraParams.supportedFocusModes.minByOrNull { preferredFocusModes.indexOf(it).let { if (it < 0) Int.MAX_VALUE else it } }
        ?: cameraParams.supportedFocusModes[0]

    cameraParams.focusMode = bestFocusMode
    // Uses the last entry of the supported fps ranges, with its elements 0 and 1 as the bounds.
    val maxRange = cameraParams.supportedPreviewFpsRange.last()
    cameraParams.setPreviewFpsRange(maxRange[0], maxRange[1])
    // Edits take effect only when the parameters are assigned back here, applying size, focus and
    // fps together.
    tmpCamera.parameters = cameraParams

    config = config?.copy(
      previewWidth = previewSize.width,
      previewHeight = previewSize.height
    )
  }

  private fun updateRenderView(newCameraConfig: CameraConfig) {
    if (
      !config!!.previewing &&
      config!!.config.renderView == newCameraConfig.renderView
    ) {
      return
    }
    // Without a camera the render target is skipped.
    val tmpCamera = camera ?: return

    // A SurfaceView binds its holder and a TextureView its SurfaceTexture; any other view type
    // makes configure throw.
    when (val renderView = newCameraConfig.renderView) {
      is SurfaceView -> tmpCamera.setPreviewDisplay(renderView.holder)
      is TextureView -> tmpCamera.setPreviewTexture(renderView.surfaceTexture)
      else ->
        throw IllegalArgumentException(
          "Unsupported render view type"
        )
    }

    config = config?.copy(previewing = config!!.previewing)
  }

  private fun updateDisplayOrientation(newCameraConfig: CameraConfig) {
    // Has no skip check, so it runs on every configure and every rotation change.
    if (camera == null) {
      return
    }

    val windowManager =
      newCameraConfig.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val rotation = windowManager.defaultDisplay.rotation
    // Maps the display rotation constant to degrees; unknown values count as 0.
    val degrees = when (rotation) {
      Surface.ROTATION_0 -> 0
      Surface.ROTATION_90 -> 90
      Surface.ROTATION_180 -> 180
      Surface.ROTATION_270 -> 270
      else -> 0
    }

    val info = Camera.CameraInfo()
    Camera.getCameraInfo(config!!.cameraIndex, info)
    // For example, a front sensor at 270 with the display at 90 gives (270+90)%360=0, then
    // (360-0)%360=0; a back sensor at 90 with the display at 0 gives (90-0+360)%360=90.
    val result = when (newCameraConfig.cameraFacing) {
      CameraFacing.FRONT -> {
        (360 - ((info.orientation + degrees) % 360)) % 360
      }
      CameraFacing.BACK -> {
        (info.orientation - degrees + 360) % 360
      }
    }

    camera!!.setDisplayOrientation(result)
  }

  private fun updatePreviewState(newCameraConfig: CameraConfig) {
    // Runs only when an earlier step marked the state dirty.
    if (!config!!.previewing) {
      return
    }
    // The preview starts only if a camera is held and open is requested; the flag is cleared
    // either way, so the next configure skips unchanged steps.
    if (camera != null && newCameraConfig.open) {
      camera?.startPreview()
    }
    config = config?.copy(previewing = false)
  }

  private fun startOrientationListener(context: Context, callback: () -> Unit) {
    disableOrientationListener()
    orientationListener = object : OrientationEventListener(context) {
      val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
      var lastRotation: Int? = null

      override fun onOrientationChanged(orientation: Int) {
        val rotation = windowManager.defaultDisplay.rotation
        if (lastRotation == null || lastRotation != rotation) {
          callback()
          lastRotation = rotation
        }
      }
    }
    orientationListener?.enable()
  }

  private fun releaseCamera() {
    // Stops the preview before release; cameraOpen is cleared so updateCameraOpen will reopen on
    // request.
    camera?.stopPreview()
    camera?.release()
    camera = null
    config = config?.copy(cameraOpen = false)
  }

  private fun disableOrientationListener() {
    // Does nothing when no listener exists.
    orientationListener?.disable()
    orientationListener = null
  }
}
