/*
 * Holds the build settings for one app variant as public static final constants: identifiers,
 * version numbers, feature switches, service keys, save-file settings and lists of build inputs.
 * No method reads or writes them here. The primitive and String fields are compile-time constants,
 * so Java copies their values into each class that reads them, and a change reaches that class
 * only when it is recompiled. Several string values refer to other fields by name or by token
 * rather than by value.
 */
package com.zaldelix.zbuild;

public class ZBuildConfig {
    /**
     * A leading $ is a legal identifier character in Java, so these are ordinary fields. The last
     * two segments of this package name match the version and market values further down.
     */
    public static final String $package_name = "com.zaldelix.timetravel.paid.google";
    /**
     * Java treats this resource reference as plain text; nothing in this class resolves it to a
     * resource.
     */
    public static final String $app_name = "@string/app_name_hd";
    public static final String $gms_app_id = "YOUR_GMS_APP_ID";
    /**
     * Holds the literal text shown, not the value of $package_name, because Java does no
     * substitution inside string literals.
     */
    public static final String SELF_APP = "^package_name";
    public static final int $version_code = 812132;
    public static final String $version_string = "1.3.2";
    public static final String $version_svn = "39479";
    public static final int $minsdk = 8;
    public static final int $targetsdk = 19;
    public static final String id_kiip_key = "YOUR_KIIP_KEY";
    public static final String id_kiip_secret = "YOUR_KIIP_SECRET";
    public static final String id_scoreloop = "YOUR_SCORELOOP_SECRET";
    public static final String id_flurry = "YOUR_FLURRY_API_KEY";
    public static final String id_mixpanel = "YOUR_MIXPANEL_TOKEN";
    public static final String id_mixpanel_debug = "YOUR_MIXPANEL_DEBUG_TOKEN";
    public static final String google_publickey = "YOUR_GOOGLE_PLAY_PUBLIC_KEY";
    public static final String otherlevels_auth_key = "YOUR_OTHERLEVELS_AUTH_KEY";
    /**
     * Each of the four otherlevels fields has a _dev counterpart with the same suffix. Both sets
     * sit side by side, and nothing in this class chooses between them.
     */
    public static final String otherlevels_push_channel_id = "YOUR_OTHERLEVELS_PUSH_CHANNEL_ID";
    public static final String otherlevels_app_id = "YOUR_OTHERLEVELS_APP_ID";
    public static final String otherlevels_gcm_id = "YOUR_OTHERLEVELS_GCM_ID";
    public static final String otherlevels_auth_key_dev = "YOUR_OTHERLEVELS_AUTH_KEY_DEV";
    public static final String otherlevels_push_channel_id_dev = "YOUR_OTHERLEVELS_PUSH_CHANNEL_ID_DEV";
    public static final String otherlevels_app_id_dev = "YOUR_OTHERLEVELS_APP_ID_DEV";
    public static final String otherlevels_gcm_id_dev = "YOUR_OTHERLEVELS_GCM_ID_DEV";
    public static final boolean ads = false;
    /**
     * chartboost is an int where the switches around it are booleans, so a check on it compares
     * numbers.
     */
    public static final int chartboost = 0;
    public static final boolean billing = true;
    public static final boolean offerwall = false;
    public static final boolean online = true;
    public static final String version = "paid";
    public static final boolean googleplayservices_cloud = false;
    /**
     * String.format would reject %@ as an unknown conversion, so this pattern cannot be filled in
     * with java.util.Formatter.
     */
    public static final String market_link = "market://details?id=%@";
    public static final String market = "google";
    public static final String codename = "TIMETRAVEL";
    public static final String savemanager_key = "CUTTHEROPETIMETRAVEL";
    public static final String APP_SHORT_ID = "ctr_tt_hd";
    public static final String APP_ID = "com.zaldelix.timetravel";
    public static final String EXPERIMENTS_APP = "com.zaldelix.ctrexperiments.google.paid";
    public static final String ORIGINAL_APP = "com.zaldelix.ctr.paid";
    public static final String savemanager_file = "ctr-timetravel.zsf";
    public static final String savemanager_folder = "Cut the Rope - Time Travel";
    public static final String keystore = "timetravel.keystore";
    public static final String savemanager_value = "YOUR_SAVEMANAGER_SECRET";
    public static final String build_name = "ctr_tt_full";
    public static final String buildmarketname = "Cut the Rope: Time Travel Premium";
    public static final String target = "release";
    public static final String otherlevels_activity_to_start = "com.zaldelix.ctrtt.CTRTTActivity";
    public static final String ACHIEVEMENT_PREFIX = "";
    public static final String interstitials_on_demand = "";
    public static final int interstitial_rules_first = 0;
    public static final int interstitial_rules_period = 0;
    public static final String library = "timetravel";
    /**
     * This single string matches the one entry of the profile array below.
     */
    public static final String profiles = "full_paid_google";

    public static final String[] $multiapk = {
    		"android_sd",
    		"android_hd"
    };
    
    /**
     * Ten codes; the trailing comma is legal in an array initializer and adds no element.
     */
    public static final String[] SUPPORTED_LANGS = {
    	"en",
    	"ru",
    	"de",
    	"fr",
    	"it",
    	"es",
    	"nl",
    	"br",
    	"ko",
    	"ja",
    };
    
	/**
	 * Thirteen names, each spelled exactly like a field of this class, including the boolean
	 * googleplayservices_cloud. Renaming one of those fields does not update these strings.
	 */
	public static final String[] $require_id = {
		"id_flurry",
		"id_mixpanel",
		"id_mixpanel_debug",
		"google_publickey",
		"googleplayservices_cloud",
		"otherlevels_auth_key",
		"otherlevels_push_channel_id",
		"otherlevels_app_id",
		"otherlevels_gcm_id",
		"otherlevels_auth_key_dev",
		"otherlevels_push_channel_id_dev",
		"otherlevels_app_id_dev",
		"otherlevels_gcm_id_dev",
	};
    
    public static final String[] apk_flags = {
	    "kiip",
	    "googleplayservices",
    };
    
    public static final String[] assets_pregen = {
	    "Kiip",
    };
    
	public static final String[] defines = {
	    "ZSTRING_USE_STDIO",
	};    
    
    public static final String[] profile = {
	    "full_paid_google",
    };
    
    public static final String[] projects = {
	    "billing_google/GoogleBilling",
	    "googleplayservices/google-play-services_lib_froyo",
    };
    
    public static final String[] resources = {
    	"icons/hd",
	    "res_includable/res_kiip",
	    "res_includable/youtube",
	    "res_includable/googlePlayServices",
    };
    
    /**
     * The text $package_name inside this string is literal; Java does not replace it with the
     * field's value.
     */
    public static final String[] sigpermissions = {
	    "ZBUILD.$package_name.permission.C2D_MESSAGE",
    };
}
