/*
 * Subclasses AppListAdapter and overrides only view-holder creation. Binding, item count and tap
 * handling stay those of the parent; only the inflated layout changes.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.belnebex.fastcricline.R;

import java.util.ArrayList;

/**
 * AppListAdapter for the market's grid: the same items and taps, each item an icon over the name.
 */
public class GridAppAdapter extends AppListAdapter {

    public GridAppAdapter(Context c, ArrayList<AppList.AppItem> a) {
        super(c, a);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This writes the parent's itemView field on every holder creation, so the field holds the
        // most recently inflated view. Passing false for attachToRoot leaves adding the view to
        // the RecyclerView.
        itemView = this.inflater.inflate(R.layout.app_grid_item, parent, false);
        return new AppViewHolder(itemView);
    }
}
