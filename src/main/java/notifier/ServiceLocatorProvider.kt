package notifier

import android.content.Context

/** Holds what ServiceLocator serves from: the application context, and the app's notify helper. */
object ServiceLocatorProvider {
    lateinit var context: Context
        private set
    var helper: NotifyHelper? = null
        private set

    fun setHelper(helper: NotifyHelper) {
        this.helper = helper
    }

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
