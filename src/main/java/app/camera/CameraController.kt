/*
 * Defines the configure/destroy camera contract; the companion lazily builds one shared
 * Camera2Source, returned by every getController call.
 */
package app.camera

import cameramodel.CameraConfig

interface CameraController {
    fun configure(newCameraConfig: CameraConfig)
    fun destroy()

    companion object Holder {
        private val controller: Lazy<CameraController> = lazy {
            Camera2Source()
        }

        fun getController(): CameraController {
            return controller.value
        }
    }
}
