/*
 * Binds the views of the activity_money_task layout to typed final fields, so callers reach each
 * widget without their own findViewById calls and casts. Control runs one way: an inflate overload
 * turns the layout resource into a view tree and hands its root to bind. bind looks up every
 * required id under that root, then passes all the found views to the private constructor, which
 * only stores them. If any id is absent, bind stops at the first one and throws a
 * NullPointerException naming that id, so a half-filled binding is never returned. Instances hold
 * no other state, and all their fields are final.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyRelativeLayout;
import com.github.customview.MyTextView;

/**
 * Implements ViewBinding by returning the stored LinearLayout from getRoot. The constructor is
 * private, so the only ways to get an instance are the static inflate and bind factories.
 */
public final class ActivityMoneyTaskBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the view
   * it is given to LinearLayout before storing it here, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MyTextView rather than a plain TextView, so callers can use that class's methods
   * directly. The widget with this id in the layout must be of that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final MyTextView apply;

  @NonNull
  public final ImageView back;

  /**
   * The day fields come in sets numbered 1 to 3: button, coin, image, money, dayPrcess and title.
   * Each field maps to its own id, such as day_button2 for dayButton2. Adding a row needs a field,
   * a constructor parameter, a lookup in bind and an argument in the constructor call, each in the
   * matching position of its list.
   */
  @NonNull
  public final TextView dayButton1;

  @NonNull
  public final TextView dayButton2;

  @NonNull
  public final TextView dayButton3;

  @NonNull
  public final ImageView dayCoin1;

  @NonNull
  public final ImageView dayCoin2;

  @NonNull
  public final ImageView dayCoin3;

  @NonNull
  public final ImageView dayImg1;

  @NonNull
  public final ImageView dayImg2;

  @NonNull
  public final ImageView dayImg3;

  @NonNull
  public final TextView dayMoney1;

  @NonNull
  public final TextView dayMoney2;

  @NonNull
  public final TextView dayMoney3;

  /**
   * dayPrcess is used as spelled and maps to the day_prcess ids. bind resolves views by R.id
   * constant, not by field name, so renaming the field alone does not change which view it holds.
   */
  @NonNull
  public final MyTextView dayPrcess1;

  @NonNull
  public final MyTextView dayPrcess2;

  @NonNull
  public final MyTextView dayPrcess3;

  @NonNull
  public final TextView dayTitle1;

  @NonNull
  public final TextView dayTitle2;

  @NonNull
  public final TextView dayTitle3;

  /**
   * Despite its name, this field holds a MyLinearLayout, the type bind looks up for
   * R.id.frameLayout. frameLayout4 just below is a real FrameLayout.
   */
  @NonNull
  public final MyLinearLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout4;

  /**
   * The three llGoods fields map to the ids ll_goods_1 to ll_goods_3, which have an underscore
   * before the digit that the field names drop.
   */
  @NonNull
  public final MyRelativeLayout llGoods1;

  @NonNull
  public final MyRelativeLayout llGoods2;

  @NonNull
  public final MyRelativeLayout llGoods3;

  /**
   * llLowLevel and llYaoQin are ConstraintLayout containers, while llSaveCode and llShareCode are
   * MyLinearLayout. Code that treats the ll fields alike can rely only on what those classes share
   * as views.
   */
  @NonNull
  public final ConstraintLayout llLowLevel;

  @NonNull
  public final MyLinearLayout llSaveCode;

  @NonNull
  public final MyLinearLayout llShareCode;

  @NonNull
  public final ConstraintLayout llYaoQin;

  /**
   * Only slots 1 and 5 exist for the mall task views, and no mallTask fields are numbered 2 to 4.
   * Code that indexes these by number must not assume a full run.
   */
  @NonNull
  public final TextView mallTaskButton1;

  @NonNull
  public final TextView mallTaskButton5;

  @NonNull
  public final TextView mallTaskDesc1;

  @NonNull
  public final TextView mallTaskDesc5;

  @NonNull
  public final ImageView mallTaskImg1;

  @NonNull
  public final ImageView mallTaskImg5;

  @NonNull
  public final TextView mallTaskTitle1;

  @NonNull
  public final TextView mallTaskTitle5;

  /**
   * Every note field is a MyTextView. Like every field here it is public final, so callers can
   * change the view's state but cannot change which view the field points to.
   */
  @NonNull
  public final MyTextView note1;

  @NonNull
  public final MyTextView note2;

  @NonNull
  public final MyTextView note3;

  @NonNull
  public final MyTextView note4;

  @NonNull
  public final MyTextView shareProcess;

  /**
   * The task views form eight numbered sets, 1 to 8, made of button, coin, image, money, title and
   * desc. Each field is tied to the matching task id with the same number, for example taskMoney8
   * to task_money8.
   */
  @NonNull
  public final TextView taskButton1;

  @NonNull
  public final TextView taskButton2;

  @NonNull
  public final TextView taskButton3;

  @NonNull
  public final TextView taskButton4;

  @NonNull
  public final TextView taskButton5;

  @NonNull
  public final TextView taskButton6;

  @NonNull
  public final TextView taskButton7;

  @NonNull
  public final TextView taskButton8;

  /**
   * The taskCoin and taskImg fields are ImageView, while the matching taskMoney, taskTitle,
   * taskDesc and taskButton fields are TextView. bind looks them up grouped by kind, all buttons
   * first, then all coins and so on, not set by set.
   */
  @NonNull
  public final ImageView taskCoin1;

  @NonNull
  public final ImageView taskCoin2;

  @NonNull
  public final ImageView taskCoin3;

  @NonNull
  public final ImageView taskCoin4;

  @NonNull
  public final ImageView taskCoin5;

  @NonNull
  public final ImageView taskCoin6;

  @NonNull
  public final ImageView taskCoin7;

  @NonNull
  public final ImageView taskCoin8;

  @NonNull
  public final TextView taskDesc1;

  @NonNull
  public final TextView taskDesc2;

  @NonNull
  public final TextView taskDesc3;

  @NonNull
  public final TextView taskDesc4;

  @NonNull
  public final TextView taskDesc5;

  @NonNull
  public final TextView taskDesc6;

  @NonNull
  public final TextView taskDesc7;

  @NonNull
  public final TextView taskDesc8;

  @NonNull
  public final ImageView taskImg1;

  @NonNull
  public final ImageView taskImg2;

  @NonNull
  public final ImageView taskImg3;

  @NonNull
  public final ImageView taskImg4;

  @NonNull
  public final ImageView taskImg5;

  @NonNull
  public final ImageView taskImg6;

  @NonNull
  public final ImageView taskImg7;

  @NonNull
  public final ImageView taskImg8;

  @NonNull
  public final TextView taskMoney1;

  @NonNull
  public final TextView taskMoney2;

  @NonNull
  public final TextView taskMoney3;

  @NonNull
  public final TextView taskMoney4;

  @NonNull
  public final TextView taskMoney5;

  @NonNull
  public final TextView taskMoney6;

  @NonNull
  public final TextView taskMoney7;

  @NonNull
  public final TextView taskMoney8;

  @NonNull
  public final TextView taskTitle1;

  @NonNull
  public final TextView taskTitle2;

  @NonNull
  public final TextView taskTitle3;

  @NonNull
  public final TextView taskTitle4;

  @NonNull
  public final TextView taskTitle5;

  @NonNull
  public final TextView taskTitle6;

  @NonNull
  public final TextView taskTitle7;

  @NonNull
  public final TextView taskTitle8;

  /**
   * text2 and text4 are MyTextView, while text1, text3 and text5 are TextView, matching the
   * classes bind expects for those ids. Changing a widget's class in the layout means changing its
   * type here, in the constructor and in bind together.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final MyTextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final MyTextView text4;

  @NonNull
  public final TextView text5;

  /**
   * textView2 and textview1 differ only in the case of one letter. They map to different ids,
   * R.id.textView2 and R.id.textview1, so they are separate views, not one field under two
   * spellings.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final MyTextView textView3;

  @NonNull
  public final MyTextView textView4;

  @NonNull
  public final MyTextView textView5;

  @NonNull
  public final TextView textview1;

  /**
   * Stores the views it is given and does nothing else: it does no lookups and no null checks of
   * its own. It relies on bind to pass only non-null views, in exactly the order of this parameter
   * list.
   */
  private ActivityMoneyTaskBinding(@NonNull LinearLayout rootView, @NonNull MyTextView apply,
      @NonNull ImageView back, @NonNull TextView dayButton1, @NonNull TextView dayButton2,
      @NonNull TextView dayButton3, @NonNull ImageView dayCoin1, @NonNull ImageView dayCoin2,
      @NonNull ImageView dayCoin3, @NonNull ImageView dayImg1, @NonNull ImageView dayImg2,
      @NonNull ImageView dayImg3, @NonNull TextView dayMoney1, @NonNull TextView dayMoney2,
      @NonNull TextView dayMoney3, @NonNull MyTextView dayPrcess1, @NonNull MyTextView dayPrcess2,
      @NonNull MyTextView dayPrcess3, @NonNull TextView dayTitle1, @NonNull TextView dayTitle2,
      @NonNull TextView dayTitle3, @NonNull MyLinearLayout frameLayout,
      @NonNull FrameLayout frameLayout4, @NonNull MyRelativeLayout llGoods1,
      @NonNull MyRelativeLayout llGoods2, @NonNull MyRelativeLayout llGoods3,
      @NonNull ConstraintLayout llLowLevel, @NonNull MyLinearLayout llSaveCode,
      @NonNull MyLinearLayout llShareCode, @NonNull ConstraintLayout llYaoQin,
      @NonNull TextView mallTaskButton1, @NonNull TextView mallTaskButton5,
      @NonNull TextView mallTaskDesc1, @NonNull TextView mallTaskDesc5,
      @NonNull ImageView mallTaskImg1, @NonNull ImageView mallTaskImg5,
      @NonNull TextView mallTaskTitle1, @NonNull TextView mallTaskTitle5, @NonNull MyTextView note1,
      @NonNull MyTextView note2, @NonNull MyTextView note3, @NonNull MyTextView note4,
      @NonNull MyTextView shareProcess, @NonNull TextView taskButton1,
      @NonNull TextView taskButton2, @NonNull TextView taskButton3, @NonNull TextView taskButton4,
      @NonNull TextView taskButton5, @NonNull TextView taskButton6, @NonNull TextView taskButton7,
      @NonNull TextView taskButton8, @NonNull ImageView taskCoin1, @NonNull ImageView taskCoin2,
      @NonNull ImageView taskCoin3, @NonNull ImageView taskCoin4, @NonNull ImageView taskCoin5,
      @NonNull ImageView taskCoin6, @NonNull ImageView taskCoin7, @NonNull ImageView taskCoin8,
      @NonNull TextView taskDesc1, @NonNull TextView taskDesc2, @NonNull TextView taskDesc3,
      @NonNull TextView taskDesc4, @NonNull TextView taskDesc5, @NonNull TextView taskDesc6,
      @NonNull TextView taskDesc7, @NonNull TextView taskDesc8, @NonNull ImageView taskImg1,
      @NonNull ImageView taskImg2, @NonNull ImageView taskImg3, @NonNull ImageView taskImg4,
      @NonNull ImageView taskImg5, @NonNull ImageView taskImg6, @NonNull ImageView taskImg7,
      @NonNull ImageView taskImg8, @NonNull TextView taskMoney1, @NonNull TextView taskMoney2,
      @NonNull TextView taskMoney3, @NonNull TextView taskMoney4, @NonNull TextView taskMoney5,
      @NonNull TextView taskMoney6, @NonNull TextView taskMoney7, @NonNull TextView taskMoney8,
      @NonNull TextView taskTitle1, @NonNull TextView taskTitle2, @NonNull TextView taskTitle3,
      @NonNull TextView taskTitle4, @NonNull TextView taskTitle5, @NonNull TextView taskTitle6,
      @NonNull TextView taskTitle7, @NonNull TextView taskTitle8, @NonNull TextView text1,
      @NonNull MyTextView text2, @NonNull TextView text3, @NonNull MyTextView text4,
      @NonNull TextView text5, @NonNull TextView textView2, @NonNull MyTextView textView3,
      @NonNull MyTextView textView4, @NonNull MyTextView textView5, @NonNull TextView textview1) {
    // Each assignment copies one parameter into the final field of the same name. From here on,
    // the binding's references to its views are fixed for its lifetime.
    this.rootView = rootView;
    this.apply = apply;
    this.back = back;
    this.dayButton1 = dayButton1;
    this.dayButton2 = dayButton2;
    this.dayButton3 = dayButton3;
    this.dayCoin1 = dayCoin1;
    this.dayCoin2 = dayCoin2;
    this.dayCoin3 = dayCoin3;
    this.dayImg1 = dayImg1;
    this.dayImg2 = dayImg2;
    this.dayImg3 = dayImg3;
    this.dayMoney1 = dayMoney1;
    this.dayMoney2 = dayMoney2;
    this.dayMoney3 = dayMoney3;
    this.dayPrcess1 = dayPrcess1;
    this.dayPrcess2 = dayPrcess2;
    this.dayPrcess3 = dayPrcess3;
    this.dayTitle1 = dayTitle1;
    this.dayTitle2 = dayTitle2;
    this.dayTitle3 = dayTitle3;
    this.frameLayout = frameLayout;
    this.frameLayout4 = frameLayout4;
    this.llGoods1 = llGoods1;
    this.llGoods2 = llGoods2;
    this.llGoods3 = llGoods3;
    this.llLowLevel = llLowLevel;
    this.llSaveCode = llSaveCode;
    this.llShareCode = llShareCode;
    this.llYaoQin = llYaoQin;
    this.mallTaskButton1 = mallTaskButton1;
    this.mallTaskButton5 = mallTaskButton5;
    this.mallTaskDesc1 = mallTaskDesc1;
    this.mallTaskDesc5 = mallTaskDesc5;
    this.mallTaskImg1 = mallTaskImg1;
    this.mallTaskImg5 = mallTaskImg5;
    this.mallTaskTitle1 = mallTaskTitle1;
    this.mallTaskTitle5 = mallTaskTitle5;
    this.note1 = note1;
    this.note2 = note2;
    this.note3 = note3;
    this.note4 = note4;
    this.shareProcess = shareProcess;
    this.taskButton1 = taskButton1;
    this.taskButton2 = taskButton2;
    this.taskButton3 = taskButton3;
    this.taskButton4 = taskButton4;
    this.taskButton5 = taskButton5;
    this.taskButton6 = taskButton6;
    this.taskButton7 = taskButton7;
    this.taskButton8 = taskButton8;
    this.taskCoin1 = taskCoin1;
    this.taskCoin2 = taskCoin2;
    this.taskCoin3 = taskCoin3;
    this.taskCoin4 = taskCoin4;
    this.taskCoin5 = taskCoin5;
    this.taskCoin6 = taskCoin6;
    this.taskCoin7 = taskCoin7;
    this.taskCoin8 = taskCoin8;
    this.taskDesc1 = taskDesc1;
    this.taskDesc2 = taskDesc2;
    this.taskDesc3 = taskDesc3;
    this.taskDesc4 = taskDesc4;
    this.taskDesc5 = taskDesc5;
    this.taskDesc6 = taskDesc6;
    this.taskDesc7 = taskDesc7;
    this.taskDesc8 = taskDesc8;
    this.taskImg1 = taskImg1;
    this.taskImg2 = taskImg2;
    this.taskImg3 = taskImg3;
    this.taskImg4 = taskImg4;
    this.taskImg5 = taskImg5;
    this.taskImg6 = taskImg6;
    this.taskImg7 = taskImg7;
    this.taskImg8 = taskImg8;
    this.taskMoney1 = taskMoney1;
    this.taskMoney2 = taskMoney2;
    this.taskMoney3 = taskMoney3;
    this.taskMoney4 = taskMoney4;
    this.taskMoney5 = taskMoney5;
    this.taskMoney6 = taskMoney6;
    this.taskMoney7 = taskMoney7;
    this.taskMoney8 = taskMoney8;
    this.taskTitle1 = taskTitle1;
    this.taskTitle2 = taskTitle2;
    this.taskTitle3 = taskTitle3;
    this.taskTitle4 = taskTitle4;
    this.taskTitle5 = taskTitle5;
    this.taskTitle6 = taskTitle6;
    this.taskTitle7 = taskTitle7;
    this.taskTitle8 = taskTitle8;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textview1 = textview1;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root as that class
   * without a cast. Every call returns the same object bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Because LayoutInflater then has no container, the
   * root's layout attributes from the XML are not turned into layout parameters. This suits
   * callers that will place the root themselves.
   */
  @NonNull
  public static ActivityMoneyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the attach branch in the three-argument overload
    // is skipped and no parent is needed.
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent as true must also pass a non-null parent, because the parent
   * is then used to add the root.
   */
  @NonNull
  public static ActivityMoneyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With a non-null
    // parent it still uses that parent to build the root's layout parameters. Adding by hand below
    // means the method works with the layout's own root rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.activity_money_task, parent, false);
    // Attaching happens before bind runs, so if bind then throws for a missing view, the root has
    // already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated root, and any exception from bind reaches the caller of
    // inflate unchanged.
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere, as long as the tree holds every required id
   * below the given root and the root itself is a LinearLayout. Lookups run in the order of the
   * field list, and the first id not found ends the search.
   */
  @NonNull
  public static ActivityMoneyTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return to the exception code below.
    // The block can only finish normally through its return, so the code after it runs only when a
    // view is missing.
    missingId: {
      id = R.id.apply;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when none matches. The result is cast to the declared local type at this assignment,
      // so a view of another class under this id throws ClassCastException instead of breaking
      // out.
      MyTextView apply = ViewBindings.findChildViewById(rootView, id);
      // On a null there is nothing more to record, because id already holds R.id.apply. break
      // carries that value to the message built after the block.
      if (apply == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.day_button1;
      TextView dayButton1 = ViewBindings.findChildViewById(rootView, id);
      if (dayButton1 == null) {
        break missingId;
      }

      id = R.id.day_button2;
      TextView dayButton2 = ViewBindings.findChildViewById(rootView, id);
      if (dayButton2 == null) {
        break missingId;
      }

      id = R.id.day_button3;
      TextView dayButton3 = ViewBindings.findChildViewById(rootView, id);
      if (dayButton3 == null) {
        break missingId;
      }

      id = R.id.day_coin1;
      ImageView dayCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (dayCoin1 == null) {
        break missingId;
      }

      id = R.id.day_coin2;
      ImageView dayCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (dayCoin2 == null) {
        break missingId;
      }

      id = R.id.day_coin3;
      ImageView dayCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (dayCoin3 == null) {
        break missingId;
      }

      id = R.id.day_img1;
      ImageView dayImg1 = ViewBindings.findChildViewById(rootView, id);
      if (dayImg1 == null) {
        break missingId;
      }

      id = R.id.day_img2;
      ImageView dayImg2 = ViewBindings.findChildViewById(rootView, id);
      if (dayImg2 == null) {
        break missingId;
      }

      id = R.id.day_img3;
      ImageView dayImg3 = ViewBindings.findChildViewById(rootView, id);
      if (dayImg3 == null) {
        break missingId;
      }

      id = R.id.day_money1;
      TextView dayMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (dayMoney1 == null) {
        break missingId;
      }

      id = R.id.day_money2;
      TextView dayMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (dayMoney2 == null) {
        break missingId;
      }

      id = R.id.day_money3;
      TextView dayMoney3 = ViewBindings.findChildViewById(rootView, id);
      if (dayMoney3 == null) {
        break missingId;
      }

      id = R.id.day_prcess1;
      MyTextView dayPrcess1 = ViewBindings.findChildViewById(rootView, id);
      if (dayPrcess1 == null) {
        break missingId;
      }

      id = R.id.day_prcess2;
      MyTextView dayPrcess2 = ViewBindings.findChildViewById(rootView, id);
      if (dayPrcess2 == null) {
        break missingId;
      }

      id = R.id.day_prcess3;
      MyTextView dayPrcess3 = ViewBindings.findChildViewById(rootView, id);
      if (dayPrcess3 == null) {
        break missingId;
      }

      id = R.id.day_title1;
      TextView dayTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle1 == null) {
        break missingId;
      }

      id = R.id.day_title2;
      TextView dayTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle2 == null) {
        break missingId;
      }

      id = R.id.day_title3;
      TextView dayTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle3 == null) {
        break missingId;
      }

      // This id constant is camel case, R.id.frameLayout, while most ids here use underscores.
      // Each R.id name must match the layout's android:id exactly, since the constant is named
      // after it.
      id = R.id.frameLayout;
      MyLinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_goods_1;
      MyRelativeLayout llGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (llGoods1 == null) {
        break missingId;
      }

      id = R.id.ll_goods_2;
      MyRelativeLayout llGoods2 = ViewBindings.findChildViewById(rootView, id);
      if (llGoods2 == null) {
        break missingId;
      }

      id = R.id.ll_goods_3;
      MyRelativeLayout llGoods3 = ViewBindings.findChildViewById(rootView, id);
      if (llGoods3 == null) {
        break missingId;
      }

      id = R.id.ll_low_level;
      ConstraintLayout llLowLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLowLevel == null) {
        break missingId;
      }

      id = R.id.ll_save_code;
      MyLinearLayout llSaveCode = ViewBindings.findChildViewById(rootView, id);
      if (llSaveCode == null) {
        break missingId;
      }

      id = R.id.ll_share_code;
      MyLinearLayout llShareCode = ViewBindings.findChildViewById(rootView, id);
      if (llShareCode == null) {
        break missingId;
      }

      id = R.id.ll_yao_qin;
      ConstraintLayout llYaoQin = ViewBindings.findChildViewById(rootView, id);
      if (llYaoQin == null) {
        break missingId;
      }

      // Example of the order rule: if mall_task_button5 were absent, the checks up to
      // mall_task_button1 would pass and id would become R.id.mall_task_button5. The lookup would
      // then return null, and the exception would name that id even if later ids such as note1
      // were also absent.
      id = R.id.mall_task_button1;
      TextView mallTaskButton1 = ViewBindings.findChildViewById(rootView, id);
      if (mallTaskButton1 == null) {
        break missingId;
      }

      id = R.id.mall_task_button5;
      TextView mallTaskButton5 = ViewBindings.findChildViewById(rootView, id);
      if (mallTaskButton5 == null) {
        break missingId;
      }

      id = R.id.mall_task_desc1;
      TextView mallTaskDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (mallTaskDesc1 == null) {
        break missingId;
      }

      id = R.id.mall_task_desc5;
      TextView mallTaskDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (mallTaskDesc5 == null) {
        break missingId;
      }

      id = R.id.mall_task_img1;
      ImageView mallTaskImg1 = ViewBindings.findChildViewById(rootView, id);
      if (mallTaskImg1 == null) {
        break missingId;
      }

      id = R.id.mall_task_img5;
      ImageView mallTaskImg5 = ViewBindings.findChildViewById(rootView, id);
      if (mallTaskImg5 == null) {
        break missingId;
      }

      id = R.id.mall_task_title1;
      TextView mallTaskTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (mallTaskTitle1 == null) {
        break missingId;
      }

      id = R.id.mall_task_title5;
      TextView mallTaskTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (mallTaskTitle5 == null) {
        break missingId;
      }

      id = R.id.note1;
      MyTextView note1 = ViewBindings.findChildViewById(rootView, id);
      if (note1 == null) {
        break missingId;
      }

      id = R.id.note2;
      MyTextView note2 = ViewBindings.findChildViewById(rootView, id);
      if (note2 == null) {
        break missingId;
      }

      id = R.id.note3;
      MyTextView note3 = ViewBindings.findChildViewById(rootView, id);
      if (note3 == null) {
        break missingId;
      }

      id = R.id.note4;
      MyTextView note4 = ViewBindings.findChildViewById(rootView, id);
      if (note4 == null) {
        break missingId;
      }

      id = R.id.share_process;
      MyTextView shareProcess = ViewBindings.findChildViewById(rootView, id);
      if (shareProcess == null) {
        break missingId;
      }

      // From here to task_title8 the lookups go kind by kind, each through numbers 1 to 8. This
      // order only decides which id the exception names when several are absent; it does not
      // change which views end up bound.
      id = R.id.task_button1;
      TextView taskButton1 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton1 == null) {
        break missingId;
      }

      id = R.id.task_button2;
      TextView taskButton2 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton2 == null) {
        break missingId;
      }

      id = R.id.task_button3;
      TextView taskButton3 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton3 == null) {
        break missingId;
      }

      id = R.id.task_button4;
      TextView taskButton4 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton4 == null) {
        break missingId;
      }

      id = R.id.task_button5;
      TextView taskButton5 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton5 == null) {
        break missingId;
      }

      id = R.id.task_button6;
      TextView taskButton6 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton6 == null) {
        break missingId;
      }

      id = R.id.task_button7;
      TextView taskButton7 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton7 == null) {
        break missingId;
      }

      id = R.id.task_button8;
      TextView taskButton8 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton8 == null) {
        break missingId;
      }

      id = R.id.task_coin1;
      ImageView taskCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (taskCoin1 == null) {
        break missingId;
      }

      id = R.id.task_coin2;
      ImageView taskCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (taskCoin2 == null) {
        break missingId;
      }

      id = R.id.task_coin3;
      ImageView taskCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (taskCoin3 == null) {
        break missingId;
      }

      id = R.id.task_coin4;
      ImageView taskCoin4 = ViewBindings.findChildViewById(rootView, id);
      if (taskCoin4 == null) {
        break missingId;
      }

      id = R.id.task_coin5;
      ImageView taskCoin5 = ViewBindings.findChildViewById(rootView, id);
      if (taskCoin5 == null) {
        break missingId;
      }

      id = R.id.task_coin6;
      ImageView taskCoin6 = ViewBindings.findChildViewById(rootView, id);
      if (taskCoin6 == null) {
        break missingId;
      }

      id = R.id.task_coin7;
      ImageView taskCoin7 = ViewBindings.findChildViewById(rootView, id);
      if (taskCoin7 == null) {
        break missingId;
      }

      id = R.id.task_coin8;
      ImageView taskCoin8 = ViewBindings.findChildViewById(rootView, id);
      if (taskCoin8 == null) {
        break missingId;
      }

      id = R.id.task_desc1;
      TextView taskDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc1 == null) {
        break missingId;
      }

      id = R.id.task_desc2;
      TextView taskDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc2 == null) {
        break missingId;
      }

      id = R.id.task_desc3;
      TextView taskDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc3 == null) {
        break missingId;
      }

      id = R.id.task_desc4;
      TextView taskDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc4 == null) {
        break missingId;
      }

      id = R.id.task_desc5;
      TextView taskDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc5 == null) {
        break missingId;
      }

      id = R.id.task_desc6;
      TextView taskDesc6 = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc6 == null) {
        break missingId;
      }

      id = R.id.task_desc7;
      TextView taskDesc7 = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc7 == null) {
        break missingId;
      }

      id = R.id.task_desc8;
      TextView taskDesc8 = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc8 == null) {
        break missingId;
      }

      id = R.id.task_img1;
      ImageView taskImg1 = ViewBindings.findChildViewById(rootView, id);
      if (taskImg1 == null) {
        break missingId;
      }

      id = R.id.task_img2;
      ImageView taskImg2 = ViewBindings.findChildViewById(rootView, id);
      if (taskImg2 == null) {
        break missingId;
      }

      id = R.id.task_img3;
      ImageView taskImg3 = ViewBindings.findChildViewById(rootView, id);
      if (taskImg3 == null) {
        break missingId;
      }

      id = R.id.task_img4;
      ImageView taskImg4 = ViewBindings.findChildViewById(rootView, id);
      if (taskImg4 == null) {
        break missingId;
      }

      id = R.id.task_img5;
      ImageView taskImg5 = ViewBindings.findChildViewById(rootView, id);
      if (taskImg5 == null) {
        break missingId;
      }

      id = R.id.task_img6;
      ImageView taskImg6 = ViewBindings.findChildViewById(rootView, id);
      if (taskImg6 == null) {
        break missingId;
      }

      id = R.id.task_img7;
      ImageView taskImg7 = ViewBindings.findChildViewById(rootView, id);
      if (taskImg7 == null) {
        break missingId;
      }

      id = R.id.task_img8;
      ImageView taskImg8 = ViewBindings.findChildViewById(rootView, id);
      if (taskImg8 == null) {
        break missingId;
      }

      id = R.id.task_money1;
      TextView taskMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (taskMoney1 == null) {
        break missingId;
      }

      id = R.id.task_money2;
      TextView taskMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (taskMoney2 == null) {
        break missingId;
      }

      id = R.id.task_money3;
      TextView taskMoney3 = ViewBindings.findChildViewById(rootView, id);
      if (taskMoney3 == null) {
        break missingId;
      }

      id = R.id.task_money4;
      TextView taskMoney4 = ViewBindings.findChildViewById(rootView, id);
      if (taskMoney4 == null) {
        break missingId;
      }

      id = R.id.task_money5;
      TextView taskMoney5 = ViewBindings.findChildViewById(rootView, id);
      if (taskMoney5 == null) {
        break missingId;
      }

      id = R.id.task_money6;
      TextView taskMoney6 = ViewBindings.findChildViewById(rootView, id);
      if (taskMoney6 == null) {
        break missingId;
      }

      id = R.id.task_money7;
      TextView taskMoney7 = ViewBindings.findChildViewById(rootView, id);
      if (taskMoney7 == null) {
        break missingId;
      }

      id = R.id.task_money8;
      TextView taskMoney8 = ViewBindings.findChildViewById(rootView, id);
      if (taskMoney8 == null) {
        break missingId;
      }

      id = R.id.task_title1;
      TextView taskTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle1 == null) {
        break missingId;
      }

      id = R.id.task_title2;
      TextView taskTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle2 == null) {
        break missingId;
      }

      id = R.id.task_title3;
      TextView taskTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle3 == null) {
        break missingId;
      }

      id = R.id.task_title4;
      TextView taskTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle4 == null) {
        break missingId;
      }

      id = R.id.task_title5;
      TextView taskTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle5 == null) {
        break missingId;
      }

      id = R.id.task_title6;
      TextView taskTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle6 == null) {
        break missingId;
      }

      id = R.id.task_title7;
      TextView taskTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle7 == null) {
        break missingId;
      }

      id = R.id.task_title8;
      TextView taskTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle8 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // text2 is looked up as MyTextView between two TextView lookups. Each local's type must
      // match the constructor parameter in the same position, or the constructor call below does
      // not compile.
      id = R.id.text2;
      MyTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      MyTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      MyTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      MyTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      MyTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local the constructor needs is non-null,
      // which is the only way to reach the return below.
      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed, so a root of another
      // class fails here with ClassCastException rather than with the missing-view message.
      // Arguments must follow the constructor's parameter order exactly. Many neighbours share the
      // type TextView or ImageView, so a swapped pair would still compile and wire the wrong
      // widget to a field.
      return new ActivityMoneyTaskBinding((LinearLayout) rootView, apply, back, dayButton1,
          dayButton2, dayButton3, dayCoin1, dayCoin2, dayCoin3, dayImg1, dayImg2, dayImg3,
          dayMoney1, dayMoney2, dayMoney3, dayPrcess1, dayPrcess2, dayPrcess3, dayTitle1,
          dayTitle2, dayTitle3, frameLayout, frameLayout4, llGoods1, llGoods2, llGoods3,
          llLowLevel, llSaveCode, llShareCode, llYaoQin, mallTaskButton1, mallTaskButton5,
          mallTaskDesc1, mallTaskDesc5, mallTaskImg1, mallTaskImg5, mallTaskTitle1, mallTaskTitle5,
          note1, note2, note3, note4, shareProcess, taskButton1, taskButton2, taskButton3,
          taskButton4, taskButton5, taskButton6, taskButton7, taskButton8, taskCoin1, taskCoin2,
          taskCoin3, taskCoin4, taskCoin5, taskCoin6, taskCoin7, taskCoin8, taskDesc1, taskDesc2,
          taskDesc3, taskDesc4, taskDesc5, taskDesc6, taskDesc7, taskDesc8, taskImg1, taskImg2,
          taskImg3, taskImg4, taskImg5, taskImg6, taskImg7, taskImg8, taskMoney1, taskMoney2,
          taskMoney3, taskMoney4, taskMoney5, taskMoney6, taskMoney7, taskMoney8, taskTitle1,
          taskTitle2, taskTitle3, taskTitle4, taskTitle5, taskTitle6, taskTitle7, taskTitle8,
          text1, text2, text3, text4, text5, textView2, textView3, textView4, textView5, textview1);
    }
    // Turns the numeric id left by the failing lookup into its resource name, of the form
    // package:id/entry, for example ending in id/note3 when note3 was missing. getResourceName
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a binding with every field set or this exception, never a
    // binding holding a null view. The message is the fixed prefix followed by the resource name
    // from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
