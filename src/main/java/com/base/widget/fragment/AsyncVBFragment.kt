/*
 * A base Fragment that returns a placeholder layout at once and fills it with a ViewBinding built
 * off the main thread. By default, onCreateView starts a coroutine on the IO dispatcher that
 * creates the binding, switches to Main to store and attach it, and then posts initView.
 * Subclasses can take other paths: one that supplies a layout id skips the placeholder entirely,
 * and one that manages its own binding hands it in through onViewBindingCreated. onDestroyView
 * cancels the pending job, drops queued handler work, empties the placeholder and clears the
 * binding. Attach and detach handle locale wrapping and event-bus registration.
 */
package com.base.widget.fragment

import dialog.LoadingDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.base.sys.utils.IdGenerator
import com.base.widget.view.BindingFactory
import com.galvavik.android.databinding.GalvavikEmptyLayoutBinding
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.LocaleManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AsyncVBFragment<VB : ViewBinding> : Fragment() {
    /**
     * Caches the suffixed tag, so every call to getFragmentTag returns the same value for this
     * instance.
     */
    private var tagCache: String? = null
    /**
     * Kept across view recreations. onDestroyView only removes its children, so a later
     * onCreateView returns the same root.
     */
    private var emptyBinding: GalvavikEmptyLayoutBinding? = null
    /** The view's binding, null before the view is created and after it is destroyed. */
    @get:JvmName("viewBindingOrNull")
    protected var viewBinding: VB? = null
        private set
    private var loadingDialog: LoadingDialog? = null
    /**
     * The coroutine building the default binding. It is cancelled in onDestroyView so a binding
     * that finishes late is never attached.
     */
    private var bindingJob: Job? = null

    fun viewBinding(): VB? = viewBinding

    fun getViewBinding(): VB? {
        return this.viewBinding
    }

    private val logTag = "AsyncVBFragment"

    private val handler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        // The context is wrapped before super.onAttach, so this fragment resolves resources with
        // the locale kept for its tag.
        super.onAttach(LocaleManager.wrapContext(context, getFragmentTag()))
        AppLog.infoWithTag(logTag, "onAttach:${getFragmentTag()}")
        if (shouldRegisterEventBus()) {
            // Registration can be turned off by subclasses, but onDetach unregisters in every
            // case.
            EventBusProxy.register(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleManager.updateContextLocale(requireActivity(), getFragmentTag())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppLog.infoWithTag(logTag, "onCreateView:${getFragmentTag()}")
        // A layout-id provider bypasses the placeholder and binding entirely, and an id of 0 or -1
        // means the fragment has no view.
        if (this is ViewLayoutProvider) {
            val id = this.getLayoutId()
            if (id == 0 || id == -1) {
                return null
            }
            val view = inflater.inflate(id, container, false)
            onViewInflated(view, inflater, savedInstanceState)
            return view
        }

        if (emptyBinding == null) {
            emptyBinding = GalvavikEmptyLayoutBinding.inflate(inflater)
        }
        // If a self-managed binding already exists it is attached now; otherwise
        // onViewBindingCreated attaches it when the subclass supplies it.
        if (isBindingSelfManaged()) {
            AppLog.infoWithTag(logTag, "createBySelf: empty:$emptyBinding, vb: $viewBinding")
            this.viewBinding?.let { vb ->
                emptyBinding?.root?.addView(vb.root)
                onEmptyViewAttached()
            }
        } else {
            AppLog.infoWithTag(logTag, "create view binding: empty:$emptyBinding, vb: $viewBinding")
            if (this.viewBinding == null) {
                // The binding is inflated on the IO dispatcher, so createViewBinding must not
                // touch views that require the main thread.
                bindingJob = lifecycleScope.launch(dispatcher) {
                    val viewBinding = createViewBinding(inflater, container, savedInstanceState)
                    // Storing the binding and adding its root are view operations, so they run on
                    // the main thread.
                    withContext(Dispatchers.Main) {
                        this@AsyncVBFragment.viewBinding = viewBinding
                        emptyBinding?.root?.addView(viewBinding.root)
                        // Posting runs initView in a later main-thread message, after the root has
                        // been added to the placeholder.
                        viewBinding.root.post {
                            AppLog.infoWithTag(
                                logTag,
                                "create view binding post : empty:$emptyBinding, vb: ${this@AsyncVBFragment.viewBinding}"
                            )
                            initView(viewBinding, savedInstanceState, inflater)
                        }
                    }
                }
            }
        }

        // The placeholder is created earlier in this method if it was missing, so it is non-null
        // here.
        return emptyBinding!!.root
    }

    /**
     * 子类自行创建 ViewBinding 并调用 onViewBindingCreated 时返回 true
     */
    protected open fun isBindingSelfManaged(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLog.infoWithTag(logTag, "onDestroyView:${getFragmentTag()}")
        removeCallbacks()
        // The job is cancelled before the binding is cleared, so a pending main-thread step cannot
        // reattach a binding to a destroyed view.
        bindingJob?.cancel()
        bindingJob = null
        emptyBinding?.root?.removeAllViews()
        viewBinding = null

        loadingDialog?.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        AppLog.infoWithTag(logTag, "onDetach:${getFragmentTag()}")
        EventBusProxy.unregister(this)
    }

    /** [getFragmentTag], as a property. */
    @get:JvmName("fragmentTagValue")
    val fragmentTag: String
        get() = getFragmentTag()

    /** The tag that dialogs shown from this fragment go under. */
    fun getDialogTag(): String = getFragmentTag()

    /** The fragment's view, null before it is created and after it is destroyed. */
    fun rootView(): View? = view

    fun getFragmentTag(): String {
        // The class name gets a unique suffix on first use, so two instances of the same fragment
        // class get different tags.
        return tagCache ?: IdGenerator.appendUniqueSuffix(this.javaClass.name).also { tagCache = it }
    }

    open fun showLoading(isShow: Boolean) {
        val ctx = context ?: return
        // The dialog is created once and reused. If create returns null, show and hide receive
        // null.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(ctx)?.apply {
                setCancelable(false)
            }
        }
        if (!isShow) {
            LoadingDialog.hide(loadingDialog)
        } else {
            LoadingDialog.show(loadingDialog)
        }
    }

    protected open fun shouldRegisterEventBus(): Boolean = true

    protected open fun onEmptyViewAttached() {}

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    @MainThread
    protected fun onViewBindingCreated(vb: VB) {
        this@AsyncVBFragment.viewBinding = vb
        val layout = emptyBinding
        // Attaches only into an empty placeholder, so a binding that is already attached is not
        // added a second time.
        if (layout != null && layout.root.childCount == 0) {
            layout.root.addView(vb.root)
            onEmptyViewAttached()
        }

        AppLog.infoWithTag(logTag, "onCreateVBFinish: empty:$emptyBinding, vb: $viewBinding")
    }

    protected open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB {
        @Suppress("UNCHECKED_CAST")
        return BindingFactory.createViewBinding(this, inflater, container) as VB
    }

    protected abstract fun initView(viewBinding: VB, savedInstanceState: Bundle?, layoutInflater: LayoutInflater)

    protected open fun postDelayed(runnable: Runnable?, delayMillis: Long) {
        // A null runnable throws here, because of the non-null assertion.
        handler.postDelayed(runnable!!, delayMillis)
    }

    /** Runs [action] on the main thread after [delayMillis], unless the view is destroyed first. */
    protected fun runDelayed(action: Runnable, delayMillis: Long) {
        postDelayed(action, delayMillis)
    }

    protected open fun removeCallbacks() {
        // A null token removes every callback and message on this handler, including all work
        // queued through postDelayed.
        handler.removeCallbacksAndMessages(null)
    }
}
