/*
 * Holds the app's shared, process-wide settings as public static fields: asset font names, fixed
 * web addresses, the current selection state and the drawable id tables for each design level. No
 * method here reads or writes them, so every value is set either by its initializer or by outside
 * code through the static field. The twelve int arrays form three groups of four (easy, medium and
 * hard), and within a group the thumbnail, dots, line and color arrays are read by the same index.
 * That shared index is what ties one design's four images together.
 */
package com.talverel.dev.rangoli.design.exit;

import android.app.Application;

import com.talverel.dev.rangoli.design.R;

/**
 * The class extends Application but overrides nothing, so it adds no startup behavior. Its static
 * fields are set when the class first loads and stay until the process ends. After a restart they
 * return to these initial values and lose anything assigned at runtime.
 */
public class JVRHelper extends Application {

    /**
     * Both font fields are bare file names with no folder part, so the code that opens them must
     * supply the base location. They are not final, so a reassignment changes the font for every
     * later reader.
     */
    public static String roboto_font_path = "Roboto-Regular.ttf";
    public static String font_path = "Aller_Rg.ttf";

    /**
     * The address ends with an empty id= parameter, so it becomes a complete address only after a
     * value is appended to it.
     */
    public static String rate_url = "https://play.google.com/store/apps/details?id=";
    public static String more_url = "https://play.google.com/store/apps/developer?id=Sample+Studio";

    /**
     * This and the next address differ only in their last path segment, left versus right, so the
     * two can be told apart only by that final part.
     */
    public static String home_static_left_url = "http://promo.example/2016/RangoliCamera/home_static_left.php";
    public static String home_static_right_url = "http://promo.example/2016/RangoliCamera/home_static_right.php";
    /**
     * Starts as null because it has no initializer, so any reader must handle null until something
     * assigns it.
     */
    public static String main_str;

    /**
     * Index into whichever design arrays match the current level, starting at the first entry. It
     * is valid only below that level's array length, which is 25 for easy and medium and 23 for
     * hard. For example, 24 is valid on easy, but the same value on hard throws
     * ArrayIndexOutOfBoundsException because the last hard index is 22.
     */
    public static int select_position = 0;
    /**
     * Records which of the three level groups is current, starting at 0. Because select_position
     * is checked against a different length per level, changing this value without checking the
     * position can leave a position that no longer fits.
     */
    public static int select_level = 0;

    /**
     * Set to null explicitly, which is the same as a static String with no initializer; readers
     * must handle null.
     */
    public static String branch = null;

    /**
     * Easy thumbnails, 25 entries. Entry i here is the thumbnail for the design whose dots, line
     * and color images sit at index i of r_easy_dots_img, r_easy_line_img and r_easy_color_img.
     * The arrays are public and not final, so any code can replace an element or the whole array,
     * and every reader sees the change.
     */
    public static int[] m_easy_thumd = {R.drawable.thumb_rangoli_color_easy1, R.drawable.thumb_rangoli_color_easy2, R.drawable.thumb_rangoli_color_easy3, R.drawable.thumb_rangoli_color_easy4, R.drawable.thumb_rangoli_color_easy5,
            R.drawable.thumb_rangoli_color_easy6, R.drawable.thumb_rangoli_color_easy7, R.drawable.thumb_rangoli_color_easy8, R.drawable.thumb_rangoli_color_easy9, R.drawable.thumb_rangoli_color_easy10,
            R.drawable.thumb_rangoli_color_easy11, R.drawable.thumb_rangoli_color_easy12, R.drawable.thumb_rangoli_color_easy13, R.drawable.thumb_rangoli_color_easy14, R.drawable.thumb_rangoli_color_easy15,
            R.drawable.thumb_rangoli_color_easy16, R.drawable.thumb_rangoli_color_easy17, R.drawable.thumb_rangoli_color_easy18, R.drawable.thumb_rangoli_color_easy19, R.drawable.thumb_rangoli_color_easy20,
            R.drawable.thumb_rangoli_color_easy21, R.drawable.thumb_rangoli_color_easy22, R.drawable.thumb_rangoli_color_easy23, R.drawable.thumb_rangoli_color_easy24, R.drawable.thumb_rangoli_color_easy25};

    /**
     * Medium thumbnails, 25 entries, lined up by index with the three r_medium arrays.
     */
    public static int[] m_medium_thumd = {R.drawable.thumb_rangoli_color_medium_1, R.drawable.thumb_rangoli_color_medium_2, R.drawable.thumb_rangoli_color_medium_3, R.drawable.thumb_rangoli_color_medium_4, R.drawable.thumb_rangoli_color_medium_5,
            R.drawable.thumb_rangoli_color_medium_6, R.drawable.thumb_rangoli_color_medium_7, R.drawable.thumb_rangoli_color_medium_8, R.drawable.thumb_rangoli_color_medium_9, R.drawable.thumb_rangoli_color_medium_10,
            R.drawable.thumb_rangoli_color_medium_11, R.drawable.thumb_rangoli_color_medium_12, R.drawable.thumb_rangoli_color_medium_13, R.drawable.thumb_rangoli_color_medium_14, R.drawable.thumb_rangoli_color_medium_15,
            R.drawable.thumb_rangoli_color_medium_16, R.drawable.thumb_rangoli_color_medium_17, R.drawable.thumb_rangoli_color_medium_18, R.drawable.thumb_rangoli_color_medium_19, R.drawable.thumb_rangoli_color_medium_20,
            R.drawable.thumb_rangoli_color_medium_21, R.drawable.thumb_rangoli_color_medium_22, R.drawable.thumb_rangoli_color_medium_23, R.drawable.thumb_rangoli_color_medium_24, R.drawable.thumb_rangoli_color_medium_25};

    /**
     * Hard thumbnails have only 23 entries, so index 23 and 24, which are valid on the other
     * levels, throw here. The three r_hard arrays also hold 23 entries, which keeps the four hard
     * tables in step.
     */
    public static int[] m_hard_thumd = {R.drawable.thumb_rangoli_color_hard_1, R.drawable.thumb_rangoli_color_hard_2, R.drawable.thumb_rangoli_color_hard_3, R.drawable.thumb_rangoli_color_hard_4, R.drawable.thumb_rangoli_color_hard_5,
            R.drawable.thumb_rangoli_color_hard_6, R.drawable.thumb_rangoli_color_hard_7, R.drawable.thumb_rangoli_color_hard_8, R.drawable.thumb_rangoli_color_hard_9, R.drawable.thumb_rangoli_color_hard_10,
            R.drawable.thumb_rangoli_color_hard_11, R.drawable.thumb_rangoli_color_hard_12, R.drawable.thumb_rangoli_color_hard_13, R.drawable.thumb_rangoli_color_hard_14, R.drawable.thumb_rangoli_color_hard_15,
            R.drawable.thumb_rangoli_color_hard_16, R.drawable.thumb_rangoli_color_hard_17, R.drawable.thumb_rangoli_color_hard_18, R.drawable.thumb_rangoli_color_hard_19, R.drawable.thumb_rangoli_color_hard_20,
            R.drawable.thumb_rangoli_color_hard_21, R.drawable.thumb_rangoli_color_hard_22, R.drawable.thumb_rangoli_color_hard_23};

    /**
     * Easy dots images, 25 entries, indexed in step with m_easy_thumd.
     */
    public static int[] r_easy_dots_img = {R.drawable.rangoli_dots_easy_1, R.drawable.rangoli_dots_easy_2, R.drawable.rangoli_dots_easy_3, R.drawable.rangoli_dots_easy_4, R.drawable.rangoli_dots_easy_5,
            R.drawable.rangoli_dots_easy_6, R.drawable.rangoli_dots_easy_7, R.drawable.rangoli_dots_easy_8, R.drawable.rangoli_dots_easy_9, R.drawable.rangoli_dots_easy_10,
            R.drawable.rangoli_dots_easy_11, R.drawable.rangoli_dots_easy_12, R.drawable.rangoli_dots_easy_13, R.drawable.rangoli_dots_easy_14, R.drawable.rangoli_dots_easy_15,
            R.drawable.rangoli_dots_easy_16, R.drawable.rangoli_dots_easy_17, R.drawable.rangoli_dots_easy_18, R.drawable.rangoli_dots_easy_19, R.drawable.rangoli_dots_easy_20,
            R.drawable.rangoli_dots_easy_21, R.drawable.rangoli_dots_easy_22, R.drawable.rangoli_dots_easy_23, R.drawable.rangoli_dots_easy_24, R.drawable.rangoli_dots_easy_25};

    /**
     * Easy line images, 25 entries. Index i matches the same design's dots and color images.
     */
    public static int[] r_easy_line_img = {R.drawable.rangoli_line_easy1, R.drawable.rangoli_line_easy2, R.drawable.rangoli_line_easy3, R.drawable.rangoli_line_easy4, R.drawable.rangoli_line_easy5,
            R.drawable.rangoli_line_easy6, R.drawable.rangoli_line_easy7, R.drawable.rangoli_line_easy8, R.drawable.rangoli_line_easy9, R.drawable.rangoli_line_easy10,
            R.drawable.rangoli_line_easy11, R.drawable.rangoli_line_easy12, R.drawable.rangoli_line_easy13, R.drawable.rangoli_line_easy14, R.drawable.rangoli_line_easy15,
            R.drawable.rangoli_line_easy16, R.drawable.rangoli_line_easy17, R.drawable.rangoli_line_easy18, R.drawable.rangoli_line_easy19, R.drawable.rangoli_line_easy20,
            R.drawable.rangoli_line_easy21, R.drawable.rangoli_line_easy22, R.drawable.rangoli_line_easy23, R.drawable.rangoli_line_easy24, R.drawable.rangoli_line_easy25};

    /**
     * Easy color images, 25 entries, completing the four tables that share the easy index.
     */
    public static int[] r_easy_color_img = {R.drawable.rangoli_color_easy1, R.drawable.rangoli_color_easy2, R.drawable.rangoli_color_easy3, R.drawable.rangoli_color_easy4, R.drawable.rangoli_color_easy5,
            R.drawable.rangoli_color_easy6, R.drawable.rangoli_color_easy7, R.drawable.rangoli_color_easy8, R.drawable.rangoli_color_easy9, R.drawable.rangoli_color_easy10,
            R.drawable.rangoli_color_easy11, R.drawable.rangoli_color_easy12, R.drawable.rangoli_color_easy13, R.drawable.rangoli_color_easy14, R.drawable.rangoli_color_easy15,
            R.drawable.rangoli_color_easy16, R.drawable.rangoli_color_easy17, R.drawable.rangoli_color_easy18, R.drawable.rangoli_color_easy19, R.drawable.rangoli_color_easy20,
            R.drawable.rangoli_color_easy21, R.drawable.rangoli_color_easy22, R.drawable.rangoli_color_easy23, R.drawable.rangoli_color_easy24, R.drawable.rangoli_color_easy25};

    /**
     * Medium dots images, 25 entries, indexed in step with m_medium_thumd.
     */
    public static int[] r_medium_dots_img = {R.drawable.rangoli_dots_medium_1, R.drawable.rangoli_dots_medium_2, R.drawable.rangoli_dots_medium_3, R.drawable.rangoli_dots_medium_4, R.drawable.rangoli_dots_medium_5,
            R.drawable.rangoli_dots_medium_6, R.drawable.rangoli_dots_medium_7, R.drawable.rangoli_dots_medium_8, R.drawable.rangoli_dots_medium_9, R.drawable.rangoli_dots_medium_10,
            R.drawable.rangoli_dots_medium_11, R.drawable.rangoli_dots_medium_12, R.drawable.rangoli_dots_medium_13, R.drawable.rangoli_dots_medium_14, R.drawable.rangoli_dots_medium_15,
            R.drawable.rangoli_dots_medium_16, R.drawable.rangoli_dots_medium_17, R.drawable.rangoli_dots_medium_18, R.drawable.rangoli_dots_medium_19, R.drawable.rangoli_dots_medium_20,
            R.drawable.rangoli_dots_medium_21, R.drawable.rangoli_dots_medium_22, R.drawable.rangoli_dots_medium_23, R.drawable.rangoli_dots_medium_24, R.drawable.rangoli_dots_medium_25};

    /**
     * Medium line images, 25 entries. The order matters, because entry i must stay the line image
     * for medium design i.
     */
    public static int[] r_medium_line_img = {R.drawable.rangoli_line_medium_1, R.drawable.rangoli_line_medium_2, R.drawable.rangoli_line_medium_3, R.drawable.rangoli_line_medium_4, R.drawable.rangoli_line_medium_5,
            R.drawable.rangoli_line_medium_6, R.drawable.rangoli_line_medium_7, R.drawable.rangoli_line_medium_8, R.drawable.rangoli_line_medium_9, R.drawable.rangoli_line_medium_10,
            R.drawable.rangoli_line_medium_11, R.drawable.rangoli_line_medium_12, R.drawable.rangoli_line_medium_13, R.drawable.rangoli_line_medium_14, R.drawable.rangoli_line_medium_15,
            R.drawable.rangoli_line_medium_16, R.drawable.rangoli_lines_medium_17, R.drawable.rangoli_lines_medium_18, R.drawable.rangoli_lines_medium_19, R.drawable.rangoli_line_medium_20,
            R.drawable.rangoli_line_medium_21, R.drawable.rangoli_line_medium_22, R.drawable.rangoli_line_medium_23, R.drawable.rangoli_line_medium_24, R.drawable.rangoli_line_medium_25};

    /**
     * Medium color images, 25 entries, sharing the medium index with the thumbnail, dots and line
     * tables.
     */
    public static int[] r_medium_color_img = {R.drawable.rangoli_color_medium_1, R.drawable.rangoli_color_medium_2, R.drawable.rangoli_color_medium_3, R.drawable.rangoli_color_medium_4, R.drawable.rangoli_color_medium_5,
            R.drawable.rangoli_color_medium_6, R.drawable.rangoli_color_medium_7, R.drawable.rangoli_color_medium_8, R.drawable.rangoli_color_medium_9, R.drawable.rangoli_color_medium_10,
            R.drawable.rangoli_color_medium_11, R.drawable.rangoli_color_medium_12, R.drawable.rangoli_color_medium_13, R.drawable.rangoli_color_medium_14, R.drawable.rangoli_color_medium_15,
            R.drawable.rangoli_color_medium_16, R.drawable.rangoli_color_medium_17, R.drawable.rangoli_color_medium_18, R.drawable.rangoli_color_medium_19, R.drawable.rangoli_color_medium_20,
            R.drawable.rangoli_color_medium_21, R.drawable.rangoli_color_medium_22, R.drawable.rangoli_color_medium_23, R.drawable.rangoli_color_medium_24, R.drawable.rangoli_color_medium_25};

    /**
     * Hard dots images, 23 entries, matching the length of m_hard_thumd.
     */
    public static int[] r_hard_dots_img = {R.drawable.rangoli_dots_hard_1, R.drawable.rangoli_dots_hard_2, R.drawable.rangoli_dots_hard_3, R.drawable.rangoli_dots_hard_4, R.drawable.rangoli_dots_hard_5,
            R.drawable.rangoli_dots_hard_6, R.drawable.rangoli_dots_hard_7, R.drawable.rangoli_dots_hard_8, R.drawable.rangoli_dots_hard_9, R.drawable.rangoli_dots_hard_10,
            R.drawable.rangoli_dots_hard_11, R.drawable.rangoli_dots_hard_12, R.drawable.rangoli_dots_hard_13, R.drawable.rangoli_dots_hard_14, R.drawable.rangoli_dots_hard_15,
            R.drawable.rangoli_dots_hard_16, R.drawable.rangoli_dots_hard_17, R.drawable.rangoli_dots_hard_18, R.drawable.rangoli_dots_hard_19, R.drawable.rangoli_dots_hard_20,
            R.drawable.rangoli_dots_hard_21, R.drawable.rangoli_dots_hard_22, R.drawable.rangoli_dots_hard_23};

    /**
     * Hard line images, 23 entries, indexed in step with the other hard tables.
     */
    public static int[] r_hard_line_img = {R.drawable.rangoli_line_hard_1, R.drawable.rangoli_line_hard_2, R.drawable.rangoli_line_hard_3, R.drawable.rangoli_line_hard_4, R.drawable.rangoli_line_hard_5,
            R.drawable.rangoli_line_hard_6, R.drawable.rangoli_line_hard_7, R.drawable.rangoli_line_hard_8, R.drawable.rangoli_line_hard_9, R.drawable.rangoli_line_hard_10,
            R.drawable.rangoli_line_hard_11, R.drawable.rangoli_line_hard_12, R.drawable.rangoli_line_hard_13, R.drawable.rangoli_line_hard_14, R.drawable.rangoli_line_hard_15,
            R.drawable.rangoli_line_hard_16, R.drawable.rangoli_line_hard_17, R.drawable.rangoli_line_hard_18, R.drawable.rangoli_line_hard_19, R.drawable.rangoli_line_hard_20,
            R.drawable.rangoli_line_hard_21, R.drawable.rangoli_line_hard_22, R.drawable.rangoli_line_hard_23};

    /**
     * Hard color images, 23 entries. Adding a design to any level means adding it at the same
     * index in all four of that level's arrays.
     */
    public static int[] r_hard_color_img = {R.drawable.rangoli_color_hard_1, R.drawable.rangoli_color_hard_2, R.drawable.rangoli_color_hard_3, R.drawable.rangoli_color_hard_4, R.drawable.rangoli_color_hard_5,
            R.drawable.rangoli_color_hard_6, R.drawable.rangoli_color_hard_7, R.drawable.rangoli_color_hard_8, R.drawable.rangoli_color_hard_9, R.drawable.rangoli_color_hard_10,
            R.drawable.rangoli_color_hard_11, R.drawable.rangoli_color_hard_12, R.drawable.rangoli_color_hard_13, R.drawable.rangoli_color_hard_14, R.drawable.rangoli_color_hard_15,
            R.drawable.rangoli_color_hard_16, R.drawable.rangoli_color_hard_17, R.drawable.rangoli_color_hard_18, R.drawable.rangoli_color_hard_19, R.drawable.rangoli_color_hard_20,
            R.drawable.rangoli_color_hard_21, R.drawable.rangoli_color_hard_22, R.drawable.rangoli_color_hard_23};

}
