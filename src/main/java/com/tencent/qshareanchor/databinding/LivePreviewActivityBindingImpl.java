/*
 * Binds the live preview and online layout to a LiveGoodsViewModel by filling 72 view slots into
 * the typed fields of LivePreviewActivityBinding, and keeps one view, the PK rank icon, in sync
 * with the model. The static table maps view IDs to slots in the array that mapBindings fills; the
 * constructor casts those slots into the superclass fields and then calls invalidateAll. Setting
 * the model, or a change in its liveOnlineDetails LiveData, sets bits in mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits under the lock, re-registers the
 * LiveData observer and sets the icon's visibility from pkActivityId.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.LiveGoodsViewModel;
import com.tencent.qshareanchor.live.entity.LiveOnlineDetailsEntity;
import com.tencent.qshareanchor.live.widget.LiveBarrageView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePreviewActivityBindingImpl extends LivePreviewActivityBinding {

    /**
     * Null because the layout has no included layouts to bind, so mapBindings gets no include
     * information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID in the layout to its slot in the bindings array; slots 0 and 1 are not
     * listed here, and the constructor reads those two views from the array and clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // A view that has neither an entry here nor a tag is not captured. A new view needs an
        // entry with a free slot below 72, and the slot count passed to mapBindings must cover it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_preview_tx_cloud_view, 2);
        sViewsWithIds.put(R.id.cl_live_preview_view, 3);
        sViewsWithIds.put(R.id.live_preview_back_iv, 4);
        sViewsWithIds.put(R.id.live_preview_goods_list_iv, 5);
        sViewsWithIds.put(R.id.live_preview_switch_camera_iv, 6);
        sViewsWithIds.put(R.id.live_preview_mirros_page_iv, 7);
        sViewsWithIds.put(R.id.live_preview_set_beauty_iv, 8);
        sViewsWithIds.put(R.id.live_preview_definition_ll, 9);
        sViewsWithIds.put(R.id.live_preview_definition_tv, 10);
        sViewsWithIds.put(R.id.live_preview_start_tv, 11);
        sViewsWithIds.put(R.id.live_preview_message_tv, 12);
        sViewsWithIds.put(R.id.cl_live_online_view, 13);
        // Entries with raw numeric IDs map to slots like any other entry; for example, slot 14
        // becomes the second ConstraintLayout passed to the superclass constructor.
        sViewsWithIds.put(2131361991, 14);
        sViewsWithIds.put(R.id.live_online_oval_view, 15);
        sViewsWithIds.put(2131362569, 16);
        sViewsWithIds.put(R.id.cl_live_online_live_num, 17);
        sViewsWithIds.put(2131362540, 18);
        sViewsWithIds.put(R.id.live_online_thumbs_up_tv, 19);
        sViewsWithIds.put(2131362582, 20);
        sViewsWithIds.put(R.id.live_online_watch_tv, 21);
        sViewsWithIds.put(2131362523, 22);
        sViewsWithIds.put(2131362597, 23);
        sViewsWithIds.put(2131362598, 24);
        sViewsWithIds.put(2131362599, 25);
        sViewsWithIds.put(R.id.live_online_mute_cl, 26);
        sViewsWithIds.put(R.id.live_online_mute_iv, 27);
        sViewsWithIds.put(2131362520, 28);
        sViewsWithIds.put(R.id.live_online_notice_message_iv, 29);
        sViewsWithIds.put(2131362522, 30);
        sViewsWithIds.put(2131362586, 31);
        sViewsWithIds.put(2131362589, 32);
        sViewsWithIds.put(2131362587, 33);
        sViewsWithIds.put(2131362588, 34);
        sViewsWithIds.put(2131362591, 35);
        sViewsWithIds.put(2131362592, 36);
        sViewsWithIds.put(2131362595, 37);
        sViewsWithIds.put(2131362593, 38);
        sViewsWithIds.put(2131362594, 39);
        sViewsWithIds.put(2131362590, 40);
        sViewsWithIds.put(R.id.live_online_guideline_h, 41);
        sViewsWithIds.put(2131362388, 42);
        sViewsWithIds.put(2131362490, 43);
        sViewsWithIds.put(2131362505, 44);
        sViewsWithIds.put(R.id.live_online_good_list_iv, 45);
        sViewsWithIds.put(R.id.live_online_goods_num_tv, 46);
        sViewsWithIds.put(2131362536, 47);
        sViewsWithIds.put(R.id.live_online_red_paper_iv, 48);
        sViewsWithIds.put(2131362538, 49);
        sViewsWithIds.put(2131362539, 50);
        sViewsWithIds.put(2131362464, 51);
        sViewsWithIds.put(2131362483, 52);
        sViewsWithIds.put(R.id.live_online_continue_cl, 53);
        sViewsWithIds.put(2131362527, 54);
        sViewsWithIds.put(2131362493, 55);
        sViewsWithIds.put(R.id.live_online_guideline_h1, 56);
        sViewsWithIds.put(R.id.live_online_leave_end_choice_cl, 57);
        sViewsWithIds.put(R.id.live_online_leave_end_choice_leave_tv, 58);
        sViewsWithIds.put(R.id.live_online_leave_end_choice_end_tv, 59);
        sViewsWithIds.put(R.id.live_preview_continue_tv, 60);
        sViewsWithIds.put(R.id.live_start_count_down_tv, 61);
        sViewsWithIds.put(2131362585, 62);
        sViewsWithIds.put(R.id.live_online_bad_net_work_tips, 63);
        sViewsWithIds.put(R.id.live_preview_check_permission_cl, 64);
        sViewsWithIds.put(R.id.live_online_permission_close_iv, 65);
        sViewsWithIds.put(R.id.live_online_permission_no_enough_tv, 66);
        sViewsWithIds.put(R.id.live_online_permission_camera_tv, 67);
        sViewsWithIds.put(R.id.live_online_permission_camera_iv, 68);
        sViewsWithIds.put(R.id.live_online_permission_record_audio_iv, 69);
        sViewsWithIds.put(R.id.live_online_permission_record_audio_tv, 70);
        sViewsWithIds.put(R.id.goods_list_fragment_container, 71);
    }

    /**
     * Bit meanings: 0x1 means the liveOnlineDetails LiveData changed, 0x2 means the model variable
     * was replaced, and 0x8 means a full invalidation. It starts at -1, with every bit set, so
     * hasPendingBindings reports true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 72-element array using sViewsWithIds
     * and the views' tags, then hands that array to the private constructor.
     */
    public LivePreviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed fields, matching the single LiveData slot 0
     * that onFieldChange and executeBindings use. The array indices below must follow the
     * superclass parameter order exactly; a wrong index either throws ClassCastException or binds
     * the wrong view to a field.
     */
    private LivePreviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[71]
            , (LiveBarrageView) bindings[42]
            , (ImageView) bindings[51]
            , (TextView) bindings[63]
            , (ImageView) bindings[52]
            , (RecyclerView) bindings[43]
            , (ConstraintLayout) bindings[53]
            , (TextView) bindings[55]
            , (ConstraintLayout) bindings[44]
            , (ImageView) bindings[45]
            , (TextView) bindings[46]
            , (Guideline) bindings[41]
            , (Guideline) bindings[56]
            , (ConstraintLayout) bindings[57]
            , (TextView) bindings[59]
            , (TextView) bindings[58]
            , (ConstraintLayout) bindings[26]
            , (ImageView) bindings[27]
            , (ConstraintLayout) bindings[28]
            , (ImageView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[22]
            , (View) bindings[15]
            , (TextView) bindings[54]
            , (ImageView) bindings[68]
            , (TextView) bindings[67]
            , (ImageView) bindings[65]
            , (TextView) bindings[66]
            , (ImageView) bindings[69]
            , (TextView) bindings[70]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[47]
            , (ImageView) bindings[48]
            , (TextView) bindings[49]
            , (ImageView) bindings[50]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[62]
            , (ConstraintLayout) bindings[31]
            , (TextView) bindings[33]
            , (ImageView) bindings[34]
            , (TextView) bindings[32]
            , (ImageView) bindings[40]
            , (ImageView) bindings[35]
            , (ConstraintLayout) bindings[36]
            , (TextView) bindings[38]
            , (ImageView) bindings[39]
            , (TextView) bindings[37]
            , (ConstraintLayout) bindings[23]
            , (ImageView) bindings[24]
            , (TextView) bindings[25]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[64]
            , (TextView) bindings[60]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[5]
            , (TextView) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[11]
            , (ImageView) bindings[6]
            , (TXCloudVideoView) bindings[2]
            , (TextView) bindings[61]
            );
        // The tags on these two views are cleared once mapBindings has used them. setRootTag
        // stores this binding on root so DataBindingUtil.getBinding can find it, and invalidateAll
        // schedules the first binding pass.
        this.clMain.setTag(null);
        this.liveOnlinePkRankIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x8, which falls inside the 0xb mask, so the next executeBindings
     * recomputes the icon visibility even when no model has been set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers use, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * ID 1 selects the model and ID 16 the adapter. Any other ID returns false, which tells the
     * caller that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setLiveOnlineModel((LiveGoodsViewModel) variable);
        }
        else if (16 == variableId) {
            setLiveOnlineAdapter((BindViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2 so that the next pass re-reads liveOnlineDetails from the new model, or drops the
     * observer when the model is null. It then notifies listeners of property 1 and schedules a
     * rebind.
     */
    @Override
    public void setLiveOnlineModel(@Nullable LiveGoodsViewModel LiveOnlineModel) {
        this.mLiveOnlineModel = LiveOnlineModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the adapter: no dirty bit is set and executeBindings never reads it, so changing
     * it triggers no view update in this class.
     */
    @Override
    public void setLiveOnlineAdapter(@Nullable BindViewAdapter LiveOnlineAdapter) {
        this.mLiveOnlineAdapter = LiveOnlineAdapter;
    }

    /**
     * Called by the base class when an observed object changes. Slot 0 is the liveOnlineDetails
     * LiveData registered in executeBindings; any other slot returns false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveOnlineModelLiveOnlineDetails((androidx.lifecycle.LiveData<com.tencent.qshareanchor.live.entity.LiveOnlineDetailsEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * Field ID 0 means the whole value changed, which is how a LiveData change arrives. It marks
     * bit 0x1 and returns true so the base class schedules a rebind.
     */
    private boolean onChangeLiveOnlineModelLiveOnlineDetails(androidx.lifecycle.LiveData<com.tencent.qshareanchor.live.entity.LiveOnlineDetailsEntity> LiveOnlineModelLiveOnlineDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveGoodsViewModel liveOnlineModel = mLiveOnlineModel;
        androidx.lifecycle.LiveData<com.tencent.qshareanchor.live.entity.LiveOnlineDetailsEntity> liveOnlineModelLiveOnlineDetails = null;
        int liveOnlineModelLiveOnlineDetailsLivePkActivityIdInt0ViewGONEViewVISIBLE = 0;
        LiveOnlineDetailsEntity liveOnlineModelLiveOnlineDetailsGetValue = null;
        boolean liveOnlineModelLiveOnlineDetailsLivePkActivityIdInt0 = false;
        com.tencent.qshareanchor.model.LiveEntity liveOnlineModelLiveOnlineDetailsLive = null;
        long liveOnlineModelLiveOnlineDetailsLivePkActivityId = 0L;

        // The mask 0xb is 0x1 | 0x2 | 0x8, so this block runs when the LiveData changed, the model
        // was replaced or everything was invalidated.
        if ((dirtyFlags & 0xbL) != 0) {



                if (liveOnlineModel != null) {
                    // read liveOnlineModel.liveOnlineDetails
                    liveOnlineModelLiveOnlineDetails = liveOnlineModel.getLiveOnlineDetails();
                }
                // Registration also runs with a null LiveData, which drops the observer on any
                // previous LiveData, so data from a replaced model no longer triggers rebinds.
                updateLiveDataRegistration(0, liveOnlineModelLiveOnlineDetails);


                // Each read in this chain is null-guarded; a missing model, an empty LiveData
                // value or a null live object leaves pkActivityId at its default of 0.
                if (liveOnlineModelLiveOnlineDetails != null) {
                    // read liveOnlineModel.liveOnlineDetails.getValue()
                    liveOnlineModelLiveOnlineDetailsGetValue = liveOnlineModelLiveOnlineDetails.getValue();
                }


                if (liveOnlineModelLiveOnlineDetailsGetValue != null) {
                    // read liveOnlineModel.liveOnlineDetails.getValue().live
                    liveOnlineModelLiveOnlineDetailsLive = liveOnlineModelLiveOnlineDetailsGetValue.getLive();
                }


                if (liveOnlineModelLiveOnlineDetailsLive != null) {
                    // read liveOnlineModel.liveOnlineDetails.getValue().live.pkActivityId
                    liveOnlineModelLiveOnlineDetailsLivePkActivityId = liveOnlineModelLiveOnlineDetailsLive.getPkActivityId();
                }
                // read liveOnlineModel.liveOnlineDetails.getValue().live.pkActivityId == 0
                liveOnlineModelLiveOnlineDetailsLivePkActivityIdInt0 = liveOnlineModelLiveOnlineDetailsLivePkActivityId == 0L;
                // Bits 0x20 and 0x10 record which branch was taken, but only on the local copy,
                // and nothing later in this method reads them.
                if((dirtyFlags & 0xbL) != 0) {
                    if(liveOnlineModelLiveOnlineDetailsLivePkActivityIdInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read liveOnlineModel.liveOnlineDetails.getValue().live.pkActivityId == 0 ? View.GONE : View.VISIBLE
                    liveOnlineModelLiveOnlineDetailsLivePkActivityIdInt0ViewGONEViewVISIBLE = ((liveOnlineModelLiveOnlineDetailsLivePkActivityIdInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // The visibility is set only when a bit in the mask was present, so a pass with no
            // relevant bits leaves the icon untouched.
            this.liveOnlinePkRankIv.setVisibility(liveOnlineModelLiveOnlineDetailsLivePkActivityIdInt0ViewGONEViewVISIBLE);
        }
    }
}
