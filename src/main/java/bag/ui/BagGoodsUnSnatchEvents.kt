package bag.ui

import com.galvavik.android.commercialization.bag.model.BagGoodBean

/**
 * goods may be null, so handlers must handle missing goods.
 */
class BagGoodsUnSnatchEvents(val goods: BagGoodBean?)
