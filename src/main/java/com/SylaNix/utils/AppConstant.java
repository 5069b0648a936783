/*
 * Static string constants for the base API address, request method labels and two tab titles.
 */
package com.SylaNix.utils;

public class AppConstant {


    public static final String MAIN_URL = "http://videoapi.example/daily_motion_api.php?";


    public static final String M_POST = "POST";
    public static final String M_GET = "GET";
    /**
     * Unlike the two above, this value is not a standard HTTP method name.
     */
    public static final String M_POST_WITH_IMAGE = "POST_IMAGE";

    public static final String TAB_FIRST = "Latest Video";
    public static final String TAB_SECOND = "Category";



}
