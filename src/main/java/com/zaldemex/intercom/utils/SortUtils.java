/*
 * Orders devices newest-bound first with an in-place bubble sort on getCreateTime.
 */
package com.zaldemex.intercom.utils;

import com.zaldemex.intercom.models.DeviceModel;

import java.util.List;

public class SortUtils {

    /**
     * 冒泡排序，按绑定时间从新到旧
     */
    public static List<DeviceModel> sortByBindTime(List<DeviceModel> list) {
        int listSize = list.size();
        for (int i = 0; i < listSize - 1; i++) {
            for (int j = 0; j < listSize - 1 - i; j++) {
                // Swaps only when the later item is strictly newer, so equal times keep their
                // order; the list passed in is itself reordered and returned.
                if (list.get(j).getCreateTime() < list.get(j + 1).getCreateTime()) {
                    // 交换两个数的位置
                    DeviceModel temp = list.get(j);
                    list.set(j, list.get(j + 1));
                    list.set(j + 1, temp);
                }
            }
        }
        return list;
    }

}
