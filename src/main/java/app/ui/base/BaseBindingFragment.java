/*
 * Base for fragments built on data binding. onCreateView inflates getLayoutId into binding without
 * attaching it to the container, then runs setupView and initViews in that order. It returns the
 * binding's root as the fragment's view. Subclasses give the layout id, the view setup and
 * onClick. The other lifecycle callbacks call super and then log.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends Fragment implements View.OnClickListener /* 添加对本实例的事件监听 */ {

    /**
     * Set in onCreateView; null before the fragment's view is created.
     */
    public T binding;


    // 创建fragment的视图并绑定布局
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root itself;
        // the container only supplies layout parameters.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        setupView();
        initViews();
        return binding.getRoot();
    }

    /**
     * Empty hook that runs after binding is set and before initViews.
     */
    public void setupView() {
    }

    /**
     * 获取布局id
     */
    public abstract int getLayoutId();


    /**
     * 初始化布局控件
     */
    public abstract void initViews();

//定义一系列生命周期函数

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i("======onStop======");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.i("======onActivityCreated======");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i("======onDestroy======");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("======onPause======");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("======onResume======");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("======onStart======");
    }

}
