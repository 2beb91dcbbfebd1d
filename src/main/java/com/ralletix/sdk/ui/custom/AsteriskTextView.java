/*
 * Text view that marks a field as required by appending a space and a red asterisk to whatever
 * text it holds when constructed.
 */
package com.ralletix.sdk.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

@SuppressLint("AppCompatCustomView")
public class AsteriskTextView extends AppCompatTextView {

    String colored = "*";
    SpannableStringBuilder builder = new SpannableStringBuilder();

    public AsteriskTextView(Context context) {
        super(context);
        updateText();
    }

    public AsteriskTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateText();
    }

    public AsteriskTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateText();
    }

    /**
     * Example: with the text "Name" the builder becomes "Name *" and the span covers index 5 to 6,
     * so only the asterisk turns red. Field initializers run after super returns, so the builder
     * already exists when a constructor calls this.
     */
    public void updateText(){
        try{
            builder.append(getText());
            builder.append(" ");
            int start = builder.length();
            builder.append(colored);
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(builder);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
