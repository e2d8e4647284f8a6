/*
 * Shows one image in a zoomable PhotoView, loaded with Coil from the path stored in its arguments;
 * a single tap closes the hosting activity. The path is kept in the arguments Bundle, not a field,
 * so it survives the system recreating the fragment through the no-argument constructor. Without
 * the argument the path falls back to an empty string. onCreateView inflates the layout;
 * onViewCreated then finds the PhotoView, queues the load targeting it and installs the tap
 * listener.
 */
package com.prinelio.learning.ui.widget.photo

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.prinelio.learning.R
import com.github.chrisbanes.photoview.PhotoView

import coil.Coil

import coil.request.ImageRequest

class PhotoFragment() : Fragment() {
    /**
     * Secondary constructor for callers; the system uses only the empty one, which is why the path
     * goes into arguments.
     */
    constructor(path: String) : this() {
        arguments = Bundle().apply { putString("path", path) }
    }
    val path: String get() = arguments?.getString("path") ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<PhotoView>(R.id.photoView).apply {
            val imageRequest = ImageRequest.Builder(context)
                .data(path)
                .target(this)
                .build()
            // enqueue returns at once, and the image is set on the view when loading finishes.
            Coil.imageLoader(context).enqueue(imageRequest)
            setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // Confirmed single taps arrive only after a double tap has been ruled out, so
                    // a double tap does not close the screen.
                    requireActivity().finish()
                    return false
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // Returning false leaves double-tap events unconsumed by this listener.
                    return false
                }

                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    return false
                }
            })

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.frg_photo, container, false)
    }
}
