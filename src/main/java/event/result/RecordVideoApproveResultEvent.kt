/*
 * Event whose payload is a nullable VideoRecordActionInfo result.
 */
package event.result

import com.base.sys.utils.BaseEvent
import unnamed.VideoRecordActionInfo

class RecordVideoApproveResultEvent(val result: VideoRecordActionInfo?) : BaseEvent()
