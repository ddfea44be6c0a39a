/*
 * Wraps a single input panel option in an immutable holder.
 */
package app.inputpanel

import com.galvavik.android.room.inputpanel.model.InputPanelOption

class InputPanelOptionHolder(val option: InputPanelOption)
