package com.galvavik.android.test

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.base.widget.activity.BaseActivity
import com.galvavik.android.databinding.ActivityTestLayoutBinding
import com.galvavik.android.databinding.GalvavikItemTestLayoutBinding

/**
 * Base of the test screens: a toolbar titled [getPageTitle] over a list that [setupContent] fills,
 * one row for each [addItemView]. The toolbar's back leaves through [exit].
 */
abstract class GalvavikBaseTestActivity : BaseActivity() {

    private var binding: ActivityTestLayoutBinding? = null

    abstract fun getPageTitle(): String

    abstract fun setupContent(savedInstanceState: Bundle?)

    fun getBinding(): ViewBinding? = binding

    fun getPageTag(): String = classTag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityTestLayoutBinding.inflate(layoutInflater)
        binding = viewBinding
        setContentView(viewBinding.root)
        viewBinding.idFixedToolbar.title = getPageTitle()
        viewBinding.idFixedToolbar.setNavigationOnClickListener { exit() }
        setupContent(savedInstanceState)
    }

    /** Adds a row showing [text]; a click on it runs [onClickListener] with the row. */
    fun addItemView(text: String, onClickListener: ((View) -> Unit)? = null) {
        val list = binding?.idTestLv ?: return
        val item = GalvavikItemTestLayoutBinding.inflate(layoutInflater, list, false)
        item.idItemTestTv.text = text
        onClickListener?.let { listener -> item.root.setOnClickListener(listener) }
        list.addView(item.root)
    }
}
