package com.tencent.qshareanchor.base;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Like BaseActivity, each fragment owns its own coroutine scope on the main thread, so subclasses
 * can launch directly; the scope is cancelled when the fragment is destroyed.
 */
public abstract class BaseFragment extends Fragment implements CoroutineScope {

    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoroutineScopeKt.cancel(this, null);
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
