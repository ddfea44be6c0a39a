/*
 * One-shot UI event type; ShowErrorEvent signals that a task load failed.
 */
package com.galvavik.android.room.ui.task.viewmodel

import libx.arch.mvi.MviEvent

internal sealed class WelcomeNewbieTaskEvent : MviEvent {
    data object ShowErrorEvent : WelcomeNewbieTaskEvent()
}
