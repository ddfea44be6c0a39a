/*
 * Builds a post before handing it to the feed context. The photo grid and the image panel mirror
 * each other: grid changes go to the panel through syncSelection, and panel picks or clears
 * replace the grid's data. The capture launcher is registered in onCreate, and each photo it takes
 * goes into the panel's capture edit. FeedCreateBase gives the panel's open height, and height 0
 * keeps it closed. launch fills the TAG_IMAGES extra that seeds the grid.
 */
package com.galvavik.android.main.feed.create

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import app.imagenav.ImageNavigator
import app.media.picker.MediaSelectManager
import app.moments.feed.PhotoAdapter
import app.ui.TextViewUtils
import app.upload.media.ImageSelectionListener
import com.base.image.select.utils.ImageFilterSourceType
import com.base.sys.media.CaptureCallback
import com.base.sys.media.MediaCaptureLauncher
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.adapter.BindingAdapter
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.ResourceIds3
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityMdFeedCreateBinding
import com.galvavik.android.databinding.GalvavikLayoutItemSubTopicBinding
import com.galvavik.android.main.feed.context.FeedController
import com.galvavik.android.main.feed.model.SubTopicBean
import com.galvavik.android.main.upload.PhotoBean
import com.galvavik.android.sys.AppEventReporter
import libx.android.common.isConnected

/** The heights of the image panel of the post editor. */
object FeedCreateBase {
    /** The panel as a preview below the text. */
    val collapsedHeight: Int = ResourceUtils.dpToPx(340f)

    /** The panel over (nearly) the whole screen. */
    val expandedHeight: Int = ResourceUtils.getScreenHeight() - ResourceUtils.dpToPx(136f)
}

/**
 * Writes a post: its text, up to nine photos (picked in the image panel, which opens from the add
 * tile) and optionally a sub-topic; "post" hands it to the feed context, which publishes it in the
 * background, and closes the screen.
 */
class FeedCreateActivity : BaseMixToolbarVBActivity<GalvavikActivityMdFeedCreateBinding>(), ImageSelectionListener {

    /**
     * This is looked up from the application on every access. When it is null, the topic list is
     * empty, and submit publishes nothing but still closes the screen.
     */
    private val feedContext: FeedController?
        get() = GalvavikApplication.application.getModuleContext(ContextType.FEED_CONTEXT) as FeedController?

    private var photoAdapter: PhotoAdapter? = null
    /**
     * Starts from the TAG_SUB_TOPIC extra and changes when a topic row or the chip's delete mark
     * is tapped. Null means the post has no sub-topic.
     */
    private var subTopic: SubTopicBean? = null
    /**
     * Read from the "source" extra, 0 when absent, and passed to both the click report and
     * publishFeed.
     */
    private var source = 0
    private var pickerLauncher: ActivityResultLauncher<Uri>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before the content is made, so the image panel gets a launcher.
        pickerLauncher = MediaCaptureLauncher.register(this, object : CaptureCallback {
            override fun onCaptured(filePath: String) {
                // The safe call skips the hand-off if the binding is already gone when the capture
                // returns.
                binding?.imageSelectView?.openCaptureEdit(filePath)
            }
        })
        super.onCreate(savedInstanceState)
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityMdFeedCreateBinding, savedInstanceState: Bundle?) {
        source = intent.getIntExtra("source", 0)
        subTopic = intent.getSerializableExtra("TAG_SUB_TOPIC") as? SubTopicBean

        // The callback fires when the grid's photos change and pushes the new selection to the
        // panel, keeping both views in step.
        val adapter = PhotoAdapter(this, MAX_PHOTOS, true, object : PhotoAdapter.PhotoListCallback {
            override fun onPhotosChanged(beans: List<PhotoBean>) {
                syncSelection(beans)
            }
        })
        photoAdapter = adapter
        viewBinding.gvFeedPhotos.adapter = adapter
        // With no TAG_IMAGES extra, the grid starts with no photos.
        val uris = intent.getParcelableArrayListExtra<Uri>(EXTRA_IMAGES).orEmpty()
        adapter.setData(uris.map { PhotoBean(it, "") })
        viewBinding.gvFeedPhotos.setOnItemClickListener { _, _, position, _ -> onPhotoClick(position) }

        viewBinding.imageSelectView.setSelectImageActivity(this, this)
        // The capture launcher takes the uri to write to; the panel declares it nullable.
        @Suppress("UNCHECKED_CAST")
        viewBinding.imageSelectView.setActivityResultLauncher(pickerLauncher as ActivityResultLauncher<Uri?>?)
        viewBinding.imageSelectView.setSourceTag(getPageTag(), ImageFilterSourceType.ALBUM_EDIT_FEED.code)
        viewBinding.imageSelectView.inflateView(LayoutInflater.from(this))
        // Pressing the panel's next button and tapping the cover both close the panel, and it also
        // starts closed.
        viewBinding.imageSelectView.setOnNextListener { setPanelHeight(0) }
        viewBinding.viewCover.setOnClickFunction { setPanelHeight(0) }
        setPanelHeight(0)

        bindSubTopics(viewBinding)
        viewBinding.tvPost.setOnClickFunction { submit() }
    }

    /**
     * The add tile (the adapter's placeholder) and the take-photo uri open the panel at the
     * collapsed height. Any other photo opens the image editor at that position. For example, in
     * [a, b, placeholder], tapping position 2 opens the panel and tapping position 1 edits b.
     */
    private fun onPhotoClick(position: Int) {
        val adapter = photoAdapter ?: return
        val item = adapter.getItem(position)
        if (item == adapter.placeholder || item.uri == MediaSelectManager.takePhotoUri) {
            setPanelHeight(FeedCreateBase.collapsedHeight)
        } else {
            ImageNavigator.openImageEdit(this, getPageTag(), adapter.photos, position, false)
        }
    }

    /** Shows the image panel at [height] (0 hides it); the cover dims the text while it is open. */
    private fun setPanelHeight(height: Int) {
        // Nothing happens when the binding or the panel's layout params are missing.
        val panel = binding?.imageSelectView ?: return
        val lp: ViewGroup.LayoutParams = panel.layoutParams ?: return
        // The panel is closed by giving it zero height, not by hiding it. Reassigning layoutParams
        // is what makes the new height take effect.
        lp.height = height
        panel.layoutParams = lp
        binding?.viewCover?.visibility = if (height > 0) View.VISIBLE else View.GONE
    }

    private fun bindSubTopics(viewBinding: GalvavikActivityMdFeedCreateBinding) {
        // The topic list is read once, from what the context holds at that moment. It is empty if
        // the context has not fetched its topics yet.
        val topics = feedContext?.getSubTopics().orEmpty()
        val list = viewBinding.recyclerViewSubTopic
        list.adapter = object : BindingAdapter<GalvavikLayoutItemSubTopicBinding, SubTopicBean>(this@FeedCreateActivity, topics) {
            override fun bindItem(itemVBinding: GalvavikLayoutItemSubTopicBinding, data: SubTopicBean, position: Int) {
                itemVBinding.tvSubTopic.text = data.name
                // Rows in the pick list never show a delete mark; only the chosen-topic chip uses
                // its delete mark.
                itemVBinding.ivDeleteSubTopic.visibility = View.GONE
                itemVBinding.root.setOnClickFunction {
                    subTopic = data
                    showSubTopic(viewBinding)
                }
            }
        }
        viewBinding.tvChooseSubTopic.ivDeleteSubTopic.setOnClickFunction {
            // Clearing the topic shows the pick list again.
            subTopic = null
            showSubTopic(viewBinding)
        }
        showSubTopic(viewBinding)
    }

    private fun showSubTopic(viewBinding: GalvavikActivityMdFeedCreateBinding) {
        val topic = subTopic
        // Exactly one of the chip and the pick list is visible: the chip when a topic is set, the
        // list when none is.
        viewBinding.tvChooseSubTopic.root.visibility = if (topic == null) View.GONE else View.VISIBLE
        viewBinding.tvChooseSubTopic.tvSubTopic.text = topic?.name.orEmpty()
        viewBinding.recyclerViewSubTopic.visibility = if (topic == null) View.VISIBLE else View.GONE
    }

    private fun syncSelection(photos: List<PhotoBean>) {
        val adapter = photoAdapter ?: return
        // The placeholder tile and photos without a uri are dropped before the list goes to the
        // panel.
        val uris = ArrayList(photos.filter { it != adapter.placeholder }.mapNotNull { it.uri })
        binding?.imageSelectView?.updateSelectedData(uris)
    }

    /**
     * The panel's selection replaces the grid's data entirely.
     */
    override fun onImagesSelected(selected: ArrayList<Uri>) {
        photoAdapter?.setData(selected.map { PhotoBean(it, "") })
    }

    override fun onSelectionCleared() {
        photoAdapter?.setData(emptyList())
    }

    private fun submit() {
        val content = TextViewUtils.getText(binding?.etFeedContent, true)
        val photos = photoAdapter?.photos.orEmpty()
        // A post with no text and no photos is refused with a tip, and so is any post while
        // offline.
        if (content.isEmpty() && photos.isEmpty()) {
            ToastUtil.showToastRes(ResourceIds3.select_complete_info_tip)
            return
        }
        if (!isConnected()) {
            ToastUtil.showToastRes(ResourceIds3.tip_no_network)
            return
        }
        AppEventReporter.reportFeedPublishClick(source)
        // The callback is null, so no result comes back here; publishing carries on in the context
        // after the screen closes.
        feedContext?.publishFeed(source, subTopic, content, photos, null)
        finish()
    }

    companion object {
        private const val MAX_PHOTOS = 9
        private const val EXTRA_IMAGES = "TAG_IMAGES"

        /** Opens the editor with the given images already picked. */
        fun launch(activity: Activity?, uris: ArrayList<Uri>?) {
            // A null activity does nothing.
            val context = activity ?: return
            val intent = Intent(context, FeedCreateActivity::class.java)
            // Without uris the extra is left out, and the editor opens with no photos.
            uris?.let { intent.putParcelableArrayListExtra(EXTRA_IMAGES, it) }
            context.startActivity(intent)
        }
    }
}
