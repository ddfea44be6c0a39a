/*
 * Lets the user edit a photo wall: an ordered list of picture URLs, where empty strings mark free
 * slots. requestProfileData loads the list into both the photoWall snapshot and the adapter. Taps,
 * picker events, uploads and drags then change only the adapter's list. isDirty compares that list
 * against the snapshot to enable the commit button and to decide whether leaving needs
 * confirmation. selectedPosition is shared state: an item click sets it, and applyResult reads it
 * later, after a picker or option dialog finishes. updateToService sends the non-empty URLs and
 * closes the screen.
 */
package com.galvavik.android.setting.picwall.ui

import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.FileUtils
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.common.resumeSafely
import app.upload.dir.AliOssUploadApi
import app.upload.dir.PhotowallDir
import app.upload.dir.UploadDir
import com.base.image.select.ui.ImageSelectDialog
import com.base.image.select.utils.ImageFilterSourceType
import com.base.sys.utils.CheckUtils
import com.base.sys.utils.MDProfileBackgroundFilterEvent
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.google.gson.Gson
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.databinding.MdActivityUserAvatarBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.OptionalUserInfo
import com.galvavik.android.main.me.model.UserInfoUpdateEvent
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.model.UpdatePicWallResponse
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import photowall.PhotoWallAdapter
import ui.swipe.ItemTouchCallback
import ui.swipe.RecyclerTouchListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * onViewBindingCreated passes this instance as both arguments of ItemTouchCallback, so drag moves
 * arrive in onMove and the end of a drag arrives in onItemCleared.
 */
class UserPictureWallActivity : BaseMixToolbarVBActivity<MdActivityUserAvatarBinding>(),
    ItemTouchCallback.ItemTouchAdapter, ItemTouchCallback.ClearViewListener {

    /**
     * Baseline for isDirty. It is replaced by the server's list when the profile loads and by the
     * adapter's list after a commit. It may be null when the profile has no photo wall.
     */
    private var photoWall: List<String>? = emptyList()
    /**
     * Created empty in onViewBindingCreated. Its data list is the working copy that every edit
     * mutates in place through set and swap.
     */
    private var adapter: PhotoWallAdapter? = null

    /**
     * 当前点击的位置
     *
     */
    private var selectedPosition = -1
    /**
     * Stays false until a successful profile response sets it. showImageSelect reads it.
     */
    private var allowFlashBackground = false

    /**
     * Used only to compare lists structurally in isDirty.
     */
    private val gson = Gson()

    /**
     * 判断列表是否有变化
     *
     */
    private fun isDirty(): Boolean {
        // The size check runs first. A null snapshot against a loaded list compares null with a
        // size, so it also counts as dirty.
        if (photoWall?.size != adapter?.getDataList()?.size) {
            return true
        }
        // The JSON comparison is order-sensitive. A pure reorder such as [a,b] against [b,a] is
        // therefore dirty, while identical contents in the same order are not.
        return gson.toJson(photoWall) != gson.toJson(adapter?.getDataList())
    }

    /**
     * 请求图片上传的结果返回处理
     *
     */
    private fun applyResult(result: String) {
        // Callers have already cleared the loading state; clearing it again here is harmless.
        setLoading(false)
        // An empty result means delete, passed in from the PIC_WALL_DELETE option.
        // selectedPosition must be a valid index of the mutable data list.
        if (TextUtils.isEmpty(result)) {
            adapter?.getDataList()?.set(selectedPosition, "")
            // Empty slots are compacted to the end while the slot count is kept. For example,
            // deleting index 1 of [a,b,c] gives [a,"",c], which becomes [a,c,""].
            run {
                // 这边要将空的置为到最后
                val noneEmptyUrl: MutableList<String> = ArrayList()
                val emptyUrl: MutableList<String> = ArrayList()
                adapter?.getDataList()?.let {
                    for (s in it) {
                        if (TextUtils.isEmpty(s)) {
                            emptyUrl.add(s)
                        } else {
                            noneEmptyUrl.add(s)
                        }
                    }
                }
                val newinfo: MutableList<String> = ArrayList()
                newinfo.addAll(noneEmptyUrl)
                newinfo.addAll(emptyUrl)
                adapter?.setDataList(newinfo)
            }
        } else {
            // A non-empty result is an uploaded URL.
            val size = adapter?.getDataList()?.size ?: 0
            val selectedInfo = adapter?.getDataList()?.getOrNull(selectedPosition)
            // A tapped empty slot fills the first free slot rather than the tapped one. For
            // example, tapping index 2 of [a,"",""] writes the URL to index 1, which keeps filled
            // pictures contiguous.
            if (TextUtils.isEmpty(selectedInfo)) {
                // 放到第一个空位置
                for (i in 0 until size) {
                    val s1 = adapter?.getDataList()?.getOrNull(i)
                    if (TextUtils.isEmpty(s1)) {
                        adapter?.getDataList()?.set(i, result)
                        break
                    }
                }
            } else {
                // A tapped filled slot, reached through the PIC_WALL_CHANGE option, is replaced in
                // place.
                adapter?.getDataList()?.set(selectedPosition, result)
            }
        }
        // A full refresh is used because compaction can shift many rows. The commit button then
        // follows the new dirty state.
        adapter?.notifyDataSetChanged()
        getViewBinding()?.idCommitButton?.isEnabled = isDirty()
    }

    private fun onCommitClicked(v: View) {
        updateToService()
    }


    /**
     * 请求用户信息
     *
     */
    private fun requestProfileData() {
        // Loading stays visible until onProfileResponse runs. The call passes the stored uid
        // together with fixed arguments.
        setLoading(true)
        val managerUserApi = UserApiService
        managerUserApi.getUserInfoV2(
            GalvavikConfigSp.getUid(),
            1155, 3
        ) {
            onProfileResponse(it)
        }
    }

    private fun onProfileResponse(dto: ResponseDTO<OptionalUserInfo?>) {
        // lifecycleScope runs on the main dispatcher and is cancelled with the activity, so the UI
        // updates below are tied to the screen's lifetime.
        lifecycleScope.launch {
            setLoading(false)
            // On failure the snapshot stays an empty list and the adapter stays empty.
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
                return@launch
            }
            // The snapshot and the adapter are seeded from the same list, which is the baseline
            // that isDirty measures edits against.
            photoWall = dto.data?.extend?.photoWall
            allowFlashBackground = dto.data?.glory?.rich?.allowFlashBackground == true
            adapter?.setDataList(photoWall)
        }
    }

    /**
     * 显示退出的提示框
     *
     */
    private fun showExitConfirm() {
        // This dialog is shown only for unsaved edits. Confirm discards them and closes; cancel
        // saves through updateToService, which closes after its toast.
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(ResourceIds.exitDialogTitle))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds.exitDialogConfirm))
            .setCancelText(ResourceUtils.resourceString(ResourceIds.exitDialogCancel))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setConfirmTextColor(ResourceUtils.resourceColor(ColorIds.confirmTextColor))
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setListener(object : AppConfirmDialog.Listener {
                /**
                 * 确定
                 *
                 */
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                    finish()
                }

                /**
                 * 取消
                 *
                 */
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    updateToService()
                    dialog.dismissDialog()
                }
            }).build().showInActivity(this, "AppExitDialog")
    }

    /**
     * 显示图片选择器
     *
     */
    private fun showImageSelect() {
        // The picker allows a single image and does not return it here. A chosen image is handled
        // in updateStepProfileBackground when an MDProfileBackgroundFilterEvent is delivered.
        val dialog = ImageSelectDialog()
        dialog.configure(
            "",
            ImageFilterSourceType.CAPTURE_EDIT_BG_PROFILE.code,
            maxCount = 1,
            isShowPreview = false
        )
        // Animated images (gif, webp) are listed only when the profile allows flash backgrounds.
        if (allowFlashBackground) {
            dialog.setFilterTypes(emptyArray())
        }
        dialog.showInActivity(this, classTag)
    }

    /**
     * 显示选择弹窗
     *
     */
    private fun showPhotoOptions() {
        // The flag passed to the option builder is true only when at least two slots are filled.
        // For example, [a,"",""] gives false and [a,b,""] gives true.
        val hasPics = adapter?.getDataList()?.count { it.isNotEmpty() } ?: 0
        val dialog = BottomOptionDialog(
            OptionDialogFactory.buildPicWallOptions(hasPics > 1))
        dialog.setOnOptionClickListener( { view, position, item, type ->
            when (type) {
                // selectedPosition still points at the tapped filled slot, so the new upload
                // replaces it in place.
                OptionDialogType.PIC_WALL_CHANGE -> {
                    showImageSelect()
                    dialog.dismissDialog()
                }
                OptionDialogType.PIC_WALL_DELETE -> {
                    // Deletion reuses applyResult with an empty string, which empties the slot and
                    // compacts the list.
                    applyResult("")
                    dialog.dismissDialog()
                }
                OptionDialogType.MANAGER_CANCEL -> {
                    dialog.dismissDialog()
                }
                else -> {
                    dialog.dismissDialog()
                }
            }
        })
        dialog.showInActivity(this, classTag)
    }

    /**
     * Turns the callback API into a suspend call. It waits until the callback delivers its
     * ResponseDTO, and cancelling the coroutine cancels the wait.
     */
    private suspend fun updatePhotoWall(newInfo: List<String>?): ResponseDTO<UpdatePicWallResponse?> {
        return withContext(Dispatchers.IO) {
            return@withContext suspendCancellableCoroutine { cont ->
                UserApiService.updatePhotoWall(newInfo) {
                    cont.resumeSafely(it)
                }
            }
        }
    }


    /**
     * 上传到服务器
     *
     */
    private fun updateToService() {
        lifecycleScope.launch {
            // Empty slots are stripped, so the server receives only URLs, in the current on-screen
            // order.
            val update = adapter?.getDataList()?.filter { !TextUtils.isEmpty(it) }
            val dto = updatePhotoWall(update)
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
            } else {
                if (TextUtils.isEmpty(dto.data?.resultToast)) {
                    ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds.updateSuccess))
                } else {
                    ToastUtil.showToast(dto.data?.resultToast)
                }
            }
            // The one-second pause lets the toast show before the screen closes. The screen closes
            // after a failed update too.
            delay(1000)
            getViewBinding()?.idCommitButton?.isEnabled = false
            // 保存照片墙信息（其他界面也能同步更新）
            UserInfoUpdateEvent().post()
            // Updating the snapshot makes isDirty false for any exit check that runs before finish
            // completes.
            photoWall = adapter?.getDataList()
            finish()
        }
    }


    /**
     * 上传动态图
     *
     */
    private fun uploadDynamicPic(filter: MDProfileBackgroundFilterEvent) {
        // A content Uri is first copied into a cache file so its size can be measured and its path
        // uploaded.
        val imageFile = resolveFile(filter.newUri, this)
        val path = imageFile?.absolutePath ?: ""
        // Integer division by 1 MiB truncates the size. For example, 900 KB gives 0 and is
        // accepted, while 1.5 MB gives 1 and is rejected. An empty path has length 0, passes this
        // check, and is then caught by the empty-path check.
        val sizeBytes: Long = File(path).length() / (1024 * 1024)
        if (sizeBytes >= 1) {
            ToastUtil.showToastRes(ResourceIds.fileTooLarge)
            return
        }
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToastRes(ResourceIds.uploadFailed)
            return
        }
        setLoading(true)
        lifecycleScope.launch {
            // The result is awaited immediately, so the upload runs in sequence with the rest of
            // this coroutine.
            val dynamicAvatar = lifecycleScope.async {
                uploadToAli(imageFile?.absolutePath ?: "")
            }
            val result = dynamicAvatar.await()
            setLoading(false)
            // uploadToAli signals failure with an empty string, which applyResult would otherwise
            // treat as a deletion.
            if (TextUtils.isEmpty(result)) {
                ToastUtil.showToastRes(ResourceIds.uploadFailed)
                return@launch
            }
            applyResult(result)
        }
    }

    /**
     * 上传静态图
     *
     */
    private fun uploadStaticPic(filter: MDProfileBackgroundFilterEvent) {
        lifecycleScope.launch {
            // 非动态图
            setLoading(true)
            // Static images are uploaded straight from newImagePath, with no cache copy.
            val result = uploadToAli(filter.newImagePath)
            setLoading(false)
            if (TextUtils.isEmpty(result)) {
                ToastUtil.showToastRes(ResourceIds.uploadFailed)
                return@launch
            }
            applyResult(result)
        }
    }

    /**
     * Resumes with the callback's info string, or with an empty string when info is null. The
     * success flag is not read.
     */
    private suspend fun uploadToAli(path: String): String {
        return withContext(Dispatchers.IO) {
            return@withContext suspendCancellableCoroutine { cont ->
                AliOssUploadApi.uploadFile(PhotowallDir, path) { success, info ->
                    cont.resumeSafely(info ?: "")
                }
            }
        }
    }

    /**
     * Reads the MediaStore DATA column from the first row of the cursor. If the query returns no
     * cursor, it falls back to the Uri's own path.
     */
    private fun getPathFromUri(contentUri: Uri): String? {
        val res: String?
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = managedQuery(contentUri, proj, null, null, null)
        if (cursor == null) {
            res = contentUri.path
        } else {
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            res = cursor.getString(columnIndex)
        }
        return res
    }

    /**
     * A null Uri or an unsupported scheme gives null, and a file Uri maps straight to a File. A
     * content Uri is copied into cacheDir under a name built from the current time plus a random
     * offset of 1000 to 2000 ms. The extension is taken from the MIME type; if the MIME type has
     * no known extension, the name ends in "null".
     */
    private fun resolveFile(inputUri: Uri?, context: Context): File? {
        return inputUri?.let {
            if (it.scheme == "file") return File(it.path)
            if (it.scheme == "content") {
                val contentResolver = context.contentResolver

                val filePath = context.cacheDir.absolutePath +
                        "/${System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000)}." +
                        MimeTypeMap.getSingleton()
                            .getExtensionFromMimeType(contentResolver.getType(it))
                val file = File(filePath)

                var fileInputStream: InputStream? = null
                var fileOutputStream: FileOutputStream? = null
                try {
                    fileInputStream = contentResolver.openInputStream(it)
                    fileOutputStream = FileOutputStream(file)
                    if (fileInputStream != null) {
                        // Android Q and later use android.os.FileUtils.copy; older versions use
                        // Kotlin's stream copyTo. If openInputStream returns null, an empty file
                        // is still returned.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            FileUtils.copy(fileInputStream, fileOutputStream)
                        } else {
                            getPathFromUri(it)
                            fileInputStream.copyTo(fileOutputStream)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    try {
                        fileOutputStream?.close()
                        fileInputStream?.close()
                    } catch (closeError: IOException) {
                        closeError.printStackTrace()
                    }
                    return null
                }

                // This close runs only after a successful copy.
                try {
                    fileOutputStream?.close()
                    fileInputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return file
            }
            return null
        }
    }

    /**
     * Unsaved edits route through the confirmation dialog instead of closing at once.
     */
    override fun exit() {
        if (isDirty()) {
            showExitConfirm()
            return
        }
        finish()
    }

    /**
     * Swipes leave the list unchanged.
     */
    override fun onItemSwiped(position: Int) {

    }

    override fun onViewBindingCreated(viewBinding: MdActivityUserAvatarBinding, savedInstanceState: Bundle?) {
        // The adapter starts empty; requestProfileData fills it after the network reply.
        adapter = PhotoWallAdapter(this, emptyList())
        val callBack: ItemTouchCallback? = ItemTouchCallback(this, this)
        val itemTouchHelper = ItemTouchHelper(callBack!!)
        itemTouchHelper.attachToRecyclerView(viewBinding.idRecyclerView)
        viewBinding.idRecyclerView.addOnItemTouchListener(object :
            RecyclerTouchListener(viewBinding.idRecyclerView) {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                // The tapped position is stored for applyResult. It has to be set before the
                // picker or options dialog opens, because the upload result arrives later.
                selectedPosition = viewHolder.layoutPosition
                val selectedInfo = adapter?.getDataList()?.get(selectedPosition)
                if (TextUtils.isEmpty(selectedInfo)) {
                    showImageSelect()
                } else {
                    showPhotoOptions()
                }
            }

            override fun onItemLongClick(viewHolder: RecyclerView.ViewHolder) {
                // Only filled slots start a drag, so empty slots stay at the end.
                val pos: Int = viewHolder.absoluteAdapterPosition
                val item: String? = adapter?.getItem(pos) as? String
                if (!CheckUtils.isEmptyText(item)) {
                    itemTouchHelper.startDrag(viewHolder)
                }
            }
        })
        viewBinding.idRecyclerView.adapter = adapter
        viewBinding.idCommitButton.setOnClickFunction(this::onCommitClicked)
        AppEventReporter.reportEvent("user_profile_background_editpage_show",)
        // The profile is requested last, once the adapter is attached and ready to receive the
        // list.
        requestProfileData()
    }

    /**
     * Moves the dragged item step by step while the drag passes over rows.
     */
    override fun onMove(fromPosition: Int, toPosition: Int) {
        if (!CheckUtils.isNotNull(
                adapter,
                getViewBinding()?.idRecyclerView
            )
        ) {
            return
        }
        // Drops onto an empty or invalid slot are refused, except at position 0, where any
        // non-null item is accepted.
        val item = adapter?.getItem(toPosition) as? String
        if (item == null || (toPosition != 0 && (CheckUtils.isInvalidText(
                item
            ) || CheckUtils.isEmptyText(item)))
        ) {
            return
        }
        // Adjacent swaps shift every item in between. For example, moving 0 to 2 in [a,b,c] gives
        // [b,a,c] and then [b,c,a].
        if (fromPosition < toPosition) {
            var i = fromPosition
            while (i < toPosition) {
                (adapter?.getDataList() as? MutableList<String>)?.let { Collections.swap(it, i, i + 1) }
                i++
            }
        } else {
            var i = fromPosition
            while (i >= toPosition + 1) {
                (adapter?.getDataList() as? MutableList<String>)?.let { Collections.swap(it, i, i - 1) }
                i--
            }
        }
        // notifyItemMoved animates the row, and the range update rebinds the shifted rows. Moving
        // 0 to 2 rebinds positions 0 and 1; moving 3 to 1 rebinds positions 2 and 3.
        adapter?.notifyItemMoved(fromPosition, toPosition)
        if (fromPosition < toPosition) {
            adapter?.notifyItemRangeChanged(fromPosition, toPosition - fromPosition)
        } else {
            adapter?.notifyItemRangeChanged(toPosition + 1, fromPosition - toPosition)
        }
    }

    /**
     * Receives the picker's result over EventBus. Events without an image path are ignored, and
     * isDynamic selects the upload route.
     */
    @Subscribe
    fun updateStepProfileBackground(event: MDProfileBackgroundFilterEvent) {
        if (TextUtils.isEmpty(event.newImagePath)) {
            return
        }
        if (!event.isDynamic) {
            uploadStaticPic(event)
            return
        }
        uploadDynamicPic(event)

    }

    /**
     * Runs when a drag ends. The full refresh and the commit-button update let a reorder register
     * as an unsaved change. A null holder, an empty list or a negative adapter position skips the
     * refresh.
     */
    override fun onItemCleared(viewHolder: RecyclerView.ViewHolder?) {
        if (!CheckUtils.isNotNull(
                viewHolder,
                adapter
            )
        ) {
            return
        }
        if (!CheckUtils.isEmptyCollection(adapter?.getDataList() as? Collection<*>?)) {
            if (viewHolder != null && viewHolder.adapterPosition >= 0) {
                adapter?.notifyDataSetChanged()
                getViewBinding()?.idCommitButton?.isEnabled = isDirty()
            }
        }
    }
}
