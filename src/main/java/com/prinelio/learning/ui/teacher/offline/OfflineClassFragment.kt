/*
 * Shows a teacher's offline classes as a paged list with a count header, fed by a view model.
 * putArguments stores classId and courseType in the arguments Bundle; they are read lazily and
 * passed to the view model factory. onViewCreated sets up the list adapter and the refresh
 * callbacks, which send page-load actions to the view model. The view model answers through
 * render, which fills the list or switches the refresh layout's state. The binding is nullable, so
 * every view access is null-safe.
 */
package com.prinelio.learning.ui.teacher.offline

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FragmentOfflineClassBinding
import com.prinelio.learning.databinding.HeaderOfflineClassTcBinding
import com.prinelio.learning.databinding.ItemOfflineClassTcBinding
import com.prinelio.learning.model.teacher.OfflineClassModel
import com.wosika.kale.base.BaseFragment

class OfflineClassFragment : BaseFragment<OfflineClassViewState, OfflineClassAction>() {
    private var binding: FragmentOfflineClassBinding? = null
    /**
     * viewModels is lazy, so the factory reads classId and courseType only on first access; by
     * then the arguments must be set, or requireArguments throws IllegalStateException.
     */
    override val viewModel: OfflineClassVM by viewModels { OfflineClassVM.Factory(classId, courseType) }
    /**
     * A missing key falls back to an empty string here and to 0 for courseType.
     */
    private val classId by lazy { requireArguments().getString("classId", "") }
    private val courseType by lazy { requireArguments().getInt("courseType", 0) }

    /**
     * Call this before the fragment is used, because the lazy argument reads depend on it.
     */
    fun putArguments(classId: String, courseType: Int) {
        arguments = Bundle().apply {
            putString("classId", classId)
            putInt("courseType", courseType)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOfflineClassBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        setupRefresh()
    }

    override fun render(viewState: OfflineClassViewState) {
        when (viewState) {
            is OfflineClassViewState.ClassListLoaded -> {
                // An empty page shows the empty state and returns early, so showContent below is
                // skipped.
                if (viewState.records.isEmpty()) {
                    binding?.refresh?.showEmpty()
                    return
                }
                // A refresh replaces the rows and the header; otherwise the appended rows are
                // shown by rebinding the list.
                if (viewState.refresh) {
                    binding?.refresh?.finishRefresh()
                    binding?.rvOffline?.models = viewState.records
                    (binding?.rvOffline?.bindingAdapter?.headers as MutableList<Any?>).clear()
                    binding?.rvOffline?.bindingAdapter?.addHeader(viewState.total)
                } else {
                    binding?.rvOffline?.bindingAdapter?.notifyDataSetChanged()
                }
                binding?.refresh?.showContent(viewState.isLoadMore)
            }
            is OfflineClassViewState.ClassListLoading -> {
                binding?.refresh?.showError()
            }
            else -> {}
        }
    }

    private fun setupList() {
        binding?.rvOffline?.linear()?.setup {

            // The header is registered for Int, so the total passed to addHeader binds to this
            // layout.
            addType<Int>(R.layout.header_offline_class_tc)

            addType<OfflineClassModel>(R.layout.item_offline_class_tc)
            onBind {
                // itemViewType is the layout id registered with addType, so each branch matches
                // one model type.
                when (itemViewType) {
                    R.layout.header_offline_class_tc -> {
                        val itemBinding = getBinding<HeaderOfflineClassTcBinding>()
                        itemBinding.count = getModel<Int>()
                        itemBinding.type = courseType
                    }
                    R.layout.item_offline_class_tc -> {
                        val item = getModel<OfflineClassModel>()

                        val itemBinding = getBinding<ItemOfflineClassTcBinding>()
                        itemBinding.offlineClass = item
                        // The last three characters of the week text are shown in grey
                        itemBinding.tvTime.text = SpannedString(
                            SpannableStringBuilder().apply {
                                // The week text must be at least three characters long, or
                                // subSequence throws. For a length of 10, characters 0 to 6 are
                                // plain and characters 7 to 9 are grey.
                                append(item.week.subSequence(0, item.week.length - 3))
                                val offset = resources.getColor(R.color.color999999)
                                val foregroundSpan = ForegroundColorSpan(offset)
                                // Recording the length before the second append makes the span
                                // cover exactly the appended three characters.
                                val s = length
                                append(item.week.subSequence(item.week.length - 3, item.week.length))
                                setSpan(foregroundSpan, s, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        )
                        itemBinding.itemLayout.setOnClickListener {
                            // A null courseInstanceId is passed to the launcher as an empty
                            // string.
                            ClassReportActivity.Launcher.start(context, item.courseInstanceId ?: "", courseType)
                        }
                    }
                }
            }
        }
    }

    private fun setupRefresh() {
        // Pull-to-refresh sends LoadPageAction(true) and load-more sends LoadPageAction(false).
        // The callbacks are registered before showLoading so they are in place when the loading
        // state begins.
        binding?.refresh?.onRefresh {
            viewModel(OfflineClassAction.LoadPageAction(true))
        }?.onLoadMore {
            viewModel(OfflineClassAction.LoadPageAction(false))
        }?.showLoading()
    }
}
