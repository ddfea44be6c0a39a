/*
 * Supplies ViewModel creation extras: the given producer's result when one is passed, otherwise
 * the activity's default extras.
 */
package com.galvavik.android.main.chat.group.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasProducer(
	private val extrasProducer: (() -> CreationExtras)?,
	private val activity: ComponentActivity
) : Function0<CreationExtras> {

	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
	}
}
