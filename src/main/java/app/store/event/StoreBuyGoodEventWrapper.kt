package app.store.event

import com.galvavik.android.commercialization.store.model.StoreBuyGoodEventBean

/**
 * [StoreBuyGoodEventBean]的包装
 */
class StoreBuyGoodEventWrapper(val bean: StoreBuyGoodEventBean)
