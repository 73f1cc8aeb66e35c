package com.alvolor.crowdbuffetandroid.resources;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int default_web_client_id = 2131492936;
        public static final int firebase_database_url = 2131492938;
        public static final int gcm_defaultSenderId = 2131492940;
        public static final int google_api_key = 2131492942;
        public static final int google_app_id = 2131492943;
        public static final int google_crash_reporting_api_key = 2131492944;
        public static final int google_storage_bucket = 2131492945;
        public static final int project_id = 2131492946;

        private string() {
        }
    }
}
