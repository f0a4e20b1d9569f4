/*
 * Shared app-wide values: a logging flag, preference key names, request-code and service ids. All
 * are static, read directly with no instance.
 */
package com.torretix.kummarayuvasena.utilities;

public class Constants {

    /**
     * Not final, so any class can reassign it at runtime; starts true.
     */
    public static boolean logMessageOnOrOff = true;

    // The "kummarayuvasena.base_url" system property points the app at another server.
    public static final String BASE_URL = System.getProperty("kummarayuvasena.base_url", "https://service.example/app/ws/index.php");

    // User session

    public static final String APP_PREF = "kummarayuvasena_sharepref";


    /**
     * Each key string equals its own field name.
     */
    public static final String FULLNAME = "FULLNAME";
    public static final String MOBILENUMBER = "MOBILENUMBER";
    public static final String COUNTRY = "COUNTRY";
    public static final String CITY = "CITY";
    public static final String EMAIL = "EMAIL";
    public static final String ADDRESS = "ADDRESS";
    public static final String AREA = "AREA";
    public static final String GALLERY_ID = "GALLERY_ID";



    /**
     * These two are not final; the 12 here equals SERVICE_TEXT, so the values are distinct only
     * within each group.
     */
    public static int FROM_GALLERY_ID = 11;
    public static int FROM_CAMERA_ID = 12;

    public static final int NO_INTERNET_CONNECTION = 1;


    /**
     * Consecutive ids 12 to 18, all distinct, so one listener can tell requests apart by them.
     */
    public static final int SERVICE_TEXT = 12;
    public static final int SERVICE_UPCOMING = 13;
    public static final int SERVICE_EXECOMM = 14;
    public static final int SERVICE_SUPPORT = 15;
    public static final int SERVICE_GALLERY = 16;
    public static final int SERVICE_SINGLEGALLERY = 17;
    public static final int SERVICE_REGISTRATION = 18;


    // App Sign In and Sign Up

    public static final String PREF_KEY_IS_APP_SIGNIN_OR_SIGNUP = "PREF_KEY_IS_APP_SIGNIN_OR_SIGNUP";

    public static final String YOUTUBE_API="YOUR_YOUTUBE_API_KEY";

}
