/*
 * Wraps one ToolsOptionModel value in an immutable holder object.
 */
package room.model

import com.galvavik.android.room.evvinor.model.ToolsOptionModel

class ToolsOptionHolder(val toolsOption: ToolsOptionModel)
