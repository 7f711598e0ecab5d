package com.sp.android_common.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity base. onCreate sets the content view, binds the views with ButterKnife, creates and
 * attaches the presenter, then runs doGetExtra, initView, initDate and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Activity mContext;
    public BasePresenter mPresenter;
    public Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(createContentView());
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        doGetExtra();
        initView();
        initDate();
        initListener();
        ActivityController.getInstance().addActivity(this);
    }

    /**
     * Layout resource id of the screen.
     */
    public abstract int createContentView();

    /**
     * The screen's presenter, or null when it has none.
     */
    public abstract BasePresenter createPresenter();

    public abstract void initView();

    /**
     * Reads the starting intent's extras; runs before initView.
     */
    public void doGetExtra() {
    }

    public void initDate() {
    }

    public void initListener() {
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        ActivityController.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
