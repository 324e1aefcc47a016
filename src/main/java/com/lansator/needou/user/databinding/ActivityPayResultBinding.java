/*
 * Inflates R.layout.activity_pay_result and binds its LinearLayout root plus twenty-three required
 * views into final fields, among them a Toolbar, a RecyclerView, a CheckBox and many TextViews.
 * Both inflate overloads lead to bind. bind finds each ID under the root in a fixed order,
 * collects the results in locals and only then calls the constructor. The first ID not found ends
 * the search with a NullPointerException that names it, so bind never returns a partly filled
 * binding.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.user.R;

public final class ActivityPayResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from the view with ID bt_pay.
     */
    @NonNull
    public final Button btnPay;

    /**
     * Declared as TextView, so bind accepts any TextView at btn_complete, including a Button.
     */
    @NonNull
    public final TextView btnComplete;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Taken from iv_gold_welfare; the other two image fields come from iv_result2_img and
     * iv_result_img.
     */
    @NonNull
    public final ImageView goldWelfareImage;

    @NonNull
    public final ImageView result2Image;

    @NonNull
    public final ImageView resultImage;

    /**
     * The three LinearLayout fields come from ll_agree, ll_pay_result1 and ll_result2, in that
     * order.
     */
    @NonNull
    public final LinearLayout agreeLayout;

    @NonNull
    public final LinearLayout payResult1Layout;

    @NonNull
    public final LinearLayout result2Layout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Bound to ID tv_agreent; the remaining text fields map to tv_ IDs with matching words, for
     * example payWayText to tv_pay_way.
     */
    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView aliText;

    @NonNull
    public final TextView backText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView pay2ResultText;

    @NonNull
    public final TextView payResultText;

    @NonNull
    public final TextView payResultRechargeDescText;

    @NonNull
    public final TextView payResultRechargeTipsText;

    @NonNull
    public final TextView payWayText;

    @NonNull
    public final TextView wechatText;

    /**
     * Typed as plain View, so any widget with ID view_line satisfies bind.
     */
    @NonNull
    public final View viewLine;

    /**
     * Assigns each argument to the field of the same name, without null checks. Many parameters
     * share the type TextView, so swapping two of them at a call site still compiles but binds the
     * wrong views.
     */
    public ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
                                     @NonNull TextView btnComplete, @NonNull CheckBox checkBox,
                                     @NonNull ImageView goldWelfareImage,
                                     @NonNull ImageView result2Image, @NonNull ImageView resultImage,
                                     @NonNull LinearLayout agreeLayout,
                                     @NonNull LinearLayout payResult1Layout,
                                     @NonNull LinearLayout result2Layout,
                                     @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
                                     @NonNull TextView toolbarTitle,
                                     @NonNull TextView agreementText, @NonNull TextView aliText,
                                     @NonNull TextView backText, @NonNull TextView descText,
                                     @NonNull TextView pay2ResultText,
                                     @NonNull TextView payResultText,
                                     @NonNull TextView payResultRechargeDescText,
                                     @NonNull TextView payResultRechargeTipsText,
                                     @NonNull TextView payWayText, @NonNull TextView wechatText,
                                     @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.btnComplete = btnComplete;
        this.checkBox = checkBox;
        this.goldWelfareImage = goldWelfareImage;
        this.result2Image = result2Image;
        this.resultImage = resultImage;
        this.agreeLayout = agreeLayout;
        this.payResult1Layout = payResult1Layout;
        this.result2Layout = result2Layout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.agreementText = agreementText;
        this.aliText = aliText;
        this.backText = backText;
        this.descText = descText;
        this.pay2ResultText = pay2ResultText;
        this.payResultText = payResultText;
        this.payResultRechargeDescText = payResultRechargeDescText;
        this.payResultRechargeTipsText = payResultRechargeTipsText;
        this.payWayText = payWayText;
        this.wechatText = wechatText;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching; the root then gets no
        // LayoutParams from its XML until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the inflater returns the inflated
        // LinearLayout rather than parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
        // A true flag needs a non-null parent; with null, parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayResultBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Each failed lookup breaks out with id set to the ID just tried. Success returns from
        // inside the block, so the statements after it run only on failure.
        missingId:
        {
            id = R.id.bt_pay;
            // Each typed assignment from findViewById inserts a cast, so a view found under the
            // right ID but of the wrong type throws ClassCastException here instead of taking the
            // missing-view path.
            Button btPay = rootView.findViewById(id);
            if (btPay == null) {
                break missingId;
            }

            id = R.id.btn_complete;
            TextView btnComplete = rootView.findViewById(id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.iv_gold_welfare;
            ImageView ivGoldWelfare = rootView.findViewById(id);
            if (ivGoldWelfare == null) {
                break missingId;
            }

            id = R.id.iv_result2_img;
            ImageView ivResult2Img = rootView.findViewById(id);
            if (ivResult2Img == null) {
                break missingId;
            }

            id = R.id.iv_result_img;
            ImageView ivResultImg = rootView.findViewById(id);
            if (ivResultImg == null) {
                break missingId;
            }

            id = R.id.ll_agree;
            LinearLayout llAgree = rootView.findViewById(id);
            if (llAgree == null) {
                break missingId;
            }

            id = R.id.ll_pay_result1;
            LinearLayout llPayResult1 = rootView.findViewById(id);
            if (llPayResult1 == null) {
                break missingId;
            }

            id = R.id.ll_result2;
            LinearLayout llResult2 = rootView.findViewById(id);
            if (llResult2 == null) {
                break missingId;
            }

            // findViewById also checks the root itself, so an ID set on the root LinearLayout
            // would match too.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Order example: if tv_agreent and tv_wechat were both absent, the exception names
            // tv_agreent, because it is searched earlier and the block exits there.
            id = R.id.tv_agreent;
            TextView tvAgreent = rootView.findViewById(id);
            if (tvAgreent == null) {
                break missingId;
            }

            id = R.id.tv_ali;
            TextView tvAli = rootView.findViewById(id);
            if (tvAli == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_pay2_result;
            TextView tvPay2Result = rootView.findViewById(id);
            if (tvPay2Result == null) {
                break missingId;
            }

            id = R.id.tv_pay_result;
            TextView tvPayResult = rootView.findViewById(id);
            if (tvPayResult == null) {
                break missingId;
            }

            id = R.id.tv_pay_result_recharge_desc;
            TextView tvPayResultRechargeDesc = rootView.findViewById(id);
            if (tvPayResultRechargeDesc == null) {
                break missingId;
            }

            id = R.id.tv_pay_result_recharge_tips;
            TextView tvPayResultRechargeTips = rootView.findViewById(id);
            if (tvPayResultRechargeTips == null) {
                break missingId;
            }

            id = R.id.tv_pay_way;
            TextView tvPayWay = rootView.findViewById(id);
            if (tvPayWay == null) {
                break missingId;
            }

            id = R.id.tv_wechat;
            TextView tvWechat = rootView.findViewById(id);
            if (tvWechat == null) {
                break missingId;
            }

            id = R.id.view_line;
            // This is the last lookup; reaching the return below means all twenty-three views were
            // found.
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Arguments must stay in the constructor's parameter order, which here matches the
            // lookup order. The cast to LinearLayout throws ClassCastException if the layout root
            // is a different view type.
            return new ActivityPayResultBinding((LinearLayout) rootView, btPay, btnComplete, checkbox,
                    ivGoldWelfare, ivResult2Img, ivResultImg, llAgree, llPayResult1, llResult2,
                    recyclerView, toolbar, toolbarTitle, tvAgreent, tvAli, tvBack, tvDesc,
                    tvPay2Result, tvPayResult, tvPayResultRechargeDesc, tvPayResultRechargeTips,
                    tvPayWay, tvWechat, viewLine);
        }
        // Converts the failing numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries only the name of the first missing ID; views after it in the order
        // are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
