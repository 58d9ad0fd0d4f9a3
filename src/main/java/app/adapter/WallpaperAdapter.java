/*
 * Fills the horizontal list nested in each CategoryAdapter row with one preview per item of a
 * single category. Rows show the item cover. When mediaType is 1, rows also run a looping player
 * on the matching raw resource. Taps go to the category listener as action type 2, carrying the
 * owning category's index and the item's position within it.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.background.hd.live.wallpaper.R;
import com.prisanex.box.model.WallpaperData;

import com.blankj.utilcode.util.LogUtils;
import app.binding.AbstractWallpaperPreviewBinding;

import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter {

    public int mediaType;

    public Context context;
    public List<WallpaperData.ItemsBean> items;
    /**
     * The same listener object the parent CategoryAdapter uses, so item taps and category taps
     * arrive at one handler.
     */
    public CategoryAdapter.CategoryClickListener listener;
    /**
     * Set once by the parent for the row that owns this list, and sent with every item tap.
     */
    public int categoryIndex;

    public WallpaperAdapter(Context con, List<WallpaperData.ItemsBean> items,
                            CategoryAdapter.CategoryClickListener listener, int categoryIndex, int mediaType){
        this.context=con;
        this.mediaType = mediaType;
        this.items=items;
        this.listener=listener;
        this.categoryIndex=categoryIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final AbstractWallpaperPreviewBinding view = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_category_child_wallpaper, parent, false);
        return new WallpaperAdapter.VideoItemHolder(view.getRoot());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AbstractWallpaperPreviewBinding binding = DataBindingUtil.getBinding(holder.itemView);
        final WallpaperData.ItemsBean data = this.items.get(position);
        if (binding != null){
            if (mediaType == 1){
                binding.player.setVisibility(View.VISIBLE);
                binding.player.setAutoReplay(true);
                LogUtils.d("video name = ", data.name);
                // The item name without .mp4 is used as the raw resource name; for example,
                // sea.mp4 maps to raw/sea, and a missing name gives id 0.
                int resourceId = this.context.getResources().getIdentifier(data.name.replace(".mp4",""), "raw", this.context.getPackageName());
                binding.player.setVideoUri(Uri.parse("android.resource://" + this.context.getPackageName() + "/" + resourceId));
            } else
                binding.player.setVisibility(View.INVISIBLE);
            // The cover is loaded in every mode from cover_url.
            binding.imageView.setImageURI(Uri.parse(data.cover_url));
            holder.itemView.setOnClickListener(v -> {
                // Action type 2 distinguishes an item tap from the parent's type 1 category tap.
                listener.onCategoryAction(2, categoryIndex, position);
            });
        }
    }

    public class VideoItemHolder extends RecyclerView.ViewHolder {

        public VideoItemHolder(final View itemView) {
            super(itemView);
        }
    }
}
