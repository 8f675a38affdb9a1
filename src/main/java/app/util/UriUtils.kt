package app.util

/** A content:// address, such as a folder tree picked through the system file picker. */
fun String.isUri(): Boolean = startsWith("content://")
