/*
 * Drives the categories tab of MainActivity, a list of rows that each hold a horizontal list of
 * wallpapers, and follows taps to CategoryActivity and WallpaperActivity. categoriesTab opens the
 * tab and lays the row list out at a fixed screen size, since RecyclerView only creates view
 * holders during layout; each inner list must be laid out the same way before its items can be
 * found. The assertions compare intent extras and screen contents with the fragment's mediaList,
 * so they hold for whatever catalog is loaded.
 */
package app.wallpaper.grid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.box.AppTestRunner;
import com.prisanex.box.Loop;
import com.prisanex.box.activity.CategoryActivity;
import com.prisanex.box.activity.MainActivity;
import com.prisanex.box.activity.WallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.binding.AbstractRecyclerListBinding;
import androidx.databinding.DataBindingUtil;

@RunWith(AppTestRunner.class)
public class CategoryFragmentTest {

    private static void layOut(View view) {
        // Exact 1080 by 1920 specs give every list the same size, so the same positions have view
        // holders in every test.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static MainActivity categoriesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first_label tab switches to the categories fragment; one second of clock lets it
        // bind before layout.
        main.findViewById(com.background.hd.live.wallpaper.R.id.first_label).performClick();
        Loop.run(1);
        layOut(main.categoriesFragment.binding.listView);
        return main;
    }

    @Test
    public void aRowTapOpensTheCategoryScreenWithItsTitleAndItems() {
        MainActivity main = categoriesTab();
        RecyclerView rows = main.categoriesFragment.binding.listView;
        // Row 1's binding gives access to its container and its inner list.
        AbstractRecyclerListBinding row = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(1).itemView);
        row.container.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent that was started, so its id, title and item count must come from
        // what the row tap put in that intent.
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        int id = main.categoriesFragment.mediaList.get(1).id;
        assertEquals(id, category.categoryId);
        assertEquals(main.categoriesFragment.mediaList.get(1).display_category_name, category.binding.titleView.getText().toString());
        assertEquals(main.categoriesFragment.mediaList.get(1).items.size(), category.binding.recyclerView.getAdapter().getItemCount());

        layOut(category.binding.recyclerView);
        // Item 1 of the category's grid must open WallpaperActivity at position 1 of the same
        // category.
        category.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent wallpaper = shadowOf(category).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), wallpaper.getComponent().getClassName());
        assertEquals(id, wallpaper.getIntExtra("categroy_id", -1));
        assertEquals(1, wallpaper.getIntExtra("wallpapar_position", -1));
    }

    @Test
    public void anItemTapInARowOpensThatWallpaper() {
        MainActivity main = categoriesTab();
        RecyclerView rows = main.categoriesFragment.binding.listView;
        AbstractRecyclerListBinding row = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(0).itemView);
        // The inner list of row 0 needs its own layout before item 2 has a view holder.
        layOut(row.recyclerView);
        row.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), intent.getComponent().getClassName());
        // The intent names the row's category and the tapped item's position, 2, not the row's
        // position.
        assertEquals(main.categoriesFragment.mediaList.get(0).id, intent.getIntExtra("categroy_id", -1));
        assertEquals(2, intent.getIntExtra("wallpapar_position", -1));
    }

    @Test
    public void aRowBoundAgainKeepsOneLeadingSpace() {
        MainActivity main = categoriesTab();
        RecyclerView rows = main.categoriesFragment.binding.listView;
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        // Forces every visible row to be bound again; after the new layout, position 0 must be
        // served by the same holder, so the check below sees a rebind, not a new row.
        rows.getAdapter().notifyDataSetChanged();
        layOut(rows);
        assertEquals(first, rows.findViewHolderForAdapterPosition(0));
        AbstractRecyclerListBinding row = DataBindingUtil.getBinding(first.itemView);
        // Binding the row twice must still leave exactly one item decoration on its inner list.
        assertEquals(1, row.recyclerView.getItemDecorationCount());
    }
}
