/*
 * Base dialog fragment that picks between an inset-aware dialog built by a lazily created input
 * panel and a plain ContainerDialog. Both kinds send window focus changes to onFocusChanged. It
 * also owns a main-thread Handler, a lazily created loading indicator and an optional destroy
 * callback, and onDestroyView releases all of them. The show overloads all lead to showInActivity,
 * showInFragment or the FragmentManager form, and dismissal goes through dismissSafely, which
 * checks host and activity state before dismissing.
 */
package com.base.widget.dialog

import dialog.LoadingDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.base.sys.utils.CheckUtils
import com.galvavik.android.room.inputpanel.widget.DialogFactory
import com.galvavik.android.room.inputpanel.widget.InsetsHost
import com.galvavik.android.room.inputpanel.widget.InsetsDefaults
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.LocaleManager
import libx.android.design.dialog.ContainerDialog
import libx.android.design.dialog.LibxDialogFragment
import libx.arch.mvi.ui.MviView

/**
 * Inflates its layout from getLayoutResId (then bindContent and initListeners run), stays
 * registered with the event bus while attached, and reports show and dismiss failures by logging or returning false rather than throwing.
 */
abstract class BaseFeaturedDialogFragment : LibxDialogFragment(), TaggedDialog,
    MviView,
    InsetsDefaults {
    /**
     * Set by the first getDialogTag call and never cleared, so the tag stays fixed for this
     * instance.
     */
    private var cachedDialogTag: String? = null

    /** [getDialogTag], as a property. */
    @get:JvmName("dialogTagValue")
    val dialogTag: String
        get() = getDialogTag()

    private var contentView: View? = null
    private var loadingIndicator: LoadingDialog? = null
    private var destroyCallback: Runnable? = null

    private var cachedInputPanel: DialogFactory? = null

    /**
     * Runs on the main looper; onDestroyView removes everything still pending on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Forwards the input panel dialog's focus changes to onFocusChanged, as the plain dialog in
     * onCreateDialog does.
     */
    inner class FeaturedInputPanel internal constructor(context: Context) : DialogFactory(context) {
        override fun onDialogFocusChanged(hasFocus: Boolean) {
            super.onDialogFocusChanged(hasFocus)
            this@BaseFeaturedDialogFragment.onFocusChanged(hasFocus)
        }
    }

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    protected abstract fun bindContent(contentView: View, inflater: LayoutInflater)

    protected open fun onContentReady() {
    }

    /** Runs after [bindContent], to set the content's listeners. */
    protected open fun initListeners() {
    }

    override fun getContentView(): View? = contentView

    fun contentView(): View? = contentView

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBusProxy.register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base onCreate with the fragment already attached, so requireContext has a
        // context to return.
        LocaleManager.updateContextLocale(requireContext(), javaClass.name)
    }

    /**
     * Not open, so subclasses cannot override it; it is called by both dialog kinds that
     * onCreateDialog can return.
     */
    protected fun onFocusChanged(hasFocus: Boolean) {

    }

    override fun onDestroyView() {
        // Cleared so that the next use of inputPanel creates a new panel from the current context.
        cachedInputPanel = null
        LoadingDialog.dismiss(loadingIndicator)
        loadingIndicator = null
        // Runs on every view teardown, not once per fragment, and the callback stays set
        // afterwards.
        destroyCallback?.run()
        // A null token removes all pending callbacks and messages, including runnables queued
        // through postDelayed.
        mainHandler.removeCallbacksAndMessages(null)

        // Failures while tearing down the base view are ignored.
        try {
            super.onDestroyView()
        } catch (t: Throwable) {
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBusProxy.unregister(this)
    }

    protected override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val config = config
        // config defaults to EMPTY_CONFIG, so a subclass must override it to get the
        // fits-system-windows dialog; the identity check means only that exact instance selects
        // the plain dialog.
        return if (config !== InsetsDefaults.EMPTY_CONFIG) inputPanel.createFitsSystemWindowsDialog(
            config
        ) else {
            object : ContainerDialog(requireContext()) {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    super.onWindowFocusChanged(hasFocus)
                    this@BaseFeaturedDialogFragment.onFocusChanged(hasFocus)
                }
            }
        }
    }

    protected override fun onCreateContentView(
        container: ViewGroup,
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): View? {
        val layoutResId = getLayoutResId()
        // Both View.NO_ID (-1) and 0 mean no layout: nothing is inflated, contentView keeps its
        // old value, and null is returned.
        return if (layoutResId == View.NO_ID || layoutResId == 0) null else {
            // Inflated against container so it gets layout params, but not attached to it.
            contentView = inflater.inflate(layoutResId, container, false)
            bindContent(contentView!!, inflater)
            initListeners()
            // onContentReady runs last, after bindContent and initListeners.
            onContentReady()
            contentView
        }
    }

    fun setDestroyCallback(destroyCallback: Runnable?) {
        this.destroyCallback = destroyCallback
    }

    /**
     * Runnables still pending when onDestroyView runs are dropped.
     */
    protected fun postDelayed(runnable: Runnable, delay: Long) {
        mainHandler.postDelayed(runnable, delay)
    }

    /** The form several callers use for [showInActivity]. */
    fun show(activity: FragmentActivity?, tag: String?): Boolean = showInActivity(activity, tag)

    /** The form several callers use for [showInFragment]. */
    fun show(parent: Fragment, tag: String?): Boolean = showInFragment(parent, tag)

    /**
     * Same as show(activity, tag); the caller's tag is used as given, unlike
     * showDialog(fragmentManager), which uses getDialogTag.
     */
    fun showDialog(activity: FragmentActivity?, tag: String?): Boolean = showInActivity(activity, tag)

    fun showDialog(parent: Fragment, tag: String?): Boolean = showInFragment(parent, tag)

    /** Shows the dialog in fragmentManager under [getDialogTag]. */
    fun showDialog(fragmentManager: FragmentManager): Boolean = try {
        super.show(fragmentManager, getDialogTag())
        true
    } catch (t: Throwable) {
        AppLog.error(t)
        false
    }

    open fun showInFragment(parent: Fragment, tag: String?): Boolean {
        // A parent with no host is not attached, so its childFragmentManager cannot be used; in
        // that case this logs and returns false without trying to show.
        return if (CheckUtils.isNotNull(parent.host)) try {
            super.show(parent.childFragmentManager, tag)
            true
        } catch (t: Throwable) {
            AppLog.error(t)
            false
        } else {
            AppLog.info("parent has no host! parent = $parent, tag = $tag")
            false
        }
    }

    open fun showInActivity(activity: FragmentActivity?, tag: String?): Boolean {
        // A null activity returns false without logging, unlike the finishing or destroyed case
        // below.
        if (activity == null) return false
        if (activity.isFinishing ||
            activity.isDestroyed
        ) {
            AppLog.error("activity is invalid! activity = $activity, tag = $tag")
            return false
        }

        try {
            super.show(activity.supportFragmentManager, tag)
            return true
        } catch (t: Throwable) {
            AppLog.errorWithTag("show() error! activity = $activity, tag = $tag", t)
            return false
        }
    }

    open fun dismissDialog() {
        // BaseBottomDialogFragment's drag release calls this, so overriding it also changes that
        // dismissal.
        dismissSafely(true)
    }

    fun dismissSafely(commitNow: Boolean = true) {
        // A fragment with no host is not attached; the dismissal is skipped with only a log.
        if (host == null) {
            AppLog.info("dismiss error! has no host!")
            return
        }

        val activity = activity

        if (activity == null ||
            activity.isFinishing ||
            activity.isDestroyed
        ) {
            AppLog.info("dismiss error! activity is invalid!")
            return
        }

        try {
            super.dismissWithCommit(commitNow)
        } catch (t: Throwable) {
            AppLog.error(t)
        }
    }

    protected fun setCancelOnTouchOutside(cancel: Boolean) {
        // Does nothing before the dialog exists, and the setting is not stored for later.
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    /**
     * Created on first access and kept until onDestroyView clears it; requireContext throws if
     * this runs while the fragment is detached.
     */
    protected val inputPanel: DialogFactory
        get() {
            if (cachedInputPanel == null) {
                cachedInputPanel = FeaturedInputPanel(requireContext())
            }
            return cachedInputPanel!!
        }

    override val config: InsetsHost.Config?
        get() = InsetsDefaults.EMPTY_CONFIG

    open fun getDialogTag(): String {
        if (cachedDialogTag == null) {
            cachedDialogTag = TaggedDialog.DialogTags.tagOf(this)
        }
        return cachedDialogTag!!
    }

    /**
     * true goes to showLoading and false to hideLoading.
     */
    protected fun setLoading(show: Boolean) {
        if (show) showLoading()
        else hideLoading()
    }

    /**
     * Same as setLoading(show).
     */
    protected fun showLoading(show: Boolean) {
        setLoading(show)
    }

    protected fun showLoading() {
        if (loadingIndicator == null) {
            // Created once and reused until onDestroyView dismisses it and clears the field.
            loadingIndicator = LoadingDialog.create(context)
        }

        LoadingDialog.show(loadingIndicator)
    }

    protected fun hideLoading() {
        // Only dismisses the indicator; the object is kept so that the next showLoading reuses it.
        LoadingDialog.dismiss(loadingIndicator)
    }
}
