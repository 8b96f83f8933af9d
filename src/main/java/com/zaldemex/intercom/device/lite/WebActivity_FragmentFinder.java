/*
 * Maps WebActivity's one first fragment, LiteWebFragment, to id 100 and back for the QMUI
 * first-fragment lookup. The constructor fills two HashMaps with the same pair, so each direction
 * is a single map get.
 */
package com.zaldemex.intercom.device.lite;

import com.zaldemex.intercom.device.lite.fragment.LiteWebFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.first.FirstFragmentFinder;

import java.util.HashMap;
import java.util.Map;

public class WebActivity_FragmentFinder implements FirstFragmentFinder {
    private Map<Class<? extends QMUIFragment>, Integer> mClassToIdMap = new HashMap<Class<? extends QMUIFragment>, Integer>();
    private Map<Integer, Class<? extends QMUIFragment>> mIdToClassMap = new HashMap<Integer, Class<? extends QMUIFragment>>();

    public WebActivity_FragmentFinder() {
        mClassToIdMap.put(LiteWebFragment.class, 100);
        mIdToClassMap.put(100, LiteWebFragment.class);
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
