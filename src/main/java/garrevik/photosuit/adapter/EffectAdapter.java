/*
 * Shows a row of effect preview bitmaps and highlights at most one of them as selected. A tap on a
 * bitmap reports its position to the Cliker callback, and the caller decides what that means. The
 * caller may then call setSelection, which toggles the highlight and redraws every item. The
 * selected item gets the white background and all others get the appColor background.
 */
package garrevik.photosuit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import suite.dresses.editor.recover.R;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.Holder> {

    ArrayList<Bitmap> bitmaps;
    Context context;
    Cliker cliker;

/**
 * Index of the highlighted item, or NO_POSITION when none is highlighted.
 */
private int selectedPos = RecyclerView.NO_POSITION;

    public EffectAdapter(Context context, ArrayList<Bitmap> bitmaps, Cliker cliker) {
        this.bitmaps = bitmaps;
        this.context = context;
        this.cliker = cliker;
    }

    @Override
    public EffectAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.test_item_1, parent, false);

        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(EffectAdapter.Holder holder, final int position) {
        holder.iv_src.setImageBitmap(bitmaps.get(position));

        holder.iv_src.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Both branches set a color, so a recycled holder never keeps the background of the item
        // it showed before.
        if (position == selectedPos) {
            holder.layoutBg.setBackgroundColor(context.getResources().getColor(R.color.white));

        } else {
            holder.layoutBg.setBackgroundColor(context.getResources().getColor(R.color.appColor));

        }
        // This only reports the bound position; the adapter does not change the selection here, so
        // the highlight moves only if the callback calls setSelection.
        holder.iv_src.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cliker.onclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }


    public class Holder extends RecyclerView.ViewHolder {


        ImageView iv_src;
        LinearLayout layoutBg;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_src = itemView.findViewById(R.id.image);
            layoutBg = itemView.findViewById(R.id.layoutBg);

        }
    }

    /**
     * Callback for taps, given the adapter position of the tapped bitmap.
     */
    public interface Cliker {
        void onclick(int postion);
    }

    /**
     * Selecting the position that is already selected clears it: with 2 selected, setSelection(2)
     * sets NO_POSITION, while setSelection(4) moves the highlight to 4. notifyDataSetChanged
     * rebinds all items, so both the old and the new item repaint.
     */
    public void setSelection(int position) {
        if (selectedPos == position) {
            selectedPos = RecyclerView.NO_POSITION;
        } else {
            selectedPos = position;
        }
        notifyDataSetChanged();
    }
}
