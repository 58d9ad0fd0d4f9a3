/*
 * Shows one wallpaper category as a two-column video grid. start() passes the category id as an
 * int extra under WallpaperData.CATEGORY_ID. initViews reads the id back, looks the category up in
 * WallpaperRepository, titles the screen with its display name and hands its items to
 * VideoListAdapter. A tap on a grid item reaches onVideoClick with the item's index, which opens
 * WallpaperActivity with the same category id and that index.
 */
package com.prisanex.box.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.background.hd.live.wallpaper.R;
import com.prisanex.box.model.WallpaperData;

import app.ui.base.BaseBindingActivity;
import app.adapter.VideoListAdapter;
import app.binding.AbstractRecyclerSimpleBinding;
import app.data.WallpaperRepository;
import app.decoration.GridSpacingDecoration;
import com.blankj.utilcode.util.SizeUtils;

public class CategoryActivity extends BaseBindingActivity<AbstractRecyclerSimpleBinding> implements VideoListAdapter.VideoClickListener {

    public int categoryId;

    public static void start(Context context, int categoryId) {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra(WallpaperData.CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // A missing extra gives 0. The lookup result is used without a null check, so the
        // repository must already hold this category when the screen opens.
        categoryId = getIntent().getIntExtra(WallpaperData.CATEGORY_ID, 0);
        WallpaperData wallpaperData = WallpaperRepository.getInstance().findWallpaper(categoryId);
        binding.titleView.setText(wallpaperData.display_category_name);
        VideoListAdapter adapter = new VideoListAdapter(this, wallpaperData.items, categoryId, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        // 2 dp and 3 dp are converted to pixels for the item spacing. The trailing 2 matches the
        // two columns of the GridLayoutManager above.
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(this, SizeUtils.dp2px(2.0f), SizeUtils.dp2px(3.0f), 2));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        }
    }

    /**
     * categoryId was stored in initViews, so the detail screen gets the same category as this
     * grid.
     */
    @Override
    public void onVideoClick(int videoItemIndex) {
        WallpaperActivity.start(this, categoryId, videoItemIndex);
    }
}
