/*
 * Handles the hint dialog's button: it dismisses the dialog first, then notifies the dialog's
 * listener if one is set.
 */
package app.dialog;

import android.view.View;

/**
 * 左侧按钮的点击监听：关闭弹窗并通知回调
 */
public class LeftClickListener implements View.OnClickListener {

    public final HintDialog dialog;

    public LeftClickListener(HintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onLeftClick();
        }
    }
}
