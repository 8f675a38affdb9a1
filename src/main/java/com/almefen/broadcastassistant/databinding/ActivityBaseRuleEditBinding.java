/*
 * Binds the views of the activity_base_rule_edit layout to typed, final fields, so callers reach
 * each input, spinner, list and label without their own lookups. Both inflate methods inflate that
 * layout and pass the root to bind. bind looks up every required id beneath the root in a fixed
 * order and passes the results to the constructor. The first id not found stops the lookup, and
 * bind throws a NullPointerException naming that id, so a returned binding never holds a null
 * view. The root is stored twice, as rootView and as containerLayout, and getRoot returns it.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.lib.theme.ATESwitch;
import com.almefen.broadcastassistant.ui.widget.TitleBar;
import com.almefen.broadcastassistant.ui.widget.text.AutoCompleteTextView;
import com.almefen.broadcastassistant.ui.widget.text.EditText;

/**
 * Implements ViewBinding, whose only required method is getRoot. Instances come from bind, or from
 * the inflate methods through bind, and each one holds the view objects from a single inflated
 * hierarchy.
 */
public final class ActivityBaseRuleEditBinding implements ViewBinding {
    /**
     * The layout's root, as passed to bind and cast there to LinearLayout. It is the same object
     * as containerLayout, because bind passes that one reference for both constructor arguments.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Each field below holds the view that bind found under the id whose prefix matches the name's
     * suffix: ll_ gives Layout, et_ gives Edit, tv_ gives Text, recyclerView_ gives Recycler and
     * spinner_ gives Spinner. For example, this field comes from ll_action_fixed_value and
     * fixedValueEdit comes from et_fixed_value.
     */
    @NonNull
    public final LinearLayout actionFixedValueLayout;

    @NonNull
    public final LinearLayout actionReplaceRegexLayout;

    @NonNull
    public final LinearLayout actionReplaceWordLayout;

    @NonNull
    public final LinearLayout actionReplacementLayout;

    @NonNull
    public final EditText actionReplaceRegexEdit;

    @NonNull
    public final TextView actionReplaceRegexText;

    @NonNull
    public final AutoCompleteTextView actionReplaceWordEdit;

    @NonNull
    public final TextView actionReplaceWordText;

    @NonNull
    public final EditText actionReplacementEdit;

    @NonNull
    public final TextView actionReplacementText;

    @NonNull
    public final RecyclerView actionReplaceWordRecycler;

    @NonNull
    public final AppCompatSpinner actionSpinner;

    /**
     * Filled from switch_is_clear, so the name does not follow the prefix scheme used by most
     * other fields.
     */
    @NonNull
    public final ATESwitch clearSwitch;

    /**
     * The only RelativeLayout in the binding, found under ll_ad. If the layout declares a
     * different view class for that id, bind fails with a ClassCastException at the assignment.
     */
    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final RecyclerView appRecycler;

    @NonNull
    public final LinearLayout appRuleLayout;

    @NonNull
    public final AppCompatSpinner appSpinner;

    @NonNull
    public final AppCompatButton btnSelectApp;

    @NonNull
    public final AppCompatButton btnTest;

    /**
     * Not found by id. bind fills it with the cast root, so changing the layout's root to another
     * class breaks bind before any binding is built.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AutoCompleteTextView contentExcludeEdit;

    @NonNull
    public final LinearLayout contentExcludeLayout;

    @NonNull
    public final TextView contentExcludeText;

    @NonNull
    public final RecyclerView contentExcludeRecycler;

    @NonNull
    public final AutoCompleteTextView contentIncludeEdit;

    @NonNull
    public final LinearLayout contentIncludeLayout;

    @NonNull
    public final TextView contentIncludeText;

    @NonNull
    public final RecyclerView contentIncludeRecycler;

    @NonNull
    public final EditText contentRegexEdit;

    @NonNull
    public final LinearLayout contentRegexLayout;

    @NonNull
    public final TextView contentRegexText;

    @NonNull
    public final AppCompatSpinner contentSpinner;

    @NonNull
    public final EditText fixedValueEdit;

    @NonNull
    public final TextView fixedValueText;

    /**
     * Declared with the fully qualified platform type because the unqualified EditText in this
     * file is the imported project widget. bind looks up et_js with this platform type, unlike the
     * other edit fields.
     */
    @NonNull
    public final android.widget.EditText jsEdit;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final RecyclerView testResultRecycler;

    @NonNull
    public final EditText ruleNameEdit;

    @NonNull
    public final LinearLayout ruleNameLayout;

    @NonNull
    public final TextView ruleNameText;

    @NonNull
    public final AppCompatSpinner screenSpinner;

    /**
     * Filled from title_bar, which is typed as the project's TitleBar widget.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AutoCompleteTextView titleExcludeEdit;

    @NonNull
    public final LinearLayout titleExcludeLayout;

    @NonNull
    public final TextView titleExcludeText;

    @NonNull
    public final RecyclerView titleExcludeRecycler;

    @NonNull
    public final AutoCompleteTextView titleIncludeEdit;

    @NonNull
    public final LinearLayout titleIncludeLayout;

    @NonNull
    public final TextView titleIncludeText;

    @NonNull
    public final RecyclerView titleIncludeRecycler;

    @NonNull
    public final EditText titleRegexEdit;

    @NonNull
    public final LinearLayout titleRegexLayout;

    @NonNull
    public final TextView titleRegexText;

    @NonNull
    public final AppCompatSpinner titleSpinner;

    public ActivityBaseRuleEditBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnSelectApp, @NonNull AppCompatButton btnTest,
            @NonNull EditText actionReplaceRegexEdit,
            @NonNull AutoCompleteTextView actionReplaceWordEdit,
            @NonNull EditText actionReplacementEdit,
            @NonNull AutoCompleteTextView contentExcludeEdit,
            @NonNull AutoCompleteTextView contentIncludeEdit,
            @NonNull EditText contentRegexEdit, @NonNull EditText fixedValueEdit,
            @NonNull android.widget.EditText jsEdit, @NonNull EditText ruleNameEdit,
            @NonNull AutoCompleteTextView titleExcludeEdit,
            @NonNull AutoCompleteTextView titleIncludeEdit, @NonNull EditText titleRegexEdit,
            @NonNull LinearLayout actionFixedValueLayout,
            @NonNull LinearLayout actionReplaceRegexLayout,
            @NonNull LinearLayout actionReplaceWordLayout,
            @NonNull LinearLayout actionReplacementLayout, @NonNull RelativeLayout adLayout,
            @NonNull LinearLayout appRuleLayout, @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout contentExcludeLayout, @NonNull LinearLayout contentIncludeLayout,
            @NonNull LinearLayout contentRegexLayout, @NonNull LinearLayout ruleNameLayout,
            @NonNull LinearLayout titleExcludeLayout, @NonNull LinearLayout titleIncludeLayout,
            @NonNull LinearLayout titleRegexLayout,
            @NonNull RecyclerView actionReplaceWordRecycler, @NonNull RecyclerView appRecycler,
            @NonNull RecyclerView contentExcludeRecycler,
            @NonNull RecyclerView contentIncludeRecycler,
            @NonNull RecyclerView testResultRecycler, @NonNull RecyclerView titleExcludeRecycler,
            @NonNull RecyclerView titleIncludeRecycler, @NonNull LinearLayout containerLayout,
            @NonNull AppCompatSpinner actionSpinner, @NonNull AppCompatSpinner appSpinner,
            @NonNull AppCompatSpinner contentSpinner, @NonNull AppCompatSpinner screenSpinner,
            @NonNull AppCompatSpinner titleSpinner, @NonNull ATESwitch clearSwitch,
            @NonNull TitleBar titleBar, @NonNull TextView actionReplaceRegexText,
            @NonNull TextView actionReplaceWordText, @NonNull TextView actionReplacementText,
            @NonNull TextView contentExcludeText, @NonNull TextView contentIncludeText,
            @NonNull TextView contentRegexText, @NonNull TextView fixedValueText,
            @NonNull TextView resultText, @NonNull TextView ruleNameText,
            @NonNull TextView titleExcludeText, @NonNull TextView titleIncludeText,
            @NonNull TextView titleRegexText) {
        // Stores each argument in its same-named field. No view is touched here, so building a
        // binding has no effect on the hierarchy.
        this.rootView = rootView;
        this.actionFixedValueLayout = actionFixedValueLayout;
        this.actionReplaceRegexLayout = actionReplaceRegexLayout;
        this.actionReplaceWordLayout = actionReplaceWordLayout;
        this.actionReplacementLayout = actionReplacementLayout;
        this.actionReplaceRegexEdit = actionReplaceRegexEdit;
        this.actionReplaceRegexText = actionReplaceRegexText;
        this.actionReplaceWordEdit = actionReplaceWordEdit;
        this.actionReplaceWordText = actionReplaceWordText;
        this.actionReplacementEdit = actionReplacementEdit;
        this.actionReplacementText = actionReplacementText;
        this.actionReplaceWordRecycler = actionReplaceWordRecycler;
        this.actionSpinner = actionSpinner;
        this.clearSwitch = clearSwitch;
        this.adLayout = adLayout;
        this.appRecycler = appRecycler;
        this.appRuleLayout = appRuleLayout;
        this.appSpinner = appSpinner;
        this.btnSelectApp = btnSelectApp;
        this.btnTest = btnTest;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.contentExcludeEdit = contentExcludeEdit;
        this.contentExcludeLayout = contentExcludeLayout;
        this.contentExcludeText = contentExcludeText;
        this.contentExcludeRecycler = contentExcludeRecycler;
        this.contentIncludeEdit = contentIncludeEdit;
        this.contentIncludeLayout = contentIncludeLayout;
        this.contentIncludeText = contentIncludeText;
        this.contentIncludeRecycler = contentIncludeRecycler;
        this.contentRegexEdit = contentRegexEdit;
        this.contentRegexLayout = contentRegexLayout;
        this.contentRegexText = contentRegexText;
        this.contentSpinner = contentSpinner;
        this.fixedValueEdit = fixedValueEdit;
        this.fixedValueText = fixedValueText;
        this.jsEdit = jsEdit;
        this.resultText = resultText;
        this.testResultRecycler = testResultRecycler;
        this.ruleNameEdit = ruleNameEdit;
        this.ruleNameLayout = ruleNameLayout;
        this.ruleNameText = ruleNameText;
        this.screenSpinner = screenSpinner;
        this.titleBar = titleBar;
        this.titleExcludeEdit = titleExcludeEdit;
        this.titleExcludeLayout = titleExcludeLayout;
        this.titleExcludeText = titleExcludeText;
        this.titleExcludeRecycler = titleExcludeRecycler;
        this.titleIncludeEdit = titleIncludeEdit;
        this.titleIncludeLayout = titleIncludeLayout;
        this.titleIncludeText = titleIncludeText;
        this.titleIncludeRecycler = titleIncludeRecycler;
        this.titleRegexEdit = titleRegexEdit;
        this.titleRegexLayout = titleRegexLayout;
        this.titleRegexText = titleRegexText;
        this.titleSpinner = titleSpinner;
    }

    /**
     * Returns the root that bind received. It is an ancestor of every other view held here, since
     * each was found beneath it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseRuleEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the returned root has no parent. Its layout_
        // attributes are not turned into LayoutParams until someone adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseRuleEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, so inflate returns the layout's own root rather
        // than the parent, while a non-null parent still supplies LayoutParams for it. Attaching
        // is then done by hand below.
        View root = inflater.inflate(R.layout.activity_base_rule_edit, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. The view is added before bind runs, so a missing id still throws after the
        // root is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after inflation and any attaching, and its exceptions pass straight to
        // the caller of inflate.
        return bind(root);
    }

    @NonNull
    public static ActivityBaseRuleEditBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the id of the failed lookup survives the
        // break and can be reported after the block.
        int id;
        // The label and the later String variable share a name, which Java allows because labels
        // have their own namespace. Only the final return leaves the block normally. Every break
        // skips it and reaches the throw.
        missingId: {
            // Ids are checked in order by resource name, with btn_, et_, ll_, recyclerView_,
            // spinner_, switch_, title_ and tv_ in that sequence. If both et_js and tv_result were
            // missing, the error would name et_js, because the lookup stops at the first null.
            id = R.id.btn_select_app;
            // The generic return type makes the assignment cast the found view. A view under this
            // id of an unrelated class therefore throws ClassCastException here instead of the
            // missing-view error.
            AppCompatButton btnSelectApp = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectApp == null) {
                break missingId;
            }
            id = R.id.btn_test;
            AppCompatButton btnTest = ViewBindings.findChildViewById(rootView, id);
            if (btnTest == null) {
                break missingId;
            }
            id = R.id.et_action_replace_regex;
            EditText actionReplaceRegexEdit = ViewBindings.findChildViewById(rootView, id);
            if (actionReplaceRegexEdit == null) {
                break missingId;
            }
            id = R.id.et_action_replace_word;
            AutoCompleteTextView actionReplaceWordEdit = ViewBindings.findChildViewById(rootView, id);
            if (actionReplaceWordEdit == null) {
                break missingId;
            }
            id = R.id.et_action_replacement;
            EditText actionReplacementEdit = ViewBindings.findChildViewById(rootView, id);
            if (actionReplacementEdit == null) {
                break missingId;
            }
            id = R.id.et_content_exclude;
            AutoCompleteTextView contentExcludeEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentExcludeEdit == null) {
                break missingId;
            }
            id = R.id.et_content_include;
            AutoCompleteTextView contentIncludeEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentIncludeEdit == null) {
                break missingId;
            }
            id = R.id.et_content_regex;
            EditText contentRegexEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentRegexEdit == null) {
                break missingId;
            }
            id = R.id.et_fixed_value;
            EditText fixedValueEdit = ViewBindings.findChildViewById(rootView, id);
            if (fixedValueEdit == null) {
                break missingId;
            }
            id = R.id.et_js;
            // Looked up as the platform EditText, so any view under et_js that is that class or a
            // subclass passes the cast.
            android.widget.EditText jsEdit = ViewBindings.findChildViewById(rootView, id);
            if (jsEdit == null) {
                break missingId;
            }
            id = R.id.et_rule_name;
            EditText ruleNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (ruleNameEdit == null) {
                break missingId;
            }
            id = R.id.et_title_exclude;
            AutoCompleteTextView titleExcludeEdit = ViewBindings.findChildViewById(rootView, id);
            if (titleExcludeEdit == null) {
                break missingId;
            }
            id = R.id.et_title_include;
            AutoCompleteTextView titleIncludeEdit = ViewBindings.findChildViewById(rootView, id);
            if (titleIncludeEdit == null) {
                break missingId;
            }
            id = R.id.et_title_regex;
            EditText titleRegexEdit = ViewBindings.findChildViewById(rootView, id);
            if (titleRegexEdit == null) {
                break missingId;
            }
            id = R.id.ll_action_fixed_value;
            LinearLayout actionFixedValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionFixedValueLayout == null) {
                break missingId;
            }
            id = R.id.ll_action_replace_regex;
            LinearLayout actionReplaceRegexLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionReplaceRegexLayout == null) {
                break missingId;
            }
            id = R.id.ll_action_replace_word;
            LinearLayout actionReplaceWordLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionReplaceWordLayout == null) {
                break missingId;
            }
            id = R.id.ll_action_replacement;
            LinearLayout actionReplacementLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionReplacementLayout == null) {
                break missingId;
            }
            id = R.id.ll_ad;
            // Unlike the other ll_ ids, this one is assigned to a RelativeLayout, so the view
            // declared for ll_ad must be a RelativeLayout or a subclass.
            RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }
            id = R.id.ll_app_rule;
            LinearLayout appRuleLayout = ViewBindings.findChildViewById(rootView, id);
            if (appRuleLayout == null) {
                break missingId;
            }
            id = R.id.ll_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.ll_content_exclude;
            LinearLayout contentExcludeLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentExcludeLayout == null) {
                break missingId;
            }
            id = R.id.ll_content_include;
            LinearLayout contentIncludeLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentIncludeLayout == null) {
                break missingId;
            }
            id = R.id.ll_content_regex;
            LinearLayout contentRegexLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentRegexLayout == null) {
                break missingId;
            }
            id = R.id.ll_rule_name;
            LinearLayout ruleNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (ruleNameLayout == null) {
                break missingId;
            }
            id = R.id.ll_title_exclude;
            LinearLayout titleExcludeLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleExcludeLayout == null) {
                break missingId;
            }
            id = R.id.ll_title_include;
            LinearLayout titleIncludeLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleIncludeLayout == null) {
                break missingId;
            }
            id = R.id.ll_title_regex;
            LinearLayout titleRegexLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleRegexLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView_action_replace_word;
            RecyclerView actionReplaceWordRecycler = ViewBindings.findChildViewById(rootView, id);
            if (actionReplaceWordRecycler == null) {
                break missingId;
            }
            id = R.id.recyclerView_app;
            RecyclerView appRecycler = ViewBindings.findChildViewById(rootView, id);
            if (appRecycler == null) {
                break missingId;
            }
            id = R.id.recyclerView_content_exclude;
            RecyclerView contentExcludeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (contentExcludeRecycler == null) {
                break missingId;
            }
            id = R.id.recyclerView_content_include;
            RecyclerView contentIncludeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (contentIncludeRecycler == null) {
                break missingId;
            }
            id = R.id.recyclerView_test_result;
            RecyclerView testResultRecycler = ViewBindings.findChildViewById(rootView, id);
            if (testResultRecycler == null) {
                break missingId;
            }
            id = R.id.recyclerView_title_exclude;
            RecyclerView titleExcludeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (titleExcludeRecycler == null) {
                break missingId;
            }
            id = R.id.recyclerView_title_include;
            RecyclerView titleIncludeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (titleIncludeRecycler == null) {
                break missingId;
            }
            // The container is the root view itself
            LinearLayout containerLayout = (LinearLayout) rootView;
            // The cast above does no lookup and leaves id unchanged. If the root is not a
            // LinearLayout, it throws ClassCastException instead of the missing-view message.
            id = R.id.spinner_action;
            AppCompatSpinner actionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (actionSpinner == null) {
                break missingId;
            }
            id = R.id.spinner_app;
            AppCompatSpinner appSpinner = ViewBindings.findChildViewById(rootView, id);
            if (appSpinner == null) {
                break missingId;
            }
            id = R.id.spinner_content;
            AppCompatSpinner contentSpinner = ViewBindings.findChildViewById(rootView, id);
            if (contentSpinner == null) {
                break missingId;
            }
            id = R.id.spinner_screen;
            AppCompatSpinner screenSpinner = ViewBindings.findChildViewById(rootView, id);
            if (screenSpinner == null) {
                break missingId;
            }
            id = R.id.spinner_title;
            AppCompatSpinner titleSpinner = ViewBindings.findChildViewById(rootView, id);
            if (titleSpinner == null) {
                break missingId;
            }
            // The switch is typed as ATESwitch, so the layout must use that class, or a subclass,
            // under switch_is_clear.
            id = R.id.switch_is_clear;
            ATESwitch clearSwitch = ViewBindings.findChildViewById(rootView, id);
            if (clearSwitch == null) {
                break missingId;
            }
            // The title bar is checked after the switch and before the tv_ labels, matching the
            // order by resource name.
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tv_action_replace_regex;
            TextView actionReplaceRegexText = ViewBindings.findChildViewById(rootView, id);
            if (actionReplaceRegexText == null) {
                break missingId;
            }
            id = R.id.tv_action_replace_word;
            TextView actionReplaceWordText = ViewBindings.findChildViewById(rootView, id);
            if (actionReplaceWordText == null) {
                break missingId;
            }
            id = R.id.tv_action_replacement;
            TextView actionReplacementText = ViewBindings.findChildViewById(rootView, id);
            if (actionReplacementText == null) {
                break missingId;
            }
            id = R.id.tv_content_exclude;
            TextView contentExcludeText = ViewBindings.findChildViewById(rootView, id);
            if (contentExcludeText == null) {
                break missingId;
            }
            id = R.id.tv_content_include;
            TextView contentIncludeText = ViewBindings.findChildViewById(rootView, id);
            if (contentIncludeText == null) {
                break missingId;
            }
            id = R.id.tv_content_regex;
            TextView contentRegexText = ViewBindings.findChildViewById(rootView, id);
            if (contentRegexText == null) {
                break missingId;
            }
            id = R.id.tv_fixed_value;
            TextView fixedValueText = ViewBindings.findChildViewById(rootView, id);
            if (fixedValueText == null) {
                break missingId;
            }
            // tv_result is looked up like the other labels, even though it is typed only as
            // TextView and sits beside the recyclerView_test_result list in the binding.
            id = R.id.tv_result;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }
            id = R.id.tv_rule_name;
            TextView ruleNameText = ViewBindings.findChildViewById(rootView, id);
            if (ruleNameText == null) {
                break missingId;
            }
            id = R.id.tv_title_exclude;
            TextView titleExcludeText = ViewBindings.findChildViewById(rootView, id);
            if (titleExcludeText == null) {
                break missingId;
            }
            id = R.id.tv_title_include;
            TextView titleIncludeText = ViewBindings.findChildViewById(rootView, id);
            if (titleIncludeText == null) {
                break missingId;
            }
            // This is the last lookup. After it, every local is non-null, and the constructor call
            // below runs.
            id = R.id.tv_title_regex;
            TextView titleRegexText = ViewBindings.findChildViewById(rootView, id);
            if (titleRegexText == null) {
                break missingId;
            }
            // The cast root is passed both as rootView and as containerLayout. Arguments follow
            // the constructor's type-grouped order, not the lookup order above.
            return new ActivityBaseRuleEditBinding(containerLayout, btnSelectApp, btnTest,
                    actionReplaceRegexEdit, actionReplaceWordEdit, actionReplacementEdit, contentExcludeEdit,
                    contentIncludeEdit, contentRegexEdit, fixedValueEdit, jsEdit, ruleNameEdit, titleExcludeEdit,
                    titleIncludeEdit, titleRegexEdit, actionFixedValueLayout, actionReplaceRegexLayout,
                    actionReplaceWordLayout, actionReplacementLayout, adLayout, appRuleLayout, contentLayout,
                    contentExcludeLayout, contentIncludeLayout, contentRegexLayout, ruleNameLayout,
                    titleExcludeLayout, titleIncludeLayout, titleRegexLayout, actionReplaceWordRecycler,
                    appRecycler, contentExcludeRecycler, contentIncludeRecycler, testResultRecycler,
                    titleExcludeRecycler, titleIncludeRecycler, containerLayout, actionSpinner, appSpinner,
                    contentSpinner, screenSpinner, titleSpinner, clearSwitch, titleBar, actionReplaceRegexText,
                    actionReplaceWordText, actionReplacementText, contentExcludeText, contentIncludeText,
                    contentRegexText, fixedValueText, resultText, ruleNameText, titleExcludeText,
                    titleIncludeText, titleRegexText);
        }
        // id still holds the value set just before the failing lookup, so the name is the missing
        // view's id. getResourceName returns a name of the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended, so a layout that lacks
        // any required id fails at bind time, not later at the point of use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
