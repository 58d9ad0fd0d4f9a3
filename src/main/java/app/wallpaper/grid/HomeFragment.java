/*
 * Drives the home screen: a horizontal tab strip of wallpaper categories, a view pager with one
 * page per category, and an auto-scrolling video banner. initViews builds the tabs, pager and
 * banners from the shared list and starts a fetch unless one is already running. refreshData
 * rebuilds the screen once the list is available. Tab taps go to onSelect, and banner taps go
 * through WallpaperClickListener, which reads bannerItems by position.
 */
package app.wallpaper.grid;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.prisanex.box.BaseApplication;
import com.background.hd.live.wallpaper.R;
import com.prisanex.box.activity.VipActivity;
import com.prisanex.box.manager.CenterLayoutManager;
import com.prisanex.box.model.WallpaperData;
import com.prisanex.box.view.WallpaperPlayer;

import app.ui.base.BaseBindingFragment;
import app.adapter.CategorySelectAdapter;
import app.adapter.WallpaperPagerAdapter;
import app.binding.HomeBaseBinding;
import app.data.LocaleHelper;
import app.data.WallpaperDataCallback;
import app.data.WallpaperRepository;
import app.decoration.EdgeSpacingDecoration;
import app.dialog.banner.BannerItem;
import app.model.BannerData;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseBindingFragment<HomeBaseBinding> implements CategorySelectAdapter.SelectListener {

    public List<WallpaperData> wallpapers;
    /**
     * loadBanners replaces this with the repository's banner list on each call, and banner clicks
     * index into it at click time.
     */
    public List<BannerData> bannerItems = new ArrayList<>();
    public List<BannerItem<Integer>> bannerFactories = new ArrayList<>();
    public CategorySelectAdapter tabAdapter;
    public WallpaperPagerAdapter pagerAdapter;
    public CenterLayoutManager layoutManager;

    // Fragment and banner position that a banner page's click listener reads
    static class BannerItemHolder {

        /**
         * Index of this banner page within bannerItems at the time the page was built.
         */
        int position;
        HomeFragment homeFragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void setupView() {
        binding.headerSpacer.getLayoutParams().height = BarUtils.getStatusBarHeight();
        binding.headerSpacer.requestLayout();
        binding.toolbar.getLayoutParams().height = BarUtils.getStatusBarHeight();
        binding.toolbar.requestLayout();

        // Setup Toolbar
        final int offset = SizeUtils.dp2px(250.0F);
        // The toolbar starts transparent, and AppBarOffsetListener raises its alpha to 1 as the
        // app bar collapses by offset pixels, which is 250dp converted to pixels.
        binding.toolbar.setAlpha(0f);
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this, offset));
    }

    @Override
    public void initViews() {
        // If this is null, tabs, pager and banners stay unset until refreshData gets a list.
        wallpapers = WallpaperRepository.getInstance().loadWallpapers();

        // Setup Tab
        if (wallpapers != null) {
            loadBanners();
            tabAdapter = new CategorySelectAdapter(getActivity(), wallpapers, this);
            layoutManager = new CenterLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.tabList.setLayoutManager(layoutManager);
            binding.tabList.setAdapter(tabAdapter);
            binding.tabList.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(20.0F), wallpapers.size()));
            // Needs tabAdapter and layoutManager, which are set just above, and a non-empty list,
            // because it reads position 0.
            selectItem(0);

            // Setup Pager
            pagerAdapter = new WallpaperPagerAdapter(getFragmentManager(), wallpapers);
            binding.viewPager.setAdapter(pagerAdapter);
            // A limit equal to the page count keeps every category page alive once it has been
            // created.
            binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            binding.viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
        }

        // Load wallpaper data
        WallpaperRepository repository = WallpaperRepository.getInstance();
        // The flag is set before the request, so later initViews calls, such as the one from
        // refreshData, start no second fetch while the flag stays true.
        if (!repository.loading) {
            repository.loading = true;
            Map<String, String> parameters = new HashMap<>();
            parameters.put("language", LocaleHelper.getInstance().getLanguage());
            parameters.put("version", "15");
            parameters.put("minor_version", "3");
            ApiClient.getInstance(BaseApplication.instance).fetchWallpapers(parameters, new WallpaperDataCallback(repository));
        }

        binding.vipButton.setOnClickListener(this);
    }

    /**
     * Clears isSelected on every entry and then sets it on one, so exactly one tab is marked. The
     * adapter is then pointed at the list and redrawn, and the strip scrolls to that tab; position
     * must be within the list.
     */
    public final void selectItem(int position) {
        for (WallpaperData data : wallpapers) data.isSelected = false;
        wallpapers.get(position).isSelected = true;
        tabAdapter.categories = wallpapers;
        tabAdapter.notifyDataSetChanged();
        layoutManager.smoothScrollToPosition(binding.tabList, new RecyclerView.State(), position);
    }

    @Override
    public void onSelect(int position) {
        selectItem(position);
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * Returns early with the banner hidden when there are no banners. Otherwise it builds one view
     * factory and one resource id per banner, at matching indexes, and hands both lists to the
     * banner view.
     */
    public final void loadBanners() {
        // These clears act on the lists held before the reassignment just below.
        bannerItems.clear();
        bannerFactories.clear();
        bannerItems = WallpaperRepository.getInstance().getBanners();
        if (bannerItems.size() == 0) {
            binding.bannerView.setVisibility(View.GONE);
            return;
        }
        final List images = new ArrayList<>();
        for (int i = 0; i < bannerItems.size(); ++i) {
            // Makes a final copy of i, because the anonymous factory below captures it.
            final int position = i;
            BannerItem<Integer> factory = new app.wallpaper.grid.BannerItemHolder<Integer>() {
                @Override
                public View createView(Context ctx, Integer resId) {
                    WallpaperPlayer view = new WallpaperPlayer(HomeFragment.this.getActivity());
                    view.setAutoReplay(true);
                    view.setVideoUri(Uri.parse("android.resource://" + ctx.getPackageName() + "/" + resId));
                    final BannerItemHolder holder = new BannerItemHolder();
                    holder.position = position;
                    holder.homeFragment = HomeFragment.this;
                    view.setOnClickListener(new WallpaperClickListener(holder));
                    return view;
                }
            };
            bannerFactories.add(factory);
            images.add(Integer.valueOf(bannerItems.get(i).resId));
        }

        binding.bannerView.setScrollDirection(0);
        binding.bannerView.setPages(bannerFactories, images);
        binding.bannerView.setAutoScroll(true);
        binding.bannerView.setScrollDuration(3000);
        binding.bannerView.setScrollTime(500);
    }

    /**
     * Reloads the shared list. A null list leaves the screen unchanged, and a list that arrives
     * before the pager exists sends setup through initViews.
     */
    public void refreshData() {
        wallpapers = WallpaperRepository.getInstance().loadWallpapers();
        if (wallpapers != null) {
            // pagerAdapter exists only if initViews saw a non-null list; else initViews makes it now.
            if (pagerAdapter == null) {
                initViews();
                return;
            }
            loadBanners();
            // Resets the tab selection to the first category on every refresh.
            selectItem(0);
            pagerAdapter.wallpapers = wallpapers;
            pagerAdapter.notifyDataSetChanged();
        }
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
