/*
 * Binds wallpaper items into item_category_wallpaper rows. Every row shows its cover from
 * cover_url. When mediaType is 1, the row also shows a looping player fed from a raw resource. A
 * tap reports the row position through VideoClickListener.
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

import app.binding.AbstractWallpaperPlayerBinding;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Only the value 1 enables the player; it is read on every bind.
     */
    public int mediaType;
    public List<WallpaperData.ItemsBean> items;
    public VideoClickListener listener;

    public VideoListAdapter(Context con, List<WallpaperData.ItemsBean> items, int type, VideoClickListener listener){
        this.context=con;
        this.mediaType = type;
        this.items=items;
        this.listener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final AbstractWallpaperPlayerBinding view = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_category_wallpaper, parent, false);
        return new VideoListViewHolder(view.getRoot());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AbstractWallpaperPlayerBinding binding = DataBindingUtil.getBinding(holder.itemView);
        final WallpaperData.ItemsBean data = this.items.get(position);

        if (binding != null){
            if (mediaType == 1){
                binding.player.setVisibility(View.VISIBLE);
                binding.player.setAutoReplay(true);
                // The item name without .mp4 is taken as a raw resource name. For example,
                // clip.mp4 resolves raw/clip, and an unknown name yields id 0.
                int resourceId = this.context.getResources().getIdentifier(data.name.replace(".mp4",""), "raw", this.context.getPackageName());
                binding.player.setVideoUri(Uri.parse("android.resource://" + this.context.getPackageName() + "/" + resourceId));
            } else
                binding.player.setVisibility(View.INVISIBLE);
            // The cover is set even when video plays, and cover_url must not be null for
            // Uri.parse.
            binding.imageView.setImageURI(Uri.parse(data.cover_url));
            // The listener must be non-null, because it is invoked directly.
            holder.itemView.setOnClickListener(v -> listener.onVideoClick(position));
        }
    }

    public class VideoListViewHolder extends RecyclerView.ViewHolder {

        public VideoListViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface VideoClickListener {
        public void onVideoClick(int position);
    }
}
