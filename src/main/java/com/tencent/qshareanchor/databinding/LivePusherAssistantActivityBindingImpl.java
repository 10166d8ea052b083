/*
 * Wires the inflated live-pusher assistant screen into typed view fields and keeps one image's
 * visibility in step with the view model. setVm sets dirty bit 2. A value change in the view
 * model's live-online-details LiveData arrives through onFieldChange and sets bit 1. invalidateAll
 * sets bit 8. Each call reaches executeBindings through requestRebind. That pass takes and clears
 * the flags under the object lock, then recomputes visibility from the live entity's PK activity
 * id when any of those three bits is set. mDirtyFlags is the only state shared between setters and
 * the binding pass.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.LiveGoodsViewModel;
import com.tencent.qshareanchor.live.entity.LiveOnlineDetailsEntity;
import com.tencent.qshareanchor.live.widget.LiveBarrageView;
import com.tencent.qshareanchor.model.LiveEntity;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePusherAssistantActivityBindingImpl extends LivePusherAssistantActivityBinding {
    /**
     * No included layouts, so mapBindings resolves only plain views into the array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the array mapBindings returns. Slots 0 and 1 are absent
     * here; the constructor clears the tags of the views in those two slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the LiveData value changed, bit 2 means the view model was replaced and bit 8
     * means a full invalidate. Bits 16 and 32 are only ever set on a local copy inside
     * executeBindings.
     */
    private long mDirtyFlags;

    public LivePusherAssistantActivityBindingImpl(androidx.databinding.DataBindingComponent fVar, View view) {
        // 46 is the array length, covering slots 0 to 45.
        this(fVar, view, mapBindings(fVar, view, 46, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(2131362627, 2);
        sViewsWithIds.put(2131361991, 3);
        sViewsWithIds.put(R.id.live_online_oval_view, 4);
        sViewsWithIds.put(2131362569, 5);
        sViewsWithIds.put(2131361990, 6);
        sViewsWithIds.put(2131362540, 7);
        sViewsWithIds.put(R.id.live_online_thumbs_up_tv, 8);
        sViewsWithIds.put(2131362582, 9);
        sViewsWithIds.put(R.id.live_online_watch_tv, 10);
        sViewsWithIds.put(2131362523, 11);
        sViewsWithIds.put(2131362597, 12);
        sViewsWithIds.put(2131362598, 13);
        sViewsWithIds.put(2131362599, 14);
        sViewsWithIds.put(2131362520, 15);
        sViewsWithIds.put(R.id.live_online_notice_message_iv, 16);
        sViewsWithIds.put(2131362522, 17);
        sViewsWithIds.put(2131362586, 18);
        sViewsWithIds.put(2131362589, 19);
        sViewsWithIds.put(2131362587, 20);
        sViewsWithIds.put(2131362588, 21);
        sViewsWithIds.put(2131362591, 22);
        sViewsWithIds.put(2131362592, 23);
        sViewsWithIds.put(2131362595, 24);
        sViewsWithIds.put(2131362593, 25);
        sViewsWithIds.put(2131362594, 26);
        sViewsWithIds.put(2131362590, 27);
        sViewsWithIds.put(2131362384, 28);
        sViewsWithIds.put(R.id.live_online_guideline_h, 29);
        sViewsWithIds.put(2131362490, 30);
        sViewsWithIds.put(2131362617, 31);
        sViewsWithIds.put(R.id.live_pusher_assistant_goods_num_tv, 32);
        sViewsWithIds.put(2131362622, 33);
        sViewsWithIds.put(2131362623, 34);
        sViewsWithIds.put(2131362538, 35);
        sViewsWithIds.put(2131362626, 36);
        sViewsWithIds.put(2131362619, 37);
        sViewsWithIds.put(2131362475, 38);
        sViewsWithIds.put(2131362616, 39);
        sViewsWithIds.put(2131362527, 40);
        sViewsWithIds.put(2131362625, 41);
        sViewsWithIds.put(2131362624, 42);
        sViewsWithIds.put(2131362585, 43);
        sViewsWithIds.put(R.id.goods_list_fragment_container, 44);
        sViewsWithIds.put(2131362620, 45);
    }

    private LivePusherAssistantActivityBindingImpl(androidx.databinding.DataBindingComponent fVar, View view, Object[] objArr) {
        // The 1 reserves one observable local-field slot, the one executeBindings registers at
        // index 0. Each array element is cast and passed in the order the superclass constructor
        // declares, with slot 0 as the root ConstraintLayout.
        super(fVar, view, 1, (ConstraintLayout) objArr[6], (ConstraintLayout) objArr[3], (ConstraintLayout) objArr[0], (FrameLayout) objArr[44], (LiveBarrageView) objArr[28], (ImageView) objArr[38], (RecyclerView) objArr[30], (Guideline) objArr[29], (ConstraintLayout) objArr[15], (ImageView) objArr[16], (TextView) objArr[17], (TextView) objArr[11], (View) objArr[4], (TextView) objArr[40], (TextView) objArr[35], (TextView) objArr[7], (TextView) objArr[8], (TextView) objArr[5], (TextView) objArr[9], (TextView) objArr[10], (TextView) objArr[43], (ConstraintLayout) objArr[18], (TextView) objArr[20], (ImageView) objArr[21], (TextView) objArr[19], (ImageView) objArr[27], (ImageView) objArr[22], (ConstraintLayout) objArr[23], (TextView) objArr[25], (ImageView) objArr[26], (TextView) objArr[24], (ConstraintLayout) objArr[12], (ImageView) objArr[13], (TextView) objArr[14], (ImageView) objArr[39], (ConstraintLayout) objArr[31], (TextView) objArr[32], (ImageView) objArr[37], (LoadingView) objArr[45], (ImageView) objArr[1], (ConstraintLayout) objArr[33], (ImageView) objArr[34], (TextView) objArr[42], (TextView) objArr[41], (ImageView) objArr[36], (TXCloudVideoView) objArr[2]);
        // Marks every bit dirty until invalidateAll, two lines down, replaces the mask with 8.
        this.mDirtyFlags = -1;
        this.clMain.setTag(null);
        this.livePusherAssistantPkRankIv.setTag(null);
        setRootTag(view);
        // Schedules the first binding pass so the visibility is set before the screen is shown.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 8 falls inside the mask 11 that executeBindings tests.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Variable id 15 goes to setVm and 11 to setBindadpater. Any other id returns false, which
        // tells the caller this layout does not use that variable.
        if (15 != i) {
            if (11 != i) {
                return false;
            }
            setBindadpater((BindViewAdapter) obj);
            return true;
        }
        setVm((LiveGoodsViewModel) obj);
        return true;
    }

    @Override // com.tencent.qshareanchor.databinding.LivePusherAssistantActivityBinding
    public void setVm(LiveGoodsViewModel liveGoodsViewModel) {
        this.mVm = liveGoodsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override // com.tencent.qshareanchor.databinding.LivePusherAssistantActivityBinding
    public void setBindadpater(BindViewAdapter bindViewAdapter) {
        // Only stores the adapter; it sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        this.mBindadpater = bindViewAdapter;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the LiveData registered in executeBindings, is observed; other ids
        // are ignored.
        if (i != 0) {
            return false;
        }
        return onChangeVmLiveOnlineDetails((MutableLiveData) obj, i2);
    }

    private boolean onChangeVmLiveOnlineDetails(MutableLiveData<LiveOnlineDetailsEntity> yVar, int i) {
        // Only change id 0 marks bit 1. Returning true lets the base class schedule a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int i;
        long j;
        synchronized (this) {
            // Reading and zeroing under the lock means a change arriving mid-pass sets fresh bits
            // and triggers another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveGoodsViewModel liveGoodsViewModel = this.mVm;
        int i2 = 0;
        // 11 is 1 | 2 | 8: a LiveData value change, a new view model or a full invalidate.
        long j3 = j & 11;
        if (j3 != 0) {
            MutableLiveData<LiveOnlineDetailsEntity> liveOnlineDetails = liveGoodsViewModel != null ? liveGoodsViewModel.getLiveOnlineDetails() : null;
            // Registers the current LiveData in slot 0, replacing the previous view model's, so
            // later value changes call onFieldChange(0, ...). A null view model passes null here.
            updateLiveDataRegistration(0, liveOnlineDetails);
            LiveOnlineDetailsEntity value = liveOnlineDetails != null ? liveOnlineDetails.getValue() : null;
            LiveEntity live = value != null ? value.getLive() : null;
            // A null at any step of the chain yields 0, so a missing view model or missing details
            // also hides the icon.
            long pkActivityId = live != null ? live.getPkActivityId() : 0L;
            // The PK rank icon is hidden when the live session has no PK activity.
            if (pkActivityId == 0) {
                i = 1;
            } else {
                i = 0;
            }
            // Bits 32 and 16 record the branch only in the local copy and are never written back
            // to mDirtyFlags.
            if (j3 != 0) {
                if (i != 0) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            // Example: a PK activity id of 42 gives i = 0, so i2 stays 0 (View.VISIBLE). An id of
            // 0 gives i = 1, so i2 = 8 (View.GONE).
            if (i != 0) {
                i2 = 8;
            }
        }
        // Leaves the view untouched when only bits outside 11 changed.
        if ((j & 11) != 0) {
            this.livePusherAssistantPkRankIv.setVisibility(i2);
        }
    }
}
