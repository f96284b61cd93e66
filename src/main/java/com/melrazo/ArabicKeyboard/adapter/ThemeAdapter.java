/*
 * Lists themes in a RecyclerView: each cell shows its KeyState's getCount value as an image
 * resource and checks its box from isEnabled. A tap on a cell's image or box calls select with the
 * holder's adapter position. select writes the theme to ThemeActivty.themePrefs and to
 * AppPreferences, leaves exactly that item enabled, and redraws every cell.
 */
package com.melrazo.ArabicKeyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melrazo.ArabicKeyboard.ThemeActivty;
import com.melrazo.ArabicKeyboard.model.KeyState;
import com.melrazo.ArabicKeyboard.utils.AppPreferences;
import com.melrazo.arabic.keyboard.english.language.easytyping.R;

import java.util.ArrayList;

/**
 * The RecyclerView twin of ThemeActivty.ThemeGridAdapter: one cell per theme, the checked one is
 * the stored theme, and picking a cell stores its index and checks it alone.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {
    private final Context context;
    private final ArrayList<KeyState> items;
    private final ThemeActivty activity;

    public ThemeAdapter(Context context, ArrayList<KeyState> items, ThemeActivty activity, int selectedTheme) {
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_rowlayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeHolder holder, int position) {
        // Here getCount holds a drawable resource id, not a count; select also stores it under
        // picturePath.
        holder.image.setImageResource(items.get(position).getCount());
        holder.checkBox.setChecked(items.get(position).isEnabled());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void select(int position) {
        // Two separate edits are made: picturePath gets the drawable id and the theme_pref key
        // gets the position, while AppPreferences gets the position and the selected flag as well.
        ThemeActivty.themePrefs.edit().putInt("picturePath", items.get(position).getCount()).apply();
        ThemeActivty.themePrefs.edit().putInt(context.getResources().getString(R.string.theme_pref), position).apply();
        AppPreferences.getInstance().setInt(context.getResources().getString(R.string.theme_pref), position, context);
        AppPreferences.getInstance().setBoolean(context.getResources().getString(R.string.theme_selected_pref), true, context);
        // Every flag is cleared before one is set, so after the full redraw below only the tapped
        // item stays checked.
        for (KeyState item : items) {
            item.setEnabled(false);
        }
        items.get(position).setEnabled(true);
        notifyDataSetChanged();
        Toast.makeText(activity, "Theme Selected  ", Toast.LENGTH_LONG).show();
    }

    public class ThemeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;
        final CheckBox checkBox;

        ThemeHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            checkBox = (CheckBox) itemView.findViewById(R.id.chekboz);
            // Both views send their taps to the holder, so tapping the image or the box selects
            // the theme the same way.
            image.setOnClickListener(this);
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            select(getAdapterPosition());
        }
    }
}
