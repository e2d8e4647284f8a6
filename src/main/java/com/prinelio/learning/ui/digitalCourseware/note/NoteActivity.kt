/*
 * Shows a tabbed page of note and discussion fragments, chosen by the "type" extra. start packs
 * the extras into the intent. onCreate builds the list of title and fragment pages, gives each
 * fragment its arguments from those extras plus its own position, and adds one centred text tab
 * per page in the same order. It then binds the pager over that list, links the tab layout to it
 * and jumps to the "index" page. With type 0 both pages are NoteFragments that differ only in
 * their "index" argument. Any type other than 0 or 1 gives notes, then discussions.
 */
package com.prinelio.learning.ui.digitalCourseware.note

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common2.initBack
import app.common2.setTitleRes
import app.common2.startActivity
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActNoteBinding
import com.prinelio.learning.ui.digitalCourseware.discuss.DiscussFragment
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.wosika.kale.base.BaseActivity
import note.NoteNavAction
import note.NoteNavEvent

/**
 * Hosts the courseware's notes and discussions. type 0: all / my notes; type 1: discussions; type 2: the
 * notes and discussions of one group. index is the page shown first.
 */
class NoteActivity : BaseActivity<NoteNavEvent, NoteNavAction>() {
    companion object {
        fun start(context: Context, type: Int, index: Int, groupId: String, courseCode: String, coursewareId: String, learningCode: String) {
            context.startActivity<NoteActivity>(
                "type" to type, "index" to index, "groupId" to groupId, "courseCode" to courseCode,
                "coursewareId" to coursewareId, "learningCode" to learningCode
            )
        }
    }

    /**
     * Created on first use through ViewModelProvider, so the activity gets the model already held
     * for it, if any.
     */
    override val viewModel: NoteViewModel by lazy { ViewModelProvider(this)[NoteViewModel::class.java] }
    private val binding by lazy { ActNoteBinding.inflate(layoutInflater) }

    /**
     * Nothing on this page reacts to view states.
     */
    override fun render(viewState: NoteNavEvent) {}

    /**
     * The "courseId" key is filled from the coursewareId extra, so fragments read the same value
     * under both keys. Missing extras become empty strings. index is the fragment's position in
     * the page list, not the "index" extra.
     */
    private fun args(type: Int, index: Int) = bundleOf(
        "type" to type, "index" to index, "groupId" to intent.getStringExtra("groupId").orEmpty(),
        "courseId" to intent.getStringExtra("coursewareId").orEmpty(), "courseCode" to intent.getStringExtra("courseCode").orEmpty(),
        "coursewareId" to intent.getStringExtra("coursewareId").orEmpty(), "learningCode" to intent.getStringExtra("learningCode").orEmpty()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack()
        val type = intent.getIntExtra("type", 0)
        // Only type 1 gets the discussion title. Types 0, 2 and any other get the note title.
        setTitleRes(if (type == 1) R.string.label_tv_discussion else R.string.note)
        val pages: List<Pair<Int, Fragment>> = when (type) {
            0 -> listOf(R.string.all to NoteFragment(), R.string.my_note to NoteFragment())
            1 -> listOf(R.string.label_tv_discussion to DiscussFragment())
            else -> listOf(R.string.note to NoteFragment(), R.string.label_tv_discussion to DiscussFragment())
        }
        // Arguments are set here, before the pager attaches the fragments. Tab i is added in the
        // same pass as page i, so tabs and pages stay aligned.
        pages.forEachIndexed { i, (title, fragment) ->
            fragment.arguments = args(type, i)
            binding.noteTabLayout.addView(TextView(this).apply { gravity = Gravity.CENTER; setText(title) })
        }
        // The adapter hands out the fragment instances built above and takes its count from the
        // same list.
        binding.notePager.bindActivityAdapter(this, { pages[it].second }, { pages.size })
        binding.noteTabLayout.setupViewPager(ViewPager2Delegate(binding.notePager, binding.noteTabLayout, false))
        // The requested page is clamped to the pages that exist. For example, type 1 has one page,
        // so index 1 becomes 0, and a negative index also becomes 0. false jumps there without
        // scrolling.
        binding.notePager.setCurrentItem(intent.getIntExtra("index", 0).coerceIn(0, pages.size - 1), false)
    }
}
