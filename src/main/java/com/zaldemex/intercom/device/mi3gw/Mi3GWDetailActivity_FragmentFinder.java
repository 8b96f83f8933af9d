/*
 * Maps fragment classes to integer ids and back for the QMUI first-fragment lookup; only
 * Mi3GWDetailFragment is registered, under id 100.
 */
package com.zaldemex.intercom.device.mi3gw;

import com.zaldemex.intercom.device.mi3gw.fragment.Mi3GWDetailFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.first.FirstFragmentFinder;

import java.util.HashMap;
import java.util.Map;

public class Mi3GWDetailActivity_FragmentFinder implements FirstFragmentFinder {
    private Map<Class<? extends QMUIFragment>, Integer> mClassToIdMap = new HashMap<Class<? extends QMUIFragment>, Integer>();
    private Map<Integer, Class<? extends QMUIFragment>> mIdToClassMap = new HashMap<Integer, Class<? extends QMUIFragment>>();

    public Mi3GWDetailActivity_FragmentFinder() {
        // Both maps are filled together here so the two lookup directions always agree.
        mClassToIdMap.put(Mi3GWDetailFragment.class, 100);
        mIdToClassMap.put(100, Mi3GWDetailFragment.class);

    }
    @Override
    public Class<? extends QMUIFragment> getFragmentClassById(int id) {
        // An unregistered id yields null.
        return mIdToClassMap.get(id);
    }

    @Override
    public int getIdByFragmentClass(Class<? extends QMUIFragment> clx) {
        Integer id = mClassToIdMap.get(clx);
        // An unregistered class yields -1 instead of unboxing a null Integer, which would throw;
        // Mi3GWDetailFragment yields 100.
        return id == null ? -1 : id;
    }
}
