/*
 * Shows a state indicator followed by a label, in one of three states: checked, unchecked or
 * indeterminate. The int currentState holds a STATE type code. changeState is the only method that
 * writes it, and it also swaps the indicator's background drawable. The checked, unChecked and
 * indeterminate methods and the click wrapper all go through changeState. The constructor reads
 * the label text from XML attributes, builds the children in initView and only then calls setText.
 */
package com.tencent.qshareanchor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.kext.ViewExtKt;
import com.tencent.qshareanchor.utils.CodeUtil;
import com.tencent.qshareanchor.utils.DisplayUtil;

public final class ThreeCheckBox extends LinearLayout {
    /**
     * These mirror the STATE type codes (selected 1, normal 2, part 3), so changeState and the
     * click handler can compare currentState directly as ints.
     */
    private final int STATE_NORMAL;
    private final int STATE_PART;
    private final int STATE_SELECTED;
    private TextView contextView;
    private int currentState;
    private TextView stateView;

    public enum STATE {
        CHECKED(1),
        UNCHECKED(2),
        INDETERMINATE(3);

        public static final Companion Companion = new Companion(null);
        private final int type;

        public static final class Companion {
            private Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Maps a type code back to a constant: 1 gives CHECKED and 2 gives UNCHECKED. Every
             * other value, including 3 and codes such as 0 or 7, gives INDETERMINATE.
             */
            public final STATE parse(int type) {
                if (type == 1) {
                    return CHECKED;
                }
                if (type != 2) {
                    return type != 3 ? INDETERMINATE : INDETERMINATE;
                }
                return UNCHECKED;
            }
        }

        private STATE(int type) {
            this.type = type;
        }

        public final int getType() {
            return this.type;
        }
    }

    public void setOnClickListener(final OnClickListener onClickListener) {
        // Toggles between checked and unchecked before forwarding the click.
        super.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Only the normal state advances to checked; both checked and indeterminate go to
                // unchecked, so a click on an indeterminate box clears it. The state changes
                // before the caller's listener runs, so that listener already sees the new state.
                if (ThreeCheckBox.this.currentState == ThreeCheckBox.this.STATE_NORMAL) {
                    ThreeCheckBox.this.changeState(STATE.CHECKED);
                } else {
                    ThreeCheckBox.this.changeState(STATE.UNCHECKED);
                }
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });
    }

    public final void checked() {
        changeState(STATE.CHECKED);
    }

    public final void indeterminate() {
        changeState(STATE.INDETERMINATE);
    }

    public final boolean isChecked() {
        return this.currentState == STATE.CHECKED.getType();
    }

    public final boolean isIndeterminate() {
        return this.currentState == STATE.INDETERMINATE.getType();
    }

    /**
     * True for both checked and indeterminate, unlike isChecked, which excludes the indeterminate
     * state.
     */
    public final boolean isSelect() {
        return this.currentState == STATE.CHECKED.getType() || this.currentState == STATE.INDETERMINATE.getType();
    }

    public final boolean isUnCheck() {
        return this.currentState == STATE.UNCHECKED.getType();
    }

    /**
     * Needs initView to have created contextView first; otherwise it throws an
     * uninitialized-property exception.
     */
    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "txt");
        TextView textView = this.contextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextView");
        }
        textView.setText(str);
    }

    public final void unChecked() {
        changeState(STATE.UNCHECKED);
    }

    /**
     * Mask 6 sets bits 2 and 4, so both the attribute set and defStyleAttr take their defaults,
     * null and 0.
     */
    public ThreeCheckBox(Context context) {
        this(context, null, 0, 6, null);
    }

    public ThreeCheckBox(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only defStyleAttr to 0 and keeps the given attribute set.
        this(context, attributeSet, 0, 4, null);
    }

    // Applies the default arguments selected by the mask bits.
    public /* synthetic */ ThreeCheckBox(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ThreeCheckBox(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.STATE_SELECTED = 1;
        this.STATE_NORMAL = 2;
        this.STATE_PART = 3;
        // Starts as normal; initView later calls changeState(UNCHECKED) to apply the matching
        // drawable.
        this.currentState = 2;
        String str = "";
        if (attributeSet != null) {
            // The label text is read from index 0 of the ThreeCheckBox styleable, and a missing
            // value becomes the empty string. The TypedArray is recycled as soon as the value is
            // read.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ThreeCheckBox);
            String string = obtainStyledAttributes.getString(0);
            if (string == null) {
                string = str;
            }
            obtainStyledAttributes.recycle();
            str = string;
        }
        // initView must run before setText, because setText dereferences contextView, which only
        // initView assigns.
        initView();
        setText(str);
    }

    /**
     * Compares the enum's type code with the STATE_* ints; any code other than 1 or 3 falls
     * through to the last branch, which is how UNCHECKED is handled.
     */
    private final void changeState(STATE state) {
        int type = state.getType();
        if (type == this.STATE_SELECTED) {
            this.currentState = this.STATE_SELECTED;
            TextView textView = this.stateView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stateView");
            }
            textView.setBackgroundResource(R.drawable.checkbox_selected);
        } else if (type == this.STATE_PART) {
            this.currentState = this.STATE_PART;
            TextView textView2 = this.stateView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stateView");
            }
            textView2.setBackgroundResource(R.drawable.checkbox_part);
        } else {
            this.currentState = this.STATE_NORMAL;
            TextView textView3 = this.stateView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stateView");
            }
            textView3.setBackgroundResource(R.drawable.checkbox_normal);
        }
    }

    private final void initView() {
        setGravity(Gravity.CENTER_VERTICAL);
        // The indicator is added first, so it comes before the label. It is an 18dp square whose
        // background drawable shows the state, and its only nonzero margin argument is 6dp.
        this.stateView = new TextView(getContext());
        TextView textView = this.stateView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateView");
        }
        addView((View) textView, (ViewGroup.LayoutParams) new LayoutParams(DisplayUtil.dpToPx(18), DisplayUtil.dpToPx(18)));
        TextView textView2 = this.stateView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateView");
        }
        ViewExtKt.margin(textView2, 0, 0, DisplayUtil.dpToPx(6), 0);
        this.contextView = new TextView(getContext());
        TextView textView3 = this.contextView;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextView");
        }
        // The label uses a 14 sp text size and a colour read from resources through CodeUtil.
        textView3.setTextSize(14.0f);
        TextView textView4 = this.contextView;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextView");
        }
        textView4.setTextColor(CodeUtil.getColorFromResource(R.color.color_333333));
        TextView textView5 = this.contextView;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextView");
        }
        addView((View) textView5);
        // Gives the indicator its unchecked background before any other state call.
        changeState(STATE.UNCHECKED);
    }
}
