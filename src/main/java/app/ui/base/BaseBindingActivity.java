/*
 * Base for activities built on data binding. onCreate logs, calls onPreCreate, and sets the layout
 * from getLayoutId. On API 23 and above it turns status-bar icons dark. It then binds the first
 * child of the content frame into binding and calls initViews. Subclasses supply the layout id and
 * the view setup, and must implement onClick, which this abstract class leaves open. The remaining
 * lifecycle callbacks call super and then log.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.LogUtils;

//定义一个抽象类继承Activity，使用数据绑定加载布局
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null until onCreate binds the layout, so subclasses should read it from initViews onward.
     */
    public T binding;


    @Override
public void onCreate(Bundle bundle) {
  super.onCreate(bundle);
  LogUtils.i("======onCreate======"); //打印生命周期日志
  onPreCreate(); //设置布局之前的回调

   setContentView(getLayoutId());//设置当前activity的布局



  Window window = getWindow();// 获得window对象


      if (window == null) throw new NullPointerException("Argument 'window' of type Window (#0 out of 2, zero-based) is marked by @androidx.annotation.NonNull but got null for it");
      // 判断window是否为空，如果为空则抛出错误

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 6.0以上安卓才支持的功能

          View decorView = window.getDecorView(); // 获取所处window的视图

          decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // 使状态栏文字和图标变为深色
      }

      setContentView(getLayoutId()); // 设置view的内容，为对应的布局

    DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();

    View contentView = getWindow().getDecorView().findViewById(android.R.id.content); //获取当前window的视图（针对当前布局）
    // getChildAt(0) takes the layout's root as the only child of the content frame; the binding is
    // built for that root view.
    binding = DataBindingUtil.bind(((ViewGroup) contentView).getChildAt(0), bindingComponent); //为当前布局创建绑定类的对象

    // Runs last, so binding is already set when subclasses set up their views.
    initViews(); // 初始化view

      }

    public void onPreCreate() {
    } //占位的初始化方法

    /** * 获取布局id */
    public abstract int getLayoutId();


    /** * 初始化布局控件 */
    public abstract void initViews();


    /**
     * Each lifecycle override calls super first, then logs the callback name.
     */
    @Override public void onDestroy() {
      super.onDestroy();
      LogUtils.i("======onDestroy======"); }
    @Override public void onNewIntent(Intent intent)
    { super.onNewIntent(intent); LogUtils.i("======onNewIntent======"); }
    @Override public void onPause() {
      super.onPause();
      LogUtils.i("======onPause======"); }
    @Override public void onRestart() {
      super.onRestart();
      LogUtils.i("======onRestart======"); }
    @Override public void onResume() {
      super.onResume();
      LogUtils.i("======onResume======"); }
    @Override public void onStart() {
      super.onStart();
      LogUtils.i("======onStart======"); }
    @Override public void onStop() {
      super.onStop();
      LogUtils.i("======onStop======"); }




    }
