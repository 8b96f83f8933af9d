/*
 * Maps LiteSettingHolderActivity's one first fragment, LiteSettingFragment, to id 100 and back for
 * the QMUI first-fragment lookup. It keeps two HashMaps, both filled with the same pair in the
 * constructor, so each direction is a single map get.
 */
package com.zaldemex.intercom.device.lite;

import com.zaldemex.intercom.device.lite.fragment.LiteSettingFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.first.FirstFragmentFinder;

import java.util.HashMap;
import java.util.Map;

public class LiteSettingHolderActivity_FragmentFinder implements FirstFragmentFinder {
    private Map<Class<? extends QMUIFragment>, Integer> mClassToIdMap = new HashMap<Class<? extends QMUIFragment>, Integer>();
    private Map<Integer, Class<? extends QMUIFragment>> mIdToClassMap = new HashMap<Integer, Class<? extends QMUIFragment>>();

    public LiteSettingHolderActivity_FragmentFinder() {
        mClassToIdMap.put(LiteSettingFragment.class, 100);
        mIdToClassMap.put(100, LiteSettingFragment.class);
    }

    @Override
    public Class<? extends QMUIFragment> getFragmentClassById(int id) {
        // Any id other than 100 yields null.
        return mIdToClassMap.get(id);
    }

    @Override
    public int getIdByFragmentClass(Class<? extends QMUIFragment> clazz) {
        Integer id = mClassToIdMap.get(clazz);
        // An unknown class returns -1 instead of failing when the null Integer is unboxed.
        if(id == null){
            return -1;
        }
        return id.intValue();
    }
}
