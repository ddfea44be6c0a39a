package com.galvavik.android.room.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.databinding.GalvavikFragmentMainLantaRenListBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildLoveViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildRoomViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildSendGiftViewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts a top strip of six cards (sendGift, charm, rich, room, love, family) that take turns in
 * pairs. The animator fields stay null until set and are reused on every step.
 */
class MainLantaRenListFragment : BaseViewBindingFragment<GalvavikFragmentMainLantaRenListBinding>() {

    private var sendGiftOutTranslationYAnimator: ObjectAnimator? = null
    private var sendGiftOutAlphaAnimator: ObjectAnimator? = null
    private var sendGiftOutHeadAlphaAnimator: ObjectAnimator? = null
    private var charmInTranslationYAnimator: ObjectAnimator? = null
    private var charmInAlphaAnimator: ObjectAnimator? = null
    private var charmInHeadAlphaAnimator: ObjectAnimator? = null
    private var charmOutTranslationYAnimator: ObjectAnimator? = null
    private var charmOutAlphaAnimator: ObjectAnimator? = null
    private var charmOutHeadAlphaAnimator: ObjectAnimator? = null
    private var richInTranslationYAnimator: ObjectAnimator? = null
    private var richInAlphaAnimator: ObjectAnimator? = null
    private var richInHeadAlphaAnimator: ObjectAnimator? = null
    private var richOutTranslationYAnimator: ObjectAnimator? = null
    private var richOutAlphaAnimator: ObjectAnimator? = null
    private var richOutHeadAlphaAnimator: ObjectAnimator? = null
    private var roomInTranslationYAnimator: ObjectAnimator? = null
    private var flipAnimatorSet: AnimatorSet? = null
    private var outAnimatorSet: AnimatorSet? = null
    private var inAnimatorSet: AnimatorSet? = null
    private var headAnimatorSet: AnimatorSet? = null
    /**
     * Step index. The delayed step writes currentPage % 6 back into it, so it stays within 0..5
     * between steps.
     */
    private var currentPage: Int = 0
    private var loadJob: Job? = null
    /**
     * Holds the most recent delayed step. Each call to startFlipping replaces it.
     */
    private var refreshJob: Job? = null
    private var sendGiftChildBinding: GalvavikRoomListTopScrollChildSendGiftViewBinding? = null
    private var roomChildBinding: GalvavikRoomListTopScrollChildRoomViewBinding? = null
    private var loveChildBinding: GalvavikRoomListTopScrollChildLoveViewBinding? = null
    private var topScrollAnimator: ObjectAnimator? = null
    private var currentPage2: Int = 1

    // Advances to the next step, then after three seconds brings the next pair of top cards
    // forward and animates the change between them.
    private fun startFlipping(
        outTranslationYAnimator: ObjectAnimator?, inTranslationYAnimator: ObjectAnimator?,
        outAlphaAnimator: ObjectAnimator?, inAlphaAnimator: ObjectAnimator?,
        outHeadAlphaAnimator: ObjectAnimator?, inHeadAlphaAnimator: ObjectAnimator?,
    ) {
        // The pre-increment means startStepAnimatorSet gets the new step number before it wraps.
        // For example, 5 becomes 6 here and only becomes 0 after the delay.
        startStepAnimatorSet(
            ++currentPage, outTranslationYAnimator, inTranslationYAnimator, outAlphaAnimator,
            inAlphaAnimator, outHeadAlphaAnimator, inHeadAlphaAnimator
        )
        // Launched in lifecycleScope, so a pending delay is cancelled when the fragment's
        // lifecycle is destroyed. The body runs on the main dispatcher, where view properties may
        // be changed.
        refreshJob = lifecycleScope.launch {
            delay(3000)
            // Wraps the step, so 6 becomes 0 and runs the sendGift-to-charm change. Every branch
            // stores i back, so the counter never grows past 5.
            val i = currentPage % 6
            // If topScrollBinding is null, each ?. skips its view change, but runAnimators still
            // runs.
            if (i == 0) {
                currentPage = 0
                // The outgoing card gets elevation 1 and the incoming card 2, so the incoming card
                // draws above the outgoing one while both animate. Every branch follows this
                // pattern.
                topScrollBinding?.sendGiftBg?.elevation = 1f
                topScrollBinding?.charmBg?.elevation = 2f
                // Only the two cards in this change stay visible. The others are GONE, so they
                // take no layout space and cannot show behind the pair.
                topScrollBinding?.sendGiftBg?.visibility = View.VISIBLE
                topScrollBinding?.charmBg?.visibility = View.VISIBLE
                topScrollBinding?.richBg?.visibility = View.GONE
                topScrollBinding?.roomBg?.visibility = View.GONE
                topScrollBinding?.loveBg?.visibility = View.GONE
                topScrollBinding?.familyBg?.visibility = View.GONE
                // Arguments are always passed as out/in pairs: translation, then alpha, then head
                // alpha. This is the same order as startFlipping's parameters.
                runAnimators(
                    sendGiftOutTranslationYAnimator,
                    charmInTranslationYAnimator,
                    sendGiftOutAlphaAnimator,
                    charmInAlphaAnimator,
                    sendGiftOutHeadAlphaAnimator,
                    charmInHeadAlphaAnimator
                )
            } else if (i == 1) {
                currentPage = 1
                topScrollBinding?.charmBg?.elevation = 1f
                topScrollBinding?.richBg?.elevation = 2f
                topScrollBinding?.sendGiftBg?.visibility = View.GONE
                topScrollBinding?.charmBg?.visibility = View.VISIBLE
                topScrollBinding?.richBg?.visibility = View.VISIBLE
                topScrollBinding?.roomBg?.visibility = View.GONE
                topScrollBinding?.loveBg?.visibility = View.GONE
                topScrollBinding?.familyBg?.visibility = View.GONE
                runAnimators(
                    charmOutTranslationYAnimator,
                    richInTranslationYAnimator,
                    charmOutAlphaAnimator,
                    richInAlphaAnimator,
                    charmOutHeadAlphaAnimator,
                    richInHeadAlphaAnimator
                )
            } else if (i == 2) {
                currentPage = 2
                topScrollBinding?.richBg?.elevation = 1f
                topScrollBinding?.roomBg?.elevation = 2f
                topScrollBinding?.sendGiftBg?.visibility = View.GONE
                topScrollBinding?.charmBg?.visibility = View.GONE
                topScrollBinding?.richBg?.visibility = View.VISIBLE
                topScrollBinding?.roomBg?.visibility = View.VISIBLE
                topScrollBinding?.loveBg?.visibility = View.GONE
                topScrollBinding?.familyBg?.visibility = View.GONE
                runAnimators(
                    richOutTranslationYAnimator,
                    roomInTranslationYAnimator,
                    richOutAlphaAnimator,
                    roomInAlphaAnimator,
                    richOutHeadAlphaAnimator,
                    roomInHeadAlphaAnimator
                )
            } else if (i == 3) {
                currentPage = 3
                topScrollBinding?.roomBg?.elevation = 1f
                topScrollBinding?.loveBg?.elevation = 2f
                topScrollBinding?.sendGiftBg?.visibility = View.GONE
                topScrollBinding?.charmBg?.visibility = View.GONE
                topScrollBinding?.richBg?.visibility = View.GONE
                topScrollBinding?.roomBg?.visibility = View.VISIBLE
                topScrollBinding?.loveBg?.visibility = View.VISIBLE
                topScrollBinding?.familyBg?.visibility = View.GONE
                runAnimators(
                    roomOutTranslationYAnimator,
                    loveInTranslationYAnimator,
                    roomOutAlphaAnimator,
                    loveInAlphaAnimator,
                    roomOutHeadAlphaAnimator,
                    loveInHeadAlphaAnimator
                )
            } else if (i == 4) {
                currentPage = 4
                topScrollBinding?.loveBg?.elevation = 1f
                topScrollBinding?.familyBg?.elevation = 2f
                topScrollBinding?.sendGiftBg?.visibility = View.GONE
                topScrollBinding?.charmBg?.visibility = View.GONE
                topScrollBinding?.richBg?.visibility = View.GONE
                topScrollBinding?.roomBg?.visibility = View.GONE
                topScrollBinding?.loveBg?.visibility = View.VISIBLE
                topScrollBinding?.familyBg?.visibility = View.VISIBLE
                runAnimators(
                    loveOutTranslationYAnimator,
                    familyInTranslationYAnimator,
                    loveOutAlphaAnimator,
                    familyInAlphaAnimator,
                    loveOutHeadAlphaAnimator,
                    familyInHeadAlphaAnimator
                )
            } else if (i == 5) {
                currentPage = 5
                topScrollBinding?.familyBg?.elevation = 1f
                // The last step wraps the cycle: family goes out and sendGift comes in on top. The
                // i == 0 step then takes sendGift out again.
                topScrollBinding?.sendGiftBg?.elevation = 2f
                topScrollBinding?.sendGiftBg?.visibility = View.VISIBLE
                topScrollBinding?.charmBg?.visibility = View.GONE
                topScrollBinding?.richBg?.visibility = View.GONE
                topScrollBinding?.roomBg?.visibility = View.GONE
                topScrollBinding?.loveBg?.visibility = View.GONE
                topScrollBinding?.familyBg?.visibility = View.VISIBLE
                runAnimators(
                    familyOutTranslationYAnimator,
                    sendGiftInTranslationYAnimator,
                    familyOutAlphaAnimator,
                    sendGiftInAlphaAnimator,
                    familyOutHeadAlphaAnimator,
                    sendGiftInHeadAlphaAnimator
                )
            }
        }
    }
}
