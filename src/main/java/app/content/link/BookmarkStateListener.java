/*
 * Response listener that sets the bookmark button from the server's answer. For
 * "ContentIsBookmark" it shows the filled icon and remove title and attaches a
 * RemoveBookmarkClickListener. For "ContentIsNotBookmark" it shows the outlined icon and add title
 * and attaches an AddBookmarkClickListener. Any other text leaves the button unchanged. Both click
 * listeners keep this object to reach the activity.
 */
package app.content.link;

import c.a.b.q.b_2;

import com.socialtune.stplaybox.R;
import com.socialtune.stplaybox.activities.OneContentLinkActivity;

public class BookmarkStateListener implements b_2 {

    public final OneContentLinkActivity activity;

    public BookmarkStateListener(OneContentLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        String msg= response.toString();

        // This is an exact, case-sensitive match on the whole response string.
        if (msg.equals("ContentIsBookmark")) {

            activity.bookmarkButton.setImageResource(R.drawable.ic_bookmark_white_24dp);

            activity.bookmarkButton.setTitle(activity.getString(R.string.txt_remove_bookmark));

            activity.bookmarkButton.setOnClickListener(new RemoveBookmarkClickListener(this));

        } else if (msg.equals("ContentIsNotBookmark")) {

            activity.bookmarkButton.setImageResource(R.drawable.ic_bookmark_border_white_24dp);

            activity.bookmarkButton.setTitle(activity.getString(R.string.txt_add_bookmark));

            activity.bookmarkButton.setOnClickListener(new AddBookmarkClickListener(this));

        }
    }

}
