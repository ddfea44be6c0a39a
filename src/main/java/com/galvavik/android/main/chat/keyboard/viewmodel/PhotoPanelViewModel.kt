/*
 * Queries device media on the IO dispatcher, keeps images whose MIME type is not filtered and only
 * videos typed video/mp4, then publishes the list to mediaLiveData on the main thread. loadJob
 * tracks the running query, so each loadData call cancels the previous one and a newer request
 * supersedes an older one.
 */
package com.galvavik.android.main.chat.keyboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.base.sys.media.isMimeTypeFiltered
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.media.album.MediaType
import libx.android.media.album.mediaQueryAllData

class PhotoPanelViewModel : ViewModel() {

    private var loadJob: Job? = null

    val mediaLiveData: MutableLiveData<PhotoPanelState> by lazy { createLiveData() }

    private fun createLiveData(): MutableLiveData<PhotoPanelState> = MutableLiveData()

    fun loadData(videoSelectEnabled: Boolean) {
        // Cancelling first keeps a stale query from overwriting a newer result.
        loadJob?.cancel()
        loadJob = null

        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val mediaList =
                when {
                    // Videos are queried only when video selection is enabled.
                    videoSelectEnabled -> mediaQueryAllData(listOf(MediaType.IMAGE, MediaType.VIDEO))

                    else -> mediaQueryAllData(MediaType.IMAGE)
                }

            // For example, a video/quicktime clip is dropped while a video/mp4 clip passes.
            val filteredList =
                mediaList
                    .filter {
                        (
                            it.mediaType == MediaType.IMAGE &&
                                isMimeTypeFiltered(it.mediaMineType).not()
                        ) ||
                            (
                                it.mediaType == MediaType.VIDEO &&
                                    it.mediaMineType == "video/mp4"
                            )
                    }

            withContext(Dispatchers.Main) {
                // Clearing loadJob here marks that no load is running.
                loadJob = null
                mediaLiveData.value = PhotoPanelState(filteredList)
            }
        }
    }
}
