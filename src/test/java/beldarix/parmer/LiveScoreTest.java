/*
 * Drives the launcher against the stub feed and checks the live-score rows, what a tap on a row
 * opens, and the figures the score board derives from its intent extras. A started match opens
 * ScoreBoard with the batting team's and players' numbers as extras. A match with no miniscore
 * shows a dialog with its start time instead. The last two tests cover missing players and overs
 * written as overs.balls.
 */
package beldarix.parmer;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import beldarix.parmer.Activity.MainActivity;
import beldarix.parmer.Activity.ScoreBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 1200dp tall screen lets every live-score row lay out, so child counts equal match counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class LiveScoreTest extends FeedHost {

    private MainActivity activity;

    private RecyclerView startApp() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_live_score);
        // The feed arrives on a network thread; idling the main looper until two children exist
        // waits for the adapter and its layout.
        assertTrue(idleUntil(() -> list.getChildCount() == 2));
        return list;
    }

    @Test
    public void startShowsOneRowPerMatch() throws InterruptedException {
        RecyclerView list = startApp();
        View started = list.getChildAt(0);
        assertEquals("IND 245/3", text(started, R.id.tvBatTeamScore));
        assertEquals("45.2", text(started, R.id.tvOvers));
        assertEquals("2nd ODI", text(started, R.id.tvMnum));
        assertEquals("IND need 40 runs in 28 balls", text(started, R.id.tvStatus));
        assertEquals("Border Trophy 2026", text(started, R.id.tvSrc));
        assertEquals("IND", text(started, R.id.tvTeam1));
        assertEquals("AUS", text(started, R.id.tvTeam2));
        View notStarted = list.getChildAt(1);
        // A match with no miniscore shows a single space for the score and nothing for the overs.
        assertEquals(" ", text(notStarted, R.id.tvBatTeamScore));
        assertEquals("", text(notStarted, R.id.tvOvers));
    }

    @Test
    public void tapsOpenTheScoreBoardOrTellTheMatchHasNotStarted() throws InterruptedException {
        RecyclerView list = startApp();
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoard.class.getName(), intent.getComponent().getClassName());
        assertEquals("India", intent.getStringExtra("TEAM_NAME"));
        assertEquals("10", intent.getStringExtra("RUN"));
        assertEquals("3", intent.getStringExtra("BALL"));
        assertEquals("22", intent.getStringExtra("B_RUN"));
        assertEquals("8", intent.getStringExtra("nB_OVERS"));

        ScoreBoard scoreBoard = Robolectric.buildActivity(ScoreBoard.class, intent).setup().get();
        View screen = scoreBoard.getWindow().getDecorView();
        assertEquals("India", text(screen, R.id.batting_team_name));
        assertEquals("IND", text(screen, R.id.first_country_name));
        assertEquals("AUS", text(screen, R.id.second_country_name));
        assertEquals("Score 245/3", text(screen, R.id.total_team_run));
        // Strike rate is runs per hundred balls: 10 runs from 3 balls gives 333.33.
        assertEquals("333.33", text(screen, R.id.tvSR));
        assertEquals("5.50", text(screen, R.id.tvBeco));
        assertEquals("3.75", text(screen, R.id.tvNonBollarEco));

        list.getChildAt(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The not-started row shows a dialog with its start time and opens no activity.
        assertEquals("Match not start yet.\n\nMatch starts at 13:30 GMT", shadowOf(dialog).getMessage().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tapOnAMatchWithPlayersMissingOpensTheScoreBoard() throws InterruptedException {
        // This feed has neither a striker nor a non-striking bowler, so ScoreBoard gets the empty
        // objects LiveScore returns for them.
        answers.put("/cbzandroid/2.0/livematches.json", "[{\"srs\": \"Tri Series 2026\","
                + " \"header\": {\"mnum\": \"1st T20I\", \"status\": \"ENG opt to bat\"},"
                + " \"team1\": {\"id\": \"6\", \"sName\": \"ENG\", \"fName\": \"England\"},"
                + " \"team2\": {\"id\": \"13\", \"sName\": \"NZ\", \"fName\": \"New Zealand\"},"
                + " \"miniscore\": {\"batteamid\": \"6\", \"batteamscore\": \"4/0\", \"overs\": \"0.3\","
                + " \"nonStriker\": {\"fullName\": \"Joe Hale\", \"runs\": \"4\", \"balls\": \"2\"},"
                + " \"bowler\": {\"fullName\": \"Ian Ross\", \"overs\": \"0.3\", \"runs\": \"4\"}}}]");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_live_score);
        assertTrue(idleUntil(() -> list.getChildCount() == 1));
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoard.class.getName(), intent.getComponent().getClassName());

        View screen = Robolectric.buildActivity(ScoreBoard.class, intent).setup().get().getWindow().getDecorView();
        assertEquals("Joe Hale", text(screen, R.id.none_strike_player));
        // With no striker the strike rate stays empty, and with no second bowler so does that
        // bowler's economy.
        assertEquals("", text(screen, R.id.tvSR));
        // The bowler gave 4 runs in 0.3 overs, which is 3 balls: 4 / 3 × 6 = 8.00 per over.
        assertEquals("8.00", text(screen, R.id.tvBeco));
        assertEquals("", text(screen, R.id.tvNonBollarEco));
    }

    @Test
    public void scoreBoardCountsOversInBallsAndLeavesTheStrikeRateEmptyWithNoBallFaced() {
        // Extras are set by hand here, with zero balls faced and overs in overs.balls form.
        Intent intent = new Intent()
                .putExtra("RUN", "0").putExtra("BALL", "0")
                .putExtra("B_RUN", "6").putExtra("B_OVERS", "1.3")
                .putExtra("nB_RUN", "3").putExtra("nB_OVERS", "0.3");
        ScoreBoard scoreBoard = Robolectric.buildActivity(ScoreBoard.class, intent).setup().get();
        View screen = scoreBoard.getWindow().getDecorView();
        // Zero balls leaves the strike rate empty rather than dividing by zero.
        assertEquals("", text(screen, R.id.tvSR));
        // 1.3 overs is 9 balls, so 6 runs give 6 / 9 × 6 = 4.00; 0.3 overs is 3 balls, so 3 runs
        // give 6.00.
        assertEquals("4.00", text(screen, R.id.tvBeco));
        assertEquals("6.00", text(screen, R.id.tvNonBollarEco));
    }
}
