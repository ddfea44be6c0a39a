/*
 * A room fragment that shows a count and a row of small round avatars, where tapping an avatar
 * opens a profile dialog and tapping the root opens the online-user list. On view bind, initUIData
 * sets the count from getGiftCount and calls loadRank, whose callback renders up to three members.
 * The usersListener is registered on lantaRenContext in onViewBound and removed in onDestroyView.
 * While registered, it rebuilds the row from up to five rank entries and updates the count. Both
 * render paths clear llAvatars before adding, so whichever runs last decides what is shown.
 */
package com.galvavik.android.room.ui.component

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.galvavik.android.databinding.GalvavikFragmentRoomCompUsersBinding
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.base.BaseRoomFragment
import com.galvavik.android.room.ui.dialog.OnlineUserListDialog
import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import com.galvavik.android.sys.AppLog
import com.galvavik.android.views.XShapeImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.RoomUserList
import unnamed.UserContribution
import unnamed.RoomMemberInfo
import unnamed.UserRankList
import app.room.voice.LantaRenAdapter

class FragmentUsersComp: BaseRoomFragment<GalvavikFragmentRoomCompUsersBinding>() {

    companion object {
        private fun renderRoomUsers(comp: FragmentUsersComp, data: RoomUserList) {
            // Launches on the main dispatcher in the fragment's lifecycleScope, so view changes
            // happen on the UI thread and stop once that lifecycle is destroyed.
            comp.lifecycleScope.launch(Dispatchers.Main) {
                // anchor first (when set), then admins, then room users
                val allUsers = mutableListOf<RoomMemberInfo>()
                // An anchor whose uid is 0 is skipped.
                if (data.anchor.userProfile.uid != 0L) allUsers.add(data.anchor)
                allUsers.addAll(data.adminList)
                allUsers.addAll(data.roomUserList)
                // Caps the row at three. With an anchor and five admins, only the anchor and the
                // first two admins show; with fewer than three members, all of them show.
                val users = allUsers.subList(0, minOf(3, allUsers.size))
                // Clears earlier avatars so each call replaces the row instead of appending to it.
                comp.viewBinding?.llAvatars?.removeAllViews()
                users.forEach { user ->
                    val iv = comp.context?.let { XShapeImageView(it) }
                    // When the fragment has no context, iv is null and every setup call on it is
                    // skipped through the safe calls.
                    iv?.hierarchy?.roundingParams = RoundingParams.fromCornersRadius(500f) // fully rounded
                    // Each avatar is a 24dp square with a 4dp end margin separating it from the
                    // next one.
                    iv?.layoutParams = LinearLayout.LayoutParams(
                        ResourceUtils.dp2px(24f), ResourceUtils.dp2px(24f)
                    ).apply { marginEnd = ResourceUtils.dp2px(4f) }

                    // Loads the avatar through Fresco with FIT_XY, stretching the image to the
                    // 24dp square.
                    PictureLoader.displayFrescoImage(
                        user.userProfile.avatar,
                        iv,
                        ScalingUtils.ScaleType.FIT_XY,
                    )

                    comp.viewBinding?.llAvatars?.addView(iv)
                    // The profile dialog opens only while lantaRenContext is non-null at tap
                    // time.
                    iv?.setOnClickFunction {
                        val voiceContext = getVoiceContext(comp)
                        if (voiceContext != null) {
                            LantaRenUserProfileDialog()
                                .setRoomArgs(user.userProfile.uid, voiceContext, 1035)
                                .showInFragment(comp, "LantaRenUserProfileDialog")
                        }
                    }
                }
            }
        }

        /**
         * The render paths and the online-list dialog all read the current lantaRenContext through
         * this accessor at the moment it is called, rather than caching it.
         */
        private fun getVoiceContext(comp: FragmentUsersComp) = comp.lantaRenContext

        /**
         * The context passed to the dialog may be null; the dialog is shown in the child fragment
         * manager under this fragment's tag.
         */
        private fun showOnlineUsers(comp: FragmentUsersComp, v: View) {
            OnlineUserListDialog(getVoiceContext(comp), false)
                .show(comp.childFragmentManager, comp.fragmentTag)
        }
    }

    /**
     * Held as a field so the same instance that addHandler registered can be passed to
     * removeHandler in onDestroyView.
     */
    private val usersListener = object : LantaRenAdapter() {
        override fun onUsersUpdate(users: UserRankList) {
            // Any exception while building the row is caught and printed, so the row keeps
            // whatever avatars were added before the failure.
            try {
                // Keeps at most five rank entries; for example, a list of eight shows only the
                // first five.
                val list = users.userRankList.subList(0, minOf(5, users.userRankList.size))
                viewBinding?.llAvatars?.removeAllViews()
                list.forEach { user ->
                    val iv = this@FragmentUsersComp.context?.let { XShapeImageView(it)}
                    iv?.hierarchy?.roundingParams = RoundingParams.fromCornersRadius(500f) // fully rounded
                    iv?.layoutParams = LinearLayout.LayoutParams(
                        ResourceUtils.dp2px(24f), ResourceUtils.dp2px(24f)
                    ).apply { marginEnd = ResourceUtils.dp2px(4f) }

                    // Uses loadPicture, without the FIT_XY scale type that renderRoomUsers passes.
                    PictureLoader.loadPicture(
                        user.userBasic.avatar, iv
                    )

                    viewBinding?.llAvatars?.addView(iv)
                    iv?.setOnClickFunction {
                        openUserProfile(this@FragmentUsersComp, user, it)
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        private fun openUserProfile(
            comp: FragmentUsersComp,
            user: UserContribution,
            it: View
        ) {
            // The profile dialog for the entry's uid opens only when a voice context exists at tap
            // time.
            getVoiceContext(comp)?.let {
                LantaRenUserProfileDialog()
                    .setRoomArgs(user.userBasic.uid, it, 1035)
                    .showInFragment(comp, "LantaRenUserProfileDialog")
            }

        }

        override fun onCountChange(count: Int) {
            // Overwrites the value that initUIData took from getGiftCount.
            viewBinding?.tvCount?.text = "$count"
        }
    }

    override fun getCompType(): RoomCompType {
        return  RoomCompType.COMP_USERS
    }

    override fun createBinding(
        inflater: LayoutInflater,
        activity: BaseLantaRenActivity
    ): GalvavikFragmentRoomCompUsersBinding {
        return GalvavikFragmentRoomCompUsersBinding.inflate(inflater);
    }

    /**
     * Seeds the count and the avatar row first, then subscribes usersListener for live rank and
     * count updates.
     */
    override fun onViewBound(viewBinding: GalvavikFragmentRoomCompUsersBinding) {
        AppLog.infoWithTag("VoiceActivityOpt", "FragmentUsersComp-renderUI: $lantaRenContext")
        initUIData()
        viewBinding.root.setOnClickFunction { showOnlineUsers(this, it) }
        lantaRenContext?.addHandler(usersListener)
    }

    private fun initUIData() {
        viewBinding?.tvCount?.text = "${lantaRenContext?.getGiftCount()}"

        val api = lantaRenContext
        // The result callback hands the RoomUserList to renderRoomUsers, which moves to the main
        // dispatcher itself.
        api?.loadRank(true, "") {
            renderRoomUsers(this, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops rank and count callbacks once the view is gone.
        lantaRenContext?.removeHandler(usersListener)
    }
}
