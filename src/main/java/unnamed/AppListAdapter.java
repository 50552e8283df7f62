/*
 * Shows a RecyclerView list of app entries, each with a name and a Glide-loaded icon. Tapping a
 * row's action view opens the entry's link in a view intent when AdConfig.isOnline reports a
 * connection, and otherwise shows a toast. onCreateViewHolder inflates the row layout, and the
 * holder caches its child views. onBindViewHolder then fills those views by position from the list
 * given to the constructor. That list is kept by reference, so getItemCount follows its current
 * size.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnebex.fastcricline.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    Context context;
    /**
     * Holds only the most recently inflated row; each holder keeps its own reference to its row.
     */
    View itemView;
    ArrayList<AppList.AppItem> apps;
    LayoutInflater inflater;
    int pendingCount = 0;

    public AppListAdapter(Context c, ArrayList<AppList.AppItem> a) {
        context = c;
        apps = a;

        // The inflater is obtained once from the given context and reused for every row.
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies layout params.
        itemView = this.inflater.inflate(R.layout.app_list_item, parent, false);
        return new AppViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, final int position) {
        holder.nameView.setText(apps.get(position).appName);
        Glide.with(context).load(apps.get(position).appIcon).into(holder.iconView);

        holder.actionView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(AdConfig.isOnline(context)) {
                    // The link is read from the list when the click happens, using the position
                    // this row was bound with.
                    Uri uri = Uri.parse(apps.get(position).appLink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // setFlags replaces, rather than adds to, any flags already on the intent.
                    // Clear-task takes effect only with new-task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * ViewHolder
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextView nameView, actionView;
        ImageView iconView;


        /**
         * Views are looked up once per inflated row, so rebinding a recycled row skips repeated
         * findViewById calls.
         */
        public AppViewHolder(View itemView) {
            super(itemView);

            actionView = itemView.findViewById(R.id.app_action);
            iconView = itemView.findViewById(R.id.app_icon);
            nameView = itemView.findViewById(R.id.app_name);
            container = itemView.findViewById(R.id.app_container);
        }
    }
}
