/*
 * A centred confirm dialog whose look is set up through Builder, which gathers title, content,
 * button texts and backgrounds, a tips row and a listener, then copies them into a new dialog's
 * private fields in build(). When the base class calls bindContent with the inflated view, those
 * fields decide what is shown: empty text hides the title, content or tips row, and -1 leaves the
 * layout's own background or colour. Clicks on confirm, cancel and the tips row all go through
 * onViewClick, which hands the dialog to the matching Listener method. The fields are read once in
 * bindContent, so they must be set before the view is bound.
 */
package com.galvavik.android.setting.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.ColorIds
import com.galvavik.android.LayoutIds
import com.galvavik.android.ViewIds
import com.galvavik.android.databinding.GalvavikDialogAppExitBinding
import click.ViewActionListener
import app.ui.ClickHelper

class AppConfirmDialog : BaseCenterDialogFragment(), View.OnClickListener, ViewActionListener {

    /**
     * Null until bindContent runs.
     */
    private var binding: GalvavikDialogAppExitBinding? = null
    private var title: CharSequence? = ""
    private var content: CharSequence? = ""
    private var confirmText: String = ""
    /**
     * -1 means no override, so the layout's background stays; the same holds for cancelBgSrc and
     * confirmTextColor.
     */
    private var confirmBgSrc: Int = -1
    private var cancelText: String = ""
    private var cancelBgSrc: Int = -1
    private var confirmTextColor = -1
    private var listener: Listener? = null
    private var showCancel: Boolean = true
    /**
     * Applied only to the content text, not to the title or tips.
     */
    private var gravity: Int = Gravity.CENTER
    private var tips: CharSequence? = ""
    private var hideTipsArrow = false
    private var lightTips: Boolean = false

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogAppExitBinding.bind(view)
        binding?.run {
            // Registers this dialog for clicks on the two buttons and the tips row; onViewClick
            // sorts them by view id.
            ClickHelper.setClickListener(this@AppConfirmDialog, idButtonCancel, idButtonConfirm, llTips)
            // An empty confirmText keeps the label from the layout; the cancel label below works
            // the same way.
            if (!TextUtils.isEmpty(confirmText)) {
                idButtonConfirm.text = confirmText
            }
            if (!TextUtils.isEmpty(cancelText)) {
                idButtonCancel.text = cancelText
            }
            if (confirmBgSrc != -1) {
                idButtonConfirm.setBackgroundResource(confirmBgSrc)
            }
            if (confirmTextColor != -1) {
                idButtonConfirm.setTextColor(confirmTextColor)
            }

            // TextUtils.isEmpty is true for both null and "", so setTitle(null) or an unset
            // content hides that view.
            if (TextUtils.isEmpty(content)) {
                idContent.visibility = View.GONE
            } else {
                idContent.visibility = View.VISIBLE
                idContent.text = content
                idContent.gravity = gravity
            }

            // Set whether or not the tips row is shown.
            ivTipsArrow.isVisible = !hideTipsArrow

            if (TextUtils.isEmpty(title)) {
                idTitle.visibility = View.GONE
            } else {
                idTitle.visibility = View.VISIBLE
                idTitle.text = title
            }

            if (TextUtils.isEmpty(tips)) {
                llTips.visibility = View.GONE
            } else {
                llTips.visibility = View.VISIBLE
                tvTips.text = tips
                // The light style adds a gradient; the normal branch clears any gradient so its
                // plain colour shows.
                if (lightTips) {
                    tvTips.setTextColor(ResourceUtils.getColor(ColorIds.tipsLight))
                    tvTips.setGradientColors(
                        ResourceUtils.getColor(ColorIds.tipsGradientStart),
                        ResourceUtils.getColor(ColorIds.tipsGradientEnd),
                        true
                    )
                } else {
                    tvTips.clearGradient()
                    tvTips.setTextColor(ResourceUtils.getColor(ColorIds.tipsNormal))
                }
            }

            if (cancelBgSrc != -1) {
                idButtonCancel.setBackgroundResource(cancelBgSrc)
            }
            // GONE rather than INVISIBLE, so a hidden cancel button takes no space.
            idButtonCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
            // Taps outside never close the dialog, whatever the Builder's cancelable flag says;
            // that flag only reaches isCancelable.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewClick(v: View?, id: Int) {
        // Dispatches on the view's own id, not the id argument; a null view matches no branch and
        // the click is ignored.
        when (v?.id) {
             ViewIds.buttonConfirm -> {
                // The dialog does not dismiss itself here or in the other branches, so closing it
                // is left to the listener.
                listener?.onConfirmClick(this)
            }
             ViewIds.buttonCancel -> {
                listener?.onCancelClick(this)
            }
             ViewIds.tips -> {
                listener?.onTipsClick(this)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.dialogAppExit
    }

    /**
     * Each click does nothing unless the listener handles it (most dialogs show no tips row, and
     * some take no action on cancel).
     */
    interface Listener {
        fun onConfirmClick(dialog: BaseCenterDialogFragment) {}
        fun onCancelClick(dialog: BaseCenterDialogFragment) {}
        fun onTipsClick(dialog: BaseCenterDialogFragment) {}
    }

    /** The [Listener] under the names other callers use. */
    interface AppConfirmDialogListener : Listener

    /**
     * Another alias of Listener that adds no members.
     */
    interface AppConfirmListener : Listener

    /** The [Builder] under the name most callers use. */
    class AppConfirmDialogBuilder : Builder()

    /**
     * Open so AppConfirmDialogBuilder can extend it; every setter returns Builder, not the
     * subtype.
     */
    open class Builder {
        private var title: CharSequence? = ""
        private var content: CharSequence? = ""
        private var confirmText: String = ""
        private var confirmBgSrc: Int = -1
        private var cancelText: String = ""
        private var cancelBgSrc: Int = -1
        private var confirmTextColor = -1
        private var listener: Listener? = null
        private var showCancel: Boolean = true
        /**
         * Has no matching dialog field; build() writes it to the base class's isCancelable
         * instead.
         */
        private var cancelable: Boolean = true
        private var gravity: Int = Gravity.CENTER
        private var tips: CharSequence? = ""
        private var lightTips: Boolean = false
        private var hideTipsArrow: Boolean = false

        /**
         * Unlike setTitle, this takes no null.
         */
        fun setContent(content: CharSequence): Builder {
            this.content = content
            return this
        }

        fun setTitle(message: CharSequence?): Builder {
            this.title = message
            return this
        }

        fun setConfirmText(confirmText: String): Builder {
            this.confirmText = confirmText
            return this
        }

        fun setConfirmBgSrc(confirmBgSrc: Int): Builder {
            this.confirmBgSrc = confirmBgSrc
            return this
        }

        fun setCancelText(cancelText: String): Builder {
            this.cancelText = cancelText
            return this
        }

        fun setCancelBgSrc(cancelBgSrc: Int): Builder {
            this.cancelBgSrc = cancelBgSrc
            return this
        }

        fun setConfirmTextColor(color: Int): Builder {
            confirmTextColor = color;
            return this
        }

        fun setListener(listener: Listener): Builder {
            this.listener = listener
            return this
        }

        fun setShowCancel(showCancel: Boolean): Builder {
            this.showCancel = showCancel
            return this
        }

        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        /**
         * Each call also resets lightTips, so a later setTips(text) goes back to the normal style.
         */
        fun setTips(tips: CharSequence, lightTips: Boolean = false): Builder {
            this.tips = tips
            this.lightTips = lightTips
            return this
        }

        fun setHideTipsArrow(hideTipsArrow: Boolean): Builder {
            this.hideTipsArrow = hideTipsArrow
            return this
        }


        fun setCancelable(cancel: Boolean): Builder {
            this.cancelable = cancel
            return this
        }

        /**
         * Each call makes a new dialog from the current values, so one builder can build several
         * dialogs that share the same listener object.
         */
        fun build(): AppConfirmDialog {
            val dialog = AppConfirmDialog()
            dialog.title = title
            dialog.confirmText = confirmText
            dialog.confirmBgSrc = confirmBgSrc
            dialog.content = content
            dialog.cancelText = cancelText
            dialog.cancelBgSrc = cancelBgSrc
            dialog.listener = listener
            dialog.confirmTextColor = confirmTextColor
            dialog.showCancel = showCancel
            dialog.isCancelable = this.cancelable
            dialog.tips = this.tips
            dialog.lightTips = this.lightTips
            dialog.gravity = this.gravity
            dialog.hideTipsArrow = this.hideTipsArrow
            return dialog
        }

    }

}
