package com.zalbelia.japanesealphabet.base;

import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.zalbelia.japanesealphabet.error.BaseFrameworkError;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * Base activity that builds a controller of type T by reflection in onCreate and publishes its
 * lifecycle events, so work bound with bindToLifecycle or bindUntilEvent ends with the activity.
 */
public abstract class BaseActivity<T extends BaseActivityController>
        extends AppCompatActivity
        implements ActivityLifecycleProvider {

    /**
     * BehaviorSubject replays the latest event to new subscribers, so a binding made after CREATE
     * still knows the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private T controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is emitted before the controller exists, so the controller's first bindings
        // already see CREATE as the current event.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        initialiseController();

    }

    /**
     * Only works when the concrete class directly extends a parameterized type whose first
     * argument is the controller class. If the superclass is not parameterized, controller stays
     * null and every forwarding call below is skipped.
     */
    private void initialiseController() {
        final Type genericClass = getClass().getGenericSuperclass();
        if (genericClass instanceof ParameterizedType) {
            @SuppressWarnings("unchecked")
            final ParameterizedType superClass = (ParameterizedType) genericClass;

            @SuppressWarnings("unchecked")
            final Class<T> type = (Class<T>) superClass.getActualTypeArguments()[0];

            // Walk up the class hierarchy until a matching controller constructor is found
            Class<?> constructorClass = getClass();
            while (true) {
                try {
                    // getConstructor only finds public constructors whose single parameter type
                    // matches exactly. For MenuActivity, it tries
                    // MenuActivityController(MenuActivity), then
                    // MenuActivityController(BaseActivity), and so on up to Object.
                    Constructor<T> constructor = type.getConstructor(constructorClass);
                    controller = constructor.newInstance(this);
                    break;
                } catch (NoSuchMethodException e) {
                    if (constructorClass.getSuperclass() != null) {
                        constructorClass = constructorClass.getSuperclass();
                    } else {
                        final String message = "Invalid "
                                + getClass().getSimpleName()
                                + " ParameterizedType or Constructor "
                                + type.getSimpleName() + " access modifier";
                        // Thrown from onCreate when no class up to Object matched, so the activity
                        // fails to start.
                        throw new BaseFrameworkError(message);
                    }
                } catch (IllegalAccessException e) {
                    // Other reflection failures are only logged, and controller stays null.
                    e.printStackTrace();
                    break;
                } catch (InstantiationException e) {
                    e.printStackTrace();
                    break;
                } catch (InvocationTargetException e) {
                    // The controller's constructor threw: fail here rather than run without it.
                    e.printStackTrace();
                    throw new BaseFrameworkError(type.getSimpleName() + " failed: " + e.getCause());
                }
            }
        }
    }

    @NonNull
    @Override
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @NonNull
    @Override
    public final <V> Observable.Transformer<V, V> bindUntilEvent(
            @NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilActivityEvent(lifecycleSubject, event);
    }

    @CheckResult
    @NonNull
    @Override
    public final <V> Observable.Transformer<V, V> bindToLifecycle() {
        return RxLifecycle.bindActivity(lifecycleSubject);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // controller.onCreate runs on a new thread, then onFinishCreate runs on the main thread.
        // The last event here is CREATE, so bindToLifecycle ends the chain at DESTROY, and
        // onPostCreate is skipped if the activity is destroyed first. A failure in onCreate goes
        // to the error handler, so onFinishCreate does not run on a controller that failed.
        Observable.just(true)
                .doOnNext(aBoolean -> controller.onCreate())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aBoolean -> onFinishCreate(),
                        throwable -> throwable.printStackTrace()
                );
    }


    @UiThread
    private void onFinishCreate() {
        if (controller != null) {
            controller.onPostCreate();
        }
    }

    /**
     * Called when activity is restarted after being stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (controller != null) {
            controller.onRestart();
        }
    }

    /**
     * Called when activity gets visible. A good place to register for system
     * events like model changes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // START is emitted before controller.onStart, so bindToLifecycle called there ends at
        // STOP.
        lifecycleSubject.onNext(ActivityEvent.START);
        if (controller != null) {
            controller.onStart();
        }
    }

    /**
     * Called when activity start interacting with user. This is a good place
     * to begin animations, open exclusive-access devices (such as the camera).
     */
    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        if (controller != null) {
            controller.onResume();
        }
    }

    /**
     * Called when activity is about to lose focus.
     */
    @Override
    protected void onPause() {
        // On the way down the controller runs first, then the event is emitted, then super.
        // Bindings that end on PAUSE are therefore still live inside controller.onPause.
        if (controller != null) {
            controller.onPause();
        }
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    /**
     * Called when activity is no longer visible. Release resources that may
     * cause memory leak.
     */
    @Override
    protected void onStop() {
        if (controller != null) {
            controller.onStop();
        }
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    /**
     * Called before activity gets destroyed.
     */
    @Override
    protected void onDestroy() {
        if (controller != null) {
            controller.onDestroy();
        }
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    /**
     * Null before onCreate or when the controller could not be built.
     */
    public T getController() {
        return controller;
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
