package com.sp.android_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom-sheet dialog fragment base. onCreateView inflates the layout, then runs initView,
 * initDate and initListener.
 */
public abstract class BaseBottomFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(createViewLayoutId(), container, false);
        initView(view);
        initDate();
        initListener();
        return view;
    }

    public abstract int createViewLayoutId();

    /**
     * The fragment's presenter, or null when it has none.
     */
    public abstract BasePresenter createPresenter();

    public abstract void initView(View view);

    public void initDate() {
    }

    public void initListener() {
    }
}
