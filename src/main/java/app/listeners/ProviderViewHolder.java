package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the provider list (layout listview_item_provider); ProviderAdapter fills in the views. */
public final class ProviderViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields start null, and the constructor leaves them so. Whoever creates the holder must
     * assign them before binding reads them.
     */
    public LinearLayout rootLayout;
    public TextView title;
    public ImageView icon1;
    public ImageView icon2;
    public ImageView icon3;
    public ImageView icon4;
    public LinearLayout iconLayout;

    public ProviderViewHolder(View view) {
        super(view);
    }
}
