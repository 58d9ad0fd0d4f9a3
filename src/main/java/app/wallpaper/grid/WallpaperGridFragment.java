/*
 * Shows one wallpaper category's items as a two-column thumbnail grid and opens WallpaperActivity
 * at the item tapped. The category id comes from the fragment arguments; without arguments it
 * stays 0.
 */
package app.wallpaper.grid;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ThumbnailAdapter;
import app.binding.WallpaperBaseBinding;
import app.data.WallpaperRepository;
import app.decoration.GridSpacingDecoration;
import app.ui.base.BaseBindingFragment;

import com.background.hd.live.wallpaper.R;
import com.prisanex.box.activity.WallpaperActivity;
import com.prisanex.box.model.WallpaperData;

import com.blankj.utilcode.util.SizeUtils;

public class WallpaperGridFragment extends BaseBindingFragment<WallpaperBaseBinding> implements ThumbnailAdapter.ThumbnailClickListener {

    public int categoryId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallpapers;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // The category must be present in WallpaperRepository; findWallpaper's null result is
            // not checked before data.items is read.
            categoryId = getArguments().getInt(WallpaperData.CATEGORY_ID);
        }
        WallpaperData data = WallpaperRepository.getInstance().findWallpaper(categoryId);
        ThumbnailAdapter adapter = new ThumbnailAdapter(getActivity(), data.items, categoryId, this);
        // The span count of 2 here must match the last argument of the spacing decoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.addItemDecoration(new GridSpacingDecoration(getActivity(), SizeUtils.dp2px(20.0F), SizeUtils.dp2px(15.0F), 2));
        binding.listView.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onThumbnailClick(int index) {
        // Passes the category and the index reported by the adapter, which WallpaperActivity
        // receives as the starting position.
        WallpaperActivity.start(getActivity(), categoryId, index);
    }
}
