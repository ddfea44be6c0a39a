/*
 * Turns the callback-based FamilyApi calls into suspend functions. Each method opens a
 * suspendCancellableCoroutine, starts the matching FamilyApi call with a callback, and resumes the
 * caller with the ResponseDTO it receives through resumeSafely. The methods share no state and
 * need no particular call order. Only applyToFamily changes the result before handing it back,
 * setting a tourist flag on the response data.
 */
package family

import app.common.resumeSafely
import com.galvavik.android.family.model.FamilyApplyResponse
import com.galvavik.android.family.model.FamilyCreatePreResponse
import com.galvavik.android.family.model.FamilyCreateResponse
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.family.model.FamilyPageResponse
import com.galvavik.android.family.model.FamilyTaskListResponse
import com.galvavik.android.main.chat.group.model.GroupMemberInfo
import com.galvavik.android.main.chat.group.model.GroupMemberType
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Has no fields, so any instance works the same. Several wrappers call a FamilyApi method under
 * another name, such as getFamilyPage calling getFamilyDetail and deleteFamilyTask calling
 * familyTaskReward.
 */
class FamilyApi2 {
    /**
     * Passes image, familyName and familyDescription to FamilyApi.createFamily in that order, and
     * the caller stays suspended until the callback delivers the result. No invokeOnCancellation
     * handler is registered, so cancelling the caller does not reach the FamilyApi call from here.
     */
    suspend fun createFamily(
        image: String,
        familyName: String,
        familyDescription: String,
    ): ResponseDTO<FamilyCreateResponse> =
        suspendCancellableCoroutine { cont ->
            FamilyApi.createFamily(image, familyName, familyDescription) { result ->
                cont.resumeSafely(result)
            }
        }

    //创建预览信息
    suspend fun getCreatePreInfo(): ResponseDTO<FamilyCreatePreResponse> =
        suspendCancellableCoroutine { cont ->
            FamilyApi.createFamilyPre { result ->
                cont.resumeSafely(result)
            }
        }

    /**
     * Fetches through FamilyApi.getFamilyDetail and returns that callback's result typed as
     * ResponseDTO<FamilyPageResponse>, with no change to the data.
     */
    suspend fun getFamilyPage(familyId: Long): ResponseDTO<FamilyPageResponse> =
        suspendCancellableCoroutine { cont ->
            FamilyApi.getFamilyDetail(familyId) { result ->
                cont.resumeSafely(result)
            }
        }

    // --- 管理：解散 -----------------------------------------
    suspend fun disbandFamily(familyId: Long?): ResponseDTO<Any> =
        suspendCancellableCoroutine { cont ->
            FamilyApi.disbandFamily(familyId) { result ->
                cont.resumeSafely(result)
            }
        }

    // --- 管理：申请 -----------------------------------------
    // 申请加入家族
    suspend fun applyToFamily(
        familyId: Long,
        memberType: Int,
    ): ResponseDTO<FamilyApplyResponse> =
        suspendCancellableCoroutine { cont ->
            FamilyApi.applyJoinFamily(familyId, memberType) { result ->
                // 如果是申请游客角色，这里做标志
                result.data?.tourist = (memberType == GroupMemberType.Visitors.value)
                // The safe call means the tourist flag is written only when result.data is
                // non-null; a response without data is passed on untouched. Writing it before
                // resuming means the caller always sees it. For example, a memberType equal to
                // GroupMemberType.Visitors.value sets tourist to true, and any other value sets it
                // to false.
                cont.resumeSafely(result)
            }
        }

    // --- 管理：成员 -----------------------------------------
    suspend fun updateMemberStatus(
        memberUid: Long,
        action: Int,
    ): ResponseDTO<GroupMemberInfo> =
        suspendCancellableCoroutine { cont ->
            FamilyApi.updateMemberPower(memberUid, action) { result ->
                cont.resumeSafely(result)
            }
        }

    // --- 管理：离开 -----------------------------------------
    suspend fun quitFamily(familyId: Long?): ResponseDTO<Any> =
        suspendCancellableCoroutine { cont ->
            FamilyApi.quitFamily(familyId) { result ->
                cont.resumeSafely(result)
            }
        }

    // --- 管理：更新家族设置 --------------------------
    suspend fun updateFamilySettings(
        image: String = "",
        familyName: String = "",
        familyDescription: String = "",
        allowTourists: Int = -1,
        joinRestriction: Int = -1,
    ): ResponseDTO<Any> =
        suspendCancellableCoroutine { cont ->
            FamilyApi.updateFamilySetting(
                image,
                familyName,
                familyDescription,
                allowTourists,
                joinRestriction,
            ) { result ->
                cont.resumeSafely(result)
            }
        }

    // 获取家族任务列表
    suspend fun getFamilyTasks(familyId: Long): ResponseDTO<FamilyTaskListResponse> =
        suspendCancellableCoroutine { cont ->
            FamilyApi.getFamilyTaskList(familyId) { result ->
                cont.resumeSafely(result)
            }
        }

    // 删除家族任务
    suspend fun deleteFamilyTask(taskID: Int): ResponseDTO<Any> =
        suspendCancellableCoroutine { cont ->
            FamilyApi.familyTaskReward(taskID) { result ->
                cont.resumeSafely(result)
            }
        }

    // 获取家族资料
    suspend fun getFamilyInfo(familyId: Long): ResponseDTO<FamilyInfoModel> =
        suspendCancellableCoroutine { cont ->
            FamilyApi.fetchFamilyInfo(familyId) { result ->
                cont.resumeSafely(result)
            }
        }
}
