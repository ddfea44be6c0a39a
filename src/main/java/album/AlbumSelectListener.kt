package album

import android.view.View
import android.widget.AdapterView
import app.media.picker.MediaSpinnerAdapter
import com.base.image.select.ui.BaseImageSelectActivity

/**
 * The album spinner of an image select screen: choosing an album shows its media in the grid.
 */
class AlbumSelectListener(
    private val activity: BaseImageSelectActivity,
    private val adapter: MediaSpinnerAdapter
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.selectFolder(adapter.getItem(position).folderId)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
