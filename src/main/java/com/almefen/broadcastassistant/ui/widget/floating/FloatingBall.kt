/*
 * A draggable ball that lives in its own overlay window, which setShow adds and removes through
 * one shared WindowManager.LayoutParams. During a drag the touch handler writes x and y into those
 * params and calls updateViewLayout. On release, snapToEdge animates x to the left or right screen
 * edge. It then hands the final position to ToastUtils.saveInt and scrolls the content so the ball
 * sits partly past that edge. The first real drag step undoes that scroll. Screen size is read at
 * construction and again on each configuration change, which also snaps the ball again.
 */
package com.almefen.broadcastassistant.ui.widget.floating

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import com.caller.reading.R

import splitties.init.appCtx as appContext

import kotlin.math.abs

import app.util.CallerLog
import app.util.ScreenUtils
import app.util.ToastUtils

@SuppressLint("ClickableViewAccessibility")
class FloatingBall: RelativeLayout {
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var touchSlop: Int = 0
    private var startLayoutX: Int = 0
    private var startLayoutY: Int = 0
    private var maxDistance: Int = 0
    private var edgeMargin: Int = 0
    private var currentRawX: Int = 0
    private var currentRawY: Int = 0
    private var touchStartX = 0
    private var touchStartY = 0
    /**
     * Shared by dragging, the snap animation and setShow; every position change is written here
     * and then pushed with updateViewPosition.
     */
    private var windowParams: WindowManager.LayoutParams
    private var windowManager: WindowManager? = null
    /**
     * True from the first move beyond touchSlop until the next ACTION_DOWN; it decides whether
     * onTouchEvent consumes events.
     */
    private var moved = false
    private var show = false
    private var ballSize = 56
    /**
     * Kept so a new touch or detaching from the window can cancel a snap that is still running.
     */
    private var moveAnimator: ValueAnimator? = null
    private val coverImage: ImageView

    private val context: Context

    constructor(mContext: Context) : this(mContext, null)
    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)
    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        context = mContext
        inflate(mContext, R.layout.layout_floating_ball, this)
        coverImage = findViewById(R.id.sdv_cover)
        // The params must exist before setupWindowParams fills them in.
        windowParams = WindowManager.LayoutParams()
        setupWindowParams(mContext)
        screenWidth = ScreenUtils.getScreenWidth(mContext)
        screenHeight = ScreenUtils.getScreenHeight(mContext)
        maxDistance = ScreenUtils.dpToPx(mContext, 167F).toInt()
        ballSize = ScreenUtils.dpToPx(mContext, 55F).toInt()
        edgeMargin = ScreenUtils.dpToPx(mContext, 12F).toInt()
        // Raw pixels, not dp: a finger has to travel more than 3 px on one axis before the touch
        // counts as a drag.
        touchSlop = 3
    }


    private fun setupWindowParams(context: Context) {
        windowParams.apply {
            // NOT_FOCUSABLE leaves key focus with the app below, and NOT_TOUCH_MODAL lets touches
            // outside the ball reach the windows behind it.
            flags = flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            dimAmount = 0.2f

            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            // With top-left gravity, x and y are pixel offsets from the screen's top-left corner,
            // which the drag and snap arithmetic assume.
            gravity = Gravity.TOP or Gravity.LEFT

            format = PixelFormat.RGBA_8888

            alpha = 1.0F

            x = 0
            y = 0
            // The overlay window type depends on API level: TYPE_APPLICATION_OVERLAY from Android
            // O on, TYPE_SYSTEM_ALERT before it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
        }
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Hide the ball while the system UI is in fullscreen mode
        setOnSystemUiVisibilityChangeListener {
            // While the ball is not shown, fullscreen changes leave alpha untouched.
            if (!this.show) return@setOnSystemUiVisibilityChangeListener
            if ((it and SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                this.alpha = 1.0F
            } else {
                this.alpha = 0.0F
            }
        }
    }

    private fun updateViewPosition() {
        windowManager?.updateViewLayout(this, windowParams)
    }

    // Animates the ball to the nearest horizontal screen edge and stores its position
    private fun snapToEdge() {
        // Chooses the edge by comparing x with the screen midpoint minus half the view width. For
        // example, screenWidth 1080 and width 150 give 465, so x 400 goes to 0 and x 600 goes to
        // 1080 - 150 + 20 = 950.
        val end: Int = if (windowParams.x < (screenWidth / 2 - width / 2)) {
            0
        } else {
            screenWidth - width + 20
        }
        moveAnimator = ValueAnimator.ofInt(windowParams.x, end)
        val distance = end - windowParams.x
        // The duration in ms equals the pixels to travel, so a 300 px move takes 300 ms and the
        // speed is the same for any distance.
        moveAnimator?.duration = abs(distance).toLong()
        moveAnimator?.addUpdateListener {
            windowParams.x = it.animatedValue as Int
            updateViewPosition()
        }
        moveAnimator?.interpolator = AccelerateInterpolator()
        moveAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // ValueAnimator.cancel() also calls onAnimationEnd, so a snap interrupted by a new
                // touch still saves the x it had reached and applies the scroll.
                ToastUtils.saveInt(appContext, "movedX", windowParams.x)
                ToastUtils.saveInt(appContext, "movedY", windowParams.y)
                // Shift the content so the ball is partly tucked behind the edge
                if (end == 0) {
                    scrollTo(edgeMargin, 0)
                } else {
                    scrollTo(-edgeMargin, 0)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        moveAnimator?.start()
    }


    /**
     * Reads the screen size again, for example after rotation, and snaps again so the ball ends on
     * an edge of the new width.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        screenWidth = ScreenUtils.getScreenWidth(context)
        screenHeight = ScreenUtils.getScreenHeight(context)
        snapToEdge()
    }

    override fun onDetachedFromWindow() {
        // Stops a running snap so its update listener no longer calls updateViewLayout for a view
        // that has left its window.
        moveAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops any snap, so the drag starts from the ball's current x.
                moveAnimator?.let {
                    if (it.isRunning) {
                        it.cancel()
                    }
                }
                moved = false
                // Raw coordinates are relative to the screen, so they stay valid while the window
                // itself moves under the finger.
                touchStartX = event.rawX.toInt()
                touchStartY = event.rawY.toInt()
                startLayoutX = windowParams.x
                startLayoutY = windowParams.y
            }
            MotionEvent.ACTION_MOVE -> {
                currentRawX = event.rawX.toInt()
                currentRawY = event.rawY.toInt()
                // The new position is the window position at touch-down plus the finger's travel
                // since then.
                val newX = startLayoutX + currentRawX - touchStartX
                val newY = startLayoutY + currentRawY - touchStartY
                // While the screen size is unknown, no drag starts.
                if (screenHeight <= 0 || screenWidth <= 0) {
                    moved = false
                } else {
                    // A drag starts once either axis moves more than touchSlop and lasts until release.
                    // Until then, the release is handled as a plain touch.
                    if (moved || abs(currentRawX - touchStartX) > touchSlop || abs(currentRawY - touchStartY) > touchSlop) {
                        CallerLog.debug("FloatingView", "movex=${currentRawX}  inputStatx=${touchStartX}" )
                        CallerLog.debug("FloatingView", "movey=${currentRawY}  inputStaty=${touchStartY}" )

                        CallerLog.debug("FloatingView", "inputStat----------------" )
                         if (!moved) {
                             CallerLog.debug("FloatingView", "inputStat----------------  scrollTo" )
                             // Undoes the edge scroll from the last snap, once, on the first drag
                             // step.
                             scrollTo(0, 0)
                         }
                        moved = true
                        windowParams.x = newX
                        windowParams.y = newY
                        updateViewPosition()
                    } else {
                        moved = false
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (moved) {
                    // After a drag the pressed state is cleared, so the release is not shown as a
                    // press.
                    isPressed = false
                }
                // Every release snaps to an edge, taps included.
                snapToEdge()
            }
        }
        // A drag consumes the event; otherwise the base class handles it, so click listeners still
        // fire for taps.
        return if (moved) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    /** Adds the ball to its window with its own parameters, or takes it away. */
    fun setShow(show: Boolean) {
        // addView or removeView runs only on a real change, so repeated calls with the same value
        // do nothing.
        if (show != this.show) {
            if (show) windowManager?.addView(this, windowParams) else windowManager?.removeView(this)
        }
        this.show = show
    }

    companion object
}
