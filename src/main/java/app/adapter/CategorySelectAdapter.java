/*
 * Lists categories as selectable tabs: each tab shows the category name, a sample cover chosen by
 * position, and two extra images that are visible only while that category's isSelected flag is
 * set. A tap reports the tab's position through SelectListener. The adapter never changes
 * isSelected itself, so the highlight moves only when the flags are changed elsewhere and the tabs
 * are bound again.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.background.hd.live.wallpaper.R;
import com.prisanex.box.model.WallpaperData;

import app.binding.AbstractImageTripleBinding;

import java.util.List;

public class CategorySelectAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<WallpaperData> categories;
    public SelectListener listener;

    public CategorySelectAdapter(Context con, List<WallpaperData> categories, SelectListener listener){
        this.context=con;
        this.categories=categories;
        this.listener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final AbstractImageTripleBinding view = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_category_tab, parent, false);
        return new SelectViewHolder(view.getRoot());
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AbstractImageTripleBinding binding = DataBindingUtil.getBinding(holder.itemView);
        final WallpaperData data = this.categories.get(position);
        if (binding != null) {
            binding.label.setText(data.display_category_name);

            // Both branches set visibility, because a recycled tab may still show the state of the
            // category it held before.
            if (data.isSelected) {
                binding.thirdImage.setVisibility(View.VISIBLE);
                binding.secondImage.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the images' space, so a tab keeps its size when
                // it is not selected.
                binding.thirdImage.setVisibility(View.INVISIBLE);
                binding.secondImage.setVisibility(View.INVISIBLE);
            }
            // The listener is called without a null check, so one must be passed to the
            // constructor.
            holder.itemView.setOnClickListener(v -> listener.onSelect(position));

            // Same four-cover cycle as the category rows: position 6 gives 6 % 4 = 2 and so
            // backimg_sample3.
            switch (position % 4){
                case 0:
                    binding.firstImage.setImageResource(R.drawable.backimg_sample1);
                    break;
                case 1:
                    binding.firstImage.setImageResource(R.drawable.backimg_sample2);
                    break;
                case 2:
                    binding.firstImage.setImageResource(R.drawable.backimg_sample3);
                    break;
                case 3:
                    binding.firstImage.setImageResource(R.drawable.backimg_sample4);
                    break;
            }
        }
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {

        public SelectViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface SelectListener {
        public void onSelect(int position);
    }
}
