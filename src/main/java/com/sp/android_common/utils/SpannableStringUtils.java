package com.sp.android_common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each setter styles the piece given last (to getBuilder or
 * append).
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text, Context context) {
        return new Builder(text, context);
    }

    public static class Builder {

        public final SpannableStringBuilder builder = new SpannableStringBuilder();
        public CharSequence text;
        public int foregroundColor;
        public boolean hasForegroundColor;
        public boolean isBold;

        public Builder(CharSequence text, Context context) {
            this.text = text;
        }

        /**
         * Colours the current piece.
         */
        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            hasForegroundColor = true;
            return this;
        }

        /**
         * Makes the current piece bold.
         */
        public Builder setBold() {
            isBold = true;
            return this;
        }

        /**
         * Closes the current piece and starts a new, unstyled one.
         */
        public Builder append(CharSequence text, Context context) {
            applyLast();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            return builder;
        }

        /**
         * Adds the current piece with its styles and resets them.
         */
        public void applyLast() {
            if (text == null) {
                text = "";
            }
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isBold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text = "";
            hasForegroundColor = false;
            isBold = false;
        }
    }
}
