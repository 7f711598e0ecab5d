/*
 * A centered, full-width hint dialog with a message and one button that the back key cannot
 * dismiss. Its views exist only after onCreate, so the text setters take effect only once the
 * dialog has been shown. A click on the button goes to LeftClickListener, which dismisses the
 * dialog and then calls the optional listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import my.gov.norlenix.spaymerchant.R;

public class HintDialog extends Dialog {

    /**
     * Null until onCreate runs, which for a Dialog happens on the first show().
     */
    public TextView contentView;
    public TextView leftButton;
    /**
     * Optional, and LeftClickListener reads it at click time, so it may be set before or after
     * show().
     */
    public Callback listener;

    public HintDialog(@NonNull Context context) {
        super(context, R.style.transparentDialog);
    }

    /**
     * Does nothing before onCreate or for null or empty text, so the layout's default label stays.
     */
    public void setLeftText(String text) {
        if (leftButton != null) {
            if (!TextUtils.isEmpty(text)) {
                leftButton.setText(text);
            }
        }
    }

    public void setContentText(String text) {
        if (contentView != null) {
            if (!TextUtils.isEmpty(text)) {
                contentView.setText(text);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);
        setCancelable(false);
        Window window = getWindow();

        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        contentView = findViewById(R.id.tv_content);
        leftButton = findViewById(R.id.tv_left);

        leftButton.setOnClickListener(new LeftClickListener(this));
    }

    public interface Callback {

        void onLeftClick();
    }
}
