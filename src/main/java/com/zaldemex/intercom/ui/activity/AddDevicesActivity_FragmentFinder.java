/*
 * Maps AddDeviceFragment to id 100 and back for QMUI's first-fragment lookup. An unknown id
 * returns null, and an unknown class returns -1.
 */
package com.zaldemex.intercom.ui.activity;

import com.zaldemex.intercom.ui.fragment.AddDeviceFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.first.FirstFragmentFinder;

import java.util.HashMap;
import java.util.Map;

public class AddDevicesActivity_FragmentFinder implements FirstFragmentFinder {
    /**
     * The two maps are inverses of each other and hold one entry each; any new fragment has to be
     * added to both with the same id.
     */
    private Map<Class<? extends QMUIFragment>, Integer> mClassToIdMap = new HashMap<>();
    private Map<Integer, Class<? extends QMUIFragment>> mIdToClassMap = new HashMap<>();

    public AddDevicesActivity_FragmentFinder() {
        mClassToIdMap.put(AddDeviceFragment.class, 100);
        mIdToClassMap.put(100, AddDeviceFragment.class);
    }

    @Override
    public Class<? extends QMUIFragment> getFragmentClassById(int id) {
        return mIdToClassMap.get(id);
    }

    @Override
    public int getIdByFragmentClass(Class<? extends QMUIFragment> fragmentClass) {
        // Unboxing is guarded, so a missing class yields -1 rather than a NullPointerException.
        Integer value = mClassToIdMap.get(fragmentClass);
        if (null != value) {
            return value;
        }
        return -1;
    }
}
