/*
 * Subclasses give a layout id and three setup hooks. The platform calls onCreate on first show or
 * create, so views exist only from then on and are looked up in initView.
 */
package com.sp.android_common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Dialog base. onCreate sets the content view, then runs initView, initData and initListener.
 */
public abstract class BaseDialog extends Dialog {

    public Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView so that findViewById inside the hooks finds the
        // inflated views.
        setContentView(getDialogViewId());
        initView();
        initData();
        initListener();
    }

    public abstract int getDialogViewId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
