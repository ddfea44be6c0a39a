/*
 * Exposes family (group) actions to the UI. Each public method starts a coroutine through
 * launchMainWithLoading, calls FamilyApi2, and publishes the ResponseDTO on a private
 * MutableSharedFlow that screens collect through a matching read-only state property. Most actions
 * show a toast with errorMsg on failure and emit nothing, but searchFamily, createFamily and
 * loadFamilyPageDetail emit failed responses too, so their collectors must check the response
 * themselves. The flows keep no replay, so a screen must already be collecting before an action
 * runs, or the result is lost.
 */
package com.galvavik.android.family.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.widget.toast.ToastUtil
import com.galvavik.android.family.model.FamilyApplyResponse
import com.galvavik.android.family.model.FamilyCreatePreResponse
import com.galvavik.android.family.model.FamilyCreateResponse
import com.galvavik.android.family.model.FamilyHallListPageResponse
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.family.model.FamilyPageResponse
import com.galvavik.android.family.model.FamilyTaskListResponse
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.room.bean.DailyTaskItemModel
import com.galvavik.android.sys.net.ResponseDTO
import family.FamilyApi2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FamilyViewModel(
    savedStateHandle: SavedStateHandle
) : BaseLoadingViewModel(savedStateHandle) {

    // 业务仓库层
    private val repository = FamilyApi2()

    // --- 以下为 Flow 状态流定义 ---
    private val createFamilyFlow by lazy {
        // Created on first access, with no replay or buffer, so emit suspends until every current
        // collector takes the value, and the value is dropped when nobody is collecting.
        MutableSharedFlow<ResponseDTO<FamilyCreateResponse>>()
    }
    /**
     * This is a read-only view of createFamilyFlow. Failed responses arrive here as well, so
     * collectors need to check isFailure.
     */
    val createFamilyState by lazy { createFamilyFlow.asSharedFlow() }

    private val familyInfoFlow by lazy {
        MutableSharedFlow<ResponseDTO<FamilyInfoModel>>()
    }
    val familyInfoState by lazy { familyInfoFlow.asSharedFlow() }

    private val familyPageFlow by lazy {
        MutableSharedFlow<ResponseDTO<FamilyPageResponse>>()
    }
    val familyPageState by lazy { familyPageFlow.asSharedFlow() }

    private val settingFlow by lazy {
        // Shared by toggleJoinRestriction, toggleTourMode, updateFamilyCover,
        // updateFamilyDescription and updateFamilyName, so a collector cannot tell from this flow
        // alone which setting changed.
        MutableSharedFlow<ResponseDTO<Any>>()
    }
    val settingState by lazy { settingFlow.asSharedFlow() }

    private val hallListFlow by lazy {
        MutableSharedFlow<ResponseDTO<FamilyHallListPageResponse>>()
    }
    /**
     * Returns hallListFlow itself on every read, not an asSharedFlow wrapper.
     */
    val hallListState get() = hallListFlow

    private val quitFlow by lazy {
        MutableSharedFlow<ResponseDTO<Any>>()
    }
    val quitState by lazy { quitFlow.asSharedFlow() }

    private val disbandFlow by lazy {
        MutableSharedFlow<ResponseDTO<Any>>()
    }
    val disbandState by lazy { disbandFlow.asSharedFlow() }

    private val joinApplyFlow by lazy {
        MutableSharedFlow<ResponseDTO<FamilyApplyResponse>>()
    }
    val joinApplyState by lazy { joinApplyFlow.asSharedFlow() }

    private val taskListFlow by lazy {
        MutableSharedFlow<ResponseDTO<FamilyTaskListResponse>>()
    }
    val taskListState by lazy { taskListFlow.asSharedFlow() }

    private val taskRewardFlow by lazy {
        MutableSharedFlow<ResponseDTO<DailyTaskItemModel>>()
    }
    val taskRewardState by lazy { taskRewardFlow.asSharedFlow() }

    private val createPreFlow by lazy {
        MutableSharedFlow<ResponseDTO<FamilyCreatePreResponse>>()
    }
    val createPreState by lazy { createPreFlow.asSharedFlow() }

    /**
     * 领取奖励
     */
    fun rewardFamilyTask(task: DailyTaskItemModel) {
        launchMainWithLoading(true) {
            // The request is keyed only by task.id.
            val responseDTO = repository.deleteFamilyTask(task.id)
            if (responseDTO.isFailure) {
                ToastUtil.showToast(responseDTO.errorMsg)
                return@launchMainWithLoading
            }
            // On success the task that was passed in is emitted rather than any response data, so
            // collectors get back the same DailyTaskItemModel they handed in.
            taskRewardFlow.emit(ResponseDTO(task))
        }
    }

    /**
     * 设置某人审核后才可以加入家族
     * [open] true 开启审核(2)，false 关闭(1)
     */
    fun toggleJoinRestriction(open: Boolean) {
        launchMainWithLoading(true) {
            // Encoding here is open=true sends 2 and false sends 1, the reverse of toggleTourMode.
            val joinType = if (open) 2 else 1
            val responseDTO = repository.updateFamilySettings(joinRestriction = joinType)
            if (responseDTO.isFailure) {
                ToastUtil.showToast(responseDTO.errorMsg)
                return@launchMainWithLoading
            }
            settingFlow.emit(responseDTO)
        }
    }


    /**
     * 开启参观模式
     * [open] true 开启(1)，false 关闭(2)
     */
    fun toggleTourMode(open: Boolean) {
        launchMainWithLoading(true) {
            // Here open=true sends 1 and false sends 2. For example, toggleTourMode(false) calls
            // updateFamilySettings(allowTourists = 2).
            val visitMode = if (open) 1 else 2

            val responseDTO = repository.updateFamilySettings(allowTourists = visitMode)
            if (responseDTO.isFailure) {
                ToastUtil.showToast(responseDTO.errorMsg)
                return@launchMainWithLoading
            }
            settingFlow.emit(responseDTO)
        }
    }

    /**
     * 退出家族聊天
     */
    fun quitFamily(familyId: Long?) {
        // Called with false, unlike most of the other actions in this class, which pass true.
        launchMainWithLoading(false) {
            val responseDTO = repository.quitFamily(familyId)
            if (responseDTO.isFailure) {
                ToastUtil.showToast(responseDTO.errorMsg)
                return@launchMainWithLoading
            }
            quitFlow.emit(responseDTO)
        }
    }


    /**
     * 搜索家族信息
     */
    fun searchFamily(familyId: Long) {
        launchMainWithLoading(true) {
            val responseDTO = repository.getFamilyInfo(familyId)
            // Emitted whether or not the lookup failed, so error handling is left to whoever
            // collects familyInfoState.
            familyInfoFlow.emit(responseDTO)
        }
    }


    /**
     * 创建家族
     */
    fun createFamily(image: String, familyName: String, familyDescription: String) {
        launchMainWithLoading(true) {
            val responseDTO =
                repository.createFamily(
                    image, familyName, familyDescription
                )
            // Emitted even on failure, and no toast is shown here.
            createFamilyFlow.emit(responseDTO)
        }
    }

    /**
     * 删除家族会话
     */
    fun deleteConversation(convId: String) {
        // Runs directly on Dispatchers.IO instead of through launchMainWithLoading, and reports
        // neither success nor failure to any flow.
        viewModelScope.launch(Dispatchers.IO) {
            ChatUtils.deleteGroupConversation(convId)
        }
    }

    /**
     * 修改群头像
     */
    fun updateFamilyCover(image: String) {
        launchMainWithLoading(true) {
            // image is passed as the first positional argument, whereas the other settings calls
            // use named arguments.
            val responseDTO = repository.updateFamilySettings(image)
            if (responseDTO.isFailure) {
                ToastUtil.showToast(responseDTO.errorMsg)
                return@launchMainWithLoading
            }
            settingFlow.emit(responseDTO)
        }
    }

    /**
     * 获取创建群聊的基础信息
     */
    fun prepareFamilyCreation() {
        launchMainWithLoading(true) {
            val responseDTO = repository.getCreatePreInfo()
            if (responseDTO.isFailure) {
                ToastUtil.showToast(responseDTO.errorMsg)
                return@launchMainWithLoading
            }
            createPreFlow.emit(responseDTO)
        }
    }

    /**
     * 更新群描述
     */
    fun updateFamilyDescription(familyDescription: String) {
        launchMainWithLoading(true) {
            val responseDTO =
                repository.updateFamilySettings(
                    familyDescription = familyDescription
                )
            if (responseDTO.isFailure) {
                ToastUtil.showToast(responseDTO.errorMsg)
                return@launchMainWithLoading
            }
            settingFlow.emit(responseDTO)
        }
    }

    /**
     * 解散家族
     */
    fun disbandFamily(familyId: Long?) {
        launchMainWithLoading(true) {
            val responseDTO = repository.disbandFamily(familyId)
            if (responseDTO.isFailure) {
                ToastUtil.showToast(responseDTO.errorMsg)
                return@launchMainWithLoading
            }
            disbandFlow.emit(responseDTO)
        }
    }

    /**
     * 申请加入家族
     */
    fun applyToJoinFamily(familyId: Long, memberType: Int) {
        launchMainWithLoading(true) {
            val responseDTO = repository.applyToFamily(familyId, memberType)
            if (responseDTO.isFailure) {
                ToastUtil.showToast(responseDTO.errorMsg)
                return@launchMainWithLoading
            }
            // Stamps the requested id onto the returned model so collectors know which family the
            // application belongs to. If data is null, nothing is set and a ResponseDTO built from
            // null is emitted.
            responseDTO.data?.familyId = familyId
            joinApplyFlow.emit(ResponseDTO(responseDTO.data))
        }
    }

    /**
     * 设置家族名称
     */
    fun updateFamilyName(familyName: String) {
        launchMainWithLoading(true) {
            val responseDTO =
                repository.updateFamilySettings(
                    familyName = familyName
                )
            if (responseDTO.isFailure) {
                ToastUtil.showToast(responseDTO.errorMsg)
                return@launchMainWithLoading
            }
            settingFlow.emit(responseDTO)
        }
    }

    fun loadFamilyPageDetail(familyId: Long?, isShow: Boolean = false) {
        // A null id returns before any coroutine starts, so nothing is emitted on familyPageFlow.
        if (familyId == null) return
        launchMainWithLoading(isShow) {
            val responseDTO = repository.getFamilyPage(familyId)
            // Emitted even when the request failed, so collectors of familyPageState must check
            // the response.
            familyPageFlow.emit(responseDTO)
        }
    }

    fun loadFamilyTaskList(familyId: Long, isShow: Boolean = false) {
        // isShow defaults to false and is passed straight through to launchMainWithLoading.
        launchMainWithLoading(isShow) {
            val responseDTO = repository.getFamilyTasks(familyId)
            if (responseDTO.isFailure) {
                ToastUtil.showToast(responseDTO.errorMsg)
                return@launchMainWithLoading
            }
            // Only the data is carried over, wrapped in a new ResponseDTO.
            taskListFlow.emit(ResponseDTO(responseDTO.data))
        }
    }
}
