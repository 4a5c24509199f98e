package beldarix.parmer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import beldarix.parmer.Activity.MainActivity;

/**
 * The README's start command: runs the launcher activity under Robolectric against the feed
 * files in stubs/feed and prints what the screen shows. It asserts nothing and is not part of the
 * test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends FeedHost {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView liveScores = (RecyclerView) activity.findViewById(R.id.recycler_live_score);
        // The result is ignored: after ten seconds it prints whatever has arrived instead of
        // failing.
        idleUntil(() -> liveScores.getChildCount() > 0 && newsList(activity) != null && newsList(activity).getChildCount() > 0);
        System.out.println("== Live scores");
        print(liveScores);
        System.out.println("== News");
        // Offline, no news list is inflated.
        if (newsList(activity) != null) {
            print(newsList(activity));
        }
    }

    private static RecyclerView newsList(MainActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_news);
    }

    /**
     * Binds every row of the list's adapter, on screen or not, and prints its texts.
     */
    private static void print(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Holders are created and bound directly, so rows off screen are printed too. They are
            // never attached to the list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            StringBuilder row = new StringBuilder();
            texts(holder.itemView, row);
            // For example "IND | AUS |". trim removes only the last space, so the final bar stays.
            System.out.println(row.toString().trim());
        }
    }

    /**
     * Depth-first in child order. Views that are neither text nor groups add nothing.
     */
    private static void texts(View view, StringBuilder row) {
        if (view instanceof TextView) {
            row.append(((TextView) view).getText()).append(" | ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
