/*
 * Turns the single lifecycle callback of an observer into six per-event methods: once an
 * implementation is added to a LifecycleOwner's Lifecycle, the default onStateChanged passes each
 * event, along with the owner that sent it, to the matching method.
 */
package com.example.framwork.mybase;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A presenter follows the lifecycle of its activity or fragment: each lifecycle event reaches the
 * method of the same name.
 */
public interface IPresenter extends LifecycleEventObserver {

    void onCreate(@NonNull LifecycleOwner owner);

    void onStart(@NonNull LifecycleOwner owner);

    void onResume(@NonNull LifecycleOwner owner);

    void onPause(@NonNull LifecycleOwner owner);

    void onStop(@NonNull LifecycleOwner owner);

    void onDestroy(@NonNull LifecycleOwner owner);

    @Override
    default void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate(source);
                break;
            case ON_START:
                onStart(source);
                break;
            case ON_RESUME:
                onResume(source);
                break;
            case ON_PAUSE:
                onPause(source);
                break;
            case ON_STOP:
                onStop(source);
                break;
            case ON_DESTROY:
                onDestroy(source);
                break;
            // Events without a method of their own, such as ON_ANY, are ignored.
            default:
                break;
        }
    }
}
