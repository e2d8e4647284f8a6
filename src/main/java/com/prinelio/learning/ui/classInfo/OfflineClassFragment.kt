/*
 * Shows a paged list of offline classes in a pull-to-refresh list, driven by a state/intent view
 * model built from three bundle arguments. putArguments stores type, classId and courseType, and
 * the lazy fields read them back for the view model factory. Pulling down dispatches
 * OfflineClassList(true) and loading more dispatches OfflineClassList(false). render then turns
 * each Loaded or Failed state into list updates and empty or content states. Rows are either an
 * Int header or OfflineClassModel items that open a class report when tapped.
 */
package com.prinelio.learning.ui.classInfo

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FragmentOfflineClassBinding
import com.prinelio.learning.databinding.HeaderOfflineClassBinding
import com.prinelio.learning.databinding.ItemOfflineClassBinding
import com.prinelio.learning.model.mixteaching.OfflineClassModel
import com.wosika.kale.base.BaseFragment
import state.OfflineClassState
import state.OfflineClassIntent
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

class OfflineClassFragment :
    BaseFragment<OfflineClassState, OfflineClassIntent>() {

        /**
         * requireArguments throws if no bundle was set, and a missing key reads as 0. Lazy values
         * are cached on first read, so the arguments must be in place before then.
         */
        private val type: Int by lazy {
            requireArguments().getInt("type")
        }

        private val classId: String by lazy {
            requireArguments().getString("classId", "")
        }

        private val courseType: Int by lazy {
            requireArguments().getInt("courseType", 0)
        }

        /**
         * Set in onCreateView. Every use goes through ?., so calls made before inflation do
         * nothing.
         */
        private var binding: FragmentOfflineClassBinding? = null

        /**
         * The factory receives the three argument values, so reading viewModel also forces the
         * lazy argument reads.
         */
        override val viewModel: OfflineClassVM by viewModels {
            OfflineClassVM.Factory(type, classId, courseType)
        }

        private fun setupRefresh() {
            binding?.refresh?.let {
                it.onRefresh {
                    viewModel.dispatch(OfflineClassIntent.OfflineClassList(true))
                }?.onLoadMore {
                    viewModel.dispatch(OfflineClassIntent.OfflineClassList(false))
                }?.showLoading()
            }
        }

        override fun render(viewState: OfflineClassState) {
            when (viewState) {
                is OfflineClassState.Loaded -> {
                    // An empty page shows the empty state and returns before finishRefresh or
                    // showContent are reached.
                    if (viewState.items.isEmpty()) {
                        binding?.refresh?.showEmpty()
                        return
                    }
                    // A refresh replaces every model and updates both header values. The models are
                    // the view model's own list, which already holds the new page on load-more, so
                    // only the rows after viewState.position are announced as inserted.
                    if (viewState.isRefresh) {
                        binding?.refresh?.finishRefresh()
                        binding?.rvOffline?.models = viewState.items
                        binding?.setPrimaryValue(type)
                        binding?.setSecondaryValue(viewState.total)
                    } else {
                        binding?.rvOffline?.let {
                            // For example, with position 9 and 20 items this announces 10 rows
                            // starting at index 10.
                            it.bindingAdapter.notifyItemRangeInserted(viewState.position + 1, viewState.items.size - viewState.position - 1)
                        }
                    }
                    // hasMore tells the refresh layout whether further pages may be loaded.
                    binding?.refresh?.showContent(viewState.hasMore)
                }
                is OfflineClassState.Failed -> {
                    // On failure, the empty state is shown only when the list holds no models yet.
                    // Otherwise the rows already loaded stay visible.
                    if (binding?.rvOffline?.models.isNullOrEmpty()) {
                        binding?.refresh?.showEmpty()
                    } else {
                        binding?.refresh?.showContent()
                    }
                }
                else -> {}
            }
        }

        /**
         * Call this before the fragment is added and before any lazy argument or viewModel is
         * read.
         */
        fun putArguments(type: Int, classId: String, courseType: Int) {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("classId", classId)
            bundle.putInt("courseType", courseType)
            arguments = bundle
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            binding = FragmentOfflineClassBinding.inflate(inflater, container, false)
            return binding?.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The adapter is set up before refresh callbacks are registered, so it exists by the
            // time render assigns models.
            setupRecycler()
            setupRefresh()
        }

        private fun setupRecycler() {
            binding?.rvOffline?.linear()?.setup {

                // Int models use the header layout and OfflineClassModel models use the item
                // layout. The view type is the layout id that onBind switches on.
                addType<Int>(R.layout.header_offline_class)
                addType<OfflineClassModel>(R.layout.item_offline_class)

                onBind {
                    when (itemViewType) {
                        R.layout.header_offline_class -> {
                            val binding = getBinding<HeaderOfflineClassBinding>()
                            val model = getModel<Int>()
                            // The header's status gets the fragment's type argument, while its
                            // type gets the Int model itself.
                            binding.status = this@OfflineClassFragment.type
                            binding.type = model
                        }
                        R.layout.item_offline_class -> {
                            val binding = getBinding<ItemOfflineClassBinding>()
                            val model = getModel<OfflineClassModel>()
                            binding.model = model
                            // The last three characters of the week label are shown in grey
                            binding.timeView.text = SpannableStringBuilder().apply {
                                // The week label is split so that the span covers exactly its
                                // final three characters. A week of length 10 gives characters 0
                                // to 7 plain and 7 to 10 grey, so week needs at least three
                                // characters.
                                append(model.week.subSequence(0, model.week.length - 3))
                                val color =
                                    this@OfflineClassFragment.resources.getColor(R.color.color999999)
                                // spanStart is the length of the plain part, taken after the first
                                // append.
                                val spanStart = length
                                append(model.week.subSequence(model.week.length - 3,
                                    model.week.length))
                                setSpan(ForegroundColorSpan(color),
                                    spanStart,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }.let {
                                // Copying into a SpannedString fixes the text, so the span's
                                // inclusive flag no longer matters.
                                SpannedString(it)
                            }
                            binding.itemCard.setOnClickListener {
                                // Each row opens the report for its own courseInstanceId, using
                                // the fragment's courseType.
                                ClassReportActivity.start(context,
                                    model.courseInstanceId, courseType)
                            }
                        }
                    }
                }
            }
        }

    }
