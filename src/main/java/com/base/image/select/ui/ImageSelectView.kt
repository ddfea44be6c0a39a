/*
 * Turns a frame layout into a draggable media picker: after inflation it requests media
 * permission, loads gallery folders into an album spinner and a three-column grid, and reports
 * picks to an ImageSelectionListener. Selection state lives in MediaSelectManager; this view reads
 * it to enable and label the next button and to dispatch the result. setSelectImageActivity,
 * setSourceTag and the launcher setters need to run before inflateView, because the grid's click
 * handler copies the activity, tag, launcher and max count when it is built. While attached, bus
 * events refresh grid cells and forward filter results, and vertical drags resize the view and
 * report the final height.
 */
package com.base.image.select.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.event.callback.ValueCallback
import app.imagenav.ImageNavigator
import app.media.picker.MediaGridAdapter
import app.media.picker.MediaSelectManager
import app.media.picker.MediaSpinnerAdapter
import app.ui.TextViewUtils
import app.ui.ViewVisibility
import app.upload.media.ImageSelectionListener
import com.base.image.select.MediaSelectEvent
import com.base.image.select.utils.ImageFilterSourceType
import com.base.sys.media.AppMediaData
import com.base.sys.media.CaptureCallback
import com.base.sys.media.MediaCaptureLauncher
import com.base.sys.media.AppMediaGalleryResult
import com.base.sys.media.loadGalleryDataWithFilter
import com.base.sys.utils.CheckUtils
import com.base.sys.utils.MDImageFilterEvent
import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.main.widget.GridSpacingItemDecoration
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.GalvavikViewImageSelectBinding
import com.galvavik.android.main.feed.create.FeedCreateBase
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.views.XImageView
import com.galvavik.android.views.XSpinner
import com.galvavik.android.views.XTextView
import com.widget.ui.textview.MicoTextView
import java.util.concurrent.ConcurrentHashMap
import libx.android.design.core.featuring.LibxFrameLayout
import libx.android.media.album.MediaData
import libx.android.media.album.MediaType
import ixvanix.FeatureDefaults
import option.ImageSelectOption
import org.greenrobot.eventbus.Subscribe

class ImageSelectView : LibxFrameLayout {

    private val TAG: String = "ImageSelectView"
    /**
     * Raw screen coordinates of the last DOWN or MOVE, so each MOVE applies only the distance
     * since the previous event.
     */
    private var lastTouchX = 0
    private var lastTouchY = 0
    private val maxHeight: Int
    private val minHeight: Int
    private val defaultHeight: Int

    /**
     * Derives drag limits from the feed panel heights; for example, with expandedHeight 1200 px
     * and dp(88f) giving 264 px, minHeight is 936 px.
     */
    init {
        this.maxHeight = FeedCreateBase.expandedHeight
        this.minHeight = maxHeight - ResourceUtils.dp(88f)
        this.defaultHeight = FeedCreateBase.collapsedHeight + ResourceUtils.dp(44f)
    }

    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null
    private var captureActivityResultLauncher: ActivityResultLauncher<Uri?>? = null
    private var nextBtnView: XTextView? = null
    private var albumRootView: View? = null
    private var albumSpinnerView: XSpinner? = null
    private var arrowView: XImageView? = null
    private var recyclerView: RecyclerView? = null
    private var noPermissionView: View? = null
    private var dimView: View? = null
    private var nopermissionTv: MicoTextView? = null
    private var idSetUpTv: XTextView? = null
    private var spinnerShadow: View? = null
    private var titleBar: View? = null
    private var adapter: MediaSpinnerAdapter? = null
    private var mediaGridAdapter: MediaGridAdapter? = null
    private var sourceTag: String? = null
    private var showCamera = false
    private var allowMultiple = false
    private var allowVideo = false
    private var cropEnable = false
    private var maxCount = 0
    private var allowPreview = false
    private var showAlbumOption = false
    private var filterSourceType: ImageFilterSourceType? = null

    private var selectImageCallback: ImageSelectionListener? = null
    private var mediaType: MediaType = MediaType.IMAGE
    /**
     * Handed to MediaSelectManager.init during inflateView and replaced wholesale by
     * updateSelectedData.
     */
    var selected = arrayListOf<Uri>()
    /**
     * Folder id to media list, cleared and refilled after each successful gallery load; looking up
     * an unknown id yields null, which is passed on to the grid as is.
     */
    private var folderMediaMap = ConcurrentHashMap<String, List<AppMediaData?>>()
    private var spinnerOffset: Int = 0

    private var onMoveEndListener: ValueCallback<Int>? = null
    private var onNextListener: ValueCallback<Int>? = null
    /**
     * When true, the gallery load asks for both images and videos; otherwise it asks for images
     * only.
     */
    private var includeVideo: Boolean = false

    fun setOnMoveEndListener(onMoveEnd: ValueCallback<Int>?) {
        this.onMoveEndListener = onMoveEnd
    }

    fun setOnNextListener(onNext: ValueCallback<Int>?) {
        this.onNextListener = onNext
    }

    /**
     * 设置标题栏是否显示
     */
    fun setTitleBarVisible(isVisible: Boolean) {
        titleBar?.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Replaces the selection, pushes it to MediaSelectManager, then rebinds the current folder so
     * the grid redraws its checked state, and refreshes the next button.
     */
    fun updateSelectedData(newData: ArrayList<Uri>) {
        this.selected = newData
        MediaSelectManager.updateSelectedUris(this.selected)
        mediaGridAdapter?.setData(folderMediaMap[currentFolderId])
        updateNextEnabled()
        updateNextText()
    }

    /**
     * The int is mapped to an ImageFilterSourceType used when opening previews; the tag feeds
     * capture editing, the click handler and filter-event matching. Returns this so calls can be
     * chained.
     */
    fun setSourceTag(tag: String, source: Int): ImageSelectView {
        this.filterSourceType = ImageFilterSourceType.which(source)
        this.sourceTag = tag
        return this
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {

    }

    private fun log(msg: String) {
    }

    /**
     * Reads the list from MediaSelectManager rather than the local selected field.
     */
    private fun dispatchSelected() {
        val uris = MediaSelectManager.getSelectedUris()
        notifySelected(uris)
    }

    private fun notifySelected(uris: ArrayList<Uri>) {
        selectImageCallback?.onImagesSelected(uris)
    }

    /**
     * Starts on the all-media key, which is also the folder shown after every gallery load.
     */
    internal var currentFolderId: String = "GALLERY_ALL_FOLDER"
    /**
     * Does nothing while the grid adapter is not valid, leaving currentFolderId unchanged;
     * otherwise it records the id and shows that folder's list.
     */
    fun selectFolder(folderId: String) {
        if (CheckUtils.isValid(mediaGridAdapter)) {
            currentFolderId = folderId
            mediaGridAdapter!!.setData(folderMediaMap[folderId])
        }
    }

    /**
     * Null entries are dropped from the folder list before the position is prepared; a folder id
     * with no entry passes null instead.
     */
    internal fun previewMedia(
        baseActivity: BaseActivity,
        previewTag: String,
        mediaData: MediaData,
        currentFolderId: String,
    ) {
        ImageNavigator.openImageScan(
            baseActivity,
            previewTag,
            MediaSelectManager.preparePhotoCachePosition(
                mediaData,
                folderMediaMap[currentFolderId]?.filterNotNull()
            ), filterSourceType
        )
    }

    /**
     * onTouch 结束时会触发事件
     */
    private fun onMoveFinish() {
        log("onMoveFinish: $height")
        this.onMoveEndListener?.call(height)
    }

    /**
     * On grant this hides the no-permission view and starts a gallery load; on denial it shows the
     * no-permission view, whose setup link opens app settings.
     */
    private fun checkPermissionsForFragment(fragment: Fragment) {
        PermissionService.requestFromFragment(
            fragment,
            PermissionService.getMediaPermissions(),
            object : PermissionService.PermissionCallback() {
                override fun onPermissionResult(
                    weakActivity: FragmentActivity?,
                    isGrantedSuccess: Boolean,
                    grantedList: List<String>,
                    deniedList: List<String>
                ) {
                    if (isGrantedSuccess) {
                        //  权限同意
                        if (MediaType.VIDEO == mediaType) {
                            ViewVisibility.setVisible(dimView, true)
                        }
                        setNoPermissionVisible(false)
                        val mediaTypes = if (includeVideo) {
                            listOf(MediaType.IMAGE, MediaType.VIDEO)
                        } else {
                            listOf(MediaType.IMAGE)
                        }
                        // The callback fills the spinner, resets it to the first entry, swaps in
                        // the new folder map and then shows the all-media folder explicitly.
                        loadGalleryDataWithFilter(mediaTypes.toTypedArray(), { data: AppMediaGalleryResult ->
                            val uiList = data.spinnerItems
                            val folderMap = data.folderMediaMap
                            if (adapter != null) {
                                adapter!!.setItems(uiList)
                            }
                            if (albumSpinnerView != null) {
                                albumSpinnerView!!.visibility = View.VISIBLE
                                albumSpinnerView!!.setSelection(0)
                                arrowView!!.visibility = View.VISIBLE
                            }
                            // Clearing before putAll drops folders that are absent from the new
                            // result.
                            this@ImageSelectView.folderMediaMap.clear()
                            this@ImageSelectView.folderMediaMap.putAll(folderMap)
                            selectFolder("GALLERY_ALL_FOLDER")
                            if (MediaType.VIDEO == mediaType) {
                                ViewVisibility.setVisible(albumRootView, true)
                            }
                        })
                    } else {
                        setNoPermissionVisible(true)

                    }
                }

            }
        )
    }

    /**
     * Same flow as the fragment variant, but the permission request is issued from the activity.
     */
    private fun checkPermissionsForActivity(fragmentActivity: FragmentActivity) {
        PermissionService.requestFromActivity(
            fragmentActivity,
            PermissionService.getMediaPermissions(),
            object : PermissionService.PermissionCallback() {
                override fun onPermissionResult(
                    weakActivity: FragmentActivity?,
                    isGrantedSuccess: Boolean,
                    grantedList: List<String>,
                    deniedList: List<String>
                ) {
                    if (isGrantedSuccess) {
                        //  权限同意
                        if (MediaType.VIDEO == mediaType) {
                            ViewVisibility.setVisible(dimView, true)
                        }
                        setNoPermissionVisible(false)
                        val mediaTypes = if (includeVideo) {
                            listOf(MediaType.IMAGE, MediaType.VIDEO)
                        } else {
                            listOf(MediaType.IMAGE)
                        }
                        loadGalleryDataWithFilter(mediaTypes.toTypedArray(), { data: AppMediaGalleryResult ->
                            val uiList = data.spinnerItems
                            val folderMap = data.folderMediaMap
                            if (adapter != null) {
                                adapter!!.setItems(uiList)
                            }
                            if (albumSpinnerView != null) {
                                albumSpinnerView!!.visibility = View.VISIBLE
                                albumSpinnerView!!.setSelection(0)
                                arrowView!!.visibility = View.VISIBLE
                            }
                            this@ImageSelectView.folderMediaMap.clear()
                            this@ImageSelectView.folderMediaMap.putAll(folderMap)
                            selectFolder("GALLERY_ALL_FOLDER")
                            if (MediaType.VIDEO == mediaType) {
                                ViewVisibility.setVisible(albumRootView, true)
                            }
                        })
                    } else {
                        setNoPermissionVisible(true)
                    }
                }

            }
        )
    }

    private fun updateNextEnabled() {
        val hasSelected = MediaSelectManager.hasSelectedUris()
        // Throws if called before bindViews has set nextBtnView.
        nextBtnView!!.isEnabled = hasSelected
    }

    /**
     * Shown only when the album option is on, and disabled until something is selected.
     */
    private fun resetNextButton() {
        ViewVisibility.setVisible(nextBtnView, showAlbumOption)
        nextBtnView!!.isEnabled = false
    }

    /**
     * With 3 items selected the text becomes the textNext string followed by " (3)"; with none,
     * just the textNext string.
     */
    private fun updateNextText() {
        val size = MediaSelectManager.getSelectedUris().size
        if (size > 0) {
            TextViewUtils.setText(nextBtnView, "${ResourceUtils.getString(ResourceIds3.textNext)} ($size)")
        } else {
            TextViewUtils.setText(nextBtnView, ResourceUtils.getString(ResourceIds3.textNext))
        }
    }

    /**
     * Sends the current selection to the listener first, then tells the next listener with the
     * value 0.
     */
    private fun handleNextClick(view: View) {

        dispatchSelected()

        onNextListener?.call(0)

    }


    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the settings screen is started from the
     * application context, not an activity.
     */
    private fun openAppSettings() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data =
            Uri.fromParts("package", GalvavikApplication.getApplication().packageName, null)
        GalvavikApplication.getApplication().startActivity(intent)
    }

    /**
     * Built anew on each read with a fixed setup: camera, up to 9 items, multiple choice, preview,
     * album option and images only; crop is added when cropEnable is true.
     */
    private val imageSelectOption: ImageSelectOption
        get() {
            val builder = ImageSelectOption.Builder()
                .enableCamera()
                .setMaxCount(9)
                .enableMultiple()
                .enablePreview()
                .enableAlbumOption()
                .setMediaType(MediaType.IMAGE)
            if (cropEnable) {
                builder.enableCrop()
            }
            return builder.build()
        }

    /**
     * A fragment, when set, takes priority over the activity. Any throwable is printed and
     * swallowed, leaving the grid empty.
     */
    private fun checkStoragePermission() {
        val activity = this.activity

        log("start checkStoragePermission")
        try {
            if (fragment != null) {
                this.fragment?.let { checkPermissionsForFragment(it) }
            } else {
                activity?.let { checkPermissionsForActivity(it) }
            }
        } catch (e: Throwable) {
           e.printStackTrace()
        }

    }

    private fun setNoPermissionVisible(isVisible: Boolean) {
        ViewVisibility.setVisible(noPermissionView, isVisible)
    }

    /**
     * 初始化相册
     */
    private fun initAlbumGallery() {
        // Returns early unless the activity is a BaseActivity; the grid adapter then stays null
        // and selectFolder ignores every call.
        val baseActivity = activity as? BaseActivity ?: return
        log("start initAlbumGallery")
        // With no item animator, notifyItemChanged redraws a cell without a change animation.
        recyclerView!!.itemAnimator = null
        // Three columns with 12dp between cells and at the edges.
        val spaceItemDecoration = GridSpacingItemDecoration(context, 3)
        spaceItemDecoration.setHorizontalSpacing(ResourceUtils.dp(12f))
            .setVerticalSpacing(ResourceUtils.dp(12f)).setEdgeSpacing(ResourceUtils.dp(12f))
        recyclerView!!.addItemDecoration(spaceItemDecoration)
        // The click handler captures sourceTag, the capture launcher and maxCount at this moment;
        // later changes to these fields do not reach it.
        mediaGridAdapter = MediaGridAdapter(
            context,
            MediaClickHandler(baseActivity, this, sourceTag, captureActivityResultLauncher, maxCount),
            allowMultiple,
            allowVideo,
            showCamera
        )
        recyclerView!!.adapter = mediaGridAdapter
    }

    private fun initAlbumSpinner() {
        // The adapter is null when no activity has been set.
        adapter = activity?.let { MediaSpinnerAdapter(it, true) }
        albumSpinnerView!!.adapter = adapter

        // Picking a spinner entry switches the grid to that entry's folder id.
        albumSpinnerView?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedItem = adapter!!.getItem(position)
                selectFolder(selectedItem.folderId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun bindViews(viewBinding: GalvavikViewImageSelectBinding) {
        nextBtnView = viewBinding.tvNext
        spinnerShadow = viewBinding.spinnerShadow
        titleBar = viewBinding.titleBar
        albumRootView = viewBinding.root.findViewById(ResourceIds.idAlbumRoot)
        arrowView = viewBinding.idAlbumArrow
        albumSpinnerView = viewBinding.idAlbumSpinner
        // The drop-down spans the full screen width and is offset by spinnerOffset.
        albumSpinnerView!!.dropDownWidth = ResourceUtils.screenWidth()
        albumSpinnerView!!.dropDownVerticalOffset = spinnerOffset
        // While the drop-down is open, the shadow is hidden and the arrow flips up; closing
        // reverses both, and each arrow swap is posted 64 ms later.
        albumSpinnerView!!.setSpinnerEventsListener(object : XSpinner.SpinnerEventsListener {
            override fun onSpinnerOpened(spinner: Spinner?) {
                arrowView?.postDelayed({ showArrowUp() }, 64)
                spinnerShadow?.visibility = GONE
            }

            override fun onSpinnerClosed(spinner: Spinner?) {
                arrowView?.postDelayed({ showArrowDown() }, 64)
                spinnerShadow?.visibility = VISIBLE
            }

            private fun showArrowUp() {
                arrowView?.setImageResource(AppResourceIds.icArrowUp)
            }

            private fun showArrowDown() {
                arrowView?.setImageResource(AppResourceIds.icArrowDown)
            }
        })
        recyclerView = viewBinding.idRecyclerView
        noPermissionView = viewBinding.idNoPermissionView.root
        dimView = viewBinding.root.findViewById(ResourceIds.idDim)
        nopermissionTv = viewBinding.idNoPermissionView.nopermissionTv
        idSetUpTv = viewBinding.idNoPermissionView.idSetUpTv
        nextBtnView?.setOnClickListener { this.handleNextClick(it) }
        idSetUpTv?.setOnClickListener { this.openAppSettings() }
    }

    /**
     * Opens the captured photo in the image filter with the CAPTURE_EDIT_FEED source and the
     * current sourceTag.
     */
    fun openCaptureEdit(filePath: String) {
        ImageNavigator.openImageFilter(
            activity,
            filePath,
            sourceTag,
            ImageFilterSourceType.CAPTURE_EDIT_FEED,
            null
        )
    }

    /**
     * Dragging resizes the view: with height 800 px and the finger moving up 30 px, dy is -30 and
     * the new height is 830, clamped to the range 0 to maxHeight. A disabled view ignores touches.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.rawY.toInt()
                lastTouchX = event.rawX.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastTouchX
                val dy = event.rawY - lastTouchY


                val currentLayout = layoutParams
                log("before-height:${currentLayout.height}")
                val currentHeight = currentLayout.height
                // 已到最大高度时不再继续上拉
                if (currentHeight >= maxHeight && dy < 0.0f) {
                    log("max-height:${currentHeight}")
                    // The last-touch point is not updated here, so the next MOVE measures from the
                    // older point.
                    return true
                }

                // Starts from the measured height, not the layout-params value, and subtracts dy,
                // so upward motion makes the view taller.
                currentLayout.height = (height - dy.toInt()).coerceIn(0, maxHeight)
                setLayoutParams(currentLayout)
                log("{$dx,$dy}, after-height:${currentLayout.height}")

                // 更新上次触摸的位置
                lastTouchX = event.rawX.toInt()
                lastTouchY = event.rawY.toInt()
            }
            MotionEvent.ACTION_CANCEL -> {
                onMoveFinish()
                // Lets the parent intercept touches again after a cancelled gesture.
                parent.requestDisallowInterceptTouchEvent(false) // 释放事件拦截
            }

            MotionEvent.ACTION_UP -> {
                onMoveFinish()
            }
        }

        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }


    fun setActivityResultLauncher(captureActivityResultLauncher: ActivityResultLauncher<Uri?>?) {
        this.captureActivityResultLauncher = captureActivityResultLauncher
    }

    /**
     * When a fragment is given, the permission request goes through the fragment instead of the
     * activity.
     */
    fun setSelectImageActivity(
        iSelectImageActivity: ImageSelectionListener,
        activity: FragmentActivity,
        fragment: Fragment? = null
    ) {
        this.selectImageCallback = iSelectImageActivity
        this.activity = activity
        this.fragment = fragment
    }

    override fun getDefaultFeaturing(): Int {
        return FeatureDefaults.getDefaultFeature(this)
    }

    fun setSpinnerOffset(verticalOffset: Int) {
        log("setSpinnerOffset:$verticalOffset")
    }

    /**
     * Builds a new launcher on every call and stores it, replacing any earlier one; it is null
     * without an activity. A captured file path is sent to openCaptureEdit.
     */
    fun getLauncher(): ActivityResultLauncher<Uri?>? {
        captureActivityResultLauncher = activity?.let {
            MediaCaptureLauncher.createLauncher(it, object : CaptureCallback {
                override fun onCaptured(filePath: String) {
                    openCaptureEdit(filePath)
                }
            })
        }
        return captureActivityResultLauncher
    }

    /**
     * Option flags are copied before bindViews and initAlbumGallery because the grid adapter takes
     * allowMultiple, allowVideo and showCamera at construction. The permission check comes after
     * both adapters exist, since its load callback fills them.
     */
    fun inflateView(layoutInflater: LayoutInflater) {
        val binding = GalvavikViewImageSelectBinding.inflate(layoutInflater, this, true)
        val imageSelectOption = this.imageSelectOption
        if (CheckUtils.isValid(imageSelectOption)) {
            showCamera = imageSelectOption.showCamera
            allowMultiple = imageSelectOption.allowMultiple
            allowVideo = imageSelectOption.allowVideo
            allowPreview = imageSelectOption.allowPreview;
            showAlbumOption = imageSelectOption.showAlbumOption;
            maxCount = imageSelectOption.maxCount
            mediaType = imageSelectOption.mediaType
        }

        bindViews(binding)
        // Seeds the shared selection with maxCount and the current selected list.
        MediaSelectManager.init(maxCount, selected)

        TextViewUtils.setText(nopermissionTv, ResourceUtils.getString(ResourceIds3.textNoPermission))

        //init
        initAlbumGallery()


        resetNextButton()

        initAlbumSpinner()

        checkStoragePermission()

        updateNextText()
    }

    /**
     * Bus delivery to the subscriber methods below is tied to window attachment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 在组件附加到窗体时注册 EventBus
        EventBusProxy.register(this)
    }

    override fun onDetachedFromWindow() {
        // 在组件从窗体分离时反注册 EventBus
        EventBusProxy.unregister(this)
        super.onDetachedFromWindow()
    }


    /**
     * Finds the grid cell whose media id matches the event and refreshes only that cell; index 0
     * is skipped, and the last match wins. A cast or null failure refreshes the whole list
     * instead, while no match refreshes nothing.
     */
    @Subscribe
    fun onAlbumSelectEvent(albumSelectEvent: MediaSelectEvent) {
        if (CheckUtils.isValid(mediaGridAdapter, albumSelectEvent)) {
            try {
                val dataList = mediaGridAdapter!!.dataList
                var position = -1
                for (index in 1 until dataList.size) {
                    val mediaData: AppMediaData = dataList[index] as AppMediaData
                    if (mediaData.mediaData!!.mediaId == albumSelectEvent.id) {
                        position = index
                    }
                }
                if (position > 0) {
                    mediaGridAdapter!!.notifyItemChanged(position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mediaGridAdapter?.notifyDataSetChanged()
            }

            updateNextEnabled()

        }
        // Runs even when the adapter or event is not valid, so the listener and button label
        // follow every event.
        dispatchSelected()
        updateNextText()
    }

    /**
     * Every event clears the listener's selection; only an event that matches sourceTag then
     * delivers its image paths.
     */
    @Subscribe
    fun onImageFilterEvent(imageFilterEvent: MDImageFilterEvent) {
        selectImageCallback?.onSelectionCleared()
        if (MDImageFilterEvent.isMatch(imageFilterEvent, sourceTag)) {
            val selectedPaths = imageFilterEvent.selectedImagePaths
            notifySelected(selectedPaths)
        }
    }


}
