/*
 * Response listener that fills the content detail screen from a JSON array of content records. For
 * each record it copies the fields into the activity and loads both images. It also sets the
 * title, category, date, author and view-count texts, arms the run button and renders the
 * description in the WebView. Any exception stops the work and only hides the progress bar, so
 * fields and views already set stay set.
 */
package app.content.link;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.common.AppConfig;

import c.a.b.q.b_2;
import c.b.a.c_2;
import c.b.a.s.e_2;

import com.socialtune.stplaybox.R;
import com.socialtune.stplaybox.activities.OneContentLinkActivity;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentDetailsListener implements b_2 {
    public final OneContentLinkActivity activity;

    public ContentDetailsListener(OneContentLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        // The cast sits outside the try, so a response that is not a JSONArray throws
        // ClassCastException instead of reaching the catch.
        JSONArray jsonArray = (JSONArray) response;
        try {
            // Parsing json
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject obj = jsonArray.getJSONObject(i);

                // getString throws JSONException on a missing key, which skips everything after
                // it. contentOwner and publishedBy both come from user_username, and the
                // description and title are each stored twice.
                activity.contentOwner = obj.getString("user_username");
                activity.contentDescription = obj.getString("content_description");
                activity.contentDescriptionText = obj.getString("content_description");
                activity.contentTitle = obj.getString("content_title");
                activity.categoryTitle = obj.getString("category_title");
                activity.contentImage = obj.getString("content_image");
                activity.contentImageThumb = obj.getString("content_imagethumb");
                activity.contentUrl = obj.getString("content_url");
                activity.contentDuration = obj.getString("content_duration");
                activity.contentViewed = obj.getString("content_viewed");
                activity.contentPublishDate = obj.getString("content_publish_date");
                activity.publishedBy = obj.getString("user_username");
                activity.contentTitleText = obj.getString("content_title");
                activity.contentTypeId = obj.getString("content_type_id");
                activity.contentUserRoleId = obj.getString("content_user_role_id");
                activity.contentOrientation = obj.getString("content_orientation");
                activity.contentCached = obj.getString("content_cached");

                // Image names are stored relative and get IMAGE_PATH prefixed; for example "a.jpg"
                // becomes IMAGE_PATH + "a.jpg".
                String image_url = AppConfig.IMAGE_PATH + activity.contentImage;
                String image_url_small = AppConfig.IMAGE_PATH + activity.contentImageThumb;

                ImageView image = activity.findViewById(R.id.iv_one_content_image);
                ImageView imageThumb = activity.findViewById(R.id.iv_one_content_imagethumb);

                // Each c_2 chain takes the activity, a URL and an e_2 built with d() and
                // c.b.a.o.o.j.a, and ends with a target view. The thumbnail URL goes to
                // iv_one_content_image and the full URL to iv_one_content_imagethumb.
                c_2.a(activity).a(image_url_small).a(new e_2().d().a(c.b.a.o.o.j.a)).a(image);

                c_2.a(activity).a(image_url).a(new e_2().d().a(c.b.a.o.o.j.a)).a(imageThumb);
                ((TextView)activity.findViewById(R.id.tv_one_content_title)).setText(activity.contentTitle);
                ((TextView)activity.findViewById(R.id.tv_one_content_category)).setText(activity.categoryTitle);
                ((TextView)activity.findViewById(R.id.tv_one_content_date)).setText(AppConfig.formatDate(activity.contentPublishDate));
                ((TextView)activity.findViewById(R.id.tv_one_published_by)).setText(activity.publishedBy);
                // This pattern groups digits, so a content_viewed of "1234567" shows as 1,234,567,
                // with the separator taken from the default locale. A non-numeric value, or one
                // beyond int range, throws NumberFormatException into the catch.
                DecimalFormat dec = new DecimalFormat("#,###,###");
                int content_view = Integer.parseInt(activity.contentViewed);
                String content_view_string = dec.format(content_view);
                // Displaying the content details on the screen
                ((TextView)activity.findViewById(R.id.tv_one_content_viewed)).setText(content_view_string);
                activity.runButton.setText(activity.getString(R.string.txt_run));
                // The run listener keeps this object and reads the just-filled activity fields
                // when the button is clicked.
                activity.runButton.setOnClickListener(new RunContentClickListener(this));

                // JavaScript is off and the view cannot take focus, so the description is
                // display-only.
                activity.descriptionWebView.getSettings().setJavaScriptEnabled(false);
                activity.descriptionWebView.setFocusableInTouchMode(false);
                activity.descriptionWebView.setFocusable(false);
                activity.descriptionWebView.getSettings().setDefaultFontSize(16);
                activity.descriptionWebView.getSettings().setDefaultTextEncodingName("UTF-8");

                // The description goes into the body unchanged. TEXT_DIRECTION sets both the html
                // dir attribute and the CSS direction, and the font comes from the app's assets.
                String text = "<html dir='"+AppConfig.TEXT_DIRECTION+"'><head>"
                        + "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/custom.ttf\")}body{font-family: MyFont;color: #424242;"
                        + " text-align:justify;"
                        + " direction:"+AppConfig.TEXT_DIRECTION+";"
                        + " line-height:23px;}"
                        + "</style></head>"
                        + "<body>"
                        + activity.contentDescription
                        + "</body></html>";

                activity.descriptionWebView.loadDataWithBaseURL(null, text, "text/html; charset=UTF-8", "utf-8",null);
                // The progress bar is hidden inside the loop, once per record.
                activity.progressBar.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            // The exception is dropped, and no message is shown to the user.
            activity.progressBar.setVisibility(View.GONE);

        }
    }


}
