package garrevik.photosuit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import suite.dresses.editor.recover.R;

public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<String> bitmaps;
    Context context;
    ClikerGrid cliker;
    private int selectedPos = RecyclerView.NO_POSITION;
    /**
     * Callback for taps, given the adapter position of the tapped image.
     */
    public interface ClikerGrid {
        void onclickgrid(int postion);
    }

    public GridAdapter(Context context, List<String> bitmaps, ClikerGrid cliker) {
        this.bitmaps = bitmaps;
        this.context = context;
        this.cliker = cliker;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType, which produces only 0 and 1, and each is mapped to
        // its own holder class.
        switch (viewType) {
            case 0:
                return new ViewHolderOnline(LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_row, parent, false));
            case 1:
                return new ViewHolderOffline(LayoutInflater.from(parent.getContext()).inflate(R.layout.itemgrid, parent, false));
             default:
                View itemView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.test_item_1, parent, false);
                return new Holder(itemView);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Switching on the holder's own view type keeps each cast matched to the holder that
        // onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case 0:
                ViewHolderOnline viewHolderOnline = (ViewHolderOnline) holder;
                RequestCreator creator = Picasso.get()
                        .load("file:///android_asset/" + bitmaps.get(position));
                creator.placeholder(R.drawable.img_placeholder);
                creator.into(viewHolderOnline.imageView);
                viewHolderOnline.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured at bind time.
                        cliker.onclickgrid(position);
                    }
                });
                break;
            case 1:
                ViewHolderOffline viewHolderOffline = (ViewHolderOffline) holder;
                // Same load as type 0, so the two types differ only in layout and holder class.
                RequestCreator creatorr = Picasso.get()
                        .load("file:///android_asset/" + bitmaps.get(position));
                creatorr.placeholder(R.drawable.img_placeholder);
                creatorr.into(viewHolderOffline.imageView);

                viewHolderOffline.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cliker.onclickgrid(position);
                    }
                });
               
                break;

        }
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 give type 1 and every later position gives type 0; a list of five
        // names yields the types 1, 1, 1, 0, 0.
        if (position > 2) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Holder for any view type other than 0 and 1, holding the image and background layout from
     * test_item_1.
     */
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
     * Holder for view type 0, built from gridview_row.
     */
    class ViewHolderOnline extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public FrameLayout frame;

        public ViewHolderOnline(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fr_cat_item_img);
            frame = itemView.findViewById(R.id.frame);


        }
    }

    /**
     * Holder for view type 1, built from itemgrid.
     */
    class ViewHolderOffline extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public FrameLayout frame;

        public ViewHolderOffline(View itemView) {
            super(itemView);
            // The cast requires fr_cat_item_img in itemgrid to be a CircleImageView; any other
            // view class there throws ClassCastException when the holder is created.
            imageView = (CircleImageView) itemView.findViewById(R.id.fr_cat_item_img);
            frame = itemView.findViewById(R.id.frame);
        }
    }
}
