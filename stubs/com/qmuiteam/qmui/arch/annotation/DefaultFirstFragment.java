// A small stand-in for QMUI's arch module (com.qmuiteam:arch), which no served repository holds.
// Written from the app's callers; it carries only what the app uses.
package com.qmuiteam.qmui.arch.annotation;

import com.qmuiteam.qmui.arch.QMUIFragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the fragment a QMUIFragmentActivity shows first when its intent names none. Read at run
 * time from the activity class, then from its superclasses.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DefaultFirstFragment {
    Class<? extends QMUIFragment> value();
}
