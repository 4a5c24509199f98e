/*
 * Feeds a RecyclerView with fixture rows showing two teams, their flag images, match status, time,
 * date and an id. onCreateViewHolder inflates the fixture row, and the holder caches its eight
 * views. onBindViewHolder copies one FictureItem into those views, loads both flags through
 * Picasso and then starts a scale-in animation on the row. The item list is held by reference, so
 * the row count tracks its current size.
 */
package beldarix.parmer.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import beldarix.parmer.Model.FictureItem;
import beldarix.parmer.R;

public class FictureAdapter extends RecyclerView.Adapter<FictureAdapter.FictureViewHolder> {

    Context mContext;
    private ArrayList<FictureItem> fictureItems;
    /**
     * Duration in milliseconds, passed to setDuration for the scale-in animation.
     */
    private static final int FADE_DURATION=800;

    public FictureAdapter(Context context, ArrayList<FictureItem> items){
        mContext=context;
        fictureItems=items;
    }
    @NonNull
    @Override
    public FictureViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.fixture_item,viewGroup,false);
        return  new FictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FictureViewHolder fictureViewHolder, int i) {
        // Item for this adapter position, where i runs from 0 to getItemCount() minus one.
        final FictureItem currentItem=fictureItems.get(i);

        String img_utl_1=currentItem.getImg_url_1();
        String img_utl_2=currentItem.getImg_url_2();
        String txt_team_1=currentItem.getTeam_1();
        String txt_team_2=currentItem.getTeam_2();
        String match_stutus=currentItem.getMatchStutus();
        String time=currentItem.getmTime();
         String date=currentItem.getmDate();
         String id=currentItem.getId();

        fictureViewHolder.txt_team_1.setText(txt_team_1);
        fictureViewHolder.txt_team_2.setText(txt_team_2);
        fictureViewHolder.match_stutus.setText(match_stutus);
        fictureViewHolder.match_time.setText(time);
        fictureViewHolder.match_date.setText(date);
        // The view named stutus receives the item's id, not its match status.
        fictureViewHolder.stutus.setText(id);


        // Picasso shows default_flag until the download finishes. fit() waits for the ImageView to
        // be measured and scales the image to its bounds. A new load into a recycled view replaces
        // the earlier request on it, so a stale flag does not land in the wrong row.
        Picasso.get().load(img_utl_1)
                .placeholder(R.drawable.default_flag)
                .fit()
                .into(fictureViewHolder.img_team_flag_1);
        // Same pipeline for the second team's flag, with its own request on its own view.
        Picasso.get().load(img_utl_2)
                .placeholder(R.drawable.default_flag)
                .fit()
                .into(fictureViewHolder.img_team_flag_2);

        // This runs on every bind, so a row replays the animation each time it is scrolled back
        // into view and rebound.
        setFadeAnimation(fictureViewHolder.itemView);

    }




    public class FictureViewHolder extends RecyclerView.ViewHolder{

        TextView txt_team_1,txt_team_2,match_stutus,match_time,match_date,stutus;
        ImageView img_team_flag_1,img_team_flag_2;
        public FictureViewHolder(@NonNull View itemView) {
            super(itemView);
            img_team_flag_1=(ImageView)itemView.findViewById(R.id.img_team_flag_1);
            img_team_flag_2=(ImageView)itemView.findViewById(R.id.img_team_flag_2);
            txt_team_1=(TextView)itemView.findViewById(R.id.txt_team_1);
            txt_team_2=(TextView)itemView.findViewById(R.id.txt_team_2);
            match_stutus=(TextView) itemView.findViewById(R.id.txt_match_stutus);
            match_time=(TextView) itemView.findViewById(R.id.txt_match_time);
            match_date=(TextView)itemView.findViewById(R.id.txt_match_date);
            stutus=(TextView)itemView.findViewById(R.id.txt_stutus);
        }
    }

    /**
     * Grows the row on both axes from zero to full size over FADE_DURATION (800 ms), with X
     * pivoting at the middle of the row and Y at the middle of the parent.
     */
    private void setFadeAnimation(View view){
        ScaleAnimation animation=new ScaleAnimation(0.0f,1.0f,0.0f,1.0f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_PARENT,0.5f);
        animation.setDuration(FADE_DURATION);
        view.startAnimation(animation);
    }

    @Override
    public int getItemCount() {
        // Reads the list's size at call time, so changes to the shared list need a notify call
        // before the view reflects them.
        return fictureItems.size();
    }
}
