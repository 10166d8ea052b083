/*
 * Single-field editor for a PK template, whose mode comes from the "type" argument. "actName"
 * edits the template name (15 chars, 50dp box) and "actDes" edits the activity description (100
 * chars, 180dp box). Text is prefilled from, and written back to, the matching MutableLiveData on
 * EditPKTemplateViewModel. A TextWatcher keeps the count label and finish colour in step with the
 * input. Finish commits a name only when it is non-empty but commits any description, then calls
 * exitSelf(true); create the fragment with newInstance so "type" is set before onViewCreated reads
 * it.
 */
package com.tencent.qshareanchor.pkrank.edit;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.kext.ViewExtKt;
import com.tencent.qshareanchor.pkrank.PKRankBaseFragment;
import com.tencent.qshareanchor.utils.DisplayUtil;

public final class EditPKTemplateInputFragment extends PKRankBaseFragment {
    public static final Companion Companion = new Companion(null);

    public static final EditPKTemplateInputFragment newInstance(Bundle params) {
        return Companion.newInstance(params);
    }
    // Shared with the hosting activity when attached, otherwise scoped to this fragment
    private final Lazy viewModelDelegate = LazyKt.lazy(new Function0<EditPKTemplateViewModel>() {
        @Override
        public final EditPKTemplateViewModel invoke() {
            // When attached, the ViewModel is scoped to the host activity, so values committed
            // here stay visible to other fragments of that activity after this one exits.
            if (getActivity() != null) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }
                return (EditPKTemplateViewModel) new ViewModelProvider(activity).get(EditPKTemplateViewModel.class);
            }
            // This fragment-scoped fallback applies only if the ViewModel is first requested while
            // detached; values written to it then do not reach the activity's other screens.
            return (EditPKTemplateViewModel) new ViewModelProvider(EditPKTemplateInputFragment.this).get(EditPKTemplateViewModel.class);
        }
    });
    /**
     * Set by type in onViewCreated (15 or 100). For any other type it stays 0, and the
     * LengthFilter then admits no characters.
     */
    private int maxTextNumber;

    public final int getMaxTextNumber() {
        return this.maxTextNumber;
    }

    public final void setMaxTextNumber(int i) {
        this.maxTextNumber = i;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.edit_pk_template_input_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments or a missing "type" give null, which matches neither branch.
        String string = arguments != null ? arguments.getString("type") : null;
        if (Intrinsics.areEqual("actName", string)) {
            ((TextView) getView().findViewById(R.id.title_tv)).setText(R.string.pk_rank_act_name);
            this.maxTextNumber = 15;
            ((EditText) getView().findViewById(R.id.create_act_name_et)).setHint(R.string.pk_rank_template_name_hint);
            EditText editText = getView().findViewById(R.id.create_act_name_et);
            Intrinsics.checkNotNullExpressionValue(editText, "create_act_name_et");
            ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
            // dpToPx converts 50dp to pixels, and setLayoutParams below applies the changed
            // height.
            layoutParams.height = DisplayUtil.dpToPx(50);
            EditText editText2 = getView().findViewById(R.id.create_act_name_et);
            Intrinsics.checkNotNullExpressionValue(editText2, "create_act_name_et");
            editText2.setLayoutParams(layoutParams);
            TextView textView = getView().findViewById(R.id.tv_name_count);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_name_count");
            // The label starts at 0/15; prefilled text is recounted by the watcher once delivered.
            textView.setText("0/" + this.maxTextNumber);
            ((TextView) getView().findViewById(R.id.finish_tv)).setTextColor(getResources().getColor(R.color.color_898E92));
            // LiveData delivers the current value once the view lifecycle starts, which is after
            // the TextWatcher below is attached. So an existing name fills the box and updates the
            // counter and colour.
            getViewModel().getTemplateNameLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {

                @Override
                public final void onChanged(String it) {
                    ((EditText) EditPKTemplateInputFragment.this.getView().findViewById(R.id.create_act_name_et)).setText(it);
                }
            });
        } else if (Intrinsics.areEqual("actDes", string)) {
            ((TextView) getView().findViewById(R.id.title_tv)).setText(R.string.pk_rank_activity_describe);
            this.maxTextNumber = 100;
            ((EditText) getView().findViewById(R.id.create_act_name_et)).setHint(R.string.pk_rank_activity_input_hint);
            EditText editText3 = getView().findViewById(R.id.create_act_name_et);
            Intrinsics.checkNotNullExpressionValue(editText3, "create_act_name_et");
            ViewGroup.LayoutParams layoutParams2 = editText3.getLayoutParams();
            // A taller box than the name mode, for text of up to 100 characters.
            layoutParams2.height = DisplayUtil.dpToPx(180);
            EditText editText4 = getView().findViewById(R.id.create_act_name_et);
            Intrinsics.checkNotNullExpressionValue(editText4, "create_act_name_et");
            editText4.setLayoutParams(layoutParams2);
            TextView textView2 = getView().findViewById(R.id.tv_name_count);
            Intrinsics.checkNotNullExpressionValue(textView2, "tv_name_count");
            textView2.setText("0/" + this.maxTextNumber);
            ((TextView) getView().findViewById(R.id.finish_tv)).setTextColor(getResources().getColor(R.color.color_f7452b));
            getViewModel().getActDesLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {

                @Override
                public final void onChanged(String it) {
                    ((EditText) EditPKTemplateInputFragment.this.getView().findViewById(R.id.create_act_name_et)).setText(it);
                }
            });
            EditText editText5 = getView().findViewById(R.id.create_act_name_et);
            Intrinsics.checkNotNullExpressionValue(editText5, "create_act_name_et");
            // Gravity START alone sets no vertical bits, so text starts at the top of the tall
            // box.
            editText5.setGravity(Gravity.START);
        }
        EditText editText6 = getView().findViewById(R.id.create_act_name_et);
        Intrinsics.checkNotNullExpressionValue(editText6, "create_act_name_et");
        // This runs after both branches so it picks up the type's limit, and it replaces any
        // filters set in the layout. For example, a 20-character paste in actName mode is cut to
        // its first 15 characters.
        editText6.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(this.maxTextNumber)});
        ViewExtKt.click((FrameLayout) getView().findViewById(R.id.back), new Function1<FrameLayout, Unit>() {
            @Override
            public final Unit invoke(FrameLayout it) {
                // Back commits nothing to the ViewModel; any edit is discarded.
                EditPKTemplateInputFragment.this.exitSelf(true);
                return Unit.INSTANCE;
            }
        });
        ViewExtKt.click((FrameLayout) getView().findViewById(R.id.btn_finish), new Function1<FrameLayout, Unit>() {
            @Override
            public final Unit invoke(FrameLayout it) {
                // An empty name falls through both checks, so the fragment stays open. The
                // description check below has no emptiness test.
                if (Intrinsics.areEqual("actName", string)) {
                    EditText editText = EditPKTemplateInputFragment.this.getView().findViewById(R.id.create_act_name_et);
                    Intrinsics.checkNotNullExpressionValue(editText, "create_act_name_et");
                    CharSequence text = editText.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "create_act_name_et.text");
                    boolean z2 = true;
                    if (text.length() <= 0) {
                        z2 = false;
                    }
                    if (z2) {
                        MutableLiveData<String> templateNameLiveData = EditPKTemplateInputFragment.this.getViewModel().getTemplateNameLiveData();
                        EditText editText2 = EditPKTemplateInputFragment.this.getView().findViewById(R.id.create_act_name_et);
                        Intrinsics.checkNotNullExpressionValue(editText2, "create_act_name_et");
                        // The shared LiveData also notifies this fragment's own observer, which
                        // writes the same text back into the box before the exit.
                        templateNameLiveData.setValue(editText2.getText().toString());
                        EditPKTemplateInputFragment.this.exitSelf(true);
                        return Unit.INSTANCE;
                    }
                }
                if (Intrinsics.areEqual("actDes", string)) {
                    MutableLiveData<String> actDesLiveData = EditPKTemplateInputFragment.this.getViewModel().getActDesLiveData();
                    EditText editText3 = EditPKTemplateInputFragment.this.getView().findViewById(R.id.create_act_name_et);
                    Intrinsics.checkNotNullExpressionValue(editText3, "create_act_name_et");
                    // An empty description is committed as an empty string.
                    actDesLiveData.setValue(editText3.getText().toString());
                    EditPKTemplateInputFragment.this.exitSelf(true);
                }
                return Unit.INSTANCE;
            }
        });
        ((EditText) getView().findViewById(R.id.create_act_name_et)).addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Length counts UTF-16 chars, the same unit LengthFilter limits, so the label
                // never exceeds the maximum.
                if (s != null) {
                    String obj = s.toString();
                    boolean z;
                    if (obj.length() > 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    // The non-short-circuit OR makes description mode always active. For example,
                    // typing "abc" as a name shows 3/15 in the active colour, and clearing a
                    // description shows 0/100, still active.
                    if (z | Intrinsics.areEqual("actDes", string)) {
                        ((TextView) EditPKTemplateInputFragment.this.getView().findViewById(R.id.finish_tv)).setTextColor(EditPKTemplateInputFragment.this.getResources().getColor(R.color.color_f7452b));
                        TextView textView3 = EditPKTemplateInputFragment.this.getView().findViewById(R.id.tv_name_count);
                        Intrinsics.checkNotNullExpressionValue(textView3, "tv_name_count");
                        textView3.setText(obj.length() + "/" + EditPKTemplateInputFragment.this.getMaxTextNumber());
                        return;
                    }
                    // Only empty text in name mode reaches here, resetting the label to 0/15 and
                    // the colour to grey.
                    TextView textView4 = EditPKTemplateInputFragment.this.getView().findViewById(R.id.tv_name_count);
                    Intrinsics.checkNotNullExpressionValue(textView4, "tv_name_count");
                    textView4.setText("0/" + EditPKTemplateInputFragment.this.getMaxTextNumber());
                    ((TextView) EditPKTemplateInputFragment.this.getView().findViewById(R.id.finish_tv)).setTextColor(EditPKTemplateInputFragment.this.getResources().getColor(R.color.color_898E92));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    public final EditPKTemplateViewModel getViewModel() {
        // The first call runs the lazy scope choice; later calls return the same instance.
        return (EditPKTemplateViewModel) this.viewModelDelegate.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final EditPKTemplateInputFragment newInstance(Bundle params) {
            // params must be non-null and should carry "type" so onViewCreated can choose a mode.
            Intrinsics.checkNotNullParameter(params, "params");
            EditPKTemplateInputFragment fragment = new EditPKTemplateInputFragment();
            fragment.setArguments(params);
            return fragment;
        }
    }
}
