/*
 * Shows the details and questions of one self-test. Course id, test id, title, chapter and section
 * come from the intent extras that `start` packs. The first four feed the view model and the title
 * bar, and the chapter and section feed the header row. `onCreate` registers a refresh handler
 * that dispatches `Load` and then shows the loading view. `render` later fills one RecyclerView
 * with a header `ItemObj` followed by the single-choice, multiple-choice and true/false question
 * lists. Each question row builds a nested list of its options.
 */
package com.prinelio.learning.ui.teacher.classManagement.selfTest

import app.common2.initBack
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import app.time.HtmlTextHelper as HtmlTextRenderer
import app.common2.ActivityLauncher.putExtras as putExtraPairs
import app.common2.setTitleText
import com.prinelio.learning.databinding.ActivitySelfTestBinding
import com.prinelio.learning.databinding.ItemSelfHeaderBinding
import com.prinelio.learning.databinding.ItemSelfOptionBinding
import com.prinelio.learning.databinding.ItemSelfTestBinding
import com.prinelio.learning.model.teacher.ItemObj
import com.prinelio.learning.model.teacher.Option
import com.prinelio.learning.model.teacher.Question
import app.compose.BadgeSpan as TagSpan
import com.wosika.kale.base.BaseActivity
import com.drake.spannable.replaceSpan

class SelfTestActivity : BaseActivity<SelfTestViewState, SelfTestEvent>() {
    private val binding by lazy { ActivitySelfTestBinding.inflate(layoutInflater) }
    /**
     * A missing extra becomes an empty string, so these values are never null when passed to the
     * view model or shown in the title and header.
     */
    private val courseId by lazy { intent.getStringExtra("courseId") ?: "" }
    private val testId by lazy { intent.getStringExtra("testId") ?: "" }
    private val title by lazy { intent.getStringExtra("title") ?: "" }
    private val chapter by lazy { intent.getStringExtra("chapter") ?: "" }
    private val section by lazy { intent.getStringExtra("section") ?: "" }

    /**
     * The factory hands back this pre-built instance for any requested class. `ViewModelProvider`
     * only calls the factory when its store holds no `SelfTestVM`, so after recreation the stored
     * model is reused and the new `vm` goes unused.
     */
    override val viewModel: SelfTestVM by lazy {
        val vm = SelfTestVM(courseId, testId)
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
        }).get(SelfTestVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before `setupStateLayout` and `setupRecyclerView`, because both touch
        // views inflated into this binding.
        setContentView(binding.root)

        initBack()
        setTitleText(title)

        setupStateLayout()
        setupRecyclerView()
    }

    /**
     * 设置状态布局：刷新时重新请求数据，并先显示加载中
     */
    private fun setupStateLayout() {
        // `Load` is dispatched whenever the state layout refreshes, and `render` receives its
        // result.
        binding.stateLayout.onRefresh {
            viewModel.dispatch(SelfTestEvent.Load)
        }.showLoading()
    }

    private fun setupRecyclerView() {
        // Rows are typed by model class: `ItemObj` uses the header layout and `Question` uses the
        // question layout. Any other model has no registered layout.
        binding.rvSelf.linear().setup {
            addType<ItemObj>(R.layout.item_self_header)
            addType<Question>(R.layout.item_self_test)
            onBind {
                when (itemViewType) {
                    R.layout.item_self_header -> {
                        // The binding is stored in `viewBinding`, so `bind` runs once per recycled
                        // view and later binds reuse it.
                        val binding = if (viewBinding == null) {
                            ItemSelfHeaderBinding.bind(itemView).also { viewBinding = it }
                        } else {
                            viewBinding as ItemSelfHeaderBinding
                        }
                        binding.setItem(getModel<ItemObj>())
                        // Each header line has the same form: a label in `color999999` followed by
                        // the plain value. For example, chapter "3" and section "2" give the grey
                        // label then "3-2".
                        binding.chapter.text = SpannedString(SpannableStringBuilder().apply {
                            color(ContextCompat.getColor(context, R.color.color999999)) { append("所属章节：") }
                            this.append(chapter)
                            this.append("-")
                            this.append(section)
                        })
                        binding.duration.text = SpannedString(SpannableStringBuilder().apply {
                            color(ContextCompat.getColor(context, R.color.color999999)) { append("自测时长：") }
                            this.append(getModel<ItemObj>().testDuration())
                        })
                        binding.redoNum.text = SpannedString(SpannableStringBuilder().apply {
                            color(ContextCompat.getColor(context, R.color.color999999)) { append("允许重做次数：") }
                            this.append(getModel<ItemObj>().redoNum())
                        })
                        binding.testTime.text = SpannedString(SpannableStringBuilder().apply {
                            color(ContextCompat.getColor(context, R.color.color999999)) { append("自测时间：") }
                            this.append(getModel<ItemObj>().testTime())
                        })
                        binding.workType.text = SpannedString(SpannableStringBuilder().apply {
                            color(ContextCompat.getColor(context, R.color.color999999)) { append("出题方式：") }
                            this.append(getModel<ItemObj>().testWorkType())
                        })
                        binding.expireType.text = SpannedString(SpannableStringBuilder().apply {
                            color(ContextCompat.getColor(context, R.color.color999999)) { append("是否有效：") }
                            this.append(getModel<ItemObj>().testExpire())
                        })
                    }

                    R.layout.item_self_test -> {
                        val binding = if (viewBinding == null) {
                            ItemSelfTestBinding.bind(itemView).also { viewBinding = it }
                        } else {
                            viewBinding as ItemSelfTestBinding
                        }
                        // `setQuestion` must run before `bindOptions` at the end of this branch,
                        // because `bindOptions` reads the options back from `binding.question`.
                        binding.setQuestion(getModel<Question>())
                        // 头部信息占第 0 位，题号直接取 modelPosition
                        binding.questionText.text =
                            SpannableStringBuilder().append(getModel<Question>().type?.let { type ->
                                type.replaceSpan(type) {
                                    // The type string is replaced by a tag span whose label is
                                    // chosen from it. "danxuan" gives the single-choice label,
                                    // "duoxuan" gives the multiple-choice label, and any other
                                    // value gives the true/false label. A null type adds no tag.
                                    // For a "duoxuan" question at position 3, the text is the tag,
                                    // then "3.", then the rendered HTML title.
                                    TagSpan(
                                        this@SelfTestActivity,
                                        R.color.bg_yellow,
                                        R.color.text_yellow,
                                        when (type) {
                                            "danxuan" -> "单选题"
                                            "duoxuan" -> "多选题"
                                            else -> "判断题"
                                        }
                                    )
                                }
                            } ?: "").append("$modelPosition.")
                                .append(
                                    HtmlTextRenderer.renderHtml(
                                        binding.questionText,
                                        getModel<Question>().title ?: ""
                                    )
                                )
                        // The nested option list is set up again on every bind, so a recycled row
                        // shows the options of the question now bound to it.
                        bindOptions(binding)
                    }
                }
            }
        }
    }

    private fun bindOptions(binding: ItemSelfTestBinding) {
        with(binding.options) {
            // Nested scrolling is turned off so the inner option list does not take scroll
            // gestures away from the outer question list.
            isNestedScrollingEnabled = false
            // The option models are the current question's `topicItemList`.
            this.linear().setup {
                addType<Option>(R.layout.item_self_option)
                onBind {
                    val binding = if (viewBinding == null) {
                        ItemSelfOptionBinding.bind(itemView).also { viewBinding = it }
                    } else {
                        viewBinding as ItemSelfOptionBinding
                    }
                    binding.setOption(getModel<Option>())
                }
            }.models = binding.question?.topicItemList
        }

    }

    /**
     * Only `Loaded` and `Empty` change the screen, and any other state is ignored here.
     */
    override fun render(viewState: SelfTestViewState) {
        if (viewState is SelfTestViewState.Loaded) {
            val item = viewState.model?.itemObj
            val danxuanList = viewState.model?.questionObj?.danxuanList ?: listOf()
            val duoxuanList = viewState.model?.questionObj?.duoxuanList ?: listOf()
            val panduanList = viewState.model?.questionObj?.panduanList ?: listOf()
            // The call order sets the row order: the header first, then all single-choice, then
            // multiple-choice, then true/false questions. Question numbers run on across the
            // groups. With two single-choice and one multiple-choice question, the multiple-choice
            // one is numbered 3.
            binding.rvSelf.addModels(listOf(item))
            binding.rvSelf.addModels(danxuanList)
            binding.rvSelf.addModels(duoxuanList)
            binding.rvSelf.addModels(panduanList)
            binding.stateLayout.showContent()
        } else if (viewState is SelfTestViewState.Empty) {
            // An empty result shows the state layout's error view instead of content.
            binding.stateLayout.showError()
        }
    }

    companion object {
        /**
         * 试卷详情
         */
        fun start(
            context: Context,
            title: String,
            chapter: String,
            section: String,
            courseId: String,
            testId: String,
        ) {
            // The five extras are written under the same keys the lazy properties read, so the
            // keys must stay in step with them.
            context.startActivity(Intent(context, SelfTestActivity::class.java).apply {
                putExtraPairs(
                    "title" to title,
                    "chapter" to chapter,
                    "section" to section,
                    "courseId" to courseId,
                    "testId" to testId
                )
                // Starting an activity from a non-Activity context needs `FLAG_ACTIVITY_NEW_TASK`.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
