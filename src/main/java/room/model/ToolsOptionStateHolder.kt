/*
 * Wraps one ToolsOptionModel state value in an immutable holder object.
 */
package room.model

import com.galvavik.android.room.evvinor.model.ToolsOptionModel

class ToolsOptionStateHolder(val toolsOption: ToolsOptionModel)
