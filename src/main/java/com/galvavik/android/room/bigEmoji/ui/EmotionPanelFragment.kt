/*
 * Builds a tabbed emotion panel from stored groups and routes each emotion click. The tab list and
 * the pager adapter share one groups list. Each tab is keyed by its group's tag. Selecting a tab
 * moves the highlight dot, reports the tab and records that group's VIP flag. On an item click
 * that flag decides between showing a subscription dialog and forwarding the emotion. Forwarded
 * emotions go both to the constructor callback and to a host callback that is found on attach and
 * cleared on detach.
 */
package com.galvavik.android.room.bigEmoji.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import app.lantaren.emoji.EmojiPagerAdapter
import com.base.sys.utils.runOnUi
import com.base.widget.fragment.FragmentUtils
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.LantaRenBottomBigEmojiPanelLayoutBinding
import com.galvavik.android.main.chat.keyboard.BigEmojiCallback
import com.galvavik.android.main.chat.keyboard.fragment.BasePanelFragment
import com.galvavik.android.room.bigEmoji.model.LantaRenGroupEmotionsData
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.setting.dialog.VipSubscriptBottomDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutConfigurator
import libx.android.design.core.featuring.LibxImageView

class EmotionPanelFragment(
    private val sourceType: Int,
    private val selectionCallback: ((LantaRenSeatBigEmotionModel, Boolean) -> Unit)?
) : BasePanelFragment() {

    private var binding: LantaRenBottomBigEmojiPanelLayoutBinding? = null
    private val groups = ArrayList<LantaRenGroupEmotionsData>()
    private var adapter: EmojiPagerAdapter? = null
    private var emotionListener: BigEmojiCallback? = null
    /**
     * VIP flag of the most recently selected group, written only by the tab listener and read at
     * click time. It is false until a tab is selected.
     */
    private var isVip = false
    /**
     * A fragment made with this no-arg constructor has no selection callback, so clicks reach only
     * emotionListener.
     */
    constructor() : this(0, null)

    override fun getLayoutId(): Int = ResourceIds2.voice_room_bottom_big_emoji_panel_layout

    //初始化
    override fun initViews(view: View, inflater: LayoutInflater, savedInstanceState: Bundle?) {
        binding = LantaRenBottomBigEmojiPanelLayoutBinding.bind(view)
        //初始化动作数据
        GalvavikBizMkv.getEmotionTabs()?.let {
            groups.addAll(it)
        }
        // setupTabs returns the same list it was given, so the tabs and the pager pages are built
        // from one groups list in the same order.
        adapter = EmojiPagerAdapter(activity, setupTabs(binding?.emojiGroupTabLayout, groups, tabListener), groups
        ) { onItemClicked(it) }
        binding?.emojiGroupVp?.setAdapter(adapter)
        binding?.emojiGroupTabLayout?.setupWithViewPager(binding?.emojiGroupVp)
    }

    private fun setupTabs(tabLayout: LibxTabLayout?, tabIds: List<LantaRenGroupEmotionsData>, listener: LibxTabLayout.OnTabSelectedListener?): List<LantaRenGroupEmotionsData> {
        // Tab ids are the groups' tag values, passed to the configurator as a vararg int array.
        TabLayoutConfigurator(true, *tabIds.map { it.tag }.toIntArray()).also { configurator ->
            configurator.setSpaceScale(1f,true)
            configurator.setFillWidth(true)
            listener?.let(configurator::setOnTabSelectedListener)
            configurator.attachTo(tabLayout)
        }
        return tabIds
    }


    private fun onItemClicked(view: View) {
        // Each item view must carry its model as the view tag; any other tag makes this cast throw
        // ClassCastException.
        val emotion = view.tag as LantaRenSeatBigEmotionModel
        // VIP-only groups open the subscription dialog for non-VIP users
        if (isVip && !GalvavikConfigSp.isVip()) {
            val vipDlg = VipSubscriptBottomDialog(1071, ::onVipSubscribed)
            // The dialog is shown only while the fragment has an activity. The clicked emotion is
            // not forwarded in this branch.
            activity?.let {
                vipDlg.showInActivity(it, getPageTag())
            }
        } else {
            selectionCallback?.invoke(emotion, isVip)
            // getLocationOnScreen fills index 0 with x and index 1 with y in screen pixels. The
            // host receives these together with the emotion.
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            emotionListener?.onBigEmojiClick(emotion, location)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host callback is looked up again on every attach and nulled on detach, so a detached
        // fragment holds no reference to its old host.
        emotionListener = FragmentUtils.findCallback(this, BigEmojiCallback::class.java)
    }

    override fun onDetach() {
        super.onDetach()
        emotionListener = null
    }

    private val tabListener = object : LibxTabLayout.OnTabSelectedListener {
        @RequiresApi(Build.VERSION_CODES.O)
        override fun onTabSelected(tabView: View, newID: Int, oldID: Int) {
            binding?.emojiGroupTabLayout?.getTabAt(oldID)?.let {
                if (it is ConstraintLayout) {
                    val fragmentIcon: LibxImageView = it.findViewById(ResourceIds.tab_select_image_view)
                    hideFragmentIcon(fragmentIcon)//隐藏点
                }
            }
            binding?.emojiGroupTabLayout?.getTabAt(newID)?.let {
                if (it is ConstraintLayout) {
                    val fragmentIcon: LibxImageView = it.findViewById(ResourceIds.tab_select_image_view)
                    showFragmentIcon(fragmentIcon)//显示点
                }
            }
            // Maps a tab id to a group index by subtracting one. For example, id 3 selects
            // groups[2], and ids 0 and 1 both select groups[0].
            val groupIndex = if (newID >= 1) newID - 1 else 0
            reportTabSelected(groups[groupIndex].tag.toString())
            // The VIP flag is written through runOnUi, and onItemClicked reads it on the next
            // click.
            runOnUi {
                setVip(groups[groupIndex].isVIP)
            }
        }

        override fun onTabReselected(tabView: View, index: Int) {
        }
    }

    private fun hideFragmentIcon(icon: LibxImageView) {//隐藏点
        icon.visibility = View.GONE
    }

    private fun setVip(vip: Boolean) {
        this.isVip = vip
    }

    private fun showFragmentIcon(icon: LibxImageView) {//显示点
        icon.visibility = View.VISIBLE
    }

    private fun onVipSubscribed() {
    }

    private fun reportTabSelected(name: String) {
        // The report carries the source type given to the constructor and the group tag as text.
        AppEventReporter.reportEmoticonTabClick(sourceType, name)
    }
}
