/*
 * Shows one courseware's table of contents as an expandable two-level list of parent entries and
 * child entries, and opens the chosen child in the document screen. Loading starts through a
 * view-model intent carrying the host activity's courseware id, and render() swaps the state
 * layout between empty, error and content. A child tap has to pass four checks in turn before the
 * screen opens: login, the suspend course-validity check, and a purchase-or-price check. The host
 * must be a CoursewareCatalogActivity, because several steps cast to it or read its fields.
 */
package com.prinelio.learning.ui.digitalCourseware.directory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.observeEvent
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FragmentCourseDirectoryBinding
import com.prinelio.learning.databinding.ItemDirectoryChildBinding
import com.prinelio.learning.databinding.ItemDirectoryParentBinding
import com.prinelio.learning.model.DirectoryChildModel
import com.prinelio.learning.model.DirectoryModel
import com.prinelio.learning.ui.digitalCourseware.CoursewareCatalogActivity
import com.prinelio.learning.ui.digitalCourseware.doc.DocActivity
import app.profile.startLoginActivityContent
import com.wosika.kale.base.BaseFragment
import courseware.checkEffectiveCourse
import app.event.AppEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import course.directory.CourseDirectoryIntent
import course.directory.CourseDirectoryState
import app.calravex.UserSession
import toast.ToastUtils

class CourseDirectoryFragment : BaseFragment<CourseDirectoryState, CourseDirectoryIntent>() {

    /**
     * The view model is created on first use and scoped to this fragment, so it is kept across
     * configuration changes.
     */
    override val viewModel: CourseDirectoryVM by lazy {
        ViewModelProvider(this)[CourseDirectoryVM::class.java]
    }

    /**
     * Assigned in onCreateView; any method touching it before that throws because it is lateinit.
     */
    lateinit var bind: FragmentCourseDirectoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentCourseDirectoryBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapter types are registered before any state arrives, so render() can assign models
        // straight away.
        setupRecyclerView()
        setupStateLayout()
        // Reload the directory whenever this event is received
        viewLifecycleOwner.observeEvent<AppEvent.EventPageLoaded> {
            loadCourseware()
        }
    }

    fun loadCourseware() {
        // requireActivity() throws if the fragment is detached, and the cast fails if the host is
        // a different activity.
        viewModel.dispatch(
            CourseDirectoryIntent.CourseDirectory(
                (requireActivity() as CoursewareCatalogActivity).coursewareId
            )
        )
    }

    override fun render(viewState: CourseDirectoryState) {
        when (viewState) {
            is CourseDirectoryState.CourseDirectory -> {
                // A null list and an empty list both lead to the empty view, not the error view.
                if (viewState.directoryList.isNullOrEmpty()) {
                    bind.stateLayout.showEmpty()
                } else {
                    bind.rvDirectory.models = viewState.directoryList
                    bind.stateLayout.showContent()
                }
            }

            is CourseDirectoryState.NoDirectory -> {
                bind.stateLayout.showError()
            }
        }
    }

    fun setupRecyclerView() {
        bind.rvDirectory.linear().setup {
            addType<DirectoryModel>(R.layout.item_directory_parent)
            addType<DirectoryChildModel>(R.layout.item_directory_child)

            onBind {
                // itemViewType holds the layout id passed to addType, which is why the branches
                // compare against layout resources.
                when (itemViewType) {
                    R.layout.item_directory_parent -> {
                        val parentBinding = getBinding<ItemDirectoryParentBinding>()
                        val model = getModel<DirectoryModel>()
                        parentBinding.model = model

                        parentBinding.rlDirectory.setOnClickListener {
                            // Expanding adds the parent's child models into the list below it;
                            // collapsing removes them.
                            expandOrCollapse(true)
                        }
                    }

                    R.layout.item_directory_child -> {
                        val childBinding = getBinding<ItemDirectoryChildBinding>()
                        val model = getModel<DirectoryChildModel>()
                        childBinding.directoryChild = model

                        // The flag is read when the row is bound, so it only changes on screen
                        // after the row is bound again.
                        val checkCourseware = (activity as CoursewareCatalogActivity).added

                        childBinding.check = checkCourseware

                        childBinding.childLayout.setOnClickListener {
                            if (activity is CoursewareCatalogActivity) {
                                val catalogActivity = activity as CoursewareCatalogActivity
                                if (!UserSession.isLoggedIn()) {
                                    startLoginActivityContent(requireActivity())
                                    return@setOnClickListener
                                }
                                // The coroutine runs in the fragment's lifecycleScope, so the
                                // validity check and navigation are cancelled if the fragment is
                                // destroyed.
                                lifecycleScope.launch {
                                    val coursewareId = childBinding.directoryChild?.coursewareId ?: ""
                                    val ok = checkEffectiveCourse(coursewareId)
                                    // When the course is not valid, the tap does nothing more
                                    // here.
                                    if (!ok) return@launch

                                    // Paid courseware has to be purchased before it can be opened
                                    if (!catalogActivity.added) {
                                        val isPurchased = catalogActivity.purchaseFlag == "true"
                                        val isFree = catalogActivity.price != null && catalogActivity.price?.toInt() == 0
                                        // For a course that is not yet added: purchaseFlag "false"
                                        // with a price of 30 shows the toast and stops; a price of
                                        // 0 or no price at all lets it through; purchaseFlag
                                        // "true" always lets it through.
                                        if (!isPurchased && catalogActivity.price != null && !isFree) {
                                            ToastUtils.showToast("请购买课件后查看！")
                                            return@launch
                                        }
                                    }

                                    val childId = childBinding.directoryChild?.id ?: ""

                                    // The courseware is added to the cart before navigation, even
                                    // when it is already purchased or free.
                                    catalogActivity.addToCart(coursewareId)

                                    DocActivity.start(context, coursewareId, childId, catalogActivity.learningCode)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun setupStateLayout() {
        // The refresh callback reloads through the view model, and the loading view stays up until
        // render() replaces it.
        bind.stateLayout.onRefresh {
            loadCourseware()
        }.showLoading()
    }

    /**
     * Parents are scanned in list order, and the first one with a non-empty coursewareId and a
     * section with a non-empty id wins. For example, if parent A has no id and parent B has
     * sections ["", "s2"], the result is (B's id, "s2"). The result is ("", "") if nothing has
     * loaded or nothing matches.
     */
    fun findFirstValidIds(): Pair<String, String> {
        val models = bind.rvDirectory.models ?: return Pair("", "")

        for (model in models.filterIsInstance<DirectoryModel>()) {
            val coursewareId = model.coursewareId
            val sections = model.sectionList ?: continue
            for (child in sections) {
                val id = child.id
                if (!coursewareId.isNullOrEmpty() && !id.isNullOrEmpty()) {
                    return Pair(coursewareId, id)
                }
            }
        }

        return Pair("", "")
    }
}
