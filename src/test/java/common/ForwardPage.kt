package common

import com.almefen.broadcastassistant.ui.forward.ForwardConfigActivity
import org.robolectric.Robolectric

/** The forward settings page with forwarding switched on and the robot's token and secret typed in. */
fun typedForwardPage(token: String, secret: String): ForwardConfigActivity {
    val page = Robolectric.buildActivity(ForwardConfigActivity::class.java).setup().get()
    page.binding.switchForward.isChecked = true
    page.binding.etToken.setText(token)
    page.binding.etSecret.setText(secret)
    return page
}
