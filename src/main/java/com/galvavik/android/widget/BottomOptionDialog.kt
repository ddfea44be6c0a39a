/*
 * A bottom-sheet dialog that shows option entities and reports taps on them. bindContent binds the
 * layout from getLayoutResId and adds a header row only for a non-empty title. It then hands the
 * options to an OptionAdapter and forwards each adapter click to the one stored callback, filling
 * in UNKNOWN for an entity with no type. The cancel row closes the dialog, but an option tap
 * closes nothing by itself.
 */
package com.galvavik.android.widget

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.function.ThreeArgFunction
import app.ui.bottomdialog.OptionAdapter
import com.base.widget.dialog.BaseBottomDialogFragment
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikDialogBottomOptionBinding
import com.galvavik.android.databinding.GalvavikItemBottomDialogHeaderBinding
import com.galvavik.android.widget.dialog.OptionDialogEntity
import com.galvavik.android.widget.dialog.OptionDialogType

/**
 * A bottom sheet that lists [options], under [title] when one is given and above a cancel button
 * when [showCancel]. A tapped option goes to the click listener with its view, position, entity
 * and type (UNKNOWN when the entity has none); the listener decides whether the dialog closes.
 */
class BottomOptionDialog @JvmOverloads constructor(
    private val options: List<OptionDialogEntity>,
    private val title: String? = null,
    private val showCancel: Boolean = true,
) : BaseBottomDialogFragment() {

    /**
     * This is read at tap time, so a listener set after the content is bound still gets clicks.
     * While it is null, taps are ignored.
     */
    private var onOptionClick: ((View, Int, OptionDialogEntity, OptionDialogType) -> Unit)? = null

    override fun getLayoutResId(): Int = ResourceIds2.galvavikDialogBottomOption

    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        val binding = GalvavikDialogBottomOptionBinding.bind(contentView)
        val list = binding.mRecyclerView
        list.layoutManager = LinearLayoutManager(contentView.context)
        if (!title.isNullOrEmpty()) {
            val header = GalvavikItemBottomDialogHeaderBinding.inflate(inflater, list, false)
            header.tvHeader.text = title
            list.addHeaderView(header.root)
        }
        val adapter = OptionAdapter(contentView.context, options)
        adapter.setItemClickListener(object : ThreeArgFunction<View, Int, OptionDialogEntity, Unit> {
            override fun invoke(p1: View, p2: Int, p3: OptionDialogEntity) {
                onOptionClick?.invoke(p1, p2, p3, p3.type ?: OptionDialogType.UNKNOWN)
            }
        })
        list.adapter = adapter
        binding.tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        // dismissDialog closes the sheet without calling the option callback.
        binding.tvCancel.setOnClickListener { dismissDialog() }
    }

    fun setOnOptionClickListener(listener: (View, Int, OptionDialogEntity, OptionDialogType) -> Unit) {
        onOptionClick = listener
    }

    /**
     * This and setOnItemClickListener only forward to setOnOptionClickListener, so each one
     * replaces any earlier callback.
     */
    fun setOnOptionClick(listener: (View, Int, OptionDialogEntity, OptionDialogType) -> Unit) {
        setOnOptionClickListener(listener)
    }

    fun setOnItemClickListener(listener: (View, Int, OptionDialogEntity, OptionDialogType) -> Unit) {
        setOnOptionClickListener(listener)
    }
}
