/*
 * Lookup table for QMUI's first-fragment mechanism that maps a fragment class to an integer id and
 * back; QrScanFragment is the only entry, as id 100.
 */
package com.zaldemex.intercom.ui.activity;

import com.zaldemex.intercom.ui.fragment.QrScanFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.first.FirstFragmentFinder;

import java.util.HashMap;
import java.util.Map;

public class QrScanActivity_FragmentFinder implements FirstFragmentFinder {

    private Map<Class<? extends QMUIFragment>, Integer> mClassToIdMap = new HashMap<>();
    private Map<Integer, Class<? extends QMUIFragment>> mIdToClassMap = new HashMap<>();

    /**
     * Both maps must get matching pairs so that lookups agree in either direction.
     */
    public QrScanActivity_FragmentFinder() {
        mClassToIdMap.put(QrScanFragment.class, 100);
        mIdToClassMap.put(100, QrScanFragment.class);
    }

    @Override
    public Class<? extends QMUIFragment> getFragmentClassById(int id) {
        return mIdToClassMap.get(id);
    }

    @Override
    public int getIdByFragmentClass(Class<? extends QMUIFragment> cls) {
        Integer id = mClassToIdMap.get(cls);
        // Unknown classes yield -1, while unknown ids in getFragmentClassById yield null.
        return id == null ? -1 : id;
    }
}
