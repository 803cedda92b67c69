/*
 * Shows one circular thumbnail per category name, loading the asset "allcat/<name>/p1.webp" for
 * each name, and reports the tapped category's position to the Cliker callback. The item count is
 * the length of the array passed in, so that array must not be null.
 */
package garrevik.photosuit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import suite.dresses.editor.recover.R;

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.Holder> {

    Cliker cliker;
    private final String[] AllCategory;
    public HorizontalAdapter(Cliker cliker, String[] allcategory) {
        this.cliker = cliker;
        this.AllCategory = allcategory;
    }

    @Override
    public HorizontalAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_hori, parent, false);

        return new HorizontalAdapter.Holder(itemView);
    }

    @Override
    public void onBindViewHolder(final HorizontalAdapter.Holder holder, final int position) {
        Picasso.get().load("file:///android_asset/allcat/"+ AllCategory[position]+"/p1.webp").into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // Reports the position captured at bind time.
              cliker.onclick(position);

            }
        });

    }


    @Override
    public int getItemCount() {
        return AllCategory.length;
    }

    public class Holder extends RecyclerView.ViewHolder {

        CircleImageView imageView;
        public Holder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.iv_item);
        }
    }

    /**
     * Callback for taps, given the index into the category array.
     */
    public interface Cliker{
        void onclick(int postion);
    }
}
