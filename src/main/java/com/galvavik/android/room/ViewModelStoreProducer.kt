/*
 * Exposes the activity's view-model store as a zero-argument function that reads the property on
 * each call.
 */
package com.galvavik.android.room

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
