package com.zaldemex.intercom.device.lite.utils;

/**
 * 排序
 */
public class LiteSortUtil {

  /**
   * 交换元素
   */
  private static void swap(Integer[] data, int a, int b) {
    int temp = data[a];
    data[a] = data[b];
    data[b] = temp;
  }

  /**
   * Moves all values not greater than key to the front of [start, end].
   *
   * @return index of the last such value, or -1 for invalid bounds
   */
  private static int partition(Integer[] data, int length, int start, int end, int key) {
    // Bad bounds return -1 and leave data untouched.
    if (length <= 0 || start < 0 || end >= length) {
      return -1;
    }

    int small = start - 1;
    for (int index = start; index <= end; ++index) {
      if (data[index] <= key) {
        ++small;
        if (small != index) {
          swap(data, index, small);
        }
      }
    }
    return small;
  }

  /**
   * 获取最小未存在的数字
   *
   * @param data 数组
   * @param down index
   * @param up end
   * @return 最小未存在的数字
   */
  public static int searchMinNoExists(Integer[] data, int down, int up) {
    // Reorders data in place. For {0,1,3} with down 0 and up 2: middle 1, two values are ≤ 1, so
    // the index returned is 1 and down becomes 2.
    while (down < up) {
      int middle = (down + up) / 2;
      int partitionIndex = partition(data, data.length, down, up, middle);
      if (partitionIndex == middle) {
        down = partitionIndex + 1;
      } else {
        up = partitionIndex;
      }
    }

    // For that example data[2] is 3, which is greater than 2, so 2 is returned. A value below down
    // gives -1.
    int min = -1;

    if (down == data[down]) {
      min = down + 1;
    } else {
      if (data[down] > down) {
        min = down;
      }
    }

    return min;
  }
}
