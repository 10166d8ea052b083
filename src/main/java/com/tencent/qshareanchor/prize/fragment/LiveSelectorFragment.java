/*
 * Shows a bottom-anchored dialog listing one anchor's live sessions, paged through a
 * LiveListViewModel whose observable list also backs the row adapter. When the view is created it
 * writes the caller's plan id into the view model and loads, and the binding's refresh and
 * load-more callbacks come back through loadData and onLoadMore, each passing anchorId. Tapping a
 * row stores that row's plan id, redraws the rows, hands the entity to mCall when one is set, then
 * closes. The view model and adapter are both lazy, and building the adapter resolves the view
 * model first because it reads the view model's list.
 */
package com.tencent.qshareanchor.prize.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.databinding.PrizeLiveSelectorFragmentBinding;
import com.tencent.qshareanchor.dialog.base.BaseDialogFragment;
import com.tencent.qshareanchor.prize.model.PrizeLiveEntity;
import com.tencent.qshareanchor.prize.viewmodel.LiveListViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList;

import java.util.List;

public final class LiveSelectorFragment extends BaseDialogFragment implements LoadMorePresenter, RefreshPresenter {
    private final Lazy adapterDelegate;
    private String anchorId;
    private Function1<? super PrizeLiveEntity, Unit> mCall;
    private long planId;
    private final Lazy viewModelDelegate;

    // Falls back to an empty anchor id when bit 0 of the mask is set
    public LiveSelectorFragment(String anchorId, long planId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : anchorId, planId);
    }

    public final String getAnchorId() {
        return this.anchorId;
    }

    public final long getPlanId() {
        return this.planId;
    }

    public final void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public final void setPlanId(long planId) {
        this.planId = planId;
    }

    /**
     * Leaves anchorId null and planId 0, and the null anchor is what makes onCreate close the
     * dialog.
     */
    public LiveSelectorFragment() {
        this(null, 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (anchorId == null) {
            // Recreated by the framework without the caller's anchor, plan and callback, so close
            // the list.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Only stores the arguments; neither lazy is resolved here, so no activity or context is
     * needed until the view is built.
     */
    public LiveSelectorFragment(String anchorId, long planId) {
        this.anchorId = anchorId;
        this.planId = planId;
        // Shares the view model with the host activity when one is attached
        this.viewModelDelegate = LazyKt.lazy(new Function0<LiveListViewModel>() {
            @Override
            public LiveListViewModel invoke() {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    return new ViewModelProvider(activity).get(LiveListViewModel.class);
                }
                // With no activity the view model is scoped to this fragment instead, so its list
                // is dropped with the dialog.
                return new ViewModelProvider(LiveSelectorFragment.this).get(LiveListViewModel.class);
            }
        });
        this.adapterDelegate = LazyKt.lazy(new Function0<BindViewAdapter<PrizeLiveEntity>>() {
            @Override
            public BindViewAdapter<PrizeLiveEntity> invoke() {
                Context context = getContext();
                ObservableAdapterList obserList = getViewmodel().getObserList();
                // The adapter displays the view model's list directly, so paging in the view model
                // changes the rows without this fragment copying anything.
                return new BindViewAdapter<>(context, R.layout.item_live, obserList, null, 8, null);
            }
        });
    }

    /**
     * The cast is sound because a function accepting any supertype of PrizeLiveEntity can also
     * accept a PrizeLiveEntity.
     */
    @SuppressWarnings("unchecked")
    public final Function1<PrizeLiveEntity, Unit> getMCall() {
        return (Function1<PrizeLiveEntity, Unit>) this.mCall;
    }

    public final void setMCall(Function1<? super PrizeLiveEntity, Unit> mCall) {
        this.mCall = mCall;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.prize_live_selector_fragment, viewGroup, false);
        PrizeLiveSelectorFragmentBinding prizeLiveSelectorFragmentBinding = (PrizeLiveSelectorFragmentBinding) inflate;
        // A lifecycle owner is needed for observable values bound in the layout to update the
        // views.
        prizeLiveSelectorFragmentBinding.setLifecycleOwner(this);
        // This fragment serves as both the load-more and refresh presenter, so those gestures
        // arrive at onLoadMore and loadData.
        prizeLiveSelectorFragmentBinding.setLoadmorePresenter(this);
        prizeLiveSelectorFragmentBinding.setAdapter(getAdapter());
        prizeLiveSelectorFragmentBinding.setRefreshPresenter(this);
        prizeLiveSelectorFragmentBinding.setVm(getViewmodel());
        View root = prizeLiveSelectorFragmentBinding.getRoot();
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getAdapter().setOnItemClickListener(new Function3<Integer, List<PrizeLiveEntity>, View, Unit>() {
            @Override
            public Unit invoke(Integer position, List<PrizeLiveEntity> data, View itemView) {
                // The row is read from the view model's list by position rather than from the data
                // argument, and the plan id set here is what later rows bind against.
                getViewmodel().setPlan(((PrizeLiveEntity) getViewmodel().getObserList().get(position)).getPlanId());
                // Every row is rebound, not only the tapped one, so any row showing the previous
                // plan is redrawn as well.
                getAdapter().notifyDataSetChanged();
                // mCall may be null, for example when the host never set it; the dialog still
                // closes.
                if (getMCall() != null) {
                    Function1<PrizeLiveEntity, Unit> call = getMCall();
                    call.invoke((PrizeLiveEntity) getViewmodel().getObserList().get(position));
                }
                // The callback runs before the dismissal, so the host receives the entity while
                // this dialog is still attached.
                dismiss();
                return Unit.INSTANCE;
            }
        });
        ((AsyncImageView) getView().findViewById(R.id.prize_live_close_iv)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                LiveSelectorFragment.this.dismiss();
            }
        });
        // Overwrites any plan id left on a shared, activity-scoped view model by an earlier tap,
        // so each opening starts from the caller's plan.
        getViewmodel().setPlan(this.planId);
        loadData(false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Window size and gravity are set here, not in onCreateView, because the dialog window is
        // only available once it is shown.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override // com.tencent.qshareanchor.utils.binding.RefreshPresenter
    public void loadData(boolean z) {
        // anchorId may be an empty string when the masked constructor was used; it is passed on
        // unchanged.
        getViewmodel().loadData(z, this.anchorId);
    }

    @Override // com.tencent.qshareanchor.utils.binding.LoadMorePresenter
    public void onLoadMore() {
        // Paging is driven entirely by the view model; this only supplies the anchor.
        getViewmodel().nextPage(this.anchorId);
    }

    /**
     * The first call builds the adapter and, through it, the view model.
     */
    private final BindViewAdapter<PrizeLiveEntity> getAdapter() {
        return (BindViewAdapter) this.adapterDelegate.getValue();
    }

    private final LiveListViewModel getViewmodel() {
        return (LiveListViewModel) this.viewModelDelegate.getValue();
    }
}
