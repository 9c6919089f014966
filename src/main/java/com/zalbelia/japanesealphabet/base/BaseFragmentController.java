/*
 * Base for a fragment's controller: BaseFragment builds it by reflection in its onCreate, calls
 * onCreate(view) on a new thread from onViewCreated, then onPostCreate on the main thread, and
 * forwards its later lifecycle callbacks to the matching hooks. The fragment is held weakly, and
 * the Rx methods forward to its lifecycle subject.
 */
package com.zalbelia.japanesealphabet.base;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;
import android.view.View;

import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;

import java.lang.ref.WeakReference;

import rx.Observable;

public abstract class BaseFragmentController<T extends BaseFragment>
        implements FragmentLifecycleProvider {
    private final WeakReference<T> fragmentWeakReference;
    private final WeakReference<Context> contextWeakReference;

    public BaseFragmentController(T fragment) {
        fragmentWeakReference = new WeakReference<>(fragment);
        // Read once here: BaseFragment constructs the controller in onCreate, after onAttach, so
        // this is the activity the fragment was attached to.
        contextWeakReference = new WeakReference<>(fragment.getActivity());
    }

    @NonNull
    @CheckResult
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // Like the two methods below, this calls getFragment() without a null check, so it needs
        // the fragment still reachable.
        return getFragment().lifecycle().asObservable();
    }

    @CheckResult
    @NonNull
    @Override
    public final <V> Observable.Transformer<V, V> bindUntilEvent(@NonNull final FragmentEvent event) {
        return RxLifecycle.bindUntilFragmentEvent(getFragment().lifecycle(), event);
    }

    @CheckResult
    @NonNull
    @Override
    public final <V> Observable.Transformer<V, V> bindToLifecycle() {
        return RxLifecycle.bindFragment(getFragment().lifecycle());
    }

    /**
     * view is the one passed to BaseFragment.onViewCreated; this runs on a new thread, so views
     * should be changed in onPostCreate instead.
     */
    @WorkerThread
    @CallSuper
    protected void onCreate(View view) {
    }

    @UiThread
    @CallSuper
    protected void onPostCreate() {
    }

    @CallSuper
    public void onRestart() {

    }

    @CallSuper
    protected void onStart() {

    }

    @CallSuper
    protected void onResume() {

    }

    @CallSuper
    protected void onPause() {

    }

    @CallSuper
    protected void onStop() {

    }

    @CallSuper
    public void onDestroyView() {

    }

    @CallSuper
    protected void onDestroy() {

    }

    @CallSuper
    public void onDetach() {

    }

    @Nullable
    public T getFragment() {
        return this.fragmentWeakReference.get();
    }


    @Nullable
    public Context getContext() {
        return contextWeakReference.get();
    }

}
