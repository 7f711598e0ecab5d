package my.gov.norlenix.spaymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The app's text input field used in layouts (amount, mobile number). It behaves as
 * TextInputEditText.
 */
public class MyTextInputEditText extends TextInputEditText {

    public MyTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
