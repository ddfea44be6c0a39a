/*
 * One-shot events from the greeting view model; UpdateSuccess carries the list the repository
 * accepted.
 */
package com.galvavik.android.main.chat.viewmodel

import libx.arch.mvi.MviAction

sealed class MyGreetingAction : MviAction {
    data class UpdateSuccess(val list: List<String>) : MyGreetingAction()
}
