/*
 * Holds the id-to-fragment mapping for WebActivity: LiteWebFragment at id 100, looked up either
 * way through two mirrored HashMaps.
 */
package com.zaldemex.intercom.lite;

import com.zaldemex.intercom.lite.fragment.LiteWebFragment;
import com.qmuiteam.qmui.arch.b_2;
import com.qmuiteam.qmui.arch.h.a_2;

import java.util.HashMap;
import java.util.Map;

public class WebActivity_FragmentFinder implements a_2 {

    private Map<Class<? extends b_2>, Integer> mClassToIdMap = new HashMap<>();
    private Map<Integer, Class<? extends b_2>> mIdToClassMap = new HashMap<>();

    public WebActivity_FragmentFinder(){
        mClassToIdMap.put(LiteWebFragment.class, 100);
        mIdToClassMap.put(100, LiteWebFragment.class);

    }

    @Override
    public Class<? extends b_2> getFragmentClassById(int id) {
        // Unknown ids come back as null, so callers must handle a missing class.
        return mIdToClassMap.get(id);
    }

    @Override
    public int getIdByFragmentClass(Class<? extends b_2> clazz) {
        Integer id = mClassToIdMap.get(clazz);
        // Null from the map becomes -1.
        return id == null ? -1 : id;
    }
}
