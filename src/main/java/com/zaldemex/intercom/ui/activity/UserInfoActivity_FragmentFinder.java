/*
 * Maps QMUI fragment classes to numeric ids and back for the user info activity, holding one pair:
 * UserInfoFragment and 100. The constructor fills the two maps together, and they must stay mirror
 * images of each other.
 */
package com.zaldemex.intercom.ui.activity;

import com.zaldemex.intercom.ui.fragment.UserInfoFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.first.FirstFragmentFinder;

import java.util.HashMap;
import java.util.Map;

public class UserInfoActivity_FragmentFinder implements FirstFragmentFinder {
   private Map<Class<? extends QMUIFragment>, Integer> mClassToIdMap;
   private Map<Integer, Class<? extends QMUIFragment>> mIdToClassMap;

   public UserInfoActivity_FragmentFinder() {
      this.mClassToIdMap = new HashMap<>();
      this.mIdToClassMap = new HashMap<>();
      this.mClassToIdMap.put(UserInfoFragment.class, 100);
      this.mIdToClassMap.put(100, UserInfoFragment.class);
   }

   @Override
   public Class<? extends QMUIFragment> getFragmentClassById(int id) {
      return this.mIdToClassMap.get(id);
   }

   @Override
   public int getIdByFragmentClass(Class<? extends QMUIFragment> fragmentClass) {
      Integer id = this.mClassToIdMap.get(fragmentClass);
      // A class that is not registered gives -1, while an unknown id in getFragmentClassById gives
      // null.
      return id != null ? id : -1;
   }
}
