/*
 * Maps QMUI fragment classes to integer ids and back for first-fragment lookup; only TalkFragment
 * is registered, under id 100. An unknown id gives null, and an unknown class gives -1.
 */
package com.zaldemex.intercom.ui.talk;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.first.FirstFragmentFinder;

import java.util.HashMap;
import java.util.Map;

public class TalkActivity_FragmentFinder implements FirstFragmentFinder {
    private Map<Class<? extends QMUIFragment>, Integer> mClassToIdMap = new HashMap<>();
    private Map<Integer, Class<? extends QMUIFragment>> mIdToClassMap = new HashMap<>();

    /**
     * Each entry goes into both maps so the two lookups stay exact inverses.
     */
    public TalkActivity_FragmentFinder() {
        mClassToIdMap.put(TalkFragment.class, 100);
        mIdToClassMap.put(100, TalkFragment.class);
    }

    @Override
    public Class<? extends QMUIFragment> getFragmentClassById(int i) {
        return mIdToClassMap.get(i);
    }

    @Override
    public int getIdByFragmentClass(Class<? extends QMUIFragment> aClass) {
        Integer id = mClassToIdMap.get(aClass);
        if (id != null) {
            return id;
        }
        return -1;
    }
}
