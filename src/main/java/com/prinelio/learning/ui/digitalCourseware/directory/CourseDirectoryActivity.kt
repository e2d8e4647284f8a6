/*
 * Shows a course's directory as a list of parent and child rows and opens a document when a child
 * row is tapped. `onCreate` builds the list adapter and then puts the refresh layout into its
 * loading state, which runs the refresh callback. That callback dispatches a directory intent with
 * the course id to the view model, and each resulting state reaches `render`. The course id and
 * learning code come from the intent extras that `start` writes.
 */
package com.prinelio.learning.ui.digitalCourseware.directory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityCourseDirectoryBinding
import com.prinelio.learning.databinding.ItemDirectoryChildIiBinding
import com.prinelio.learning.databinding.ItemDirectoryParentIiBinding
import com.prinelio.learning.model.DirectoryChildModel
import com.prinelio.learning.model.DirectoryModel
import com.prinelio.learning.ui.digitalCourseware.doc.DocActivity
import com.wosika.kale.base.BaseActivity
import app.common2.initBack as setBackButton
import app.common2.setTitleText
import app.common2.ActivityLauncher
import course.directory.CourseDirectoryIntent
import course.directory.CourseDirectoryState
import app.event.AppEvent

class CourseDirectoryActivity : BaseActivity<CourseDirectoryState, CourseDirectoryIntent>() {

    override val viewModel: CourseDirectoryVM by lazy { ViewModelProvider(this)[CourseDirectoryVM::class.java] }

    private val bind by lazy { ActivityCourseDirectoryBinding.inflate(layoutInflater) }

    /**
     * A missing "id" extra becomes an empty string, so the directory intent is still dispatched
     * with "" rather than failing.
     */
    private val courseId by lazy { intent.getStringExtra("id") ?: "" }

    private val learningCode by lazy { intent.getStringExtra("learningCode") ?: "" }

    override fun render(viewState: CourseDirectoryState) {
        when (viewState) {
            is CourseDirectoryState.CourseDirectory -> {
                // A null list and an empty list both show the empty view. The error view is shown
                // only for the `NoDirectory` state.
                if (viewState.directoryList.isNullOrEmpty()) {
                    bind.refresh.showEmpty()
                } else {
                    // The list holds both `DirectoryModel` and `DirectoryChildModel` items, and
                    // each item is drawn with the layout registered for its class in
                    // `setupRecyclerView`.
                    bind.rvDirectory.models = viewState.directoryList
                    bind.refresh.showContent()
                }
            }

            is CourseDirectoryState.NoDirectory -> {
                bind.refresh.showError()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        setBackButton()
        setTitleText("目录")
        setupRecyclerView()
        // The adapter must be set up before the refresh starts, because the load can lead to
        // `render` assigning models to `rvDirectory`.
        setupRefresh()
    }

    private fun setupRefresh() {
        // Every pull-to-refresh, and the initial loading state, sends the same directory intent
        // for `courseId`.
        bind.refresh.onRefresh {
            viewModel.dispatch(CourseDirectoryIntent.CourseDirectory(courseId))
        }.showLoading()
    }

    private fun setupRecyclerView() {
        bind.rvDirectory.linear().setup {
            addType<DirectoryModel>(R.layout.item_directory_parent_ii)
            addType<DirectoryChildModel>(R.layout.item_directory_child_ii)

            onBind {
                // The view type is the layout id registered with `addType`, so comparing it with
                // layout resources selects the matching binding.
                when (itemViewType) {
                    R.layout.item_directory_child_ii -> {
                        val childBinding = getBinding<ItemDirectoryChildIiBinding>()
                        childBinding.model = getModel<DirectoryChildModel>()
                        childBinding.llChild.setOnClickListener {
                            // A child row without a model yields empty ids here, and `DocActivity`
                            // is still started.
                            val coursewareId = childBinding.model?.coursewareId ?: ""
                            val id = childBinding.model?.id ?: ""
                            ApplicationScopeViewModelProvider
                                .getApplicationScopeViewModel(EventBusCore::class.java)
                                .postEvent(AppEvent.EventPlayStart::class.java.name, AppEvent.EventPlayStart, 0L)
                            DocActivity.start(context, coursewareId, id, learningCode)
                            // Closing this screen after launching `DocActivity` keeps the
                            // directory from staying beneath the document screen.
                            finish()
                        }
                    }

                    R.layout.item_directory_parent_ii -> {
                        val binding = getBinding<ItemDirectoryParentIiBinding>()
                        binding.model = getModel<DirectoryModel>()
                        binding.rlDirectory.setOnClickListener {
                            // A tap on a parent row expands or collapses the child rows under it.
                            expandOrCollapse(true)
                        }
                    }
                }
            }
        }
    }

    companion object {

        fun start(context: Context, id: String, learningCode: String) {
            // These keys must match the extras read by the `courseId` and `learningCode`
            // properties.
            val params = arrayOf("id" to id, "learningCode" to learningCode)
            val intent = Intent(context, CourseDirectoryActivity::class.java)
            ActivityLauncher.putExtras(intent, *params)
            // Starting from a non-activity context needs a new task
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
