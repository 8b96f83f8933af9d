/*
 * Declares per-group history operations: triggering a query, reading the history list, and playing
 * one history entry.
 */
package com.ixlanex.et.api.manager;

import com.ixlanex.et.api.model.PocGroup;
import com.ixlanex.et.api.model.PocHistory;

import java.util.List;

public interface PocHistoryManager {
    void queryPocHistory(PocGroup g);

    void playPocHistory(PocHistory history);

    List<PocHistory> getPocHistoryList(PocGroup g);

}
