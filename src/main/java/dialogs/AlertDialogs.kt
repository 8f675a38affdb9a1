package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Builds an [AlertBuilder] with the given title and message and runs [init] on it. */
private fun build(
    ctx: Context,
    title: CharSequence?,
    message: CharSequence?,
    titleResource: Int?,
    messageResource: Int?,
    init: (AlertBuilder<AlertDialog>.() -> Unit)?
): AlertBuilder<AlertDialog> = AndroidAlertBuilder(ctx).apply {
    if (titleResource != null) setTitle(titleResource) else if (title != null) setTitle(title)
    if (messageResource != null) setMessage(messageResource) else if (message != null) setMessage(message)
    init?.invoke(this)
}

fun Context.alert(
    title: CharSequence? = null,
    message: CharSequence? = null,
    init: (AlertBuilder<AlertDialog>.() -> Unit)? = null
): AlertBuilder<AlertDialog> = build(this, title, message, null, null, init)

fun Context.alert(
    titleResource: Int,
    messageResource: Int? = null,
    init: (AlertBuilder<AlertDialog>.() -> Unit)? = null
): AlertBuilder<AlertDialog> = build(this, null, null, titleResource, messageResource, init)

@JvmName("alertIn")
fun alert(
    ctx: Context,
    title: CharSequence?,
    message: CharSequence?,
    init: (AlertBuilder<AlertDialog>.() -> Unit)? = null
): AlertBuilder<AlertDialog> = build(ctx, title, message, null, null, init)

/** The alert functions in the static forms that Java callers use. */
object AlertDialogs {
    @JvmStatic
    fun alert(
        ctx: Context,
        title: CharSequence?,
        message: CharSequence?,
        init: (AlertBuilder<AlertDialog>.() -> Unit)?
    ): AlertBuilder<AlertDialog> = build(ctx, title, message, null, null, init)

    @JvmStatic
    fun alert(
        ctx: Context,
        titleResource: Int?,
        messageResource: Int?,
        init: (AlertBuilder<AlertDialog>.() -> Unit)?
    ): AlertBuilder<AlertDialog> = build(ctx, null, null, titleResource, messageResource, init)

    /** Java form with the default mask: bit 2 set leaves the message out. */
    @JvmStatic
    fun alert(
        ctx: Context,
        titleResource: Int,
        messageResource: Int?,
        init: (AlertBuilder<AlertDialog>.() -> Unit)?,
        mask: Int,
        marker: Any?
    ): AlertBuilder<AlertDialog> =
        build(ctx, null, null, titleResource, if (mask and 2 != 0) null else messageResource, init)

    @JvmStatic
    @JvmName("alert\$default")
    fun alertDefault(
        ctx: Context,
        titleResource: Int,
        messageResource: Int?,
        init: (AlertBuilder<AlertDialog>.() -> Unit)?,
        mask: Int,
        marker: Any?
    ): AlertBuilder<AlertDialog> = alert(ctx, titleResource, messageResource, init, mask, marker)

    @JvmStatic
    fun alertRes(
        ctx: Context,
        titleResource: Int,
        messageResource: Int?,
        init: (AlertBuilder<AlertDialog>.() -> Unit)?
    ): AlertBuilder<AlertDialog> = build(ctx, null, null, titleResource, messageResource, init)

    /** Java form with the default mask: bit 1 set leaves the title out, bit 2 the message. */
    @JvmStatic
    fun create(
        ctx: Context,
        title: CharSequence?,
        message: CharSequence?,
        init: (AlertBuilder<AlertDialog>.() -> Unit)?,
        mask: Int,
        marker: Any?
    ): AlertBuilder<AlertDialog> = build(
        ctx,
        if (mask and 1 != 0) null else title,
        if (mask and 2 != 0) null else message,
        null, null, init
    )

    @JvmStatic
    fun message(
        ctx: Context,
        title: Int? = null,
        message: Int? = null,
        init: (AlertBuilder<AlertDialog>.() -> Unit)? = null
    ): AlertBuilder<AlertDialog> = build(ctx, null, null, title, message, init)
}
