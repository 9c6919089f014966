package com.zalbelia.japanesealphabet.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.zalbelia.japanesealphabet.error.BaseFrameworkError;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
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
 * Base fragment that builds a controller of type T by reflection and publishes fragment lifecycle
 * events for RxLifecycle bindings.
 */
public abstract class BaseFragment<T extends BaseFragmentController>
        extends Fragment
        implements FragmentLifecycleProvider {

    /**
     * BehaviorSubject replays the latest event, so late bindings still see the current state.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    private T controller;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // The controller is built here, after onAttach and before any view exists. It receives the
        // view later, in onCreate(View) from onViewCreated.
        initialiseController();
    }

    @NonNull
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @NonNull
    @Override
    public final <V> Observable.Transformer<V, V> bindUntilEvent(
            @NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilFragmentEvent(lifecycleSubject, event);
    }

    @CheckResult
    @NonNull
    @Override
    public final <V> Observable.Transformer<V, V> bindToLifecycle() {
        return RxLifecycle.bindFragment(lifecycleSubject);
    }

    /**
     * Initialise controller using generic constructor
     */
    private void initialiseController() {
        // Requires the concrete class to directly extend a parameterized type whose first argument
        // is the controller class. Otherwise controller stays null.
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
                    // Only a public single-argument constructor is matched, tried from the
                    // fragment's own class upward. For AlphabetFragment, it tries
                    // AlphabetFragmentController(AlphabetFragment), then
                    // AlphabetFragmentController(BaseFragment), then Fragment, then Object.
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
                        // Thrown from onCreate when no class in the hierarchy matched.
                        throw new BaseFrameworkError(message);
                    }
                } catch (IllegalAccessException e) {
                    // Other reflection failures are only logged, leaving controller null.
                    e.printStackTrace();
                    break;
                } catch (java.lang.InstantiationException e) {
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // controller.onCreate(view) runs on a new thread, then onPostCreate runs on the main
        // thread. This chain is not composed with bindToLifecycle, so delivery does not depend on
        // later fragment events. A failure in onCreate(view) goes to the error handler, so
        // onFinishCreate does not run on a controller that failed.
        Observable.just(true)
                .doOnNext(aBoolean -> controller.onCreate(view))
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
     * Called when fragment gets visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        // START is emitted before controller.onStart, so bindToLifecycle called there ends at
        // STOP.
        lifecycleSubject.onNext(FragmentEvent.START);
        if (controller != null) {
            controller.onStart();
        }
    }

    /**
     * Called when fragment starts interacting with user.
     */
    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        if (controller != null) {
            controller.onResume();
        }
    }

    /**
     * Called when fragment is about to lose focus.
     */
    @Override
    public void onPause() {
        // On the way down the controller runs before the event and before super, so bindings
        // ending on this event are still live in the controller callback.
        if (controller != null) {
            controller.onPause();
        }
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    /**
     * Called when fragment is no longer visible. Release resources that may
     * cause memory leak.
     */
    @Override
    public void onStop() {
        if (controller != null) {
            controller.onStop();
        }
        lifecycleSubject.onNext(FragmentEvent.STOP);

        super.onStop();
    }

    /**
     * Called when fragment no longer visible view should be released.
     */
    @Override
    public void onDestroyView() {
        // Bindings that end on DESTROY_VIEW are still active while controller.onDestroyView runs.
        if (controller != null) {
            controller.onDestroyView();
        }
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    /**
     * Called before fragment gets destroyed.
     */
    @Override
    public void onDestroy() {
        if (controller != null) {
            controller.onDestroy();
        }
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();

    }

    @Override
    public void onDetach() {
        if (controller != null) {
            controller.onDetach();
        }
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }


    /**
     * Null when no controller was built.
     */
    public T getController() {
        return controller;
    }

    public void showMessage(String msg) {
        // getActivity returns null while the fragment is not attached.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
