/*
 * Hosts three tabs (home wallpapers, categories, settings) as fragments inside layout_content.
 * Each fragment is created lazily the first time its tab is chosen; after that it is only hidden
 * and shown, so it stays in memory. The activity registers with EventBus in initViews and
 * unregisters in onDestroy. While registered, it forwards wallpaper-load and cache-clean messages
 * to whichever fragments exist. Back presses are ignored for the first second.
 */
package com.prisanex.box.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.background.hd.live.wallpaper.R;
import common.util.EventBus;

import app.ui.base.BaseBindingActivity;
import app.binding.AbstractFrameListBinding;
import app.dialog.CleanCacheDialog;
import app.wallpaper.grid.CategoryFragment;
import app.wallpaper.grid.HomeFragment;
import app.wallpaper.grid.SettingsFragment;

public class MainActivity extends BaseBindingActivity<AbstractFrameListBinding> {

    /**
     * The three fragment fields stay null until their tab is first shown. Every method that
     * touches them checks for null first.
     */
    public HomeFragment wallpapersFragment;
    public CategoryFragment categoriesFragment;
    public SettingsFragment settingsFragment;
    /**
     * Flipped to true 1000 ms after initViews by a delayed post on a tab label. Until then
     * onBackPressed drops every back press.
     */
    public boolean exitReady = false;

    @Override
    public void initViews() {
        EventBus.register(this);

        showTab(0);
        binding.thirdLabel.postDelayed(() -> exitReady = true, 1000L);
    }

    public void showTab(int position) {
        // Resets all three tabs to their unselected icon with the label visible. The matching case
        // below then marks only the chosen tab. Position 0 uses the second slot (home), 1 the
        // first slot (categories) and 2 the third slot (settings).
        binding.secondImage.setImageResource(R.drawable.tab_home_normal);
        binding.firstImage.setImageResource(R.drawable.tab_category_normal);
        binding.thirdImage.setImageResource(R.drawable.tab_settings_normal);
        binding.secondLabel.setVisibility(View.VISIBLE);
        binding.firstLabel.setVisibility(View.VISIBLE);
        binding.thirdLabel.setVisibility(View.VISIBLE);

        switch (position) {
            case 0:
                binding.secondImage.setImageResource(R.drawable.tab_home_selected);
                binding.secondLabel.setVisibility(View.GONE);
                // When a fragment is new, it is added in the same transaction that shows it, so it
                // is attached and made visible by a single commit.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (wallpapersFragment == null) {
                    wallpapersFragment = new HomeFragment();
                    transaction.add(R.id.layout_content, wallpapersFragment);
                }
                // hideAllFragments commits its own transaction before this one is committed. The
                // show below is therefore applied after the hides, and only the chosen fragment
                // ends up visible.
                hideAllFragments();
                transaction.show(wallpapersFragment);
                transaction.commit();
                break;
            case 1:
                binding.firstImage.setImageResource(R.drawable.tab_category_selected);
                binding.firstLabel.setVisibility(View.GONE);
                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                if (categoriesFragment == null) {
                    categoriesFragment = new CategoryFragment();
                    transaction2.add(R.id.layout_content, categoriesFragment);
                }
                hideAllFragments();
                transaction2.show(categoriesFragment);
                transaction2.commit();
                break;
            case 2:
                binding.thirdImage.setImageResource(R.drawable.tab_settings_selected);
                binding.thirdLabel.setVisibility(View.GONE);
                FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                if (settingsFragment == null) {
                    settingsFragment = new SettingsFragment();
                    transaction3.add(R.id.layout_content, settingsFragment);
                }
                hideAllFragments();
                transaction3.show(settingsFragment);
                transaction3.commit();
                break;
        }
    }

    /**
     * Hides every fragment created so far in one separately committed transaction and skips the
     * null fields. showTab relies on the hides being applied before its own show.
     */
    public void hideAllFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (wallpapersFragment != null) {
            transaction.hide(wallpapersFragment);
        }
        if (categoriesFragment != null) {
            transaction.hide(categoriesFragment);
        }
        if (settingsFragment != null) {
            transaction.hide(settingsFragment);
        }
        transaction.commit();
    }

    public void showDialog() {
        CleanCacheDialog dialog = new CleanCacheDialog(this);
        dialog.setListener(new CleanCacheCallback(this));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Until exitReady flips, back does nothing. After that, normal back handling applies.
        if (exitReady) {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    // State is intentionally not saved.
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    public void onClick(View v) {
        // Maps label ids to tab positions: first_label gives 1, second_label keeps the default 0,
        // and third_label gives 2. Any other view returns without changing tabs.
        int position = 0;
        switch (v.getId()) {
            case R.id.first_label: position = 1; break;
            case R.id.second_label:
                break;
            case R.id.third_label: position = 2; break;
            default: return;
        }

        showTab(position);
    }

    /**
     * Refreshes the home fragment only if its tab has been opened; otherwise there is nothing to
     * refresh.
     */
    public void onWallpaperDataLoadFinished(String message) {
        if (wallpapersFragment != null) {
            wallpapersFragment.refreshData();
        }
    }

    /**
     * Updates the shown cache size only when the settings fragment exists.
     */
    public void onCleanCacheFinishedMessage(String message) {
        if (settingsFragment != null) {
            settingsFragment.updateCacheSize();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.unregister(this);
    }
}
