package com.zaldemex.intercom.database.repository;

/**
 * Table and column names of CustomFrequencyGroup, as FrequencyGroupDao_Impl uses them.
 */
public final class FrequencyGroupTable {
    public static final String TAB_NAME = "dev_frequency_group";
    public static final String Seq = "seq";

    private FrequencyGroupTable() {
    }
}
