/*
 * Bottom-sheet dialog that shows a paged list of codes, loaded by QCodeListViewModel for planId,
 * and lets the user pick one. The constructor only stores the ids and sets up lazy initializers.
 * onCreateView binds the adapter, the view model and this fragment (as refresh and load-more
 * presenter) to the layout. onViewCreated installs the click handlers, hands qId to the view model
 * and starts the first load. The adapter and the view model share one ObservableAdapterList, so
 * the items the view model loads are the rows the adapter shows and the click handler edits. The
 * adapter needs a non-null context, so it must not be touched before the fragment is attached.
 */
package com.tencent.qshareanchor.statistical.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Unit;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.databinding.DialogQShareCodeSelectorBinding;
import com.tencent.qshareanchor.dialog.base.BaseDialogFragment;
import com.tencent.qshareanchor.statistical.model.QShareCodeDataModel;
import com.tencent.qshareanchor.statistical.viewmodel.QCodeListViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList;

import java.util.List;

/**
 * Bottom dialog that lists codes for planId and reports the tapped one through mCall. taggedPosition
 * is the index currently tagged and starts at 0.
 */
public final class QShareCodeSelectorDialog extends BaseDialogFragment implements LoadMorePresenter, RefreshPresenter {
    /**
     * Built on first getAdapter call, which throws if the fragment has no context yet.
     */
    private final Lazy adapterDelegate;
    /**
     * Optional; when non-null it receives the clicked item just before the dialog dismisses.
     */
    private Function1<? super QShareCodeDataModel, Unit> mCall;
    private String planId;
    private String qId;
    /**
     * Index into the shared list whose tag is shown; the click handler hides the item at this
     * index before moving it.
     */
    private int taggedPosition;
    /**
     * Resolved on first use through ViewModelProvider with this fragment as owner, so repeated
     * calls return the same instance for the fragment's lifetime.
     */
    private final Lazy viewmodelDelegate;

    public QShareCodeSelectorDialog() {
        // Mask 3 sets both bits, so planId and qId both start as empty strings.
        this(null, null, 3, null);
    }

    public QShareCodeSelectorDialog(String planId, String qId) {
        // Both ids are checked before any field is assigned, so a null id throws before the object
        // is set up.
        Intrinsics.checkNotNullParameter(planId, "planId");
        Intrinsics.checkNotNullParameter(qId, "qId");
        this.planId = planId;
        this.qId = qId;
        final class ViewmodelInitializer extends Lambda<QCodeListViewModel> implements Function0<QCodeListViewModel> {
            ViewmodelInitializer() {
                super(0);
            }

            @Override
            public final QCodeListViewModel invoke() {
                return new ViewModelProvider((ViewModelStoreOwner) QShareCodeSelectorDialog.this).get(QCodeListViewModel.class);
            }
        }
        this.viewmodelDelegate = LazyKt.lazy((Function0) new ViewmodelInitializer());
        final class AdapterInitializer extends Lambda<BindViewAdapter<QShareCodeDataModel>>
                implements Function0<BindViewAdapter<QShareCodeDataModel>> {
            AdapterInitializer() {
                super(0);
            }

            @Override
            public final BindViewAdapter<QShareCodeDataModel> invoke() {
                // Context is null until the fragment is attached; reaching this earlier throws
                // here rather than building a broken adapter.
                Context context = QShareCodeSelectorDialog.this.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                ObservableAdapterList obserList = QShareCodeSelectorDialog.this.getViewmodel().getObserList();
                // Passing the view model's list makes the adapter render exactly the items the
                // view model loads; mask 8 lets the adapter's own default fill the fourth
                // argument.
                return new BindViewAdapter<>(context, R.layout.item_q_code, obserList, null, 8, null);
            }
        }
        this.adapterDelegate = LazyKt.lazy((Function0) new AdapterInitializer());
    }

    public QShareCodeSelectorDialog(String str, String str2, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask replaces planId with "" and bit 2 replaces qId. For example, mask 2 keeps
        // str and discards str2.
        this((mask & 1) != 0 ? "" : str, (mask & 2) != 0 ? "" : str2);
    }

    private final BindViewAdapter<QShareCodeDataModel> getAdapter() {
        return (BindViewAdapter) this.adapterDelegate.getValue();
    }

    private final QCodeListViewModel getViewmodel() {
        return (QCodeListViewModel) this.viewmodelDelegate.getValue();
    }

    public final String getPlanId() {
        return this.planId;
    }

    public final String getQId() {
        return this.qId;
    }

    public final void setPlanId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.planId = str;
    }

    public final void setQId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.qId = str;
    }

    public final int getTaggedPosition() {
        return this.taggedPosition;
    }

    public final void setTaggedPosition(int position) {
        this.taggedPosition = position;
    }

    public final Function1<QShareCodeDataModel, Unit> getMCall() {
        return (Function1) this.mCall;
    }

    public final void setMCall(Function1<? super QShareCodeDataModel, Unit> b_2) {
        this.mCall = b_2;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the dialog framework attaches the returned root view
        // itself.
        DialogQShareCodeSelectorBinding dialogQShareCodeSelectorBinding = (DialogQShareCodeSelectorBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.dialog_q_share_code_selector, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(dialogQShareCodeSelectorBinding, "binding");
        // Bound observable data follows this fragment's lifecycle through this owner.
        dialogQShareCodeSelectorBinding.setLifecycleOwner((LifecycleOwner) this);
        // This fragment serves as both presenters, whose calls land in loadData and onLoadMore
        // below.
        dialogQShareCodeSelectorBinding.setLoadmorePresenter((LoadMorePresenter) this);
        dialogQShareCodeSelectorBinding.setAdapter(getAdapter());
        dialogQShareCodeSelectorBinding.setRefreshPresenter((RefreshPresenter) this);
        dialogQShareCodeSelectorBinding.setVm(getViewmodel());
        return dialogQShareCodeSelectorBinding.getRoot();
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Moves the selection tag to the clicked item, reports it and closes the dialog
        final class ItemClickHandler extends Lambda implements kotlin.jvm.functions.Function3 {
            ItemClickHandler() {
                super(3);
            }

            @Override
            public Object invoke(Object position, Object data, Object itemView) {
                // The generic entry unboxes its three arguments and forwards them to the typed
                // overload.
                invoke(((Number) position).intValue(), (List) data, (View) itemView);
                return Unit.INSTANCE;
            }

            /**
             * The old tag is hidden before taggedPosition is overwritten, so the previous index is
             * read first. For example, with 0 tagged and item 3 clicked, item 0 is set GONE, item
             * 3 VISIBLE, and taggedPosition becomes 3.
             */
            public final void invoke(int position, List<QShareCodeDataModel> data, View itemView) {
                Intrinsics.checkNotNullParameter(data, "data");
                Intrinsics.checkNotNullParameter(itemView, "view");
                ((QShareCodeDataModel) QShareCodeSelectorDialog.this.getViewmodel().getObserList()
                        .get(QShareCodeSelectorDialog.this.getTaggedPosition())).setTagVisibility(View.GONE);
                ((QShareCodeDataModel) QShareCodeSelectorDialog.this.getViewmodel().getObserList().get(position))
                        .setTagVisibility(View.VISIBLE);
                QShareCodeSelectorDialog.this.setTaggedPosition(position);
                // A full refresh, because two rows changed their tag visibility.
                QShareCodeSelectorDialog.this.getAdapter().notifyDataSetChanged();
                // Without a callback the click only moves the tag before the dialog closes.
                if (QShareCodeSelectorDialog.this.getMCall() != null) {
                    Function1 call = QShareCodeSelectorDialog.this.getMCall();
                    if (call == null) {
                        Intrinsics.throwNpe();
                    }
                    call.invoke(QShareCodeSelectorDialog.this.getViewmodel().getObserList().get(position));
                }
                // Every item click closes the dialog, whether or not a callback was set.
                QShareCodeSelectorDialog.this.dismiss();
            }
        }
        // The close view dismisses without invoking mCall or changing taggedPosition.
        getAdapter().setOnItemClickListener((kotlin.jvm.functions.Function3) new ItemClickHandler());
        ((AsyncImageView) getView().findViewById(R.id.sta_selector_q_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                QShareCodeSelectorDialog.this.dismiss();
            }
        });
        // qId is handed to the view model once, here, while planId is passed again on every load
        // call.
        getViewmodel().setQid(this.qId);
        // The first load runs as soon as the view exists, with false forwarded as the flag.
        loadData(false);
    }

    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        // A null dialog at resume throws here.
        if (dialog == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        // A full-width sheet along the bottom edge. This is reapplied on every resume.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Reloads the list for the current planId and forwards the flag unchanged; a planId set
     * through setPlanId takes effect on the next call.
     */
    public void loadData(boolean z) {
        getViewmodel().loadQCodeList(z, this.planId);
    }

    /**
     * Fetches the next page for the current planId into the same shared list the adapter shows.
     */
    public void onLoadMore() {
        getViewmodel().nextQCodeList(this.planId);
    }
}
