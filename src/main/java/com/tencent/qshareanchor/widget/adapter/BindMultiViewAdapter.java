package com.tencent.qshareanchor.widget.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.Unit;

import com.tencent.qshareanchor.base.kext.ViewExtKt;
import com.tencent.qshareanchor.widget.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter whose rows may use different layouts. multiType gives each item a view type, and every
 * such type needs a layout registered through addViewTypeToLayoutMap before its rows are created.
 */
public final class BindMultiViewAdapter<T>
        extends RecyclerAdapter {
    private final ObservableAdapterList<T> list;
    private final MultiViewType multiType;
    private final Function1<BindViewAdapterExt, Unit> block;
    private int mLastPosition;
    private final LayoutInflater mLayoutInflater;
    /**
     * Cached view type for each position, in the same order and length as list. The change
     * callback keeps it updated, and getInnerItemViewType reads it instead of asking multiType
     * again.
     */
    private List<Integer> mCollectionViewType;
    /**
     * Maps view type to layout resource. Its size is also reported as the view type count.
     */
    private final ArrayMap<Integer, Integer> mItemTypeToLayoutMap;
    private final BindViewAdapterExt callFunction;
    private Function3<? super Integer, ? super List<? extends T>, ? super View, Unit> onItemClickListener;

    public final ObservableAdapterList<T> getList() {
        return this.list;
    }

    public final MultiViewType getMultiType() {
        return this.multiType;
    }

    /**
     * Overload for defaulted arguments: when defaultsMask has the 8 flag set, block is replaced by
     * null.
     */
    public BindMultiViewAdapter(Context context, ObservableAdapterList observableAdapterList, MultiViewType multiViewType, Function1 block, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, observableAdapterList, multiViewType, (defaultsMask & 8) != 0 ? (Function1)null : block);
    }

    public final Function1<BindViewAdapterExt, Unit> getBlock() {
        return this.block;
    }

    public BindMultiViewAdapter(Context context, ObservableAdapterList<T> observableAdapterList, MultiViewType multiViewType, Function1<? super BindViewAdapterExt, Unit> block) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(observableAdapterList, "list");
        Intrinsics.checkNotNullParameter(multiViewType, "multiType");
        this.list = observableAdapterList;
        this.multiType = multiViewType;
        this.block = (Function1<BindViewAdapterExt, Unit>) block;
        // -1 means no position is recorded. It is set back to -1 when removals empty the list.
        this.mLastPosition = -1;
        LayoutInflater layoutInflater = LayoutInflater.from((Context)context);
        Intrinsics.checkNotNullExpressionValue((Object)layoutInflater, "LayoutInflater.from(context)");
        this.mLayoutInflater = layoutInflater;
        this.mCollectionViewType = new ArrayList();
        this.mItemTypeToLayoutMap = new ArrayMap();
        BindMultiViewAdapter bindMultiViewAdapter = this;
        BindViewAdapterExt bindViewAdapterExt = new BindViewAdapterExt();
        // The configuration block runs once, before initMultiTypeList, so the create and bind
        // hooks are set before any row is built.
        Function1<BindViewAdapterExt, Unit> ownBlock = bindMultiViewAdapter.block;
        if (ownBlock != null) {
            ownBlock.invoke(bindViewAdapterExt);
        }
        this.callFunction = bindViewAdapterExt;
        // Must follow the field assignments: it fills the type cache from the current items and
        // registers the change callback.
        this.initMultiTypeList();
    }

    public final int getMLastPosition() {
        return this.mLastPosition;
    }

    public final void setMLastPosition(int lastPosition) {
        this.mLastPosition = lastPosition;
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

    public final BindViewAdapterExt getCallFunction() {
        return this.callFunction;
    }

    // Keeps the per-position view types in step with the list contents.
    private final void initMultiTypeList() {
        // An empty list adds no cache entries, but the callback below is still registered.
        if (this.list.isEmpty() ^ true) {
            Iterator iterator = ((Iterable) RangesKt.until(0, this.list.size())).iterator();
            while (iterator.hasNext()) {
                int viewType;
                int index = ((IntIterator)iterator).nextInt();
                List<Integer> list = this.mCollectionViewType;
                MultiViewType multiViewType = this.multiType;
                Object item = this.list.get(index);
                if (item == null) {
                    Intrinsics.throwNpe();
                }
                viewType = multiViewType.getViewType(item);
                // Indices arrive in ascending order, so each add lands at the end and the cache
                // stays index-aligned with list.
                list.add(index, viewType);
            }
        }
        this.list.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>(){

            @Override
            public void onChanged(ObservableList<T> sender) {
                if (sender != null && sender.isEmpty() ^ true) {
                    // A full change rebuilds the whole cache, since items may have been replaced
                    // anywhere.
                    BindMultiViewAdapter.this.mCollectionViewType.clear();
                    Iterator iterator = ((Iterable) RangesKt.until(0, sender.size())).iterator();
                    while (iterator.hasNext()) {
                        int index = ((IntIterator)iterator).nextInt();
                        List list = mCollectionViewType;
                        MultiViewType multiViewType = BindMultiViewAdapter.this.getMultiType();
                        Object item = sender.get(index);
                        if (item == null) {
                            Intrinsics.throwNpe();
                        }
                        Integer viewType = multiViewType.getViewType(item);
                        list.add(index, viewType);
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                // Cached view types are not recomputed for a range change, only the rows are
                // redrawn.
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                if (sender != null) {
                    // New types go in at the same positions as the new items and shift later
                    // entries. For example, inserting 2 items at 3 into 5 puts types at 3 and 4
                    // and moves the old 3..4 to 5..6.
                    Iterator iterator = ((Iterable) RangesKt.until(positionStart, positionStart + itemCount)).iterator();
                    while (iterator.hasNext()) {
                        int index = ((IntIterator)iterator).nextInt();
                        List list = mCollectionViewType;
                        MultiViewType multiViewType = BindMultiViewAdapter.this.getMultiType();
                        Object item = sender.get(index);
                        if (item == null) {
                            Intrinsics.throwNpe();
                        }
                        int viewType = multiViewType.getViewType(item);
                        list.add(index, viewType);
                    }
                    // Notified only after the cache is updated, because the RecyclerView asks
                    // getInnerItemViewType about the new positions.
                    notifyItemRangeInserted(positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                // Removes from the highest index down, so each removal leaves the indices still to
                // remove unchanged. For example, start 2 and count 3 removes 4, then 3, then 2.
                int index = positionStart + itemCount - 1;
                // An itemCount of 0 or less removes nothing.
                if (positionStart <= index) {
                    do {
                        mCollectionViewType.remove(index);
                        if (index != positionStart) {
                            --index;
                            continue;
                        }
                        break;
                    } while (true);
                }
                if (sender != null && sender.isEmpty() ^ true) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                } else {
                    // When the list is empty after the removal, the last position resets and a
                    // full refresh replaces the range notification.
                    setMLastPosition(-1);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateInnerViewHolder(ViewGroup viewGroup, int viewType) {
        // The create hook runs before inflation and receives only the parent and view type, not
        // the holder.
        this.callFunction.onCreateViewHolder(viewGroup, viewType);
        // getLayoutRes throws if viewType was never registered. attachToParent is false because
        // RecyclerView attaches the row itself.
        ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate((LayoutInflater)this.mLayoutInflater, (int)this.getLayoutRes(viewType), (ViewGroup)viewGroup, (boolean)false);
        return new BindingViewHolder<>(viewDataBinding);
    }

    public final void addViewTypeToLayoutMap(Integer viewType, Integer layoutRes) {
        this.mItemTypeToLayoutMap.put(viewType, layoutRes);
    }

    private final int getLayoutRes(int viewType) {
        Integer layoutRes = this.mItemTypeToLayoutMap.get(viewType);
        if (layoutRes == null) {
            // An unregistered view type fails at once, with the type number in the message.
            throw new Resources.NotFoundException(viewType + " has not registered");
        }
        return layoutRes;
    }

    @Override
    public void onBindInnerViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof BindingViewHolder) {
            Object object = this.list.get(position);
            BindingViewHolder bindingViewHolder = (BindingViewHolder)viewHolder;
            // The variable id must be one the registered layouts declare. A layout that does not
            // declare it ignores the value.
            bindingViewHolder.getBinding().setVariable(2, object);
            // Applies the bindings now, so the row shows this item before it is drawn rather than
            // on a later frame.
            bindingViewHolder.getBinding().executePendingBindings();
            // Captures the position at bind time and passes the listener that position, the list
            // and the clicked view.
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
                    // Read at click time, so a listener set after binding still applies. When it
                    // is null, a click does nothing.
                    Function3 onItemClickListener = BindMultiViewAdapter.this.getOnItemClickListener();
                    if (onItemClickListener != null) {
                        Unit result = (Unit)onItemClickListener.invoke(this.position, list, view);
                    }
                }
            }
            ViewExtKt.click(viewHolder.itemView, (Function1) new ItemClickAction(position));
            // The extra bind hook runs last, after the standard bindings have been applied.
            this.callFunction.onBindViewHolder((BindingViewHolder<? extends ViewDataBinding>)bindingViewHolder, position);
        }
    }

    @Override
    public int getInnerItemCount() {
        return this.list.size();
    }

    @Override
    public int getInnerViewTypeCount() {
        return this.mItemTypeToLayoutMap.size();
    }

    @Override
    public int getInnerItemViewType(int position) {
        // The position must be within the inner list. This holds while the cache length matches
        // list.
        return this.mCollectionViewType.get(position);
    }

    @Override
    public int getLocalRecyclerFooterViewType() {
        return com.tencent.qshareanchor.R.id.home_footer_view_type;
    }

    @Override
    public int getLocalRecyclerHeaderViewType() {
        return com.tencent.qshareanchor.R.id.home_header_view_type;
    }

    /**
     * Maps an item to a view type. The returned value must have a layout registered through
     * addViewTypeToLayoutMap.
     */
    public static interface MultiViewType {
        public int getViewType(Object item);
    }
}
