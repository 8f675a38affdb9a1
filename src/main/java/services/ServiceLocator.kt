package services

import notifier.ServiceLocatorProvider

/**
 * The system services by name (Context.getSystemService), from the application context that
 * ServiceLocatorProvider.init hands in at start.
 */
object ServiceLocator {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(name: String): T = getSystemService(name) as T

    @JvmStatic
    fun getService(name: String): Any? = getSystemService(name)

    @JvmStatic
    fun getSystemService(name: String): Any? = ServiceLocatorProvider.context.getSystemService(name)
}
