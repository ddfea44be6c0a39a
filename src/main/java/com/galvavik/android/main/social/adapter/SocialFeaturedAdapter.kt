/*
 * Binds cards of featured users with a fixed height, avatar, name, age, distance, online badge and
 * a greeting button, opens the profile on a card tap and hands greeting taps to the constructor
 * callback. playPayAnim fades the greeting button out, loads a PAG animation off the main thread,
 * plays it once and then fades the button back in, switching it to open the chat. bindItem fills
 * greetingStates and shownUids, the clear methods empty them, and recordVisibleExposure reads the
 * visible range through the RecyclerView held between attach and detach.
 */
package com.galvavik.android.main.social.adapter

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ActivityUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikItemSocialHomeFeatureBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.chat.model.EnterSingleSource
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.social.model.FeatureUserModel
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGView

class SocialFeaturedAdapter(
    val context: FragmentActivity?,
    list: MutableList<FeatureUserModel>,
    private val height: Int,
    private val callBack: ((data: FeatureUserModel, itemVBinding: GalvavikItemSocialHomeFeatureBinding, position: Int) -> Unit)?
): BindingAdapter<GalvavikItemSocialHomeFeatureBinding, FeatureUserModel>(context, list) {

    val greetingStates = hashMapOf<Long, Boolean>() // 标记是否已打招呼
    val shownUids = hashSetOf<Long>()  // 已经出现过的 uid

    override fun bindItem(
        itemVBinding: GalvavikItemSocialHomeFeatureBinding,
        data: FeatureUserModel,
        position: Int
    ) {
        // Each bind writes false for this uid, overwriting any earlier value, so a row bound again
        // after scrolling resets its entry; the set ignores a uid it already holds.
        shownUids.add(data.uid)
        greetingStates[data.uid] = false
        // Every card gets the height passed to the constructor, whatever its content.
        itemVBinding.root.layoutParams.height = height

        PictureLoader.loadPicture(data.avatar, itemVBinding.ivBackground)

        itemVBinding.idUserNameTv.text = data.name
        itemVBinding.idUserNameTv.setVipNameStyle(data.uid, data.vip)

        // The age is computed from the birthday and shown together with the gender in one view.
        val age = GalvavikConfigSp.calculateAgeFromBirthday(data.birthday)
        itemVBinding.idItemGender.bind(data.gender, age)

        itemVBinding.idItemDistanceView.setDistance( data.distance)

        // canGreeting only picks the icon, say-hi when true and chat when false; the click handler
        // below is the same in both cases, so the callback decides what a tap does.
        if(data.canGreeting){
            itemVBinding.ivSayHi.setImageResource(AppResourceIds.ic_say_hi)
        }else{
            itemVBinding.ivSayHi.setImageResource(AppResourceIds.ic_chat)
        }

        itemVBinding.llItemOnline.isVisible = data.onlineStatus == 1
        // The callback gets the row's binding, which is what playPayAnim needs to animate this
        // same row.
        itemVBinding.llHi.setOnClickFunction {
            callBack?.invoke(data, itemVBinding, position)
        }

        itemVBinding.root.setOnClickFunction {
            // The profile screen receives the uid plus two source extras, passed with the values
            // as they stand.
            ActivityUtils.startActivityWithIntent(context as Activity, UserProfileActivity::class.java) { intent ->
                intent.putExtra("uid", data.uid)
                intent.putExtra("TAG_SINGLE_CHAT_SOURCE", EnterSingleSource.SIGNAL_PROFILE)
                intent.putExtra("TAG_PROFILE_SOURCE", 1150)
            }
        }
    }

    /**
     * Only the alpha goes from 1 to 0 over 100 ms, so llHi keeps its visibility and stays
     * clickable while faded; fadeInSayHi runs the reverse.
     */
    private fun fadeOutSayHi(itemVBinding: GalvavikItemSocialHomeFeatureBinding) {
        val animator = ObjectAnimator.ofFloat(itemVBinding.llHi, View.ALPHA, 1f, 0f).apply {
            duration = 100
        }
        animator.start()
    }

    private fun fadeInSayHi(itemVBinding: GalvavikItemSocialHomeFeatureBinding) {
        val animator = ObjectAnimator.ofFloat(itemVBinding.llHi, View.ALPHA, 0f, 1f).apply {
            duration = 100
        }
        animator.start()
    }

    fun playPayAnim(itemVBinding: GalvavikItemSocialHomeFeatureBinding, data: FeatureUserModel) {
        try {
            // The button fades out before the asset loads, and fadeInSayHi brings it back once
            // the animation stops.
            fadeOutSayHi(itemVBinding)
            val pagView = itemVBinding.pagViewSayHi
            // The asset is read on the IO dispatcher inside the activity's lifecycleScope, so the
            // work is cancelled with the activity; when context is null nothing is launched after
            // the fade-out.
            context?.lifecycleScope?.launch(Dispatchers.IO) {
                val pagFile = PAGFile.Load(context?.assets, "galvavik_pag_home_list_say_hi.pag");
                // Setting the composition, the listener and play touch the view, so they run back
                // on the main thread.
                withContext(Dispatchers.Main) {
                    pagView.composition = pagFile;
                    // A repeat count of 1 plays the composition once.
                    pagView.setRepeatCount(1);
                    // onAnimationEnd and onAnimationCancel do the same work, so a cancelled
                    // animation still restores the button.
                    val callback = object : PAGView.PAGViewListener {
                        override fun onAnimationStart(view: PAGView) {
                        }

                        override fun onAnimationEnd(view: PAGView) {
                            // Each playPayAnim call adds a new listener to the same view, so
                            // removing this one first keeps it from firing again on a later play
                            // in a reused row.
                            pagView.removeListener(this)
                            // When the view has no lifecycle owner at that moment, the null-safe
                            // chain skips both the fade-in and the icon swap.
                            pagView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
                                fadeInSayHi(itemVBinding)
                                // A row recycled for another user keeps its own icon and click.
                                if ((itemVBinding.root.tag as? FeatureUserModel)?.uid != data.uid) return@launch
                                itemVBinding.ivSayHi.setImageResource(AppResourceIds.ic_chat)

                                // after greeting, tapping the button opens the chat
                                itemVBinding.llHi.setOnClickFunction {
                                    // The chat screen is opened with a UserInfo that carries only
                                    // the uid.
                                    val user = UserInfo().apply {
                                        uid = data.uid
                                    }
                                    SingleChatActivity.start(context as Activity, 1150, user)
                                }
                            }
                        }

                        // If the row's tag is not a FeatureUserModel, the safe cast yields null,
                        // the uids differ and the row keeps its icon and handler, as on the end
                        // path.
                        override fun onAnimationCancel(view: PAGView) {
                            pagView.removeListener(this)
                            pagView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
                                fadeInSayHi(itemVBinding)
                                if ((itemVBinding.root.tag as? FeatureUserModel)?.uid != data.uid) return@launch
                                itemVBinding.ivSayHi.setImageResource(AppResourceIds.ic_chat)

                                itemVBinding.llHi.setOnClickFunction {
                                    val user = UserInfo().apply {
                                        uid = data.uid
                                    }
                                    SingleChatActivity.start(context as Activity, 1150, user)
                                }
                            }
                        }

                        override fun onAnimationRepeat(view: PAGView) {
                        }

                        override fun onAnimationUpdate(view: PAGView) {
                        }
                    }
                    // The listener is added before play so the end or cancel event reaches it.
                    pagView.addListener(callback)
                    pagView.play()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After clearing, bindItem and recordVisibleExposure add entries again as rows are shown.
     */
    fun clearGreetingStates() {
        greetingStates.clear()
    }

    fun clearShownUids() {
        shownUids.clear()
    }

    /**
     * Non-null only between attach and detach, so recordVisibleExposure returns at once while the
     * adapter is detached.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Adds each card now in view to greetingStates (the exposure report) unless it is already
     * there.
     */
    fun recordVisibleExposure() {
        // A GridLayoutManager also passes this cast because it extends LinearLayoutManager; any
        // other layout manager makes the method return.
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // findFirstVisibleItemPosition gives -1 when no row is shown, so an empty list returns
        // here; with first = 2 and last = 5 the loop visits positions 2, 3, 4 and 5.
        if (first < 0 || last < first) return
        for (position in first..last) {
            // A position with no item is skipped rather than ending the loop.
            val item = getItem(position) ?: continue
            if (!greetingStates.containsKey(item.uid)) greetingStates[item.uid] = false
        }
    }
}
