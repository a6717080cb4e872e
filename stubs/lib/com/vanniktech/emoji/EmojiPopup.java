// Stand-in for vanniktech Emoji's EmojiPopup: a panel at the bottom of the root view with a grid of
// emoji; tapping one types it into the edit text at the cursor.
package com.vanniktech.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class EmojiPopup {
    private final View rootView;
    private final EditText editText;
    private PopupWindow popup;

    public EmojiPopup(View rootView, EditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    private PopupWindow create() {
        Context context = rootView.getContext();
        List<String> emoji = new ArrayList<>();
        // Only the 80 code points U+1F600 to U+1F64F, ten rows of eight, with no categories or
        // recent emoji as in the library.
        for (int cp = 0x1F600; cp <= 0x1F64F; cp++) emoji.add(new String(Character.toChars(cp)));
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setBackgroundColor(Color.WHITE);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emoji));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            int start = Math.max(editText.getSelectionStart(), 0), end = Math.max(editText.getSelectionEnd(), 0);
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji.get(position));
        });
        // The panel is a fixed 250 dp tall rather than matching the keyboard's height.
        int height = (int) (250 * context.getResources().getDisplayMetrics().density);
        PopupWindow window = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, height, false);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return window;
    }

    public boolean isShowing() { return popup != null && popup.isShowing(); }

    /** Shows the panel in place of the keyboard, or hides it when shown. */
    public void toggle() {
        if (isShowing()) {
            dismiss();
            return;
        }
        if (popup == null) popup = create();
        InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (popup != null) popup.dismiss();
    }
}
