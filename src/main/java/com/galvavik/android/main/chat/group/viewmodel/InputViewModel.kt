/*
 * Turns mention requests into ShowAtUserEvent values, emitted from viewModelScope on a shared flow
 * that the input UI collects. atUser wraps a single id and name pair in a one-item list.
 * atUserList passes a whole list through with its delete flag. The flow has no replay, so an event
 * emitted while nothing is collecting is lost.
 */
package com.galvavik.android.main.chat.group.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mention.MentionedUser
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import libx.arch.mvi.MviEvent

class InputViewModel : ViewModel() {

    private val events = MutableSharedFlow<ShowAtUserEvent>()
    val eventFlow = events.asSharedFlow()

    fun atUser(userId: Long, userName: String) {
        val user = MentionedUser(userId, userName)
        viewModelScope.launch {
            events.emit(ShowAtUserEvent(userList = arrayListOf(user)))
        }
    }

    fun atUserList(userList: List<MentionedUser>, isDeleteAt: Boolean) {
        viewModelScope.launch {
            events.emit(ShowAtUserEvent(userList = userList, isDeleteAt = isDeleteAt))
        }
    }

    /**
     * isDeleteAt defaults to false, so events from atUser always count as additions.
     */
    data class ShowAtUserEvent(val userList: List<MentionedUser>, val isDeleteAt: Boolean = false) : MviEvent

}
