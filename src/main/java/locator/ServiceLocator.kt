package locator

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands out one instance per service type: the first request builds it with the factory that was
 * registered for the type, later requests get the same instance. A type with no factory throws.
 */
object ServiceLocator {

    private val factories = ConcurrentHashMap<Class<*>, (Context) -> Any>()
    private val services = ConcurrentHashMap<Class<*>, Any>()

    /** Registers how a service is built; an instance built by an earlier factory is dropped. */
    @JvmStatic
    fun <T : Any> register(type: Class<T>, factory: (Context) -> T) {
        factories[type] = factory
        services.remove(type)
    }

    @JvmStatic
    fun <T : Any> getService(context: Context, type: Class<T>): T {
        services[type]?.let { return type.cast(it)!! }
        val factory = factories[type] ?: throw IllegalStateException("no ${type.name} registered")
        val service = factory(context.applicationContext ?: context)
        return type.cast(services.putIfAbsent(type, service) ?: service)!!
    }
}
