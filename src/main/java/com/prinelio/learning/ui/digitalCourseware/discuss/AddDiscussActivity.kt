/*
 * Form screen for adding a discussion post. It is launched through start with a DocModel JSON
 * string and a learning code. The submit button is enabled only while the title, topic and content
 * fields pass isFormValid. Topics are fetched from the view model on the first tap and cached for
 * later taps. The user picks one from a popup that writes both the topic's label and its value. On
 * submit the parsed DocModel is filled in and sent. The AddDiscuss state posts an app-wide event
 * and closes the screen.
 */
package com.prinelio.learning.ui.digitalCourseware.discuss

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.common2.KeyboardHider
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleText
import app.discuss.intent.AddDiscussIntent
import app.discuss.intent.DiscussLabelState
import app.event.AppEvent
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityAddDiscussBinding
import com.prinelio.learning.model.DCTopicModel
import com.prinelio.learning.model.DocModel
import com.prinelio.learning.popup.TopicPop
import com.google.gson.Gson
import com.wosika.kale.base.BaseActivity
import razerdp.basepopup.BasePopupWindow

class AddDiscussActivity : BaseActivity<DiscussLabelState, AddDiscussIntent>() {

    override val viewModel: AddDiscussVM by lazy {
        ViewModelProvider(this)[AddDiscussVM::class.java]
    }

    companion object {
        /**
         * The extra keys "docModel" and "learningCode" must match the ones the lazy properties
         * below read. A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an
         * activity.
         */
        fun start(context: Context, jsonStr: String, learningCode: String) {
            val intent = Intent(context, AddDiscussActivity::class.java)
            ActivityLauncher.putExtras(
                intent,
                "docModel" to jsonStr,
                "learningCode" to learningCode
            )
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val bind: ActivityAddDiscussBinding by lazy {
        ActivityAddDiscussBinding.inflate(layoutInflater)
    }

    /**
     * Parsed once on first access. onSubmitClick mutates this same instance and then sends it.
     */
    private val docModel: DocModel by lazy {
        Gson().fromJson(intent.getStringExtra("docModel"), DocModel::class.java)
    }

    private val learningCode: String by lazy {
        // A missing extra becomes an empty string.
        intent.getStringExtra("learningCode") ?: ""
    }

    /**
     * Null means the labels have not been fetched yet. The first topic tap requests them, and
     * render stores them here.
     */
    private var topicList: List<DCTopicModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(bind.root)

        val decorView = window.decorView
        // These flags let the layout draw behind the status bar, which is then painted with
        // main_color.
        val options = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = options
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color.main_color)
        }

        // 设置返回按钮
        setBackButton()

        // 设置标题
        setTitleText("添加讨论")
        initListeners()
    }

    private fun initListeners() {
        bind.topLayout.setOnClickListener { onTopicClick(it) }
        // map is used only for its side effect. A change in any of the three fields recomputes
        // validity, so the button follows all of them.
        arrayOf<TextView>(bind.titleEdit, bind.topicText, bind.contentEdit).map {
            it.doAfterTextChanged {
                val isFormValid = isFormValid()
                bind.submitText.isEnabled = isFormValid
            }
        }

        bind.atTeacherText.setOnClickListener { onCallTeacherClick(it) }
        bind.submitText.setOnClickListener { onSubmitClick(it) }
    }

    private fun onTopicClick(it: View) {
        KeyboardHider.hideKeyboard(this)
        // For example, the first tap sends Label, and render then caches the list and opens the
        // popup. A second tap opens the popup directly with no request.
        if (topicList == null) {
            viewModel.sendIntent(AddDiscussIntent.Label(learningCode))
        } else {
            showTopicPopup()
        }
    }

    private fun onCallTeacherClick(view: View) {
        // The view's selected flag is what onSubmitClick sends as isCallTeacher. The icon follows
        // the new value: if the text was selected, it becomes unselected and gets the unselect
        // icon.
        val isSelected = bind.atTeacherText.isSelected
        bind.atTeacherText.isSelected = !isSelected
        val drawable =
            resources.getDrawable(if (isSelected) R.drawable.ic_radio_unselect else R.drawable.ic_radio_selected)
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        bind.atTeacherText.setCompoundDrawables(drawable, null, null, null)
    }

    private fun onSubmitClick(view: View) {
        // A null or empty groupId is normalised to an empty string.
        if (docModel.groupId.isNullOrEmpty()) docModel.groupId = ""
        docModel.isCallAllStudent = false
        docModel.title = bind.titleEdit.text.toString()
        docModel.content = bind.contentEdit.text.toString()
        docModel.isCallTeacher = bind.atTeacherText.isSelected
        // The tag is set together with the topic label in showTopicPopup, and submit is enabled
        // only once the topic text is not blank.
        docModel.labelId = bind.topicText.tag as String
        viewModel.sendIntent(AddDiscussIntent.AddDiscuss(docModel, learningCode))
    }

    private fun isFormValid(): Boolean {
        val title = bind.titleEdit.text
        val topic = bind.topicText.text
        val content = bind.contentEdit.text

        // For example, "a" fails the length check, "  " fails as blank, and "ab" passes.
        val validTitle = !title.isBlank() && title.length >= 2
        val validTopic = !topic.isBlank()
        val validContent = !content.isBlank() && !content.isBlank()

        // True only when the title, topic and content are all valid.
        return !(!validTitle || !validTopic || !validContent)
    }

    override fun render(viewState: DiscussLabelState) {
        when (viewState) {
            is DiscussLabelState.Idle -> {}

            is DiscussLabelState.AddDiscuss -> {
                // The event is posted only for a non-null groupId, keyed by the event class name.
                // After onSubmitClick, groupId is always non-null.
                docModel.groupId?.let {
                    val event = AppEvent.EventDigitalCoursewareNoteAddSuccess(
                        1,
                        it,
                        viewState.docModel.contentType
                    )
                    val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    core.postEvent(AppEvent.EventDigitalCoursewareNoteAddSuccess::class.java.name, event, 0L)
                }
                // The screen closes whether or not an event was posted.
                finish()
            }

            is DiscussLabelState.Label -> {
                topicList = viewState.labels
                showTopicPopup()
            }
        }
    }

    private fun showTopicPopup() {
        // 添加些动画效果
        bind.triangleImage.animate().rotation(0f)
        // 使用时创建一个实例
        val dropdown = TopicPop(this, topicList, { topic ->
            bind.topicText.text = topic.label
            bind.topicText.tag = topic.value
        })
        dropdown.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                bind.triangleImage.animate().rotation(180f)
            }
        }).showPopupWindow(bind.topLayout)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val views = arrayOf<View>(bind.contentEdit, bind.titleEdit)
        // When a touch outside the two edit fields hides the keyboard, both fields also drop
        // focus. The event is still passed on afterwards.
        if (KeyboardHider.hideKeyboardOnOutsideTouch(this, ev, *views)) {
            bind.contentEdit.clearFocus()
            bind.titleEdit.clearFocus()
        }
        return super.dispatchTouchEvent(ev)
    }
}
