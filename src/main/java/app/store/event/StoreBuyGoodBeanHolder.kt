package app.store.event

import com.galvavik.android.commercialization.store.model.StoreBuyGoodEventBean

/**
 * bean的持有者
 */
class StoreBuyGoodBeanHolder(val bean: StoreBuyGoodEventBean)
