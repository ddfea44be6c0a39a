/*
 * A switch whose checked state can be set without reporting it to the listener, and whose tints
 * follow its enabled state. The setOnCheckedChangeListener override remembers the listener so that
 * silentlyChecked can detach it around the change and then reattach it.
 */
package com.widget.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

/**
 * Switch whose check can be set without telling its listener (silentlyChecked), and whose thumb
 * and track tints subclasses choose in applyTintColors, called whenever enabled changes.
 */
open class MixSwitchCompat : SwitchCompat {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var listener: CompoundButton.OnCheckedChangeListener? = null

    var silentlyChecked: Boolean
        get() = isChecked
        set(value) {
            val l = listener
            // Without detaching, setting isChecked would call the listener as if the user had
            // toggled the switch.
            super.setOnCheckedChangeListener(null)
            isChecked = value
            super.setOnCheckedChangeListener(l)
        }

    init {
        // Gives the initial tints for the enabled state the switch was built with.
        applyTintColors(isEnabled)
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
        super.setOnCheckedChangeListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        applyTintColors(enabled)
    }

    protected open fun applyTintColors(isEnable: Boolean) {
    }
}
