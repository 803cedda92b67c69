/*
 * Shows one circular thumbnail per file in the given array, decoded at reduced size. On tap it
 * passes that file's absolute path, not its position, to the Cliker callback. The item count is
 * the array length, so the array must not be null.
 */
package garrevik.photosuit.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import suite.dresses.editor.recover.R;

public class SuitAdapter extends RecyclerView.Adapter<SuitAdapter.Holder> {

    Cliker cliker;
    private final File[] AllCategory;
    public SuitAdapter(Cliker cliker, File[] AllCategory) {
        this.cliker = cliker;
        this.AllCategory = AllCategory;
    }

    @Override
    public SuitAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_hori, parent, false);

        return new SuitAdapter.Holder(itemView);
    }

    @Override
    public void onBindViewHolder(final SuitAdapter.Holder holder, final int position) {

        // Logs each bind at error level with the file's absolute path.
        Log.e("TAG", "onBindViewHolder: "+ AllCategory[position].getAbsolutePath());
       RequestCreator creator= Picasso.get().load(AllCategory[position]);
       // Decodes to fit within 282x500 pixels, keeping the aspect ratio, to keep memory bounded.
       // onlyScaleDown leaves images already smaller than that at their own size.
       creator.resize(282,500);
       creator.centerInside();
       creator.onlyScaleDown();
              creator.into(holder.imageView);



        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // The path is looked up in the array at tap time, using the position captured when
              // the view was bound.
              cliker.onclick(AllCategory[position].getAbsolutePath());

            }
        });

    }


    @Override
    public int getItemCount() {
        return AllCategory.length;
    }

    /**
     * Holder whose image view must be a CircleImageView in item_hori.
     */
    public class Holder extends RecyclerView.ViewHolder {

        CircleImageView imageView;
        public Holder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.iv_item);
        }
    }

    /**
     * Callback for taps, given the absolute path of the tapped file.
     */
    public interface Cliker{
        void onclick(String path);
    }
}
