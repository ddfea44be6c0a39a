/*
 * Shows a bottom-sheet picker that lets the user choose images, and optionally videos, from device
 * albums, then hands the choice to an editor, a viewer or the feed publisher. The caller sets the
 * fields with configure and setFilterTypes. bindContent turns those fields into PickerOptions,
 * wires the views, seeds MediaSelectManager with the preselected URIs and builds the grid and
 * album spinner. After layout it asks for media permission and loads every folder into
 * folderImages, keyed by folder id; choosing a spinner entry pushes that folder's list to the grid
 * adapter. Selection state is held in MediaSelectManager, which the @Subscribe handlers read to
 * refresh the grid and buttons, and onDestroyView clears it.
 */
package com.base.image.select.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Spinner
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.base.image.select.MediaSelectEvent
import com.base.image.select.utils.ImageFilterSourceType
import com.base.image.select.utils.VideoFilterEvent
import com.base.sys.media.AppMediaData
import com.base.sys.media.CaptureResultCallback
import com.base.sys.media.MediaCaptureLauncher
import com.base.sys.media.defaultFilterMimeTypes
import com.base.sys.media.AppMediaGalleryResult
import com.base.sys.media.loadAppMediaGalleryData
import com.base.sys.utils.CheckUtils
import com.base.sys.utils.MDImageFilterEvent
import com.base.sys.utils.MDProfileBackgroundFilterEvent
import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.main.widget.GridSpacingItemDecoration
import com.galvavik.android.AppResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikDialogImageSelectBinding
import com.galvavik.android.main.feed.ui.FeedPublishLauncher
import com.galvavik.android.main.upload.PhotoBean
import com.galvavik.android.room.evvinor.model.DialogCloseEvent
import com.galvavik.android.sys.AppLog
import com.galvavik.android.views.XImageView
import com.galvavik.android.views.XSpinner
import com.galvavik.android.views.XTextView
import com.widget.ui.textview.MicoTextView
import com.widget.ui.view.GradientTextView
import org.greenrobot.eventbus.Subscribe
import app.imagenav.ImageNavigator
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import libx.android.common.CommonLog
import libx.android.common.fileExternalDirPath
import libx.android.media.album.MediaData
import libx.android.media.album.MediaType
import app.media.picker.MediaClickHandler
import app.media.picker.MediaGridAdapter
import app.media.picker.MediaLog
import app.media.picker.MediaSelectManager
import app.media.picker.MediaSpinnerAdapter
import pickeroptions.PickerOptions
import app.ui.TextViewUtils
import app.ui.ViewVisibility

/**
 * Fragment-based picker; configure must run before the view is bound, because bindContent reads
 * the fields that configure sets.
 */
class ImageSelectDialog() : BaseBottomDialogFragment() {
    /**
     * Sends a tap on a grid image to the dialog's sendMediaToChat, together with the folder
     * currently shown, so the viewer gets that folder's full list; all other click handling is
     * inherited from MediaClickHandler.
     */
    private class GalleryItemClickHandler(
        activity: BaseActivity,
        private val dialog: ImageSelectDialog,
        tag: String?,
        launcher: ActivityResultLauncher<Uri?>,
        maxCount: Int
    ) : MediaClickHandler(activity, tag, launcher, maxCount) {
        public override fun onImageClick(
            mdBaseActivity: BaseActivity,
            mediaData: MediaData?,
            sender: String?
        ) {
            dialog.sendMediaToChat(mdBaseActivity, sender, mediaData, dialog.currentFolderId)
        }
    }

    /**
     * Registered in a property initializer, which places registration in the fragment's
     * construction as the Activity Result API requires; each captured file path goes straight into
     * the image filter editor.
     */
    @Suppress("UNCHECKED_CAST")
    private val captureLauncher: ActivityResultLauncher<Uri?> =
        MediaCaptureLauncher.register(this, object : CaptureResultCallback {
            override fun onFileCaptured(filePath: String) {
                openImageEditor(filePath)
            }
        }) as ActivityResultLauncher<Uri?>

    private var mediaType: MediaType = MediaType.IMAGE
    private var showEffectIndex: Boolean = false
    private var effectIndexEnabled: Boolean = false
    private var previewEnabled: Boolean = false
    private var showPreview: Boolean = false
    private var showOkButton: Boolean = false
    /**
     * Upper bound on selectable items; it is passed to MediaSelectManager.init and the click
     * handler, and defaults to 9.
     */
    private var maxCount: Int = DEFAULT_MAX_COUNT
    /**
     * Preselected items supplied by configure; nulls are dropped before the list reaches
     * MediaSelectManager.
     */
    private var selectedImages: ArrayList<Uri?> = ArrayList()
    private var filterTypes: Array<out String?> = defaultFilterMimeTypes
    /**
     * Folder id to media list, cleared and refilled on each gallery load; ConcurrentHashMap
     * accepts no null keys or values, so the loader's map must contain none.
     */
    private var folderImages: ConcurrentHashMap<String?, List<AppMediaData>?> =
        ConcurrentHashMap<String?, List<AppMediaData>?>()
    private var recyclerView: RecyclerView? = null
    private var albumAdapter: MediaSpinnerAdapter? = null
    private var galleryAdapter: MediaGridAdapter? = null
    private var albumSpinner: XSpinner? = null
    private var albumArrow: XImageView? = null
    private var noPermissionView: View? = null
    private var noPermissionTv: MicoTextView? = null
    private var setUpTv: XTextView? = null
    private var emptyView: View? = null
    /**
     * Set by selectFolder and read by the click handler to pick the list the viewer pages through.
     */
    private var currentFolderId: String? = null
    private var nextButton: XTextView? = null
    /**
     * Caller's tag from configure; it is used to match incoming MDImageFilterEvents and is passed
     * along to the editors and the click handler.
     */
    private var source: String? = null
    private var sourceType: ImageFilterSourceType? = null
    private var previewTv: GradientTextView? = null
    private var previewLayout: View? = null
    private var loadingView: View? = null
    private var videoSelect = false
    private var needVideo = false
    private var spinnerShadow: View? = null
    private var titleBar: View? = null
    private val logTag = "ImageSelectDialog"

    protected override fun getLayoutResId(): Int = ResourceIds2.dialogImageSelect

    /**
     * The steps run in order: options first, so the flags reflect configure; views next, because
     * resetPreviewState and updateSelectedCount dereference nextButton and previewTv with !!;
     * MediaSelectManager.init before updateSelectedCount, so the count starts from the preselected
     * items.
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        val binding = GalvavikDialogImageSelectBinding.bind(view)
        val options = buildPickerOptions()
        if (CheckUtils.isNotNull(options)) {
            // effectIndexEnabled and previewEnabled are set only here, from the builder's
            // defaults, because configure has no parameter for them.
            showEffectIndex = options.isEffectImageIndex()
            effectIndexEnabled = options.isEffectIndexEnabled()
            previewEnabled = options.isPreviewEnabled()
            showPreview = options.isShowPreview()
            showOkButton = options.isShowOkBtn()
            maxCount = options.getMaxCount()
            mediaType = options.getMediaType()
        }

        initializeViews(binding)
        MediaLog.d("onCreate:" + getDialogTag() + ",selected:" + selectedImages)
        MediaSelectManager.init(maxCount, selectedImages.filterNotNull())
        TextViewUtils.setText(
            noPermissionTv,
            ResourceUtils.getString(ResourceIds3.noPermission)
        )
        initAlbumGallery()
        resetPreviewState()
        initAlbumSpinner()
        updateSelectedCount()

        // Posting to the root's queue delays the permission request and the gallery load until
        // after bindContent has returned and the views are attached.
        binding.root.post(Runnable {
            loadGalleryImages()
        })
    }

    /**
     * Starts from defaults with the current maxCount and the IMAGE type, then adds each option
     * whose flag is true. With configure's defaults (ok button, preview and effect index true,
     * needVideo false), three options are added and needVideo is skipped.
     */
    private fun buildPickerOptions(): PickerOptions {
        val options = PickerOptions.Builder()
            .withDefaults()
            .setMaxCount(maxCount)
            .setMediaType(MediaType.IMAGE)

        if (needVideo) {
            options.needVideo()
        }
        if (showOkButton) {
            options.showOkButton()
        }
        if (showPreview) {
            options.showPreview()
        }
        if (showEffectIndex) {
            options.effectImageIndex()
        }
        return options.build()
    }

    /**
     * Caches binding views in fields; loadingView and emptyView are found by id and may be null,
     * so every use of them goes through ViewVisibility.
     */
    private fun initializeViews(b: GalvavikDialogImageSelectBinding) {
        this.nextButton = b.tvNext
        this.spinnerShadow = b.spinnerShadow
        this.titleBar = b.titleBar
        this.previewTv = b.idPreviewTv
        this.previewLayout = b.idPreviewLv
        this.loadingView = b.root.findViewById<View?>(ResourceIds.loadingView)
        this.albumArrow = b.idAlbumArrow
        this.albumSpinner = b.idAlbumSpinner
        // The dropdown spans the full screen width with no vertical offset below the spinner.
        albumSpinner!!.setDropDownWidth(ResourceUtils.getScreenWidth())
        albumSpinner!!.setDropDownVerticalOffset(ResourceUtils.dpToPx(0f))
        // While the album list is open, the shadow is hidden and the arrow icon changes after a 64
        // ms post; closing the list reverses both.
        albumSpinner!!.setSpinnerEventsListener(object : XSpinner.OnSpinnerEventsListener {
            override fun onSpinnerOpened(spinner: Spinner?) {
                if (albumArrow != null) {
                    albumArrow!!.postDelayed(Runnable { albumArrow?.setImageResource(AppResourceIds.albumArrowOpened) }, 64)
                }
                if (spinnerShadow != null) {
                    spinnerShadow!!.setVisibility(View.GONE)
                }
            }

            override fun onSpinnerClosed(spinner: Spinner?) {
                if (albumArrow != null) {
                    albumArrow!!.postDelayed(Runnable {
                        albumArrow?.setImageResource(
                            AppResourceIds.albumArrowClosed
                        )
                    }, 64)
                }
                if (spinnerShadow != null) {
                    spinnerShadow!!.setVisibility(View.VISIBLE)
                }
            }
        })
        this.recyclerView = b.idRecyclerView
        this.noPermissionView = b.idNoPermissionView.root
        this.emptyView = b.root.findViewById<View?>(ResourceIds.emptyView)

        val noPermissionBinding = b.idNoPermissionView
        this.noPermissionTv = noPermissionBinding.nopermissionTv
        this.setUpTv = noPermissionBinding.idSetUpTv

        if (previewTv != null) {
            // Wraps each selected URI, in the order MediaSelectManager returns them, in a
            // PhotoBean and opens the editor at the first item.
            previewTv!!.setOnClickListener(View.OnClickListener { v: View? ->
                val imageUris = MediaSelectManager.getSelectedUris()
                val beans = ArrayList<PhotoBean?>()
                for (uri in imageUris) {
                    beans.add(PhotoBean(uri, ""))
                }
                if (getActivity() != null) {
                    ImageNavigator.openImageEdit(getActivity()!!, source, beans, 0, true)
                }
            })
        }
        if (nextButton != null) {
            // The selection is read and handed to the feed before the dialog is dismissed, so it
            // is taken before onDestroyView clears MediaSelectManager.
            nextButton!!.setOnClickListener(View.OnClickListener { v: View? ->
                confirmSelection()
                dismissDialog()
            })
        }
        if (setUpTv != null) {
            setUpTv!!.setOnClickListener(View.OnClickListener { v: View? -> this.openAppSettings() })
        }
    }

    /**
     * Fluent setup that returns this. The int source is mapped to sourceType, while the tag string
     * becomes source. The selectedImages list is stored as given, not copied.
     */
    public fun configure(
        tag: String,
        source: Int,
        selectedImages: ArrayList<Uri?> = ArrayList(),
        maxCount: Int = DEFAULT_MAX_COUNT,
        needVideo: Boolean = false,
        isShowOkBtn: Boolean = true,
        mVideoSelect: Boolean = false,
        isEffectImageIndex: Boolean = true,
        isShowPreview: Boolean = true
    ): ImageSelectDialog {
        this.needVideo = needVideo
        this.sourceType = ImageFilterSourceType.which(source)
        this.videoSelect = mVideoSelect
        this.showOkButton = isShowOkBtn
        this.showEffectIndex = isEffectImageIndex
        this.showPreview = isShowPreview
        this.source = tag
        this.maxCount = maxCount
        this.selectedImages = selectedImages
        return this
    }

    private fun openImageEditor(filePath: String?) {
        ImageNavigator.openImageFilter(getActivity(), filePath, source, sourceType, null)
    }

    private fun setNoPermissionVisible(visible: Boolean) {
        ViewVisibility.setVisible(noPermissionView, visible)
    }

    /**
     * Returns early if the host is not a BaseActivity, which leaves galleryAdapter null;
     * selectFolder and onAlbumSelectEvent then skip the grid.
     */
    private fun initAlbumGallery() {
        val baseActivity = this.activity as? BaseActivity ?: return
        logMessage("start initAlbumGallery")
        // With no item animator, notifyItemChanged from onAlbumSelectEvent redraws a cell without
        // a change animation.
        recyclerView!!.setItemAnimator(null)
        // Three columns, with 12 dp of horizontal, vertical and edge spacing.
        val decoration = GridSpacingItemDecoration(baseActivity, 3)
        decoration.setHorizontalSpacing(ResourceUtils.dpToPx(12f))
            .setVerticalSpacing(ResourceUtils.dpToPx(12f))
            .setEdgeSpacing(ResourceUtils.dpToPx(12f))
        recyclerView!!.addItemDecoration(decoration)
        val handler = GalleryItemClickHandler(baseActivity, this, source, captureLauncher, maxCount)
        galleryAdapter = MediaGridAdapter(baseActivity, handler, effectIndexEnabled, previewEnabled, showEffectIndex)
        recyclerView!!.setAdapter(galleryAdapter)
    }

    private fun initAlbumSpinner() {
        if (this.activity != null) {
            // The adapter is attached before the listener, and each spinner choice then calls
            // selectFolder with that entry's folderId.
            albumAdapter = MediaSpinnerAdapter(this.activity!!)
            albumSpinner!!.setAdapter(albumAdapter)
            if (albumSpinner != null) {
                albumSpinner!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                        selectFolder(albumAdapter!!.getItem(i).folderId)
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {
                    }
                })
            }
        }
    }

    /**
     * Opens this app's system details screen in a new task, so a user who denied media access can
     * grant it there.
     */
    private fun openAppSettings() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.setData(Uri.fromParts("package", GalvavikApplication.getInstance().getPackageName(), null as String?))
        startActivity(intent)
    }

    /**
     * Permission is requested through the current top activity, or null if that is not a
     * FragmentActivity. A grant leads to the gallery load, and a denial shows the no-permission
     * view. Any throwable from the whole request is only printed.
     */
    private fun loadGalleryImages() {
        try {
            val activity = GalvavikApplication.getInstance().getTopActivity()
            val permissions = PermissionService.getMediaPermissions()
            PermissionService.requestFromActivity(if (activity is FragmentActivity) activity else null, permissions, object : PermissionService.PermissionCallback() {
                override fun onPermissionResult(activity: FragmentActivity?, isGrantedSuccess: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    if (isGrantedSuccess) {
                        if (mediaType == MediaType.VIDEO) {
                            ViewVisibility.setVisible(emptyView, true)
                        }
                        setNoPermissionVisible(false)
                        try {
                            // Clears the external tempImg directory before loading; a failure
                            // there is logged and does not stop the load.
                            val external = fileExternalDirPath("tempImg")
                            if (external != null) {
                                File(external).deleteRecursively()
                            }
                        } catch (e: Throwable) {
                            CommonLog.e("safeThrowable", e)
                        }
                        // For example, with videoSelect true the loader is asked for both images
                        // and videos; otherwise it gets images only.
                        val types = if (videoSelect) {
                            listOf(MediaType.IMAGE, MediaType.VIDEO)
                        } else {
                            listOf(MediaType.IMAGE)
                        }
                        loadAppMediaGalleryData(
                            types,
                            { (albumItems, folderMap) ->
                                if (albumAdapter != null) {
                                    // The album list is filled before setSelection(0), so position
                                    // 0 refers to the first loaded album.
                                    albumAdapter!!.setItems(albumItems)
                                }
                                if (albumSpinner != null) {
                                    albumSpinner!!.setVisibility(View.VISIBLE)
                                    albumSpinner!!.setSelection(0)
                                    albumArrow!!.setVisibility(View.VISIBLE)
                                }
                                // Clearing before putAll drops folders from an earlier load that
                                // no longer exist.
                                folderImages.clear()
                                folderImages.putAll(folderMap)
                                // Shows the all-media folder by default; if the loader's map has
                                // no entry under this key, the adapter receives null.
                                selectFolder("GALLERY_ALL_FOLDER")
                                if (MediaType.VIDEO == mediaType) {
                                    ViewVisibility.setVisible(loadingView, false)
                                }
                            }, filterTypes
                        )
                    } else {
                        setNoPermissionVisible(true)
                    }
                }
            })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing unless galleryAdapter passes the null check, so currentFolderId also stays
     * unchanged in that case.
     */
    fun selectFolder(folderId: String) {
        if (CheckUtils.isNotNull(galleryAdapter)) {
            currentFolderId = folderId
            galleryAdapter!!.setData(folderImages.get(currentFolderId))
        }
    }

    @Subscribe
    fun onImageFilterEvent(imageFilterEvent: MDImageFilterEvent) {
        // Only events matching this dialog's source tag are handled; the edited paths go to the
        // feed publisher before the dialog closes.
        if (MDImageFilterEvent.isMatch(imageFilterEvent, source)) {
            val selectedImagePaths = imageFilterEvent.selectedImagePaths
            openFeedWith(selectedImagePaths)
            dismissDialog()
        }
    }

    @Subscribe
    fun confirmBackground(event: MDProfileBackgroundFilterEvent) {
        // Any background event with a non-empty path closes the dialog; no source tag is compared.
        if (TextUtils.isEmpty(event.newImagePath)) {
            return
        }
        dismissDialog()
    }

    private fun confirmSelection() {
        openFeedWith(ArrayList<Uri?>(MediaSelectManager.getSelectedUris()))
    }

    private fun openFeedWith(selected: ArrayList<Uri?>?) {
        FeedPublishLauncher.launch(activity, selected)
    }

    private fun sendMediaToChat(activity: BaseActivity, sender: String?, mediaData: MediaData?, folderId: String?) {
        // Passes the tapped item and the whole list of its folder to preparePhotoCachePosition,
        // and sends the result to the viewer with sourceType.
        ImageNavigator.openImageScan(
            activity, sender,
            MediaSelectManager.preparePhotoCachePosition(mediaData, folderImages.get(folderId)), this.sourceType
        )
    }

    @Subscribe
    fun onAlbumSelectEvent(albumSelectEvent: MediaSelectEvent) {
        // Refreshes the grid cell whose media id matches the event, then the button states; the
        // count label is updated even when the check fails.
        if (CheckUtils.isNotNull(galleryAdapter, albumSelectEvent)) {
            try {
                val data = galleryAdapter!!.dataList
                var pos = -1
                // The scan starts at index 1, so position 0 is never compared, and a later match
                // overwrites an earlier one. For example, with five items and a match at index 3,
                // only cell 3 is redrawn.
                for (i in 1..<data.size) {
                    val mediaData = data[i]!!.mediaData!!
                    if (mediaData.mediaId == albumSelectEvent.id) {
                        pos = i
                    }
                }
                if (pos > 0) {
                    galleryAdapter!!.notifyItemChanged(pos)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLog.infoWithTag("onAlbumSelectEvent", "exception:" + e)
                if (galleryAdapter != null) {
                    galleryAdapter!!.notifyDataSetChanged()
                }
            }
            updateNextButtonState()
        }
        updateSelectedCount()
    }

    /**
     * Both buttons follow MediaSelectManager: with a selection the preview label gets the enabled
     * color and a two-color gradient, and without one it gets the disabled color and no gradient.
     */
    private fun updateNextButtonState() {
        val hasSelection = MediaSelectManager.hasSelectedUris()
        nextButton!!.setEnabled(hasSelection)
        previewTv!!.setEnabled(hasSelection)
        if (hasSelection) {
            previewTv!!.setTextColor(ResourceUtils.getColor(StringIds.previewTextEnabled))
            previewTv!!.setGradientColors(Color.parseColor("#9655FF"), Color.parseColor("#3BE6F7"), true)
        } else {
            previewTv!!.setTextColor(ResourceUtils.getColor(StringIds.previewTextDisabled))
            previewTv!!.clearGradient()
        }
    }

    /**
     * Sets visibility from the showPreview and showOkButton flags and starts both buttons
     * disabled, even with preselected items; onResume then applies the real selection state.
     */
    private fun resetPreviewState() {
        ViewVisibility.setVisible(previewLayout, showPreview)
        previewTv!!.setEnabled(false)
        previewTv!!.clearGradient()
        ViewVisibility.setVisible(nextButton, showOkButton)
        nextButton!!.setEnabled(false)
    }

    /**
     * Appends the count to the next label only when it is positive; with two items selected the
     * text becomes the next string followed by " (2)".
     */
    private fun updateSelectedCount() {
        val size = MediaSelectManager.getSelectedUris().size
        if (size > 0) {
            TextViewUtils.setText(nextButton, ResourceUtils.getString(ResourceIds3.next) + " (" + size + ")")
        } else {
            TextViewUtils.setText(nextButton, ResourceUtils.getString(ResourceIds3.next))
        }
    }

    private fun logMessage(msg: String) {
        AppLog.infoWithTag(logTag, msg)
    }

    /**
     * Closes on any DialogCloseEvent, whatever its content.
     */
    @Subscribe
    fun onDialogCloseEvent(event: DialogCloseEvent) {
        dismissDialog()
    }

    /**
     * Closes on any VideoFilterEvent, including a null one.
     */
    @Subscribe
    fun onVideoFilterEvent(videoFilterEvent: VideoFilterEvent?) {
        dismissDialog()
    }

    /**
     * Reapplies the button state on each resume, for example after returning from the editor or
     * viewer.
     */
    override fun onResume() {
        super.onResume()
        updateNextButtonState()
    }

    /**
     * On each start the window gets a hidden soft keyboard, a transparent background, a 0.7 dim
     * behind it and bottom gravity, so the sheet sits at the screen's lower edge.
     */
    public override fun onStart() {
        super.onStart()
        val window = if (getDialog() != null) getDialog()!!.getWindow() else null
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.getAttributes()
            if (params != null) {
                params.dimAmount = 0.7f
            }
            if (params != null) {
                params.gravity = Gravity.BOTTOM
            }
            window.setAttributes(params)
        }
    }

    /**
     * Clears the shared selection so the next picker starts from its own preselected items, and
     * removes the spinner listener so no selectFolder call arrives after the view is gone.
     */
    override fun onDestroyView() {
        MediaSelectManager.clearSelection()
        if (albumSpinner != null) {
            albumSpinner!!.setOnItemSelectedListener(null as AdapterView.OnItemSelectedListener?)
        }
        super.onDestroyView()
    }

    /**
     * Replaces the MIME filter passed to the gallery loader; it only takes effect if called before
     * the posted load runs.
     */
    fun setFilterTypes(filterType: Array<out String?>): ImageSelectDialog {
        filterTypes = filterType
        return this
    }

    companion object {
        private const val DEFAULT_MAX_COUNT = 9
    }
}
