/*
 * Declares the typed view holder for the live_end_activity layout. It keeps one final reference
 * per view that has an id, plus two nullable binding variables: a RefreshPresenter and a
 * LiveEndViewModel. Callers get an instance from the static inflate or bind factories. Each
 * factory passes R.layout.live_end_activity to ViewDataBinding, either inflateInternal or bind.
 * Callers then supply the two variables through the abstract setters. A concrete subclass
 * implements those setters, records which parts need refreshing and pushes values into the views.
 * This class only stores view references and returns the last variables that were set.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.liveend.LiveEndViewModel;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.DinTypeTextView;
import com.tencent.qshareanchor.widget.LoadingView;

/**
 * Abstract because setRefreshPresenter and setViewModel need a subclass, and that subclass also
 * decides which view sits in which constructor argument.
 */
public abstract class LiveEndActivityBinding extends ViewDataBinding {
  @NonNull
  public final DinTypeTextView addFansNumberTv;

  @NonNull
  public final TextView addFansTv;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final DinTypeTextView commentTimesNumberTv;

  @NonNull
  public final TextView commentTimesTv;

  @NonNull
  public final TextView durationInfoTv;

  @NonNull
  public final View endInfoBgView;

  @NonNull
  public final DinTypeTextView favoriteTimesNumberTv;

  @NonNull
  public final TextView favoriteTimesTv;

  /**
   * Gets its error listener and refresh behaviour from the presenter and the view model, not from
   * text.
   */
  @NonNull
  public final LoadingView liveEndLoadingView;

  @NonNull
  public final TextView liveEndTitleTv;

  @NonNull
  public final DinTypeTextView onlineMostNumberTv;

  @NonNull
  public final TextView onlineMostTv;

  /**
   * Declared as a plain TextView, not a DinTypeTextView, yet it still receives a formatted count
   * from the subclass.
   */
  @NonNull
  public final TextView recommendNumberTv;

  @NonNull
  public final TextView recommendTv;

  /**
   * The visibility of this view and of replayGeneratingTv is driven by the view model's generating
   * state, so at most one of the two shows at a time.
   */
  @NonNull
  public final TextView replayGeneratedTv;

  @NonNull
  public final TextView replayGeneratingTv;

  @NonNull
  public final DinTypeTextView sharedTimesNumberTv;

  @NonNull
  public final TextView sharedTimesTv;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView viewCountTv;

  @NonNull
  public final TextView viewReplayTv;

  /**
   * Written only by the subclass setter, so it stays null until setRefreshPresenter is called, and
   * getRefreshPresenter returns null before that.
   */
  @Nullable
  protected RefreshPresenter mRefreshPresenter;

  /**
   * Written only by the subclass setter; null until setViewModel is called, and the subclass reads
   * both LiveData from it.
   */
  @Nullable
  protected LiveEndViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks (two LiveData in this
   * layout's subclass). Views are stored exactly as passed, so the caller must pass them in this
   * parameter order.
   */
  protected LiveEndActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DinTypeTextView addFansNumberTv, TextView addFansTv, Guideline bottomGuideline,
      Button closeBtn, DinTypeTextView commentTimesNumberTv, TextView commentTimesTv,
      TextView durationInfoTv, View endInfoBgView, DinTypeTextView favoriteTimesNumberTv,
      TextView favoriteTimesTv, LoadingView liveEndLoadingView, TextView liveEndTitleTv,
      DinTypeTextView onlineMostNumberTv, TextView onlineMostTv, TextView recommendNumberTv,
      TextView recommendTv, TextView replayGeneratedTv, TextView replayGeneratingTv,
      DinTypeTextView sharedTimesNumberTv, TextView sharedTimesTv, Guideline topGuideline,
      TextView viewCountTv, TextView viewReplayTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFansNumberTv = addFansNumberTv;
    this.addFansTv = addFansTv;
    this.bottomGuideline = bottomGuideline;
    this.closeBtn = closeBtn;
    this.commentTimesNumberTv = commentTimesNumberTv;
    this.commentTimesTv = commentTimesTv;
    this.durationInfoTv = durationInfoTv;
    this.endInfoBgView = endInfoBgView;
    this.favoriteTimesNumberTv = favoriteTimesNumberTv;
    this.favoriteTimesTv = favoriteTimesTv;
    this.liveEndLoadingView = liveEndLoadingView;
    this.liveEndTitleTv = liveEndTitleTv;
    this.onlineMostNumberTv = onlineMostNumberTv;
    this.onlineMostTv = onlineMostTv;
    this.recommendNumberTv = recommendNumberTv;
    this.recommendTv = recommendTv;
    this.replayGeneratedTv = replayGeneratedTv;
    this.replayGeneratingTv = replayGeneratingTv;
    this.sharedTimesNumberTv = sharedTimesNumberTv;
    this.sharedTimesTv = sharedTimesTv;
    this.topGuideline = topGuideline;
    this.viewCountTv = viewCountTv;
    this.viewReplayTv = viewReplayTv;
  }

  /**
   * The implementation stores the presenter, marks it dirty and asks for a rebind, so the views
   * update on the next binding pass, not within this call.
   */
  public abstract void setRefreshPresenter(@Nullable RefreshPresenter refreshPresenter);

  @Nullable
  public RefreshPresenter getRefreshPresenter() {
    // Returns the stored reference without scheduling any binding work.
    return mRefreshPresenter;
  }

  /**
   * The implementation marks the view model dirty, which makes the next pass re-read and
   * re-observe both of its LiveData.
   */
  public abstract void setViewModel(@Nullable LiveEndViewModel viewModel);

  @Nullable
  public LiveEndViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveEndActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, so the deprecated overload below receives that
    // component, not null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveEndActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the inflated root is returned detached, and the
    // caller must add it to a container.
    return ViewDataBinding.<LiveEndActivityBinding>inflateInternal(inflater, R.layout.live_end_activity, null, false, component);
  }

  @NonNull
  public static LiveEndActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Same as the overload above, but the root can be inflated against, and optionally attached
    // to, the given parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveEndActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LiveEndActivityBinding>inflateInternal(inflater, R.layout.live_end_activity, parent, attachToParent, component);
  }

  @NonNull
  public static LiveEndActivityBinding bind(@NonNull View view) {
    // Binds an already inflated live_end_activity view by delegating with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveEndActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view under this layout id, then narrows it to this
    // type.
    return (LiveEndActivityBinding)bind(component, view, R.layout.live_end_activity);
  }
}
