/*
 * Shows a slider puzzle in a dialog and reports the verification string of a solved one. onStart
 * calls load, which puts the fetched picture and piece into PuzzleView and sets the slider's
 * range; releasing the slider runs check, which either reports and dismisses or loads a fresh
 * puzzle with a note. Slider progress, the piece's draw offset and the x sent to the server are
 * one number, in picture pixels.
 */
package com.prinelio.captcha.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.prinelio.captcha.model.CaptchaCheckOt
import com.prinelio.captcha.model.CaptchaGetOt
import com.prinelio.captcha.model.Point
import com.prinelio.captcha.network.CaptchaConfiguration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Block-puzzle captcha: fetches a picture with a gap and its piece, the slider moves the piece along the
 * picture and on release the position is checked. A pass goes to the listener as the captchaVerification
 * (token + "---" + pointJson) and closes the dialog; a miss brings a new puzzle.
 */
class BlockPuzzleDialog(context: Context) : Dialog(context) {
    interface OnResultsListener {
        fun onResultsClick(result: String)
    }

    private var listener: OnResultsListener? = null
    /**
     * MainScope runs on the main thread, so coroutine bodies may touch the views directly after
     * each suspend call.
     */
    private val scope = MainScope()
    private val puzzle = PuzzleView(context)
    private val slider = SeekBar(context)
    private val tip = TextView(context)
    private var token: String? = null

    fun setOnResultsListener(listener: OnResultsListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply { text = "请完成安全验证"; textSize = 16f; setTextColor(Color.BLACK) })
            addView(puzzle, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = pad / 2 })
            addView(slider, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = pad / 2 })
            addView(tip)
        })
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        tip.setTextColor(Color.DKGRAY)
        puzzle.setBackgroundColor(Color.LTGRAY)
        // Tapping the picture fetches a new puzzle at any time, which is also the retry after a
        // failed load.
        puzzle.setOnClickListener { load(null) }
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so the reset to 0 in load also moves the piece back to
                // the left edge.
                puzzle.offset = progress.toFloat()
                puzzle.invalidate()
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) = check(bar.progress)
        })
    }

    override fun onStart() {
        super.onStart()
        load(null)
    }

    override fun onStop() {
        // Only the children are cancelled, so the scope stays usable for the next onStart, and a
        // late reply never reaches the views or the listener.
        scope.coroutineContext.cancelChildren()
        super.onStop()
    }

    /** Fetches a new puzzle; note (why a new one is shown) stays as the tip once it is there. */
    private fun load(note: String?) {
        slider.isEnabled = false
        slider.progress = 0
        tip.text = "加载中…"
        scope.launch {
            // runCatching folds network and parse failures into null, handled below like a reply
            // without images.
            val data = runCatching { CaptchaConfiguration.server.get(CaptchaGetOt(TYPE)).repData }.getOrNull()
            val picture = data?.originalImageBase64?.let(::decode)
            val piece = data?.jigsawImageBase64?.let(::decode)
            if (picture == null || piece == null) {
                tip.text = "加载失败，点击图片重试"
                return@launch
            }
            token = data.token
            puzzle.picture = picture
            puzzle.piece = piece
            puzzle.requestLayout()
            // The range is in picture pixels: a 310-pixel picture with a 47-pixel piece gives
            // 0..263, so at the right end the piece meets the picture's right edge.
            slider.max = picture.width - piece.width
            slider.isEnabled = true
            tip.text = note ?: "向右拖动滑块完成拼图"
        }
    }

    private fun check(x: Int) {
        val token = token ?: return
        val server = CaptchaConfiguration.server
        // Only x carries the answer; y is sent as 0.0.
        val pointJson = server.moshi.adapter(Point::class.java).toJson(Point(x.toDouble(), 0.0))
        slider.isEnabled = false
        scope.launch {
            val answer = runCatching { server.check(CaptchaCheckOt(TYPE, pointJson, token)) }.getOrNull()
            // Both the code and the result must pass; a failed request gives null and counts as a
            // miss.
            if (answer?.repCode == "0000" && answer.repData?.result == true) {
                tip.text = "验证成功"
                listener?.onResultsClick(token + "---" + pointJson)
                dismiss()
            } else {
                load("验证失败，请再试一次")
            }
        }
    }

    /**
     * substringAfter(",") drops a data-URI prefix before the comma; without a comma the whole
     * string is decoded.
     */
    private fun decode(base64: String): Bitmap? =
        Base64.decode(base64.substringAfter(","), Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    /** The picture scaled to the view's width, with the piece drawn offset px (picture pixels) from the left. */
    private class PuzzleView(context: Context) : View(context) {
        var picture: Bitmap? = null
        var piece: Bitmap? = null
        var offset = 0f

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Height keeps the picture's aspect ratio: a 620-pixel view showing a 310x155 picture
            // is 310 high; with no picture, half the width.
            setMeasuredDimension(width, picture?.let { width * it.height / it.width } ?: (width / 2))
        }

        override fun onDraw(canvas: Canvas) {
            val picture = picture ?: return
            val scale = width.toFloat() / picture.width
            // Scaling the canvas lets offset stay in picture pixels: with scale 2, offset 100
            // draws the piece 200 view pixels from the left.
            canvas.scale(scale, scale)
            canvas.drawBitmap(picture, 0f, 0f, null)
            piece?.let { canvas.drawBitmap(it, offset, 0f, null) }
        }
    }

    private companion object {
        const val TYPE = "blockPuzzle"
    }
}
