/*
 * Lists the first letter of each heading entry for the side bar, one text row per entry in list
 * order.
 */
package phonearea

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.galvavik.android.databinding.ItemPhoneAreaIndexBinding
import com.galvavik.android.login.model.PhoneArea

/**
 * The letter bar beside the country list: one letter per heading, in list order.
 */
class PhoneAreaIndexAdapter(context: Context, private val headings: List<PhoneArea>) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = headings.size

    /**
     * A position out of range gives null instead of throwing.
     */
    override fun getItem(position: Int): PhoneArea? = headings.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = ItemPhoneAreaIndexBinding.inflate(inflater, parent, false)
        // The row's root view is itself the text view, so the letter is set on it directly.
        binding.root.text = headings[position].firstChar
        return binding.root
    }
}
