package com.galvavik.android.room.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.DensityUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.databinding.GalvavikFragmentMainLantaRenListBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildCharmViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildFamilyViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildLoveViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildRichViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildRoomViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildSendGiftViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollViewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainLantaRenListFragment : BaseViewBindingFragment<GalvavikFragmentMainLantaRenListBinding>(){
    private var richSlideInAnimator: ObjectAnimator? = null
    private var richSlideOutAnimator: ObjectAnimator? = null
    private var richBgFadeInAnimator: ObjectAnimator? = null
    private var richBgFadeOutAnimator: ObjectAnimator? = null
    private var richFadeInAnimator: ObjectAnimator? = null
    private var richFadeOutAnimator: ObjectAnimator? = null
    private var roomSlideInAnimator: ObjectAnimator? = null
    private var roomSlideOutAnimator: ObjectAnimator? = null
    private var roomBgFadeInAnimator: ObjectAnimator? = null
    private var roomBgFadeOutAnimator: ObjectAnimator? = null
    private var roomFadeInAnimator: ObjectAnimator? = null
    private var roomFadeOutAnimator: ObjectAnimator? = null
    private var loveSlideInAnimator: ObjectAnimator? = null
    private var loveSlideOutAnimator: ObjectAnimator? = null
    private var loveBgFadeInAnimator: ObjectAnimator? = null
    private var loveBgFadeOutAnimator: ObjectAnimator? = null
    private var loveFadeInAnimator: ObjectAnimator? = null
    private var loveFadeOutAnimator: ObjectAnimator? = null
    private var familySlideInAnimator: ObjectAnimator? = null
    private var familySlideOutAnimator: ObjectAnimator? = null
    private var familyBgFadeInAnimator: ObjectAnimator? = null
    private var familyBgFadeOutAnimator: ObjectAnimator? = null
    private var familyFadeInAnimator: ObjectAnimator? = null
    private var familyFadeOutAnimator: ObjectAnimator? = null
    /**
     * One set per flip step. The steps form a closed loop: sendGift, charm, rich, room, love,
     * family, then back to sendGift. Each step's outgoing item is the next step's incoming one.
     */
    private var sendGiftToCharmAnimatorSet: AnimatorSet? = null
    private var charmToRichAnimatorSet: AnimatorSet? = null
    private var richToRoomAnimatorSet: AnimatorSet? = null
    private var roomToLoveAnimatorSet: AnimatorSet? = null
    private var loveToFamilyAnimatorSet: AnimatorSet? = null
    private var familyToSendGiftAnimatorSet: AnimatorSet? = null
    private var loadJob: Job? = null
    private var topScrollBinding: GalvavikRoomListTopScrollViewBinding? = null
    private var sendGiftChildBinding: GalvavikRoomListTopScrollChildSendGiftViewBinding? = null
    private var charmBinding: GalvavikRoomListTopScrollChildCharmViewBinding? = null
    private var richBinding: GalvavikRoomListTopScrollChildRichViewBinding? = null
    private var roomChildBinding: GalvavikRoomListTopScrollChildRoomViewBinding? = null
    private var loveBinding: GalvavikRoomListTopScrollChildLoveViewBinding? = null
    private var familyBinding: GalvavikRoomListTopScrollChildFamilyViewBinding? = null
    private var sendGiftSlideInAnimator: ObjectAnimator? = null
    private var sendGiftSlideOutAnimator: ObjectAnimator? = null
    private var sendGiftBgFadeInAnimator: ObjectAnimator? = null
    private var sendGiftBgFadeOutAnimator: ObjectAnimator? = null
    /**
     * This is the fade-in of the sendGift item. It plays only in the family-to-sendGift step,
     * where it closes the loop.
     */
    private var scrollAnimator: ObjectAnimator? = null
    private var sendGiftFadeOutAnimator: ObjectAnimator? = null
    private var charmSlideInAnimator: ObjectAnimator? = null
    private var charmSlideOutAnimator: ObjectAnimator? = null
    private var charmBgFadeInAnimator: ObjectAnimator? = null
    private var charmBgFadeOutAnimator: ObjectAnimator? = null
    private var charmFadeInAnimator: ObjectAnimator? = null
    private var charmFadeOutAnimator: ObjectAnimator? = null
    private var page = 1

    // Builds the slide and fade animators of the top board's items, groups them per flip step
    // and starts flipping after a short delay.
    private fun initFlipping() {
        // The incoming item starts 84 dp below its slot and the outgoing one ends 84 dp above it.
        // Both move the same 84 dp over 420 ms, so they travel upward as one strip. Changing one
        // offset without the others opens a gap or makes the items overlap.
        sendGiftSlideInAnimator = ObjectAnimator.ofFloat(sendGiftChildBinding?.root, "translationY", *floatArrayOf(DensityUtils.dp2px(84f), 0f))
        sendGiftSlideInAnimator?.setDuration(420)
        sendGiftSlideOutAnimator = ObjectAnimator.ofFloat(sendGiftChildBinding?.root, "translationY", *floatArrayOf(0f, DensityUtils.dp2px(-84f)))
        sendGiftSlideOutAnimator?.setDuration(420)

        charmSlideInAnimator = ObjectAnimator.ofFloat(charmBinding?.root, "translationY", *floatArrayOf(DensityUtils.dp2px(84f), 0f))
        charmSlideInAnimator?.setDuration(420)
        charmSlideOutAnimator = ObjectAnimator.ofFloat(charmBinding?.root, "translationY", *floatArrayOf(0f, DensityUtils.dp2px(-84f)))
        charmSlideOutAnimator?.setDuration(420)

        richSlideInAnimator = ObjectAnimator.ofFloat(richBinding?.root, "translationY", *floatArrayOf(DensityUtils.dp2px(84f), 0f))
        richSlideInAnimator?.setDuration(420)
        richSlideOutAnimator = ObjectAnimator.ofFloat(richBinding?.root, "translationY", *floatArrayOf(0f, DensityUtils.dp2px(-84f)))
        richSlideOutAnimator?.setDuration(420)

        roomSlideInAnimator = ObjectAnimator.ofFloat(roomChildBinding?.root, "translationY", *floatArrayOf(DensityUtils.dp2px(84f), 0f))
        roomSlideInAnimator?.setDuration(420)
        roomSlideOutAnimator = ObjectAnimator.ofFloat(roomChildBinding?.root, "translationY", *floatArrayOf(0f, DensityUtils.dp2px(-84f)))
        roomSlideOutAnimator?.setDuration(420)

        loveSlideInAnimator = ObjectAnimator.ofFloat(loveBinding?.root, "translationY", *floatArrayOf(DensityUtils.dp2px(84f), 0f))
        loveSlideInAnimator?.setDuration(420)
        loveSlideOutAnimator = ObjectAnimator.ofFloat(loveBinding?.root, "translationY", *floatArrayOf(0f, DensityUtils.dp2px(-84f)))
        loveSlideOutAnimator?.setDuration(420)

        familySlideInAnimator = ObjectAnimator.ofFloat(familyBinding?.root, "translationY", *floatArrayOf(DensityUtils.dp2px(84f), 0f))
        familySlideInAnimator?.setDuration(420)
        familySlideOutAnimator = ObjectAnimator.ofFloat(familyBinding?.root, "translationY", *floatArrayOf(0f, DensityUtils.dp2px(-84f)))
        familySlideOutAnimator?.setDuration(420)

        // Each background has its own fade-in and fade-out. A step fades out the old background
        // and fades in the new one at the same time.
        sendGiftBgFadeInAnimator = ObjectAnimator.ofFloat(topScrollBinding?.sendGiftBg, "alpha", *floatArrayOf(0f, 1f))
        sendGiftBgFadeInAnimator?.setDuration(170)
        sendGiftBgFadeOutAnimator = ObjectAnimator.ofFloat(topScrollBinding?.sendGiftBg, "alpha", *floatArrayOf(1f, 0f))
        sendGiftBgFadeOutAnimator?.setDuration(170)

        charmBgFadeInAnimator = ObjectAnimator.ofFloat(topScrollBinding?.charmBg, "alpha", *floatArrayOf(0f, 1f))
        charmBgFadeInAnimator?.setDuration(170)
        charmBgFadeOutAnimator = ObjectAnimator.ofFloat(topScrollBinding?.charmBg, "alpha", *floatArrayOf(1f, 0f))
        charmBgFadeOutAnimator?.setDuration(170)

        richBgFadeInAnimator = ObjectAnimator.ofFloat(topScrollBinding?.richBg, "alpha", *floatArrayOf(0f, 1f))
        richBgFadeInAnimator?.setDuration(170)
        richBgFadeOutAnimator = ObjectAnimator.ofFloat(topScrollBinding?.richBg, "alpha", *floatArrayOf(1f, 0f))
        richBgFadeOutAnimator?.setDuration(170)

        roomBgFadeInAnimator = ObjectAnimator.ofFloat(topScrollBinding?.roomBg, "alpha", *floatArrayOf(0f, 1f))
        roomBgFadeInAnimator?.setDuration(170)
        roomBgFadeOutAnimator = ObjectAnimator.ofFloat(topScrollBinding?.roomBg, "alpha", *floatArrayOf(1f, 0f))
        roomBgFadeOutAnimator?.setDuration(170)

        loveBgFadeInAnimator = ObjectAnimator.ofFloat(topScrollBinding?.loveBg, "alpha", *floatArrayOf(0f, 1f))
        loveBgFadeInAnimator?.setDuration(170)
        loveBgFadeOutAnimator = ObjectAnimator.ofFloat(topScrollBinding?.loveBg, "alpha", *floatArrayOf(1f, 0f))
        loveBgFadeOutAnimator?.setDuration(170)

        familyBgFadeInAnimator = ObjectAnimator.ofFloat(topScrollBinding?.familyBg, "alpha", *floatArrayOf(0f, 1f))
        familyBgFadeInAnimator?.setDuration(170)
        familyBgFadeOutAnimator = ObjectAnimator.ofFloat(topScrollBinding?.familyBg, "alpha", *floatArrayOf(1f, 0f))
        familyBgFadeOutAnimator?.setDuration(170)

        // Each fade-in waits 100 ms so the incoming item is already partly slid in before it
        // becomes visible. The fade-outs start at once, so the old item is gone by the end of the
        // slide.
        scrollAnimator = ObjectAnimator.ofFloat(sendGiftChildBinding?.root, "alpha", *floatArrayOf(0f, 1f))
        scrollAnimator?.setDuration(320)
        scrollAnimator?.setStartDelay(100)
        sendGiftFadeOutAnimator = ObjectAnimator.ofFloat(sendGiftChildBinding?.root, "alpha", *floatArrayOf(1f, 0f))
        sendGiftFadeOutAnimator?.setDuration(420)
        charmFadeInAnimator = ObjectAnimator.ofFloat(charmBinding?.root, "alpha", *floatArrayOf(0f, 1f))
        charmFadeInAnimator?.setDuration(320)
        charmFadeInAnimator?.setStartDelay(100)
        charmFadeOutAnimator = ObjectAnimator.ofFloat(charmBinding?.root, "alpha", *floatArrayOf(1f, 0f))
        charmFadeOutAnimator?.setDuration(420)
        richFadeInAnimator = ObjectAnimator.ofFloat(richBinding?.root, "alpha", *floatArrayOf(0f, 1f))
        richFadeInAnimator?.setDuration(320)
        richFadeInAnimator?.setStartDelay(100)
        richFadeOutAnimator = ObjectAnimator.ofFloat(richBinding?.root, "alpha", *floatArrayOf(1f, 0f))
        richFadeOutAnimator?.setDuration(420)
        roomFadeInAnimator = ObjectAnimator.ofFloat(roomChildBinding?.root, "alpha", *floatArrayOf(0f, 1f))
        roomFadeInAnimator?.setDuration(320)
        roomFadeInAnimator?.setStartDelay(100)
        roomFadeOutAnimator = ObjectAnimator.ofFloat(roomChildBinding?.root, "alpha", *floatArrayOf(1f, 0f))
        roomFadeOutAnimator?.setDuration(420)
        loveFadeInAnimator = ObjectAnimator.ofFloat(loveBinding?.root, "alpha", *floatArrayOf(0f, 1f))
        loveFadeInAnimator?.setDuration(320)
        loveFadeInAnimator?.setStartDelay(100)
        loveFadeOutAnimator = ObjectAnimator.ofFloat(loveBinding?.root, "alpha", *floatArrayOf(1f, 0f))
        loveFadeOutAnimator?.setDuration(420)
        familyFadeInAnimator = ObjectAnimator.ofFloat(familyBinding?.root, "alpha", *floatArrayOf(0f, 1f))
        familyFadeInAnimator?.setDuration(320)
        familyFadeInAnimator?.setStartDelay(100)
        familyFadeOutAnimator = ObjectAnimator.ofFloat(familyBinding?.root, "alpha", *floatArrayOf(1f, 0f))
        familyFadeOutAnimator?.setDuration(420)

        // Each ObjectAnimator is added to exactly one set. An animator placed in two sets would
        // share its target state between them, and the two steps would fight over it.
        sendGiftToCharmAnimatorSet = AnimatorSet()
        // This 420 ms is applied to every child when the set runs, so the 170 ms and 320 ms
        // durations set above do not hold inside a set. Start delays are kept, so each fade-in
        // runs from 100 ms to 520 ms, ending 100 ms after the slides.
        sendGiftToCharmAnimatorSet?.setDuration(420)
        sendGiftToCharmAnimatorSet?.playTogether(sendGiftSlideOutAnimator, charmSlideInAnimator, sendGiftBgFadeOutAnimator, charmBgFadeInAnimator, sendGiftFadeOutAnimator, charmFadeInAnimator)

        charmToRichAnimatorSet = AnimatorSet()
        charmToRichAnimatorSet?.setDuration(420)
        charmToRichAnimatorSet?.playTogether(charmSlideOutAnimator, richSlideInAnimator, charmBgFadeOutAnimator, richBgFadeInAnimator, charmFadeOutAnimator, richFadeInAnimator)

        richToRoomAnimatorSet = AnimatorSet()
        richToRoomAnimatorSet?.setDuration(420)
        richToRoomAnimatorSet?.playTogether(richSlideOutAnimator, roomSlideInAnimator, richBgFadeOutAnimator, roomBgFadeInAnimator, richFadeOutAnimator, roomFadeInAnimator)

        roomToLoveAnimatorSet = AnimatorSet()
        roomToLoveAnimatorSet?.setDuration(420)
        roomToLoveAnimatorSet?.playTogether(roomSlideOutAnimator, loveSlideInAnimator, roomBgFadeOutAnimator, loveBgFadeInAnimator, roomFadeOutAnimator, loveFadeInAnimator)

        loveToFamilyAnimatorSet = AnimatorSet()
        loveToFamilyAnimatorSet?.setDuration(420)
        loveToFamilyAnimatorSet?.playTogether(loveSlideOutAnimator, familySlideInAnimator, loveBgFadeOutAnimator, familyBgFadeInAnimator, loveFadeOutAnimator, familyFadeInAnimator)

        familyToSendGiftAnimatorSet = AnimatorSet()
        familyToSendGiftAnimatorSet?.setDuration(420)
        // The loop closes here by bringing the sendGift item back in from 84 dp below. This lets
        // the board cycle through the same six steps again.
        familyToSendGiftAnimatorSet?.playTogether(familySlideOutAnimator, sendGiftSlideInAnimator, familyBgFadeOutAnimator, sendGiftBgFadeInAnimator, familyFadeOutAnimator, scrollAnimator)

        loadJob = lifecycleScope.launch {
            // The board waits 3 s before the first flip. The coroutine runs in lifecycleScope, so
            // it is cancelled with the fragment's lifecycle. It is also kept in loadJob so it can
            // be cancelled earlier.
            delay(3000)
            topScrollBinding?.sendGiftBg?.setElevation(1f)
            // The background of the incoming step gets the higher elevation (2 over 1) so it draws
            // above the outgoing one while they crossfade.
            topScrollBinding?.charmBg?.setElevation(2f)
            topScrollBinding?.sendGiftBg?.setVisibility(View.VISIBLE)
            topScrollBinding?.charmBg?.setVisibility(View.VISIBLE)
            // Only the two backgrounds used by the first step are shown. Alpha animators do not
            // change visibility, so a background left GONE stays hidden even while its fade-in
            // runs.
            topScrollBinding?.richBg?.setVisibility(View.GONE)
            topScrollBinding?.roomBg?.setVisibility(View.GONE)
            topScrollBinding?.loveBg?.setVisibility(View.GONE)
            topScrollBinding?.familyBg?.setVisibility(View.GONE)
            runAnimators(sendGiftTextAnimator, loveAnimator, roomTextAnimator,
                sendGiftAnimator, loveTextAnimator, richAnimator)
        }
    }
}
