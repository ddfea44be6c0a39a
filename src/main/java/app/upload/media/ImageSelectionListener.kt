/*
 * Declares callbacks for a chosen list of image URIs and for clearing the selection.
 */
package app.upload.media

import android.net.Uri

interface ImageSelectionListener {
    fun onImagesSelected(selected: ArrayList<Uri>)
    fun onSelectionCleared()
}
