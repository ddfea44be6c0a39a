/*
 * Shows a room announcement in a bottom dialog that is either editable or read-only. onViewCreated
 * fills the field from the room context, sets the remaining-character label and picks the mode. A
 * text watcher then enables commit and keeps the label current. Commit sends the text through
 * setBillboard, and the result is handled on the lifecycle scope: toast, then dismiss and callback
 * on success.
 */
package com.galvavik.android.room.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.ui.KeyboardUtils2
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikDialogLantaRenAnnouncementBinding
import com.galvavik.android.room.voice.context.LantaRenContext
import kotlinx.coroutines.launch

internal class LantaRenAnnouncementDialog(
    private val roomContext: LantaRenContext? = null,
    private val needShadow: Boolean = false,
    val callback: (() -> Unit)? = null,
) : BaseBottomDialogFragment() {
    /**
     * Null until bindContent runs; every access uses safe calls, so earlier calls do nothing.
     */
    private var binding: GalvavikDialogLantaRenAnnouncementBinding? = null

    /**
     * Used only for the remaining-count label, for example 150 characters shows 50.
     */
    private val maxTitleLength = 200

    /**
     * Nothing is sent when roomContext is null; the reply arrives in onAnnouncementSaved.
     */
    private fun onCommitClicked(view: View) {
        roomContext?.setBillboard(
            binding?.etAnnouncement?.text.toString(),
        ) { success, msg ->
            onAnnouncementSaved(success, msg)
        }
    }

    private fun onAnnouncementSaved(
        success: Boolean,
        msg: String,
    ) {
        // lifecycleScope launches on the main dispatcher, so the keyboard and toasts are handled
        // on the UI thread whichever thread the callback uses.
        lifecycleScope.launch {
            KeyboardUtils2.hideKeyboard(context, binding?.etAnnouncement)
            // On failure the dialog stays open with the text intact, so the user can retry.
            if (!success) {
                ToastUtil.showToast(msg)
            } else {
                ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.announcementSaved))
                // Dismisses before invoking the callback.
                dismissDialog()
                callback?.invoke()
            }
        }
    }

    private fun setEditable(
        et: EditText?,
        mode: Boolean,
    ) {
        // Clearing focusable and long-click blocks typing and selection but leaves the text as it
        // is.
        et?.run {
            isFocusable = mode
            isLongClickable = mode
        }
    }

    override fun bindContent(
        view: View,
        inflater: LayoutInflater,
    ) {
        // Binds to the view inflated from getLayoutResId and wires the commit button.
        binding =
            GalvavikDialogLantaRenAnnouncementBinding.bind(view).apply {
                tvCommit.setOnClickFunction(::onCommitClicked)
            }
    }

    override fun getLayoutResId(): Int = ResourceIds2.lantaRenAnnouncementDialog

    override fun onStart() {
        super.onStart()
        // Returns early when there is no dialog or window yet.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        // The keyboard stays hidden until the field is tapped.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        attributes.width = ResourceUtils.screenWidth()
        // Dims the content behind the dialog by half with a shadow, and not at all without one.
        if (needShadow) {
            attributes.dimAmount = 0.5f
        } else {
            attributes.dimAmount = 0.0f
        }
        // Writing the attributes back is what applies the width and dim changes.
        window.attributes = attributes
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        roomContext?.let { roomContext ->
            val model = roomContext.getRoomBillboard()
            val content = model?.billboard
            if (!TextUtils.isEmpty(content)) {
                binding?.etAnnouncement?.setText(content)
            }
            // A null billboard counts as length 0, so the label shows 200.
            binding?.tvTitleLength?.text =
                (maxTitleLength - (content?.length ?: 0)).toString()
            // Read-only mode: editing disabled and commit/length hidden.
            if (!roomContext.isRoomSoundOn() && !roomContext.isUserOnSeat()) {
                setEditable(binding?.etAnnouncement, false)
                binding?.tvCommit?.visibility = View.INVISIBLE
                binding?.tvTitleLength?.visibility = View.INVISIBLE
                if (TextUtils.isEmpty(content)) {
                    // The hint is written as field text; the counter computed above is hidden in
                    // this mode.
                    binding?.etAnnouncement?.setText(ResourceUtils.getString(ResourceIds3.announcementEmptyHint))
                }
            } else {
                setEditable(binding?.etAnnouncement, true)
                binding?.tvCommit?.visibility = View.VISIBLE
                binding?.tvTitleLength?.visibility = View.VISIBLE
            }
        }
        // Registered after the initial setText calls, so loading the billboard or hint does not
        // enable commit or change the label.
        binding?.etAnnouncement?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Any edit, including deleting everything, enables commit.
                    binding?.tvCommit?.isEnabled = true
                    val content = binding?.etAnnouncement?.text?.toString()
                    binding?.tvTitleLength?.text =
                        (maxTitleLength - (content?.length ?: 0)).toString()
                }
            },
        )
    }
}
