/*
 * Maps AppSettingFragment to id 100 and back for the settings activity. The constructor fills both
 * maps with the same single pair, so they stay mirror images; no other fragment is known.
 */
package com.zaldemex.intercom.ui.fragment.tab.me;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.first.FirstFragmentFinder;

import java.util.HashMap;
import java.util.Map;

public class AppSettingActivity_FragmentFinder implements FirstFragmentFinder{
    private Map<Class<? extends QMUIFragment>,Integer> mClassToIdMap = new HashMap<>();
    private Map<Integer,Class<? extends QMUIFragment>> mIdToClassMap = new HashMap<>();

    public AppSettingActivity_FragmentFinder(){
        
        mClassToIdMap.put(AppSettingFragment.class,100);
        mIdToClassMap.put(100,AppSettingFragment.class);
    }

    @Override
    public Class<? extends QMUIFragment> getFragmentClassById(int id) {
        // Any id but 100 returns null.
        return mIdToClassMap.get(id);
    }

    @Override
    public int getIdByFragmentClass(Class<? extends QMUIFragment> clazz) {
        // A class that was never registered has no id and maps to -1 instead of null.
        Integer r =  mClassToIdMap.get(clazz);
        return r == null ? -1 : r;
    }
}
