/*
 * Binds SignalResponse rows into list items that show distance, badges, avatar, wealth icon,
 * online state, signature and either an in-room label or a say-hi button. A row click enters the
 * user's current room when there is one and opens their profile otherwise. A say-hi click is
 * passed to the constructor callback, which may call playPayAnim to animate the button and rewire
 * it to open chat. Each bind records the uid in boundUids, its room state in inRoomStates and the
 * row-to-uid link in boundUidByItem. The animation's delayed completion uses boundUidByItem to
 * tell whether a recycled row still shows the same user.
 */
package com.galvavik.android.main.social.adapter

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.function.ThreeArgFunction
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.generic.RoundingParams
import com.galvavik.android.AppColors
import com.galvavik.android.AppDrawables
import com.galvavik.android.AppStrings
import com.galvavik.android.databinding.GalvavikItemSocialHomeListBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.chat.model.EnterSingleSource
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.social.model.SignalResponse
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.views.ViewStyler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGView
import java.util.WeakHashMap

/**
 * The callback gets the tapped row's data, its binding and the position captured at bind time;
 * when it is null, say-hi taps do nothing.
 */
class SocialHomeSignalListAdapter(
    context: FragmentActivity?,
    list: List<SignalResponse>?,
    private val callBack: ThreeArgFunction<SignalResponse, GalvavikItemSocialHomeListBinding, Int, Unit>?
) : BindingAdapter<GalvavikItemSocialHomeListBinding, SignalResponse>(context, list) {

    /**
     * Used to enter rooms, to start the profile and chat screens and to provide the coroutine
     * scope for loading the animation; when it is null, playPayAnim launches nothing after the
     * fade-out.
     */
    val activity: FragmentActivity? = context
    // Keyed by uid: whether the user was in a room when the item was last bound.
    val inRoomStates = HashMap<Long, Boolean>()
    // Uids that have been bound at least once.
    val boundUids = HashSet<Long>()
    // Uid each row binding currently shows.
    private val boundUidByItem = WeakHashMap<GalvavikItemSocialHomeListBinding, Long>()

    /**
     * These two clear only the tracking collections and leave the rows alone; the next bind of
     * each row fills them again.
     */
    fun clearInRoomStates() { inRoomStates.clear() }
    fun clearBoundUids() { boundUids.clear() }

    /**
     * Empties the backing list and redraws everything; the tracking maps keep their entries.
     */
    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    fun replaceData(list: List<SignalResponse>?) = setDataList(list)

    /** Adds [list] after the rows shown; [notify] redraws the inserted rows. */
    fun appendData(list: List<SignalResponse>?, notify: Boolean) {
        if (list.isNullOrEmpty()) return
        // The insert range starts at the old size, so with 10 rows and 5 new ones the rows at 10
        // to 14 are announced.
        val start = dataList.size
        dataList.addAll(list)
        // With notify false the list grows silently, and the caller must notify the adapter itself
        // before the RecyclerView lays out again.
        if (notify) notifyItemRangeInserted(start, list.size)
    }

    override fun bindItem(
        itemVBinding: GalvavikItemSocialHomeListBinding,
        data: SignalResponse,
        position: Int
    ) {
        // Tracking runs first on every bind, so inRoomStates always holds the room state from the
        // most recent bind of that uid.
        boundUids.add(data.uid)
        boundUidByItem[itemVBinding] = data.uid
        inRoomStates[data.uid] = !data.currentRoomID.isNullOrEmpty()
        // Distance display
        if (data.distance.isNullOrEmpty().not()) {
            itemVBinding.distanceView.visibility = View.VISIBLE
            itemVBinding.distanceView.setDistance(data.distance)
        } else {
            itemVBinding.distanceView.visibility = View.GONE
        }

        // Featured badge
        itemVBinding.ivUserFeatured.visibility = if (data.isFeatured) View.VISIBLE else View.GONE

        // A non-null, non-empty room id marks the user as in a room: the label shows and say-hi is
        // hidden, with INVISIBLE keeping its space in the layout.
        if (!data.currentRoomID.isNullOrEmpty()) {
            itemVBinding.tvInRoom.visibility = View.VISIBLE
            itemVBinding.llHi.visibility = View.INVISIBLE
            // Click handlers are set again on every bind, so a recycled row never keeps the
            // previous user's action.
            itemVBinding.root.setOnClickFunction {
                joinRoom(data, this, it)
            }
        } else {
            itemVBinding.tvInRoom.visibility = View.INVISIBLE
            itemVBinding.llHi.visibility = View.VISIBLE
            itemVBinding.root.setOnClickFunction {
                openProfile(this, data, it)
            }
        }
        // The avatar always opens the profile, even on in-room rows where a tap elsewhere on the
        // row enters the room.
        itemVBinding.idAvatar.setOnClickFunction {
            openAvatarProfile(this, data, it)
        }
        itemVBinding.idUserNameTv.text = data.name
        itemVBinding.idUserNameTv.setVipNameStyle(data.uid, data.vip, AppColors.userNameDefault)
        // Rounds the avatar to 20dp corners on each bind before loading the image.
        itemVBinding.idAvatar.getRealAvatarView()?.hierarchy?.roundingParams =
            RoundingParams.fromCornersRadius(ResourceUtils.dp(20f).toFloat())
        itemVBinding.idAvatar.loadAvatarWithFlash(
            data.avatar,
            data.flashAvatar,
            ImageSourceType.SMALL_IMAGE
        )
        itemVBinding.idItemGender.bind(data.gender, data.getAge())

        // Newbie icon
        if (data.newbieIcon.isNullOrEmpty()) {
            itemVBinding.newbieIcon.visibility = View.GONE
        } else {
            itemVBinding.newbieIcon.visibility = View.VISIBLE
            PictureLoader.loadPicture(
                data.newbieIcon,
                itemVBinding.newbieIcon,
            )
        }

        // 财富展示
        itemVBinding.ivRichLv.layoutParams.width = RecyclerView.LayoutParams.WRAP_CONTENT
        // The wealth icon shows only when a rich entry exists with a non-empty static icon; a
        // non-empty dynamic icon is then used in its place.
        if (data.glory?.rich != null && data.glory?.rich?.icon.isNullOrEmpty().not()) {
            itemVBinding.ivRichLv.visibility = View.VISIBLE
            if (data.glory?.rich?.dynamicIcon.isNullOrEmpty()) {
                itemVBinding.ivRichLv.setRichIcon(data.glory?.rich?.icon, data.glory?.rich?.level)
            } else {
                itemVBinding.ivRichLv.setRichIcon(data.glory?.rich?.dynamicIcon, data.glory?.rich?.level)
            }
        } else {
           itemVBinding.ivRichLv.visibility = View.GONE
        }

        itemVBinding.ivIconOnline.visibility = if (data.online()) View.VISIBLE else View.GONE

        val color = intArrayOf(
            ResourceUtils.getColor(AppColors.inRoomGradientStart),
            ResourceUtils.getColor(AppColors.inRoomGradientEnd)
        )
        // Paints the gradient over whatever text the in-room label already holds.
        ViewStyler.applyGradient(itemVBinding.tvInRoom, itemVBinding.tvInRoom.text.toString(), color)
        // The say-hi icon depends on whether a greeting can still be sent
        if (data.canGreeting) {
            // Only the icon depends on canGreeting; both cases send the click to the same
            // callback.
            itemVBinding.ivSayHi.setImageResource(AppDrawables.iconSayHi)
        } else {
            itemVBinding.ivSayHi.setImageResource(AppDrawables.iconChat)
        }
        itemVBinding.llHi.setOnClickFunction {
            onSayHiClick(this, data, itemVBinding, position, it)
        }

        // Bind signal
        if (data.sign.isNullOrEmpty()) {
            // A null or empty signature falls back to the default string.
            itemVBinding.tvContent.text = ResourceUtils.getString(AppStrings.signalDefaultSign)
        } else {
            itemVBinding.tvContent.text = data.sign
        }
    }

    private fun joinRoom(data: SignalResponse, adapter: SocialHomeSignalListAdapter, it: View) {
        // On a failed entry, the result callback shows the failure message in a toast.
        RoomManager.enterRoom(data.currentRoomID, adapter.activity, "", 1131) { enter, failedMsg ->
            showJoinError(enter, failedMsg)
        }
    }


    private fun showJoinError(enter: Boolean, failedMsg: String?) {
        // A successful entry shows nothing.
        if (enter.not()) {
            ToastUtil.showToast(failedMsg)
        }
    }

    private fun openProfile(adapter: SocialHomeSignalListAdapter, data: SignalResponse, it: View) {
        // Passes the uid and both source extras to the profile screen.
        ActivityUtils.startActivityWithIntent(adapter.activity as Activity, UserProfileActivity::class.java) {
            it.putExtra("uid", data.uid)
            it.putExtra("TAG_SINGLE_CHAT_SOURCE", EnterSingleSource.SIGNAL_PROFILE)
            it.putExtra("TAG_PROFILE_SOURCE", 1046)
        }
    }

    private fun openAvatarProfile(adapter: SocialHomeSignalListAdapter, data: SignalResponse, it: View) {
        // Starts the same screen with the same extras as the row click.
        ActivityUtils.startActivityWithIntent(adapter.activity as Activity, UserProfileActivity::class.java) {
            it.putExtra("uid", data.uid)
            it.putExtra("TAG_SINGLE_CHAT_SOURCE", EnterSingleSource.SIGNAL_PROFILE)
            it.putExtra("TAG_PROFILE_SOURCE", 1046)
        }
    }

    /**
     * Fades out the say-hi button and plays the say-hi PAG animation once. When it ends or is
     * cancelled, the button fades back in and, if the row still shows the same user, the chat icon
     * is shown and the button is rewired to open single chat directly.
     */
    fun playPayAnim(itemVBinding: GalvavikItemSocialHomeListBinding, data: SignalResponse){
        // The catch covers the fade-out and the coroutine launch; the coroutine body runs later,
        // outside this block.
        try {
            // fade out
            fadeOutHi(itemVBinding)

            // play animation
            activity?.lifecycleScope?.launch(Dispatchers.IO) {
                // The asset is read on the IO dispatcher, and views are touched only after
                // switching to Main.
                val pag = PAGFile.Load(activity.resources.assets, "galvavik_pag_home_list_say_hi.pag")

                withContext(Dispatchers.Main) {
                    itemVBinding.pagViewSayHi.setComposition(pag)
                    // A repeat count of 1 plays the composition once, so the end callback follows
                    // a single run.
                    itemVBinding.pagViewSayHi.setRepeatCount(1)
                    itemVBinding.pagViewSayHi.addListener(object : PAGView.PAGViewListener {
                        override fun onAnimationStart(p0: PAGView?) {}

                        override fun onAnimationEnd(p0: PAGView?) {
                            // Removing the listener first stops later plays on the same recycled
                            // view from triggering it again with this row's old data.
                            itemVBinding.pagViewSayHi.removeListener(this)
                            // If the view has no lifecycle owner in its tree, the launch is
                            // skipped and the button stays faded out.
                            itemVBinding.pagViewSayHi
                                .findViewTreeLifecycleOwner()
                                ?.lifecycleScope
                                ?.launch(Dispatchers.Main) {
                                    fadeInHi(itemVBinding)
                                    // When the row now shows another user, only the alpha is
                                    // restored and that user's icon and click handler stay as
                                    // bound.
                                    if (boundUidByItem[itemVBinding] == data.uid) {
                                        itemVBinding.ivSayHi.setImageResource(AppDrawables.iconChat)
                                        itemVBinding.llHi.setOnClickFunction{
                                            SingleChatActivity.start(activity as Activity, 1046, UserInfo().apply { uid = data.uid })
                                        }
                                    }
                                }
                        }

                        // Cancellation follows the same path as a normal end, so the button also
                        // returns after an interrupted play.
                        override fun onAnimationCancel(p0: PAGView?) {
                            itemVBinding.pagViewSayHi.removeListener(this)
                            itemVBinding.pagViewSayHi
                                .findViewTreeLifecycleOwner()
                                ?.lifecycleScope
                                ?.launch(Dispatchers.Main) {
                                    fadeInHi(itemVBinding)
                                    if (boundUidByItem[itemVBinding] == data.uid) {
                                        itemVBinding.ivSayHi.setImageResource(AppDrawables.iconChat)
                                        itemVBinding.llHi.setOnClickFunction{
                                            SingleChatActivity.start(activity as Activity, 1046, UserInfo().apply { uid = data.uid })
                                        }
                                    }
                                }
                        }

                        override fun onAnimationUpdate(p0: PAGView?) {}

                        override fun onAnimationRepeat(p0: PAGView?) {}
                    })
                    // Playback starts only after the listener is attached, so the end and cancel
                    // callbacks are not missed.
                    itemVBinding.pagViewSayHi.play()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }


    }

    private fun onSayHiClick(
        adapter: SocialHomeSignalListAdapter,
        data: SignalResponse,
        itemVBinding: GalvavikItemSocialHomeListBinding,
        position: Int,
        it: View
    ) {
        // The callback owns the say-hi action; it gets the binding so it can call playPayAnim on
        // this row.
        adapter.callBack?.invoke(data, itemVBinding, position)
    }

    private fun fadeOutHi(itemVBinding: GalvavikItemSocialHomeListBinding) {
        // The alpha starts from explicit values, so a fade that is already running is restarted
        // from fully visible; both fades last 100 ms.
        val animator = ObjectAnimator.ofFloat(itemVBinding.llHi, View.ALPHA, 1f, 0f)
        animator.duration = 100
        animator.start()
    }

    private fun fadeInHi(itemVBinding: GalvavikItemSocialHomeListBinding) {
        val animator = ObjectAnimator.ofFloat(itemVBinding.llHi, View.ALPHA, 0f, 1f)
        animator.duration = 100
        animator.start()
    }
}
