/*
 * Shows a list of image files, one inflated item per file, with Picasso loading each file into the
 * item's image view. Tapping an image opens PreviewActivity and passes that file's path in the
 * "path" extra. The adapter keeps the list it was given, so the item count and the click target
 * both follow that list's contents.
 */
package garrevik.photosuit.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import garrevik.photosuit.activity.PreviewActivity;

import suite.dresses.editor.recover.R;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.Holder> {

    Context context;
    List<File> files;

    public CreationAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public CreationAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_creation, parent, false);

        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(CreationAdapter.Holder holder, final int position) {
        // Picasso loads the file asynchronously into the recycled holder's image view, so the
        // image may appear after the bind returns.
        Picasso.get().load(files.get(position)).into(holder.iv_src);

        holder.iv_src.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored context starts the activity, so it must be able to launch one.
                Intent intent=new Intent(context,PreviewActivity.class);
                // The path is read from the list when the image is tapped, using the position
                // captured when the view was bound.
                intent.putExtra("path",files.get(position).getPath());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class Holder extends RecyclerView.ViewHolder {


        ImageView iv_src;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_src = itemView.findViewById(R.id.iv_src);
        }
    }
}
