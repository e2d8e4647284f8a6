/*
 * Shows one list of classes currently in progress, either offline courses or live lessons, chosen
 * by the "type" argument from the hosting activity. onViewCreated sets up the recycler, then
 * registers a refresh handler on the state layout that dispatches a load event to BeHavingClassVM.
 * The resulting state comes back through render, which fills the list or shows the empty or error
 * view. Both model types share one item layout, and the join button sends offline items to a class
 * or classroom-info screen and live items to LiveEntryManager. Each of these paths finishes the
 * host activity.
 */
package com.prinelio.learning.ui.classInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FrgBehavingClassBinding
import com.prinelio.learning.databinding.ItemBeHavingClassBinding
import com.prinelio.learning.model.LiveTipsModel
import com.prinelio.learning.model.mixteaching.DoingOfflineCourseModel
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.wosika.kale.base.BaseFragment
import app.course.state2.BeHavingClassEvent
import app.course.state2.BeHavingClassState
import app.calravex.ClassHeartbeat
import app.calravex.LiveEntryManager

class BeHavingClassFragment : BaseFragment<BeHavingClassState, BeHavingClassEvent>() {

    /**
     * Set in onCreateView and cleared in onDestroy; every use goes through safe calls, so a late
     * render after clearing does nothing.
     */
    private var binding: FrgBehavingClassBinding? = null

    override val viewModel: BeHavingClassVM by lazy {
        ViewModelProvider(this).get(BeHavingClassVM::class.java)
    }

    /**
     * Throws if arguments is null; if the bundle lacks the key, getInt yields 0, which falls into
     * the offline branch of refresh.
     */
    private val typeArg: Int by lazy { arguments?.getInt("type")!! }

    override fun render(viewState: BeHavingClassState) {
        // Offline and Live states each carry their own list, and an empty list shows the empty
        // view. Any other state shows the error view.
        when (viewState) {

            is BeHavingClassState.Offline -> {

                val column = viewState.courses

                if (column.isEmpty()) {
                    binding?.stateLayout?.showEmpty()
                } else {
                    binding?.rv?.models = column
                    binding?.stateLayout?.showContent()
                }
            }

            is BeHavingClassState.Live -> {

                val column = viewState.lives

                if (column.isEmpty()) {
                    binding?.stateLayout?.showEmpty()
                } else {
                    binding?.rv?.models = column
                    binding?.stateLayout?.showContent()
                }
            }

            else -> binding?.stateLayout?.showError()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrgBehavingClassBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        refresh()
    }

    private fun refresh() {
        // Only pull-to-refresh is used; the list is not paged.
        binding?.stateLayout?.setEnableLoadMore(false)
        // The handler is registered before showLoading is called, so it is in place when the first
        // loading state starts.
        binding?.stateLayout?.onRefresh {

            // Only the live_course id loads lives; any other value, including 0 from a missing
            // key, loads the offline list.
            if (typeArg == R.string.live_course) {
                viewModel.dispatch(BeHavingClassEvent.LoadLivingList)
            } else {
                viewModel.dispatch(BeHavingClassEvent.LoadClassList)
            }

        }?.showLoading()
    }

    private fun initRecycler() {
        binding?.rv?.linear()?.setup {

            // Both types use the same layout, so onBind tells them apart by runtime type rather
            // than by view type.
            addType<DoingOfflineCourseModel>(R.layout.item_be_having_class)
            addType<LiveTipsModel>(R.layout.item_be_having_class)

            onBind {
                val model = _data as Any

                val itemBinding = ItemBeHavingClassBinding.bind(itemView)

                when (model) {

                    is DoingOfflineCourseModel -> {
                        itemBinding.tvName.text = model.name
                        itemBinding.tvStatus.setText(R.string.having_class)
                        itemBinding.tvJoin.setOnClickListener { v -> onItemClick(model, v) }
                    }
                    else -> {
                        // Only the two registered types reach onBind, so anything that is not an
                        // offline course is a LiveTipsModel.
                        model as LiveTipsModel
                        itemBinding.tvName.text = model.className
                        itemBinding.tvStatus.setText(R.string.living)
                        itemBinding.tvJoin.setOnClickListener { v -> onLiveItemClick(model, v) }
                    }
                }
            }
        }
    }

    /**
     * isArrive decides the target: arrived users enter the class, and others go to the classroom
     * info page. The host activity is finished on every path except when the switch dialog is
     * cancelled.
     */
    private fun onItemClick(data: Any, v: View?) {
        val beHavingClassModel = data as DoingOfflineCourseModel
        val classInfoId = beHavingClassModel.code
        val instanceId = beHavingClassModel.courseInstanceId

        if (beHavingClassModel.isArrive) {
            // Example: if the current class id is "A" and the tapped instance is "B", the dialog
            // is shown; if it is null, empty or equal to "B", the class opens directly.
            val classInfoMgr = ClassHeartbeat
            // 已在其他课堂中时，先确认是否切换课堂
            if (classInfoMgr.currentClassId?.isNotEmpty() == true && instanceId != classInfoMgr.currentClassId) {

                val mActivity = requireActivity()
                val tsDialog = YesOrNoDialog(mActivity)
                tsDialog.message = "\u6bcf\u6b21\u4ec5\u53c2\u52a01\u4e2a\u8bfe\u5802\uff0c\u662f\u5426\u5207\u6362\u8bfe\u5802"
                tsDialog.titleVisible = false
                tsDialog.closeVisible = false
                tsDialog.confirmText = getString(R.string.ok)
                tsDialog.cancelText = getString(R.string.cancel)
                // Only confirming starts the class; cancelling leaves the user on this list with
                // the current class unchanged.
                tsDialog.confirmCallback = {
                    HaveClassActivity.start(requireActivity(), instanceId, classInfoId)
                    requireActivity().finish()
                }
                tsDialog.showPopupWindow()
            } else {
                val mActivity = requireActivity()
                HaveClassActivity.start(mActivity, instanceId, classInfoId)
                requireActivity().finish()
            }
        } else {
            val mActivity = requireActivity()
            ClassroomInfoActivity.start(mActivity, classInfoId)
            requireActivity().finish()
        }
    }

    private fun onLiveItemClick(data: Any, v: View?) {
        val liveTipsModel = data as LiveTipsModel
        val mActivity = requireActivity()
        // A missing lesson or channel id becomes an empty string. Unlike the offline path, the
        // activity is finished only from the callback given to enterLiveChannel.
        val channelId = liveTipsModel.liveLesson?.channelId ?: ""
        LiveEntryManager
            .enterLiveChannel(mActivity, channelId) {
                requireActivity().finish()
            }
    }

}
