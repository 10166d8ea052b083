package com.tencent.qshareanchor.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.tencent.qshareanchor.base.kext.ViewExtKt;
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter;
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter;
import com.tencent.qshareanchor.widget.recyclerview.RecyclerAdapter;

import java.util.List;

/**
 * Single-layout adapter: every row is inflated from layoutRes and bound to the item at its
 * position. List changes are forwarded to the RecyclerView as they happen.
 */
public class BindViewAdapter<T>
        extends RecyclerAdapter {
    /**
     * Mutable, but a new value only affects holders created after the change.
     */
    private int layoutRes;
    private final ObservableAdapterList<T> list;
    private final Function1<BindViewAdapterExt, Unit> block;
    private final LayoutInflater mLayoutInflater;
    private int mLastPosition;
    private final BindViewAdapterExt callFunction;
    private ItemClickPresenter<? super T> onItemClickPresenter;
    private ItemChildClickPresenter<? super T> onItemChildClickPresenter;
    private Function3<? super Integer, ? super List<? extends T>, ? super View, Unit> onItemClickListener;

    public final int getLayoutRes() {
        return this.layoutRes;
    }

    public final void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    protected final ObservableAdapterList<T> getList() {
        return this.list;
    }

    /**
     * Overload for defaulted arguments: when defaultsMask has the 8 flag set, block is replaced by
     * null.
     */
    public BindViewAdapter(Context context, int layoutRes, ObservableAdapterList observableAdapterList, Function1 block, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, layoutRes, observableAdapterList, (defaultsMask & 8) != 0 ? (Function1)null : block);
    }

    public final Function1<BindViewAdapterExt, Unit> getBlock() {
        return this.block;
    }

    public BindViewAdapter(Context context, int layoutRes, ObservableAdapterList<T> observableAdapterList, Function1<? super BindViewAdapterExt, Unit> block) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(observableAdapterList, "list");
        this.layoutRes = layoutRes;
        this.list = observableAdapterList;
        this.block = (Function1<BindViewAdapterExt, Unit>) block;
        LayoutInflater layoutInflater = LayoutInflater.from((Context)context);
        Intrinsics.checkNotNullExpressionValue((Object)layoutInflater, "LayoutInflater.from(context)");
        this.mLayoutInflater = layoutInflater;
        this.mLastPosition = -1;
        BindViewAdapter bindViewAdapter = this;
        BindViewAdapterExt bindViewAdapterExt = new BindViewAdapterExt();
        // The configuration block runs once, before the change callback is registered, so the
        // hooks are set before any event arrives.
        Function1<BindViewAdapterExt, Unit> ownBlock = bindViewAdapter.block;
        if (ownBlock != null) {
            ownBlock.invoke(bindViewAdapterExt);
        }
        this.callFunction = bindViewAdapterExt;
        this.list.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>(){

            public void onChanged(ObservableList<T> sender) {
                notifyDataSetChanged();
            }

            public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                // Rows from positionStart to the end are refreshed too, because their bound
                // position and click action hold the old index. For example, removing position 2
                // from a list now 6 long refreshes 4 rows, 2..5.
                if (itemCount == 1) {
                    BindViewAdapter.this.notifyItemRemoved2(positionStart);
                    BindViewAdapter<T> bindViewAdapter = BindViewAdapter.this;
                    bindViewAdapter.notifyItemRangeChanged2(positionStart, bindViewAdapter.getList().size() - positionStart);
                } else {
                    BindViewAdapter.this.notifyItemRangeRemoved2(positionStart, itemCount);
                }
            }

            public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                BindViewAdapter bindViewAdapter = BindViewAdapter.this;
                // notifyItemMoved takes adapter positions, so the header count is added to both
                // list positions. For example, with 1 header, moving item 0 to 3 notifies 1 to 4.
                bindViewAdapter.notifyItemMoved(bindViewAdapter.getHeaderViewsCount() + fromPosition, bindViewAdapter.getHeaderViewsCount() + toPosition);
            }

            public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                BindViewAdapter.this.notifyItemRangeInserted2(positionStart, itemCount);
            }

            public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                // If the list is empty after the change, the last position resets to -1 and
                // everything is refreshed.
                if (sender != null && sender.isEmpty() ^ true) {
                    BindViewAdapter.this.notifyItemRangeChanged2(positionStart, itemCount);
                } else {
                    BindViewAdapter.this.setMLastPosition(-1);
                    BindViewAdapter.this.notifyDataSetChanged();
                }
            }
        });
    }

    protected final LayoutInflater getMLayoutInflater() {
        return this.mLayoutInflater;
    }

    public final Function3<Integer, List<? extends T>, View, Unit> getOnItemClickListener() {
        return (Function3<Integer, List<? extends T>, View, Unit>) (Function3) this.onItemClickListener;
    }

    public final void setOnItemClickListener(Function3<? super Integer, ? super List<? extends T>, ? super View, Unit> listener) {
        this.onItemClickListener = listener;
    }

    public final int getMLastPosition() {
        return this.mLastPosition;
    }

    public final void setMLastPosition(int lastPosition) {
        this.mLastPosition = lastPosition;
    }

    public final ItemChildClickPresenter<T> getOnItemChildClickPresenter() {
        return (ItemChildClickPresenter<T>) this.onItemChildClickPresenter;
    }

    public final void setOnItemChildClickPresenter(ItemChildClickPresenter<? super T> itemChildClickPresenter) {
        this.onItemChildClickPresenter = itemChildClickPresenter;
    }

    public final ItemClickPresenter<T> getOnItemClickPresenter() {
        return (ItemClickPresenter<T>) this.onItemClickPresenter;
    }

    public final void setOnItemClickPresenter(ItemClickPresenter<? super T> itemClickPresenter) {
        this.onItemClickPresenter = itemClickPresenter;
    }

    public final BindViewAdapterExt getCallFunction() {
        return this.callFunction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateInnerViewHolder(ViewGroup viewGroup, int viewType) {
        this.callFunction.onCreateViewHolder(viewGroup, viewType);
        // Every view type inflates the same layoutRes.
        ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate((LayoutInflater)this.mLayoutInflater, (int)this.layoutRes, (ViewGroup)viewGroup, (boolean)false);
        return new BindingViewHolder<>(viewDataBinding);
    }

    @Override
    public void onBindInnerViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof BindingViewHolder) {
            // The click action is attached only when no ItemClickPresenter is set. With one set,
            // clicks are handled by the binding instead.
            if (this.onItemClickPresenter == null) {
                final class ItemClickAction extends Lambda implements Function1 {
                    final int position;

                    ItemClickAction(int position) {
                        super(1);
                        this.position = position;
                    }

                    @Override
                    public Object invoke(Object view) {
                        this.invoke((View) view);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(View view) {
                        Intrinsics.checkNotNullParameter(view, "it");
                        List<? extends T> list = CollectionsKt.toList((Iterable)getList());
                        // Read at click time, so a listener set after binding still applies. When
                        // it is null, a click does nothing.
                        Function3 onItemClickListener = BindViewAdapter.this.getOnItemClickListener();
                        if (onItemClickListener != null) {
                            Unit result = (Unit)onItemClickListener.invoke(this.position, list, view);
                        }
                    }
                }
                ViewExtKt.click(viewHolder.itemView, (Function1) new ItemClickAction(position));
            }
            Object object = this.list.get(position);
            BindingViewHolder bindingViewHolder = (BindingViewHolder)viewHolder;
            bindingViewHolder.getBinding().setVariable(2, object);
            // The position is bound as well, which is why a single removal refreshes the rows
            // after it.
            bindingViewHolder.getBinding().setVariable(19, position);
            // Set even when null, so a recycled row does not keep a presenter from an earlier
            // bind.
            bindingViewHolder.getBinding().setVariable(7, this.onItemChildClickPresenter);
            ItemClickPresenter itemClickPresenter = this.onItemClickPresenter;
            // Only set when present; otherwise the click action attached above handles the row.
            if (itemClickPresenter != null) {
                bindingViewHolder.getBinding().setVariable(10, itemClickPresenter);
            }
            bindingViewHolder.getBinding().executePendingBindings();
            // The extra bind hook runs last, after executePendingBindings.
            this.callFunction.onBindViewHolder((BindingViewHolder<? extends ViewDataBinding>)bindingViewHolder, position);
        }
    }

    @Override
    public int getInnerItemCount() {
        return this.list.size();
    }

    @Override
    public int getInnerItemViewType(int position) {
        return 100;
    }

    @Override
    public int getInnerViewTypeCount() {
        return 1;
    }

    @Override
    public int getLocalRecyclerFooterViewType() {
        return com.tencent.qshareanchor.R.id.home_footer_view_type;
    }

    @Override
    public int getLocalRecyclerHeaderViewType() {
        return com.tencent.qshareanchor.R.id.home_header_view_type;
    }
}
