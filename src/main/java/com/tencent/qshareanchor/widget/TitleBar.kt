/*
 * A title bar view that inflates layout_title_bar into itself, with a back icon, a swappable
 * centre view, an optional right icon and a bottom divider line. The constructor builds a default
 * bold, single-line TextView as the centre view, and later text setters only take effect while the
 * centre view is still a TextView. XML attributes can set the title, the divider visibility and
 * the background colour. Callers can also add text buttons on the left or right, and these replace
 * the matching icon.
 */
package com.tencent.qshareanchor.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.DensityUtil

class TitleBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The view currently shown in centerContainer; setCenterView replaces it, and the text setters
     * cast it to TextView.
     */
    private var centerView: View

    // The views of layout_title_bar, looked up by id.
    private val back: AppCompatImageView get() = findViewById(R.id.back)
    /**
     * These getters call findViewById on every access, so they resolve only once the layout has
     * been inflated in init.
     */
    private val bottom_line: View get() = findViewById(R.id.bottom_line)
    private val centerContainer: FrameLayout get() = findViewById(R.id.centerContainer)
    private val rightView: AppCompatImageView get() = findViewById(R.id.rightView)

    init {
        centerView = TextView(context)
        with(centerView as TextView) {
            setTextColor(Color.parseColor("#000000"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            gravity = Gravity.CENTER
            paint.isFakeBoldText = true
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
        // With attachToRoot set to true, inflate returns this bar itself, so these match-parent
        // params are assigned to the bar and not to the inflated child.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true).layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setBackgroundColor(Color.WHITE)
        // By default the back icon finishes the host Activity, and does nothing when the context
        // is not an Activity; setBackClickListener replaces this listener.
        back.setOnClickListener {
            if (context is Activity) {
                (context as Activity).finish()
            }
        }
        // The default TextView must be attached before the attributes are read, because
        // setCenterTxt below writes to centerView.
        setCenterView(centerView)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
            // Styleable indices are read directly: index 1 is the title, 0 is the divider flag
            // (false by default) and 2 is the background (white by default).
            val centerTitle = typedArray.getString(1)
            val showLine = typedArray.getBoolean(0, false)
            val bgColor = typedArray.getColor(2, Color.WHITE)
            setBackgroundColor(bgColor)
            bottom_line.visibility = if (showLine) View.VISIBLE else View.GONE
            setCenterTxt(centerTitle ?: "")
            typedArray.recycle()
        }
    }

    /**
     * A wrap_content height is forced to exactly title_bar_height pixels, so the bar never sizes
     * itself to its children; any other height spec is passed through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var realHeightMeasureSpec = heightMeasureSpec
        // wrap_content height falls back to the fixed title bar height
        if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            val titleHeight = context.resources.getDimensionPixelSize(R.dimen.title_bar_height)
            realHeightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(titleHeight, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, realHeightMeasureSpec)
    }

    fun setBackClickListener(listener: () -> Unit) {
        back.setOnClickListener { listener.invoke() }
    }

    /**
     * The container is cleared first, so at most one centre view is attached at a time.
     */
    fun setCenterView(view: View, layoutParams: ViewGroup.LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) {
        centerView = view
        centerContainer.removeAllViews()
        centerContainer.addView(view, layoutParams)
    }

    /**
     * Both setCenterTxt overloads do nothing once a non-TextView centre view has been set.
     */
    fun setCenterTxt(resId: Int) {
        (centerView as? TextView)?.setText(resId)
    }

    fun setCenterTxt(string: String) {
        (centerView as? TextView)?.text = string
    }

    fun getCenterTxt(): TextView? {
        return centerView as? TextView
    }

    fun getBackIv(): AppCompatImageView {
        return back
    }

    fun getRightIv(): AppCompatImageView {
        return rightView
    }


    /**
     * Each call replaces the icon image and the click listener, and makes the icon visible.
     */
    fun showRight(resId: Int, onClick: () -> Unit) {
        rightView.setImageResource(resId)
        rightView.visibility = View.VISIBLE
        rightView.setOnClickListener {
            onClick()
        }
    }

    /**
     * The back icon is hidden with GONE and a new left-aligned, vertically centred TextView is
     * added. Repeated calls add more views without removing the earlier ones.
     */
    fun showLeftTxt(
            txt: String,
            onClick: (TextView) -> Unit
    ): TextView {
        back?.visibility = GONE
        val textView = TextView(getContext())
        textView.text = txt
        textView.setTextColor(Color.parseColor("#4F5356"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        textView.gravity = Gravity.CENTER
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setPadding(DensityUtil.dip2px(16f), 0, 0, 0)
        textView.setOnClickListener { onClick(textView) }
        addView(
                textView, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        })
        return textView
    }

    fun showRightTxt(
            txt: String,
            onClick: (TextView) -> Unit
    ): TextView {
        // INVISIBLE hides the right icon while still keeping its layout space.
        rightView?.visibility = View.INVISIBLE
        val textView = TextView(getContext())
        textView.text = txt
        textView.setTextColor(Color.parseColor("#4F5356"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        textView.gravity = Gravity.CENTER
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setPadding(0, 0, DensityUtil.dip2px(16f), 0)
        textView.setOnClickListener { onClick(textView) }
        addView(
                textView, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.RIGHT
        })
        return textView
    }

    /**
     * Same as the other showRightTxt, except that color is passed to CodeUtil.getColorFromResource
     * and the right padding is 20dp instead of 16dp.
     */
    fun showRightTxt(
            txt: String,
            color: Int,
            onClick: (TextView) -> Unit
    ): TextView {
        rightView?.visibility = View.INVISIBLE
        val textView = TextView(getContext())
        textView.text = txt
        textView.setTextColor(CodeUtil.getColorFromResource(color))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        textView.gravity = Gravity.CENTER
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setPadding(0, 0, DensityUtil.dip2px(20f), 0)
        textView.setOnClickListener { onClick(textView) }
        addView(
                textView, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.RIGHT
        })
        return textView
    }

    /**
     * Toggles the divider at runtime, matching the XML flag read in init.
     */
    fun setShowLine(show: Boolean) {
        bottom_line?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTitleBackgroundColor(@ColorInt tile_bar_color: Int) {
        setBackgroundColor(tile_bar_color)
    }
}
