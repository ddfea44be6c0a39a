package bag.ui

import com.galvavik.android.commercialization.bag.model.BagGoodBean

/**
 * goods is nullable, so a card can exist without a goods bean.
 */
class BagGoodsUseEvents(val goods: BagGoodBean?)
