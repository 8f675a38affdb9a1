package voices

import java.util.Locale

/** One Azure neural voice: name is shown and offered to the system, shortName goes into the SSML. */
data class Actor(
    val name: String,
    val shortName: String,
    val locale: Locale,
    val desc: String,
    val isFemale: Boolean
)
