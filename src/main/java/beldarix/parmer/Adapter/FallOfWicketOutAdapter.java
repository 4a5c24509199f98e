/*
 * Feeds a RecyclerView with fall-of-wicket rows, each pairing one wicket record's runs and over
 * with the name of the player at the same index in a second list. The constructor keeps both lists
 * by reference. onCreateViewHolder inflates the row layout, the holder looks up its three text
 * views once, and onBindViewHolder fills them for each position. The row count follows the wicket
 * list alone.
 */
package beldarix.parmer.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import beldarix.parmer.Model.FallOfwicket;
import beldarix.parmer.Model.Players;
import beldarix.parmer.R;

public class FallOfWicketOutAdapter extends RecyclerView.Adapter<FallOfWicketOutAdapter.FallOfWicketViewHolder> {

    Context mContext;
    ArrayList<FallOfwicket> fallOfwickets;
    ArrayList<Players> player;

    /**
     * Both lists are stored as given, not copied, so player needs at least as many entries as
     * fallOfwickets.
     */
    public FallOfWicketOutAdapter(Context context, ArrayList<FallOfwicket> fallOfwickets, ArrayList<Players> player) {
        this.mContext = context;
        this.fallOfwickets = fallOfwickets;
        this.player = player;


    }

    @NonNull
    @Override
    public FallOfWicketViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fall_of_wicket_index, viewGroup, false);

        return new FallOfWicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FallOfWicketViewHolder fallOfWicketViewHolder, int position) {

        FallOfwicket fallOfwicket = fallOfwickets.get(position);
        String runs = fallOfwicket.getRans();
        String over = fallOfwicket.getOversn();

        // The same position indexes both lists, so if player is shorter than fallOfwickets, get
        // throws IndexOutOfBoundsException for the extra rows.
        Players players = player.get(position);
        // The label shows the name of the player at the same position.
        String name = players.getName();

        fallOfWicketViewHolder.txtBatsmanName.setText(name);
        fallOfWicketViewHolder.txtBatsmanOutrans.setText(runs);
        fallOfWicketViewHolder.txtBatsmanOutOverno.setText(over);


    }

    @Override
    public int getItemCount() {
        // Only the wicket list sets the count, so player entries past its size are never shown.
        return fallOfwickets.size();
    }

    public class FallOfWicketViewHolder extends RecyclerView.ViewHolder {

        TextView txtBatsmanName, txtBatsmanOutrans, txtBatsmanOutOverno;

        public FallOfWicketViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are found once per holder, so rebinding a recycled row only sets text.
            txtBatsmanName = (TextView) itemView.findViewById(R.id.txtFallBatsmanName);
            txtBatsmanOutrans = (TextView) itemView.findViewById(R.id.txtBatsman_out_ran);
            txtBatsmanOutOverno = (TextView) itemView.findViewById(R.id.txtBatsman_out_over);

        }
    }
}
