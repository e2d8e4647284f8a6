/*
 * Shows a paged list of courseware pictures for one courseware and course instance, whose ids
 * arrive as intent extras through start. Pull-to-refresh and load-more each dispatch a Load intent
 * to CoursewareDetailVM, which answers through render with Success or Failed. render replaces or
 * appends the rows and switches the refresh layout between its empty, content and error states.
 * Tapping a row opens PhotoViewActivity over every loaded picture, starting at the tapped one.
 */
package com.prinelio.learning.ui.teacher.offline

import app.common2.initBack
import app.common2.setTitleText
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import app.common2.ActivityLauncher
import com.prinelio.learning.databinding.ActivityCoursewareDetailBinding
import com.prinelio.learning.databinding.ItemCoursewareBinding
import com.prinelio.learning.model.mixteaching.CourseWare
import com.prinelio.learning.ui.widget.photo.PhotoViewActivity
import com.wosika.kale.base.BaseActivity
import java.lang.reflect.Modifier

class CoursewareDetailActivity : BaseActivity<CoursewareDetailViewState, CoursewareDetailIntent>() {

    private val binding by lazy {
        ActivityCoursewareDetailBinding.inflate(layoutInflater)
    }

    /**
     * Missing extras become empty strings, and these values are passed unchanged in every Load
     * request.
     */
    private val courseWareId by lazy {
        intent.getStringExtra("courseWareId").orEmpty()
    }

    private val courseInstanceId by lazy {
        intent.getStringExtra("courseInstanceId").orEmpty()
    }


    override val viewModel by lazy {
        ViewModelProvider(this).get(CoursewareDetailVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack()
        setTitleText("查看课件")
        setupCourseWareList()
        setupRefresh()
    }

    /**
     * A refresh asks for page 1 again and a load-more for the next page; showLoading shows the
     * loading state and starts the first refresh, since nothing else here dispatches a Load.
     */
    private fun setupRefresh() {
        binding.refreshLayout
            .onRefresh {
                viewModel.dispatch(CoursewareDetailIntent.Load(courseInstanceId, courseWareId, true))
            }.onLoadMore {
                viewModel.dispatch(CoursewareDetailIntent.Load(courseInstanceId, courseWareId, false))
            }.showLoading()
    }

    /**
     * Each Success says whether it answers a refresh, so a refresh replaces the models while a
     * load-more appends them; Failed shows the error state for either kind.
     */
    override fun render(viewState: CoursewareDetailViewState) {
        when (viewState) {
            is CoursewareDetailViewState.Success -> {
                if (viewState.isRefresh) {
                    binding.coursewareList.models = viewState.list
                    // An empty refresh shows the empty state and returns early, so showContent is
                    // skipped.
                    if (viewState.list.isEmpty()) {
                        binding.refreshLayout.showEmpty()
                        return
                    }
                } else {
                    binding.coursewareList.addModels(viewState.list)
                }
                // hasMore tells the layout whether to keep offering load-more; for example, after
                // page 3 of 3 it is false and paging stops.
                binding.refreshLayout.showContent(viewState.hasMore)
            }

            is CoursewareDetailViewState.Failed -> binding.refreshLayout.showError()
        }
    }

    private fun setupCourseWareList() {
        binding.coursewareList.linear().setup {
            // Interface model types are matched by assignability, other types by exact class
            if (Modifier.isInterface(CourseWare::class.java.modifiers)) {
                addInterfaceType(CourseWare::class.java) { R.layout.item_courseware }
            } else {
                typePool[CourseWare::class.java] = { R.layout.item_courseware }
            }
            onBind {
                // The item binding is built once through the static bind(View) and kept as viewBinding; later
                // binds cast that.
                val courseWareBinding = if (viewBinding == null) {
                    (ItemCoursewareBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, itemView) as ItemCoursewareBinding).also { binding ->
                        viewBinding = binding
                    }
                } else {
                    viewBinding as ItemCoursewareBinding
                }
                courseWareBinding.setCourseWare(getModel<CourseWare>())
                courseWareBinding.root.setOnClickListener {
                    // Collects the picUrl of every loaded model, with null as an empty string, so
                    // the viewer can page through all pictures and open at the tapped row's
                    // position.
                    val list = this@setup.models!!.map { (it as CourseWare).picUrl.orEmpty() }
                    PhotoViewActivity.start(context, ArrayList<String>(list), modelPosition)
                }
            }
        }
    }

    companion object {
        /**
         * The ids are stored as extras under the same keys the lazy fields read back.
         */
        fun start(context: Context, courseWareId: String, courseInstanceId: String) {
            val intent = Intent(context, CoursewareDetailActivity::class.java)
            ActivityLauncher.putExtras(
                intent,
                "courseWareId" to courseWareId,
                "courseInstanceId" to courseInstanceId
            )
            // 判断 context 是否来自 Activity
            if (context !is Activity) {
                // A non-Activity context has no task of its own to start into, so Android requires
                // NEW_TASK here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 添加 Flag
            }
            context.startActivity(intent)
        }
    }
}
