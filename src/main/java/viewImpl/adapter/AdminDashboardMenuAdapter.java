/*
 * Shows the admin dashboard menu as tiles, one per DashboardMenuItem in the list given to the
 * constructor, and reports a tapped tile's item to a MenuClickListener. Every row uses the same
 * layout and holder, so viewType plays no part. The list reference is fixed at construction, and
 * this class offers no method to replace it.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import java.util.List;

import model.vo.DashboardMenuItem;

public class AdminDashboardMenuAdapter extends RecyclerView.Adapter {

    private TranslationHelper textHelper;
    private List menuItems;
    private MenuClickListener clickListener;
    private Context context;

    public AdminDashboardMenuAdapter(Context context, List menuItems, MenuClickListener clickListener) {
        this.menuItems = menuItems;
        this.clickListener = clickListener;
        this.context = context;
        this.textHelper = new TranslationHelper(context, null);
    }

    class AdminDashboardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_menu_name)
        TextView tvMenuName;
        @BindView(R.id.iv_menu_icon)
        ImageView ivMenuIcon;

        public AdminDashboardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public AdminDashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_admin_dashboard_menu, parent, false);
        return new AdminDashboardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields no tiles.
        return menuItems == null ? 0 : menuItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMenuItem((AdminDashboardViewHolder) holder, position);
    }

    /**
     * The menu name goes through the translation helper, and the icon is set from the item's
     * resource id. A fresh click listener is attached on each bind and captures this position's
     * item, so a recycled tile reports the item it now shows.
     */
    public void bindMenuItem(AdminDashboardViewHolder holder, final int position) {
        final DashboardMenuItem menuItem = (DashboardMenuItem) menuItems.get(position);
        textHelper.translateText(menuItem.getMenuName(), holder.tvMenuName);
        holder.ivMenuIcon.setImageResource(menuItem.getMenuIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onMenuClick(menuItem);
            }
        });
    }

    public interface MenuClickListener {
        void onMenuClick(DashboardMenuItem menuItem);
    }
}
