/*
 * Returns the activity's ViewModelStore on each call, so view models created through it live in
 * that activity's store.
 */
package com.galvavik.android.main.chat.group.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {

	override fun invoke(): ViewModelStore {
		return activity.viewModelStore
	}
}
