/*
 * Hosts an offline-class screen whose content is one OfflineClassFragment shown in a view pager.
 * start puts classId, courseType and offlineClassName into the intent. onCreate inflates the
 * binding, sets the title from the name and binds the pager. The pager's adapter takes fragments
 * from a lazily built list. That list builds its fragment from classId and courseType, which are
 * also read lazily from the intent, so those extras are first read when the pager asks for a
 * fragment.
 */
package com.prinelio.learning.ui.teacher.offline

import app.common2.setTitleText
import app.common2.WindowInsetsUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common2.ActivityLauncher
import com.prinelio.learning.databinding.ActivityOfflineClassTcBinding
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.wosika.kale.base.BaseActivity
import viewaction.HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState

class OfflineClassActivity : BaseActivity<HomeworkViewState, HomeworkViewAction>() {

    override val viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>?
        get() {
            return null
        }

    override fun render(viewState: HomeworkViewState) {
    }

    private val binding by lazy { ActivityOfflineClassTcBinding.inflate(layoutInflater) }

    /**
     * Throws if the intent has no classId extra; start always supplies one, so other ways of
     * launching this activity must set it too.
     */
    private val classId by lazy { intent.getStringExtra("classId")!! }

    /**
     * Defaults to 0 when the extra is missing, which matches the default courseType of start.
     */
    private val courseType by lazy { intent.getIntExtra("courseType", 0) }

    private val offlineClassName by lazy {
        // Falls back to a fixed title when the intent carries no name extra.
        intent.getStringExtra("offlineClassName") ?: "线下课堂"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)
        setTitleText(
            offlineClassName
        )

        setupViewPager()
    }

    private fun setupViewPager() {
        binding.vpOffline.apply {
            disableOverScroll()
            // The adapter reads fragments for each position and for the item count, so the pager
            // shows exactly the entries of that list, which holds one fragment.
            bindActivityAdapter(
                activity = this@OfflineClassActivity,
                onCreateFragment = { fragments[it] },
                onGetItemCount = { fragments.size }
            )

        }
    }

    //fragments
    private val fragments by lazy { mutableListOf(createFragment(0)) }

    /**
     * Each call builds a new fragment and hands it classId and courseType through putArguments.
     */
    private fun createFragment(position: Int): OfflineClassFragment {
        return OfflineClassFragment().apply {
            putArguments(classId, courseType)
        }

    }

    companion object {

        /**
         * 启动【线下课堂】页面
         *
         * @param context           调用者传递的context
         * @param classId           课堂id
         * @param offlineClassName  线下课堂名称
         * @param courseType        课程类型
         */
        fun start(
            context: Context,
            classId: String,
            offlineClassName: String,
            courseType: Int = 0,
        ) {
            val intent = Intent(context, OfflineClassActivity::class.java)

            ActivityLauncher.putExtras(intent,
                "classId" to classId,
                "courseType" to courseType,
                "offlineClassName" to offlineClassName
            )

            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context, and startActivity throws without it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }
    }
}
