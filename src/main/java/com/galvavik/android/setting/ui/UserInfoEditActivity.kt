/*
 * Shows and edits the signed-in user's profile: avatar, nickname, birthday, bio, interests and
 * location. bindUserInfo fills the screen from GalvavikConfigSp, and onClick opens the matching
 * editor for each row. Avatar changes arrive as MDProfileAvatarFilterEvent. Each image is uploaded
 * to OSS through uploadToAli, and the resulting URL is sent to UserApiService by updateToService
 * or updateDynamicToService. handleAvatarResult then updates the review overlay,
 * GalvavikConfigSp.avatarAudit and the cached userInfo. bindUserInfo reads that same state again
 * whenever a UserInfoUpdateEvent arrives.
 */
package com.galvavik.android.setting.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.FileUtils
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import androidx.lifecycle.lifecycleScope
import com.base.image.select.ui.ImageSelectDialog
import com.base.image.select.utils.ImageFilterSourceType
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.MDProfileAvatarFilterEvent
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikActivityUserinfoEditBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.PhoneArea
import com.galvavik.android.main.chat.user.IMUserRepository
import com.galvavik.android.main.me.model.UserInfoUpdateEvent
import com.galvavik.android.room.evvinor.model.DialogCloseEvent
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import app.common.resumeSafely
import app.ui.ClickHelper
import app.upload.dir.AliOssUploadApi
import app.upload.dir.PortraitDir
import app.upload.dir.UploadDir
import app.settings.AppCommonSp
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 个人信息编辑
 */
class UserInfoEditActivity : BaseMixToolbarVBActivity<GalvavikActivityUserinfoEditBinding>(), View.OnClickListener {

    /**
     * Filter types handed to every ImageSelectDialog this screen opens. It is an empty array, so
     * all pickers get the same empty filter list.
     */
    private val avatarDialogTags = arrayOf<String>()
    /**
     * Read from the "is_show_edit_avatar_dialog" extra in onViewBindingCreated. When true, the
     * image picker opens on its own shortly after the screen is bound.
     */
    private var showAvatarDialog = false

    // 修改国家
    private fun commitCountry(location: PhoneArea?) {
        // The loading indicator stays up until the server callback runs. The callback launches on
        // lifecycleScope, so hiding the loader and showing the toast happen on the main dispatcher
        // and are dropped if the activity is already destroyed.
        showLoading(true)
        UserApiService.updateUserInfo(location = location) {
            lifecycleScope.launch {
                showLoading(false)
                if (it.isFailure) {
                    ToastUtil.showToast(it.errorMsg)
                    return@launch
                }
                ToastUtil.showToast(ResourceUtils.resourceString(R.string.id_country_update_success))
            }
        }
    }

    /**
     * 处理头像结果
     */
    private fun handleAvatarResult(result: ResponseDTO<Boolean?>, staticPath: String, flashPath: String = "") {
        // The loader is hidden first on every path, because both upload flows leave it showing
        // until the server result arrives.
        showLoading(false)
        // This error code is tested before isFailure, so a response carrying it always takes the
        // review branch, whatever isFailure reports.
        if (result.errorCode == 1051433) {
            // 秒进入待审核状态
            DialogCloseEvent().post()
            // The shadow and review label mark the avatar as pending. The path saved to
            // avatarAudit makes bindUserInfo restore this overlay on later bindings.
            getViewBinding().viewShadow.visibility = View.VISIBLE
            getViewBinding().tvReview.visibility = View.VISIBLE
            // An empty flashPath means a static upload, so the static URL is shown and stored.
            // Otherwise the animated URL is used.
            if (TextUtils.isEmpty(flashPath)) {
                getViewBinding().idAvatar.loadAvatar(staticPath)
                GalvavikConfigSp.avatarAudit = staticPath
            } else {
                getViewBinding().idAvatar.loadAvatar(flashPath)
                GalvavikConfigSp.avatarAudit = flashPath
            }
        } else if (result.isFailure) {
            // 失败:toast提示
            ToastUtil.showToast(result.errorMsg)
        } else {
            // 上传成功后修改本地userInfo
            DialogCloseEvent().post()
            // Clearing avatarAudit makes bindUserInfo stop drawing the review overlay and fall
            // back to userInfo's avatar fields.
            GalvavikConfigSp.avatarAudit = ""
            // Requests a fresh profile with an empty callback. The local copy is patched below
            // without waiting for this request.
            UserApiService.getUserInfo {
            }
            getViewBinding().viewShadow.visibility = View.GONE
            getViewBinding().tvReview.visibility = View.GONE
            val userInfo = GalvavikConfigSp.userInfo
            if (TextUtils.isEmpty(flashPath)) {
                userInfo?.avatar = staticPath
                getViewBinding().idAvatar.loadAvatar(staticPath)
            } else {
                // For an animated avatar both fields are set: avatar holds the first-frame URL and
                // flashAvatar holds the animated one.
                userInfo?.avatar = staticPath
                userInfo?.flashAvatar = flashPath
                getViewBinding().idAvatar.loadAvatar(flashPath)
            }
            // Saves only when a cached userInfo exists. With no cached user, the avatar view still
            // changes but nothing is persisted.
            userInfo?.apply { GalvavikConfigSp.saveUserInfo(this) }
            ToastUtil.showToast(ResourceUtils.resourceString(R.string.id_avatar_update_success))
            IMUserRepository.updateMeUserInfo()
        }
    }

    /**
     * 显示头像源选择对话框
     */
    private fun showAvatarSourceDialog() {
        // Reports level 0 when richInfo is null.
        AppEventReporter.reportAvatarUploadClick(GalvavikConfigSp.richInfo?.level ?: 0, 2)
        // Both clauses require allowLocalAvatar to be non-null, so the album opens only when
        // richInfo exists and allowLocalAvatar is true. A null richInfo, or a null or false flag,
        // leads to the custom-avatar dialog instead.
        if ((GalvavikConfigSp.richInfo == null || GalvavikConfigSp.richInfo?.allowLocalAvatar == true) && GalvavikConfigSp.richInfo?.allowLocalAvatar != null) {
            val dialog = ImageSelectDialog()
            dialog.setFilterTypes(avatarDialogTags)
            dialog.configure("", ImageFilterSourceType.ALBUM_EDIT_AVATAR.code, maxCount = 1)
            dialog.show(supportFragmentManager, "")
        } else {
            showCustomAvatarDialog()
        }
    }

    private fun showCustomAvatarDialog() {
        // Defaults to 0 when richInfo or customAvatarForFree is missing. A positive count selects
        // the "use free" text and the level tips, while 0 selects the upgrade text with no tips.
        val leftFreeTimes = GalvavikConfigSp.richInfo?.customAvatarForFree?.leftFreeTimes ?: 0

        val confirmText = ResourceUtils.resourceString(if (leftFreeTimes > 0) R.string.id_custom_avatar_use_free else R.string.id_custom_avatar_go_upgrade)
        val tips = if (leftFreeTimes > 0) ResourceUtils.formatResourceString(R.string.id_custom_avatar_level_tips, GalvavikConfigSp.richInfo?.customAvatarLevel) else ""
        val title = GalvavikConfigSp.richInfo?.customAvatarForFree?.title ?: ""
        val content = GalvavikConfigSp.richInfo?.customAvatarForFree?.content ?: ""
        AppConfirmDialog.Builder()
            .setTitle(title)
            .setContent(content)
            .setConfirmText(confirmText)
            .setCancelText(ResourceUtils.resourceString(R.string.id_cancel))
            .setConfirmBgSrc(R.drawable.bg_dialog_confirm)
            .setCancelBgSrc(R.drawable.bg_dialog_cancel)
            .setConfirmTextColor(ResourceUtils.resourceColor(R.color.dialog_confirm_text))
            .setTips(tips)
            .setListener(object : AppConfirmDialog.Listener {
                // The confirm button only closes the dialog. The picker and link actions are wired
                // to onCancelClick and onTipsClick.
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    // With free uses left this button opens the avatar picker. Otherwise it opens
                    // the richLevel link.
                    if (leftFreeTimes > 0) {
                        val dialog = ImageSelectDialog()
                        dialog.setFilterTypes(avatarDialogTags)
                        dialog.configure("", ImageFilterSourceType.ALBUM_EDIT_AVATAR.code, maxCount = 1)
                        dialog.show(supportFragmentManager, "")
                    } else {
                        // Adds source=1093 as a query parameter. A link without "?" gets
                        // "?source=1093" appended, and one that already has a query gets
                        // "&source=1093".
                        val buffer = StringBuffer(AppCommonSp.richLevel)
                        if (!buffer.contains("?")) {
                            buffer.append("?source=1093")
                        } else {
                            buffer.append("&source=1093")
                        }
                        LinkDispatcher.dispatch(this@UserInfoEditActivity, buffer.toString())
                    }
                    dialog.dismissDialog()
                }

                override fun onTipsClick(dialog: BaseCenterDialogFragment) {
                    // Same link-building rule as the cancel path, but tips always open the link,
                    // whatever the free count.
                    val buffer = StringBuffer(AppCommonSp.richLevel)
                    if (!buffer.contains("?")) {
                        buffer.append("?source=1093")
                    } else {
                        buffer.append("&source=1093")
                    }
                    LinkDispatcher.dispatch(this@UserInfoEditActivity, buffer.toString())
                    dialog.dismissDialog()
                }
            })
            .build()
            ?.apply {
                // Not cancelable, so only the three callbacks close it. If build returns null
                // nothing is shown, but the lock-card event below is still reported.
                isCancelable = false
                show(supportFragmentManager, getPageTag())
            }
        AppEventReporter.reportAvatarEditLockCardShow()
    }

    /**
     * Turns the callback-based updateFlashAvatar into a suspend call. The coroutine resumes with
     * the server's ResponseDTO, and cancelling the caller cancels the wait.
     */
    private suspend fun updateDynamicToService(dynamic: String, firstFrame: String): ResponseDTO<Boolean?> {
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                UserApiService.updateFlashAvatar(dynamic, firstFrame) {
                    continuation.resumeSafely(it)
                }
            }
        }
    }

    /**
     * The same callback-to-suspend bridge for a single static avatar URL.
     */
    private suspend fun updateToService(path: String): ResponseDTO<Boolean?> {
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                UserApiService.updateCustomerAvatar(path) {
                    continuation.resumeSafely(it)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserInfo() {
        // A pending-review avatar takes precedence over the saved avatar. Otherwise flashAvatar is
        // shown when non-empty, else avatar.
        val avatarAudit = GalvavikConfigSp.avatarAudit
        if (!TextUtils.isEmpty(avatarAudit)) {
            getViewBinding().viewShadow.visibility = View.VISIBLE
            getViewBinding().tvReview.visibility = View.VISIBLE
            getViewBinding().idAvatar.loadAvatar(avatarAudit)
        } else {
            getViewBinding().viewShadow.visibility = View.GONE
            getViewBinding().tvReview.visibility = View.GONE
            if (!TextUtils.isEmpty(GalvavikConfigSp.userInfo?.flashAvatar)) {
                getViewBinding()?.idAvatar?.loadAvatar(GalvavikConfigSp.userInfo?.flashAvatar)
            } else {
                getViewBinding()?.idAvatar?.loadAvatar(GalvavikConfigSp.userInfo?.avatar)
            }
        }
        // Each setting row shares one item layout, so its icon, title, value and visibility are
        // set here. The interests row shows no value text.
        getViewBinding().settingItemNickname.ivIcon.setImageResource(R.drawable.ic_profile_nickname)
        getViewBinding().settingItemNickname.tvTitle.text = ResourceUtils.resourceString(R.string.id_nickname)
        getViewBinding().settingItemNickname.tvValue.visibility = View.VISIBLE
        getViewBinding().settingItemNickname.ivIcon.visibility = View.VISIBLE
        getViewBinding().settingItemNickname.tvValue.text = GalvavikConfigSp.userInfo?.name

        getViewBinding().settingItemBirthday.ivIcon.setImageResource(R.drawable.ic_profile_birthday)
        getViewBinding().settingItemBirthday.tvValue.text = GalvavikConfigSp.userInfo?.birthday
        getViewBinding().settingItemBirthday.tvValue.visibility = View.VISIBLE
        getViewBinding().settingItemBirthday.ivIcon.visibility = View.VISIBLE
        getViewBinding().settingItemBirthday.tvTitle.text = ResourceUtils.resourceString(R.string.id_birthday)

        getViewBinding().settingItemBio.ivIcon.setImageResource(R.drawable.ic_profile_bio)
        getViewBinding().settingItemBio.tvTitle.text = ResourceUtils.resourceString(R.string.id_bio)
        getViewBinding().settingItemBio.tvValue.visibility = View.VISIBLE
        getViewBinding().settingItemBio.ivIcon.visibility = View.VISIBLE
        getViewBinding().settingItemBio.tvValue.text = GalvavikConfigSp.userInfo?.sign

        getViewBinding().settingItemInterests.ivIcon.setImageResource(R.drawable.ic_profile_interests)
        getViewBinding().settingItemInterests.tvTitle.text = ResourceUtils.resourceString(R.string.id_interests)
        getViewBinding().settingItemInterests.ivIcon.visibility = View.VISIBLE

        getViewBinding().settingItemLocation.ivIcon.setImageResource(R.drawable.ic_profile_location)
        getViewBinding().settingItemLocation.tvValue.visibility = View.VISIBLE
        getViewBinding().settingItemLocation.ivIcon.visibility = View.VISIBLE
        getViewBinding().settingItemLocation.tvTitle.text = ResourceUtils.resourceString(R.string.id_location)
        getViewBinding().settingItemLocation.tvValue.text = GalvavikConfigSp.userInfo?.location?.name
    }

    @SuppressLint("CheckResult")
    override fun onViewBindingCreated(viewBinding: GalvavikActivityUserinfoEditBinding, savedInstanceState: Bundle?) {
        // "source" defaults to 0, and 0 is treated as absent, so no page-show event is reported
        // for it.
        showAvatarDialog = intent.getBooleanExtra("is_show_edit_avatar_dialog", false)
        val source = intent.getIntExtra("source", 0)
        if (source != 0) {
            AppEventReporter.reportProfileEditPageShow(source)
        }
        bindUserInfo()
        // All seven views route to this activity's onClick.
        ClickHelper.setClickListener(this, viewBinding.settingItemNickname.root, viewBinding.settingItemBirthday.root, viewBinding.settingItemBio.root, viewBinding.settingItemInterests.root, viewBinding.settingItemLocation.root, viewBinding.ivAvatarEdit, viewBinding.idAvatar)
        if (showAvatarDialog) {
            // The 500 ms wait runs in lifecycleScope, so the picker is not shown if the activity
            // is destroyed first.
            lifecycleScope.launch {
                delay(500)
                val dialog = ImageSelectDialog()
                dialog.setFilterTypes(avatarDialogTags)
                dialog.configure("", ImageFilterSourceType.ALBUM_EDIT_AVATAR.code, maxCount = 1)
                dialog.show(supportFragmentManager, "")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 454 is the request code used when the location row opens SettingCountryActivity.
        // Cancelled results, or results without data, are ignored.
        if (454 == requestCode && Activity.RESULT_OK == resultCode && null != data) {
            val location = data.getSerializableExtra("country") as PhoneArea
            // The row shows countryCode right away, before the server update in commitCountry
            // finishes.
            getViewBinding().settingItemLocation.tvValue.text = location.countryCode
            commitCountry(location)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both the avatar image and its edit icon open the same source choice.
            R.id.iv_avatar_edit, R.id.id_avatar -> {
                showAvatarSourceDialog()
                AppEventReporter.reportProfileEditAvatarClick()
            }

            R.id.setting_item_nickname -> {
                ActivityUtils.startActivity(this, UserInfoEditNickNameActivity::class.java)
            }

            R.id.setting_item_birthday -> {
                // Birthday editing is gated by a stored flag. When it is false, only a toast is
                // shown.
                if (!GalvavikBizMkv.getUserCanSetAge()) {
                    ToastUtil.showToast(ResourceUtils.resourceString(R.string.id_birthday_cannot_modify))
                } else {
                    ActivityUtils.startActivity(this, UserInfoEditBirthdayWheelActivity::class.java)
                }
            }

            R.id.setting_item_bio -> {
                ActivityUtils.startActivity(this, UserInfoEditBioActivity::class.java)
            }

            R.id.setting_item_interests -> {
                ActivityUtils.startActivity(this, UserInfoEditLabelsActivity::class.java)
            }

            R.id.setting_item_location -> {
                ActivityUtils.startActivityForResult(this, SettingCountryActivity::class.java, 454)
            }
        }
    }

    @SuppressLint("CheckResult")
    @org.greenrobot.eventbus.Subscribe
    fun updateStepProfileAvatar(event: MDProfileAvatarFilterEvent) {
        // Events with an empty newImagePath are dropped before any upload starts.
        if (TextUtils.isEmpty(event.newImagePath))
            return

        // isDynamic decides between one static upload and the two-file animated flow.
        if (!event.isDynamic) {
            uploadProfileAvatar(event)
        } else {
            uploadDynamicAvatar(event)
        }
    }

    private fun uploadProfileAvatar(event: MDProfileAvatarFilterEvent) {
        lifecycleScope.launch {
            showLoading(true)
            val url = uploadToAli(event.newImagePath)
            // uploadToAli returns an empty string when no URL came back, so that case is treated
            // as an upload failure.
            if (TextUtils.isEmpty(url)) {
                showLoading(false)
                ToastUtil.showToastRes(R.string.id_upload_avatar_fail)
                return@launch
            }
            val result = updateToService(url)
            handleAvatarResult(result, url)
        }
    }

    private fun uploadDynamicAvatar(event: MDProfileAvatarFilterEvent) {
        // The animated image is read from event.newUri and copied to a local file. The static
        // frame comes from event.newImagePath.
        val flashImageFile = copyUriToFile(event.newUri, this)
        // The byte length is integer-divided by 1048576. For example, 1,500,000 bytes gives 1 and
        // is rejected, while 900,000 gives 0 and passes. A null file gives a length of 0 here.
        val flashImageFileSize = File(flashImageFile?.absolutePath ?: "").length() / 1048576
        //大于一M提示图片过大
        if (flashImageFileSize >= 1) {
            ToastUtil.showToastRes(R.string.id_upload_fail_image_too_big)
            return
        }
        // A null copy leaves the path empty, so this branch shows the generic failure toast.
        val flashImagePath = flashImageFile?.absolutePath ?: ""
        if (TextUtils.isEmpty(flashImagePath)) {
            ToastUtil.showToastRes(R.string.id_upload_avatar_fail)
            return
        }
        showLoading(true)
        lifecycleScope.launch {
            // Both uploads start concurrently. The animated URL is awaited first, then the static
            // one, and the whole sequence takes as long as the slower upload.
            val newImagePathAfterCompressTask = lifecycleScope.async {
                uploadToAli(event.newImagePath)
            }
            val flashAvatarPathTask = lifecycleScope.async {
                uploadToAli(flashImageFile?.absolutePath ?: "")
            }
            val flashAvatarPath = flashAvatarPathTask.await()
            val newImagePathAfterCompress = newImagePathAfterCompressTask.await()
            // The animated URL goes up as the dynamic avatar and the static URL as its first
            // frame. handleAvatarResult receives them in static-then-flash order.
            val uploadResult = updateDynamicToService(flashAvatarPath, newImagePathAfterCompress)
            handleAvatarResult(uploadResult, newImagePathAfterCompress, flashAvatarPath)
        }
    }

    /**
     * 个人资料更新后刷新显示
     */
    @org.greenrobot.eventbus.Subscribe
    fun userInfoDataUpdate(event: UserInfoUpdateEvent) {
        // Re-reads everything from GalvavikConfigSp, so edits saved by the child editor activities
        // appear here.
        bindUserInfo()
    }

    private suspend fun uploadToAli(path: String): String {
        // The upload runs on IO. A null URL resumes with "", which is the empty-string signal the
        // callers check for.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                AliOssUploadApi.uploadFile(PortraitDir, path) { _, url -> continuation.resumeSafely(url ?: "") }
            }
        }
    }

    //通过Uri获取文件路径
    private fun getPathFromUri(uri: Uri?): String? {
        // Reads the MediaStore DATA column for the URI. When the query returns no cursor, it falls
        // back to the URI's own path.
        var path: String? = null
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = managedQuery(uri, projection, null, null, null)
        if (cursor == null) {
            path = uri?.path
        } else {
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // Only the first row is read.
            cursor.moveToFirst()
            path = cursor.getString(column_index)
        }

        return path
    }

    private fun copyUriToFile(uri: Uri?, context: Context): File? {
        // Only file and content schemes are handled. A null URI or any other scheme returns null.
        var result: File? = null
        if (uri?.scheme == ContentResolver.SCHEME_FILE) { // 如果URI的类型为文件
            // File URIs are used in place, with no copy made.
            result = File(uri.path)
        } else if (uri?.scheme == ContentResolver.SCHEME_CONTENT) { // 如果URI的类型为内容
            val contentResolver: ContentResolver = context.contentResolver
            // 生成一个随机文件名
            val fileName = (System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000)).toString() + ("." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri)))

            try {
                val inputStream: InputStream? = contentResolver.openInputStream(uri)
                // The copy goes into the app cache directory under that generated name.
                val file = File(context.cacheDir.absolutePath, fileName)
                val out = FileOutputStream(file)
                if (inputStream != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Android Q and later, FileUtils.copy streams the content into the
                        // cache file.
                        FileUtils.copy(inputStream, out)
                    } else {
                        getPathFromUri(uri)
                    }
                }
                // The streams are closed in their own try block, so a close failure is only logged
                // and the file is still returned.
                try {
                    out.close()
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // result is set whenever no IOException was thrown while opening or copying. An
                // IOException leaves it null.
                result = file
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }
}
