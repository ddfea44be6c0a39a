/*
 * Lets a room owner pick the room's theme tag from a list that the server supplies. bindContent
 * wires the next button and calls requestTags, whose getRoomSetting callback passes the response
 * to showTags inside lifecycleScope. showTags seeds selectedTag with the room's current tag and
 * adds one label view per returned tag. Clicking a label replaces selectedTag and moves the
 * selected state to it. The next button sends selectedTag through setRoomTag and closes the sheet
 * only on success.
 */
package com.galvavik.android.room.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.R
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikDialogSettingRoomTypeBinding
import com.galvavik.android.login.widget.UserLabelView
import com.galvavik.android.room.bean.LantaRenSettingResponse
import com.galvavik.android.room.voice.context.LantaRenContext
import kotlinx.coroutines.launch
import libx.android.design.dialog.ContainerDialog
import unnamed.PartyTag

//房间选择主题
class RoomSettingTypeDialog(private val lantaRenContext: LantaRenContext? = null) :
    BaseBottomDialogFragment() {

    private var binding: GalvavikDialogSettingRoomTypeBinding? = null
    /**
     * Before any click this holds the room's current tag, if the room has one.
     */
    private var selectedTag:PartyTag? = null

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogSettingRoomTypeBinding.bind(view)
        binding?.idNextStepMsiv?.setOnClickFunction {
            val tag = selectedTag ?: return@setOnClickFunction
            // On failure the server message is shown and the sheet stays open for another try.
            lantaRenContext?.setRoomTag(tag) { isOK, msg ->
                if (!isOK) {
                    ToastUtil.showToast(msg)
                    return@setRoomTag
                }
                ToastUtil.showToast(ResourceUtils.getString(StringIds.setting_success))
                dismissDialog()
            }
        }
        requestTags()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setDimAmount(0.5f)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_dialog_setting_room_type
    }

    private fun requestTags(){
        // Without a context no tags are requested and the list stays empty.
        val lantaRenContext = lantaRenContext ?: return
        lantaRenContext.getRoomSetting{
            lifecycleScope.launch {
                showTags(it.data)
            }
        }
    }

    fun showTags(data: LantaRenSettingResponse?){
        selectedTag = lantaRenContext?.getRoomBillboard()?.getPartyTag()
        // A label view is created only while an activity is attached; otherwise that tag gets no
        // view.
        data?.tags?.forEach {tag ->
            var view = activity?.let { UserLabelView(it) }
            view?.setBackground(AppResourceIds.bgRoomTypeLabel)
            view?.bindLantaRenTag(tag)
            // A click builds a PartyTag from the tag's id, image and name, clears selection on
            // every child of rvRoomType, then selects the clicked view.
            view?.setOnClickFunction { v ->
                selectedTag = PartyTag.newBuilder().setTagId(tag.tag_id).setTagImage(tag.tag_image).setTagName(tag.tag_name).build()
                binding?.rvRoomType?.run {
                    for (i in 0 until childCount) {
                        getChildAt(i).setSelected(false)
                    }
                }
                v.setSelected(true)
                updateNextButton()
            }
            view?.let { binding?.rvRoomType?.addView(it) }
            //从后端返回之后需要默认选中服务端的这个tag
            view?.setSelected(selectedTag?.getTagId() == tag.tag_id)

        }
        //从后端返回之后需要默认选中服务端的这个tag
        data?.tags?.forEach {
            // Flags the matching response item so the data matches the selected view.
            if(selectedTag != null && it.tag_id == selectedTag?.getTagId()){
                it.selected = true
            }
        }
    }

    private fun updateNextButton(){
        // Enabled only when the chosen tag's id differs from the room's current tag id; picking
        // the current tag again keeps it disabled.
        binding?.idNextStepMsiv?.isEnabled = selectedTag != null
                && (selectedTag?.getTagId() != lantaRenContext?.getRoomBillboard()?.getPartyTag()?.getTagId())

    }
}
