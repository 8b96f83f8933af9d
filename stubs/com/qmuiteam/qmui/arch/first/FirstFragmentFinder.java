// A small stand-in for QMUI's arch module (com.qmuiteam:arch), which no served repository holds.
// Written from the app's callers; it carries only what the app uses.
package com.qmuiteam.qmui.arch.first;

import com.qmuiteam.qmui.arch.QMUIFragment;

/**
 * Two-way map between the fragments an activity may open first and small int ids. An
 * implementation named {@code <ActivityClassName>_FragmentFinder}, in the activity's package and
 * with a public no-argument constructor, is found by name at run time.
 */
public interface FirstFragmentFinder {

    /**
     * @return the fragment class registered under id, or null when none is.
     */
    Class<? extends QMUIFragment> getFragmentClassById(int id);

    /**
     * @return the id of fragmentClass, or -1 when it is not registered.
     */
    int getIdByFragmentClass(Class<? extends QMUIFragment> fragmentClass);
}
