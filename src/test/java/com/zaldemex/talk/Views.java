package com.zaldemex.talk;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.lang.reflect.Proxy;
import java.util.List;

/**
 * A screen as its presenter sees it: each callback is written down by name.
 */
final class Views {

    /** LifecycleRegistry holds its owner weakly: the owners are kept here. */
    private static final List<LifecycleOwner> OWNERS = new java.util.ArrayList<>();
    /** Presenters hold their view weakly (BasePresenter): the views are kept here. */
    private static final List<Object> VIEWS = new java.util.ArrayList<>();

    private Views() {
    }

    @SuppressWarnings("unchecked")
    static <V> V recording(Class<V> view, List<String> calls) {
        V recorder = (V) Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "view";
            }
            calls.add(method.getName());
            return null;
        });
        VIEWS.add(recorder);
        return recorder;
    }

    /**
     * A lifecycle in its resumed state, for presenters that tie their work to one.
     */
    static Lifecycle resumed() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        OWNERS.add(owner);
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        return owner.getLifecycle();
    }
}
