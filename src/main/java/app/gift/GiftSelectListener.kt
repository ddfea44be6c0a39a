/*
 * A single-method interface, so a lambda can receive the selected GiftBean.
 */
package app.gift

import com.galvavik.android.main.gift.model.GiftBean

fun interface GiftSelectListener {
    fun onGiftSelected(bean: GiftBean)
}
