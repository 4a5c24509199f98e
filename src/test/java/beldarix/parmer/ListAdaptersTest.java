/*
 * Checks under Robolectric that three list adapters put each item's values into the matching row
 * views: fixtures, team rankings and fall of wickets. Each test hands its adapter hand-built items
 * and lays the list out on a plain activity. It reads texts from the second row and one from the
 * first, which shows that rows follow item order.
 */
package beldarix.parmer;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import beldarix.parmer.Adapter.FallOfWicketOutAdapter;
import beldarix.parmer.Adapter.FictureAdapter;
import beldarix.parmer.Adapter.LiveTvAdapter;
import beldarix.parmer.Model.FallOfwicket;
import beldarix.parmer.Model.FictureItem;
import beldarix.parmer.Model.Players;
import beldarix.parmer.Model.RankingDataClass;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest extends FeedHost {

    /**
     * A bare activity is enough as a host, since each test sets its own content view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView show(RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // A fixed 480 by 1600 pixel size gives the list room for every row, so the layout pass
        // creates a child for each item.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // RecyclerView only builds children that fit on screen; equal counts prove every item got
        // a row before the tests index into the children.
        assertEquals(adapter.getItemCount(), list.getChildCount());
        return list;
    }

    @Test
    public void fixtureRowsShowTheirItems() {
        RecyclerView list = show(new FictureAdapter(activity, new ArrayList<>(Arrays.asList(
                new FictureItem("31", "http://127.0.0.1/f1.png", "http://127.0.0.1/f2.png", "IND", "AUS", "Upcoming", "09:30", "12 Dec"),
                new FictureItem("32", "http://127.0.0.1/f3.png", "http://127.0.0.1/f4.png", "ENG", "NZ", "Result", "13:30", "13 Dec")))));
        View second = list.getChildAt(1);
        assertEquals("ENG", text(second, R.id.txt_team_1));
        assertEquals("NZ", text(second, R.id.txt_team_2));
        assertEquals("Result", text(second, R.id.txt_match_stutus));
        assertEquals("13:30", text(second, R.id.txt_match_time));
        assertEquals("13 Dec", text(second, R.id.txt_match_date));
        // The txt_stutus view shows the fixture's first value, 32 here and 31 on the first row.
        assertEquals("32", text(second, R.id.txt_stutus));
        assertEquals("31", text(list.getChildAt(0), R.id.txt_stutus));
    }

    @Test
    public void rankingRowsShowTheirItems() {
        RecyclerView list = show(new LiveTvAdapter(activity, Arrays.asList(
                new RankingDataClass("1", "India", "121"), new RankingDataClass("2", "Australia", "116"))));
        View second = list.getChildAt(1);
        assertEquals("2", text(second, R.id.tvPos));
        assertEquals("Australia", text(second, R.id.tvTeam));
        assertEquals("116", text(second, R.id.tvRanking));
        assertEquals("India", text(list.getChildAt(0), R.id.tvTeam));
    }

    @Test
    public void fallOfWicketRowsShowTheirItems() {
        // Each wicket's first value equals the id of the player at the same position, so row 2
        // names the player with id 8.
        RecyclerView list = show(new FallOfWicketOutAdapter(activity,
                new ArrayList<>(Arrays.asList(new FallOfwicket("7", "12", "1", "2.3"), new FallOfwicket("8", "58", "2", "10.1"))),
                new ArrayList<>(Arrays.asList(new Players("7", "Arun", "A Kumar"), new Players("8", "Ravi", "R Patel")))));
        View second = list.getChildAt(1);
        assertEquals("R Patel", text(second, R.id.txtFallBatsmanName));
        // Rows show the wicket's second value as runs and its fourth as the over.
        assertEquals("58", text(second, R.id.txtBatsman_out_ran));
        assertEquals("10.1", text(second, R.id.txtBatsman_out_over));
        assertEquals("A Kumar", text(list.getChildAt(0), R.id.txtFallBatsmanName));
    }
}
