/*
 * Response listener that fills the rating panel from a JSON array of rating summaries. It stores
 * the total, row count and average in the activity. It then sets the rating bar and the five
 * per-star progress bars, and shows the average and a comma-grouped row count. Any failure hides
 * the progress bar and leaves whatever was already set.
 */
package app.content.link;

import android.view.View;
import android.widget.TextView;

import c.a.b.q.b_2;

import com.socialtune.stplaybox.R;
import com.socialtune.stplaybox.activities.OneContentLinkActivity;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class RatingListener implements b_2 {
    public final OneContentLinkActivity activity;

    public RatingListener(final OneContentLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final Object response) {
        // The cast sits outside the try, so a response that is not a JSONArray throws
        // ClassCastException instead of reaching the catch.
        final JSONArray jsonArray = (JSONArray) response;
        try {
            // Each record overwrites the same views, so the last one wins. An empty array never
            // hides the progress bar.
            for (int i = 0; i < jsonArray.length(); ++i) {

                final JSONObject obj = jsonArray.getJSONObject(i);

                // All values arrive as strings and are parsed below. A missing key throws
                // JSONException into the catch.
                this.activity.totalRate = obj.getString("total_rate");
                this.activity.rowRate = obj.getString("row_rate");
                this.activity.rateAverage = obj.getString("rate_average");
                String oneStarAverage = obj.getString("one_star_average");
                String twoStarAverage = obj.getString("two_star_average");
                String threeStarAverage = obj.getString("three_star_average");
                String fourStarAverage = obj.getString("four_star_average");
                String fiveStarAverage = obj.getString("five_star_average");

                // rate_average must parse as a float, such as "4.5". The star averages must parse
                // as int, so "40.5" throws and stops the remaining bars.
                this.activity.ratingBar.setRating(Float.parseFloat(this.activity.rateAverage));
                this.activity.fiveStarBar.setProgress(Integer.parseInt(fiveStarAverage) );
                this.activity.fourStarBar.setProgress(Integer.parseInt(fourStarAverage));
                this.activity.threeStarBar.setProgress(Integer.parseInt(threeStarAverage));
                this.activity.twoStarBar.setProgress(Integer.parseInt(twoStarAverage));
                this.activity.oneStarBar.setProgress(Integer.parseInt(oneStarAverage));
                ((TextView) this.activity.findViewById(R.id.txt_rate_average)).setText(this.activity.rateAverage);
                // Groups digits, so a row_rate of "12500" is shown as 12,500 (the separator
                // follows the default locale).
                final DecimalFormat dec = new DecimalFormat("#,###,###");
                final int rate_row = Integer.parseInt(this.activity.rowRate);
                final String rate_row_string = dec.format(rate_row);

                ((TextView) this.activity.findViewById(R.id.txt_row_rate)).setText(rate_row_string);
                this.activity.progressBar.setVisibility(View.GONE);
            }
        }
        catch (Exception ex) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }

}
