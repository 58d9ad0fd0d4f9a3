/*
 * Shows one row per WallpaperData category: a title, a cover that cycles through four sample
 * drawables, and a horizontal nested list of that category's items drawn by WallpaperAdapter. Both
 * levels report taps through the one CategoryClickListener. This adapter sends action type 1 with
 * the category index and 0. The nested adapter sends type 2 with the category index and the item
 * index. The category list is stored as given, not copied.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import com.blankj.utilcode.util.SizeUtils;

import com.background.hd.live.wallpaper.R;
import com.prisanex.box.model.WallpaperData;

import app.binding.AbstractRecyclerListBinding;
import app.decoration.LeadingSpacingDecoration;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<WallpaperData> categories;
    /**
     * Shared with every nested WallpaperAdapter, so one handler receives both category taps and
     * item taps.
     */
    public CategoryClickListener listener;

    public CategoryAdapter(Context con, List<WallpaperData> categories, CategoryClickListener listener){
        this.context=con;
        this.categories=categories;
        this.listener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Rows are inflated through data binding so onBindViewHolder can get the binding back from
        // the row root with getBinding; the holder keeps no references of its own.
        final AbstractRecyclerListBinding view = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_category_parent, parent, false);
        return new CategoryAdapter.CategoryViewHolder(view.getRoot());
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AbstractRecyclerListBinding binding = DataBindingUtil.getBinding(holder.itemView);
        final WallpaperData data = this.categories.get(position);
        // getBinding gives null for a view that data binding did not create, and such a row is
        // left unbound.
        if (binding != null) {
            binding.titleText.setText(data.display_category_name);
            binding.container.setOnClickListener(v -> {
                listener.onCategoryAction(1, position, 0);
            });

            // Covers repeat every four rows: position 5 gives 5 % 4 = 1 and so backimg_sample2.
            switch (position % 4){
                case 0:
                    binding.cover.setImageResource(R.drawable.backimg_sample1);
                    break;
                case 1:
                    binding.cover.setImageResource(R.drawable.backimg_sample2);
                    break;
                case 2:
                    binding.cover.setImageResource(R.drawable.backimg_sample3);
                    break;
                case 3:
                    binding.cover.setImageResource(R.drawable.backimg_sample4);
                    break;
            }

            // A fresh child adapter and layout manager are set on every bind, so a recycled row
            // shows the newly bound category's items.
            final WallpaperAdapter wadapter = new WallpaperAdapter(this.context, data.items, this.listener, position, data.id);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            // A recycled row keeps the decoration of its first bind.
            if (binding.recyclerView.getItemDecorationCount() == 0) {
                binding.recyclerView.addItemDecoration(new LeadingSpacingDecoration(SizeUtils.dp2px(15.0f)));
            }
            binding.recyclerView.setAdapter(wadapter);
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CategoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface CategoryClickListener {
        public void onCategoryAction(int actionType, int categoryIndex, int actionIndex);
    }
}
