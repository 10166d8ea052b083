/*
 * Keeps the create-live views in step with a CreateLiveViewModel and a RefreshPresenter. The views
 * are collected once into an array by mapBindings and then cached in fields. The setters and the
 * LiveData observers record what changed as bits in one long, mDirtyFlags, and then request a
 * rebind. Later, executeBindings takes and clears those bits under the object lock. It re-reads
 * only the affected LiveData values, derives texts, drawables, margins and visibilities, and
 * writes each one to its view only when the bits it depends on are set. An edit flag removes the
 * right arrows and margins of the editable rows and hides the PK content, while a PK activity
 * entity chooses which prize rows show.
 */
package com.tencent.qshareanchor.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.establish.CreateLiveViewModel;
import com.tencent.qshareanchor.pkrank.edit.PKRankActEntity;
import com.tencent.qshareanchor.pkrank.repository.PrizeEntity;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.SwitchButton;
import com.tencent.qshareanchor.widget.TitleBar;

import java.util.Date;
import java.util.List;

/**
 * Binds ten LiveData sources of the view model. Each source has a fixed local observer id from 0
 * to 9, and that id is also the bit position of its dirty flag (id 3 is bit 0x8). Above those, bit
 * 0x400 marks a new view model, 0x800 a new presenter and 0x1000 a full invalidation. Bits above
 * 0x1000 are only ever set on the local copy inside executeBindings.
 */
public class CreateLiveActivityBindingImpl extends CreateLiveActivityBinding {

    /**
     * There are no included layouts, so mapBindings only needs the id table below to place views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots of the bindings array. The static block fills it once,
     * before any instance is built.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each put fixes the slot, from 26 to 53, where mapBindings stores the view with that id.
        // The private constructor reads the same slots back by index, so moving a slot here means
        // changing the matching cast there as well.
        sViewsWithIds.put(2131362067, 26);
        sViewsWithIds.put(R.id.create_live_container, 27);
        sViewsWithIds.put(2131362074, 28);
        sViewsWithIds.put(R.id.create_train_desc_tv, 29);
        sViewsWithIds.put(2131362069, 30);
        sViewsWithIds.put(2131362068, 31);
        sViewsWithIds.put(2131362043, 32);
        sViewsWithIds.put(2131362358, 33);
        sViewsWithIds.put(2131362044, 34);
        sViewsWithIds.put(2131362356, 35);
        sViewsWithIds.put(2131362052, 36);
        sViewsWithIds.put(2131362041, 37);
        sViewsWithIds.put(2131362202, 38);
        sViewsWithIds.put(2131362062, 39);
        sViewsWithIds.put(2131362051, 40);
        sViewsWithIds.put(2131362038, 41);
        sViewsWithIds.put(R.id.option_tv, 42);
        sViewsWithIds.put(2131362032, 43);
        sViewsWithIds.put(2131362035, 44);
        sViewsWithIds.put(2131362076, 45);
        sViewsWithIds.put(2131362036, 46);
        sViewsWithIds.put(2131362045, 47);
        sViewsWithIds.put(2131363234, 48);
        sViewsWithIds.put(2131362033, 49);
        sViewsWithIds.put(2131362071, 50);
        sViewsWithIds.put(2131362054, 51);
        sViewsWithIds.put(2131362046, 52);
        sViewsWithIds.put(2131363239, 53);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * The mboundView fields are views held only by this class, each named after its slot in the
     * bindings array. All are final and set once in the constructor.
     */
    private final TextView mboundView11;
    private final TextView mboundView13;
    private final TextView mboundView23;
    /**
     * This loading view receives both the presenter's error listener and the view model's refresh
     * binding, each under its own dirty mask.
     */
    private final LoadingView mboundView25;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills a 54-element array, slots 0 to 53. The result is
     * handed straight to the private constructor.
     */
    public CreateLiveActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the base class is the number of local observers, matching ids 0 to 9 used
     * by updateLiveDataRegistration and onFieldChange. The typed views follow the base
     * constructor's parameter order, so a cast placed out of order would bind the wrong view or
     * fail the cast.
     */
    private CreateLiveActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (SwitchButton) bindings[43]
            , (LinearLayout) bindings[49]
            , (LinearLayout) bindings[12]
            , (SwitchButton) bindings[44]
            , (SwitchButton) bindings[46]
            , (SwitchButton) bindings[10]
            , (FrameLayout) bindings[41]
            , (TextView) bindings[9]
            , (FrameLayout) bindings[27]
            , (FrameLayout) bindings[37]
            , (AsyncImageView) bindings[1]
            , (FrameLayout) bindings[32]
            , (FrameLayout) bindings[34]
            , (FrameLayout) bindings[47]
            , (FrameLayout) bindings[52]
            , (TextView) bindings[24]
            , (TextView) bindings[40]
            , (FrameLayout) bindings[36]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[51]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (FrameLayout) bindings[39]
            , (TitleBar) bindings[26]
            , (TextView) bindings[31]
            , (FrameLayout) bindings[30]
            , (FrameLayout) bindings[50]
            , (LinearLayout) bindings[28]
            , (TextView) bindings[29]
            , (FrameLayout) bindings[45]
            , (FrameLayout) bindings[38]
            , (AsyncImageView) bindings[2]
            , (AppCompatImageView) bindings[35]
            , (AppCompatImageView) bindings[33]
            , (TextView) bindings[42]
            , (TextView) bindings[14]
            , (TextView) bindings[48]
            , (TextView) bindings[53]
            );
        // Clearing the tag on each expression-bound view removes the marker mapBindings used to
        // find it, so the tag is free afterwards.
        this.createLiveAdvanceContent.setTag(null);
        this.createLiveAdvanceSwitch.setTag(null);
        this.createLiveAssistantPhone.setTag(null);
        this.createLiveCoverOne.setTag(null);
        this.createLiveGroupactTv.setTag(null);
        this.createLivePkRankContentLl.setTag(null);
        this.createLivePkRankInteractiveContentTv.setTag(null);
        this.createLivePkRankInteractiveTv.setTag(null);
        this.createLivePkRankNameTv.setTag(null);
        this.createLivePkRankNewFansContentTv.setTag(null);
        this.createLivePkRankNewFansTv.setTag(null);
        this.createLivePkRankPopularContentTv.setTag(null);
        this.createLivePkRankPopularTv.setTag(null);
        this.ivFourToThree.setTag(null);
        // Slot 0 is the root layout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (LoadingView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.setActTv.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full pass, so the views get values even before any setter runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setVm((CreateLiveViewModel) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((RefreshPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(CreateLiveViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRefreshPresenter(RefreshPresenter refreshPresenter) {
        this.mRefreshPresenter = refreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmNameLiveData((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmPkNameLiveData((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmCover34LiveData((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmEditLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeVmCover11LiveData((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeVmPkActInfoLiveData((MutableLiveData<PKRankActEntity>) object, fieldId);
            case 6 :
                return onChangeVmDescLiveData((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeVmSubAnchorIdLiveData((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeVmStartTimeLiveData((MutableLiveData<Pair<String, Date>>) object, fieldId);
            case 9 :
                return onChangeVmGroupactLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole value changed
    private boolean onChangeVmNameLiveData(MutableLiveData<String> vmNameLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the advance content visibility and the tip text. Through mask 0x140a it also
     * feeds the PK rank content visibility.
     */
    private boolean onChangeVmPkNameLiveData(MutableLiveData<String> vmPkNameLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 only rebinds the cover image in ivFourToThree.
     */
    private boolean onChangeVmCover34LiveData(MutableLiveData<String> vmCover34LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 spreads widely. It sets the arrows and margins of the name, description, start time,
     * set-activity and PK rows, the advance switch and tip visibility, and the PK content
     * visibility.
     */
    private boolean onChangeVmEditLiveData(MutableLiveData<Boolean> vmEditLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 only rebinds the image in createLiveCoverOne.
     */
    private boolean onChangeVmCover11LiveData(MutableLiveData<String> vmCover11LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 drives the activity name, the three prize texts and the visibility of six PK rank
     * views.
     */
    private boolean onChangeVmPkActInfoLiveData(MutableLiveData<PKRankActEntity> vmPkActInfoLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 only rewrites the description text in mboundView6.
     */
    private boolean onChangeVmDescLiveData(MutableLiveData<String> vmDescLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 only rewrites the text of createLiveAssistantPhone.
     */
    private boolean onChangeVmSubAnchorIdLiveData(MutableLiveData<String> vmSubAnchorIdLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 only rewrites the start time text in mboundView8.
     */
    private boolean onChangeVmStartTimeLiveData(MutableLiveData<Pair<String, Date>> vmStartTimeLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 only changes the group activity row's right margin and arrow.
     */
    private boolean onChangeVmGroupactLiveData(MutableLiveData<Boolean> vmGroupactLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model and presenter are read once, so the whole pass works with one pair even
        // if a setter runs meanwhile.
        CreateLiveViewModel vm = this.mVm;
        RefreshPresenter refreshPresenter = this.mRefreshPresenter;
        String vmNameLiveDataGetValue;
        MutableLiveData<String> vmPkNameLiveData;
        String vmPkNameLiveDataGetValue;
        String vmTipText;
        boolean vmPkNameLiveDataGetValueNotEmpty;
        boolean vmPkNameLiveDataGetValueEmpty;
        String vmCover34LiveDataGetValue;
        Boolean vmEditLiveDataGetValue;
        boolean vmEdit;
        boolean vmNotEdit;
        Drawable nameArrowDrawable;
        Drawable descArrowDrawable;
        Drawable startTimeArrowDrawable;
        Drawable pkArrowDrawable;
        int nameMarginRight;
        int descMarginRight;
        int startTimeMarginRight;
        int setActMarginRight;
        String vmCover11LiveDataGetValue;
        String vmPkActInfoLiveDataGetValueGetActivityName;
        String interactionPrizeText;
        String popularityPrizeText;
        String newFollowerPrizeText;
        int interactionVisibility;
        int popularityVisibility;
        int newFollowerVisibility;
        String vmDescLiveDataGetValue;
        String vmSubAnchorIdLiveDataGetValue;
        String vmStartTimeText;
        Drawable groupactArrowDrawable;
        int groupactMarginRight;

        // Mask 0x17ff covers the ten LiveData bits, the view model bit and the invalidation bit,
        // but not 0x800. When only the presenter changed, the final else sets every local to a
        // default and only the 0x1800 write below runs.
        if ((dirtyFlags & 0x17ffL) != 0) {
            if ((dirtyFlags & 0x1401L) != 0) {
                MutableLiveData<String> vmNameLiveData;
                // Every fetch in this method follows one pattern. With no view model the LiveData
                // is null, registering null under its id drops any earlier observer, and the value
                // stays null.
                if (vm != null) {
                    // read vm.nameLiveData
                    vmNameLiveData = vm.getNameLiveData();
                } else {
                    vmNameLiveData = null;
                }
                // Registering under id 0 ties later changes of this LiveData to case 0 of
                // onFieldChange, which sets bit 0x1.
                updateLiveDataRegistration(0, vmNameLiveData);
                if (vmNameLiveData != null) {
                    vmNameLiveDataGetValue = vmNameLiveData.getValue();
                } else {
                    vmNameLiveDataGetValue = null;
                }
            } else {
                vmNameLiveDataGetValue = null;
            }

            // Mask 0x1402 means the PK name changed, the view model was replaced, or all bindings
            // were invalidated.
            long pkNameDirty = dirtyFlags & 0x1402L;
            if (pkNameDirty != 0) {
                if (vm != null) {
                    // read vm.pkNameLiveData
                    vmPkNameLiveData = vm.getPkNameLiveData();
                } else {
                    vmPkNameLiveData = null;
                }
                updateLiveDataRegistration(1, vmPkNameLiveData);
                if (vmPkNameLiveData != null) {
                    vmPkNameLiveDataGetValue = vmPkNameLiveData.getValue();
                } else {
                    vmPkNameLiveDataGetValue = null;
                }
                // read TextUtils.isEmpty(vm.pkNameLiveData.getValue())
                vmPkNameLiveDataGetValueEmpty = TextUtils.isEmpty(vmPkNameLiveDataGetValue);
                if (pkNameDirty != 0) {
                    dirtyFlags |= vmPkNameLiveDataGetValueEmpty ? 0x400000000L : 0x200000000L;
                }
                Resources tipResources;
                int tipResId;
                // TextUtils.isEmpty treats null the same as "", so a missing view model, LiveData
                // or value all count as no PK name. For example, "" picks the close tip, while
                // "abc" picks the open tip and makes createLiveAdvanceContent visible through the
                // not-empty flag.
                if (vmPkNameLiveDataGetValueEmpty) {
                    tipResources = mboundView11.getResources();
                    tipResId = R.string.create_live_pk_close_tip;
                } else {
                    tipResources = mboundView11.getResources();
                    tipResId = R.string.create_live_pk_open_tip;
                }
                vmTipText = tipResources.getString(tipResId);
                vmPkNameLiveDataGetValueNotEmpty = !vmPkNameLiveDataGetValueEmpty;
            } else {
                vmTipText = null;
                vmPkNameLiveData = null;
                vmPkNameLiveDataGetValue = null;
                vmPkNameLiveDataGetValueNotEmpty = false;
                vmPkNameLiveDataGetValueEmpty = false;
            }

            if ((dirtyFlags & 0x1404L) != 0) {
                MutableLiveData<String> vmCover34LiveData;
                if (vm != null) {
                    // read vm.cover34LiveData
                    vmCover34LiveData = vm.getCover34LiveData();
                } else {
                    vmCover34LiveData = null;
                }
                updateLiveDataRegistration(2, vmCover34LiveData);
                if (vmCover34LiveData != null) {
                    vmCover34LiveDataGetValue = vmCover34LiveData.getValue();
                } else {
                    vmCover34LiveDataGetValue = null;
                }
            } else {
                vmCover34LiveDataGetValue = null;
            }

            // Mask 0x140a includes the PK name bit because the PK content visibility below needs
            // the edit state whenever either input changes. When only the PK name changed, the
            // edit value is read but the inner 0x1408 branch is skipped, so arrows and margins are
            // left unwritten.
            if ((dirtyFlags & 0x140aL) != 0) {
                MutableLiveData<Boolean> vmEditLiveData;
                if (vm != null) {
                    // read vm.editLiveData
                    vmEditLiveData = vm.getEditLiveData();
                } else {
                    vmEditLiveData = null;
                }
                updateLiveDataRegistration(3, vmEditLiveData);
                if (vmEditLiveData != null) {
                    vmEditLiveDataGetValue = vmEditLiveData.getValue();
                } else {
                    vmEditLiveDataGetValue = null;
                }
                // read safeUnbox(vm.editLiveData.getValue())
                vmEdit = ViewDataBinding.safeUnbox(vmEditLiveDataGetValue);
                if ((dirtyFlags & 0x1408L) != 0) {
                    if (vmEdit) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x100000L | 0x400000L | 0x1000000L | 0x10000000L
                                | 0x100000000L | 0x10000000000L | 0x100000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x80000L | 0x200000L | 0x800000L | 0x8000000L
                                | 0x80000000L | 0x8000000000L | 0x80000000000L;
                    }
                }
                // Bit 0x2000000000 marks not editing. The block after this chain uses it to
                // re-read whether the PK name is empty.
                if ((dirtyFlags & 0x140aL) != 0) {
                    if (vmEdit) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                // Each row follows one rule: while editing there is no right arrow and the right
                // margin is dp_0, otherwise the row shows ic_arrow_right with a dp_15 margin. For
                // example, edit true clears the drawable on mboundView3 and gives mboundView4 a
                // dp_0 margin.
                if ((dirtyFlags & 0x1408L) != 0) {
                    if (vmEdit) {
                        // getDimension returns pixels as a float, and the int cast truncates
                        // toward zero.
                        startTimeMarginRight = (int) mboundView8.getResources().getDimension(R.dimen.dp_0);
                    } else {
                        startTimeMarginRight = (int) mboundView8.getResources().getDimension(R.dimen.dp_15);
                    }
                    if (vmEdit) {
                        pkArrowDrawable = null;
                    } else {
                        pkArrowDrawable = getDrawableFromResource(mboundView13, R.drawable.ic_arrow_right);
                    }
                    if (vmEdit) {
                        startTimeArrowDrawable = null;
                    } else {
                        startTimeArrowDrawable = getDrawableFromResource(mboundView7, R.drawable.ic_arrow_right);
                    }
                    if (vmEdit) {
                        setActMarginRight = (int) setActTv.getResources().getDimension(R.dimen.dp_0);
                    } else {
                        setActMarginRight = (int) setActTv.getResources().getDimension(R.dimen.dp_15);
                    }
                    if (vmEdit) {
                        nameArrowDrawable = null;
                    } else {
                        nameArrowDrawable = getDrawableFromResource(mboundView3, R.drawable.ic_arrow_right);
                    }
                    if (vmEdit) {
                        nameMarginRight = (int) mboundView4.getResources().getDimension(R.dimen.dp_0);
                    } else {
                        nameMarginRight = (int) mboundView4.getResources().getDimension(R.dimen.dp_15);
                    }
                    Resources descResources;
                    int descDimenId;
                    if (vmEdit) {
                        descResources = mboundView6.getResources();
                        descDimenId = R.dimen.dp_0;
                    } else {
                        descResources = mboundView6.getResources();
                        descDimenId = R.dimen.dp_15;
                    }
                    descMarginRight = (int) descResources.getDimension(descDimenId);
                    // The advance switch is shown only when not editing, so it follows this
                    // inverse.
                    vmNotEdit = !vmEdit;
                    if (vmEdit) {
                        descArrowDrawable = null;
                    } else {
                        descArrowDrawable = getDrawableFromResource(mboundView5, R.drawable.ic_arrow_right);
                    }
                } else {
                    // These defaults never reach any view, because every write that uses them is
                    // gated by 0x1408.
                    descArrowDrawable = null;
                    pkArrowDrawable = null;
                    startTimeArrowDrawable = null;
                    nameArrowDrawable = null;
                    nameMarginRight = 0;
                    startTimeMarginRight = 0;
                    setActMarginRight = 0;
                    descMarginRight = 0;
                    vmNotEdit = false;
                }
            } else {
                // With edit not dirty, vmEdit stays false, and that is all the later PK content
                // check needs when it is skipped too.
                descArrowDrawable = null;
                pkArrowDrawable = null;
                vmEditLiveDataGetValue = null;
                startTimeArrowDrawable = null;
                nameArrowDrawable = null;
                nameMarginRight = 0;
                vmEdit = false;
                startTimeMarginRight = 0;
                setActMarginRight = 0;
                descMarginRight = 0;
                vmNotEdit = false;
            }

            // Mask 0x1410 gates the 1:1 cover URL.
            if ((dirtyFlags & 0x1410L) != 0) {
                MutableLiveData<String> vmCover11LiveData;
                if (vm != null) {
                    // read vm.cover11LiveData
                    vmCover11LiveData = vm.getCover11LiveData();
                } else {
                    vmCover11LiveData = null;
                }
                updateLiveDataRegistration(4, vmCover11LiveData);
                if (vmCover11LiveData != null) {
                    vmCover11LiveDataGetValue = vmCover11LiveData.getValue();
                } else {
                    vmCover11LiveDataGetValue = null;
                }
            } else {
                vmCover11LiveDataGetValue = null;
            }

            // Mask 0x1420 means the PK activity entity changed, the view model was replaced, or
            // all bindings were invalidated.
            long pkActInfoDirty = dirtyFlags & 0x1420L;
            if (pkActInfoDirty != 0) {
                MutableLiveData<PKRankActEntity> vmPkActInfoLiveData;
                if (vm != null) {
                    // read vm.pkActInfoLiveData
                    vmPkActInfoLiveData = vm.getPkActInfoLiveData();
                } else {
                    vmPkActInfoLiveData = null;
                }
                updateLiveDataRegistration(5, vmPkActInfoLiveData);
                PKRankActEntity vmPkActInfoLiveDataGetValue;
                if (vmPkActInfoLiveData != null) {
                    vmPkActInfoLiveDataGetValue = vmPkActInfoLiveData.getValue();
                } else {
                    vmPkActInfoLiveDataGetValue = null;
                }
                List<PrizeEntity> interactionPrize;
                List<PrizeEntity> popularityPrize;
                List<PrizeEntity> newFollowerPrize;
                List<Integer> rankCategory;
                // A null entity leaves every list null, which gives a null activity name and no
                // categories.
                if (vmPkActInfoLiveDataGetValue != null) {
                    interactionPrize = vmPkActInfoLiveDataGetValue.getInteractionPrize();
                    popularityPrize = vmPkActInfoLiveDataGetValue.getPopularityPrize();
                    newFollowerPrize = vmPkActInfoLiveDataGetValue.getNewFollowerPrize();
                    rankCategory = vmPkActInfoLiveDataGetValue.getRankCategory();
                    vmPkActInfoLiveDataGetValueGetActivityName = vmPkActInfoLiveDataGetValue.getActivityName();
                } else {
                    popularityPrize = null;
                    interactionPrize = null;
                    newFollowerPrize = null;
                    rankCategory = null;
                    vmPkActInfoLiveDataGetValueGetActivityName = null;
                }
                // The view model's converter is called once per prize list, and the list may be
                // null. With no view model the entity is already null and all three texts stay
                // null.
                if (vm != null) {
                    interactionPrizeText = vm.convertPrizeListToString(interactionPrize);
                    popularityPrizeText = vm.convertPrizeListToString(popularityPrize);
                    newFollowerPrizeText = vm.convertPrizeListToString(newFollowerPrize);
                } else {
                    popularityPrizeText = null;
                    interactionPrizeText = null;
                    newFollowerPrizeText = null;
                }
                // rank categories: 1 popularity, 2 new followers, 3 interaction
                boolean rankCategoryContains1;
                boolean rankCategoryContains3;
                boolean rankCategoryContains2;
                // A null category list counts as containing nothing, which hides all three prize
                // rows.
                if (rankCategory != null) {
                    rankCategoryContains1 = rankCategory.contains(1);
                    rankCategoryContains3 = rankCategory.contains(3);
                    rankCategoryContains2 = rankCategory.contains(2);
                } else {
                    rankCategoryContains2 = false;
                    rankCategoryContains1 = false;
                    rankCategoryContains3 = false;
                }
                if (pkActInfoDirty != 0) {
                    dirtyFlags |= rankCategoryContains1 ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x1420L) != 0) {
                    dirtyFlags |= rankCategoryContains3 ? 0x1000000000L : 0x800000000L;
                }
                // Each visibility is set per category. For example, categories [1, 3] show the
                // popularity and interaction label and content and hide the new-follower pair. An
                // empty list gives GONE for all three.
                newFollowerVisibility = rankCategoryContains2 ? View.VISIBLE : View.GONE;
                interactionVisibility = rankCategoryContains3 ? View.VISIBLE : View.GONE;
                popularityVisibility = rankCategoryContains1 ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x1420L) != 0) {
                    dirtyFlags |= rankCategoryContains2 ? 0x40000000000L : 0x20000000000L;
                }
            } else {
                // Zero equals View.VISIBLE, but these defaults are never written because the
                // 0x1420 gate is closed on this path.
                interactionPrizeText = null;
                newFollowerPrizeText = null;
                vmPkActInfoLiveDataGetValueGetActivityName = null;
                popularityPrizeText = null;
                popularityVisibility = 0;
                interactionVisibility = 0;
                newFollowerVisibility = 0;
            }

            // Mask 0x1440 gates the description text.
            if ((dirtyFlags & 0x1440L) != 0) {
                MutableLiveData<String> vmDescLiveData;
                if (vm != null) {
                    // read vm.descLiveData
                    vmDescLiveData = vm.getDescLiveData();
                } else {
                    vmDescLiveData = null;
                }
                updateLiveDataRegistration(6, vmDescLiveData);
                if (vmDescLiveData != null) {
                    vmDescLiveDataGetValue = vmDescLiveData.getValue();
                } else {
                    vmDescLiveDataGetValue = null;
                }
            } else {
                vmDescLiveDataGetValue = null;
            }

            // Mask 0x1480 gates the text of the assistant phone view.
            if ((dirtyFlags & 0x1480L) != 0) {
                MutableLiveData<String> vmSubAnchorIdLiveData;
                if (vm != null) {
                    // read vm.subAnchorIdLiveData
                    vmSubAnchorIdLiveData = vm.getSubAnchorIdLiveData();
                } else {
                    vmSubAnchorIdLiveData = null;
                }
                updateLiveDataRegistration(7, vmSubAnchorIdLiveData);
                if (vmSubAnchorIdLiveData != null) {
                    vmSubAnchorIdLiveDataGetValue = vmSubAnchorIdLiveData.getValue();
                } else {
                    vmSubAnchorIdLiveDataGetValue = null;
                }
            } else {
                vmSubAnchorIdLiveDataGetValue = null;
            }

            // Mask 0x1500 gates the start time. A null pair leaves the text null.
            if ((dirtyFlags & 0x1500L) != 0) {
                MutableLiveData<Pair<String, Date>> vmStartTimeLiveData;
                if (vm != null) {
                    // read vm.startTimeLiveData
                    vmStartTimeLiveData = vm.getStartTimeLiveData();
                } else {
                    vmStartTimeLiveData = null;
                }
                updateLiveDataRegistration(8, vmStartTimeLiveData);
                Pair<String, Date> vmStartTimeLiveDataGetValue;
                if (vmStartTimeLiveData != null) {
                    vmStartTimeLiveDataGetValue = vmStartTimeLiveData.getValue();
                } else {
                    vmStartTimeLiveDataGetValue = null;
                }
                if (vmStartTimeLiveDataGetValue != null) {
                    // the display text of the start time pair
                    vmStartTimeText = vmStartTimeLiveDataGetValue.getFirst();
                } else {
                    vmStartTimeText = null;
                }
            } else {
                vmStartTimeText = null;
            }

            // Mask 0x1600 means the group activity flag changed, the view model was replaced, or
            // all bindings were invalidated.
            long groupactDirty = dirtyFlags & 0x1600L;
            if (groupactDirty != 0) {
                MutableLiveData<Boolean> vmGroupactLiveData;
                if (vm != null) {
                    // read vm.groupactLiveData
                    vmGroupactLiveData = vm.getGroupactLiveData();
                } else {
                    vmGroupactLiveData = null;
                }
                updateLiveDataRegistration(9, vmGroupactLiveData);
                // A null LiveData or value unboxes to false, which shows the arrow with a dp_15
                // margin.
                boolean vmGroupactLiveDataGetValue = ViewDataBinding.safeUnbox(vmGroupactLiveData != null
                        ? vmGroupactLiveData.getValue() : null);
                if (groupactDirty != 0) {
                    if (vmGroupactLiveDataGetValue) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x4000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x2000000L;
                    }
                }
                // For example, true removes the arrow from mboundView23 and gives
                // createLiveGroupactTv a dp_0 right margin.
                if (vmGroupactLiveDataGetValue) {
                    groupactArrowDrawable = null;
                } else {
                    groupactArrowDrawable = getDrawableFromResource(mboundView23, R.drawable.ic_arrow_right);
                }
                Resources groupactResources;
                int groupactDimenId;
                if (vmGroupactLiveDataGetValue) {
                    groupactResources = createLiveGroupactTv.getResources();
                    groupactDimenId = R.dimen.dp_0;
                } else {
                    groupactResources = createLiveGroupactTv.getResources();
                    groupactDimenId = R.dimen.dp_15;
                }
                groupactMarginRight = (int) groupactResources.getDimension(groupactDimenId);
            } else {
                groupactArrowDrawable = null;
                groupactMarginRight = 0;
            }
        } else {
            // This path is reached only when the presenter alone is dirty. Every data-driven write
            // below is then gated off, so these defaults stay unused.
            vmCover11LiveDataGetValue = null;
            groupactArrowDrawable = null;
            nameArrowDrawable = null;
            vmSubAnchorIdLiveDataGetValue = null;
            vmTipText = null;
            vmEditLiveDataGetValue = null;
            descArrowDrawable = null;
            pkArrowDrawable = null;
            startTimeArrowDrawable = null;
            vmPkNameLiveData = null;
            vmPkNameLiveDataGetValue = null;
            interactionPrizeText = null;
            vmPkActInfoLiveDataGetValueGetActivityName = null;
            newFollowerPrizeText = null;
            popularityPrizeText = null;
            vmCover34LiveDataGetValue = null;
            vmNameLiveDataGetValue = null;
            vmDescLiveDataGetValue = null;
            vmStartTimeText = null;
            groupactMarginRight = 0;
            vmEdit = false;
            vmPkNameLiveDataGetValueNotEmpty = false;
            vmPkNameLiveDataGetValueEmpty = false;
            startTimeMarginRight = 0;
            setActMarginRight = 0;
            descMarginRight = 0;
            vmNotEdit = false;
            nameMarginRight = 0;
            interactionVisibility = 0;
            newFollowerVisibility = 0;
            popularityVisibility = 0;
        }
        // The PK name emptiness must be known here. If only the edit bit changed, the PK name
        // block was skipped and left the flag false, so the LiveData is fetched again,
        // re-registered under id 1 and checked. Without a view model it falls back to the earlier
        // locals, which are null then, so the name counts as empty.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            MutableLiveData<String> vmPkNameLiveData1 = vm != null ? vm.getPkNameLiveData() : vmPkNameLiveData;
            updateLiveDataRegistration(1, vmPkNameLiveData1);
            // read TextUtils.isEmpty(vm.pkNameLiveData.getValue())
            vmPkNameLiveDataGetValueEmpty = TextUtils.isEmpty(vmPkNameLiveData1 != null
                    ? vmPkNameLiveData1.getValue() : vmPkNameLiveDataGetValue);
            if ((dirtyFlags & 0x1402L) != 0) {
                dirtyFlags |= vmPkNameLiveDataGetValueEmpty ? 0x400000000L : 0x200000000L;
            }
        }
        // Mask 0x140a: the edit flag, the PK name, the view model or full invalidation.
        long pkContentDirty = dirtyFlags & 0x140aL;
        int pkContentVisibility;
        if (pkContentDirty != 0) {
            // the pk rank content is hidden while editing or without a pk name
            if (vmEdit) {
                // Forcing the flag here does not affect createLiveAdvanceContent, whose not-empty
                // flag was computed earlier. For example, not editing with "abc" gives VISIBLE,
                // editing with any name gives GONE, and not editing with a null name gives GONE.
                vmPkNameLiveDataGetValueEmpty = true;
            }
            if (pkContentDirty != 0) {
                dirtyFlags |= vmPkNameLiveDataGetValueEmpty ? 0x40000L : 0x20000L;
            }
            pkContentVisibility = vmPkNameLiveDataGetValueEmpty ? View.GONE : View.VISIBLE;
        } else {
            pkContentVisibility = 0;
        }
        // Each write below uses the mask of the inputs its values came from, so a pass only
        // touches views whose sources changed. Bits 0x400 and 0x1000 appear in every data mask.
        if ((dirtyFlags & 0x1402L) != 0) {
            CommonBindsKt.bindvisibility(this.createLiveAdvanceContent, vmPkNameLiveDataGetValueNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmTipText);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            CommonBindsKt.bindvisibility(this.createLiveAdvanceSwitch, vmNotEdit);
            // The tip's visibility receives the boxed edit value without unboxing, while the
            // advance switch follows its inverse.
            CommonBindsKt.bindvisibility(this.mboundView11, vmEditLiveDataGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView13, pkArrowDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView3, nameArrowDrawable);
            CommonBindsKt.bindLayoutMarginRight(this.mboundView4, nameMarginRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView5, descArrowDrawable);
            CommonBindsKt.bindLayoutMarginRight(this.mboundView6, descMarginRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView7, startTimeArrowDrawable);
            CommonBindsKt.bindLayoutMarginRight(this.mboundView8, startTimeMarginRight);
            CommonBindsKt.bindLayoutMarginRight(this.setActTv, setActMarginRight);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createLiveAssistantPhone, vmSubAnchorIdLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            // The image URL is bound with a null placeholder drawable.
            CommonBindsKt.bindUrl(this.createLiveCoverOne, vmCover11LiveDataGetValue, (Drawable) null);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            CommonBindsKt.bindLayoutMarginRight(this.createLiveGroupactTv, groupactMarginRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView23, groupactArrowDrawable);
        }
        if ((dirtyFlags & 0x140aL) != 0) {
            // This writes the PK content visibility worked out after the branch checks above.
            this.createLivePkRankContentLl.setVisibility(pkContentVisibility);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            this.createLivePkRankInteractiveContentTv.setVisibility(interactionVisibility);
            // Each prize row sets the label and content visibility from the same category flag, so
            // the pair always shows or hides together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createLivePkRankInteractiveContentTv, interactionPrizeText);
            this.createLivePkRankInteractiveTv.setVisibility(interactionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createLivePkRankNameTv, vmPkActInfoLiveDataGetValueGetActivityName);
            this.createLivePkRankNewFansContentTv.setVisibility(newFollowerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createLivePkRankNewFansContentTv, newFollowerPrizeText);
            this.createLivePkRankNewFansTv.setVisibility(newFollowerVisibility);
            this.createLivePkRankPopularContentTv.setVisibility(popularityVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createLivePkRankPopularContentTv, popularityPrizeText);
            this.createLivePkRankPopularTv.setVisibility(popularityVisibility);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            CommonBindsKt.bindUrl(this.ivFourToThree, vmCover34LiveDataGetValue, (Drawable) null);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // This runs for a new presenter or a full invalidation. A null presenter is passed
            // through unchanged.
            CommonBindsKt.bindOnErrorListener(this.mboundView25, refreshPresenter);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // This receives the view model itself, so it reruns only when the view model is
            // replaced or all bindings are invalidated, not on LiveData changes.
            CommonBindsKt.bindLoadingViewRefresh(this.mboundView25, vm);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmDescLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            // This shows the first element of the start time pair, or null when there is none.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmStartTimeText);
        }
    }
}
