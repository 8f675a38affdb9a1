package voices

/** One speaking style: id goes into the SSML express-as element. */
data class Style(val id: String, val name: String, val desc: String)
