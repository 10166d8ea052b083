/*
 * Bottom dialog that shows a shareable live-stream poster built from a LiveShareModel.
 * onCreateView binds a fragment-scoped ShareLiveViewModel to the layout. onViewCreated then runs
 * initUi, which fills the poster's text and images, asks the view model for the QR-code bitmap,
 * and records the poster's laid-out size. GetPositionObserver receives the bitmap, shows it and
 * sets getPostersResults. Saving to the gallery and sharing to the friends zone both need that
 * flag and the recorded size, because they render the poster view into a bitmap. Sharing to a
 * friend sends a mini-program card instead and only needs a non-zero qid and roomId.
 */
package com.tencent.qshareanchor.manager.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.databinding.DialogLivePostersShareBinding;
import com.tencent.qshareanchor.dialog.base.BaseDialogFragment;
import com.tencent.qshareanchor.manager.WXManager;
import com.tencent.qshareanchor.manager.share.viewmodel.ShareLiveViewModel;
import com.tencent.qshareanchor.share.ShareContentEntity;
import com.tencent.qshareanchor.share.ShareContentType;
import com.tencent.qshareanchor.share.ShareSceneType;
import com.tencent.qshareanchor.utils.ClickWithTriggerKt;
import com.tencent.qshareanchor.utils.TipsToast;
import com.tencent.qshareanchor.widget.portrait.ImageUtils;

public final class LivePostersShareDialog extends BaseDialogFragment {
    /**
     * May be null, as with the no-arg constructor. In that case initUi fills nothing and requests
     * no QR code, so saving and friends-zone sharing keep showing the QR error toast, and the
     * header falls back to the default background.
     */
    private LiveShareModel data;
    /**
     * Set only by GetPositionObserver. It gates savePosters and shareFriendsCircle so the poster
     * is never rendered without its QR code.
     */
    private boolean getPostersResults;
    /**
     * Width and height of the poster view from the most recent layout pass. Both stay 0 until the
     * first layout.
     */
    private int mHeight;
    private int mWidth;
    /**
     * Created on the first getViewmodel call, scoped to this fragment through
     * ViewModelProvider(this).
     */
    private final Lazy viewmodel$delegate;

    /**
     * The framework recreates fragments through the no-arg constructor, so a recreated dialog has
     * null data unless setData is called.
     */
    public LivePostersShareDialog() {
        this(null);
    }

    public LivePostersShareDialog(LiveShareModel liveShareModel) {
        this.data = liveShareModel;
        this.viewmodel$delegate = LazyKt.lazy((Function0) new ViewmodelInitializer());
    }

    public final LiveShareModel getData() {
        return this.data;
    }

    public final void setData(LiveShareModel liveShareModel) {
        this.data = liveShareModel;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        DialogLivePostersShareBinding binding = (DialogLivePostersShareBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_live_posters_share, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        // The lifecycle owner lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this);
        binding.setVm(getViewmodel());
        return binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        initUi();
    }

    private final void initUi() {
        // Both the top and bottom delete buttons only dismiss the dialog.
        ClickWithTriggerKt.clickWithTrigger((ImageView) getView().findViewById(R.id.dialog_share_delete), new DeleteClickAction());
        ClickWithTriggerKt.clickWithTrigger((ImageView) getView().findViewById(R.id.share_bottom_delete_bt), new BottomDeleteClickAction());
        ClickWithTriggerKt.clickWithTrigger((LinearLayout) getView().findViewById(R.id.share_people), new SharePeopleClickAction());
        ClickWithTriggerKt.clickWithTrigger((LinearLayout) getView().findViewById(R.id.share_friends_circle), new ShareFriendsCircleClickAction());
        ClickWithTriggerKt.clickWithTrigger((LinearLayout) getView().findViewById(R.id.share_save_posters), new SavePostersClickAction());
        LiveShareModel liveShareModel = this.data;
        if (liveShareModel != null) {
            TextView textView = getView().findViewById(R.id.share_posters_title);
            Intrinsics.checkNotNullExpressionValue(textView, "share_posters_title");
            textView.setText(liveShareModel.getLiveTitle());
            ((AsyncImageView) getView().findViewById(R.id.share_code_header)).setUrl(liveShareModel.getAnchorHeader());
            ((AsyncImageView) getView().findViewById(R.id.share_image_header)).setUrl(liveShareModel.getLiveCover());
            TextView textView2 = getView().findViewById(R.id.share_user_name);
            Intrinsics.checkNotNullExpressionValue(textView2, "share_user_name");
            textView2.setText(liveShareModel.getAnchorNickName());
            TextView textView3 = getView().findViewById(R.id.share_posters_start_time_view);
            Intrinsics.checkNotNullExpressionValue(textView3, "share_posters_start_time_view");
            // The start time shows only for SHARE_MINE_LIVE_TRAILER. SHARE_CODE_PUSH_TRAILER still
            // hides it, even though it gets the trailer header background.
            textView3.setVisibility(getViewVisibility(liveShareModel.getShareType() == ShareLiveType.SHARE_MINE_LIVE_TRAILER));
            TextView textView4 = getView().findViewById(R.id.share_posters_start_time_view);
            Intrinsics.checkNotNullExpressionValue(textView4, "share_posters_start_time_view");
            textView4.setText(liveShareModel.getStartTime());
            // Starts the asynchronous QR request. Until GetPositionObserver fires, save and
            // friends-zone share refuse to run.
            getShapePosters(liveShareModel.getQid(), liveShareModel.getRoomId());
        }
        ConstraintLayout constraintLayout = getView().findViewById(R.id.share_posters);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "share_posters");
        // Remember the poster's laid-out size for rendering it to a bitmap
        constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                ConstraintLayout posters = getView().findViewById(R.id.share_posters);
                Intrinsics.checkNotNullExpressionValue(posters, "share_posters");
                mWidth = posters.getWidth();
                ConstraintLayout posters2 = getView().findViewById(R.id.share_posters);
                Intrinsics.checkNotNullExpressionValue(posters2, "share_posters");
                mHeight = posters2.getHeight();
            }
        });
        View findViewById = getView().findViewById(R.id.share_top_bg);
        Intrinsics.checkNotNullExpressionValue(findViewById, "share_top_bg");
        Context context = getContext();
        // A null context means the fragment is detached; the code throws a NullPointerException
        // instead of drawing.
        if (context == null) {
            Intrinsics.throwNpe();
        }
        // The header background depends on the share type, as mapped in getTopBGDrawablId.
        findViewById.setBackground(androidx.core.content.ContextCompat.getDrawable(context, getTopBGDrawablId()));
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        // When the window is null the dialog keeps its default size and gravity.
        if (window != null) {
            // This needs the dialog's window, which exists by onResume.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Full-size layout combined with bottom gravity anchors the content to the bottom edge
            // of the screen.
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Maps the share type to a header drawable; null data gives the default. Examples:
     * SHARE_CODE_PUSH_LIVE gives bg_share_posters_top, SHARE_CODE_PUSH_TRAILER gives the trailer
     * background, and SHARE_MINE_LIVE_PLAYBACK gives the playback background.
     */
    private final int getTopBGDrawablId() {
        LiveShareModel liveShareModel = this.data;
        if (liveShareModel == null) {
            return R.drawable.bg_share_posters_top;
        }
        if (liveShareModel == null) {
            Intrinsics.throwNpe();
        }
        switch (liveShareModel.getShareType()) {
            case SHARE_MINE_LIVE_IN:
            case SHARE_MINE_LIVE_SUSPENDED:
            case SHARE_CODE_PUSH_LIVE:
                return R.drawable.bg_share_posters_top;
            case SHARE_MINE_LIVE_TRAILER:
            case SHARE_CODE_PUSH_TRAILER:
                return R.drawable.share_live_posters_trailer_top_bg;
            case SHARE_MINE_LIVE_PLAYBACK:
                return R.drawable.share_live_posters_playback_top_bg;
            // Every ShareLiveType constant has a case, so this is reached only if a new constant
            // is added without a branch here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Does nothing when data is null. The qid and roomId arguments come from data in initUi; the
     * share type is read from data here.
     */
    private final void getShapePosters(long qid, long roomId) {
        if (this.data != null) {
            ShareLiveViewModel viewmodel = getViewmodel();
            LiveShareModel liveShareModel = this.data;
            if (liveShareModel == null) {
                Intrinsics.throwNpe();
            }
            // The observer is tied to the view lifecycle, so emissions stop once the view is
            // destroyed. Each emission re-sets the flag and the QR image.
            viewmodel.getShapePosters(qid, roomId, liveShareModel.getShareType()).observe(getViewLifecycleOwner(), new GetPositionObserver(this));
        }
    }

    /**
     * Renders the poster view at the size from the last layout and writes the result to the
     * gallery. A toast reports success or failure from the boolean returned by saveImageToGallery.
     */
    private final void savePosters() {
        if (!this.getPostersResults) {
            TipsToast.INSTANCE.showTips(R.string.get_qr_code_error);
            return;
        }
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        Bitmap viewBitmap = ImageUtils.getViewBitmap((ConstraintLayout) getView().findViewById(R.id.share_posters), this.mWidth, this.mHeight);
        if (ImageUtils.saveImageToGallery(context, viewBitmap)) {
            TipsToast.INSTANCE.showTips(R.string.share_posters_save_successful);
        } else {
            TipsToast.INSTANCE.showTips(R.string.share_posters_save_failure);
        }
    }

    /**
     * Sends a mini-program card to a friend, using the cover image view as the card picture. This
     * needs no QR code. Null data does nothing and shows no toast. A qid or roomId of 0 shows the
     * data exception toast instead of sharing.
     */
    private final void sharePeople() {
        LiveShareModel liveShareModel = this.data;
        if (liveShareModel != null) {
            if (!(liveShareModel.getQid() == 0 || liveShareModel.getRoomId() == 0)) {
                WXManager wXManager = WXManager.INSTANCE;
                ShareSceneType shareSceneType = ShareSceneType.SHARE_TO_WEIXIN_FRIEND;
                ShareContentType shareContentType = ShareContentType.TYPE_CONTENT_MINI_PROGRAM;
                LiveShareManager liveShareManager = LiveShareManager.INSTANCE;
                LiveShareModel liveShareModel2 = this.data;
                AsyncImageView asyncImageView = getView().findViewById(R.id.share_image_header);
                Intrinsics.checkNotNullExpressionValue(asyncImageView, "share_image_header");
                ShareContentEntity shareContentBitmapEntity = liveShareManager.getShareContentBitmapEntity(liveShareModel2, asyncImageView);
                wXManager.share(shareSceneType, shareContentType, shareContentBitmapEntity);
            } else {
                TipsToast.INSTANCE.showTips(R.string.data_Exception);
            }
        }
    }

    /**
     * Shares the whole rendered poster as an image to the friends zone. This needs the QR code,
     * because the image is taken from the poster view that contains it.
     */
    private final void shareFriendsCircle() {
        if (!this.getPostersResults) {
            TipsToast.INSTANCE.showTips(R.string.get_qr_code_error);
            return;
        }
        WXManager wXManager = WXManager.INSTANCE;
        ShareSceneType shareSceneType = ShareSceneType.SHARE_TO_WEIXIN_FRIENDS_ZONE;
        ShareContentType shareContentType = ShareContentType.TYPE_CONTENT_IMG;
        LiveShareManager liveShareManager = LiveShareManager.INSTANCE;
        LiveShareModel liveShareModel = this.data;
        ConstraintLayout constraintLayout = getView().findViewById(R.id.share_posters);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "share_posters");
        wXManager.share(shareSceneType, shareContentType, liveShareManager.getImageCircleEntity(liveShareModel, constraintLayout, this.mWidth, this.mHeight));
    }

    private final int getViewVisibility(boolean visible) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view also takes no layout space.
        return visible ? 0 : 8;
    }

    private final ShareLiveViewModel getViewmodel() {
        return (ShareLiveViewModel) this.viewmodel$delegate.getValue();
    }

    /**
     * Lazy initializer for viewmodel$delegate. It runs once, on the first getViewmodel call.
     */
    private final class ViewmodelInitializer extends Lambda<ShareLiveViewModel> implements Function0<ShareLiveViewModel> {
        ViewmodelInitializer() {
            super(0);
        }

        @Override
        public final ShareLiveViewModel invoke() {
            return new ViewModelProvider(LivePostersShareDialog.this).get(ShareLiveViewModel.class);
        }
    }

    private final class DeleteClickAction extends Lambda implements Function1 {
        DeleteClickAction() {
            super(1);
        }

        /**
         * Bridges the generic Function1 call to the typed overload and returns Unit, as Kotlin
         * callbacks expect.
         */
        @Override
        public Object invoke(Object o) {
            invoke((ImageView) o);
            return Unit.INSTANCE;
        }

        public final void invoke(ImageView view) {
            dismiss();
        }
    }

    private final class BottomDeleteClickAction extends Lambda implements Function1 {
        BottomDeleteClickAction() {
            super(1);
        }

        /**
         * Same bridge as DeleteClickAction, for the bottom delete button.
         */
        @Override
        public Object invoke(Object o) {
            invoke((ImageView) o);
            return Unit.INSTANCE;
        }

        public final void invoke(ImageView view) {
            dismiss();
        }
    }

    private final class SharePeopleClickAction extends Lambda implements Function1 {
        SharePeopleClickAction() {
            super(1);
        }

        /**
         * Bridges the click on the share_people row to sharePeople.
         */
        @Override
        public Object invoke(Object o) {
            invoke((LinearLayout) o);
            return Unit.INSTANCE;
        }

        public final void invoke(LinearLayout layout) {
            sharePeople();
        }
    }

    private final class ShareFriendsCircleClickAction extends Lambda implements Function1 {
        ShareFriendsCircleClickAction() {
            super(1);
        }

        /**
         * Bridges the click on the share_friends_circle row to shareFriendsCircle.
         */
        @Override
        public Object invoke(Object o) {
            invoke((LinearLayout) o);
            return Unit.INSTANCE;
        }

        public final void invoke(LinearLayout layout) {
            shareFriendsCircle();
        }
    }

    private final class SavePostersClickAction extends Lambda implements Function1 {
        SavePostersClickAction() {
            super(1);
        }

        /**
         * Bridges the click on the share_save_posters row to savePosters.
         */
        @Override
        public Object invoke(Object o) {
            invoke((LinearLayout) o);
            return Unit.INSTANCE;
        }

        public final void invoke(LinearLayout layout) {
            savePosters();
        }
    }

    /**
     * Receives the QR bitmap from ShareLiveViewModel. It holds the dialog explicitly because it is
     * a static class.
     */
    private static final class GetPositionObserver implements Observer<Bitmap> {
        private final LivePostersShareDialog dialog;

        GetPositionObserver(LivePostersShareDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onChanged(Bitmap bitmap) {
            // Any emitted value marks the poster as ready, and the bitmap is then shown in the QR
            // image view.
            dialog.getPostersResults = true;
            ((AsyncImageView) dialog.getView().findViewById(R.id.share_qr_code_img)).setImageBitmap(bitmap);
        }
    }
}
