/*
 * Binds one related-account row by copying the nickname, sign and head URL of the item's UserInfo
 * into the name, resume and photo views. It also ticks the CheckBox from the item's selection
 * flag, shows the "me" view for the default account and disables both the row and the CheckBox for
 * that account. Each setter records a bit in mDirtyFlags and requests a rebind; executeBindings
 * later takes and clears the flags under the lock and updates only what changed. Clicks on the row
 * and on the CheckBox return through _internalCallbackOnClick, which reads the current item,
 * position and presenter at click time.
 */
package com.tencent.qshareanchor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.establish.model.RestablishUserInfo;
import com.tencent.qshareanchor.generated.callback.OnClickListener;
import com.tencent.qshareanchor.model.UserInfo;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter;
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter;

public class RelatedAccountListItemBindingImpl extends RelatedAccountListItemBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root view at binding index 0; it carries the row click listener and the enabled state.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Source id 1 routes row clicks to the item presenter in _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener itemClickCallback;
    /**
     * Source id 2 routes CheckBox clicks to the child presenter.
     */
    @NonNull
    private final View.OnClickListener childClickCallback;
    /**
     * Bit layout: 1 item, 2 position, 4 child presenter, 8 item presenter, 16 full rebind.
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows it to 16.
     */
    private long mDirtyFlags = -1L;

    public RelatedAccountListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views (the root plus five children) into an array; with both
        // lookup tables null, no view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RelatedAccountListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order decides which view lands in each field: 1 CheckBox, 2 photo, 3 name, 4
        // me, 5 resume.
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3], (AsyncImageView) bindings[2], (AppCompatTextView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view's tag is reset to null, and setRootTag then links this binding to the
        // root view.
        this.rootLayout.setTag((Object) null);
        this.relatedAccountCb.setTag((Object) null);
        this.tvMe.setTag((Object) null);
        this.tvName.setTag((Object) null);
        this.tvPhoto.setTag((Object) null);
        this.tvResume.setTag((Object) null);
        this.setRootTag(root);
        // The listeners are created once here and attached only in executeBindings when the
        // full-rebind bit is set.
        this.itemClickCallback = new OnClickListener(this, 1);
        this.childClickCallback = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16, which executeBindings treats as a change to everything, because
            // every mask it tests includes 16.
            this.mDirtyFlags = 16L;
        }

        // requestRebind schedules executeBindings rather than running it now.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The ids match those each setter passes to notifyPropertyChanged. An unknown id changes
     * nothing and returns false, and a value of the wrong type throws ClassCastException at the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            this.setItem((RestablishUserInfo) variable);
        } else if (19 == variableId) {
            this.setPosition((Integer) variable);
        } else if (7 == variableId) {
            this.setChildPresenter((ItemChildClickPresenter) variable);
        } else {
            if (10 != variableId) {
                return false;
            }

            this.setItemPresenter((ItemClickPresenter) variable);
        }

        return true;
    }

    public void setItem(@Nullable RestablishUserInfo Item) {
        this.mItem = Item;
        synchronized (this) {
            // Apart from 16, bit 1 is the only flag that makes executeBindings touch the views.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Bit 2 is tested by no view update, so the new position is read only when a click
            // arrives.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setChildPresenter(@Nullable ItemChildClickPresenter ChildPresenter) {
        this.mChildPresenter = ChildPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setItemPresenter(@Nullable ItemClickPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and cleared in one locked step, so a setter that runs at the same
        // time marks its bit again for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RestablishUserInfo item = this.mItem;
        Integer position = this.mPosition;
        ItemChildClickPresenter childPresenter = this.mChildPresenter;
        ItemClickPresenter itemPresenter = this.mItemPresenter;
        String userInfoQshareNickname = null;
        String userInfoQshareSign = null;
        String userInfoQshareHeadUrl = null;
        boolean userInfoIsDefault = false;
        boolean itemIsSelect = false;
        boolean enabled = false;
        // Mask 17 is bit 1 (item) plus bit 16 (all). Example: after setItem alone the flags are 1,
        // so 1 & 17 is 1 and the views update, but 1 & 16 is 0, so the listeners are not attached
        // again.
        boolean itemChanged = (dirtyFlags & 17L) != 0L;
        if (itemChanged) {
            UserInfo userInfo = null;
            // A null item or a null UserInfo leaves the texts and URL null and isDefault false, so
            // the row stays enabled and unchecked.
            if (item != null) {
                userInfo = item.getUserInfo();
                itemIsSelect = item.isSelect();
            }

            if (userInfo != null) {
                userInfoQshareNickname = userInfo.getQshareNickname();
                userInfoQshareSign = userInfo.getQshareSign();
                userInfoIsDefault = userInfo.isDefault();
                userInfoQshareHeadUrl = userInfo.getQshareHeadUrl();
            }

            // the default account row is not clickable
            enabled = !userInfoIsDefault;
        }

        if (itemChanged) {
            this.rootLayout.setEnabled(enabled);
            this.relatedAccountCb.setEnabled(enabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.relatedAccountCb, itemIsSelect);
            // The "me" view's visibility follows the default flag, and the photo is loaded from
            // the head URL with a null placeholder drawable.
            CommonBindsKt.bindvisibility(this.tvMe, userInfoIsDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoQshareNickname);
            CommonBindsKt.bindUrl(this.tvPhoto, userInfoQshareHeadUrl, (Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResume, userInfoQshareSign);
        }

        // The listeners depend on no variable, so they are attached only on a full rebind.
        if ((dirtyFlags & 16L) != 0L) {
            this.rootLayout.setOnClickListener(this.itemClickCallback);
            this.relatedAccountCb.setOnClickListener(this.childClickCallback);
        }

    }

    /**
     * Source ids 1 and 2 are the ids given to itemClickCallback and childClickCallback. Each case
     * forwards the clicked view with the item and position as they are at click time. A null
     * presenter makes the click do nothing, and any other id is ignored.
     */
    @UiThread
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        RestablishUserInfo item;
        Integer position;
        switch (sourceId) {
            case 1:
                item = this.mItem;
                position = this.mPosition;
                ItemClickPresenter itemPresenter = this.mItemPresenter;
                if (itemPresenter != null) {
                    itemPresenter.onItemClick(callbackArg_0, position, item);
                }
                break;
            case 2:
                item = this.mItem;
                position = this.mPosition;
                ItemChildClickPresenter itemChildClickPresenter = this.mChildPresenter;
                if (itemChildClickPresenter != null) {
                    itemChildClickPresenter.onItemChildClick(callbackArg_0, position, item);
                }
                break;
        }

    }
}
