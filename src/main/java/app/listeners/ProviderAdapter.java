/*
 * Adapter for a RecyclerView that lists the providers held by ProviderActivity, all rows using one
 * view type. onCreateViewHolder inflates the provider row and caches its title, four icon slots
 * and icon layout in a ProviderViewHolder. onBindViewHolder fills those views for a position and
 * attaches click and long-click listeners that carry the position back to the activity. The count
 * is read from activity.providers on each call, so it follows that list directly.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.lemke.oneurl.R;
import de.lemke.oneurl.ui.ProviderActivity;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import provider.ProviderInfoAction;
import provider.ShortUrlProvider;

import kotlin.collections.CollectionsKt;

public final class ProviderAdapter extends Adapter<ViewHolder> {
    public final ProviderActivity activity;

    public ProviderAdapter(ProviderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return activity.providers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ImageView[] views = new ImageView[4];
        ProviderViewHolder viewHolder = (ProviderViewHolder) holder;
        View rootView = viewHolder.rootLayout;
        TextView titleView = viewHolder.title;
        ProviderActivity activity = this.activity;
        ArrayList list = activity.providers;
        titleView.setText(((ShortUrlProvider) list.get(position)).getName());
        List icons = ((ShortUrlProvider) list.get(position)).getIcons(activity);
        views[0] = viewHolder.icon1;
        views[1] = viewHolder.icon2;
        views[2] = viewHolder.icon3;
        views[3] = viewHolder.icon4;
        // The four slots are fixed, so a provider with more than four icons shows only its first
        // four.
        Iterator iterator = CollectionsKt.listOf(views).iterator();
        int index = 0;
        // Show one icon slot per provider icon and hide the rest
        while (iterator.hasNext()) {
            Object o = iterator.next();
            int nextIndex = index + 1;
            // Guards the counter against int overflow; with four elements it cannot trigger.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ImageView view = (ImageView) o;
            // Every slot is set on every bind because holders are recycled: with two icons, slots
            // 0 and 1 get images and become VISIBLE, and slots 2 and 3 become GONE and take no
            // space, clearing any state left by an earlier row.
            if (index < icons.size()) {
                view.setImageResource(((ProviderInfoAction) icons.get(index)).getIconRes());
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            index = nextIndex;
        }
        // Fresh listeners on each bind capture the current position; the row gets code 0 and the
        // icon layout code 1.
        rootView.setOnClickListener(new ProviderClickListener(activity, position, 0));
        viewHolder.iconLayout.setOnClickListener(new ProviderClickListener(activity, position, 1));
        rootView.setOnLongClickListener(new ProviderLongClickListener(activity, position));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; group is still passed so
        // the row's layout params are resolved.
        View view = LayoutInflater.from(activity).inflate(R.layout.listview_item_provider, group, false);
        ProviderViewHolder viewHolder = new ProviderViewHolder(view);
        // The row's root must be a LinearLayout, or this cast throws.
        LinearLayout layout = (LinearLayout) view;
        viewHolder.rootLayout = layout;
        View titleView = layout.findViewById(R.id.providerTitle);
        viewHolder.title = (TextView) titleView;
        View icon1View = layout.findViewById(R.id.providerIcon1);
        viewHolder.icon1 = (ImageView) icon1View;
        View icon2View = layout.findViewById(R.id.providerIcon2);
        viewHolder.icon2 = (ImageView) icon2View;
        View icon3View = layout.findViewById(R.id.providerIcon3);
        viewHolder.icon3 = (ImageView) icon3View;
        View icon4View = layout.findViewById(R.id.providerIcon4);
        viewHolder.icon4 = (ImageView) icon4View;
        View iconLayoutView = layout.findViewById(R.id.providerIconLayout);
        viewHolder.iconLayout = (LinearLayout) iconLayoutView;
        return viewHolder;
    }
}
