/*
 * Holds typed references to every view of the clock screen layout. Its LinearLayout root contains
 * a toolbar, tabs, a view pager, a scroll view, two clock areas with covers and texts, frames
 * named after colours, numbered text rows and action labels. inflate hands the root to bind. bind
 * looks up all forty child views by id in alphabetical order of their names, turns the included
 * toolbar into its own Toolbar1Binding and only then calls the private constructor. The first
 * absent id aborts the whole bind with an exception naming it.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pellelin.xianmai.R;
import com.github.customview.MyFrameLayout;
import com.github.customview.MyLinearLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once, so pointing at other views needs a new bind call.
 */
public final class ActivityClockBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the inflated root to that type before storing it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView clockCover;
    @NonNull
    public final ImageView clockCover1;
    @NonNull
    public final TextView clockDate;
    @NonNull
    public final TextView clockText;
    @NonNull
    public final TextView clockText1;
    @NonNull
    public final LinearLayout labelChangePhoto;
    @NonNull
    public final LinearLayout labelChangeText;
    @NonNull
    public final LinearLayout labelSavePhoto;
    @NonNull
    public final LinearLayout labelShare;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TabLayout tabs;
    public final CircleImageView avatar;
    public final MyFrameLayout black;
    public final TextView clock;
    public final TextView count;
    public final TextView date1;
    public final TextView day;
    public final MyFrameLayout green;
    public final LinearLayout llChange;
    public final MyLinearLayout llChangeLabel;
    public final LinearLayout llClockPhoto;
    public final MyLinearLayout llClockText;
    public final LinearLayout llText;
    public final ImageView qrcode;
    public final MyFrameLayout red;
    public final RelativeLayout rlClock;
    public final RelativeLayout rlClock1;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView time;

    /**
     * Not a view but a nested binding for the included toolbar, so toolbar children are reached as
     * fields of top.
     */
    @NonNull
    public final Toolbar1Binding top;

    @NonNull
    public final ViewPager2 viewpage;
    public final TextView week;
    public final MyFrameLayout white;
    public final TextView write;
    public final MyFrameLayout yellow;
    public final MyFrameLayout zi;

    /**
     * Parameter order follows bind's alphabetical lookup order, not field declaration order. Many
     * parameters share the type TextView or MyFrameLayout, so swapping two of them still compiles
     * but wires the wrong view to a field. Any change here must be matched in the call at the end
     * of bind.
     */
    private ActivityClockBinding(@NonNull LinearLayout rootView, CircleImageView avatar, MyFrameLayout black, TextView clock, ImageView clockCover, ImageView clockCover1, TextView clockDate, TextView clockText, TextView clockText1, TextView count, TextView date1, TextView day, MyFrameLayout green, LinearLayout labelChangePhoto, LinearLayout labelChangeText, LinearLayout labelSavePhoto, LinearLayout labelShare, LinearLayout llChange, MyLinearLayout llChangeLabel, LinearLayout llClockPhoto, MyLinearLayout llClockText, LinearLayout llText, ImageView qrcode, MyFrameLayout red, RelativeLayout rlClock, RelativeLayout rlClock1, NestedScrollView scrollView, TabLayout tabs, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView time, Toolbar1Binding top, ViewPager2 viewpage, TextView week, MyFrameLayout white, TextView write, MyFrameLayout yellow, MyFrameLayout zi) {
        // Only references are stored, so changes made through a field show up in the displayed
        // layout.
        this.rootView = rootView;
        this.avatar = avatar;
        this.black = black;
        this.clock = clock;
        this.clockCover = clockCover;
        this.clockCover1 = clockCover1;
        this.clockDate = clockDate;
        this.clockText = clockText;
        this.clockText1 = clockText1;
        this.count = count;
        this.date1 = date1;
        this.day = day;
        this.green = green;
        this.labelChangePhoto = labelChangePhoto;
        this.labelChangeText = labelChangeText;
        this.labelSavePhoto = labelSavePhoto;
        this.labelShare = labelShare;
        this.llChange = llChange;
        this.llChangeLabel = llChangeLabel;
        this.llClockPhoto = llClockPhoto;
        this.llClockText = llClockText;
        this.llText = llText;
        this.qrcode = qrcode;
        this.red = red;
        this.rlClock = rlClock;
        this.rlClock1 = rlClock1;
        this.scrollView = scrollView;
        this.tabs = tabs;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.time = time;
        this.top = top;
        this.viewpage = viewpage;
        this.week = week;
        this.white = white;
        this.write = write;
        this.yellow = yellow;
        this.zi = zi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a parentless root with null and false; attaching it is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With parent given but attach false, the inflater uses parent only for layout params.
        // Attaching happens only through addView, which dereferences parent, so attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Never inflates anything. It only searches rootView's descendants and wraps what it finds, so
     * it also works on a root the caller inflated itself.
     */
    @NonNull
    public static ActivityClockBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // With forty lookups, the reported id is the alphabetically first missing one: if qrcode
        // and week are both absent, the exception names qrcode. Views after the first failure are
        // never searched.
        missingId:
        {
            id = R.id.avatar;
            // findChildViewById returns null instead of throwing when no descendant has the id,
            // which is why every lookup is followed by an explicit null check.
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.black;
            MyFrameLayout black = ViewBindings.findChildViewById(rootView, id);
            if (black == null) {
                break missingId;
            }

            id = R.id.clock;
            TextView clock = ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }

            id = R.id.clock_cover;
            ImageView clockCover = ViewBindings.findChildViewById(rootView, id);
            if (clockCover == null) {
                break missingId;
            }

            id = R.id.clock_cover_1;
            ImageView clockCover1 = ViewBindings.findChildViewById(rootView, id);
            if (clockCover1 == null) {
                break missingId;
            }

            id = R.id.clock_date;
            TextView clockDate = ViewBindings.findChildViewById(rootView, id);
            if (clockDate == null) {
                break missingId;
            }

            id = R.id.clock_text;
            TextView clockText = ViewBindings.findChildViewById(rootView, id);
            if (clockText == null) {
                break missingId;
            }

            id = R.id.clock_text_1;
            TextView clockText1 = ViewBindings.findChildViewById(rootView, id);
            if (clockText1 == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.date_1;
            TextView date1 = ViewBindings.findChildViewById(rootView, id);
            if (date1 == null) {
                break missingId;
            }

            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.green;
            MyFrameLayout green = ViewBindings.findChildViewById(rootView, id);
            if (green == null) {
                break missingId;
            }

            id = R.id.label_change_photo;
            LinearLayout labelChangePhoto = ViewBindings.findChildViewById(rootView, id);
            if (labelChangePhoto == null) {
                break missingId;
            }

            id = R.id.label_change_text;
            LinearLayout labelChangeText = ViewBindings.findChildViewById(rootView, id);
            if (labelChangeText == null) {
                break missingId;
            }

            id = R.id.label_save_photo;
            LinearLayout labelSavePhoto = ViewBindings.findChildViewById(rootView, id);
            if (labelSavePhoto == null) {
                break missingId;
            }

            id = R.id.label_share;
            LinearLayout labelShare = ViewBindings.findChildViewById(rootView, id);
            if (labelShare == null) {
                break missingId;
            }

            id = R.id.ll_change;
            LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
            if (llChange == null) {
                break missingId;
            }

            id = R.id.ll_change_label;
            MyLinearLayout llChangeLabel = ViewBindings.findChildViewById(rootView, id);
            if (llChangeLabel == null) {
                break missingId;
            }

            id = R.id.ll_clock_photo;
            LinearLayout llClockPhoto = ViewBindings.findChildViewById(rootView, id);
            if (llClockPhoto == null) {
                break missingId;
            }

            id = R.id.ll_clock_text;
            MyLinearLayout llClockText = ViewBindings.findChildViewById(rootView, id);
            if (llClockText == null) {
                break missingId;
            }

            id = R.id.ll_text;
            LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
            if (llText == null) {
                break missingId;
            }

            id = R.id.qrcode;
            ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
            if (qrcode == null) {
                break missingId;
            }

            id = R.id.red;
            MyFrameLayout red = ViewBindings.findChildViewById(rootView, id);
            if (red == null) {
                break missingId;
            }

            id = R.id.rl_clock;
            RelativeLayout rlClock = ViewBindings.findChildViewById(rootView, id);
            if (rlClock == null) {
                break missingId;
            }

            id = R.id.rl_clock_1;
            RelativeLayout rlClock1 = ViewBindings.findChildViewById(rootView, id);
            if (rlClock1 == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.text5;
            TextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.top;
            // Found as a plain View because the nested bind below needs the included layout's
            // root, not a specific widget type.
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            // Hands the included layout's children to Toolbar1Binding. If that call throws, the
            // exception propagates unchanged rather than going through the missingId path, so its
            // message is not built by this method.
            Toolbar1Binding binding_top = Toolbar1Binding.bind(top);

            id = R.id.viewpage;
            // If the nested bind above throws, viewpage and the later ids are never checked.
            ViewPager2 viewpage = ViewBindings.findChildViewById(rootView, id);
            if (viewpage == null) {
                break missingId;
            }

            id = R.id.week;
            TextView week = ViewBindings.findChildViewById(rootView, id);
            if (week == null) {
                break missingId;
            }

            id = R.id.white;
            MyFrameLayout white = ViewBindings.findChildViewById(rootView, id);
            if (white == null) {
                break missingId;
            }

            id = R.id.write;
            TextView write = ViewBindings.findChildViewById(rootView, id);
            if (write == null) {
                break missingId;
            }

            id = R.id.yellow;
            MyFrameLayout yellow = ViewBindings.findChildViewById(rootView, id);
            if (yellow == null) {
                break missingId;
            }

            id = R.id.zi;
            MyFrameLayout zi = ViewBindings.findChildViewById(rootView, id);
            if (zi == null) {
                break missingId;
            }

            // Reached only after all forty checks pass. The cast requires the layout root to be a
            // LinearLayout, and the top field receives binding_top, not the raw view found for
            // R.id.top.
            return new ActivityClockBinding((LinearLayout) rootView, avatar, black, clock, clockCover, clockCover1, clockDate, clockText, clockText1, count, date1, day, green, labelChangePhoto, labelChangeText, labelSavePhoto, labelShare, llChange, llChangeLabel, llClockPhoto, llClockText, llText, qrcode, red, rlClock, rlClock1, scrollView, tabs, text1, text2, text3, text4, text5, time, binding_top, viewpage, week, white, write, yellow, zi);
        }
        // getResourceName gives the package:type/name form, so a missing zi produces a message
        // ending in id/zi.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
