package com.galvavik.android.main.chat.keyboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A page of the chat input's panel: inflates [getLayoutId] and hands the view to [initViews].
 */
abstract class BasePanelFragment : Fragment() {

    protected abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view, layoutInflater, savedInstanceState)
    }

    open fun initViews(view: View, inflater: LayoutInflater, savedInstanceState: Bundle?) {
    }

    /** The tag this page shows its dialogs under. */
    fun getPageTag(): String = javaClass.simpleName
}
