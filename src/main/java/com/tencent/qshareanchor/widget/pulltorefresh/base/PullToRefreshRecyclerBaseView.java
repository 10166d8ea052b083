/*
 * Pull to refresh container for a RecyclerView that shows its header and footer loading layouts as
 * list header and footer views, added through subclass hooks. addRefreshableView wraps the list in
 * a FrameLayout that fills the remaining space. Each pull state override calls super, then updates
 * mHeaderState or mFooterState and forwards to the list's loading layout only while it is shown.
 * Header and footer refreshing cancel each other, and after a successful footer load with more
 * pages a check is posted that may start the next page at once.
 */
package com.tencent.qshareanchor.widget.pulltorefresh.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.widget.pulltorefresh.R;
import com.tencent.qshareanchor.widget.pulltorefresh.config.PullToRefreshConfig;
import com.tencent.qshareanchor.widget.pulltorefresh.utils.PtrLog;

public abstract class PullToRefreshRecyclerBaseView<T extends RecyclerView> extends BasePullToRefreshView<T> {

	protected BaseLoadingLayout mHeaderView;
	protected BaseLoadingLayout mFooterView;
	protected int mPullColor = Color.WHITE;
	protected int mFootPullColor = Color.WHITE;
	/**
	 * Turned off through setIsNeedAutoLoadNextPage to stop the extra load posted after a footer
	 * reset.
	 */
	private boolean mIsNeedAutoLoadNextPage = true;

	public PullToRefreshRecyclerBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshRecyclerBaseView(Context context) {
		super(context);
	}

	@Override
	protected void addRefreshableView(Context context, T refreshableView) {
		FrameLayout frameLayout = new FrameLayout(context);
		frameLayout.addView(refreshableView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		// In a LinearLayout a zero size with weight 1 gives the frame all leftover space: height
		// when mDirection is 17, width otherwise.
		if (mDirection == 17) {
			addView(frameLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
		} else {
			addView(frameLayout, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
		}
	}

	@Override
	protected void addHeaderLoadingLayout(Context context, BaseLoadingLayout headerLoadingLayout) {
		// Mode 20 puts the given layout itself into the list and lets a click on it start a header
		// refresh; it is refused when the list already has a header view.
		if (mHeaderMode == 20) {
			//如果headerview已经存在了就不做处理了
			if (mRefreshableView != null && getHeaderViewsCount() <= 0) {
				mHeaderView = headerLoadingLayout;
				mHeaderView.setId(R.id.header_view);
				mHeaderState = 1;
				mHeaderView.setVisibility(GONE);
				//如果已经设置过adapter的话已经晚了，就不处理了
				if (mRefreshableView != null) {
					if (mRefreshableView.getAdapter() == null) {
						addHeaderView(mHeaderView);
					}
				}
				mHeaderView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						performHeaderRefreshing(mHeaderView);
					}
				});
			} else {
				Log.d("AbstractPullToRefresh", "HeaderView已经存在！");
				if (PullToRefreshConfig.isDebug()) {
					Toast.makeText(mContext, "HeaderView已经存在！", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			// Other modes pass the layout to super and give the list a copy, so the two are
			// separate view instances.
			super.addHeaderLoadingLayout(context, headerLoadingLayout);
			if (headerLoadingLayout != null) {
				mHeaderView = headerLoadingLayout.copy();
				mHeaderView.setId(R.id.header_view);
				mHeaderView.setVisibility(GONE);
				if (mRefreshableView != null) {
					if (mRefreshableView.getAdapter() == null) {
						addHeaderView(mHeaderView);
					}
				}
			}
		}
	}

	@Override
	protected void removeHeaderLoadingLayout() {
		super.removeHeaderLoadingLayout();
		if (mRefreshableView != null) {
			if (mHeaderView != null) {
				removeHeaderView(mHeaderView);
				mHeaderView = null;
			}
		}
	}

	@Override
	protected void addFooterLoadingLayout(Context context, BaseLoadingLayout footerLoadingLayout) {
		// Mode 33 also registers the layout with super, then falls through to the list footer
		// setup it shares with mode 36; any other mode adds nothing.
		switch (mFooterMode) {
			case 33:
			{
				super.addFooterLoadingLayout(context, footerLoadingLayout);
			}
			// fall through
			case 36:
			{
				if (footerLoadingLayout != null) {
					mFooterView = footerLoadingLayout.copy();
					mFooterView.setId(R.id.footer_view);
					mFooterState = 1;
					mFooterView.setVisibility(GONE);
					//如果已经设置过adapter的话已经晚了，就不处理了
					if (mRefreshableView != null) {
						if (mRefreshableView.getAdapter() == null) {
							addFooterView(mFooterView);
						}
					}
				}
				break;
			}
		}
	}

	@Override
	protected void removeFooterLoadingLayout() {
		super.removeFooterLoadingLayout();
		if (mRefreshableView != null) {
			if (mFooterView != null) {
				// The footer is removed only once an adapter is set; otherwise mFooterView is
				// kept.
				if (mRefreshableView.getAdapter() != null) {
					removeFooterView(mFooterView);
					mFooterView = null;
				}
			}
		}
	}

	@Override
	protected void onHeaderPull(int scrollValue) {
		super.onHeaderPull(scrollValue);
		// isShown needs the header and every ancestor to be visible, so a hidden header ignores
		// pulls.
		if (mHeaderView != null && mHeaderView.isShown()) {
			mHeaderView.onPull(scrollValue);
		}
	}

	@Override
	protected void onHeaderPullToRefresh() {
		super.onHeaderPullToRefresh();
		if (mHeaderView != null && mHeaderView.isShown()) {
			// State 1 marks pull to refresh and 2 release to refresh, the same values the footer
			// uses.
			mHeaderState = 1;
			mHeaderView.pullToRefresh();
		}
	}

	@Override
	protected void onHeaderReleaseToRefresh() {
		super.onHeaderReleaseToRefresh();
		if (mHeaderView != null && mHeaderView.isShown()) {
			mHeaderState = 2;
			mHeaderView.releaseToRefresh();
		}
	}

	@Override
	protected void onHeaderRefreshing() {
		if (mHeaderView == null) {
			super.onHeaderRefreshing();
		} else {
			// With a list header, the base mHeaderLayout is hidden so only one header shows; a
			// running footer refresh is cancelled and the start time stored in
			// refreshingContinueTime.
			if (mHeaderLayout != null) {
				mHeaderLayout.setVisibility(View.GONE);
			}

			if (isFooterRefreshing()) {
				cancelFooterRefreshing();
			}
			refreshingContinueTime = System.currentTimeMillis();
			mHeaderView.refreshing();
			mHeaderView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onHeaderReset(final boolean success, final boolean isHasNext) {
		Log.d("AbstractPullToRefresh", "onHeaderReset");
		super.onHeaderReset(success, isHasNext);
		if (mHeaderView != null) {
			// In mode 20 the header stays visible after reset unless mHeaderLayout exists; other
			// modes hide it before resetting.
			if (mHeaderMode == 20) {
				mHeaderView.reset(success, isHasNext);
				if (mHeaderLayout != null) {
					mHeaderView.setVisibility(View.GONE);
				} else {
					mHeaderView.setVisibility(View.VISIBLE);
				}
			} else {
				mHeaderView.setVisibility(View.GONE);
				mHeaderView.reset(success, isHasNext);
			}
		}
	}

	@Override
	protected void onFooterPull(int scrollValue) {
		super.onFooterPull(scrollValue);
		if (mFooterView != null && mFooterView.isShown()) {
			mFooterView.onPull(scrollValue);
		}
		// Positive scroll uses mFootPullColor, zero restores mPullColor and negative values leave
		// the colour alone, e.g. 12 gives the footer colour and 0 the normal one.
		if (scrollValue > 0) {
			setBackgroundColor(mFootPullColor);
		} else if (scrollValue == 0) {
			setBackgroundColor(mPullColor);
		}
	}

	@Override
	protected void onFooterPullToRefresh() {
		super.onFooterPullToRefresh();

		if (mFooterView != null && mFooterView.isShown()) {
			mFooterState = 1;
			// Mode 36 records the state but does not notify the footer layout.
			if (mFooterMode != 36) {
				mFooterView.pullToRefresh();
			}
		}
	}

	@Override
	protected void onFooterReleaseToRefresh() {
		super.onFooterReleaseToRefresh();
		if (mFooterView != null && mFooterView.isShown()) {
			mFooterState = 2;
			if (mFooterMode != 36) {
				mFooterView.releaseToRefresh();
			}
		}
	}

	@Override
	protected void onFooterRefreshing() {
		Log.d("AbstractPullToRefresh", "onFooterRefreshing");
		if (mFooterView == null) {
			super.onFooterRefreshing();
		} else {
			// Only modes 33 and 36 show the list footer; in other modes a footer view does nothing
			// here.
			if (mFooterMode == 33 ||
					mFooterMode == 36) {
				if (mFooterLayout != null) {
					mFooterLayout.setVisibility(View.GONE);
				}
				if (isHeaderRefreshing()) {
					cancelHeaderRefreshing();
				}
				mFooterView.refreshing();
				mFooterView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onFooterReset(final boolean success, final boolean isHasNext) {
		Log.d("AbstractPullToRefresh", "onFooterReset");
		super.onFooterReset(success, isHasNext);
		// The normal background returns after every footer load, whatever its outcome.
		setBackgroundColor(mPullColor);

		if (mFooterView != null) {
			mFooterView.reset(success, isHasNext);
			// The auto load check is posted to the handler, so it runs after this reset has
			// returned.
			if (success && isHasNext) {
				if (mHandler != null && mIsNeedAutoLoadNextPage) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							doAutoLoadIfNeeded();
						}
					});
				}
			}
			if (mFooterLayout != null) {
				mFooterView.setVisibility(View.GONE);
			} else {
				mFooterView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Pull down readiness is always refused here.
	 */
	@Override
	protected boolean isReadyForPullDown() {
		return false;
	}

	@Override
	protected boolean isReadyForPullUp() {
		// The listener decides when set; otherwise readiness is the last item being visible.
		if (mOnRefreshingListener != null) {
			return mOnRefreshingListener.isReal2PullUp();
		} else {
			return isLastItemVisible();
		}
	}

	public void setIsNeedAutoLoadNextPage(boolean isNeedAutoLoadNextPage) {
		mIsNeedAutoLoadNextPage = isNeedAutoLoadNextPage;
	}

	/**
	 * Loads another page at once when auto up refresh is on, loading is not over, no footer
	 * refresh runs, the footer is in the list, the list has items and the listener agrees to pull
	 * up; the footer is marked refreshing before the listener is called.
	 */
	private void doAutoLoadIfNeeded() {
		if (isAutoUpRefreshMode() && !isFooterLoadOver() && !isFooterRefreshing() && isRefreshFooterInList()) {
			if (mRefreshableView != null) {
				if (mOnRefreshingListener != null) {
					//item数不为0
					if (mRefreshableView.getLayoutManager().getItemCount() > 0) {
						if (isReadyForPullUp() && mOnRefreshingListener.isReal2PullUp()) {
							setFooterRefreshing();
							mOnRefreshingListener.onFooterRefreshing();
							PtrLog.i("AbstractPullToRefresh", "由于一次不够一屏而引起的一次额外加载！");
						}
					}
				}
			}
		}
	}

	/**
	 * Header mode 20 uses this count to refuse a second header.
	 */
	public abstract int getHeaderViewsCount();

	protected abstract void removeHeaderView(BaseLoadingLayout headerLoadingLayout);

	protected abstract void addHeaderView(BaseLoadingLayout headerLoadingLayout);

	public abstract boolean isLastItemVisible();

	protected abstract void removeFooterView(BaseLoadingLayout footerLoadingLayout);

	protected abstract void addFooterView(BaseLoadingLayout footerLoadingLayout);

	/**
	 * One of the conditions doAutoLoadIfNeeded checks before loading another page.
	 */
	protected abstract boolean isRefreshFooterInList();
}
