/*
 * Shows a paged list of messages filtered by the type codes stored in the fragment arguments,
 * loading pages through the view model and drawing the results in render. Pull-to-refresh sends a
 * TypeFilter intent with true and load-more sends one with false. render replaces or appends the
 * list and sets the refresh layout to its empty, content or error state. Tapping an unread item
 * first sends a read intent, and render then redraws that row and opens the screen for the message
 * type; tapping a read item opens that screen at once.
 */
package com.prinelio.learning.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FragmentMessageBinding
import com.prinelio.learning.databinding.ItemMessageBinding
import com.prinelio.learning.model.MsgModel
import com.prinelio.learning.model.MsgParameter
import com.prinelio.learning.ui.learn.learning.LearnActivity
import com.prinelio.learning.ui.live.LiveIntroActivity
import com.google.gson.Gson
import com.wosika.kale.base.BaseFragment
import message.MessageListState
import message.MessageReadIntent

class MessageFragment : BaseFragment<MessageListState, MessageReadIntent>() {
    private lateinit var bind: FragmentMessageBinding
    override val viewModel: MessageVM by lazy {
        ViewModelProvider(this)[MessageVM::class.java]
    }

    /**
     * Read on first access and then cached, so setTypeList must run before the first refresh or
     * load-more. Without arguments this is an empty array.
     */
    private val typeList: IntArray by lazy {
        arguments?.getIntArray("typeList") ?: intArrayOf()
    }

    /**
     * Replaces the whole arguments bundle, dropping any other arguments already set.
     */
    fun setTypeList(typeList: IntArray) {
        arguments = Bundle().apply {
            putIntArray("typeList", typeList)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bind is lateinit, so the setup calls in onViewCreated depend on this assignment having
        // run.
        bind = FragmentMessageBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupRefresh()
    }

    private fun setupRecyclerView() {
        bind.rvMsg.linear().setup {
            addType<MsgModel>(R.layout.item_message)
            onClick(R.id.ll) {
                val model = getModel<MsgModel>()
                //未读消息先标记已读，渲染结果时再跳转
                if (model.readFlag == 0) {
                    // modelPosition travels with the intent so that render can redraw this exact
                    // row once the read state comes back.
                    viewModel.dispatch(MessageReadIntent.MsgRead(model, modelPosition))
                } else {
                    navigateTo(model)
                }
            }
            onBind {
                getBinding<ItemMessageBinding>().setMsg(getModel())
            }
        }
    }

    private fun setupRefresh() {
        bind.refreshMsg.onRefresh {
            // true marks a refresh and false a load-more; render uses the refresh flag of each
            // state to choose between replacing and appending, and between an error page and a
            // failed load.
            viewModel.dispatch(MessageReadIntent.TypeFilter(typeList, true))
        }.onLoadMore {
            viewModel.dispatch(MessageReadIntent.TypeFilter(typeList, false))
        }.showLoading()
    }

    private fun navigateTo(model: MsgModel) {
        // The when has only an else branch, so p is just a scoped local for the parsed parameter
        // JSON. Null fields fall back to an empty string, except itemId, which is passed as it is.
        // A type code not listed here opens nothing.
        when (val p = Gson().fromJson(model.parameter, MsgParameter::class.java)) {
            else -> when (model.type) {
                // Type 50 opens a detail screen with the title, content and course name, plus the
                // raw parameter string.
                50 -> MessageDetailActivity.start(
                    requireContext(),
                    model.title ?: "",
                    p.courseName ?: "",
                    model.content ?: "",
                    model.parameter
                )
                60 -> LiveIntroActivity.start(
                    requireContext(),
                    p.courseId ?: "",
                    p.itemId ?: ""
                )
                // All listed codes from here on open LearnActivity the same way; for example, type
                // 21 with teachingClassId c1 opens class c1 at its itemId.
                51, 52 -> LearnActivity.start(
                    requireContext(),
                    p.teachingClassId ?: "",
                    p.itemId
                )
                10, 11 -> LearnActivity.start(
                    requireContext(),
                    p.teachingClassId ?: "",
                    p.itemId
                )
                20, 21 -> LearnActivity.start(
                    requireContext(),
                    p.teachingClassId ?: "",
                    p.itemId
                )
                30, 31 -> LearnActivity.start(
                    requireContext(),
                    p.teachingClassId ?: "",
                    p.itemId
                )
                40 -> LearnActivity.start(
                    requireContext(),
                    p.teachingClassId ?: "",
                    p.itemId
                )
            }
        }
    }

    override fun render(viewState: MessageListState) {
        when (viewState) {
            is MessageListState.MessageList -> {
                if (viewState.refresh) {
                    bind.rvMsg.models = viewState.msgList
                } else {
                    bind.rvMsg.addModels(viewState.msgList)
                }
                // Checks the whole list after the update, so an empty load-more page on a list
                // that already has items still shows content.
                if (bind.rvMsg.models.isNullOrEmpty()) {
                    bind.refreshMsg.showEmpty()
                } else {
                    // The second argument is !noMore, so a last page ends loading and stops
                    // further load-more.
                    bind.refreshMsg.finish(true, !viewState.noMore)
                    bind.refreshMsg.showContent(!viewState.noMore)
                }
            }
            is MessageListState.MsgRead -> {
                viewState.msgModel.readFlag = 1 //自己消费掉，告诉adapter要刷新
                // Redraws only the tapped row so that it shows the new read flag.
                bind.rvMsg.bindingAdapter.notifyItemChanged(viewState.position)
                navigateTo(viewState.msgModel)
            }
            is MessageListState.Error -> {
                // A failed refresh shows the error page, while a failed load-more only ends
                // loading as failed and keeps the items already shown.
                if (viewState.refresh) {
                    bind.refreshMsg.showError()
                } else {
                    bind.refreshMsg.finish(false)
                }
            }
        }
    }
}
