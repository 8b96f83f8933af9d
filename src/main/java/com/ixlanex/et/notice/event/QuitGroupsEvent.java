/*
 * Outcome of quitting several groups at once: an overall result, plus counts and id arrays for the
 * groups quit and the groups that failed.
 */
package com.ixlanex.et.notice.event;

public class QuitGroupsEvent extends BaseEvent {
    private int result;
    private int quit_count;
    private long[] quit_gids;
    private int error_count;
    private long[] error_gids;

    /**
     * The counts are stored as given and are not checked against the array lengths.
     */
    public QuitGroupsEvent(int result, int quit_count, long[] quit_gids,
                           int error_count, long[] error_gids) {
        this.result = result;
        this.quit_count = quit_count;
        this.quit_gids = quit_gids;
        this.error_count = error_count;
        this.error_gids = error_gids;
    }

    /**
     * Success depends on result being 0 alone; the counts and arrays are not consulted.
     */
    public boolean isSuccess() {
        return result == 0;
    }

    @Override
    public String toString() {
        return "{" +
                "DestroyGroups:" + result +
                "quitCount:" + quit_count +
                "errorCount:" + error_count +
                '}';
    }
}
