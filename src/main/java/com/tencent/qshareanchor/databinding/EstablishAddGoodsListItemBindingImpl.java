/*
 * Implements the goods row binding: the constructor maps six views, builds two click callbacks and
 * requests a first rebind; the setters record which variable changed in mDirtyFlags; and
 * executeBindings redraws the views from the goods entity. Only a change of the item, or the full
 * invalidation, touches the views; the position and the two presenters are not drawn but are read
 * at click time in _internalCallbackOnClick. Clicks on the row container go to the item presenter
 * and clicks on the check box go to the child presenter, each with the current position and item.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EstablishAddGoodsListItemBindingImpl extends EstablishAddGoodsListItemBinding implements com.tencent.qshareanchor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every slot is filled from the binding tags on the layout's views.
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public EstablishAddGoodsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the FrameLayout root, 1 the row LinearLayout, 2 the check box, 3 the image,
        // 4 the description and 5 the price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EstablishAddGoodsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.checkbox.setTag(null);
        this.ivGoodsPicture.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvGoodsDesc.setTag(null);
        this.tvGoodsPrice.setTag(null);
        setRootTag(root);
        // The second argument is the source id later passed to _internalCallbackOnClick: 1 for the
        // row, 2 for the check box.
        mCallback1 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks are built, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the constant flag 0x10 is set; both masks in executeBindings include it, so
                // the first pass attaches the listeners and draws the item fields even when no
                // item was set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 19, 7 and 10 pick the four setters; any other id returns false.
        if (2 == variableId) {
            setItem((com.tencent.qshareanchor.establish.model.LiveGoodsEntity) variable);
        }
        else if (19 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setChildPresenter((com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter) variable);
        }
        else if (10 == variableId) {
            setItemPresenter((com.tencent.qshareanchor.utils.binding.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tencent.qshareanchor.establish.model.LiveGoodsEntity Item) {
        // Each setter stores the value, ORs its own bit under the lock, notifies observers of its
        // variable id and schedules a rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2, like the presenter bits 0x4 and 0x8, matches no mask in executeBindings, so
            // this setter redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setChildPresenter(@Nullable com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter ChildPresenter) {
        this.mChildPresenter = ChildPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable com.tencent.qshareanchor.utils.binding.ItemClickPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running after this point sets its bit
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.establish.model.LiveGoodsEntity item = mItem;
        java.lang.Integer position = mPosition;
        com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter childPresenter = mChildPresenter;
        com.tencent.qshareanchor.utils.binding.ItemClickPresenter itemPresenter = mItemPresenter;
        boolean itemIsEdit = false;
        java.lang.String itemGetPrimaryImage = null;
        long itemGetPrice = 0L;
        boolean itemIsSelect = false;
        java.lang.String itemGetPriceToString = null;
        java.lang.String priceFormatPriceItemGetPriceString = null;
        java.lang.String itemGetTitle = null;

        // 0x11 is the item bit or the constant bit: an item change or a full invalidation.
        if ((dirtyFlags & 0x11L) != 0) {



                // With a null item every value keeps its default: not editing, not selected, no
                // image, no title and price 0.
                if (item != null) {
                    // read item.primaryImage
                    itemGetPrimaryImage = item.getPrimaryImage();
                    // read item.isEdit()
                    itemIsEdit = item.isEdit();
                    // read item.title
                    itemGetTitle = item.getTitle();
                    // read item.isSelect()
                    itemIsSelect = item.isSelect();
                    // read item.getPrice()
                    itemGetPrice = item.getPrice();
                }


                // read String.valueOf(item.getPrice())
                itemGetPriceToString = java.lang.String.valueOf(itemGetPrice);
                // read PriceUtils.INSTANCE.formatPrice(String.valueOf(item.getPrice()))
                priceFormatPriceItemGetPriceString = com.tencent.qshareanchor.utils.PriceUtils.INSTANCE.formatPrice(itemGetPriceToString);
        }
        // Listeners are attached only on a full invalidation pass; the callback objects are final
        // and look up the presenters when clicked, so they need no re-attaching.
        if ((dirtyFlags & 0x10L) != 0) {

            this.checkbox.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindvisibility(this.checkbox, itemIsEdit);
            // setChecked changes only the view; this binding writes nothing back to the item.
            this.checkbox.setChecked(itemIsSelect);
            // The image is loaded with a null placeholder drawable.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindUrl(this.ivGoodsPicture, itemGetPrimaryImage, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsDesc, itemGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsPrice, priceFormatPriceItemGetPriceString);
        }
    }
    /**
     * Reads the fields at click time, so a presenter or position set after the last rebind still
     * applies.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.tencent.qshareanchor.establish.model.LiveGoodsEntity item = mItem;
        java.lang.Integer position = mPosition;
        boolean childPresenterJavaLangObjectNull = false;
        boolean itemPresenterJavaLangObjectNull = false;
        com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter childPresenter = mChildPresenter;
        com.tencent.qshareanchor.utils.binding.ItemClickPresenter itemPresenter = mItemPresenter;



        // Source id 1 comes from mCallback1 on the row container; a null item presenter makes the
        // click do nothing here.
        if (sourceId == 1) {
            // itemPresenter != null
            itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
            if (itemPresenterJavaLangObjectNull) {




                itemPresenter.onItemClick(callbackArg_0, position, item);
            }
        }
        else if (sourceId == 2) {
            // childPresenter != null
            childPresenterJavaLangObjectNull = (childPresenter) != (null);
            // Source id 2 comes from mCallback2 on the check box; with no child presenter nothing
            // further happens here.
            if (childPresenterJavaLangObjectNull) {




                childPresenter.onItemChildClick(callbackArg_0, position, item);
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): childPresenter
        flag 3 (0x8L): itemPresenter
        flag 4 (0x10L): null
    flag mapping end*/
}
