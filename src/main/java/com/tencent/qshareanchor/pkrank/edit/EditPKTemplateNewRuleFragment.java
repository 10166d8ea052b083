/*
 * Lets the user add, edit or delete one prize rule, made of a start..end rank range and a prize
 * text, in one of three rule lists ("popular", "newFans", "interactive") held by an
 * EditPKTemplateViewModel. The caller passes a "type" and a "position" in the arguments. A
 * position of -1 means a new rule; any other value is the index of the rule to edit, whose values
 * prefill the fields. onViewCreated wires the cancel, complete and delete clicks to inner
 * listeners, which change the chosen view model list in place and then call exitSelf(true). The
 * view model comes lazily from the activity when one is attached, so edits go to the list
 * instances kept in that activity's ViewModel store.
 */
package com.tencent.qshareanchor.pkrank.edit;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.kext.ViewExtKt;
import com.tencent.qshareanchor.pkrank.PKRankBaseFragment;
import com.tencent.qshareanchor.utils.TipsToast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 编辑玩法模板规则的fragment
 */
public final class EditPKTemplateNewRuleFragment extends PKRankBaseFragment {
    /**
     * Built on the first getViewModel() call by ViewModelInitializer. It is assigned in the
     * constructor, so it is ready before onViewCreated or any click reads it.
     */
    private final Lazy viewModel$delegate;

    /**
     * Stateless singleton that gives Java callers a static-style factory, mirrored by the static
     * newInstance below.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Delegates to Companion.newInstance. The bundle is expected to carry "type" and, when
     * editing, "position".
     */
    public static final EditPKTemplateNewRuleFragment newInstance(Bundle bundle) {
        return Companion.newInstance(bundle);
    }

    /**
     * Inflates with attachToRoot false, so the container only supplies layout params and the
     * fragment machinery adds the view.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.edit_pk_template_new_rule_fragment, viewGroup, false);
    }

    /**
     * Reads the arguments, caps the input lengths, hooks up the three buttons and switches the
     * screen between edit mode and new mode depending on position.
     */
    public void onViewCreated(View view, Bundle bundle) {
        // Stays null only when there are no arguments at all. With arguments present but no
        // "position" key, getInt returns -1, which is the new-rule marker.
        Integer position = null;
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        String type = arguments != null ? arguments.getString("type") : null;
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            position = Integer.valueOf(arguments2.getInt("position", -1));
        }
        EditText prizeContentEt = getView().findViewById(R.id.prize_content_et);
        Intrinsics.checkExpressionValueIsNotNull(prizeContentEt, "prize_content_et");
        // The prize text is capped at 20 characters.
        prizeContentEt.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(20)});
        // Rank fields are capped at six characters, so the digits later given to Integer.parseInt
        // stay at most 999999 and well within int range.
        InputFilter.LengthFilter[] rankFilters = {new InputFilter.LengthFilter(6)};
        EditText ruleStartEt = getView().findViewById(R.id.rule_start_et);
        Intrinsics.checkExpressionValueIsNotNull(ruleStartEt, "rule_start_et");
        ruleStartEt.setFilters(rankFilters);
        EditText ruleEndEt = getView().findViewById(R.id.rule_end_et);
        Intrinsics.checkExpressionValueIsNotNull(ruleEndEt, "rule_end_et");
        ruleEndEt.setFilters(rankFilters);
        TextView cancelTv = getView().findViewById(R.id.cancel_tv);
        ViewExtKt.click(cancelTv, (Function1) new CancelClickListener());
        TextView completeTv = getView().findViewById(R.id.complete_tv);
        // type and position are captured now. The complete listener uses them to pick the target
        // list and to decide between replacing and appending.
        ViewExtKt.click(completeTv, (Function1) new CompleteClickListener(type, position));
        Button deleteRuleBtn = getView().findViewById(R.id.delete_rule_btn);
        // The delete listener takes the same values but with its constructor parameters in reverse
        // order (position first).
        ViewExtKt.click(deleteRuleBtn, (Function1) new DeleteClickListener(position, type));
        // Edit mode: position indexes an existing rule, so its values are loaded into the fields.
        if (position != null && position.intValue() != -1) {
            TextView newRuleTitleTv = getView().findViewById(R.id.new_rule_title_tv);
            newRuleTitleTv.setText(R.string.pk_rank_edit_prize_rule);
            EditPKTemplateRuleEntity editPKTemplateRuleEntity = null;
            // Only a type equal to "newFans" or "popular" can select those lists. Every other
            // value, null included, reads the interactive list.
            if (type != null) {
                int hashCode = type.hashCode();
                if (hashCode != -393940263) {
                    if (hashCode != 1844782464 || !type.equals("newFans")) {
                        // position must be a valid index in the chosen list, otherwise get throws
                        // IndexOutOfBoundsException.
                        editPKTemplateRuleEntity = (EditPKTemplateRuleEntity) ((List) getViewModel().getInteractiveRuleList()).get(position.intValue());
                    } else {
                        editPKTemplateRuleEntity = (EditPKTemplateRuleEntity) ((List) getViewModel().getNewFansRuleList()).get(position.intValue());
                    }
                } else if (type.equals("popular")) {
                    editPKTemplateRuleEntity = (EditPKTemplateRuleEntity) ((List) getViewModel().getPopularRuleList()).get(position.intValue());
                } else {
                    editPKTemplateRuleEntity = (EditPKTemplateRuleEntity) ((List) getViewModel().getInteractiveRuleList()).get(position.intValue());
                }
            } else {
                editPKTemplateRuleEntity = (EditPKTemplateRuleEntity) ((List) getViewModel().getInteractiveRuleList()).get(position.intValue());
            }
            Intrinsics.checkExpressionValueIsNotNull(editPKTemplateRuleEntity,
                    "when (type) {\n          \u2026          }\n            }");
            EditText startEt = getView().findViewById(R.id.rule_start_et);
            StringBuilder startBuilder = new StringBuilder();
            // Appending "" turns the int into text for setText; for example, a start of 3 shows as
            // "3".
            startBuilder.append(editPKTemplateRuleEntity.getStart());
            startBuilder.append("");
            startEt.setText(startBuilder.toString());
            EditText endEt = getView().findViewById(R.id.rule_end_et);
            StringBuilder endBuilder = new StringBuilder();
            endBuilder.append(editPKTemplateRuleEntity.getEnd());
            endBuilder.append("");
            endEt.setText(endBuilder.toString());
            EditText contentEt = getView().findViewById(R.id.prize_content_et);
            contentEt.setText(editPKTemplateRuleEntity.getContent());
            Button deleteBtn = getView().findViewById(R.id.delete_rule_btn);
            Intrinsics.checkExpressionValueIsNotNull(deleteBtn, "delete_rule_btn");
            // The delete button is shown only here, so deleting is offered only for a rule that
            // already exists.
            ViewExtKt.visible((View) deleteBtn);
            return;
        }
        // New-rule mode: the fields stay empty, and delete is hidden because there is nothing to
        // remove.
        TextView newRuleTitleTv = getView().findViewById(R.id.new_rule_title_tv);
        newRuleTitleTv.setText(R.string.pk_rank_new_prize_rule);
        Button deleteBtn = getView().findViewById(R.id.delete_rule_btn);
        Intrinsics.checkExpressionValueIsNotNull(deleteBtn, "delete_rule_btn");
        ViewExtKt.gone(deleteBtn);
    }

    /**
     * The first call runs ViewModelInitializer, which needs the fragment to be attached. Later
     * calls return the same instance.
     */
    public final EditPKTemplateViewModel getViewModel() {
        return (EditPKTemplateViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Closes the screen without touching any rule list, discarding whatever was typed.
     */
    private final class CancelClickListener extends Lambda implements Function1 {
        CancelClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            invoke((TextView) it);
            return Unit.INSTANCE;
        }

        public final void invoke(TextView it) {
            EditPKTemplateNewRuleFragment.this.exitSelf(true);
        }
    }

    /**
     * Validates the form, rejects a rank range that overlaps other rules of the same type, then
     * saves the rule and closes.
     */
    private final class CompleteClickListener extends Lambda implements Function1 {
        final Integer position;
        final String type;

        public CompleteClickListener(String str, Integer num) {
            super(1);
            this.type = str;
            this.position = num;
        }

        @Override
        public Object invoke(Object it) {
            invoke((TextView) it);
            return Unit.INSTANCE;
        }

        /**
         * Checks run in a fixed order and stop at the first failure, each showing a warning toast:
         * start empty, prize empty, end below start, start zero, then overlap. The rank fields are
         * assumed to hold decimal digits, because parseInt throws NumberFormatException otherwise.
         */
        public final void invoke(TextView it) {
            EditText ruleStartEt = EditPKTemplateNewRuleFragment.this.getView().findViewById(R.id.rule_start_et);
            Intrinsics.checkExpressionValueIsNotNull(ruleStartEt, "rule_start_et");
            String startText = ruleStartEt.getText().toString();
            // A start rank is required. The end may be left empty and then defaults to the start.
            if (startText.length() == 0) {
                TipsToast.INSTANCE.showWarningTips(R.string.pk_rank_null_check_tips);
                return;
            }
            EditText ruleEndEt = EditPKTemplateNewRuleFragment.this.getView().findViewById(R.id.rule_end_et);
            Intrinsics.checkExpressionValueIsNotNull(ruleEndEt, "rule_end_et");
            String endText = ruleEndEt.getText().toString();
            EditText prizeContentEt = EditPKTemplateNewRuleFragment.this.getView().findViewById(R.id.prize_content_et);
            Intrinsics.checkExpressionValueIsNotNull(prizeContentEt, "prize_content_et");
            String content = prizeContentEt.getText().toString();
            if (content.length() == 0) {
                TipsToast.INSTANCE.showWarningTips(R.string.pk_rank_null_check_tips);
            } else if (endText.length() > 0 && Integer.parseInt(endText) < Integer.parseInt(startText)) {
                TipsToast.INSTANCE.showWarningTips("结束排名不能小于起始排名");
            } else if (Integer.parseInt(startText) == 0) {
                TipsToast.INSTANCE.showWarningTips("排名不能为0");
            } else {
                // Rules to check for overlap, excluding the rule currently being edited
                List<EditPKTemplateRuleEntity> ruleList;
                // Only these three exact type strings run the overlap check. Any other type skips
                // straight to saving.
                if (Intrinsics.areEqual("popular", this.type)) {
                    if (!((List) EditPKTemplateNewRuleFragment.this.getViewModel().getPopularRuleList()).isEmpty()) {
                        Integer currentPosition = this.position;
                        // For a new rule (-1) the whole list is compared. When editing, the rule's
                        // own index is filtered out so it cannot clash with its old range. For
                        // example, editing index 1 of [1..5, 6..10] to 6..12 compares only against
                        // 1..5.
                        if (currentPosition == null || currentPosition.intValue() != -1) {
                            Iterable<EditPKTemplateRuleEntity> iterable = (Iterable) EditPKTemplateNewRuleFragment.this.getViewModel().getPopularRuleList();
                            Collection arrayList = new ArrayList();
                            int index = 0;
                            for (Object item : iterable) {
                                int next = index + 1;
                                // Kotlin's indexed-iteration guard: the counter can only turn
                                // negative after wrapping past Integer.MAX_VALUE.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                                EditPKTemplateRuleEntity rule = (EditPKTemplateRuleEntity) item;
                                Integer editedPosition = this.position;
                                // A null position removes nothing, so every existing rule is
                                // compared.
                                boolean keep = editedPosition == null || index != editedPosition.intValue();
                                if (keep) {
                                    arrayList.add(item);
                                }
                                index = next;
                            }
                            ruleList = (List) arrayList;
                        } else {
                            ruleList = (List) EditPKTemplateNewRuleFragment.this.getViewModel().getPopularRuleList();
                        }
                        // A rule clashes when the new start or the new end falls inside an
                        // existing start..end range, or the new range contains an existing start,
                        // with both ends inclusive. For example, with
                        // an existing rule 1..5, a new rule 4..8 is rejected because 4 lies in
                        // 1..5. With an empty end, only the start is tested.
                        for (EditPKTemplateRuleEntity entity : ruleList) {
                            if (entity.getStart() <= Integer.parseInt(startText) && entity.getEnd() >= Integer.parseInt(startText)) {
                                TipsToast.INSTANCE.showWarningTips("排名不可以重叠");
                                return;
                            } else if (endText.length() > 0 && entity.getStart() <= Integer.parseInt(endText) && entity.getEnd() >= Integer.parseInt(endText)) {
                                TipsToast.INSTANCE.showWarningTips("排名不可以重叠");
                                return;
                            } else if (endText.length() > 0 && Integer.parseInt(startText) <= entity.getStart() && Integer.parseInt(endText) >= entity.getStart()) {
                                TipsToast.INSTANCE.showWarningTips("排名不可以重叠");
                                return;
                            }
                        }
                    }
                } else if (Intrinsics.areEqual("newFans", this.type)) {
                    // Same filtering and overlap steps as the popular branch, applied to the
                    // newFans list.
                    if (!((List) EditPKTemplateNewRuleFragment.this.getViewModel().getNewFansRuleList()).isEmpty()) {
                        Integer currentPosition = this.position;
                        if (currentPosition == null || currentPosition.intValue() != -1) {
                            Iterable<EditPKTemplateRuleEntity> iterable = (Iterable) EditPKTemplateNewRuleFragment.this.getViewModel().getNewFansRuleList();
                            Collection arrayList = new ArrayList();
                            int index = 0;
                            for (Object item : iterable) {
                                int next = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                                EditPKTemplateRuleEntity rule = (EditPKTemplateRuleEntity) item;
                                Integer editedPosition = this.position;
                                if (editedPosition == null || index != editedPosition.intValue()) {
                                    arrayList.add(item);
                                }
                                index = next;
                            }
                            ruleList = (List) arrayList;
                        } else {
                            ruleList = (List) EditPKTemplateNewRuleFragment.this.getViewModel().getNewFansRuleList();
                        }
                        for (EditPKTemplateRuleEntity entity : ruleList) {
                            if (entity.getStart() <= Integer.parseInt(startText) && entity.getEnd() >= Integer.parseInt(startText)) {
                                TipsToast.INSTANCE.showWarningTips("排名不可以重叠");
                                return;
                            } else if (endText.length() > 0 && entity.getStart() <= Integer.parseInt(endText) && entity.getEnd() >= Integer.parseInt(endText)) {
                                TipsToast.INSTANCE.showWarningTips("排名不可以重叠");
                                return;
                            } else if (endText.length() > 0 && Integer.parseInt(startText) <= entity.getStart() && Integer.parseInt(endText) >= entity.getStart()) {
                                TipsToast.INSTANCE.showWarningTips("排名不可以重叠");
                                return;
                            }
                        }
                    }
                } else if (Intrinsics.areEqual("interactive", this.type) && !((List) EditPKTemplateNewRuleFragment.this.getViewModel().getInteractiveRuleList()).isEmpty()) {
                    Integer currentPosition = this.position;
                    if (currentPosition == null || currentPosition.intValue() != -1) {
                        Iterable<EditPKTemplateRuleEntity> iterable = (Iterable) EditPKTemplateNewRuleFragment.this.getViewModel().getInteractiveRuleList();
                        Collection arrayList = new ArrayList();
                        int index = 0;
                        for (Object item : iterable) {
                            int next = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            EditPKTemplateRuleEntity rule = (EditPKTemplateRuleEntity) item;
                            Integer editedPosition = this.position;
                            if (editedPosition == null || index != editedPosition.intValue()) {
                                arrayList.add(item);
                            }
                            index = next;
                        }
                        ruleList = (List) arrayList;
                    } else {
                        ruleList = (List) EditPKTemplateNewRuleFragment.this.getViewModel().getInteractiveRuleList();
                    }
                    for (EditPKTemplateRuleEntity entity : ruleList) {
                        if (entity.getStart() <= Integer.parseInt(startText) && entity.getEnd() >= Integer.parseInt(startText)) {
                            TipsToast.INSTANCE.showWarningTips("排名不可以重叠");
                            return;
                        } else if (endText.length() > 0 && entity.getStart() <= Integer.parseInt(endText) && entity.getEnd() >= Integer.parseInt(endText)) {
                            TipsToast.INSTANCE.showWarningTips("排名不可以重叠");
                            return;
                        } else if (endText.length() > 0 && Integer.parseInt(startText) <= entity.getStart() && Integer.parseInt(endText) >= entity.getStart()) {
                            TipsToast.INSTANCE.showWarningTips("排名不可以重叠");
                            return;
                        }
                    }
                }
                // An empty end is stored as the start, so start "3" with an empty end becomes the
                // single-rank rule 3..3.
                EditPKTemplateRuleEntity newEntity = new EditPKTemplateRuleEntity(Integer.parseInt(startText), endText.length() > 0 ? Integer.parseInt(endText) : Integer.parseInt(startText), content);
                // A valid position replaces the rule at that index and -1 appends a new one. A
                // type matching none of the three strings stores nothing, but the screen still
                // exits.
                String str = this.type;
                if (str != null) {
                    int hashCode = str.hashCode();
                    if (hashCode != -393940263) {
                        if (hashCode != 1844104930) {
                            if (hashCode == 1844782464 && str.equals("newFans")) {
                                Integer editedPosition = this.position;
                                if (editedPosition != null && editedPosition.intValue() != -1) {
                                    ((List) EditPKTemplateNewRuleFragment.this.getViewModel().getNewFansRuleList()).set(this.position.intValue(), newEntity);
                                } else {
                                    ((List) EditPKTemplateNewRuleFragment.this.getViewModel().getNewFansRuleList()).add(newEntity);
                                }
                            }
                        } else if (str.equals("interactive")) {
                            Integer editedPosition = this.position;
                            if (editedPosition != null && editedPosition.intValue() != -1) {
                                ((List) EditPKTemplateNewRuleFragment.this.getViewModel().getInteractiveRuleList()).set(this.position.intValue(), newEntity);
                            } else {
                                ((List) EditPKTemplateNewRuleFragment.this.getViewModel().getInteractiveRuleList()).add(newEntity);
                            }
                        }
                    } else if (str.equals("popular")) {
                        Integer editedPosition = this.position;
                        if (editedPosition != null && editedPosition.intValue() != -1) {
                            ((List) EditPKTemplateNewRuleFragment.this.getViewModel().getPopularRuleList()).set(this.position.intValue(), newEntity);
                        } else {
                            ((List) EditPKTemplateNewRuleFragment.this.getViewModel().getPopularRuleList()).add(newEntity);
                        }
                    }
                }
                // The list was changed in place on the shared view model, so no result is passed
                // back when leaving.
                EditPKTemplateNewRuleFragment.this.exitSelf(true);
            }
        }
    }

    /**
     * Removes the rule at position from the list named by type, then closes the screen.
     */
    private final class DeleteClickListener extends Lambda implements Function1 {
        final Integer position;
        final String type;

        public DeleteClickListener(Integer num, String str) {
            super(1);
            this.position = num;
            this.type = str;
        }

        @Override
        public Object invoke(Object it) {
            invoke((Button) it);
            return Unit.INSTANCE;
        }

        public final void invoke(Button it) {
            Integer num = this.position;
            // Nothing happens for a null or -1 position. In that case onViewCreated has already
            // hidden the button.
            if (num != null && num.intValue() != -1) {
                // remove is given an int, so List.remove(int) runs and removes by index, not by
                // value.
                if (Intrinsics.areEqual("popular", this.type)) {
                    ((List) EditPKTemplateNewRuleFragment.this.getViewModel().getPopularRuleList()).remove(this.position.intValue());
                } else if (Intrinsics.areEqual("newFans", this.type)) {
                    ((List) EditPKTemplateNewRuleFragment.this.getViewModel().getNewFansRuleList()).remove(this.position.intValue());
                } else if (Intrinsics.areEqual("interactive", this.type)) {
                    ((List) EditPKTemplateNewRuleFragment.this.getViewModel().getInteractiveRuleList()).remove(this.position.intValue());
                }
                // Exits once position is valid, even when the type matched no list and nothing was
                // removed.
                EditPKTemplateNewRuleFragment.this.exitSelf(true);
            }
        }
    }

    /**
     * Only sets up the lazy view model holder; nothing is resolved until getViewModel() is first
     * called.
     */
    public EditPKTemplateNewRuleFragment() {
        final Function0 initializer = new ViewModelInitializer();
        this.viewModel$delegate = LazyKt.lazy(initializer);
    }

    private final class ViewModelInitializer extends Lambda<EditPKTemplateViewModel> implements Function0<EditPKTemplateViewModel> {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public final EditPKTemplateViewModel invoke() {
            // When attached, the view model is scoped to the activity, so this screen and others
            // in the same activity that ask for EditPKTemplateViewModel get one shared instance
            // and its rule lists.
            if (EditPKTemplateNewRuleFragment.this.getActivity() != null) {
                FragmentActivity activity = EditPKTemplateNewRuleFragment.this.getActivity();
                // getActivity() is read a second time here, so the result is checked again before
                // use.
                if (activity == null) {
                    Intrinsics.throwNpe();
                }
                return (EditPKTemplateViewModel) new ViewModelProvider((ViewModelStoreOwner) activity).get(EditPKTemplateViewModel.class);
            }
            // Without an activity, this falls back to the fragment's own ViewModel store, which
            // gives an instance kept only for this fragment.
            return (EditPKTemplateViewModel) new ViewModelProvider(EditPKTemplateNewRuleFragment.this).get(EditPKTemplateViewModel.class);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * checkParameterIsNotNull throws when bundle is null. The bundle becomes the arguments
         * that onViewCreated later reads "type" and "position" from.
         */
        public final EditPKTemplateNewRuleFragment newInstance(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "params");
            EditPKTemplateNewRuleFragment fragment = new EditPKTemplateNewRuleFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
