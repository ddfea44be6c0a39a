/*
 * A chat keyboard panel that lists device media, lets the user toggle items and passes the
 * selection to a MediaSendCallback found when attached. Loading goes one way: loadPhotos resets
 * the status view and asks the view model to load, and each PhotoPanelState it emits replaces the
 * adapter data. Clicks arrive through onViewClick and start a camera capture, open the album
 * picker or toggle an item. The adapter's selection is the shared state, and updateSendButton
 * reads it again after every change.
 */
package com.galvavik.android.main.chat.keyboard.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import com.base.image.select.utils.ImageFilterSourceType
import com.base.sys.media.MediaCaptureLauncher
import com.base.sys.media.MediaCaptureListener
import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.LayoutIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.FragmentChattingPanelPhotoBinding
import com.galvavik.android.main.chat.keyboard.MediaSendCallback
import com.galvavik.android.main.chat.keyboard.viewmodel.PhotoPanelState
import com.galvavik.android.main.chat.keyboard.viewmodel.PhotoPanelViewModel
import app.imagenav.ImageNavigator
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.media.album.MediaData
import app.chat2.PhotoPickerAdapter
import click.ViewActionListener
import viewext.set
import viewext.setVisible

/**
 * 照片选择面板。
 */
class PhotoPanelFragment : BasePermissionPanelFragment(),
    ViewActionListener {

    private var binding: FragmentChattingPanelPhotoBinding? = null
    private val viewModel by viewModels<PhotoPanelViewModel>()
    private var adapter: PhotoPickerAdapter? = null
    /**
     * Passed unchanged to both viewModel.loadData and openImageSelect.
     */
    private var loadPending = false
    /**
     * Set in onAttach and cleared in onDetach. While it is null, sending and opening the album do
     * nothing, and a capture passes a null source tag.
     */
    private var callback: MediaSendCallback? = null

    /**
     * Registered when the fragment is constructed, because AndroidX requires result launchers to
     * be registered before the fragment starts. A captured file path goes straight to the image
     * filter as a chat capture edit.
     */
    private val captureLauncher: ActivityResultLauncher<Uri> = MediaCaptureLauncher.register(
        this,
        object : MediaCaptureListener {
            override fun onCaptured(filePath: String) {
                ImageNavigator.openImageFilter(
                    activity,
                    filePath,
                    callback?.sourceTag,
                    ImageFilterSourceType.CAPTURE_EDIT_CHAT,
                    null,
                )
            }
        },
    )

    override fun initViews(view: View, inflater: LayoutInflater, savedInstanceState: Bundle?) {
        val binding = FragmentChattingPanelPhotoBinding.bind(view).also { this.binding = it }
        super.initViews(view, inflater, savedInstanceState)
        setOnClickFunction(binding.idPhotoSendBtn) { sendSelected() }
        adapter = PhotoPickerAdapter(requireContext(), this)
        binding.idPhotoSelectedRv.adapter = adapter
        setPlaceholder(AppResourceIds.photoPlaceholder, ResourceUtils.getString(StringIds.photoPlaceholder))
        // Without permission the panel shows NO_PERMISSION instead of the list; loadPhotos later
        // switches it back to NORMAL.
        if (!isPermissionGranted) {
            binding.root.status = MultipleStatusView.Status.NO_PERMISSION
        }
    }

    public override fun getLayoutId(): Int = LayoutIds.fragmentChattingPanelPhoto

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = FragmentUtils.findCallback(this, MediaSendCallback::class.java)
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed
        // rather than only when the fragment is.
        viewModel.mediaLiveData.observe(viewLifecycleOwner) { onStateChanged(it) }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Each time the ready panel becomes visible, it clears the old selection and scrolls back
        // to the top. This stops picks from an earlier showing from being sent by mistake.
        if (visible && isReadyToShow) {
            adapter?.clearSelection()
            binding?.idPhotoSelectedRv?.scrollToPosition(0)
            updateSendButton()
        }
    }

    override fun getPermissions(): List<String> = PermissionService.getMediaPermissions()

    override fun loadPhotos() {
        super.loadPhotos()
        binding?.root?.status = MultipleStatusView.Status.NORMAL
        viewModel.loadData(loadPending)
    }

    private fun onStateChanged(state: PhotoPanelState) {
        binding?.root?.status = MultipleStatusView.Status.NORMAL
        // The list is replaced as a whole. The send button is then recomputed in case the new data
        // changes the selected count.
        adapter?.setDataList(state.getMediaList())
        updateSendButton()
    }

    private fun sendSelected() {
        val adapter = this.adapter ?: return
        // A null result becomes an empty list, so the callback always receives a list. The
        // selection is cleared and the button hidden before the send is handed off.
        val selected = adapter.getSelectedItems(true) ?: emptyList()
        adapter.clearSelection()
        updateSendButton()
        callback?.sendMedia(selected)
    }

    private fun updateSendButton() {
        // For example, with three items selected the label reads "3" and the button shows. With
        // none selected, or no adapter, the count is 0, so the label is emptied and the button
        // hidden.
        val count = adapter?.getSelectedItems(false)?.size ?: 0
        binding?.idPhotoSendText?.let { text ->
            if (count > 0) {
                text.set(count.toString())
                binding?.idPhotoSendBtn.setVisible(true)
            } else {
                text.set("")
                binding?.idPhotoSendBtn.setVisible(false)
            }
        }
    }

    override fun onViewClick(view: View?, id: Int) {
        when (id) {
            // This reaches the same send path as the button's own click handler.
            ResourceIds.photoSend -> sendSelected()
            ResourceIds.id_take_photo_fl -> MediaCaptureLauncher.launch(activity, captureLauncher)
            ResourceIds.id_album_selected_fl -> callback?.let {
                ImageNavigator.openImageSelect(
                    activity,
                    it.sourceTag,
                    ImageFilterSourceType.ALBUM_EDIT_CHAT,
                    null,
                    loadPending,
                )
            }
            else -> (view?.tag as? MediaData)?.let {
                adapter?.toggleSelection(it)
                updateSendButton()
            }
        }
    }
}
