/*
 * Holds a list of greeting messages for a screen and keeps it in step with a GreetingRepository.
 * The UI observes pageStateFlow for the list and actionsFlow for one-shot results. Edits build a
 * new list from the current state and pass it to commitList. The state changes only after the
 * repository reports success; at that point an UpdateSuccess action is sent and then the state is
 * replaced. replaceGreetings is the exception: it sets the list locally without saving. Every
 * state write copies the current value inside a lock on the view model.
 */
package com.galvavik.android.main.chat.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.greeting.GreetingRepository
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.chat.ChatBizRepoName
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import libx.arch.mvi.RepoName
import libx.arch.mvi.sendAction

/**
 * 我的打招呼 ViewModel
 */
class MyGreetingViewModel(savedStateHandle: SavedStateHandle) : BaseLoadingViewModel(savedStateHandle) {
    private val TAG = "MyGreetingViewModel"

    override fun getRepoName(): RepoName = ChatBizRepoName.MyGreeting

    private val repository = GreetingRepository()

    // 1. StateFlow (供 UI 观察)
    private val mutableStateFlow: MutableStateFlow<MyGreetingPageState> by lazy {
        createMutableStateFlow()
    }
    private fun createMutableStateFlow(): MutableStateFlow<MyGreetingPageState> {
        val state = MyGreetingPageState()
        return MutableStateFlow(state)
    }
    /**
     * Read-only view of the same state; its first value has an empty list.
     */
    val pageStateFlow: StateFlow<MyGreetingPageState> by lazy {
        createPageStateFlow()
    }
    private fun createPageStateFlow(): StateFlow<MyGreetingPageState> {
        return mutableStateFlow.asStateFlow()
    }

    // 2. Action (供 UI 响应)
    private val mutableActionFlow: MutableSharedFlow<MyGreetingAction> by lazy {
        createMutableActionFlow()
    }
    private fun createMutableActionFlow(): MutableSharedFlow<MyGreetingAction> {
        // Created with no replay, so a collector that subscribes later does not receive actions
        // sent earlier.
        return MutableSharedFlow()
    }
    val actionsFlow: SharedFlow<MyGreetingAction> by lazy {
        createActionsFlow()
    }
    private fun createActionsFlow(): SharedFlow<MyGreetingAction> {
        return mutableActionFlow.asSharedFlow()
    }

    // ==================== Actions ====================
    
    private fun commitList(list: List<String>) {
        launchIOWithLoading(false) {
            val result = repository.updateMyGreetingList(list)
            if(result.isSuccessWithNoData){
                // On success the action carries the committed list, and the state is then set to
                // that same list. As a result, the state only ever holds lists the repository
                // accepted.
                this@MyGreetingViewModel.sendAction(mutableActionFlow, MyGreetingAction.UpdateSuccess(list))
                if(isActive()){
                    // The lock serializes this read-copy-write of the state with the other writers
                    // in this class.
                    synchronized(this@MyGreetingViewModel){
                        mutableStateFlow.value = mutableStateFlow.value.copy(
                            dataList = list
                        )
                    }
                }
            }else{
                // On failure the state stays unchanged and only the error message is shown.
                ToastUtil.showToast(result.errorMsg)
            }
        }
    }

    fun removeGreeting(position: Int) {
        val newList = mutableStateFlow.value.dataList.toMutableList()
        // An out-of-range position removes nothing, but the unchanged list is still committed.
        if (newList.size > position) {
            newList.removeAt(position)
        }
        commitList(newList)
    }

    fun fetchMyGreetingList() {
        launchIOWithLoading {
            val result = repository.fetchMyGreetingList()
            if(result.isSuccess){
                if(isActive()){
                    synchronized(this@MyGreetingViewModel){
                        // A missing payload or missing msgs field leaves the list empty.
                        mutableStateFlow.value = mutableStateFlow.value.copy(
                            dataList = result.data?.msgs ?: emptyList()
                        )
                    }
                }
            } else {
                ToastUtil.showToast(result.errorMsg)
            }
        }
    }

    fun getMyGreetingList(): List<String> {
        // Returns the current snapshot; the returned list is not updated by later commits.
        return mutableStateFlow.value.dataList
    }

    fun updateGreeting(content: String, id: String?) {
        val newList = mutableStateFlow.value.dataList.toMutableList()
        
        // With no id the content becomes a new entry at the top. This is allowed only while fewer
        // than 5 entries exist; at 5 the call returns and nothing is committed.
        if (id.isNullOrEmpty()) {
            if (newList.size >= 5) return
            // Add to top
            newList.add(0, content)
        } else {
            // The id is read as a list index, and a non-numeric id becomes 0, so with entries
            // present an id of "x" overwrites the first entry. An index past the end, such as 7 in
            // a 3-item list, adds the content at the top instead.
            val index = id.toIntOrNull() ?: 0
            if (newList.size > index) {
                // Update
                newList[index] = content
            } else {
                // Add
                newList.add(0, content)
            }
        }
        
        commitList(newList)
    }
    
    fun replaceGreetings(list: List<String>) {
        // Writes the state directly, without calling the repository or sending an action.
        if (isActive()) {
            synchronized(this@MyGreetingViewModel) {
                mutableStateFlow.value = mutableStateFlow.value.copy(
                    dataList = list
                )
            }
        }
    }
}
