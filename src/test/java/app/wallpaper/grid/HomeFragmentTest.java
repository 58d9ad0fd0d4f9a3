/*
 * Checks the home tab of MainActivity: a tab strip and a ViewPager over the catalog's categories,
 * a banner of cards with video players, and the wallpaper grid behind each page. home builds the
 * activity, gives it one second of clock and keeps it in main so taps can be traced through its
 * started intents. Some tests read the catalog shown first; others wait until the catalog from the
 * ApiServer replaces it, also when the cached copy in SPUtils cannot be read.
 */
package app.wallpaper.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.prisanex.box.AppTestRunner;
import com.prisanex.box.Loop;
import com.prisanex.box.activity.MainActivity;
import com.prisanex.box.activity.WallpaperActivity;
import com.prisanex.box.model.WallpaperData;
import com.prisanex.box.view.WallpaperPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import app.data.WallpaperRepository;

@RunWith(AppTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by home, so a test must call home before reading started activities.
     */
    private MainActivity main;

    private HomeFragment home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Loop.run(1);
        return main.wallpapersFragment;
    }

    /**
     * Reads the tab adapter's categories in order, giving the tab titles as shown.
     */
    private static List<String> tabNames(HomeFragment home) {
        List<String> names = new ArrayList<>();
        for (WallpaperData data : home.tabAdapter.categories) {
            names.add(data.display_category_name);
        }
        return names;
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        HomeFragment home = home();
        // A tab tap must move the pager, and the pager change must in turn move the selection
        // flags in wallpapers.
        home.binding.tabList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, home.binding.viewPager.getCurrentItem());

        home.binding.viewPager.setCurrentItem(0);
        assertTrue(home.wallpapers.get(0).isSelected);
        assertFalse(home.wallpapers.get(1).isSelected);
    }

    @Test
    public void thumbnailTapOpensThatWallpaper() {
        HomeFragment home = home();
        home.binding.tabList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Loop.run(1);
        // Gets the grid fragment for page 1 from the pager adapter.
        WallpaperGridFragment grid = (WallpaperGridFragment) home.pagerAdapter.instantiateItem(home.binding.viewPager, 1);
        RecyclerView list = grid.binding.listView;
        // Lays the grid out at a fixed 1080 by 1920 so its item holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries page 1's category id and the tapped item's position, 1.
        assertEquals(home.wallpapers.get(1).id, next.getIntExtra("categroy_id", -1));
        assertEquals(1, next.getIntExtra("wallpapar_position", -1));
    }

    @Test
    public void bannerTapOpensItsWallpaper() {
        HomeFragment home = home();
        // Card 2 of the banner; its first child's first child is the view that takes the tap.
        View card = (View) home.binding.bannerView.cardAdapter.cards.get(2);
        ((android.view.ViewGroup) ((android.view.ViewGroup) card).getChildAt(0)).getChildAt(0).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        // The card's tap must open category id 1 at position 1.
        assertEquals(1, next.getIntExtra("categroy_id", -1));
        assertEquals(1, next.getIntExtra("wallpapar_position", -1));
    }

    @Test
    public void serverCatalogReplacesTheBundledOneOnScreen() {
        HomeFragment home = home();
        // Up to 20 s of clock; the wait ends once Cities is among the tabs, the sign that the
        // server catalog has been applied.
        assertTrue(Loop.until(() -> tabNames(home).contains("Cities"), 20));
        // After the replacement the tabs are exactly these three, in this order, with one pager
        // page each.
        assertEquals(List.of("Live", "Cities", "Nature"), tabNames(home));
        assertEquals(3, home.binding.viewPager.getAdapter().getCount());
        home.binding.viewPager.setCurrentItem(1);
        Loop.run(1);
        WallpaperGridFragment grid = (WallpaperGridFragment) home.pagerAdapter.instantiateItem(home.binding.viewPager, 1);
        // Page 1 shows Cities, which the server catalog gives id 4, as ServerCallsTest also
        // expects.
        assertEquals(4, grid.categoryId);
    }

    @Test
    public void withABrokenCacheTheServerCatalogStillFillsTheTabs() {
        // An unreadable value under the cache key, written before the activity starts, so start-up
        // finds a broken cache.
        SPUtils.getInstance().put("box_wallpapar_cache", "broken");
        HomeFragment home = home();
        // Waits only for the tab adapter to exist, then expects the server's three tabs.
        assertTrue(Loop.until(() -> home.tabAdapter != null, 20));
        assertEquals(List.of("Live", "Cities", "Nature"), tabNames(home));
        assertEquals(3, home.binding.viewPager.getAdapter().getCount());
    }

    @Test
    public void theBannerVideoPlaysAgainAfterAFailedPrepareOrALostSurface() {
        HomeFragment home = home();
        View card = (View) home.binding.bannerView.cardAdapter.cards.get(2);
        // The same nested view as in bannerTapOpensItsWallpaper, here taken as its
        // WallpaperPlayer.
        WallpaperPlayer player = (WallpaperPlayer) ((ViewGroup) ((ViewGroup) card).getChildAt(0)).getChildAt(0);
        // Prepares end only when the test says so, as a slow file would.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(home.getActivity(), player.videoUri), new ShadowMediaPlayer.MediaInfo(1000, -1));

        // A surface makes the player create and prepare a MediaPlayer; it is kept to check that an
        // error replaces it.
        player.onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        MediaPlayer failed = player.mediaPlayer;
        shadowOf(failed).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // After MEDIA_ERROR_UNKNOWN the player must hold a new MediaPlayer, not the failed one.
        assertNotSame(failed, player.mediaPlayer);

        // Losing the surface and getting a new one must prepare again; once prepared, the new
        // player must be started.
        player.onSurfaceTextureDestroyed(player.getSurfaceTexture());
        player.onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        shadowOf(player.mediaPlayer).invokePreparedListener();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.mediaPlayer).getState());
    }

    @Test
    public void aCategoryWhoseItemsAreAllCopyrightedIsHiddenWhileAdsAreOn() {
        WallpaperRepository repository = WallpaperRepository.getInstance();
        // No screen is built here, so the repository returns its own load: two categories, with id
        // 3 absent.
        assertEquals(2, repository.loadWallpapers().size());
        assertEquals(null, repository.findWallpaper(3));
    }
}
