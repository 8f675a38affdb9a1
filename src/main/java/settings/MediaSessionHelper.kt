package settings

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat

/** The app's media session, created at start so that media buttons reach the app. */
class MediaSessionHelper(context: Context) {
    val session = MediaSessionCompat(context, "ReadAloud")
}
