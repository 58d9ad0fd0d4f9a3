/*
 * Binds a video list item layout: a player, a cover image, a card, a progress bar, an action bar
 * and several buttons and texts, thirteen mapped views in all. The public constructor looks them
 * up by id, and the private one passes them to the parent, which keeps seven. invalidateAll then
 * marks the binding dirty and requests a rebind, and executeBindings clears the flag. setVariable
 * and onFieldChange always return false because no variables or fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gcssloop.widget.RCRelativeLayout;
import com.background.hd.live.wallpaper.R;
import com.prisanex.box.view.ExoVideoPlayer;

public class VideoListBindingImpl extends AbstractVideoListBinding {

  /**
   * Maps thirteen ids to slots 1 to 13, leaving slot 0 for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.player_view, 1);
    sViewsWithIds.put(R.id.cover_image, 2);
    sViewsWithIds.put(R.id.card_layout, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
    sViewsWithIds.put(R.id.action_bar, 5);
    sViewsWithIds.put(R.id.download_text, 6);
    sViewsWithIds.put(R.id.progress_container, 7);
    sViewsWithIds.put(R.id.action_text, 8);
    sViewsWithIds.put(R.id.action_container, 9);
    sViewsWithIds.put(R.id.action_arrow, 10);
    sViewsWithIds.put(R.id.collect_view, 11);
    sViewsWithIds.put(R.id.collect_container, 12);
    sViewsWithIds.put(R.id.button_view, 13);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  /**
   * Starts with every bit set, so the binding counts as pending until executeBindings first runs.
   */
  public long mDirtyFlags = -1L;

  public VideoListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 14 slots: the root plus the thirteen mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private VideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 (player_view) reaches videoPlayer, 2 (cover_image) coverImage, 3 (card_layout)
    // cardLayout and 4 (progress_bar) progressBar. The parent also stores slot 5 as container, 7
    // as titleText and 8 as actionBar. Each cast must match the view's type at that id.
    super(bindingComponent, root, 0, (Button) bindings[11], (Button) bindings[13], (RelativeLayout) bindings[5], (RCRelativeLayout) bindings[9], (TextView) bindings[6], (ImageView) bindings[10], (ProgressBar) bindings[4], (ConstraintLayout) bindings[12], (TextView) bindings[7], (RCRelativeLayout) bindings[3], (LinearLayout) bindings[8], (SimpleDraweeView) bindings[2], (ExoVideoPlayer) bindings[1]);
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root under the data binding key, so the library can retrieve it
    // from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Kept after every field assignment so requestRebind() sees a complete binding.
    invalidateAll();
  }

  // No bindings to execute; only clears the dirty flags.
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  // Reports whether any dirty flag is still set.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets the flag to 1 under the lock, so hasPendingBindings turns true before the rebind is
   * requested.
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // Called after the lock is released, so requestRebind() runs without this monitor.
    requestRebind();
  }

  /**
   * The layout has no variables, so every variableId is rejected.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * With a local field count of 0 nothing is observed, so no field change ever asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
