/*
 * Abstract base for assist components; each subclass supplies its own start() behaviour.
 */
package app.assist

import android.content.Context
import app.assist.stat.AssistStat

abstract class AssistBase(context: Context?, assistStat: AssistStat) {
    abstract fun start()
}
