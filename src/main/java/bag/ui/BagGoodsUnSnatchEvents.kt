package bag.ui

import com.galvavik.android.commercialization.bag.model.BagGoodBean

/**
 * goods may be null, so users must handle a missing item.
 */
class BagGoodsUnSnatchEvents(val goods: BagGoodBean?)
