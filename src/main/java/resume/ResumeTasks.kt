package resume

import android.content.Context

/** What MainActivity runs on each resume; the first commit names no task for it yet. */
object ResumeTasks {
    @JvmStatic
    fun run(context: Context) {
    }
}
