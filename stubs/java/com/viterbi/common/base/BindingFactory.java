// Stand-in for the maker's base library (not served): builds a screen's hand-written binding from its root view.
package com.viterbi.common.base;

import android.view.View;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class BindingFactory {
    private BindingFactory() {
    }

    /** Finds the binding class, the first type argument of the screen's generic base, and calls its (View) constructor. */
    @SuppressWarnings("unchecked")
    static <T> T create(Class<?> screen, View root) {
        Type type = screen.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        try {
            Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            return (T) bindingClass.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding for " + screen.getName(), e);
        }
    }
}
