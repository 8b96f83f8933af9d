/*
 * Reports the outcome of destroying groups: an overall result code plus counts and gid arrays for
 * destroyed and failed groups.
 */
package com.ixlanex.et.notice.event;

public class DestroyGroupsEvent extends BaseEvent {
  private int result;
  private int destroy_count;
  private long[] destroy_gids;
  private int error_count;
  private long[] error_gids;

  public DestroyGroupsEvent(int result, int destroyCount, long[] destroyGids, int errorCount, long[] errorGids) {
    this.result = result;
    this.destroy_count = destroyCount;
    this.destroy_gids = destroyGids;
    this.error_count = errorCount;
    this.error_gids = errorGids;
  }

  /**
   * Only a result of exactly 0 counts as success; any other value, positive or negative, does not.
   */
  public boolean isSuccess() {
    return result == 0;
  }

  @Override
  public String toString() {
    // Only the result and the two counts are printed; the gid arrays are left out.
    return "{DestroyGroups:" + result + "destroyCount:" + destroy_count + "errorCount:" + error_count + "}";
  }
}
