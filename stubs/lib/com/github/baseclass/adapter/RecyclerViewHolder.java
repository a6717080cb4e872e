// Stand-in for the BaseClass library's RecyclerViewHolder: a ViewHolder that finds (and caches) the
// row's child views by id.
package com.github.baseclass.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) { super(itemView); }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public TextView getTextView(int id) { return (TextView) getView(id); }

    public ImageView getImageView(int id) { return (ImageView) getView(id); }
}
