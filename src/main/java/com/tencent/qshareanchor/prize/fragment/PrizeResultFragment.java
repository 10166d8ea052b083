/*
 * Shows a bottom-anchored dialog listing the users in the result of one command activity, taken
 * from a PrizeStartViewModel whose observable list backs the row adapter. The binding receives the
 * activity entity, the view model and the adapter, and once the view exists the result is queried
 * by the entity's activity id. Refresh repeats that same query, load-more does nothing, and both
 * the close icon and a missing entity dismiss the dialog.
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
import kotlin.jvm.functions.Function0;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.databinding.PrizeResultFragmentBinding;
import com.tencent.qshareanchor.dialog.base.BaseDialogFragment;
import com.tencent.qshareanchor.act.command.model.CmdActEntity;
import com.tencent.qshareanchor.act.command.model.CmdActUserEntity;
import com.tencent.qshareanchor.prize.viewmodel.PrizeStartViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList;

public final class PrizeResultFragment extends BaseDialogFragment implements LoadMorePresenter, RefreshPresenter {
    private final Lazy adapterDelegate;
    private CmdActEntity prizeEntity;
    private final Lazy viewModelDelegate;

    public final CmdActEntity getPrizeEntity() {
        return this.prizeEntity;
    }

    public final void setPrizeEntity(CmdActEntity prizeEntity) {
        this.prizeEntity = prizeEntity;
    }

    /**
     * prizeEntity must be non-null before the view is created, otherwise the dialog dismisses
     * itself. loadData dereferences it in onViewCreated, and the binding receives it in onCreateView.
     */
    public PrizeResultFragment(CmdActEntity prizeEntity) {
        // Chaining to this() creates both lazy delegates before the entity is stored.
        this();
        this.prizeEntity = prizeEntity;
    }

    public PrizeResultFragment() {
        // Shares the view model with the host activity when one is attached
        this.viewModelDelegate = LazyKt.lazy(new Function0<PrizeStartViewModel>() {
            @Override
            public PrizeStartViewModel invoke() {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The view model is scoped to the host activity, so other screens using the
                    // same activity's PrizeStartViewModel see the same list.
                    return new ViewModelProvider(activity).get(PrizeStartViewModel.class);
                }
                // Without an activity the view model lives only as long as this fragment.
                return new ViewModelProvider(PrizeResultFragment.this).get(PrizeStartViewModel.class);
            }
        });
        this.adapterDelegate = LazyKt.lazy(new Function0<BindViewAdapter<CmdActUserEntity>>() {
            @Override
            public BindViewAdapter<CmdActUserEntity> invoke() {
                Context context = getContext();
                ObservableAdapterList obserList = getViewmodel().getObserList();
                // Rows come straight from the view model's list, so the query result appears
                // without this fragment copying it.
                return new BindViewAdapter<>(context, R.layout.prize_result_user_item, obserList, null, 8, null);
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.prize_result_fragment, viewGroup, false);
        PrizeResultFragmentBinding prizeResultFragmentBinding = (PrizeResultFragmentBinding) inflate;
        prizeResultFragmentBinding.setLifecycleOwner(this);
        prizeResultFragmentBinding.setLoadmorePresenter(this);
        prizeResultFragmentBinding.setAdapter(getAdapter());
        prizeResultFragmentBinding.setRefreshPresenter(this);
        prizeResultFragmentBinding.setVm(getViewmodel());
        // The entity may still be null here; the dismissal happens only later in onViewCreated.
        prizeResultFragmentBinding.setPrize(this.prizeEntity);
        View root = prizeResultFragmentBinding.getRoot();
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((AsyncImageView) getView().findViewById(R.id.prize_result_close_iv)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PrizeResultFragment.this.dismiss();
            }
        });
        if (this.prizeEntity == null) {
            dismiss();
            // Returning here is required: falling through to loadData would throw a
            // NullPointerException on the null entity.
            return;
        }
        loadData(false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // The dialog window is sized and placed each time the dialog resumes, once the dialog
        // exists.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override // com.tencent.qshareanchor.utils.binding.RefreshPresenter
    public void loadData(boolean z) {
        // The refresh flag is ignored; a first load and a refresh issue the same activity-id
        // query.
        getViewmodel().queryActivityResult(this.prizeEntity.getActivityId());
    }

    @Override // com.tencent.qshareanchor.utils.binding.LoadMorePresenter
    public void onLoadMore() {
    }

    private final BindViewAdapter<CmdActUserEntity> getAdapter() {
        return (BindViewAdapter) this.adapterDelegate.getValue();
    }

    /**
     * The first call creates or fetches the view model, and the adapter's lazy also calls this.
     */
    private final PrizeStartViewModel getViewmodel() {
        return (PrizeStartViewModel) this.viewModelDelegate.getValue();
    }
}
