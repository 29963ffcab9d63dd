/*
 * Binds the views of the new_setting_activity layout to typed fields. inflate builds the layout,
 * then bind looks up each required child by id and throws NullPointerException naming the first id
 * it cannot find. The fields fall into two sets: a plain set and one prefixed with cloud. Both sit
 * under a root LinearLayout next to settingFlipper. Every field is final and non-null once an
 * instance exists, because the private constructor is reached only from bind after all lookups
 * have passed.
 */
package cn.com.elrotor.loginutil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.loginutil.R;

/**
 * Implements ViewBinding, so callers get the root through getRoot and the child views through the
 * public fields.
 */
public final class NewSettingActivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the given view to LinearLayout, so the
   * layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewFlipper shows one child at a time. Which child is showing is not set by this class.
   */
  @NonNull
  public final ViewFlipper settingFlipper;

  /**
   * The plain set starts here. Each row is a RelativeLayout followed by its title and, where
   * present, its value text.
   */
  @NonNull
  public final RelativeLayout clearCacheContentLayout;

  @NonNull
  public final TextView clearCacheTitle;

  @NonNull
  public final TextView cacheSizeValue;

  @NonNull
  public final RelativeLayout announcerContentLayout;

  /**
   * Value text of the announcer row; the row has no title field in this binding.
   */
  @NonNull
  public final TextView announcerValue;

  @NonNull
  public final RelativeLayout videoSettingLayout;

  @NonNull
  public final TextView videoSettingTitle;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final TextView privacyTitle;

  @NonNull
  public final RelativeLayout agreementLayout;

  @NonNull
  public final TextView agreementTitle;

  @NonNull
  public final RelativeLayout copyrightLayout;

  @NonNull
  public final TextView copyrightTitle;

  @NonNull
  public final RelativeLayout aboutUsLayout;

  @NonNull
  public final TextView aboutUsTitle;

  /**
   * The version row has a layout and a value field but no title field.
   */
  @NonNull
  public final RelativeLayout versionLayout;

  @NonNull
  public final TextView versionValue;

  @NonNull
  public final RelativeLayout secondCopyrightLayout;

  @NonNull
  public final TextView secondCopyrightTitle;

  /**
   * The plain set's two switches, typed as the framework Switch widget.
   */
  @NonNull
  public final Switch aiPushSwitch;

  @NonNull
  public final Switch autoUpdateSwitch;

  @NonNull
  public final RelativeLayout cloudClearCacheContentLayout;

  @NonNull
  public final TextView cloudClearCacheTitle;

  @NonNull
  public final TextView cloudCacheSizeValue;

  /**
   * The font size row exists only in the cloud set; the plain set has none.
   */
  @NonNull
  public final RelativeLayout cloudFontSizeLayout;

  @NonNull
  public final TextView cloudFontSizeTitle;

  @NonNull
  public final TextView cloudFontSizeValue;

  @NonNull
  public final RelativeLayout cloudVideoSettingLayout;

  @NonNull
  public final TextView cloudVideoSettingTitle;

  @NonNull
  public final RelativeLayout cloudVersionLayout;

  @NonNull
  public final TextView cloudVersionValue;

  /**
   * The cloud counterparts of aiPushSwitch and autoUpdateSwitch.
   */
  @NonNull
  public final Switch cloudAiPushSwitch;

  @NonNull
  public final Switch cloudAutoUpdateSwitch;

  /**
   * Private, and its arguments come in the same order that bind passes them. Adding a view means
   * changing the field, this constructor and bind together.
   */
  private NewSettingActivityBinding(@NonNull LinearLayout rootView, @NonNull ViewFlipper settingFlipper, @NonNull RelativeLayout clearCacheContentLayout, @NonNull TextView clearCacheTitle, @NonNull TextView cacheSizeValue, @NonNull RelativeLayout announcerContentLayout, @NonNull TextView announcerValue, @NonNull RelativeLayout videoSettingLayout, @NonNull TextView videoSettingTitle, @NonNull RelativeLayout privacyLayout, @NonNull TextView privacyTitle, @NonNull RelativeLayout agreementLayout, @NonNull TextView agreementTitle, @NonNull RelativeLayout copyrightLayout, @NonNull TextView copyrightTitle, @NonNull RelativeLayout aboutUsLayout, @NonNull TextView aboutUsTitle, @NonNull RelativeLayout versionLayout, @NonNull TextView versionValue, @NonNull RelativeLayout secondCopyrightLayout, @NonNull TextView secondCopyrightTitle, @NonNull Switch aiPushSwitch, @NonNull Switch autoUpdateSwitch, @NonNull RelativeLayout cloudClearCacheContentLayout, @NonNull TextView cloudClearCacheTitle, @NonNull TextView cloudCacheSizeValue, @NonNull RelativeLayout cloudFontSizeLayout, @NonNull TextView cloudFontSizeTitle, @NonNull TextView cloudFontSizeValue, @NonNull RelativeLayout cloudVideoSettingLayout, @NonNull TextView cloudVideoSettingTitle, @NonNull RelativeLayout cloudVersionLayout, @NonNull TextView cloudVersionValue, @NonNull Switch cloudAiPushSwitch, @NonNull Switch cloudAutoUpdateSwitch) {
    this.rootView = rootView;
    this.settingFlipper = settingFlipper;
    this.clearCacheContentLayout = clearCacheContentLayout;
    this.clearCacheTitle = clearCacheTitle;
    this.cacheSizeValue = cacheSizeValue;
    this.announcerContentLayout = announcerContentLayout;
    this.announcerValue = announcerValue;
    this.videoSettingLayout = videoSettingLayout;
    this.videoSettingTitle = videoSettingTitle;
    this.privacyLayout = privacyLayout;
    this.privacyTitle = privacyTitle;
    this.agreementLayout = agreementLayout;
    this.agreementTitle = agreementTitle;
    this.copyrightLayout = copyrightLayout;
    this.copyrightTitle = copyrightTitle;
    this.aboutUsLayout = aboutUsLayout;
    this.aboutUsTitle = aboutUsTitle;
    this.versionLayout = versionLayout;
    this.versionValue = versionValue;
    this.secondCopyrightLayout = secondCopyrightLayout;
    this.secondCopyrightTitle = secondCopyrightTitle;
    this.aiPushSwitch = aiPushSwitch;
    this.autoUpdateSwitch = autoUpdateSwitch;
    this.cloudClearCacheContentLayout = cloudClearCacheContentLayout;
    this.cloudClearCacheTitle = cloudClearCacheTitle;
    this.cloudCacheSizeValue = cloudCacheSizeValue;
    this.cloudFontSizeLayout = cloudFontSizeLayout;
    this.cloudFontSizeTitle = cloudFontSizeTitle;
    this.cloudFontSizeValue = cloudFontSizeValue;
    this.cloudVideoSettingLayout = cloudVideoSettingLayout;
    this.cloudVideoSettingTitle = cloudVideoSettingTitle;
    this.cloudVersionLayout = cloudVersionLayout;
    this.cloudVersionValue = cloudVersionValue;
    this.cloudAiPushSwitch = cloudAiPushSwitch;
    this.cloudAutoUpdateSwitch = cloudAutoUpdateSwitch;
  }

  /**
   * Returns the same root for the whole life of the binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout parameters are applied.
   */
  @NonNull
  public static NewSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static NewSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, and the parent is still passed so the root's layout
    // parameters are resolved against it. Attaching happens separately below.
    View root = inflater.inflate(R.layout.new_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so a layout missing a view fails here.
    return bind(root);
  }

  /**
   * Precondition: rootView is an inflated new_setting_activity layout whose root is a
   * LinearLayout.
   */
  @NonNull
  public static NewSettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that finds nothing breaks out of this labeled block while id still holds the
    // failing id. Success returns from inside the block, so the code after it runs only for a
    // missing view.
    missingId: {
      // id is set before each lookup so that the error message names the view that was not found.
      id = R.id.setting_flipper;
      // findChildViewById searches the descendants of rootView for the id.
      ViewFlipper settingFlipper = ViewBindings.findChildViewById(rootView, id);
      if (settingFlipper == null) {
        break missingId;
      }

      // The lookups follow the field order, so when several views are missing, the first one in
      // this order is the one reported.
      id = R.id.clear_cache_content_layout;
      RelativeLayout clearCacheContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheContentLayout == null) {
        break missingId;
      }

      id = R.id.clear_cache_title;
      TextView clearCacheTitle = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheTitle == null) {
        break missingId;
      }

      // For example, if cache_size_value is absent, id is left as R.id.cache_size_value and the
      // message ends with that view's resource name.
      id = R.id.cache_size_value;
      TextView cacheSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeValue == null) {
        break missingId;
      }

      id = R.id.announcer_content_layout;
      RelativeLayout announcerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcerContentLayout == null) {
        break missingId;
      }

      id = R.id.announcer_value;
      TextView announcerValue = ViewBindings.findChildViewById(rootView, id);
      if (announcerValue == null) {
        break missingId;
      }

      id = R.id.video_setting_layout;
      RelativeLayout videoSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingLayout == null) {
        break missingId;
      }

      id = R.id.video_setting_title;
      TextView videoSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingTitle == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      RelativeLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.privacy_title;
      TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      id = R.id.agreement_layout;
      RelativeLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreement_title;
      TextView agreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementTitle == null) {
        break missingId;
      }

      id = R.id.copyright_layout;
      RelativeLayout copyrightLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyrightLayout == null) {
        break missingId;
      }

      id = R.id.copyright_title;
      TextView copyrightTitle = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTitle == null) {
        break missingId;
      }

      id = R.id.about_us_layout;
      RelativeLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.about_us_title;
      TextView aboutUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTitle == null) {
        break missingId;
      }

      id = R.id.version_layout;
      RelativeLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.version_value;
      TextView versionValue = ViewBindings.findChildViewById(rootView, id);
      if (versionValue == null) {
        break missingId;
      }

      id = R.id.second_copyright_layout;
      RelativeLayout secondCopyrightLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondCopyrightLayout == null) {
        break missingId;
      }

      id = R.id.second_copyright_title;
      TextView secondCopyrightTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondCopyrightTitle == null) {
        break missingId;
      }

      // A view with this id that is not a Switch fails with ClassCastException when assigned, not
      // with the missing-view error.
      id = R.id.ai_push_switch;
      Switch aiPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aiPushSwitch == null) {
        break missingId;
      }

      id = R.id.auto_update_switch;
      Switch autoUpdateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateSwitch == null) {
        break missingId;
      }

      // The cloud set's lookups begin here, in the same order as its fields.
      id = R.id.cloud_clear_cache_content_layout;
      RelativeLayout cloudClearCacheContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudClearCacheContentLayout == null) {
        break missingId;
      }

      id = R.id.cloud_clear_cache_title;
      TextView cloudClearCacheTitle = ViewBindings.findChildViewById(rootView, id);
      if (cloudClearCacheTitle == null) {
        break missingId;
      }

      id = R.id.cloud_cache_size_value;
      TextView cloudCacheSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (cloudCacheSizeValue == null) {
        break missingId;
      }

      id = R.id.cloud_font_size_layout;
      RelativeLayout cloudFontSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudFontSizeLayout == null) {
        break missingId;
      }

      id = R.id.cloud_font_size_title;
      TextView cloudFontSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (cloudFontSizeTitle == null) {
        break missingId;
      }

      // Only the cloud set is checked for a font size value.
      id = R.id.cloud_font_size_value;
      TextView cloudFontSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (cloudFontSizeValue == null) {
        break missingId;
      }

      id = R.id.cloud_video_setting_layout;
      RelativeLayout cloudVideoSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoSettingLayout == null) {
        break missingId;
      }

      id = R.id.cloud_video_setting_title;
      TextView cloudVideoSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoSettingTitle == null) {
        break missingId;
      }

      id = R.id.cloud_version_layout;
      RelativeLayout cloudVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudVersionLayout == null) {
        break missingId;
      }

      id = R.id.cloud_version_value;
      TextView cloudVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (cloudVersionValue == null) {
        break missingId;
      }

      id = R.id.cloud_ai_push_switch;
      Switch cloudAiPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cloudAiPushSwitch == null) {
        break missingId;
      }

      // This is the last lookup. Only after it passes is the binding built.
      id = R.id.cloud_auto_update_switch;
      Switch cloudAutoUpdateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cloudAutoUpdateSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type throws ClassCastException
      // even after every lookup has passed.
      return new NewSettingActivityBinding((LinearLayout) rootView, settingFlipper, clearCacheContentLayout, clearCacheTitle, cacheSizeValue, announcerContentLayout, announcerValue, videoSettingLayout, videoSettingTitle, privacyLayout, privacyTitle, agreementLayout, agreementTitle, copyrightLayout, copyrightTitle, aboutUsLayout, aboutUsTitle, versionLayout, versionValue, secondCopyrightLayout, secondCopyrightTitle, aiPushSwitch, autoUpdateSwitch, cloudClearCacheContentLayout, cloudClearCacheTitle, cloudCacheSizeValue, cloudFontSizeLayout, cloudFontSizeTitle, cloudFontSizeValue, cloudVideoSettingLayout, cloudVideoSettingTitle, cloudVersionLayout, cloudVersionValue, cloudAiPushSwitch, cloudAutoUpdateSwitch);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, so callers catching other
    // exception types will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
