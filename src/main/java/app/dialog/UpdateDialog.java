/*
 * A centered, full-width update prompt whose only interactive view is its image, which is wired to
 * UpdateClickListener. Neither the back key nor a touch outside closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import my.gov.norlenix.spaymerchant.R;

public class UpdateDialog extends Dialog {

    public ImageView updateImage;
    public Context context;
    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.transparentDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        Window window = getWindow();

        // getWindow() can be null, and then the dialog keeps its theme's size and position.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // Stays null until the first show() calls onCreate, so the click listener is attached only
        // then.
        updateImage = findViewById(R.id.iv_update);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        updateImage.setOnClickListener(new UpdateClickListener(this));
    }

}
