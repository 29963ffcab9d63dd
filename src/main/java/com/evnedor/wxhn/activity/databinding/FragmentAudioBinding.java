/*
 * Holds typed references to the views of the fragment_audio layout so callers can reach them
 * without repeated lookups. The inflate overloads create the view tree from
 * R.layout.fragment_audio and pass it to bind. bind looks up each required child by ID and wraps
 * the audio_player_layout child in its own SoundHeadLayoutBinding. It returns an instance only
 * when all three children are found; otherwise it throws, naming the first missing ID.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnedor.wxhn.activity.R;

public final class FragmentAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioFragmentContentLl;

  @NonNull
  public final SoundHeadLayoutBinding audioPlayerLayout;

  @NonNull
  public final RecyclerView audioRecyclerview;

  private FragmentAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioFragmentContentLl, @NonNull SoundHeadLayoutBinding audioPlayerLayout,
      @NonNull RecyclerView audioRecyclerview) {
    this.rootView = rootView;
    this.audioFragmentContentLl = audioFragmentContentLl;
    this.audioPlayerLayout = audioPlayerLayout;
    this.audioRecyclerview = audioRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and the inflater returns the layout's own root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_audio, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but is dereferenced here, so passing attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labelled block
    // leaves id holding the ID that was not found, which the code after the block turns into a
    // resource name for the exception message.
    missingId: {
      id = R.id.audio_fragment_content_ll;
      LinearLayout audioFragmentContentLl = ViewBindings.findChildViewById(rootView, id);
      if (audioFragmentContentLl == null) {
        break missingId;
      }

      id = R.id.audio_player_layout;
      View audioPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerLayout == null) {
        break missingId;
      }
      // The included header layout is exposed as a nested binding object rather than as a raw
      // View.
      SoundHeadLayoutBinding binding_audioPlayerLayout = SoundHeadLayoutBinding.bind(audioPlayerLayout);

      id = R.id.audio_recyclerview;
      RecyclerView audioRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (audioRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentAudioBinding((LinearLayout) rootView, audioFragmentContentLl,
          binding_audioPlayerLayout, audioRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
