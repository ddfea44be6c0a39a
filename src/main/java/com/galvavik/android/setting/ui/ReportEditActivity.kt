/*
 * Runs a report screen where the user writes a description and attaches photos before sending a
 * report. Intent extras seed the report id, category item, content kind, prefilled text and
 * already uploaded photo fids, and returned image uris are merged in again through onNewIntent.
 * Submitting uploads the attached photos to ReportDir, then sends the report with the text, the
 * upload fids and the item's type code. The reply is handled in onReportResponse, which closes the
 * screen on success. The text watcher and the photo callback keep hasText and hasPhotos current
 * and refresh the submit button.
 */
package com.galvavik.android.setting.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import app.config2.ConfigRepository
import event.ChatLog
import app.imagenav.ImageNavigator
import app.media.picker.MediaSelectManager
import app.moments.feed.PhotoAdapter
import app.ui.KeyboardUtils2
import app.ui.TextViewUtils
import app.upload.dir.AliOssUploadApi
import app.upload.dir.ReportDir
import app.upload.media.UploadImageCollector
import com.base.sys.utils.CheckUtils
import com.base.sys.utils.DensityUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikActivityReportEditBinding
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.upload.PhotoBean
import com.galvavik.android.setting.model.GalvavikReportItemModel
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.launch
import libx.android.common.isConnected

class ReportEditActivity : BaseMixToolbarVBActivity<GalvavikActivityReportEditBinding>() {

    private val tag = "ReportEditActivity"

    /**
     * Set by CountTextWatcher from the field's length on each edit.
     */
    private var hasText = false
    /**
     * Set by addPhotos and by the adapter callback; it is false when only the placeholder remains.
     */
    private var hasPhotos = false

    private var photoAdapter: PhotoAdapter? = null
    private var reportItem: GalvavikReportItemModel? = null
    /**
     * Read from TAG_REPORT_ID and defaults to 0 when the extra is absent.
     */
    private var reportId: Long = 0

    // 举报类型
    private var reportContent = ReportContent.FEED

    override fun onViewBindingCreated(viewBinding: GalvavikActivityReportEditBinding, savedInstanceState: Bundle?) {

        val intent = this.getIntent()
        reportId = intent.getLongExtra("TAG_REPORT_ID", 0)
        reportItem = getIntent().getSerializableExtra("data") as? GalvavikReportItemModel

        // The cast is done only when the extra exists, so reportContent otherwise keeps FEED.
        var obj = getIntent().getSerializableExtra("TAG_REPORT_CONTENT")
        if (obj != null) {
            reportContent = obj as ReportContent
        }

        getIntent().getStringExtra("detail")?.let {
            viewBinding.idEt.setText(it)
        }

        // Photos that already have fids are passed to addPhotos below; with no extra the list is
        // empty.
        val fids = getIntent().getStringArrayListExtra("fids") ?: emptyList()
        viewBinding.idTitleTv.text = reportItem?.name

        viewBinding.idEt.addTextChangedListener(CountTextWatcher(viewBinding, this))

        // photoAdapter is read when a click happens, not when the listener is set, so assigning it
        // further down is enough.
        viewBinding.gvFeedPhotos.setOnItemClickListener { parent, view, position, id ->
            if (photoAdapter!!.getItemViewType(position) == 1) {
                val bean = photoAdapter!!.getItem(position)
                if (bean?.uri != null) {
                    if (TextUtils.equals(
                            MediaSelectManager.takePhotoUri.toString(),
                            bean.uri.toString()
                        )
                    ) {
                        // Null uris are replaced so that the list keeps one entry per photo, in
                        // adapter order.
                        val list: ArrayList<Uri> = ArrayList()
                        photoAdapter!!.photos.forEach { photo ->
                            list.add(photo.uri ?: Uri.parse(""))
                        }
                        ImageNavigator.openImageReport(
                            this@ReportEditActivity,
                            this@ReportEditActivity.getPageTag(),
                            list,
                        )
                    }
                }
            } else {
                // Other cells open the editor on the full photo list, starting at the clicked
                // position.
                ImageNavigator.openImageEdit(
                    this@ReportEditActivity,
                    this@ReportEditActivity.getPageTag(),
                    photoAdapter!!.photos,
                    position,
                    false,
                )
            }
        }

        photoAdapter = PhotoAdapter(
            this@ReportEditActivity,
            3,
            true,
            object : PhotoAdapter.PhotoListCallback {
                override fun onPhotosChanged(remains: List<PhotoBean>) {
                    val isEmpty: Boolean
                    // For example, remains = [placeholder] gives isEmpty true, so hasPhotos
                    // becomes false.
                    if (remains.isNotEmpty()) {
                        isEmpty =
                            if (remains.size == 1) remains.contains(photoAdapter!!.placeholder) else false
                    } else {
                        isEmpty = true
                    }

                    hasPhotos = isEmpty.not()
                    refreshSubmitButton()
                }
            },
        )
        viewBinding.gvFeedPhotos.adapter = photoAdapter
        // The adapter must exist before this call, or setData is skipped inside addPhotos.
        addPhotos(getIntent(), fids)
        viewBinding.button.setOnClickFunction {
            report(TextViewUtils.getText(viewBinding.idEt, true))
        }
        viewBinding.root.setOnClickFunction {
            AppLog.infoWithTag(tag, "click root, close keyboard")
            KeyboardUtils2.hideKeyboard(this@ReportEditActivity, viewBinding.idEt)
        }

        viewBinding.idEt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus.not()) {
                KeyboardUtils2.hideKeyboard(this, v)
            }
        }
    }

    /**
     * setIntent makes later getIntent calls see the new extras, and only the returned uris are
     * added here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent != null) {
            addPhotos(intent, null)
        }
    }

    private fun addPhotos(intent: Intent, fids: List<String>?) {
        // Any exception while building the list is logged, and the adapter keeps its previous
        // data.
        runCatching {
            val items = mutableListOf<PhotoBean>()
            // Fid-only photos come first with a null uri, then the uris; for example, 2 fids and 1
            // uri give 3 items.
            fids?.forEach {
                items.add(PhotoBean(null, it))
            }
            val uris: ArrayList<Uri>? = intent.getParcelableArrayListExtra("IMAGE_FEED_URIS")
            uris?.forEach {
                items.add(PhotoBean(it))
            }
            if (CheckUtils.isNotNull(photoAdapter)) {
                // setData replaces the adapter contents, so a new intent's uris take the place of
                // the earlier list.
                photoAdapter!!.setData(items)
            }
            hasPhotos = items.isNotEmpty()
            refreshSubmitButton()
        }.onFailure { AppLog.error(it) }
    }

    private fun refreshSubmitButton() {
        // Each call enables the button, whatever hasText and hasPhotos hold; when binding is null
        // nothing happens.
        binding?.button?.isEnabled = true
    }

    private fun report(content: String) {
        // When there is no connection, the method returns before loading is shown or anything is
        // uploaded.
        if (isConnected().not()) {
            ToastUtil.showToastRes(ResourceIds3.networkUnavailable)
            return
        }
        showLoading(true)
        val serverUris = photoAdapter!!.photos.map { it.uri }
        val photos = UploadImageCollector.collectFromUris(serverUris)
        AliOssUploadApi.uploadPhotos(
            ReportDir,
            photos.toMutableList(),
            null
        ) { success, _ ->
            if (reportItem == null) {
                // lifecycleScope runs this on the main thread, so the upload callback can hide
                // loading from any thread.
                lifecycleScope.launch {
                    showLoading(false)
                }
                // Without a report item the screen closes without sending a report.
                finish()
                return@uploadPhotos
            }
            if (success.not()) {
                lifecycleScope.launch {
                    showLoading(false)
                }
                ToastUtil.showToastRes(ResourceIds3.uploadFailed)
                return@uploadPhotos
            }
            // The fids of the uploaded photos, in their order.
            val fids = photos.mapNotNull { item -> item.fid }
            // The type code falls back to 0 when the item or its type is null.
            ConfigRepository.sendReport(
                reportId,
                content,
                fids,
                reportItem?.type?.code ?: 0,
                reportContent
            ) { this@ReportEditActivity.onReportResponse(it) }
        }
    }

    private fun onReportResponse(response: ResponseDTO<Boolean>) {
        lifecycleScope.launch {
            showLoading(false)
            // Success needs both the success flag and data equal to true; otherwise the server's
            // error message is shown.
            if (response.isSuccess && response.data == true) {
                ToastUtil.showToastRes(ResourceIds3.reportSuccess)
                finish()
                // After the screen finishes, a ChatLog event is posted.
                DensityUtils.post(ChatLog())
            } else {
                ToastUtil.showToast(response.errorMsg)
            }
        }
    }

    private class CountTextWatcher(
        private val binding: GalvavikActivityReportEditBinding,
        private val activity: ReportEditActivity,
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Shows the characters left out of 200; for example, 37 typed characters show 163.
            binding.idEtNum.text = "${200 - (binding.idEt.text?.length ?: 0)}"
            // hasText comes from the field's current length, so clearing the field sets it to
            // false.
            activity.hasText =
                if ((binding.idEt.text?.length ?: 0) > 0) true else false
            // Each edit refreshes the button after hasText is updated.
            activity.refreshSubmitButton()
        }
    }
}
