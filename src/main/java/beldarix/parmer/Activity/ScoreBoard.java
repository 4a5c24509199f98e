/*
 * Shows one match's scoreboard, with every value arriving as a string extra on the starting
 * intent. Most values go straight into their TextViews, and both team flags load through Picasso
 * with a default placeholder. The activity computes only three values: the striker's strike rate
 * and the economy of each of the two bowlers. Each is worked out in its own try block, so a bad
 * value blanks only that field. An AdMob banner is requested after the views are filled.
 */
package beldarix.parmer.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import beldarix.parmer.R;

public class ScoreBoard extends AppCompatActivity {

    private String run;
    private String ball;
    private String four;
    private String six;
    private String overs;
    private String score;
    private String crr;
    private String rrr;
    private String status;
    private String type;
    private String enddt;
    private String boller;
    private String b_run;
    private String sttiker;
    private String target;
    private String nFour;
    private String nSix;
    private String team2Name,batTeamName;
    /**
     * Striker's strike rate in runs per hundred balls, kept to two decimals by the scaling in
     * onCreate.
     */
    private double sr;

    private TextView total_team_run,total_over;
    private TextView first_country_name;
    private TextView second_country_name;
    private TextView tvSR,tvNsr,tvBeco,tvNonBollarEco;

    private TextView current_run_rate;
    private TextView required_run_rate;
    private TextView wining_text;
    private TextView tvRun;
    private TextView target_run;
    private TextView tvNball;
    private TextView tvBall;
    private TextView tvFour;
    private TextView tvNfour;
    private TextView tvSix;
    private TextView tvnSix;
    private TextView bowler_name;
    private TextView tvBmdn;
    private TextView tvNonBollarMedians;
    private TextView tvNonBollarRun;
    private TextView tvBwekts;
    private TextView tvNonBollarWeikts;
    private TextView tvNonBollarOver;
    private TextView tvEnddt;

    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before every findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_full_live_score);

        ImageView flag2 = (ImageView) findViewById(R.id.ivFlag2);
        ImageView flag1 = (ImageView) findViewById(R.id.ivFlag1);
        TextView tvType = (TextView) findViewById(R.id.tvType);
        tvEnddt = (TextView) findViewById(R.id.tvEnddt);
        TextView battingTeamName = (TextView) findViewById(R.id.batting_team_name);
        first_country_name = (TextView) findViewById(R.id.first_country_name);
        second_country_name = (TextView) findViewById(R.id.second_country_name);
        total_team_run = (TextView) findViewById(R.id.total_team_run);
        total_over = (TextView) findViewById(R.id.total_over);
        current_run_rate = (TextView) findViewById(R.id.current_run_rate);
        required_run_rate = (TextView) findViewById(R.id.required_run_rate);
        wining_text = (TextView) findViewById(R.id.wining_text);
        tvRun = (TextView) findViewById(R.id.tvRun);
        tvBall = (TextView) findViewById(R.id.tvBall);
        tvFour = (TextView) findViewById(R.id.tvFour);
        tvSix = (TextView) findViewById(R.id.tvSix);
        tvSR = (TextView) findViewById(R.id.tvSR);
        TextView strikePlayer = (TextView) findViewById(R.id.strike_player);
        target_run = (TextView) findViewById(R.id.target_run);
        TextView noneStrikePlayer = (TextView) findViewById(R.id.none_strike_player);
        TextView tvNrun = (TextView) findViewById(R.id.tvNrun);
        tvNball = (TextView) findViewById(R.id.tvNball);
        tvNfour = (TextView) findViewById(R.id.tvNfour);
        tvnSix = (TextView) findViewById(R.id.tvnSix);
        tvNsr = (TextView) findViewById(R.id.tvNsr);
        bowler_name = (TextView) findViewById(R.id.bowler_name);
        TextView tvBovers = (TextView) findViewById(R.id.tvBovers);
        tvBmdn = (TextView) findViewById(R.id.tvBmdn);
        TextView tvBrun = (TextView) findViewById(R.id.tvBrun);
        tvBwekts = (TextView) findViewById(R.id.tvBwekts);
        tvBeco = (TextView) findViewById(R.id.tvBeco);
        TextView tvnonBollar = (TextView) findViewById(R.id.tvnonBollar);
        tvNonBollarMedians = (TextView) findViewById(R.id.tvNonBollarMedians);
        tvNonBollarRun = (TextView) findViewById(R.id.tvNonBollarRun);
        tvNonBollarWeikts = (TextView) findViewById(R.id.tvNonBollarWeikts);
        tvNonBollarEco = (TextView) findViewById(R.id.tvNonBollarEco);
        tvNonBollarOver = (TextView) findViewById(R.id.tvNonBollarOver);


        // The keys must match the sender's exactly, spellings such as "TERGET" and "STTIKER"
        // included; a missing key gives null.
        Intent intent = getIntent();
        String FLAG1 = intent.getStringExtra("FLAG1");
        String FLAG2 = intent.getStringExtra("FLAG2");
        String TEAM1 = intent.getStringExtra("TEAM1");
        team2Name = intent.getStringExtra("TEAM2");
        batTeamName = intent.getStringExtra("TEAM_NAME");
        type = intent.getStringExtra("TYPE");
        enddt = intent.getStringExtra("END_DATA");
        score = intent.getStringExtra("SCORE");
        overs = intent.getStringExtra("OVERS");
        crr = intent.getStringExtra("CRR");
        rrr = intent.getStringExtra("RRR");
        status = intent.getStringExtra("STATUS");
        run = intent.getStringExtra("RUN");
        ball = intent.getStringExtra("BALL");
        four = intent.getStringExtra("FOUR");
        six = intent.getStringExtra("SIX");
        sttiker = intent.getStringExtra("STTIKER");
        target = intent.getStringExtra("TERGET");
        String NON_STTIKER = intent.getStringExtra("NON_STTIKER");
        String N_RUN = intent.getStringExtra("N_RUN");
        String N_BALL = intent.getStringExtra("N_BALL");
        nFour = intent.getStringExtra("N_FOUR");
        nSix = intent.getStringExtra("N_SIX");
        boller = intent.getStringExtra("BOLLER");
        String M_MDN = intent.getStringExtra("M_MDN");
        b_run = intent.getStringExtra("B_RUN");
        String B_WICKETS = intent.getStringExtra("B_WICKETS");
        String B_OVERS = intent.getStringExtra("B_OVERS");
        String nBOLLER = intent.getStringExtra("nBOLLER");
        String nM_MDN = intent.getStringExtra("nM_MDN");
        String nB_RUN = intent.getStringExtra("nB_RUN");
        String nB_WICKETS = intent.getStringExtra("nB_WICKETS");
        String nB_OVERS = intent.getStringExtra("nB_OVERS");

        // fit() resizes the image to the ImageView's bounds and waits until the view has been
        // measured; the placeholder shows until then.
        Picasso.get().load(FLAG1).placeholder(R.drawable.default_flag).fit().into(flag1);
        first_country_name.setText(TEAM1);

        Picasso.get().load(FLAG2).placeholder(R.drawable.default_flag).fit().into(flag2);
        second_country_name.setText(team2Name);

        battingTeamName.setText(batTeamName);
        tvType.setText(type);
        tvEnddt.setText(enddt);
        total_team_run.setText("Score "+score);
        total_over.setText("Overs "+overs);
        current_run_rate.setText(crr);
        required_run_rate.setText(rrr);
        wining_text.setText(status);
        tvRun.setText(run);
        tvBall.setText(ball);
        tvFour.setText(four);
        tvSix.setText(six);

        // integer division; zero balls, or a missing or non-numeric "RUN" or "BALL", throws and
        // the strike rate is left empty
        try {
            int runs = Integer.parseInt(run);
            int balls = Integer.parseInt(ball);
            // Scaled by a further hundred before the integer division so two decimals stay: 10
            // runs off 3 balls gives 333.33.
            sr = (runs*100*100/balls)/100.0;
            // String.valueOf keeps only the digits it needs, so 3 runs off 2 balls traces as
            // 30000/2 = 15000, then 150.0, and shows one decimal rather than two.
            tvSR.setText(String.valueOf(sr));
        }catch (Exception e){}
        strikePlayer.setText(sttiker);
        target_run.setText(target);
        noneStrikePlayer.setText(NON_STTIKER);
        tvNrun.setText(N_RUN);
        tvNball.setText(N_BALL);
        tvNfour.setText(nFour);
        tvnSix.setText(nSix);
        bowler_name.setText(boller);
        tvBovers.setText(B_OVERS);
        tvBmdn.setText(M_MDN);
        tvBrun.setText(b_run);
        tvBwekts.setText(B_WICKETS);
        // A missing bowler (null or malformed "B_RUN" or "B_OVERS") leaves the economy empty.
        try {
            int bowlerRuns = Integer.parseInt(b_run);
            double bowlerOvers = oversOf(B_OVERS);
            // This is double division, so 25 runs over "3.4" is 25 / 3.667, about 6.82. Zero overs
            // gives Infinity, or NaN with zero runs, and no exception, so that text is shown
            // rather than left blank.
            double eco = bowlerRuns/bowlerOvers;
            // String.format uses the device's default locale, so the decimal separator follows the
            // locale.
            tvBeco.setText(String.format("%.2f",eco));
        }catch (Exception e){}

        tvnonBollar.setText(nBOLLER);
        tvNonBollarMedians.setText(nM_MDN);
        tvNonBollarRun.setText(nB_RUN);
        tvNonBollarWeikts.setText(nB_WICKETS);
        tvNonBollarOver.setText(nB_OVERS);
        // Same rules as the first bowler: a null or malformed "nB_RUN" or "nB_OVERS" leaves the
        // economy empty, overs count balls, and zero overs gives Infinity or NaN.
        try {
            int otherBowlerRuns = Integer.parseInt(nB_RUN);
            double otherBowlerOvers = oversOf(nB_OVERS);
            double otherEco = otherBowlerRuns/otherBowlerOvers;
            tvNonBollarEco.setText(String.format("%.2f",otherEco));
        }catch (Exception e){}

        // The ad loads last, after every value is shown.
        bannerAdShow();
    }

    /**
     * Reads overs given as overs and balls, so "3.4" is 3 overs and 4 balls: 3 + 4/6.
     */
    private static double oversOf(String overs) {
        // A null argument throws NullPointerException and a malformed one throws
        // NumberFormatException; both callers catch either and leave the economy empty.
        double given = Double.parseDouble(overs);
        // Rounding the tenths digit removes binary error: "3.4" parses to 3.3999..., its fraction
        // times ten rounds to 4 balls, and 4/6.0 adds 0.667, giving 3.667 overs.
        return Math.floor(given) + Math.round((given - Math.floor(given)) * 10) / 6.0;
    }

    public void bannerAdShow(){
        // The layout set in onCreate must contain the adView id, and this must run after
        // setContentView.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once and the banner fills in when the ad arrives, so the scoreboard is
        // never held up by it.
        mAdView.loadAd(adRequest);
    }
}
