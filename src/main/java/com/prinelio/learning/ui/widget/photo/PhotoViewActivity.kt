/*
 * Full-screen gallery that pages through a list of image paths, one PhotoFragment per path, with
 * an optional "n/total" counter. start packs the paths, starting index and indicator flag into
 * Intent extras. onCreate reads them back through getters with defaults: index 0, an empty list
 * and the indicator shown. It then draws under a transparent status bar, binds the pager adapter,
 * jumps to the starting page without animation and keeps the counter in step with page selection.
 */
package com.prinelio.learning.ui.widget.photo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.prinelio.learning.databinding.ActPhotoBinding
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll

class PhotoViewActivity : FragmentActivity() {
    companion object {
        fun start(
            context: Context,
            picPaths: ArrayList<String>,
            index: Int = 0,
            isShowIndicator: Boolean = true
        ) {
            val intent = Intent(context, PhotoViewActivity::class.java).apply {
                putStringArrayListExtra("photos", picPaths)
                putExtra("index", index)
                putExtra("isShowIndicator", isShowIndicator)
            }
            context.startActivity(intent)
        }
    }

    fun makeStatusBarTransparent(activity: Activity) {
        activity.window.run {
            // These flags let the content extend under the status bar while keeping insets stable.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    val binding by lazy {
        ActPhotoBinding.inflate(layoutInflater)
    }

    /**
     * These getters read the Intent again on every access rather than caching.
     */
    val index: Int get() = intent.getIntExtra("index", 0)
    val photos: List<String> get() = intent.getStringArrayListExtra("photos") ?: emptyList()
    val isShowIndicator get() = intent.getBooleanExtra("isShowIndicator", true)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent(this)
        setContentView(binding.root)
        binding.tvIndex.visibility = if (isShowIndicator) View.VISIBLE else View.GONE
        // The list is read once, so both adapter lambdas use the same list.
        val picPaths = photos
        // The adapter is bound before setCurrentItem so the pager has pages to move to.
        binding.vp.disableOverScroll().bindActivityAdapter(
            this,
            onCreateFragment = {
                PhotoFragment(picPaths[it])
            },
            onGetItemCount = { picPaths.size }
        )

        val index = index
        // false jumps straight to the page instead of animating through the pages before it.
        binding.vp.setCurrentItem(index, false)
        // The counter is one-based: index 0 of 4 photos shows "1/4".
        binding.tvIndex.text = "${index + 1}/${photos.size}"
        binding.vp.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                @SuppressLint("SetTextI18n")
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the counter in step after each swipe or programmatic page change.
                    binding.tvIndex.text = "${position + 1}/${photos.size}"
                }
            }
        )
    }
}
