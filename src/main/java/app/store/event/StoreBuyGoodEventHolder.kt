/*
 * Wraps a single StoreBuyGoodEventBean in a read-only property.
 */
package app.store.event

import com.galvavik.android.commercialization.store.model.StoreBuyGoodEventBean

class StoreBuyGoodEventHolder(val bean: StoreBuyGoodEventBean)
