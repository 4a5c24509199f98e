/*
 * Shows a list of RankingDataClass entries in a RecyclerView, one ranking_item_view row per entry,
 * with its position, team name and ranking as plain text. The adapter keeps the list it was given
 * and reads it on every bind and count, so rows only change after the caller changes that list and
 * notifies the adapter.
 */
package beldarix.parmer.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import beldarix.parmer.Model.RankingDataClass;
import beldarix.parmer.R;

public class LiveTvAdapter extends RecyclerView.Adapter<LiveTvAdapter.ViewHolder> {


    String url;

    private Context mcontext;


    private List<RankingDataClass> rankingDataClass;
    private InterstitialAd interstitialAd;


    String name1, name2, imageurl_1, imageurl_2, yid, date;


    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private OnItemClickListener mListener;


    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * The context inflates every row, and the list is stored as passed rather than copied.
     */
    public LiveTvAdapter(Context mcontext, List<RankingDataClass> rankingDataClass) {
        this.mcontext = mcontext;
        this.rankingDataClass = rankingDataClass;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's own size parameters apply.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.ranking_item_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The three values are strings and go onto the row unformatted; RecyclerView only asks for
        // positions below getItemCount.
        RankingDataClass rdc = rankingDataClass.get(i);
        String position = rdc.getPosition();
        String teamName = rdc.getTeamName();
        String ranking = rdc.getRanking();
        viewHolder.tvPos.setText(position);
        viewHolder.tvTeam.setText(teamName);
        viewHolder.tvRanking.setText(ranking);

    }

    @Override
    public int getItemCount() {
        return rankingDataClass.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPos, tvTeam, tvRanking;



        /**
         * The three TextViews are looked up once here and reused each time this holder is bound to
         * another entry.
         */
        public ViewHolder(@NonNull final View itemView) {
            super(itemView);


            tvPos = (TextView) itemView.findViewById(R.id.tvPos);
            tvTeam = (TextView) itemView.findViewById(R.id.tvTeam);
            tvRanking = (TextView) itemView.findViewById(R.id.tvRanking);

        }

    }


}
