/*
 * Shows a centred confirm dialog with a title, an optional body text and a confirm and a cancel
 * button, and reports which button was pressed to a caller-supplied Listener. Callers set it up
 * through the nested Builder, whose build() copies each setting into a new dialog instance. When
 * the base class asks for content, bindContent binds the layout and applies those settings. Button
 * clicks pass through onClick to onDialogClick, which sends them on to the Listener by view id.
 */
package com.galvavik.android.couple.dialog

import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.ui.ClickHelper
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogCpRemoveBinding
import listener.IDialogViewListener

class CoupleRemoveConfirmDialog : BaseCenterDialogFragment(), View.OnClickListener, IDialogViewListener{

    /**
     * Bound only in bindContent, so it stays null until the base class has inflated the layout;
     * every later access uses safe calls for that reason.
     */
    private var binding: GalvavikDialogCpRemoveBinding? = null
    private var message: String =""
    private var content: String =""
    private var spannedContent: Spanned? =null
    private var cancelText: String =""
    private var confirmText: String =""
    /**
     * -1 means "not set": bindContent then leaves the layout's own background or colour unchanged,
     * and the same rule holds for confirmBgSrc and confirmTextColor.
     */
    private var cancelBgSrc: Int = -1
    private var confirmBgSrc: Int = -1
    private var confirmTextColor: Int = -1
    /**
     * No Builder setter changes this flag, so build() always copies true and bindContent shows the
     * cancel button.
     */
    private var cancelButtonVisible: Boolean = true
    private var listener: Listener? = null

    /**
     * Each callback gets the dialog itself, so the receiver can dismiss it or inspect it.
     */
    interface Listener {
        fun onConfirm(dialog: BaseCenterDialogFragment)
        fun onCancel(dialog: BaseCenterDialogFragment)
    }

    /**
     * Every setter returns the same Builder so calls can be chained; fields left unset keep the
     * empty-string or -1 defaults that bindContent reads as "keep the layout default".
     */
    class Builder () {
        private var message: String =""
        private var content: String =""
        private var cancelText: String =""
        private var confirmText: String =""
        private var cancelBgSrc: Int = -1
        private var confirmBgSrc: Int = -1
        private var listener: Listener? = null
        private var confirmTextColor: Int = -1
        private var spannedContent: Spanned? =null
        private var cancelButtonVisible: Boolean = true
        private var cancelable = true
        fun setCancelText(cancelText: String): Builder {
            this.cancelText = cancelText
            return this
        }
        fun setConfirmText(confirmText: String): Builder {
            this.confirmText = confirmText
            return this
        }

        fun setCancelBgSrc(cancelBgSrc: Int): Builder {
            this.cancelBgSrc = cancelBgSrc
            return this
        }
        fun setConfirmBgSrc(confirmBgSrc: Int): Builder {
            this.confirmBgSrc = confirmBgSrc
            return this
        }
        fun setConfirmTextColor(color: Int): Builder {
            this.confirmTextColor = color
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }
        fun setContent(content: String): Builder {
            this.content = content
            return this
        }
        fun setListener(listener: Listener): Builder {
            this.listener = listener
            return this
        }

        fun setSpannedContent(spannableContent: Spanned?): Builder {
            this.spannedContent = spannableContent
            return this
        }
        /**
         * Copies each field into a fresh dialog, including isCancelable, so the settings are in
         * place before the base class calls bindContent.
         */
        fun build(): CoupleRemoveConfirmDialog {
            val dialog = CoupleRemoveConfirmDialog()
            dialog.message = this.message
            dialog.confirmText = this.confirmText
            dialog.confirmBgSrc = this.confirmBgSrc
            dialog.content = this.content
            dialog.spannedContent = this.spannedContent
            dialog.cancelText = this.cancelText
            dialog.cancelBgSrc = this.cancelBgSrc
            dialog.listener = this.listener
            dialog.confirmTextColor = this.confirmTextColor
            dialog.cancelButtonVisible = this.cancelButtonVisible
            dialog.isCancelable = this.cancelable
            dialog.confirmTextColor = this.confirmTextColor
            return dialog
        }
    }

    override fun getLayoutResId() = R.layout.galvavik_dialog_cp_remove
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogCpRemoveBinding.bind(view)
        // Registers this dialog as the click handler for both buttons, so clicks flow on to
        // onClick and then onDialogClick.
        ClickHelper.setClickListeners(this, binding?.idButtonCancel, binding?.idButtonConfirm)
        // An empty or unset button label leaves the text defined in the layout.
        if(!TextUtils.isEmpty(confirmText)){
            binding?.idButtonConfirm?.text=confirmText
        }
        if(!TextUtils.isEmpty(cancelText)){
            binding?.idButtonCancel?.text=cancelText
        }
        binding?.idTitle?.text = message
        if(confirmBgSrc != -1){
            binding?.idButtonConfirm?.setBackgroundResource(confirmBgSrc)
        }
        if(confirmTextColor != -1){
            binding?.idButtonConfirm?.setTextColor(confirmTextColor)
        }
        // Plain content only sets the body when it is non-empty; otherwise the body view is
        // hidden.
        if(TextUtils.isEmpty(content)){
            binding?.idContent?.visibility = View.GONE
        }else {
            binding?.idContent?.visibility = View.VISIBLE
            binding?.idContent?.text = content
        }
        // Spanned content, when non-empty, replaces plain content and forces the view visible. For
        // example, content "a" with spanned "b" shows "b", while both empty leave the view GONE.
        if(TextUtils.isEmpty(spannedContent)){
            binding?.idContent?.visibility = if(TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
        }else{
            binding?.idContent?.visibility = View.VISIBLE
            binding?.idContent?.text = spannedContent
        }
        if(cancelBgSrc != -1){
            binding?.idButtonCancel?.setBackgroundResource(cancelBgSrc)
        }
        // GONE rather than INVISIBLE, so the hidden cancel button takes up no space in the layout.
        binding?.idButtonCancel?.visibility = if(cancelButtonVisible) View.VISIBLE else View.GONE
        if(confirmTextColor != -1){
            binding?.idButtonConfirm?.setTextColor(confirmTextColor)
        }
    }

    /**
     * Matches the clicked view's id to a Listener callback; ids other than the two buttons, or a
     * null listener, produce no call.
     */
    override fun onDialogClick(v: View?, dialogId: Int) {
        when (v?.id) {
            R.id.id_button_confirm->{
                listener?.onConfirm(this)
            }
            R.id.id_button_cancel->{
                listener?.onCancel(this)
            }
        }
    }

    /**
     * Uses IDialogViewListener's own onClick body, which the explicit super qualifier chooses
     * among the inherited supertypes.
     */
    override fun onClick(v: View?) {
        super<IDialogViewListener>.onClick(v)
    }
}
