/*
 * Handles a tap on the bookmark button while the content is bookmarked. It switches the button to
 * its add state at once and shows the progress bar. It then queues a RemoveBookmarkRequest, whose
 * success and error listeners both hide the progress bar again.
 */
package app.content.link;

import android.view.View;

import app.main.common.AppConfig;

import c.a.b.f_2;
import c.a.b.o;

import com.socialtune.stplaybox.R;
import com.socialtune.stplaybox.utils.AppController;

public class RemoveBookmarkClickListener implements View.OnClickListener {

    /**
     * Held only to reach the activity whose button, progress bar and ids are used.
     */
    public final BookmarkStateListener state;

    public RemoveBookmarkClickListener(BookmarkStateListener state) {
        this.state = state;
    }

    @Override
    public void onClick(final View v) {
        // The button changes before the server answers, and ContentErrorListener does not change
        // it back.
        state.activity.bookmarkButton.setImageResource(R.drawable.ic_bookmark_border_white_24dp);

        state.activity.bookmarkButton.setTitle(state.activity.getString(R.string.txt_add_bookmark));

        state.activity.progressBar.setVisibility(View.VISIBLE);

        // The api_key query parameter is appended to the configured URL. The user and content ids
        // are added later by RemoveBookmarkRequest.i().
        o request = new RemoveBookmarkRequest(state.activity, 1,
                AppConfig.REMOVE_BOOKMARK_URL + "?api_key=" + "YOUR_API_KEY", new ContentToastListener(state.activity), new ContentErrorListener(state.activity));

        // Built from the same three values that AddBookmarkClickListener uses.
        request.n = new f_2(25000, 2, 1.0f);

        AppController.getInstance().addToRequestQueue(request);
    }

}
