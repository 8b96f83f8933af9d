package com.zaldemex.intercom.database.repository;

/**
 * Table and column names of FrequencyModel, as FrequencyDao_Impl uses them.
 */
public final class FrequencyTable {
    public static final String TAB_NAME = "dev_frequency";
    public static final String ConfigId = "config_id";
    public static final String ChannelSeq = "channel_seq";
    public static final String ChannelType = "channel_type";
    public static final String ChannelIndex = "channel_index";
    public static final String ContactId = "contact_id";
    public static final String ContactName = "contact_name";
    public static final String RxId = "rx_id";
    public static final String RxName = "rx_name";
    // Named only by FrequencyDao's @Query texts, which come from another version than the
    // FrequencyDao_Impl that runs (README, "Database"); the table has no such columns.
    public static final String GroupSeq = "group_seq";
    public static final String FrequencySeq = "frequency_seq";
    public static final String FrequencyType = "frequency_type";
    public static final String IsCurrent = "is_current";
    public static final String CreateTime = "create_time";

    private FrequencyTable() {
    }
}
