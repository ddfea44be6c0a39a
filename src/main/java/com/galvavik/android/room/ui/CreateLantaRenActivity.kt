/*
 * Collects a room name, one tag, one background and an optional cover image, then allocates a room
 * id and creates and enters the room. At setup the screen wires its listeners and requests the
 * room settings. The settings response builds the tag views and the background list, then
 * auto-selects the first tag. The create button turns on only when a tag, a background and a
 * non-empty name are all present. Pressing it allocates an id, and createRoomWithId hands
 * everything to RoomManager. A user-picked cover is uploaded, and the returned value replaces the
 * tag cover in the shared coverFid field.
 */
package com.galvavik.android.room.ui

import org.greenrobot.eventbus.Subscribe
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.image.select.ui.ImageSelectDialog
import com.base.image.select.utils.ImageFilterSourceType
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.MDLantaRenBackgroundFilterEvent
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikActivityCreateLantaRenBinding
import com.galvavik.android.login.widget.UserLabelView
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.bean.LantaRenBackground
import com.galvavik.android.room.bean.LantaRenSettingResponse
import com.galvavik.android.room.bean.LantaRenTag
import com.galvavik.android.room.evvinor.model.DialogCloseEvent
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import cylatia.LantaRenApi
import event.RoomCreatedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import libx.android.image.fresco.controller.FetchFrescoImageCallback
import app.settings.DeviceMkv
import app.ui.KeyboardUtils2
import app.upload.dir.AliOssUploadApi
import app.upload.dir.PartyCoverDir
import app.upload.dir.UploadDir
import app.lantaren.list.LantaRenBackgroundAdapter

class CreateLantaRenActivity :
    BaseMixToolbarVBActivity<GalvavikActivityCreateLantaRenBinding>() {
    /**
     * Created in onViewBindingCreated, so it stays null until then; every use goes through a safe
     * call or follows that point.
     */
    private var backgroundAdapter: LantaRenBackgroundAdapter? = null
    private var selectedTag: LantaRenTag? = null
    private var selectedBackground: LantaRenBackground? = null
    /**
     * True from the start of updateBackground until its image callback fires; background clicks
     * are ignored during that window.
     */
    private var isBackgroundLoading = false
    /**
     * Set only after a successful cover upload; once true, tag clicks no longer change coverFid or
     * the cover image.
     */
    private var isUserCoverSelected = false
    /**
     * Holds either the selected tag's cover_fid or the upload result, and is passed to
     * createAndEnterRoom; it stays empty if neither has been set.
     */
    private var coverFid: String = ""
    /**
     * Read from the "source" intent extra (-1 when absent) and only used for event reporting.
     */
    private var source = -1
    /**
     * Shows loading while an id is allocated; a failure shows errorMsg and stops, and a null id
     * becomes 0L. Any exception from the conversion or from createRoomWithId is logged rather than
     * shown.
     */
    private fun requestRoomId() {
        setLoading(true)
        LantaRenApi.allocRoomId2 { fetchRoomDto ->
            lifecycleScope.launch {
                setLoading(false)
                if (fetchRoomDto.isFailure) {
                    ToastUtil.showToast(fetchRoomDto.errorMsg)
                    return@launch
                }
                try {
                    val roomId = fetchRoomDto.data?.toLong() ?: 0L
                    createRoomWithId(roomId)
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }
        }
    }

    /**
     * Adds one UserLabelView per tag to rvRoomType. Each click clears isSelected on every child
     * before marking the clicked one, so only one tag appears selected.
     */
    private fun applyRoomSetting(settingResponse: LantaRenSettingResponse) {
        val tags = settingResponse.tags
        for (tag in tags) {
            val userLabelView = UserLabelView(this)
            userLabelView.setBackground(AppResourceIds.lantaRenTagBackground)
            userLabelView.bindLantaRenTag(tag)
            userLabelView.setOnClickFunction { view: View ->
                selectedTag = tag
                val rvRoomType: ViewGroup = binding.rvRoomType
                for (i in 0 until rvRoomType.childCount) {
                    rvRoomType.getChildAt(i).isSelected = false
                }
                view.isSelected = true
                updateCreateButtonState()
                KeyboardUtils2.hideKeyboard(this, this.binding.etRoomName)
                // Without a user cover, the tag cover follows the selection. For example,
                // selecting tag A and then tag B leaves coverFid equal to B's cover_fid.
                if (!isUserCoverSelected) {
                    PictureLoader.loadPicture(tag.cover_fid, binding.ivIconCreateLantaRen)
                    coverFid = tag.cover_fid
                }
            }
            binding.rvRoomType.addView(userLabelView)
            applyBackgrounds(settingResponse.backgrounds)
        }
        // Clicking the first child selects the first tag by default and runs the whole click path.
        // With no tags nothing is selected, and the button stays disabled.
        if (binding.rvRoomType.childCount != 0) {
            binding.rvRoomType.getChildAt(0).performClick()
        }
    }

    // Preselects the equipped background, otherwise the first one without a time limit.
    private fun applyBackgrounds(backgrounds: List<LantaRenBackground>) {
        // Example: for [time-limited, free, equipped], equi_index becomes 2 and free_index 1, so
        // the equipped item wins. If several are equipped, the last one wins. If none is equipped
        // and all have left_time_desc, selectedBackground keeps its previous value.
        var equi_index = -1
        var free_index: Int = -1
        var index = 0
        for (background in backgrounds) {
            if (background.is_equi == true) {
                equi_index = index
            } else {
                if (free_index == -1 && background.left_time_desc.isNullOrEmpty()) {
                    free_index = index
                }
                background.setSelected(false)
            }
            index++
        }
        if (equi_index != -1) {
            backgrounds.get(equi_index).setSelected(true)
            selectedBackground = backgrounds.get(equi_index)
        } else if (free_index != -1) {
            backgrounds.get(free_index).setSelected(true)
            selectedBackground = backgrounds.get(free_index)
        }
        // The adapter receives this same list; the item click handler later reads and flags these
        // objects through getItems.
        backgroundAdapter?.setDataList(backgrounds)
        KeyboardUtils2.hideKeyboard(this, binding.etRoomName)
        updateBackground(selectedBackground?.fid)
        updateCreateButtonState()
    }

    /**
     * Re-evaluated after tag clicks, background changes and every edit of the name field.
     */
    private fun updateCreateButtonState() {
        if (binding != null) {
            if (binding.tvCreate != null) {
                binding.tvCreate.isEnabled = (
                        (selectedTag != null) &&
                                (selectedBackground != null) &&
                                (!TextUtils.isEmpty(binding.etRoomName.getText().toString())))
            }
        }
    }

    override fun onViewBindingCreated(
        binding: GalvavikActivityCreateLantaRenBinding,
        savedInstanceState: Bundle?
    ) {
        source = intent.getIntExtra("source", -1)
        AppEventReporter.reportChatroomCreateClick(source)
        // Starts the settings request that later fills the tags and backgrounds.
        requestRoomSetting()
        backgroundAdapter = LantaRenBackgroundAdapter(
            this, mutableListOf()
        )
        binding.rvRoomBackground.setAdapter(backgroundAdapter)
        binding.etRoomName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateCreateButtonState()
            }
        })

        // Ignored while a background image is still loading. Otherwise every item is deselected,
        // the clicked position is selected, and the whole list is redrawn.
        backgroundAdapter?.setItemClickListener { view: View, position: Int, background: LantaRenBackground ->
            if (!isBackgroundLoading) {
                if (backgroundAdapter?.getItems() != null) {
                    for (item in backgroundAdapter!!.getItems()!!) {
                        item.setSelected(false)
                    }
                }
                if (backgroundAdapter?.getItems() != null) {
                    backgroundAdapter!!.getItems()!![position]?.setSelected(true)
                }
                backgroundAdapter?.notifyDataSetChanged()

                KeyboardUtils2.hideKeyboard(this@CreateLantaRenActivity, binding.etRoomName)

                selectedBackground = backgroundAdapter?.getItems()?.get(position)
                updateBackground(selectedBackground?.fid)
                updateCreateButtonState()
            }
        }
        // Enter on key-up only hides the keyboard and consumes the event; all other keys return
        // false, so the EditText handles them normally.
        binding.etRoomName.setOnKeyListener(View.OnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_UP)) {
                KeyboardUtils2.hideKeyboard(this@CreateLantaRenActivity, binding.etRoomName)
                return@OnKeyListener true
            }
            false
        })

        binding.tvCreate.setOnClickFunction { requestRoomId() }

        // Opens a single-image picker. Nothing here reads its result; the cover upload starts from
        // onBackgroundFilterEvent.
        binding.ivIconCreateLantaRen.setOnClickFunction {
            KeyboardUtils2.hideKeyboard(this@CreateLantaRenActivity, binding.etRoomName)
            val imageSelectDialog: ImageSelectDialog = ImageSelectDialog()
            imageSelectDialog.configure(
                "",
                ImageFilterSourceType.ALBUM_LIVE_COVER.getCode(),
                maxCount = 1
            )
            imageSelectDialog.show(supportFragmentManager, "")
        }
    }

    /**
     * Sends the current name, tag, background and coverFid. On failure, t is shown as a toast. On
     * success it marks the device setting, posts RoomCreatedEvent, shows a success toast and
     * closes the screen.
     */
    private fun createRoomWithId(roomId: Long) {
        RoomManager.createAndEnterRoom(
            roomId,
            binding.etRoomName.getText().toString(),
            selectedTag,
            selectedBackground,
            coverFid,
            this
        ) { b, t ->
            if (!b) {
                ToastUtil.showToast(t)
                return@createAndEnterRoom
            }
            DeviceMkv.markRoomCoverTag()
            DensityUtils.postEvent(RoomCreatedEvent())
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.createRoomSuccess))
            finish()
        }
    }

    /**
     * 请求房间配置信息
     */
    private fun requestRoomSetting() {
        setLoading(true)
        LantaRenApi.getRoomSettings { fetchRoomDto ->
            lifecycleScope.launch {
                setLoading(false)
                // A failure shows errorMsg; a null payload is ignored without any message.
                if (fetchRoomDto.isFailure) {
                    ToastUtil.showToast(fetchRoomDto.errorMsg)
                    return@launch
                }

                fetchRoomDto.data?.let {
                    applyRoomSetting(it)
                }
            }
        }
    }

    /**
     * fid may be null when no background is selected. The loading flag is cleared in the callback
     * whatever the result, and a null bitmap clears ivBackground.
     */
    private fun updateBackground(fid: String?) {
        isBackgroundLoading = true
        PictureLoader.fetchImage(
            fid,
            ImageSourceType.MID_IMAGE,
            object : FetchFrescoImageCallback() {
                override fun onImageResult(uri: String?, bitmap: Bitmap?, width: Int, height: Int) {
                    isBackgroundLoading = false
                    lifecycleScope.launch {
                        if (binding != null) {
                            if (binding.ivBackground != null) {
                                binding.ivBackground.setImageBitmap(bitmap)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Event subscriber for an edited image; a null or empty path is ignored, otherwise the image
     * is uploaded as the cover.
     */
    @Subscribe
    fun onBackgroundFilterEvent(event: MDLantaRenBackgroundFilterEvent) {
        if (TextUtils.isEmpty(event.newImagePath)) {
            return
        }
        val newImagePath = event.newImagePath
        uploadLantaRenCover(newImagePath!!)
    }

    /**
     * Uploads to PartyCoverDir. Loading is hidden and DialogCloseEvent is posted after any result.
     * On success, t becomes coverFid and isUserCoverSelected keeps later tag clicks from replacing
     * it; a failure shows the upload-failed toast.
     */
    private fun uploadLantaRenCover(path: String) {
        setLoading(true)
        AliOssUploadApi.uploadFile(
            PartyCoverDir,
            path
        ) { b: Boolean, t: String? ->
            lifecycleScope.launch {
                setLoading(false)
                DialogCloseEvent().post()
            }
            if (b) {
                lifecycleScope.launch(Dispatchers.Main) {
                    AppLog.e("uploadProfileBackground", "b2 = " + b + " , t2 = " + t)
                    coverFid = t.toString()
                    isUserCoverSelected = true
                    PictureLoader.loadPicture(
                        coverFid, binding.ivIconCreateLantaRen
                    )
                }
            } else {
                lifecycleScope.launch {
                    setLoading(false)
                    ToastUtil.showToastRes(ResourceIds3.uploadFailed)
                }
            }
        }
    }
}
