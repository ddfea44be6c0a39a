/*
 * Presents a four-column grid of room actions. Each tile's icon and label come from
 * getOptionResIds, and tapping a tile runs the caller's mapped action and then closes the dialog.
 * The map's keys decide which options appear and in what order. The room context only picks the
 * member-list label and the settings badge. The dialog also closes on an upward swipe, tracked in
 * the shared touch fields, or when a DialogCloseEvent arrives.
 */
package com.galvavik.android.room.ui.dialog

import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.DeviceMkv
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseFeaturedDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.room.evvinor.model.DialogCloseEvent
import com.galvavik.android.room.voice.context.LantaRenContext
import libx.android.design.statusbar.SystemBarCompat
import com.base.widget.adapter.BaseListAdapter

/**
 * Each action receives this dialog as its argument, so it can act on it before the dialog
 * dismisses itself.
 */
class LantaRenMoreDialog(
    private val roomContext: LantaRenContext?,
    private val moreOptions: Map<MoreOption, ((BaseFeaturedDialogFragment) -> Unit)>? = null
) : BaseFeaturedDialogFragment() {

    /**
     * Leaves both arguments null, so bindContent returns at once and the dialog gets no grid and
     * no swipe handling.
     */
    constructor() : this(null)

    /**
     * Shared by the touch listener: DOWN stores the start point and clears the move point, each
     * MOVE overwrites the move point, and UP compares the two.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var touchMoveX = 0f
    private var touchMoveY = 0f

    /**
     * onBindViewHolder compares these codes for the SETTING badge; FANS has no resources in
     * getOptionResIds, so its tile stays unfilled.
     */
    enum class MoreOption(val code: Int = 0) {
        REPORT(0),      // 신고
        SHARE(1),       // 공유
        FANS(2),        // 팬
        EXIT(3),        // 퇴장
        SETTING(4),     // 설정
        FOLLOW(5),      // 팔로우
        MEMBER_LIST(6), // 멤버 리스트
        UNFOLLOW(99)    // 언팔로우
    }

    override fun getLayoutResId(): Int = ResourceIds2.dialogLantaRenMore

    /**
     * Closes the dialog whenever a DialogCloseEvent is delivered to this subscriber.
     */
    @Subscribe
    fun onDialogCloseEvent(event: DialogCloseEvent) {
        dismissDialog()
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        // With no option map, neither the adapter nor the touch listener below is set.
        val options = moreOptions ?: return

        context?.let {
            val recyclerView = view.findViewById<RecyclerView>(ResourceIds.moreRecyclerView)
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            recyclerView.adapter = MoreOptionAdapter(it, options.keys.toList())
        }

        // 위로 스와이프하면 닫기
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x
                    touchDownY = event.y
                    touchMoveX = 0f
                    touchMoveY = 0f
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    touchMoveX = event.x
                    touchMoveY = event.y
                    true
                }
                // Closes only on an upward move of more than 150 pixels. Down at y=600 with the
                // last move at y=400 gives -200 and closes, while a last move at y=500 gives -100
                // and does not. An UP with no MOVE leaves touchMoveY at 0 and is ignored. Every
                // branch returns true, so the view consumes the whole gesture.
                MotionEvent.ACTION_UP -> {
                    if (touchMoveY != 0f && touchMoveY - touchDownY < 0f 
                        && kotlin.math.abs(touchMoveY - touchDownY) > 150f) {
                        dismissDialog()
                    }
                    true
                }
                else -> true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Makes the window transparent, undimmed and full-screen, drawing behind a transparent
        // status bar, before system-window fitting is applied with the grid's id.
        val window = dialog?.window
        window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = attributes
            layoutParams.width = ResourceUtils.getScreenWidth()
            layoutParams.dimAmount = 0.0f
            attributes = layoutParams
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        SystemBarCompat.setFitsSystemWindows(dialog, true, true, false, fitsSystemWindowsLayoutId = ResourceIds.moreRecyclerView)
    }

    /** 아이콘 리소스와 텍스트 리소스를 반환한다. */
    fun getOptionResIds(option: MoreOption): IntArray? {
        // Puts the icon first and the text second, which the adapter reads as indexes 0 and 1.
        // MEMBER_LIST uses its on-seat text when room sound is on or the user is seated, and a
        // null context gives the plain text. FANS returns null.
        return when (option) {
            MoreOption.REPORT -> intArrayOf(AppResourceIds.icReport, ResourceIds3.textReport)
            MoreOption.SHARE -> intArrayOf(AppResourceIds.icShare, ResourceIds3.textShare)
            MoreOption.MEMBER_LIST -> intArrayOf(
                AppResourceIds.icMemberList,
                if (roomContext?.isRoomSoundOn() == true || roomContext?.isUserOnSeat() == true) ResourceIds3.textMemberListOnSeat
                else ResourceIds3.textMemberList
            )
            MoreOption.EXIT -> intArrayOf(AppResourceIds.icExit, ResourceIds3.textExit)
            MoreOption.SETTING -> intArrayOf(AppResourceIds.icSetting, ResourceIds3.textSetting)
            MoreOption.FOLLOW -> intArrayOf(AppResourceIds.icFollow, ResourceIds3.textFollow)
            MoreOption.UNFOLLOW -> intArrayOf(AppResourceIds.icFollow, ResourceIds3.textUnfollow)
            else -> null
        }
    }

    inner class MoreOptionViewHolder(itemView: View) : BaseListAdapter.BaseViewHolder<Any>(itemView) {
        val icon: ImageView = itemView.findViewById(ResourceIds.ivIcon)
        val title: TextView = itemView.findViewById(ResourceIds.tvTitle)
        val badge: View = itemView.findViewById(ResourceIds.viewRedDot)
    }

    inner class MoreOptionAdapter(
        private val context: Context,
        private val items: List<MoreOption>
    ) : BaseListAdapter<MoreOptionViewHolder, Any>(context) {

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: MoreOptionViewHolder, position: Int) {
            // An option with no resources leaves its tile as inflated, with no click handler and
            // no badge change.
            val iconRes = getOptionResIds(items[position])
            if (iconRes != null) {
                holder.icon.setImageResource(iconRes[0])
                holder.title.setText(iconRes[1])
                
                // Runs the mapped action first, if any, and then always dismisses.
                holder.itemView.setOnClickFunction {
                    moreOptions?.get(items[position])?.invoke(this@LantaRenMoreDialog)
                    dismissDialog()
                }
                
                // 설정 항목: 조건을 만족하면 빨간점 표시
                if (items[position].code == MoreOption.SETTING.code && !DeviceMkv.isRoomCoverTag()) {
                    if (roomContext?.isRoomSoundOn() == true) {
                        holder.badge.visibility = View.VISIBLE
                    } else {
                        holder.badge.visibility = View.GONE
                    }
                } else {
                    holder.badge.visibility = View.GONE
                }
 
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreOptionViewHolder {
            val view = LayoutInflater.from(context).inflate(ResourceIds2.itemLantaRenMore, parent, false)
            return MoreOptionViewHolder(view)
        }
    }
}
