/*
 * Hosts a pager of OfflineClassFragment pages for one class, identified by the classId and
 * courseType extras that start writes into the launching Intent. Those extras are read lazily, and
 * they feed the view model factory, the fragment arguments and the tab visibility. With courseType
 * 0 there are three pages (types 0, 1 and 2) behind a visible tab bar. Any other value gives a
 * single page of type 0 and hides the tabs.
 */
package com.prinelio.learning.ui.classInfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.prinelio.learning.databinding.ActivityOfflineClassBinding
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.wosika.kale.base.BaseActivity
import app.common2.ActivityLauncher.putExtras as applyExtras
import app.common2.initBack as setBackButton
import app.common2.setTitleText
import state.OfflineClassState
import state.OfflineClassIntent

class OfflineClassActivity : BaseActivity<OfflineClassState, OfflineClassIntent>() {

    companion object {
        fun start(context: Context, classId: String, courseType: Int = 0) {
            val extras = arrayOf<Pair<String, Any?>>("classId" to classId, "courseType" to courseType)
            val intent = Intent(context, OfflineClassActivity::class.java)
            applyExtras(intent, *extras)
            // A context that is not an Activity has no task to launch into, so Android requires
            // the new-task flag there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override val viewModel by viewModels<OfflineClassVM> {
        // The factory reads classId and courseType through the lazy fields, so the view model can
        // only be created once the Intent exists.
        OfflineClassVM.Factory(0, classId, courseType)
    }

    private val bind by lazy {
        ActivityOfflineClassBinding.inflate(layoutInflater)
    }

    // <editor-fold desc="初始化界面数据">

    private val fragments by lazy {
        mutableListOf<OfflineClassFragment>().apply {
            add(createFragment(0))
            if (courseType == 0) {
                add(createFragment(1))
                add(createFragment(2))
            }
        }
    }

    private val classId by lazy {
        // Throws a null-pointer exception if the screen was opened without a classId extra; start
        // always supplies one.
        intent.getStringExtra("classId")!!
    }

    private val courseType by lazy {
        intent.getIntExtra("courseType", 0)
    }

    /**
     * Each page gets its type, which equals its pager position, plus the shared classId and
     * courseType.
     */
    private fun createFragment(type: Int): OfflineClassFragment {
        return OfflineClassFragment().apply {
            putArguments(type, classId, courseType)
        }
    }

    private fun setupViewPager() = bind.run {
        offlineClassPager.disableOverScroll()
        // Page lookup and count both come from the lazy list, so the pager always matches the page
        // set that courseType produced.
        offlineClassPager.bindActivityAdapter(this@OfflineClassActivity,
            { fragments[it] },
            { fragments.size })
    }

    fun initTab() {
        bind.offlineClassTab.visibility = if (courseType == 0) View.VISIBLE else View.GONE
        bind.offlineClassTab.addView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = "全部"
        })
        bind.offlineClassTab.addView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = "已到课"
        })
        bind.offlineClassTab.addView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = "未到课"
        })
        // Connects the tab layout to the pager through the delegate, so the three labels added
        // above line up with pager positions 0, 1 and 2.
        bind.offlineClassTab.setupViewPager(
            ViewPager2Delegate(
                bind.offlineClassPager, bind.offlineClassTab, false
            )
        )
    }

    // </editor-fold desc="初始化界面数据">

    override fun render(viewState: OfflineClassState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        setBackButton()
        setTitleText("线下课堂")
        // Runs after setContentView, so the binding's views are already in the window when the
        // tabs and the pager are filled.
        initTab()
        setupViewPager()
    }
}
