package com.zaldemex.talk;

public final class R {
    private R() {}

    public static final class string {
        public static int is_me = 2131886683;
        public static int is_you = 2131886686;
        public static int group_default_name_s = 2131886631;
        public static int message_type_talk = 2131886848;
        public static int message_type_talk_suffix = 2131886849;
        public static int message_type_is_speaking = 2131886837;
        public static int message_type_is_speaking_suffix = 2131886838;
        public static int message_type_me_enter_group_by_code = 2131886839;
        public static int message_type_someone_enter_group_by_code = 2131886846;
        public static int message_type_me_invite_someone_to_group = 2131886840;
        public static int message_type_other_invite_me_to_group = 2131886841;
        public static int message_type_other_invite_someone_to_group = 2131886842;
        public static int message_type_someone_exit_group = 2131886847;
        public static int message_type_someone_change_group_name_to = 2131886845;
        public static int message_type_you_change_group_name_to = 2131886852;
        public static int message_type_someone_are_become_owner = 2131886843;
        public static int message_type_you_are_become_owner = 2131886850;
        public static int message_type_someone_are_removed_by_owner = 2131886844;
        public static int message_type_you_are_removed_by_owner = 2131886851;
        public static int message_type_you_remove_someone_from_group = 2131886853;

        private string() {}
    }
}
