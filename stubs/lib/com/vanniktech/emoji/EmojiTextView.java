// Stand-in for vanniktech Emoji's EmojiTextView: a TextView (emoji are drawn by the system font).
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiTextView extends TextView {
    public EmojiTextView(Context context) { super(context); }
    public EmojiTextView(Context context, AttributeSet attrs) { super(context, attrs); }
    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
