package beldarix.parmer.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import java.util.List;

import beldarix.parmer.Activity.ScoreBoard;
import beldarix.parmer.R;
import beldarix.parmer.list.LiveScore;

/**
 * Adapter for the live-score list. Each row shows both team flags, the batting side's score and
 * overs, and the match header; a tap opens ScoreBoard, or shows a notice when the match has no
 * miniscore yet.
 */
public class LiveScoreRecyclerAdapter extends RecyclerView.Adapter<LiveScoreRecyclerAdapter.ViewHolder> {
    private List<LiveScore> liveScoreList;
    private Context mContext;
    private static final int FADE_DURATION = 800;
    private InterstitialAd interstitialAd;
    private AlertDialog.Builder alert;
    /**
     * These hold the score-line values of the row currently being bound. Because they are shared
     * fields, each bind must set all of them on both branches before reading them, or a row would
     * show the previous row's values.
     */
    private String batTeamId, batTeam, score, overs;

    public LiveScoreRecyclerAdapter(List<LiveScore> liveScoreList) {
        this.liveScoreList = liveScoreList;
    }

    @Override
    public LiveScoreRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.livescore_item, parent, false);
        // The context is taken from the parent instead of the constructor. It is used later for
        // ads, dialogs and startActivity, so it only exists once a view holder has been created.
        mContext = parent.getContext();
        return new LiveScoreRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every value used by the click listeners is read here into a final local. The anonymous
        // classes capture that value, not the list entry, so later changes to the list do not
        // reach a listener already set.
        final String datapath = liveScoreList.get(position).getDatapath();
        String team1Id = liveScoreList.get(position).getTeam1().getId();
        String team2Id = liveScoreList.get(position).getTeam2().getId();
        // The flag URL is built from the team id, so id "2" gives ".../flags/team_2_50.png". The
        // same strings are passed to ScoreBoard as FLAG1 and FLAG2.
        final String imgTeam1 = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + team1Id + "_50.png";
        final String imgTeam2 = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + team2Id + "_50.png";
        final String nameTeam1 = liveScoreList.get(position).getTeam1().getSName();
        final String nameTeam2 = liveScoreList.get(position).getTeam2().getSName();

        if (liveScoreList.get(position).getMiniscore() != null) {
            batTeamId = liveScoreList.get(position).getMiniscore().getBatteamid();
            score = liveScoreList.get(position).getMiniscore().getBatteamscore();
            overs = liveScoreList.get(position).getMiniscore().getOvers();

            // A batting id that matches neither team falls to team2. A null batteamid throws here.
            if (batTeamId.equals(team1Id)) {
                batTeam = liveScoreList.get(position).getTeam1().getSName();
            } else {
                batTeam = liveScoreList.get(position).getTeam2().getSName();
            }
        } else {
            // When there is no miniscore, the fields are reset to empty. This gives a score line
            // of just " " and keeps values from an earlier row off this one.
            score = "";
            overs = "";
            batTeam = "";
        }
        final String mnum = liveScoreList.get(position).getHeader().getMnum();
        final String status = liveScoreList.get(position).getHeader().getStatus();
        final String src = liveScoreList.get(position).getSrs();
        // batTeam "IND" and score "245/3" give "IND 245/3".
        String scoreLine = batTeam + " " + score;

        holder.setLiveScore(imgTeam1, imgTeam2, nameTeam1, nameTeam2, scoreLine, overs, mnum, status, src);

        final String type = liveScoreList.get(position).getHeader().getType();
        final String endDate = liveScoreList.get(position).getHeader().getEnddt();


        // Advertisement
        MobileAds.initialize(mContext, "YOUR_ADMOB_APP_ID");
        interstitialAd = new InterstitialAd(mContext);
        //Load interstitial ad
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        //Click on match
        if (liveScoreList.get(position).getMiniscore() != null) {
            holder.cvLiveScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String team1Id = liveScoreList.get(position).getTeam1().getId();

                    String team_name;
                    // This reads the list again at click time through position. If the list has
                    // shrunk since binding, this can point at a different entry or go out of
                    // range.
                    if (liveScoreList.get(position).getMiniscore().getBatteamid().equals(team1Id)) {
                        team_name = liveScoreList.get(position).getTeam1().getFName();
                    } else {
                        team_name = liveScoreList.get(position).getTeam2().getFName();
                    }
                    final String batTeam = team_name;
                    final String crr = liveScoreList.get(position).getMiniscore().getCrr();
                    final String rr = liveScoreList.get(position).getMiniscore().getRrr();
                    // A striker, non-striker, bowler or nsbowler not in the feed yet comes as an
                    // empty player, so its values are passed on as null.
                    final String sttiker = liveScoreList.get(position).getMiniscore().getStriker().getFullName();
                    final String run = liveScoreList.get(position).getMiniscore().getStriker().getRuns();
                    final String ball = liveScoreList.get(position).getMiniscore().getStriker().getBalls();
                    final String four = liveScoreList.get(position).getMiniscore().getStriker().getFours();
                    final String six = liveScoreList.get(position).getMiniscore().getStriker().getSixes();
                    final String terget = liveScoreList.get(position).getMiniscore().getBowlteamscore();
                    final String score = liveScoreList.get(position).getMiniscore().getBatteamscore();
                    final String overs = liveScoreList.get(position).getMiniscore().getOvers();
                    final String nonSttiker = liveScoreList.get(position).getMiniscore().getNonStriker().getFullName();
                    final String nRun = liveScoreList.get(position).getMiniscore().getNonStriker().getRuns();
                    final String nBall = liveScoreList.get(position).getMiniscore().getNonStriker().getBalls();
                    final String nFour = liveScoreList.get(position).getMiniscore().getNonStriker().getFours();
                    final String nSix = liveScoreList.get(position).getMiniscore().getNonStriker().getSixes();
                    final String boller = liveScoreList.get(position).getMiniscore().getBowler().getFullName();
                    final String mdn = liveScoreList.get(position).getMiniscore().getBowler().getMaidens();
                    final String bRun = liveScoreList.get(position).getMiniscore().getBowler().getRuns();
                    final String bWekts = liveScoreList.get(position).getMiniscore().getBowler().getWicket();
                    final String bOvers = liveScoreList.get(position).getMiniscore().getBowler().getOvers();
                    final String nBollar = liveScoreList.get(position).getMiniscore().getNsbowler().getFullName();
                    final String nMdn = liveScoreList.get(position).getMiniscore().getNsbowler().getMaidens();
                    final String nBrun = liveScoreList.get(position).getMiniscore().getNsbowler().getRuns();
                    final String nBWekts = liveScoreList.get(position).getMiniscore().getNsbowler().getWicket();
                    final String nbOvers = liveScoreList.get(position).getMiniscore().getNsbowler().getOvers();


                    // For Advertisement
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        // The listener is attached after show(). The activity is started only from
                        // onAdClosed, so it cannot start before the ad closes.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                //Load the next ad, then open the scoreboard
                                interstitialAd.loadAd(new AdRequest.Builder().build());
                                Intent intent = new Intent(mContext, ScoreBoard.class);
                                intent.putExtra("DATAPATH", datapath);                      //Passing Data Path
                                intent.putExtra("FLAG1", imgTeam1);                         //Passing Team1 Flag
                                intent.putExtra("FLAG2", imgTeam2);                         //Passing Team2 Flag
                                intent.putExtra("TEAM_NAME", batTeam);                      //Passing full name of batting team
                                intent.putExtra("TEAM1", nameTeam1);                        //Passing abbreviation of Team1 name
                                intent.putExtra("TEAM2", nameTeam2);                        //Passing abbreviation of Team2 name
                                intent.putExtra("TYPE", type);                              //Passing type of match like ODI, T20 etc.
                                intent.putExtra("END_DATA", endDate);                       //Passing date on which match completed
                                intent.putExtra("SCORE", score);                            //Passing batting team score
                                intent.putExtra("OVERS", overs);                            //Passing batting team overs
                                intent.putExtra("CRR", crr);                                //Passing current run rate of bating team
                                intent.putExtra("RRR", rr);                                 //Passing required run rate of batting team
                                intent.putExtra("STATUS", status);                          //Passing match status
                                intent.putExtra("RUN", run);                                //Passing striker batsman numbe of run scored
                                intent.putExtra("BALL", ball);                              //Passing striker batsman numbe of ball faced
                                intent.putExtra("FOUR", four);                              //Passing striker batsman numbe of four hit
                                intent.putExtra("SIX", six);                                //Passing striker batsman numbe of six hit
                                intent.putExtra("STTIKER", sttiker);                        //Passing full name of striker batsman
                                intent.putExtra("TERGET", terget);                          //Passing bowling team score
                                intent.putExtra("NON_STTIKER", nonSttiker);                 //Passing full name of non-striker batsman
                                intent.putExtra("N_RUN", nRun);                             //Passing non-striker batsman number of run scored
                                intent.putExtra("N_BALL", nBall);                           //Passing non-striker batsman number of ball faced
                                intent.putExtra("N_FOUR", nFour);                           //Passing non-striker batsman number of four hit
                                intent.putExtra("N_SIX", nSix);                             //Passing non-striker batsman number of six hit
                                intent.putExtra("BOLLER", boller);                          //Passing bowler full name
                                intent.putExtra("M_MDN", mdn);                              //Passing bowler number of maiden
                                intent.putExtra("B_RUN", bRun);                             //Passing bowler number of run given
                                intent.putExtra("B_WICKETS", bWekts);                       //Passing bowler number of wickets taken
                                intent.putExtra("B_OVERS", bOvers);                         //Passing bowler number of over bawled
                                intent.putExtra("nBOLLER", nBollar);                        //Passing non-striker bowler full name
                                intent.putExtra("nM_MDN", nMdn);                            //Passing non-striker bowler number of maiden
                                intent.putExtra("nB_RUN", nBrun);                           //Passing non-striker bowler number of runs given
                                intent.putExtra("nB_WICKETS", nBWekts);                     //Passing non-striker bowler number of wickets taken
                                intent.putExtra("nB_OVERS", nbOvers);                       //Passing non-striker bowler number of over bawled
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        Intent intent = new Intent(mContext, ScoreBoard.class);
                        intent.putExtra("DATAPATH", datapath);                      //Passing Data Path
                        intent.putExtra("FLAG1", imgTeam1);                         //Passing Team1 Flag
                        intent.putExtra("FLAG2", imgTeam2);                         //Passing Team2 Flag
                        intent.putExtra("TEAM_NAME", batTeam);                      //Passing full name of batting team
                        intent.putExtra("TEAM1", nameTeam1);                        //Passing abbreviation of Team1 name
                        intent.putExtra("TEAM2", nameTeam2);                        //Passing abbreviation of Team2 name
                        intent.putExtra("TYPE", type);                              //Passing type of match like ODI, T20 etc.
                        intent.putExtra("END_DATA", endDate);                       //Passing date on which match completed
                        intent.putExtra("SCORE", score);                            //Passing batting team score
                        intent.putExtra("OVERS", overs);                            //Passing batting team overs
                        intent.putExtra("CRR", crr);                                //Passing current run rate of bating team
                        intent.putExtra("RRR", rr);                                 //Passing required run rate of batting team
                        intent.putExtra("STATUS", status);                          //Passing match status
                        intent.putExtra("RUN", run);                                //Passing striker batsman numbe of run scored
                        intent.putExtra("BALL", ball);                              //Passing striker batsman numbe of ball faced
                        intent.putExtra("FOUR", four);                              //Passing striker batsman numbe of four hit
                        intent.putExtra("SIX", six);                                //Passing striker batsman numbe of six hit
                        intent.putExtra("STTIKER", sttiker);                        //Passing full name of striker batsman
                        intent.putExtra("TERGET", terget);                          //Passing bowling team score
                        intent.putExtra("NON_STTIKER", nonSttiker);                 //Passing full name of non-striker batsman
                        intent.putExtra("N_RUN", nRun);                             //Passing non-striker batsman number of run scored
                        intent.putExtra("N_BALL", nBall);                           //Passing non-striker batsman number of ball faced
                        intent.putExtra("N_FOUR", nFour);                           //Passing non-striker batsman number of four hit
                        intent.putExtra("N_SIX", nSix);                             //Passing non-striker batsman number of six hit
                        intent.putExtra("BOLLER", boller);                          //Passing bowler full name
                        intent.putExtra("M_MDN", mdn);                              //Passing bowler number of maiden
                        intent.putExtra("B_RUN", bRun);                             //Passing bowler number of run given
                        intent.putExtra("B_WICKETS", bWekts);                       //Passing bowler number of wickets taken
                        intent.putExtra("B_OVERS", bOvers);                         //Passing bowler number of over bawled
                        intent.putExtra("nBOLLER", nBollar);                        //Passing non-striker bowler full name
                        intent.putExtra("nM_MDN", nMdn);                            //Passing non-striker bowler number of maiden
                        intent.putExtra("nB_RUN", nBrun);                           //Passing non-striker bowler number of runs given
                        intent.putExtra("nB_WICKETS", nBWekts);                     //Passing non-striker bowler number of wickets taken
                        intent.putExtra("nB_OVERS", nbOvers);                       //Passing non-striker bowler number of over bawled

                        mContext.startActivity(intent);
                    }

                }
            });
        } else {
            // For a match with no miniscore, a tap only shows the header status in a dialog and
            // never opens ScoreBoard.
            holder.cvLiveScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert = new AlertDialog.Builder(mContext);
                    alert.setTitle("Info");
                    alert.setMessage("Match not start yet.\n\n" + status);
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert11 = alert.create();
                    alert11.show();
                }
            });
        }
        // The animation runs on every bind, including rebinds of rows already on screen.
        setFadeAnimation(holder.mView);
    }

    /**
     * Scales the item view in from nothing.
     */

    private void setFadeAnimation(View view) {
        // X pivots at the middle of the row; Animation.RELATIVE_TO_PARENT is given for the Y pivot.
        Animation anim = new ScaleAnimation(
                0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_PARENT, 0.5f
        );

        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        return liveScoreList.size();
    }

    /**
     * The holder looks up only the card at creation. The other views are looked up again on every
     * setLiveScore call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTeam1, tvTeam2, tvBatTeamScore, tvOvers, tvStatus, tvMnum, tvSrc;
        ImageView ivTeam1, ivTeam2;
        View mView;
        CardView cvLiveScore;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            cvLiveScore = (CardView) mView.findViewById(R.id.cvLiveScore);
        }

        public void setLiveScore(String imgUrl1, String imgUrl2, String team1, String team2, String score, String overs,
                          String mnum, String status, String src) {

            //Find all views of the layout
            ivTeam1 = (ImageView) mView.findViewById(R.id.ivTeam1);
            ivTeam2 = (ImageView) mView.findViewById(R.id.ivTeam2);
            tvTeam1 = (TextView) mView.findViewById(R.id.tvTeam1);
            tvTeam2 = (TextView) mView.findViewById(R.id.tvTeam2);
            tvBatTeamScore = (TextView) mView.findViewById(R.id.tvBatTeamScore);
            tvOvers = (TextView) mView.findViewById(R.id.tvOvers);
            tvMnum = (TextView) mView.findViewById(R.id.tvMnum);
            tvStatus = (TextView) mView.findViewById(R.id.tvStatus);
            tvSrc = (TextView) mView.findViewById(R.id.tvSrc);

            //Set value on views
            Picasso.get().load(imgUrl1).placeholder(R.drawable.default_flag).fit().into(ivTeam1);
            Picasso.get().load(imgUrl2).placeholder(R.drawable.default_flag).fit().into(ivTeam2);
            tvTeam1.setText(team1);
            tvTeam2.setText(team2);
            tvBatTeamScore.setText(score);
            tvOvers.setText(overs);
            tvMnum.setText(mnum);
            tvStatus.setText(status);
            tvSrc.setText(src);
        }
    }
}
