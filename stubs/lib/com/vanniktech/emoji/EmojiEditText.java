// Stand-in for vanniktech Emoji's EmojiEditText: an EditText (emoji are drawn by the system font).
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiEditText extends EditText {
    public EmojiEditText(Context context) { super(context); }
    public EmojiEditText(Context context, AttributeSet attrs) { super(context, attrs); }
    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
