/*
 * Shows the wallpaper categories as a vertical list and routes taps on it. initViews reads the
 * list from the shared repository and wires the adapter, layout manager and spacing. It registers
 * this fragment for adapter actions and for VIP button clicks, and onCategoryAction then uses the
 * same list to look up a category id by position.
 */
package app.wallpaper.grid;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.background.hd.live.wallpaper.R;
import com.prisanex.box.activity.CategoryActivity;
import com.prisanex.box.activity.VipActivity;
import com.prisanex.box.activity.WallpaperActivity;
import com.prisanex.box.model.WallpaperData;

import app.ui.base.BaseBindingFragment;
import app.adapter.CategoryAdapter;
import app.binding.CategoryBaseBinding;
import app.data.WallpaperRepository;
import app.decoration.LastItemSpacingDecoration;

import java.util.List;

public class CategoryFragment extends BaseBindingFragment<CategoryBaseBinding> implements CategoryAdapter.CategoryClickListener {

    public List<WallpaperData> mediaList;

    @Override
    public void setupView() {
        // Pushes the list below the status bar by sizing the spacer to the status bar's height;
        // requestLayout applies the changed params.
        binding.spacer.getLayoutParams().height = BarUtils.getStatusBarHeight();
        binding.spacer.requestLayout();
    }

    @Override
    public void onCategoryAction(int id, int position, int index) {
        // Action id 1 opens the category screen, and any other id opens the wallpaper screen at
        // the given index.
        if (id == 1) {
            CategoryActivity.start(getActivity(), mediaList.get(position).id);
        } else {
            WallpaperActivity.start(getActivity(), mediaList.get(position).id, index);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void initViews() {
        mediaList = WallpaperRepository.getInstance().loadWallpapers();
        // When the repository has no list yet, the list view gets no adapter, but the VIP button
        // is still wired below.
        if (mediaList != null) {
            CategoryAdapter adapter = new CategoryAdapter(getActivity(), mediaList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.listView.setLayoutManager(layoutManager);
            binding.listView.setAdapter(adapter);
            binding.listView.addItemDecoration(new LastItemSpacingDecoration(SizeUtils.dp2px(15.0F), mediaList.size()));
        }
        binding.vipButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vip_button: {
                VipActivity.start(getActivity(), 5);
                break;
            }
            default: {
                break;
            }
        }
    }
}
