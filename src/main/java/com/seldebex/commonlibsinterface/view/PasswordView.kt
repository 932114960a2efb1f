/*
 * Turns an EditText into a six-cell PIN box that never shows the typed characters and draws one
 * black dot per character instead. onTextChanged stores the text length and requests a redraw, and
 * onDraw then paints a white box, five divider lines and the dots. Text is read or replaced
 * through keyString and cleared with clearPassword.
 */
package com.seldebex.commonlibsinterface.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.method.KeyListener
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {
    private var borderPaint: Paint = Paint()
    private var linePaint: Paint = Paint()
    private var passwordPaint: Paint = Paint()
    private var passwordLength: Int = 0
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    /**
     * Fixes the number of cells, which sets both the divider positions and the horizontal pitch of
     * the dots.
     */
    private val cellCount: Int = 6
    private val circleRadius: Int = 20

    init {
        isFocusable = true

        // 初始化各种画笔
        borderPaint.strokeWidth = 8f
        borderPaint.color = Color.WHITE
        // A FILL style makes the white rectangle opaque, so it covers the text and cursor that
        // super.onDraw has just drawn.
        borderPaint.style = Paint.Style.FILL

        linePaint.color = Color.parseColor("#F5F5F5")
        linePaint.strokeWidth = 4f

        passwordPaint.color = Color.BLACK
        passwordPaint.strokeWidth = 1f
    }

    /** The typed digits. */
    var keyString: String?
        get() = text?.toString()
        set(value) = setText(value)

    fun clearPassword() {
        setText("")
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 获取View高宽
        viewWidth = measuredWidth
        viewHeight = measuredHeight

        // 画边框
        canvas.drawRect(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), borderPaint)

        // 画分割线
        for (i in 1 until cellCount) {
            // Integer division gives each divider's x position; for a width of 600, the lines fall
            // at 100, 200, 300, 400 and 500, each inset 12 px from the top and bottom.
            val startX = (viewWidth * i / cellCount).toFloat()
            val startY = 12f
            val endX = startX
            val endY = (viewHeight - 12).toFloat()
            canvas.drawLine(startX, startY, endX, endY, linePaint)
        }

        // 画点
        val cy = (viewHeight / 2).toFloat()
        // Half a cell's width, which is the centre of the first cell; for a width of 600 this is
        // 50.
        val cx = (viewWidth / cellCount / 2).toFloat()

        // 画密码点
        for (i in 0 until passwordLength) {
            // The left edge of cell i plus the half-cell offset; for a width of 600, the dots are
            // centred at 50, 150, 250 and so on.
            val cx_ = viewWidth * i / cellCount + cx
            canvas.drawCircle(cx_, cy, circleRadius.toFloat(), passwordPaint)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Counts every character in the text, so the number of dots equals the text length.
        passwordLength = text.toString().length
        invalidate()
    }

    // 不显示软键盘
    override fun setKeyListener(input: KeyListener) {
        // Discards the supplied listener and always installs null, so keyboard input cannot edit
        // the text; only setText calls through keyString or clearPassword change it.
        super.setKeyListener(null)
    }
}
