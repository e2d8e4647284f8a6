/*
 * Shows a message-notification settings screen as a list of section headers and toggle rows.
 * onViewCreated registers two row layouts with the brv adapter and starts loading through the
 * state layout, which dispatches SettingList with the screen type read from the fragment
 * arguments. render turns a SettingStates result into headers and SettingModel rows, leaving out
 * every option whose value is -1. updateChooseStates then switches on the rows whose value is 1.
 * Flipping a toggle updates its row model in place and dispatches UpdateSetting, so setType has to
 * run before type is first read.
 */
package com.prinelio.learning.ui.message

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FragmentSettingBinding
import com.prinelio.learning.databinding.ItemSettingBinding
import com.prinelio.learning.databinding.ItemSettingHoverBinding
import com.prinelio.learning.model.HoverHeaderModel
import com.prinelio.learning.model.MsgSettingModel
import com.prinelio.learning.model.SettingModel
import com.prinelio.learning.ui.widget.SlideButton
import com.wosika.kale.base.BaseFragment
import message.SettingIntent
import message.SettingState

/**
 *@description:消息设置
 */
class SettingFragment : BaseFragment<SettingState, SettingIntent>() {
    /**
     * Assigned in onCreateView; reading it earlier throws an uninitialized-property error.
     */
    lateinit var bind: FragmentSettingBinding

    /**
     * Read once and cached, so a later setType call does not change this value; it is 0 when there
     * are no arguments or no "type" key.
     */
    private val type by lazy {
        arguments?.getInt("type") ?: 0
    }

    /**
     * With this library's defaults, showLoading also runs the onRefresh block, so the first
     * SettingList request goes out here.
     */
    fun initRefresh() {
        bind.stateLayout.onRefresh {
            viewModel.dispatch(SettingIntent.SettingList(type))
        }.showLoading()
    }

    override fun render(viewState: SettingState) {
        when (viewState) {
            is SettingState.SettingStates -> {
                bind.stateLayout.showContent()
                val list = mutableListOf<Any>()
                val msgSettingModel = viewState.msgSettingModel
                // Every flag starts true, so a null msgSettingModel shows every header and every
                // row, all switched off.
                var cbCourse = true
                var cbAudio = true
                var cbWork = true //作业
                var cbExam = true
                var cbPartice = true
                var cbTest = true //测试
                var cbForumNew = true //新帖
                var cbForumReply = true //回复

                if (msgSettingModel != null) {
                    // The platform header appears if any of its three options is not -1, e.g.
                    // courseDue=-1, chapterDue=0, liveClass=-1 gives the header plus only the
                    // chapter row.
                    cbAudio = msgSettingModel.courseDue != -1 || msgSettingModel.chapterDue != -1 || msgSettingModel.liveClass != -1
                }
                if (cbAudio) list.add(HoverHeaderModel(head = "平台通知"))
                val listCourse = mutableListOf<SettingModel>()
                // cbCourse is reused for each platform row in turn; each test overwrites the
                // previous result.
                if (msgSettingModel != null)
                    cbCourse = msgSettingModel.courseDue != -1
                if (cbCourse)
                    listCourse.add(SettingModel(0, "课程到期通知", false))
                if (msgSettingModel != null)
                    cbCourse = msgSettingModel.chapterDue != -1
                if (cbCourse)
                    listCourse.add(SettingModel(1, "课程章节到期通知", false))
                if (msgSettingModel != null)
                    cbCourse = msgSettingModel.liveClass != -1
                if (cbCourse)
                    // Code 12 belongs to the platform group even though the other groups run up to
                    // 11; updateChooseStates maps 12 to liveClass.
                    listCourse.add(SettingModel(12, "直播开始通知", false))
                if (listCourse.isNotEmpty())
                    list.addAll(listCourse)

                if (msgSettingModel != null)
                    // A single flag controls both the header and its one row, so they appear or
                    // disappear together.
                    cbCourse = msgSettingModel.courseNotic != -1
                if (cbCourse)
                    list.add(HoverHeaderModel(head = "课程通知"))
                if (cbCourse)
                    list.add(SettingModel(type = 2, text = "课程通知", choose = false))

                // These three flags are reused with new meanings; when msgSettingModel is null
                // they keep their earlier values, which are still true.
                if (msgSettingModel != null) {
                    cbCourse = msgSettingModel.homeworkNew != -1
                    cbPartice = msgSettingModel.homeworkDue != -1
                    cbWork = msgSettingModel.homeworkReject != -1
                }
                if (cbCourse || cbPartice || cbWork)
                    list.add(HoverHeaderModel(head = "作业通知"))
                val listWork = mutableListOf<SettingModel>()
                if (cbCourse)
                    listWork.add(SettingModel(3, "新作业通知", false))
                if (cbPartice)
                    listWork.add(SettingModel(4, "作业到期通知", false))
                if (cbWork)
                    listWork.add(SettingModel(5, "作业驳回通知", false))
                if (listWork.isNotEmpty())
                    list.addAll(listWork)

                if (msgSettingModel != null) {
                    // cbPartice still holds the homework-due result and is overwritten here for
                    // self-test due.
                    cbTest = msgSettingModel.selfTestNew != -1
                    cbPartice = msgSettingModel.selfTestDue != -1
                }
                if (cbTest || cbPartice)
                    list.add(HoverHeaderModel(head = "自测通知"))
                val listcbTest = mutableListOf<SettingModel>()
                if (cbTest)
                    listcbTest.add(SettingModel(6, "新自测通知", false))
                if (cbPartice)
                    listcbTest.add(SettingModel(7, "自测到期通知", false))
                if (listcbTest.isNotEmpty())
                    list.addAll(listcbTest)

                if (msgSettingModel != null) {
                    cbForumNew = msgSettingModel.newPost != -1
                    cbForumReply = msgSettingModel.reply != -1
                }

                if (cbForumNew || cbForumReply)
                    list.add(HoverHeaderModel(head = "论坛通知"))
                // Despite its name, this list holds the forum rows with codes 8 and 9.
                val listAudio = mutableListOf<SettingModel>()
                if (cbForumNew)
                    listAudio.add(SettingModel(8, "新帖通知", false))
                if (cbForumReply)
                    listAudio.add(SettingModel(9, "回复通知", false))
                if (listAudio.isNotEmpty())
                    list.addAll(listAudio)

                if (msgSettingModel != null) {
                    cbExam = msgSettingModel.questionnaireNew != -1
                    cbPartice = msgSettingModel.questionnaireDue != -1
                }
                if (cbExam || cbPartice)
                    list.add(HoverHeaderModel(head = "问卷通知"))
                val listExam = mutableListOf<SettingModel>()
                if (cbExam)
                    listExam.add(SettingModel(10, "新问卷通知", false))
                if (cbPartice)
                    listExam.add(SettingModel(11, "问卷到期通知", false))
                if (listExam.isNotEmpty())
                    list.addAll(listExam)

                // The models must be set before updateChooseStates, which iterates the adapter's
                // models; every row was created with choose false.
                bind.rvSetting.models = list
                updateChooseStates(viewState.msgSettingModel)
            }

            is SettingState.Empty -> {
                // Empty shows the error view instead of a list.
                bind.stateLayout.showError()
            }

            else -> {}
        }
    }

    /**
     * Sets choose only when the matching field equals 1, so 0, -1 or a null model all leave the
     * toggle off. The numeric codes have to match those used in render.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateChooseStates(msgSettingModel: MsgSettingModel?) {
        bind.rvSetting.models?.forEach {
            if (it is SettingModel) {
                when (it.type) {
                    0 -> it.choose = msgSettingModel?.courseDue == 1
                    1 -> it.choose = msgSettingModel?.chapterDue == 1
                    2 -> it.choose = msgSettingModel?.courseNotic == 1
                    3 -> it.choose = msgSettingModel?.homeworkNew == 1
                    4 -> it.choose = msgSettingModel?.homeworkDue == 1
                    5 -> it.choose = msgSettingModel?.homeworkReject == 1
                    6 -> it.choose = msgSettingModel?.selfTestNew == 1
                    7 -> it.choose = msgSettingModel?.selfTestDue == 1
                    8 -> it.choose = msgSettingModel?.newPost == 1
                    9 -> it.choose = msgSettingModel?.reply == 1
                    10 -> it.choose = msgSettingModel?.questionnaireNew == 1
                    11 -> it.choose = msgSettingModel?.questionnaireDue == 1
                    12 -> it.choose = msgSettingModel?.liveClass == 1
                }
            }
        }
        // choose was changed in place on the existing objects, so the whole list is redrawn to
        // show the new toggle states.
        bind.rvSetting.bindingAdapter.notifyDataSetChanged()
    }

    /**
     * The binding is created here, before onViewCreated runs, because onViewCreated uses bind.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind =
            FragmentSettingBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // addType maps each model class to its layout, and onBind tells the two apart by
        // itemViewType.
        bind.rvSetting.linear().setup {
            addType<SettingModel>(R.layout.item_setting)
            addType<HoverHeaderModel>(R.layout.item_setting_hover)
            onBind {
                if (itemViewType == R.layout.item_setting) {
                    val binding = getBinding<ItemSettingBinding>()
                    val settingModel = _data as SettingModel
                    binding.setting = settingModel
                    binding.slide.setBorderlessColors(
                        resources.getColor(R.color.transparent),
                        resources.getColor(R.color.color_d9d9d9),
                        resources.getColor(R.color.color_3d5cff),
                        resources.getColor(R.color.white),
                        resources.getColor(R.color.white)
                    )
                    // The listener is replaced on every bind, so a recycled view reports changes
                    // for whichever model is now bound to it.
                    binding.slide.setChecked(settingModel.choose)
                    binding.slide.setOnCheckedListener(object : SlideButton.OnCheckedListener {
                        override fun onCheckedChanged(isChecked: Boolean) {
                            // Keeping choose on the model means a row that scrolls off screen and
                            // is rebound shows the new state without another fetch.
                            settingModel.choose = isChecked
                            // Sends the screen type, the row code and 1 or 0, e.g. turning on the
                            // reply row on screen type 0 dispatches UpdateSetting(0, 9, 1).
                            viewModel.dispatch(
                                SettingIntent.UpdateSetting(
                                    type,
                                    settingModel.type,
                                    if (isChecked) 1 else 0
                                )
                            )
                        }
                    })
                } else {
                    // Every layout other than item_setting is treated as a header row.
                    val binding = getBinding<ItemSettingHoverBinding>()
                    binding.hoverHeader = _data as HoverHeaderModel
                }
            }
        }
        initRefresh()
    }

    /**
     * Scoped to this fragment, so the view model survives configuration changes but not the
     * fragment itself.
     */
    override val viewModel: SettingVM by lazy {
        ViewModelProvider(this).get(SettingVM::class.java)
    }

    /**
     * Replaces the whole arguments bundle. Fragment.setArguments throws once the fragment's state
     * has been saved, so call this right after construction.
     */
    fun setType(type: Int) {
        arguments = Bundle().also {
            it.putInt("type", type)
        }
    }
}
