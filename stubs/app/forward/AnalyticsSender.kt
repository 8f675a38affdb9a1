// Stand-in for the outside message service that notifications are forwarded to (token/secret bot webhook): it sends nothing.
package app.forward

object AnalyticsSender {
    fun send(
        id: Long,
        token: String?,
        secret: String?,
        title: String?,
        markdown: Boolean?,
        text: String?,
        isTest: Boolean?
    ) {
    }

    /** Java form of send with the last argument left out (bit 7 of mask). */
    @JvmStatic
    @JvmName("send\$default")
    fun sendDefault(
        sender: AnalyticsSender,
        id: Long,
        token: String?,
        secret: String?,
        title: String?,
        markdown: Boolean?,
        text: String?,
        isTest: Boolean?,
        mask: Int,
        marker: Any?
    ) = sender.send(id, token, secret, title, markdown, text, if (mask and 64 != 0) false else isTest)
}
