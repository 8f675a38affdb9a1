package theme

/** Which colours a bar's icons are drawn for: a dark bar, a light bar, or the app theme's own. */
enum class Theme { Dark, Light, Auto }
