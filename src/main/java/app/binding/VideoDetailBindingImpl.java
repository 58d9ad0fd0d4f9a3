/*
 * Binds a video detail layout of twelve mapped views plus the root: a video player, an action
 * button, download views, a loading view, link texts and a love count. The public constructor
 * looks the views up by id, and the private one passes them to the parent. invalidateAll then
 * marks the binding dirty and requests a rebind, and executeBindings clears the flag. With no
 * variables or observed fields, setVariable and onFieldChange always return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.background.hd.live.wallpaper.R;
import com.prisanex.box.view.ExoVideoPlayer;
import com.prisanex.box.view.LoadingView;

public class VideoDetailBindingImpl extends AbstractVideoDetailBinding {

  /**
   * Maps each of the twelve ids to slots 1 to 12; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.video_player, 1);
    sViewsWithIds.put(R.id.action_button, 2);
    sViewsWithIds.put(R.id.download_container, 3);
    sViewsWithIds.put(R.id.download_view, 4);
    sViewsWithIds.put(R.id.download_text, 5);
    sViewsWithIds.put(R.id.download_progress, 6);
    sViewsWithIds.put(R.id.loading_view, 7);
    sViewsWithIds.put(R.id.link_text1, 8);
    sViewsWithIds.put(R.id.link_text2, 9);
    sViewsWithIds.put(R.id.love_count_view, 10);
    sViewsWithIds.put(R.id.link_text3, 11);
    sViewsWithIds.put(R.id.loading_success, 12);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  /**
   * Starts with every bit set, so the binding reads as pending until executeBindings first runs.
   */
  public long mDirtyFlags = -1L;

  public VideoDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 13 slots: the root plus the twelve mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private VideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes slots in the parent's argument order, not slot order: 2 first, then 4, 5, 7, 12, 11,
    // 1, 8, 9, 10, 3 and 6. Each cast must match the type of the view found at that id, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0, (Button) bindings[2], (RelativeLayout) bindings[4], (TextView) bindings[5], (RelativeLayout) bindings[7], (LoadingView) bindings[12], (TextView) bindings[11], (ExoVideoPlayer) bindings[1], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[3], (ImageView) bindings[6]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root under the data binding key, so the library can find it from
    // the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Kept last so requestRebind() runs only after every field is assigned.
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
   * Sets the flag under the lock, then asks the base class to schedule executeBindings.
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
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
   * Nothing is observed, since super got a local field count of 0, so no field change triggers a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
