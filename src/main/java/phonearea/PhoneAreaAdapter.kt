/*
 * Shows a flat PhoneArea list as two kinds of row: TYPE_INDEX entries become letter headings and
 * all others become country rows. Each row keeps its binding in its root's tag, so a recycled view
 * is rebound without inflating it again.
 */
package phonearea

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.galvavik.android.databinding.ItemPhoneAreaBinding
import com.galvavik.android.databinding.ItemPhoneAreaLabelBinding
import com.galvavik.android.login.model.PhoneArea

/**
 * The country list of the phone area screen: a letter heading (PhoneArea.TYPE_INDEX) above the
 * countries that start with it, each country with its name and "+code".
 */
class PhoneAreaAdapter(context: Context, private val areas: List<PhoneArea>) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = areas.size

    override fun getItem(position: Int): PhoneArea? = areas.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getViewTypeCount(): Int = 2

    /**
     * Type 1 is a heading and type 0 is a country, matching the count of 2 above.
     */
    override fun getItemViewType(position: Int): Int =
        if (areas[position].type == PhoneArea.TYPE_INDEX) 1 else 0

    /**
     * Headings cannot be tapped, so only country rows can be selected.
     */
    override fun isEnabled(position: Int): Boolean = areas[position].type != PhoneArea.TYPE_INDEX

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val area = areas[position]
        if (area.type == PhoneArea.TYPE_INDEX) {
            // If the recycled view holds the other kind of binding, as? gives null and a new row
            // is inflated.
            val binding = (convertView?.tag as? ItemPhoneAreaLabelBinding)
                ?: ItemPhoneAreaLabelBinding.inflate(inflater, parent, false).also { it.root.tag = it }
            binding.idPhoneAreaTxtTv.text = area.firstChar
            return binding.root
        }
        val binding = (convertView?.tag as? ItemPhoneAreaBinding)
            ?: ItemPhoneAreaBinding.inflate(inflater, parent, false).also { it.root.tag = it }
        binding.idPhoneAreaTxtTv.text = area.name
        // A phone code of 86 shows as "+86".
        binding.idPhoneAreaTxtTvPrefix.text = "+${area.phoneCode}"
        return binding.root
    }
}
