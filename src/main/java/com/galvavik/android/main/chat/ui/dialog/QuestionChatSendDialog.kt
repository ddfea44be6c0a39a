/*
 * A bottom-sheet dialog fragment that lets the user page through stored chat questions and send
 * one to a target id. bindContent loads the list from GalvavikBizMkv. Only when the list is
 * non-empty does it wire the refresh and send buttons, the ChatQuestionPagerAdapter and a page
 * listener. The listener keeps selectedQuestion in step with the pager position. Send reports that
 * question with targetId, posts it in a ChatQuestionWrapper through DensityUtils.post, and
 * dismisses. newInstance passes targetId in the arguments.
 */
package com.galvavik.android.main.chat.ui.dialog

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.viewpager.widget.ViewPager
import app.chat.model.ChatQuestionWrapper
import com.base.sys.utils.DensityUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikDialogQuestionBinding
import com.galvavik.android.main.chat.ui.adapter.ChatQuestionPagerAdapter
import com.galvavik.android.model.ChatQuestion
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import pager.FixedSpeedScroller
import app.settings.AppCommonSp

class QuestionChatSendDialog: BaseBottomDialogFragment() {
    private var binding: GalvavikDialogQuestionBinding? = null
    private var questions: MutableList<ChatQuestion> = mutableListOf()
    private var selectedQuestion: ChatQuestion? = null
    private var adapter: ChatQuestionPagerAdapter? = null
    /**
     * Stays 0 when the arguments carry no "targetId".
     */
    private var targetId: Long = 0

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavikDialogQuestion
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            // The window itself is transparent, so only the layout is drawn, over a 0.7 dim of
            // what lies behind.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wlp: WindowManager.LayoutParams? = window.getAttributes()
            wlp?.let { wlp ->
                wlp.dimAmount = 0.7f
            }
            wlp?.let { layoutParams ->
                layoutParams.gravity = Gravity.BOTTOM
            }
            window.setAttributes(wlp)
        }
    }
    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        binding = GalvavikDialogQuestionBinding.bind(contentView)
        targetId = arguments?.getLong("targetId", 0) ?: 0
        initQuestions()
        if (questions.isNotEmpty()) {
            binding?.fvRefresh?.setOnClickFunction {
                // Refresh moves one page: backward under Arabic, forward otherwise; from item 5 it
                // goes to 4 or to 6.
                var currentItem = binding?.loopViewPager?.currentItem ?: 0
                if (AppCommonSp.isArabicLanguage()) currentItem-- else currentItem++
                binding?.loopViewPager?.setCurrentItem(currentItem, true)
                rotateRefreshIcon()
            }
    
            binding?.tvSendQuestion?.setOnClickFunction {
                // Reports id 0 if no question is selected.
                AppEventReporter.reportQaSend(selectedQuestion?.id ?: 0, targetId)
                DensityUtils.post(ChatQuestionWrapper(selectedQuestion))
                dismissDialog()
            }
            adapter = ChatQuestionPagerAdapter(requireContext(), null, questions)
            binding?.loopViewPager?.setAdapter(adapter)
    
            setScrollerDuration()
            binding?.loopViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    
                override fun onPageSelected(position: Int) {
                    // The modulo wraps pager positions onto the list: with 3 questions, position 7
                    // selects questions[1].
                    selectedQuestion = questions[position % questions.size]
                }
    
                override fun onPageScrollStateChanged(state: Int) {}
            })
            // The first question is preselected so send has a value before any page change
            // happens.
            selectedQuestion = if (questions.isNotEmpty()) questions[0] else null
            // Under Arabic the pager starts at Int.MAX_VALUE, leaving room for refresh to keep
            // decrementing; otherwise it starts at 0 and counts up.
            if (AppCommonSp.isArabicLanguage()) {
                binding?.loopViewPager?.setCurrentItem(Int.MAX_VALUE)
            } else {
                binding?.loopViewPager?.setCurrentItem(0)
            }
        }
    }

    /**
     * Replaces questions with a mutable copy of the stored list, or a fresh empty list when
     * nothing is stored.
     */
    private fun initQuestions() {
        val list = GalvavikBizMkv.getChatQuestions()
        if (list.isEmpty()) {
            questions = mutableListOf()
        } else {
            questions = list.toMutableList()
        }
    }

    companion object {
        fun newInstance(targetId: Long): QuestionChatSendDialog {
            val dialog = QuestionChatSendDialog()
            val args = Bundle()
            args.putLong("targetId", targetId)
            dialog.setArguments(args)
            return dialog
        }
    }

    // Swaps the ViewPager's private scroller for one with a fixed page-change duration.
    private fun setScrollerDuration() {
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            val scroller = FixedSpeedScroller(
                activity,
                LinearOutSlowInInterpolator()
            )
            // Each page change then takes 300 ms with a linear-out, slow-in curve.
            scroller.setScrollDuration(300)
            field.isAccessible = true
            field.set(binding?.loopViewPager, scroller)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun rotateRefreshIcon() {
        // Spins the refresh icon one full counter-clockwise turn in 500 ms on each refresh tap.
        val animator =  ObjectAnimator.ofFloat(binding?.ivRefresh, "rotation", 0f, -360f)
        animator.duration = 500
        animator.start()
    }
}
