/*
 * Binds wallpaper items into item_wallpaper rows. Every row gets its cover from cover_url. When
 * mediaType is 1, the row also plays a looping video taken from the app's raw resources. A tap
 * reports the row position through ThumbnailClickListener.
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
import app.binding.AbstractWallpaperVideoBinding;

import java.util.List;

/**
 * Same binding rules as VideoListAdapter, but with the item_wallpaper layout and its own
 * click listener.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<WallpaperData.ItemsBean> items;
    /**
     * Fixed for the adapter's life: 1 turns on video playback in every row, and any other value
     * shows covers only.
     */
    public int mediaType;
    public ThumbnailClickListener listener;

    public ThumbnailAdapter(Context con, List<WallpaperData.ItemsBean> items, int type, ThumbnailClickListener listener){
        this.context=con;
        this.items=items;
        this.mediaType = type;
        this.listener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final AbstractWallpaperVideoBinding view = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_wallpaper, parent, false);
        return new ThumbnailViewHolder(view.getRoot());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AbstractWallpaperVideoBinding binding = DataBindingUtil.getBinding(holder.itemView);
        final WallpaperData.ItemsBean data = this.items.get(position);

        if (binding != null){
            if (mediaType == 1){
                binding.player.setVisibility(View.VISIBLE);
                binding.player.setAutoReplay(true);
                // The raw resource is looked up by the item name minus its .mp4 suffix, so
                // ocean.mp4 looks up raw/ocean. getIdentifier returns 0 when no resource has that
                // name.
                int resourceId = this.context.getResources().getIdentifier(data.name.replace(".mp4",""), "raw", this.context.getPackageName());
                LogUtils.d("video name = ", data.name);
                // An android.resource URI built from the package name and the numeric id lets the
                // player read the packaged raw file.
                binding.player.setVideoUri(Uri.parse("android.resource://" + this.context.getPackageName() + "/" + resourceId));
            } else
                binding.player.setVisibility(View.INVISIBLE);
            // The cover is set in both modes; Uri.parse needs a non-null cover_url.
            binding.imageView.setImageURI(Uri.parse(data.cover_url));
            // Passes the position captured at bind time.
            holder.itemView.setOnClickListener(v -> listener.onThumbnailClick(position));
        }
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ThumbnailClickListener {
        public void onThumbnailClick(int position);
    }
}
