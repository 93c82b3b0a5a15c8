/*
 * Gathers the server endpoint URLs that the activities request, all built on one base, and
 * formatDate, which shortens the server's timestamps for display.
 */
package app.main.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppConfig {

    // The app's server: the one setting to change for another server
    public static final String SERVER_URL = "http://localhost:8080/";

    /**
     * These are constant expressions, so the compiler copies their values into each class that
     * reads them; after a change to the base, those classes must be rebuilt too.
     */
    public static final String CONTENT_URL = SERVER_URL + "api/content";
    public static final String RATING_URL = SERVER_URL + "api/rating";
    public static final String CHECK_BOOKMARK_URL = SERVER_URL + "api/check_bookmark";
    public static final String ADD_BOOKMARK_URL = SERVER_URL + "api/add_bookmark";
    public static final String REMOVE_BOOKMARK_URL = SERVER_URL + "api/remove_bookmark";
    public static final String UPDATE_VIEWED_URL = SERVER_URL + "api/update_viewed";
    public static final String REPORT_USAGE_URL = SERVER_URL + "api/report_usage";
    public static final String REPORT_AD_USAGE_URL = SERVER_URL + "api/report_ad_usage";
    public static final String IMAGE_PATH = SERVER_URL + "images/";

    public static final String TEXT_DIRECTION = "ltr";

    // The server's date and time, shown as a date
    public static String formatDate(String date) {
        try {
            // Parsing with Locale.US reads the server format the same way on any device, while the
            // month abbreviation follows the device locale and the time of day is dropped.
            return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date));
        } catch (ParseException e) {
            // Text that does not begin with the expected pattern is returned as it was.
            return date;
        }
    }
}
