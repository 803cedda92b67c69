/*
 * Lists font file names as text rows, each shown without its extension and drawn in its own
 * typeface loaded from the assets "fonts" folder. Rows are inflated from the given layout resource
 * and reuse a ViewHolder stored in the view's tag.
 */
package garrevik.photosuit.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import suite.dresses.editor.recover.R;

public class TextAdapter extends ArrayAdapter {

    private ArrayList items = new ArrayList();
    private Context context;
    private int resourceId;

    public TextAdapter(Context context, int resource, ArrayList items) {
        super(context, resource, items);
        this.resourceId = resource;
        this.context = context;
        this.items = items;
    }

    static class ViewHolder {
        TextView textView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The context must be an Activity, since it is cast to reach the layout inflater.
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(resourceId, parent, false);
            holder = new ViewHolder();
            holder.textView =  convertView.findViewById(R.id.list_view_item_font);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String item = (String) items.get(position);
        String regular = (String) items.get(position);
        // The extension is cut from the last dot only when a dot appears after the first
        // character: "Lobster.Regular.ttf" shows "Lobster.Regular", while ".ttf" stays as it is
        // because its dot is at index 0.
        item = item.indexOf(".") > 0 ? item.substring(0, item.lastIndexOf(".")) : item;
        holder.textView.setText(item);
        // Uses the full file name, so "Lobster.ttf" loads fonts/Lobster.ttf; a new Typeface is
        // created on every bind.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + regular);
        holder.textView.setTypeface(tf);
        return convertView;
    }
}
