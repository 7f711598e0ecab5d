/*
 * Takes a six-digit PIN through a hidden EditText and mirrors it as dots in a row of boxes. The
 * constructor stacks the boxes and the EditText in one FrameLayout at the same height. A
 * TextWatcher on the EditText redraws every box from the text length after each change and reports
 * the PIN once it is six long. The boxes array and the listener field are shared between that
 * watcher and setPassword; a PIN completed before setPassword is called is not reported.
 */
package my.gov.norlenix.spaymerchant.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-digit payment PIN entry, built in code. A row of six boxes shows one dot per digit typed;
 * the digits go into passwordEditText, which lies transparent over the boxes so a tap on them opens
 * the number keyboard. Once the sixth digit is in, the listener gets the PIN. Setting the text of
 * passwordEditText to "" clears the boxes.
 */
public class PayPasswordView extends LinearLayout {

    /**
     * Sets the box count, the LengthFilter cap and the length that triggers the listener, so
     * changing it changes all three.
     */
    private static final int PIN_LENGTH = 6;
    private static final String DOT = "\u25CF";

    /**
     * Public so callers can read or clear the PIN; every setText runs the watcher, so the boxes
     * always match its length.
     */
    public EditText passwordEditText;
    private final TextView[] boxes = new TextView[PIN_LENGTH];
    /**
     * Null until setPassword runs; while it is null, reaching six digits updates the boxes but
     * reports nothing.
     */
    private PayPasswordListener listener;

    public PayPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        // A FrameLayout draws its children on top of each other, so the EditText added after the
        // row covers the boxes.
        FrameLayout frame = new FrameLayout(context);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        // The EditText is given this same height, so it covers the row exactly and catches every
        // tap on it.
        int boxHeight = dp(48);
        int gap = dp(4);
        for (int i = 0; i < PIN_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.LTGRAY);
            border.setCornerRadius(dp(4));
            box.setBackground(border);
            // Width 0 with weight 1 splits the row into six equal boxes; with 4dp margins on both
            // sides, neighbouring boxes sit 8dp apart.
            LayoutParams lp = new LayoutParams(0, boxHeight, 1);
            lp.setMargins(gap, 0, gap, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        frame.addView(row, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        passwordEditText = new EditText(context);
        passwordEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input beyond six characters is dropped, so the length never passes PIN_LENGTH and the
        // completion check can test for equality.
        passwordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        passwordEditText.setBackground(null);
        // Transparent text, no background, no cursor and no long-click menu leave only the boxes
        // visible and stop pasting.
        passwordEditText.setTextColor(Color.TRANSPARENT);
        passwordEditText.setCursorVisible(false);
        passwordEditText.setLongClickable(false);
        passwordEditText.setPadding(0, 0, 0, 0);
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, a length of 3 puts dots in boxes 0 to 2 and empties boxes 3 to 5;
                // deleting back to 3 clears box 3.
                int length = s.length();
                for (int i = 0; i < PIN_LENGTH; i++) {
                    boxes[i].setText(i < length ? DOT : "");
                }
                // Runs every time the text reaches six characters, so deleting a digit and typing
                // it again reports the PIN again, and so does setText with a six-digit string.
                if (length == PIN_LENGTH && listener != null) {
                    listener.onPasswordComplete(s.toString());
                }
            }
        });
        frame.addView(passwordEditText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, boxHeight));
    }

    /**
     * Sets who is told when the sixth digit is entered.
     */
    public void setPassword(PayPasswordListener listener) {
        // Replaces any earlier listener; passing null stops the reports.
        this.listener = listener;
    }

    /**
     * Converts dp to pixels at the display density and truncates; 48 at density 2.0 gives 96.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public interface PayPasswordListener {
        /**
         * The six digits entered.
         */
        void onPasswordComplete(String password);
    }
}
