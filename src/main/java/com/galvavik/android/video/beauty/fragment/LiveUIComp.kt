package com.galvavik.android.video.beauty.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

/**
 * Base of the beauty panel's pages: inflates the page's binding, hands it to initView once the
 * view exists and receives the EventBus events of pages that subscribe to them.
 */
abstract class LiveUIComp<VB : ViewBinding> : Fragment() {
    private var binding: VB? = null

    protected abstract fun createBinding(layoutInflater: LayoutInflater): VB

    protected open fun initView(vb: VB) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            EventBus.getDefault().register(this)
        } catch (e: EventBusException) {
            // A page without @Subscribe methods has no events to receive.
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createBinding(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { initView(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** The page's binding, or null before its view is created and after it is destroyed. */
    fun currentBinding(): VB? = binding

    /** The page's root view, or null before it is created and after it is destroyed. */
    fun rootView(): View? = view

    /** The page view's lifecycle owner, or null while there is no view. */
    fun uiLifecycleOwner(): LifecycleOwner? = viewLifecycleOwnerLiveData.value
}
