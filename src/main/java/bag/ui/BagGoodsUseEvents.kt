package bag.ui

import com.galvavik.android.commercialization.bag.model.BagGoodBean

/**
 * goods is nullable, so the event can be posted without a goods bean.
 */
class BagGoodsUseEvents(val goods: BagGoodBean?)
