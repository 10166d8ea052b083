/*
 * Shows the result of a command activity in a dialog pinned to the bottom of the screen, listing
 * users through a BindViewAdapter over the view model's cmdActUserList. The ActViewModel is
 * created lazily and comes from the host activity when one is attached, so it reads the command
 * activity that another screen placed in commandActLiveData. The adapter is also built lazily,
 * from that view model. onCreateView binds the adapter, both presenters and the view model into
 * the layout. onViewCreated then requests the result for the current activity id and sets the
 * close icon to dismiss the dialog.
 */
package com.tencent.qshareanchor.act.command.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.command.model.CmdActEntity;
import com.tencent.qshareanchor.act.command.model.CmdActUserEntity;
import com.tencent.qshareanchor.act.record.viewmodel.ActViewModel;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.databinding.CmdactResultFragmentBinding;
import com.tencent.qshareanchor.dialog.base.BaseDialogFragment;
import com.tencent.qshareanchor.utils.ClickWithTriggerKt;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList;

/**
 * The layout binding gets this fragment as both its load-more and refresh presenter, so paging and
 * refresh gestures in the layout call back into this class.
 */
public final class CmdActResultFragment extends BaseDialogFragment implements LoadMorePresenter, RefreshPresenter {
    public static final Companion Companion = new Companion(null);

    /**
     * Takes no arguments because every input comes from the shared view model; commandActLiveData
     * must already hold a value, or nothing is queried and the prize binding is null.
     */
    public static final CmdActResultFragment newInstance() {
        return Companion.newInstance();
    }
    /**
     * Both delegates resolve on first access only; the adapter initializer calls getViewModel(),
     * so touching the adapter first also creates the view model.
     */
    private final Lazy adapter$delegate;
    private final Lazy viewModel$delegate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final CmdActResultFragment newInstance() {
            return new CmdActResultFragment();
        }
    }

    public CmdActResultFragment() {
        // When attached, the provider is scoped to the activity, so the fragment shares the same
        // ActViewModel instance and its data with other fragments of that activity. The fallback
        // fragment-scoped provider gives a fresh instance that holds none of that data.
        final class ViewModelInitializer extends Lambda<ActViewModel> implements Function0<ActViewModel> {
            @Override

            public final ActViewModel invoke() {
                ActViewModel model;
                if (CmdActResultFragment.this.getActivity() != null) {
                    FragmentActivity activity = CmdActResultFragment.this.getActivity();
                    if (activity == null) {
                        Intrinsics.throwNpe();
                    }

                    model = (ActViewModel) new ViewModelProvider((ViewModelStoreOwner) activity).get(ActViewModel.class);
                } else {

                    model = (ActViewModel) new ViewModelProvider((ViewModelStoreOwner) CmdActResultFragment.this).get(ActViewModel.class);
                }
                return model;
            }

            ViewModelInitializer() {
                super(0);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
        // Needs an attached context and throws NullPointerException otherwise; its first use is in
        // onCreateView, where the fragment is attached. The rows come from the view model's
        // cmdActUserList, which is the same list object the view model fills.
        final class AdapterInitializer extends Lambda<BindViewAdapter<CmdActUserEntity>> implements Function0<BindViewAdapter<CmdActUserEntity>> {
            @Override

            public final BindViewAdapter<CmdActUserEntity> invoke() {
                Context context = CmdActResultFragment.this.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                ObservableAdapterList cmdActUserList = CmdActResultFragment.this.getViewModel().getCmdActUserList();
                return new BindViewAdapter(context, R.layout.cmdact_result_user_item, cmdActUserList, null, 8, null);
            }

            AdapterInitializer() {
                super(0);
            }
        }
        this.adapter$delegate = LazyKt.lazy(new AdapterInitializer());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        CmdactResultFragmentBinding binding = (CmdactResultFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.cmdact_result_fragment, container, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.setLifecycleOwner(this);
        binding.setLoadmorePresenter(this);
        binding.setAdapter(getAdapter());
        binding.setRefreshPresenter(this);
        binding.setVm(getViewModel());
        // Prize is a one-time snapshot of commandActLiveData; later changes to that LiveData do
        // not rebind it here.
        binding.setPrize((CmdActEntity) getViewModel().getCommandActLiveData().getValue());
        return binding.getRoot();
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // getView() is non-null from this point, which initView relies on when it looks up the
        // close icon.
        initData();
        initView();
    }

    /**
     * The window is sized here, after the dialog has been created. getDialog() returning null, for
     * example when the fragment is not shown as a dialog, makes this throw.
     */
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog!!");
        Window window = dialog.getWindow();
        if (window != null) {
            // Full width, wrapped height, anchored to the bottom of the screen
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * The first load always runs as a non-paging request.
     */
    private final void initData() {
        loadData(false);
    }

    private final void initView() {
        final class CloseClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((AsyncImageView) o);
                return Unit.INSTANCE;
            }

            public final void invoke(AsyncImageView imageView) {
                CmdActResultFragment.this.dismiss();
            }

            CloseClickListener() {
                super(1);
            }
        }
        View view = getView();
        // Tapping the close icon dismisses this dialog.
        ClickWithTriggerKt.clickWithTrigger((AsyncImageView) view.findViewById(R.id.prize_result_close_iv), new CloseClickListener());
    }

    /**
     * The isLoadMore flag is not used: every call re-queries the whole result for the current
     * activity id. If commandActLiveData is empty, nothing is requested and the list keeps its
     * current rows.
     */
    public void loadData(boolean isLoadMore) {
        CmdActEntity commandActEntity = (CmdActEntity) getViewModel().getCommandActLiveData().getValue();
        if (commandActEntity != null) {
            getViewModel().queryCommandActivityResult(commandActEntity.getActivityId());
        }
    }

    public void onLoadMore() {

    }

    private final BindViewAdapter<CmdActUserEntity> getAdapter() {
        return (BindViewAdapter) this.adapter$delegate.getValue();
    }

    /**
     * The first call runs ViewModelInitializer; later calls return the same cached instance.
     */
    private final ActViewModel getViewModel() {
        return (ActViewModel) this.viewModel$delegate.getValue();
    }
}
