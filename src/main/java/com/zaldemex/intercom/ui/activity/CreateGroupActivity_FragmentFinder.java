/*
 * Maps the fragment class GroupCreateFragment to the numeric id 100 and back, using two maps
 * filled together in the constructor so that both lookup directions agree. An unknown id yields
 * null, and an unknown class yields -1.
 */
package com.zaldemex.intercom.ui.activity;

import com.zaldemex.intercom.ui.talk.GroupCreateFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.first.FirstFragmentFinder;

import java.util.HashMap;
import java.util.Map;

/**
 * FirstFragmentFinder that maps the fragments of CreateGroupActivity to ids and back.
 */

public class CreateGroupActivity_FragmentFinder implements FirstFragmentFinder {

    private Map<Class<? extends QMUIFragment>, Integer> mClassToIdMap = new HashMap<>();
    private Map<Integer, Class<? extends QMUIFragment>> mIdToClassMap = new HashMap<>();

    public CreateGroupActivity_FragmentFinder() {
        // Add each new fragment to both maps with the same id, or one direction of lookup will
        // miss it.
        mClassToIdMap.put(GroupCreateFragment.class, 100);
        mIdToClassMap.put(100, GroupCreateFragment.class);
    }

    @Override
    public Class<? extends QMUIFragment> getFragmentClassById(int id) {
        return mIdToClassMap.get(id);
    }

    @Override
    public int getIdByFragmentClass(Class<? extends QMUIFragment> clazz) {
        Integer id = mClassToIdMap.get(clazz);
        // An unknown class gives a null Integer, so it is mapped to -1 here rather than unboxed,
        // which would throw.
        return id == null ? -1 : id;
    }
}
