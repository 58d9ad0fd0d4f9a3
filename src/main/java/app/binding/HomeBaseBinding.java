/*
 * Abstract binding for the home screen layout. It holds the app bar, VIP button, banner, view
 * pager, header spacer, tab list and toolbar as final fields, and the constructor assigns each of
 * them once, right after ViewDataBinding's setup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.prisanex.box.view.banner.CardBanner;

public abstract class HomeBaseBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final ImageView vipButton;

  public final CardBanner bannerView;

  public final Space headerSpacer;

  public final RecyclerView tabList;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  /**
   * The parameters run appBar, vipButton, bannerView, viewPager, headerSpacer, tabList,
   * toolbar, which is not the field order. Casts at the call site must follow this order.
   */
  public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView vipButton, CardBanner bannerView, ViewPager viewPager,
      Space headerSpacer, RecyclerView tabList, Toolbar toolbar) {
    // The base class is set up first, and the assignments below then store each view so that
    // fragments can reach it through the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.vipButton = vipButton;
    this.bannerView = bannerView;
    this.viewPager = viewPager;
    this.headerSpacer = headerSpacer;
    this.tabList = tabList;
    this.toolbar = toolbar;
  }

}
