/*
 * Base for an activity's controller: BaseActivity builds it by reflection through a public
 * one-argument constructor, then drives its hooks from its own lifecycle callbacks. It holds the
 * activity only weakly, and its Rx methods forward to the activity's lifecycle subject, so
 * bindings made here end with the activity's events.
 */
package com.zalbelia.japanesealphabet.base;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;

import java.lang.ref.WeakReference;

import rx.Observable;

public abstract class BaseActivityController<T extends BaseActivity>
        implements ActivityLifecycleProvider {
    private final WeakReference<T> activityWeakReference;
    private final WeakReference<Context> contextWeakReference;

    public BaseActivityController(T activity) {
        this.contextWeakReference = new WeakReference<>(activity);
        // Both references point at the same activity, so getContext and getActivity return null
        // together once it is collected.
        this.activityWeakReference = new WeakReference<>(activity);
    }

    @NonNull
    @CheckResult
    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // This and the two methods below call getActivity() without a null check, so use them only
        // while the activity is still reachable.
        return getActivity().lifecycle().asObservable();
    }

    @CheckResult
    @NonNull
    @Override
    public final <V> Observable.Transformer<V, V> bindUntilEvent(@NonNull final ActivityEvent event) {
        return RxLifecycle.bindUntilActivityEvent(getActivity().lifecycle(), event);
    }

    @CheckResult
    @NonNull
    @Override
    public final <V> Observable.Transformer<V, V> bindToLifecycle() {
        return RxLifecycle.bindActivity(getActivity().lifecycle());
    }

    /**
     * Called once on a new thread by BaseActivity.onPostCreate; onPostCreate then follows on the
     * main thread only if this returns without throwing.
     */
    @WorkerThread
    @CallSuper
    protected void onCreate() {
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
    protected void onDestroy() {

    }

    @Nullable
    public Context getContext() {
        return contextWeakReference.get();
    }

    @Nullable
    public T getActivity() {
        return activityWeakReference.get();
    }

}
